/*
 * Builds prompt dialogs that use the receiver string as their content, and opens an image viewer
 * for a list. showSingleButtonDialog only forwards to showMultiButtonDialog with no left button
 * and no left action, so it always takes the single-button path. showDoubleButtonDialog repeats
 * the same builder steps without that path and also sets content gravity. Each dialog function
 * configures a PromptDialog.Builder in the same order (title or hidden title, content, buttons,
 * dismiss flags) and returns the result of build(context).
 */
package ca.jalvabex.common.ktx

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import ca.jalvabex.common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

fun String.showSingleButtonDialog(
    context: Context,
    title: String? = null,
    isDismissOnBackPressed: Boolean = false,
    isDismissOnTouchOutside: Boolean = false,
    rightButton: String? = context.getString(R.string.common_dialogBtn_iGotIt),
    clickBlock: (View, BasePopupView) -> Unit = { _, _ -> }
): PromptDialog = showMultiButtonDialog(
    context,
    title,
    isDismissOnBackPressed,
    isDismissOnTouchOutside,
    rightButton,
    null,
    clickBlock,
    null
)

/**
 * A single-button layout is chosen when either label is null or empty. With the default right
 * label and leftButton null, that branch is always taken, and only two non-empty labels keep both
 * buttons. Each click action is wrapped, so a null block makes a tap do nothing.
 */
fun String.showMultiButtonDialog(
    context: Context,
    title: String? = null,
    isDismissOnBackPressed: Boolean = false,
    isDismissOnTouchOutside: Boolean = false,
    rightButton: String? = context.getString(R.string.common_dialogBtn_iGotIt),
    leftButton: String? = null,
    rightClickBlock: ((View, BasePopupView) -> Unit)? = null,
    leftClickBlock: ((View, BasePopupView) -> Unit)? = null
): PromptDialog {
    val builder = PromptDialog.Builder()
    // An empty title is treated like null, so "" hides the title row instead of showing a blank
    // one.
    if (!title.isNullOrEmpty()) {
        builder.setTitle(title)
    } else {
        builder.hiddenTitle()
    }
    builder.setContent(this)
    builder.setRightButton(rightButton) { t, u -> rightClickBlock?.invoke(t, u) }
    builder.setLeftButton(leftButton) { t, u -> leftClickBlock?.invoke(t, u) }
    if (rightButton.isNullOrEmpty() || leftButton.isNullOrEmpty()) {
        builder.singleButton()
    }
    builder.setDismissOnBackPressed(isDismissOnBackPressed)
    builder.setDismissOnTouchOutside(isDismissOnTouchOutside)
    return builder.build(context)
}

fun String.showDoubleButtonDialog(
    context: Context,
    title: String? = null,
    contentGravity: Int = Gravity.CENTER,
    isDismissOnBackPressed: Boolean = false,
    isDismissOnTouchOutside: Boolean = false,
    leftButton: String? = context.getString(R.string.common_cancel),
    rightButton: String? = context.getString(R.string.common_dialogBtn_iGotIt),
    leftClickBlock: (View, BasePopupView) -> Unit = { _, _ -> },
    rightClickBlock: (View, BasePopupView) -> Unit = { _, _ -> }
): PromptDialog {
    val builder = PromptDialog.Builder()
    if (!title.isNullOrEmpty()) {
        builder.setTitle(title)
    } else {
        builder.hiddenTitle()
    }
    builder.setContent(this)
    builder.setLeftButton(leftButton) { t, u -> leftClickBlock(t, u) }
    builder.setRightButton(rightButton) { t, u -> rightClickBlock(t, u) }
    builder.setDismissOnBackPressed(isDismissOnBackPressed)
    builder.setDismissOnTouchOutside(isDismissOnTouchOutside)
    // Gravity defaults to Gravity.CENTER, and this is the only dialog function here that sets it.
    builder.setContentGravity(contentGravity)
    return builder.build(context)
}

fun List<Any>.showImagePreview(
    context: Context,
    srcView: ImageView? = null,
    loader: XPopupImageLoader,
    position: Int = 0
) {
    // An empty list returns before any popup is built, so nothing is shown and position is never
    // used.
    if (this.isEmpty()) return
    XPopup.Builder(context).asImageViewer(srcView, position, this, null, loader).show()
}
