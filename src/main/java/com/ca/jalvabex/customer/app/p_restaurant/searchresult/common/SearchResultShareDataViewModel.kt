/*
 * Holds the search result data in an activity- or fragment-scoped ViewModel so that screens
 * observing `searchResultCacheData` share one copy.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo

/**
 * 搜索页渲染数据共享
 * 用于缓存搜索页列表数据
 */
class SearchResultShareDataViewModel : ViewModel() {
    private val _searchResultCacheData: MutableLiveData<SearchResultBaseInfo> = MutableLiveData()
    val searchResultCacheData: LiveData<SearchResultBaseInfo> = _searchResultCacheData

    fun updateData(data: SearchResultBaseInfo?) {
        // `setValue` must run on the main thread, and observers receive the new value, including
        // null.
        _searchResultCacheData.value = data
    }

    fun clearData() {
        _searchResultCacheData.value = null
    }
}
