/*
 * Shared base for the information-flow item providers. It implements the library's
 * BaseItemProvider callbacks by delegating each one to a protected abstract method, and it holds
 * the three listeners that subclasses pass to their widgets.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider;

import android.view.View;

import com.ca.jalvabex.customer.app.restaurants.view.InformationFlowClickGioListener;
import com.ca.jalvabex.customer.app.restaurants.view.InformationFlowClickListener;
import com.ca.jalvabex.customer.app.restaurants.view.InformationFlowViewAnalyticsListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public abstract class RestaurantListBaseItemProvider<T, V extends BaseViewHolder> extends BaseItemProvider<T, V> {
    /**
     * The listener fields start null and are set only through the final setters below. Subclasses
     * read them at bind or click time, so each use must check for null or tolerate it.
     */
    protected InformationFlowClickListener mFlowClickListener;
    protected InformationFlowClickGioListener mFlowClickGioListener;
    protected InformationFlowViewAnalyticsListener restsListViewViewBrowseListener;

    protected abstract int getViewType();

    protected abstract int getLayoutId();

    protected abstract void convertData(V helper, T item, int position);

    protected abstract V getBaseViewHolder(View view);

    @Override
    public int viewType() {
        return getViewType();
    }

    @Override
    public int layout() {
        return getLayoutId();
    }

    @Override
    public void convert(V helper, T data, int position) {
        convertData(helper, data, position);
    }

    @Override
    public V createViewHolder(View view) {
        return getBaseViewHolder(view);
    }

    /**
     * These setters are final, so subclasses cannot change how the listeners are stored. Replacing
     * a listener affects rows only from their next bind or tap.
     */
    public final void setRestsListViewViewBrowseListener(InformationFlowViewAnalyticsListener viewChangeListener) {
        this.restsListViewViewBrowseListener = viewChangeListener;
    }
    public final void setOnInformationFlowClickGioListener(InformationFlowClickGioListener flowListener) {
        this.mFlowClickGioListener = flowListener;
    }

    public final void setInformationFlowClickListener(InformationFlowClickListener clickListener) {
        mFlowClickListener = clickListener;
    }
}
