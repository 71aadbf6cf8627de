/*
 * Null-tolerant collection checks: emptiness treats null as empty, and a position is valid only
 * from zero to size minus one.
 */
package ca.jalvabex.android.utils

/**
 * Helpers for collection checks.
 */
object CollectionUtils{

    /**
     * 判断集合是否为空
     */
    @JvmStatic
    fun <E> checkCollectionEmpty(iterator: Collection<E?>?): Boolean = iterator.isNullOrEmpty()

    /**
     * Gives the same result as checkCollectionEmpty: true for a null collection or one of size
     * zero.
     */
    @JvmStatic
    fun <E> isEmpty(collection: Collection<E?>?): Boolean = collection.isNullOrEmpty()

    /**
     * 判断位置是否在集合范围内
     */
    @JvmStatic
    fun <E> checkPositionInCollection(collection: Collection<E?>?, position: Int): Boolean =
        collection != null && position >= 0 && position < collection.size

}
