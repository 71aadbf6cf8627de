/*
 * Callbacks a filter dialog makes on dismissal, reset and apply, each with its selection.
 */
package com.ca.jalvabex.customer.app.p_goods.group.dialog

interface OnDialogOperateListener<D> {

    fun onDialogDismiss(dismissPosition: Int)

    fun onClear(isChanged: Boolean, selected: MutableList<D>)

    fun onApply(isChanged: Boolean, selected: MutableList<D>)

}
