/*
 * Renders Divisions in a RecyclerView: each row inflates item_divisions and is filled by a
 * DivisionViewHolder, which also gets the context passed to the constructor. The list starts
 * empty, and setDivisions replaces it and redraws the rows.
 */
package co.veldator.mmlottery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.data.model.Divisions;
import co.veldator.mmlottery.viewholder.DivisionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DivisionsAdapter extends RecyclerView.Adapter<DivisionViewHolder> {


    private List<Divisions> divisions = new ArrayList<>();
    Context context;

    public DivisionsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public DivisionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_divisions, parent, false);
        DivisionViewHolder vh = new DivisionViewHolder(view,context);
        return vh;
    }

    @Override
    public void onBindViewHolder(DivisionViewHolder holder, int position) {
        holder.bind(divisions.get(position));

    }

    @Override
    public int getItemCount() {
        return divisions.size();
    }

    /**
     * Keeps the caller's list by reference, then notifies the adapter so every row rebinds.
     */
    public void setDivisions(List<Divisions> divisions) {
        this.divisions = divisions;
        notifyDataSetChanged();
    }
}
