/*
 * Feeds a RecyclerView with one item_shop row per Shop. Each row's view and the adapter's context
 * go to a ShopViewHolder, which fills the row. The list starts empty, and setDivisions replaces it
 * whole and redraws every row.
 */
package co.veldator.mmlottery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.data.model.Shop;
import co.veldator.mmlottery.viewholder.ShopViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the shops of one division, each row bound by a ShopViewHolder.
 */
public class ShopsAdapter extends RecyclerView.Adapter<ShopViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setDivisions is called.
     */
    private List<Shop> shops = new ArrayList<>();
    Context context;

    public ShopsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop, parent, false);
        return new ShopViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(ShopViewHolder holder, int position) {
        holder.bind(shops.get(position));
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    public void setDivisions(List<Shop> shops) {
        // The given list is kept by reference, not copied; a null list would make getItemCount
        // throw.
        this.shops = shops;
        notifyDataSetChanged();
    }
}
