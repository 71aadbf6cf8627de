package unnamed

/** A paging source that knows whether more pages follow (`hasMore()`, set after each page). */
abstract class LoadMorePagingSource<K : Any, V : Any> : NetworkPagingSource<K, V>() {
    private var hasMore = true

    fun hasMore() = hasMore

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }
}
