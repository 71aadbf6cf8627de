/*
 * Holds the texts and flags that showNormalDialog reads; null or empty texts hide their views. The
 * companion build runs the lambda on a new Builder, whose flags default to true. So build { title
 * = "Hi" } gives a dialog with only a title that closes on click and can be cancelled.
 */
package com.ca.jalvabex.crm.common.dialog

class NormalDialogModel(
    var title: String?,
    var content: String?,
    var leftButtonContent: String?,
    var rightButtonContent: String?,
    var isClickDismiss: Boolean = true,
    var isCancelable: Boolean = true
) {

    class Builder {
        var title: String? = null
        var content: String? = null
        var leftButtonContent: String? = null
        var rightButtonContent: String? = null
        var isClickDismiss: Boolean = true
        var isCancelable: Boolean = true

        fun build(): NormalDialogModel =
            NormalDialogModel(
                title,
                content,
                leftButtonContent,
                rightButtonContent,
                isClickDismiss, isCancelable
            )
    }

    companion object {
        fun build(block: Builder.() -> Unit): NormalDialogModel {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }
}
