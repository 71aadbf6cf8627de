/*
 * Contract for views whose stored data can change without rebinding; sync binds the stored value.
 */
package ca.jalvabex.common.base.view.blocks

interface KTXSupportBlock<D> {

    /**
     * 更新 view 与数据
     */
    fun updateViewWithData(data: D?)

    /**
     * 仅设置数据，不更新 view
     */
    fun setNewData(data: D?)

    val viewData: D?

    fun sync() {
        updateViewWithData(viewData)
    }
}
