package unnamed

import androidx.paging.PagingSource

/** A paging source that stops asking for pages once one came back empty (`isCanLoadMore` false). */
abstract class BasePagingSource<K : Any, V : Any> : PagingSource<K, V>() {
    var isCanLoadMore = true
}
