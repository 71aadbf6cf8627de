// Stand-in for BaseRecyclerViewAdapterHelper 2.x's item provider (com.github.CymChad), which no registry here serves:
// draws the rows of one view type of a MultipleItemRvAdapter.
package com.chad.library.adapter.base.provider;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    public Context mContext;
    public List<T> mData;

    /** The view type whose rows this provider draws. */
    public abstract int viewType();

    /** The row layout. */
    public abstract int layout();

    public abstract void convert(V helper, T data, int position);

    @SuppressWarnings("unchecked")
    public V createViewHolder(View view) {
        return (V) new BaseViewHolder(view);
    }

    public void onClick(V helper, T data, int position) {
    }

    public boolean onLongClick(V helper, T data, int position) {
        return false;
    }
}
