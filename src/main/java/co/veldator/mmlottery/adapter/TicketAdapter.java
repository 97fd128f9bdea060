/*
 * Shows Numbers in a RecyclerView, one itemview_ticket row per entry, each bound by a
 * TicketItemViewHolder. The list starts as an immutable empty list, so the item count is zero
 * until setNumbersList is called.
 */
package co.veldator.mmlottery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.data.model.Numbers;
import co.veldator.mmlottery.viewholder.TicketItemViewHolder;

import java.util.Collections;
import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<TicketItemViewHolder> {

    List<Numbers> numbersList = Collections.emptyList();

    public List<Numbers> getNumbersList() {
        return numbersList;
    }

    /**
     * Only swaps the list reference and sends no change notification, so the list should be set
     * before the adapter is attached, or the adapter notified afterwards.
     */
    public void setNumbersList(List<Numbers> numbersList) {
        this.numbersList = numbersList;
    }

    @Override
    public TicketItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TicketItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemview_ticket, parent, false));
    }

    @Override public void onBindViewHolder(TicketItemViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override public int getItemCount() {
        return numbersList.size();
    }

    public Numbers getItem(int position) {
        return numbersList.get(position);
    }
}
