// Stand-in for the multi-type adapter of BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad), which no registry
// here serves: a MultipleItemRvAdapter whose rows all use BaseViewHolder.
package com.chad.library.adapter.base;

import java.util.List;

public abstract class MultipleItemRvAdapterWrapper<T> extends MultipleItemRvAdapter<T, BaseViewHolder> {
    public MultipleItemRvAdapterWrapper(List<T> data) {
        super(data);
    }
}
