package com.talmetec.talmetec.adapter

/**
 * Interface that defines an action when the items are tapped.
 */
interface OnItemClickListener<T> {

    /**
     * Provides an action that displays when you tap the item.
     *
     * @param item the item clicked by the user.
     */
    fun onItemClicked(item: T?)

    /**
     * Provides an action that displays when you tap the item.
     *
     * @param position the position of the item clicked by the user.
     * @param item the item clicked by the user.
     */
    fun onItemClicked(position: Int, item: T?)
}
