package ca.jalvabex.android.im.common.adapter;

/**
 * Maps adapter positions to view holder classes and reports how many view types there are.
 */
public interface TAdapterDelegate {
    /**
     * Get view type count.
     */
    int getViewTypeCount();

    /**
     * According to position return to the view holder Class
     */
    Class<? extends TViewHolder> viewHolderAtPosition(int position);

    /**
     * Whether the item at the position is enabled
     */
    public boolean enabled(int position);
}
