/*
 * Supplies TagFlowLayout with its item list and one view per item; subclasses build the views and
 * may mark items as selected from the start.
 */
package com.ca.jalvabex.customer.widget.flow;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * TagFlowLayout 的数据与每个标签的 View
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        // A null list becomes an empty one, so getCount returns 0.
        mTagDatas = datas == null ? new ArrayList<>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 初始是否选中
     */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
