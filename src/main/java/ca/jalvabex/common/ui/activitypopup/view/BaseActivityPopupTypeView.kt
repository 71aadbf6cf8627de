/*
 * Base for popup content views that relies on the host for closing and for the activity. The host
 * registers both as callbacks through closeDialogBlock and fragmentActivityBlock. Without them,
 * dismissDialog does nothing and getFragmentActivity returns null. updateViewWithData stores the
 * popup meta for subclasses, and the show, dismiss and close-button methods are hooks they can
 * override.
 */
package ca.jalvabex.common.ui.activitypopup.view

import android.content.Context
import android.util.AttributeSet

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ui.activitypopup.model.ActivityPopupMeta

import com.ca.jalvabex.domain.logic.route.LinkRouteManager

abstract class BaseActivityPopupTypeView<V : ViewBinding, D> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<V, D>(context, attrs, defStyleAttr) {

    private var activityBlock: (() -> FragmentActivity?)? = null
    private var onCloseDialogBlock: (() -> Unit)? = null

    protected var meta: ActivityPopupMeta? = null

    fun closeDialogBlock(block: () -> Unit) {
        onCloseDialogBlock = block
    }

    /**
     * Meta is stored before the superclass call, so any code that call runs can read the new meta.
     */
    fun updateViewWithData(data: D, meta: ActivityPopupMeta) {
        this.meta = meta
        super.updateViewWithData(data)
    }

    protected fun dismissDialog() {
        onCloseDialogBlock?.invoke()
    }

    /**
     * Null or blank links are ignored and nothing is navigated.
     */
    protected fun skipToPage(link: String?) {
        link?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            LinkRouteManager.navigate(context, it)
        }
    }

    open fun onPopupShow() {
    }

    open fun onPopupDismiss() {
    }

    /**
     * By default the close button just runs the host's close callback.
     */
    open fun onDialogCloseBtnClickImpl() {
        dismissDialog()
    }

    fun fragmentActivityBlock(block: () -> FragmentActivity?) {
        activityBlock = block
    }

    /**
     * Returns null when no block is registered or the block returns null, so callers must check
     * the result.
     */
    protected fun getFragmentActivity(): FragmentActivity? {
        return activityBlock?.invoke()
    }
}
