package unnamed

import androidx.lifecycle.LiveData
import com.talmetec.talmetec.util.NetworkState

/** One paged list as the screen sees it: its source, the source's request state, and the source's refresh and retry. */
class Listing<K : Any, V : Any>(
    val source: NetworkPagingSource<K, V>,
    val networkState: LiveData<NetworkState>,
    val refresh: () -> Unit,
    val retry: () -> Unit
)
