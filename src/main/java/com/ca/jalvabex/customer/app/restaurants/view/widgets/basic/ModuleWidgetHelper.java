/*
 * Holds the state shared by both module base classes: the bound data, type, position and analytics
 * listener. It also inflates a module layout. The widgets write through bindData and read through
 * getData and the two report methods.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets.basic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.ca.jalvabex.customer.R;

class ModuleWidgetHelper<T> {

    protected T data;
    protected int type;
    protected int position;
    protected OnViewAnalyticsListener<T> mAnalyticsListener;

    public T getData() {
        return this.data;
    }

    protected final void init(Context context, ViewGroup rootViewGroup, @LayoutRes int layoutRes) {
        // A layout id of 0 or less skips both the inflation and the white background.
        if (layoutRes <= 0) return;

        // The layout is attached straight to the widget, so the widget itself is the parent of the
        // inflated children.
        LayoutInflater.from(context).inflate(layoutRes, rootViewGroup, true);
        rootViewGroup.setBackgroundColor(context.getResources().getColor(R.color.common_color_FFFFFF));
    }

    protected final void bindData(T data, int type, int position) {
        this.data = data;
        this.type = type;
        this.position = position;
    }

    /**
     * Changes only the data and keeps the type and position from the last three-argument bind.
     */
    protected final void bindData(T data) {
        this.data = data;
    }

    public final void setOnViewAnalyticsListener(OnViewAnalyticsListener<T> listener) {
        this.mAnalyticsListener = listener;
    }

    /**
     * Both report methods do nothing when no listener is set.
     */
    protected final void reportPreViewAnalytics() {

        if(mAnalyticsListener != null) mAnalyticsListener.onViewPreview(data);
    }

    protected final void reportAttachWithAnalytics() {

        if(mAnalyticsListener != null) mAnalyticsListener.onViewAttachToWindow(data, type, position);
    }
}
