/*
 * Shows a text bubble below an anchor view, with a close button, and dismisses it on its own after
 * five seconds. showAsDropDownCompat stores the tracking type and shifts the bubble 15 dp to the
 * right. The overridden showAsDropDown then waits for the anchor's message queue, measures the
 * content, caps the width, logs a view event, shows the bubble and schedules the auto-dismiss.
 * Every dismissal path removes that pending task. The type has to be set before showing, because
 * both the view event and the close event read it.
 */
package com.ca.jalvabex.customer.app.main.view.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getScreenWidthPx
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.AddressV2GioEventTracker
import com.ca.jalvabex.customer.databinding.HomeAddressBubbleViewBinding

import java.lang.ref.WeakReference

class HomeAddressBubblePopupWindow(context: Context, content: String) : PopupWindow(context) {

    /**
     * Bound to the main looper so the delayed dismiss runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the popup through a weak reference, so a pending delayed task does not keep the popup
     * alive.
     */
    private val mAutoDismissRunnable = AutoDismissRunnable(WeakReference(this))
    private val maxWidth: Int
    private var type = ""

    init {
        // For example, on a 1080 px screen at density 3, dp2px(30) is 90, giving a 990 px cap.
        maxWidth = context.getScreenWidthPx - dp2px(30)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isTouchable = true
        isOutsideTouchable = true
        isFocusable = false
        // A non-null background lets outside touches dismiss the popup, which isOutsideTouchable
        // requests.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val binding = HomeAddressBubbleViewBinding.inflate(context.inflater)
        contentView = binding.root

        binding.addressBubbleContentTv.text = content
        binding.ivAddressBubbleClose.onNoDoubleClickListener {
            GrowingIOUtils.initGrowingIo(AddressV2GioEventTracker.addressTipsCloseClick(type))
            dismiss()
        }

        // This also clears the timer when the popup closes through an outside touch rather than a
        // dismiss() call.
        setOnDismissListener {
            handler.removeCallbacks(mAutoDismissRunnable)
        }
    }

    fun showAsDropDownCompat(anchor: View?,type: String) {
        this.type = type
        showAsDropDown(anchor, dp2px(15), 0)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        // When anchor is null, nothing is posted and the bubble never appears; posting waits for
        // work the anchor already has queued.
        anchor?.post {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // Content measured at 1200 px against a 990 px cap gives a width of 990; narrower
            // content keeps its own width.
            width = contentView.measuredWidth.coerceAtMost(maxWidth)
            GrowingIOUtils.initGrowingIo(AddressV2GioEventTracker.addressTipsView(type))
            super.showAsDropDown(anchor, xoff, yoff)
            // Five seconds after showing, the runnable dismisses the bubble unless it was closed
            // earlier.
            handler.postDelayed(mAutoDismissRunnable, 5000)
        }
    }

    override fun dismiss() {
        super.dismiss()
        handler.removeCallbacks(mAutoDismissRunnable)
    }

    // 弱引用持有弹窗，避免延时任务导致泄漏
    private class AutoDismissRunnable(private val wr: WeakReference<HomeAddressBubblePopupWindow>) :
        Runnable {
        override fun run() {
            // If the popup has already been collected, get() returns null and nothing happens.
            wr.get()?.dismiss()
        }
    }
}
