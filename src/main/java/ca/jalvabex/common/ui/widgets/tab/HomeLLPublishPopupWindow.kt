/*
 * Shows a publish bubble with a remote image near the bottom of the screen and forwards click and
 * close taps to callbacks held in the companion. `showIfNeeded` stores the callbacks first, then
 * replaces any tracked popup only when the data has a non-blank, legal icon. `showAtBottomCenter`
 * logs an analytics event, sizes the image and the close button's margins by `isBigIcon`, and
 * places the popup above the system bars. The callbacks are static, so the latest `showIfNeeded`
 * call decides what every live popup invokes, until `dismissPopup` clears them.
 */
package ca.jalvabex.common.ui.widgets.tab

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.databinding.HomeFlutterLocalLifeBubbleViewBinding

import com.ca.jalvabex.model.common.HomeTabBubbleBean

import java.lang.ref.WeakReference

internal class HomeLLPublishPopupWindow(
    private val context: Context,
) : PopupWindow(context) {
    companion object {
        private var currentPopupRef: WeakReference<HomeLLPublishPopupWindow>? = null

        /**
         * These are read when a tap happens, not captured when the popup is built.
         */
        private var closeBlock: (() -> Unit)? = null
        private var clickBlock: (() -> Unit)? = null

        fun showIfNeeded(
            context: Context,
            data: HomeTabBubbleBean?,
            closeBlock: (() -> Unit)?,
            clickBlock: (() -> Unit)?
        ) {
            // The callbacks are replaced even when the data does not qualify and no new popup is
            // shown.
            this.closeBlock = closeBlock
            this.clickBlock = clickBlock

            if (data?.icon.isNotNullOrEmptyOrBlank()) {
                // The `data!!` below cannot throw, because `isLegalImage() == true` implies that
                // data is non-null.
                if (data?.isLegalImage() == true) {
                    // The previous popup is dismissed only when a new one replaces it; otherwise
                    // it stays on screen.
                    currentPopupRef?.get()?.dismiss()
                    val popupWindow = HomeLLPublishPopupWindow(context)
                    currentPopupRef = WeakReference(popupWindow)
                    popupWindow.showAtBottomCenter(data!!)
                }
            }

        }

        fun dismissPopup() {
            currentPopupRef?.get()?.dismiss()
            currentPopupRef = null
            // Clearing the callbacks makes taps on any popup still alive do nothing.
            closeBlock = null
            clickBlock = null
        }

        fun isShowing(): Boolean {
            // Returns false when nothing is tracked or the popup has been collected.
            return currentPopupRef?.get()?.isShowing == true
        }
    }

    private val popupViewBinding =
        HomeFlutterLocalLifeBubbleViewBinding.inflate(context.getInflater())

    init {
        contentView = popupViewBinding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isTouchable = true
        isOutsideTouchable = false
        isFocusable = false
        setBackgroundDrawable(null)
        with(popupViewBinding.vClose) {
            // Runs the close callback and dismisses, but leaves the tracked reference and the
            // callbacks in place.
            onNoDoubleClickListener {
                closeBlock?.invoke()
                dismiss()
            }
        }
        with(popupViewBinding.vClick) {
            // A tap on the body only runs the click callback; the popup stays open.
            onNoDoubleClickListener {
                (clickBlock)?.invoke()
            }
        }
    }

    override fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        super.setOnDismissListener(onDismissListener)
        if (currentPopupRef?.get() === this) {
            currentPopupRef = null
        }
    }

    private fun showAtBottomCenter(data: HomeTabBubbleBean) {
        // Logged on every show, always with source "1".
        AnalyticsManager.growingIOServer.event(
            AnalyticsEvent.create(
                "LocalLifeHomePagePostBubbleView", mutableMapOf("source" to "1")
            )
        )

        //适配大小
        popupViewBinding.ivImage.run {
            val layoutParams = layoutParams
            // A big icon gets a 220x80dp image; otherwise the image is 134x48dp.
            if (data.isBigIcon()) {
                layoutParams.width = dp2px(220)
                layoutParams.height = dp2px(80)
            } else {
                layoutParams.width = dp2px(134)
                layoutParams.height = dp2px(48)
            }
            setLayoutParams(layoutParams)
            loadThumbnail(data.icon)
        }
        //适配x按钮
        val closeParams = popupViewBinding.vClose.layoutParams as ConstraintLayout.LayoutParams
        if (data.isBigIcon()) {
            // The close button's top and right margins follow the icon size: 9 and 8dp for the big
            // icon, 12 and 10dp otherwise.
            closeParams.setMargins(0, dp2px(9), dp2px(8), 0)
        } else {
            closeParams.setMargins(0, dp2px(12), dp2px(10), 0)
        }

        val window = (context as? Activity)?.window
        val decorView = window?.decorView ?: popupViewBinding.root
        val rootInsets = ViewCompat.getRootWindowInsets(decorView)
        val bottomInset =
            rootInsets?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom ?: 0
        // The popup sits 58dp above the system-bar inset, or 58dp above the screen bottom when no
        // insets are available.
        showAtLocation(
            decorView,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0,
            bottomInset + dp2px(58)
        )
    }
}
