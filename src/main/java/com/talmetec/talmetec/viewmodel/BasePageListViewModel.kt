/*
 * Base class for paged lists whose pages come from a NetworkPagingSource that a subclass supplies.
 * Call initialize() before reading pagingData. Each time the Pager builds a new source, the
 * factory posts a fresh Listing. Because of that, networkState and retry() always follow the
 * newest source.
 */
package com.talmetec.talmetec.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talmetec.talmetec.util.NetworkState
import kotlinx.coroutines.flow.Flow
import unnamed.NetworkPagingSource
import unnamed.Listing

abstract class BasePageListViewModel<K : Any, V: Any> : ViewModel() {

    /**
     * Reading this before initialize() throws UninitializedPropertyAccessException.
     */
    lateinit var pagingData: Flow<PagingData<V>>
        private set

    val listing = MutableLiveData<Listing<K, V>>()

    /**
     * switchMap moves to each newly posted Listing's network state.
     */
    val networkState: LiveData<NetworkState> = listing.switchMap { it.networkState }

    companion object {
        /**
         * These values live in the companion, so every subclass shares them. They are read only
         * when createPagingFlow runs, so set them before initialize().
         */
        private var pageSize = Int.MAX_VALUE
        private var maxPages = Int.MAX_VALUE

        fun setPageSize(size: Int) {
            pageSize = size
        }

        fun setMaxPages(maxPages: Int) {
            BasePageListViewModel.maxPages = maxPages
        }
    }

    fun initialize() {
        createPagingFlow()
    }

    abstract fun getDataListing(): NetworkPagingSource<K, V>

    /**
     * For example, pageSize 20 and maxPages 3 give an initial load of 60 items, then 20 per page.
     */
    private fun createPagingFlow() {
        val factory: () -> NetworkPagingSource<K, V> = {
            val dataListing = getDataListing()
            listing.postValue(Listing(dataListing, dataListing.getNetworkState(), dataListing::invalidate) {dataListing.retryFailed()})
            dataListing
        }

        // Initial load covers maxPages pages at once
        val config = PagingConfig(pageSize = pageSize, initialLoadSize = pageSize * maxPages)

        // cachedIn keeps loaded pages across collectors until the ViewModel is cleared.
        pagingData = Pager(config, pagingSourceFactory = factory).flow.cachedIn(viewModelScope)
    }

    /**
     * Nothing happens while no Listing has been posted yet, because postValue updates the value
     * asynchronously.
     */
    fun retry() {
        listing.value?.retry?.invoke()
    }
}
