/*
 * Lets callers configure a PromptDialog.Builder in a lambda, then builds the dialog with this
 * context and shows it immediately.
 */
@file:JvmName("PromptDialogKt")

package jalvabex.common.android.prompt.xpopup.impl

import android.content.Context

/**
 * 输出类似 AlertDialog 的简单风格对话框
 */
inline fun Context.showPromptDialog(builder: PromptDialog.Builder.() -> Unit) {
    PromptDialog
        .Builder()
        .also { builder(it) }
        .build(this)
        .showDialog()
}
