/*
 * Gives a refresh delegate its context and list view; pull-to-refresh and load-more both stay
 * disabled unless overridden.
 */
package com.ca.jalvabex.customer.widget.refresh

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

interface IRefreshOption<T> {

    fun getContext():Context

    fun getRecycleViewLayout(): RecyclerView


    fun canRefresh(): Boolean {
        return false
    }

    fun canLoadMore(): Boolean {
        return false
    }


}
