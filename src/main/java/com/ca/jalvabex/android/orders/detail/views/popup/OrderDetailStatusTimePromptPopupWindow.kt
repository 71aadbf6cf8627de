/*
 * Shows a bubble-shaped XPopup attached to an anchor view with a tip text and closes it two
 * seconds after it appears. display builds and styles each new instance, and onCreate fills in the
 * text in the layout named by getImplLayoutId. onShow starts the timer on a main-thread handler,
 * and onDestroy removes it. The runnable reaches the popup only through a weak reference, so the
 * queued callback does not keep the popup reachable and does nothing once it is gone.
 */
package com.ca.jalvabex.android.orders.detail.views.popup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BubbleAttachPopupView
import java.lang.ref.WeakReference

class OrderDetailStatusTimePromptPopupWindow(context: Context, private val tip: String) :
    BubbleAttachPopupView(context) {
    private val mHandler = Handler(Looper.getMainLooper())
    private val mAutoDismissRunnable: AutoDismissRunnable = AutoDismissRunnable(WeakReference(this))

    companion object {
        // Creates a new popup on every call, shifted 20 dp right and 2 dp down from the anchor,
        // with no dimmed background. Because isDestroyOnDismiss is true, each dismiss leads to
        // onDestroy, which clears the timer.
        fun display(context: Context, anchor: View, tip: String) {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .atView(anchor)
                .hasShadowBg(false)
                .offsetY(dp2px(2))
                .offsetX(dp2px(20))
                .asCustom(
                    OrderDetailStatusTimePromptPopupWindow(context, tip)
                        .setArrowWidth(dp2px(8))
                        .setArrowHeight(dp2px(4))
                        .setBubbleRadius(dp2px(6))
                        .setBubbleBgColor(
                            ContextCompat.getColor(
                                context,
                                R.color.common_color_E61F1F1F
                            )
                        )
                )
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.order_detail_delivery_status_info_prompt_popup_layout
    }

    override fun onCreate() {
        super.onCreate()
        // dp2px(0) is zero, so the bubble container's arrow offset is set to none.
        bubbleContainer.arrowOffset = dp2px(0)
        // Done here and not in the constructor because the prompt view is looked up in the created
        // content.
        findViewById<AppCompatTextView>(R.id.tv_prompt).text = tip
    }

    override fun onShow() {
        super.onShow()
        // The two-second delay counts from onShow, not from display.
        mHandler.postDelayed(mAutoDismissRunnable, 2000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacks(mAutoDismissRunnable)
    }

    private class AutoDismissRunnable(private val weakReference: WeakReference<OrderDetailStatusTimePromptPopupWindow?>) :
        Runnable {
        override fun run() {
            val orderDetailStatusTimePromptPopupWindow = weakReference.get()
            orderDetailStatusTimePromptPopupWindow?.dismiss()
        }
    }

}
