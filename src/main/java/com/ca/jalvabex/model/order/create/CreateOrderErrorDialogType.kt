/*
 * Lists the dialog styles used for createOrder error codes, and each constant carries its string
 * in type.
 */
package com.ca.jalvabex.model.order.create

/**********************
 *createOrder错误码弹框样式
 ***********************/
enum class CreateOrderErrorDialogType(val type: String) {
    ERROR_DIALOG_500005(type = "error_dialog_500005"),
    ERROR_DIALOG_400001(type = "error_dialog_400001"),
    ERROR_DIALOG_800002(type = "error_dialog_800002")
}
