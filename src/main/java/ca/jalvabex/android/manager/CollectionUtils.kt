package ca.jalvabex.android.manager

/**
 * Helpers for collection checks.
 */
object CollectionUtils{

    /**
     * 判断集合是否为空
     */
    fun <E> checkCollectionEmpty(iterator: List<E?>?): Boolean = iterator.isNullOrEmpty()

}
