package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import com.talmetec.talmetec.util.NetworkState

/**
 * A paging source with the state of its requests ([NetworkState]) for the screens. A failed load is retried by
 * loading again from a fresh source: a PagingSource can't repeat one load itself.
 */
abstract class NetworkPagingSource<K : Any, V : Any> : PagingSource<K, V>() {
    protected val networkState = MutableLiveData<NetworkState>()

    fun getNetworkState(): LiveData<NetworkState> = networkState

    fun retryFailed() = invalidate()
}
