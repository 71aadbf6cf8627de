/*
 * Adapter contract for sticky section headers in a RecyclerView: a header id per position, plus
 * creating and binding the header's view holder.
 */
package ca.jalvabex.android.widgets.selectcountry.stickyheader;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int adapterPosition);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int adapterPosition);

    int getItemCount();
}
