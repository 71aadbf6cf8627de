/*
 * Shows a one-time bubble popup near the bottom of the screen until the user closes it, and
 * remembers that close in a preference cache. The companion keeps a weak reference to the latest
 * popup it showed, so `showIfNeeded` can replace it and `dismissPopup` can remove it. The closed
 * flag is read from the cache once and then held in memory; `markPopupClosed` updates both copies,
 * so later `showIfNeeded` calls return early.
 */
package ca.jalvabex.common.ui.widgets.tab

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import ca.jalvabex.android.cache.CacheManager
import ca.jalvabex.android.cache.ICacheProxy
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.databinding.HomeFlutterDpPublishNoteBubbleViewBinding

import java.lang.ref.WeakReference

internal class HomeDPPublishNotePopupWindow(
    private val context: Context,
) : PopupWindow(context) {
    companion object {
        private const val HOME_DP_PUBLISH_NOTE_SHOWED = "home_dp_publish_note_showed"
        private const val KEY_IS_CLOSED = "isClosed"
        /**
         * Null means the cache has not been read yet; after the first `shouldShow` call it holds
         * the cached value.
         */
        private var hasUserClosedPopup: Boolean? = null
        private val mCacheProxy: ICacheProxy by lazy {
            CacheManager.getPreferenceCacheProxy(HOME_DP_PUBLISH_NOTE_SHOWED)
        }
        private var currentPopupRef: WeakReference<HomeDPPublishNotePopupWindow>? = null

        private fun shouldShow(): Boolean {
            if (hasUserClosedPopup == null) {
                hasUserClosedPopup = mCacheProxy.getBoolean(KEY_IS_CLOSED, false)
            }
            // Returns true only when the flag is false.
            return hasUserClosedPopup == false
        }

        fun markPopupClosed() {
            mCacheProxy.putBoolean(KEY_IS_CLOSED, true)
            hasUserClosedPopup = true
        }

        fun showIfNeeded(context: Context) {
            if (!shouldShow()) {
                return
            }
            // Dismisses any earlier popup without setting the closed flag, so a repeat call
            // replaces the bubble instead of stacking a second one.
            dismissPopup(false)

            val popupWindow = HomeDPPublishNotePopupWindow(context)
            currentPopupRef = WeakReference(popupWindow)
            popupWindow.showAtBottomCenter()
        }

        fun dismissPopup(markUserClosed: Boolean = false) {
            if (markUserClosed) {
                markPopupClosed()
            }
            // If the referenced popup has already been collected, nothing is dismissed, but the
            // reference is still reset.
            currentPopupRef?.get()?.dismiss()
            currentPopupRef = null
        }
    }

    private val popupViewBinding =
        HomeFlutterDpPublishNoteBubbleViewBinding.inflate(context.getInflater())

    init {
        contentView = popupViewBinding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isTouchable = true
        isOutsideTouchable = false
        isFocusable = false
        setBackgroundDrawable(null)

        // Writes the closed flag before dismissing, so this bubble is not shown again, even after
        // a restart, since the flag is cached.
        popupViewBinding.ivClose.setOnClickListener {
            markPopupClosed()
            dismiss()
        }
    }

    override fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        super.setOnDismissListener(onDismissListener)
        // The identity check clears the shared reference only when this instance is the one being
        // tracked, leaving a newer popup's reference alone.
        if (currentPopupRef?.get() === this) {
            currentPopupRef = null
        }
    }

    private fun showAtBottomCenter() {
        // With a non-Activity context, the popup's own root view serves as the anchor.
        val window = (context as? Activity)?.window
        val decorView = window?.decorView ?: popupViewBinding.root
        // Root insets are null when the view is not attached, and then the bottom inset falls back
        // to 0.
        val rootInsets = ViewCompat.getRootWindowInsets(decorView)
        val bottomInset =
            rootInsets?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom ?: 0
        // The y offset is measured up from the bottom: the system-bar inset plus 46dp, so the
        // bubble sits 46dp above the navigation bar.
        showAtLocation(
            decorView,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0,
            bottomInset + dp2px(46)
        )
    }
}
