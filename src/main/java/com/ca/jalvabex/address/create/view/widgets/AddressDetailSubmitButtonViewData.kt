/*
 * Input for the submit button bar, telling whether an existing address is being modified.
 */
package com.ca.jalvabex.address.create.view.widgets

data class AddressDetailSubmitButtonViewData(
    /**
     * 是否是修改地址
     */
    val isModify: Boolean?
)
