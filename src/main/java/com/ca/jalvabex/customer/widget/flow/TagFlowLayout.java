/*
 * A FlowLayout filled from a TagAdapter, whose tags toggle a selected state when clicked.
 * setAdapter rebuilds every child and seeds the selected set from the adapter. Each tag's click
 * goes through onTagClick, which applies the limit from setMaxSelectCount and then notifies the
 * listener. The selected set holds adapter positions and is shared by both paths.
 */
package com.ca.jalvabex.customer.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 由 TagAdapter 填充的流式标签，可点选；maxSelectCount 为 0 时不选中，只回调点击，小于 0 时不限个数
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    /**
     * The default -1 means no limit, as does any negative value; 0 turns selection off.
     */
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Cleared before the rebuild, so positions from an earlier adapter are not left selected.
        mSelectedView.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            View tagView = adapter.getView(this, i, item);
            if (adapter.setSelected(i, item)) {
                mSelectedView.add(i);
                tagView.setSelected(true);
            }
            // Copied into a final local so that each click lambda keeps its own position.
            final int position = i;
            tagView.setOnClickListener(v -> onTagClick(v, position));
            addView(tagView);
        }
    }

    private void onTagClick(View view, int position) {
        if (mSelectedMax != 0) {
            if (mSelectedView.contains(position)) {
                mSelectedView.remove(position);
                view.setSelected(false);
            } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
                mSelectedView.add(position);
                view.setSelected(true);
            }
        }
        if (mOnTagClickListener != null) {
            // Runs after any selection change, whether or not one happened; the listener's boolean
            // result is ignored.
            mOnTagClickListener.onTagClick(view, position, this);
        }
    }
}
