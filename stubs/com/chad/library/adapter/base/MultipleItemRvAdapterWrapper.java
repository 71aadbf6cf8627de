// Stand-in for the multi-type adapter of BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad), which no registry
// here serves: a MultipleItemRvAdapter whose rows all use BaseViewHolder.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.List;

public abstract class MultipleItemRvAdapterWrapper<T> extends MultipleItemRvAdapter<T, BaseViewHolder> {
    public MultipleItemRvAdapterWrapper(List<T> data) {
        super(data);
    }

    /** The end-of-list row reads message; without show it stays hidden once the list has ended. */
    public void setCustomNoMoreMessage(boolean show, String message) {
        SimpleLoadMoreView loadMoreView = new SimpleLoadMoreView(message);
        loadMoreView.setLoadMoreEndGone(!show);
        setLoadMoreView(loadMoreView);
    }
}
