/*
 * Triggers paging when a RecyclerView is scrolled to an edge, in the direction chosen by
 * LoadDirection. Each scroll event reads the visible range from the given LinearLayoutManager and
 * the item count from the adapter. It then calls the subclass load hooks only while canLoadMore
 * holds. onScrolled fires many times per gesture, so subclasses must report isLoading during a
 * load, or the same page is requested repeatedly.
 */
package com.talmetec.talmetec.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;
    private final LoadDirection loadDirection;

    public PaginationRecyclerViewScrollListener(
            LinearLayoutManager linearLayoutManager,
            LoadDirection direction) {
        layoutManager = linearLayoutManager;
        this.loadDirection = direction;
    }

    protected boolean canLoadMore() {
        // Loading proceeds only while more pages remain and no load is in flight.
        return hasMorePages() && !isLoading();
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        // A list with no adapter counts as 0 items.
        int totalItemCount = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (canLoadMore()) {
            switch (loadDirection) {
                case TOP_TO_BOTTOM:
                    // Loads when the last item is on screen.
                    if (isNearEnd(totalItemCount, lastVisibleItemPosition)) {
                        loadMore();
                    }
                    break;
                case BOTTOM_TO_TOP:
                    // Loads at the top only if the list holds more items than are laid out. For
                    // example, 5 items with 5 children visible does not fire, since nothing is
                    // scrolled off.
                    if (firstVisibleItemPosition == 0
                            && totalItemCount > visibleItemCount) {
                        loadMore();
                    }
                    break;
                // Both edges are checked in the same pass, the top requesting the previous page
                // and the bottom the next.
                case ALL:
                    if (firstVisibleItemPosition == 0
                            && totalItemCount > visibleItemCount) {
                        loadPreviousPage();
                    }
                    if (isNearEnd(totalItemCount, lastVisibleItemPosition)) {
                        loadNextPage();
                    }
                    break;
            }
        }
    }

    public abstract boolean isLoading();

    public abstract boolean hasMorePages();

    protected abstract void loadPreviousPage();

    protected abstract void loadNextPage();

    protected abstract void loadMore();

    public enum LoadDirection {
        TOP_TO_BOTTOM,
        BOTTOM_TO_TOP,
        ALL
    }

    /**
     * True once the last visible position is the final index; for example, 20 items with position
     * 19 visible gives 20 <= 20. An empty list reports -1 and 0 items, which also counts as at the
     * end.
     */
    protected boolean isNearEnd(int totalItemCount, int lastVisibleItemPosition) {
        return totalItemCount <= (lastVisibleItemPosition + 1);
    }
}
