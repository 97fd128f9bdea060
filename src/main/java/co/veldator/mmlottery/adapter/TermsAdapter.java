/*
 * Shows one TextView row per Terms with its title, over a list given once to the constructor.
 */
package co.veldator.mmlottery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.data.model.Terms;

import java.util.List;

/**
 * One row a Terms, showing its title.
 */
public class TermsAdapter extends RecyclerView.Adapter<TermsAdapter.TermsViewHolder> {

    /**
     * Must not be null, since getItemCount reads its size.
     */
    private List<Terms> termsList;

    public TermsAdapter(List<Terms> termsList) {
        this.termsList = termsList;
    }

    @Override
    public TermsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_terms must itself be a TextView, or this cast throws.
        return new TermsViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_terms, parent, false));
    }

    @Override
    public void onBindViewHolder(TermsViewHolder holder, int position) {
        holder.title.setText(termsList.get(position).getTermsTitle());
    }

    @Override
    public int getItemCount() {
        return termsList.size();
    }

    /**
     * Static, so it holds no reference to the adapter; the row view and title are the same object.
     */
    static class TermsViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        TermsViewHolder(TextView itemView) {
            super(itemView);
            title = itemView;
        }
    }
}
