/*
 * Shows one tip bubble above an anchor view, centred across the screen, with its arrow clamped so
 * it points at the anchor's centre. The bubble closes after three seconds or on a touch outside
 * it. show() dismisses the popup held in the companion, builds a new one, and posts showAtAnchor
 * to the anchor so it runs from the anchor's message queue. showAtAnchor sets the arrow offset,
 * measures the bubble height at the fixed width, converts screen coordinates into root-view
 * offsets, shows the popup and schedules the auto-dismiss. The dismiss listener cancels that
 * pending dismiss and clears the companion reference only when it still points to this popup.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.PopupWindow
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getScreenWidthPx
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentPopupStripeCardSecurityTipBinding

internal class PaymentStripeCardSecurityTipPopup private constructor(
    context: Context,
    tip: String,
) : PopupWindow(context) {

    private val handler = Handler(Looper.getMainLooper())
    private val binding = PaymentPopupStripeCardSecurityTipBinding.inflate(LayoutInflater.from(context))
    /**
     * Kept as a field so the dismiss listener can remove exactly this posted callback.
     */
    private val autoDismissRunnable = Runnable { dismiss() }

    init {
        binding.tvPrompt.text = tip
        width = BUBBLE_WIDTH_PX
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isTouchable = true
        isOutsideTouchable = true
        // Not focusable, so the window underneath keeps input focus while the tip is visible.
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = binding.root
        // ACTION_OUTSIDE reaches the popup because isOutsideTouchable is set; returning true
        // consumes that touch after dismissing.
        setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
                true
            } else {
                false
            }
        }
        setOnDismissListener {
            handler.removeCallbacks(autoDismissRunnable)
            // A dismissal of an older popup must not clear the reference to a newer one.
            if (instance === this) {
                instance = null
            }
        }
    }

    private fun showAtAnchor(anchor: View) {
        val screenWidth = anchor.context.getScreenWidthPx
        // For example, a 1080 px screen with an 813 px bubble gives a left edge of 133.5 px.
        val bubbleLeftOnScreen = (screenWidth - BUBBLE_WIDTH_PX) / 2F
        binding.bubbleLayout.arrowPosition =
            calculateArrowPosition(anchor, bubbleLeftOnScreen)
        val popupBubbleInstance = calculatePopupPosition(
            anchor = anchor,
            bubbleLeftOnScreen = bubbleLeftOnScreen,
            bubbleHeightPx = measureBubbleHeight(),
        )
        showAtLocation(
            /* parent = */ anchor.rootView,
            /* gravity = */ Gravity.NO_GRAVITY,
            /* x = */ popupBubbleInstance.first,
            /* y = */ popupBubbleInstance.second,
        )
        handler.postDelayed(autoDismissRunnable, AUTO_DISMISS_MILLIS)
    }

    private fun calculateArrowPosition(
        anchor: View,
        bubbleLeftOnScreen: Float,
    ): Float {
        // Anchor centre relative to the bubble's left edge; subtracting half the arrow width gives
        // the arrow's left edge, clamped to keep the arrow inside the margins. With a centre of
        // 1000, left 133.5, arrow 24 and margin 18: 854.5 is clamped to 813 - 24 - 18 = 771.
        val arrowPositionPx = anchor.screenCenterX() - bubbleLeftOnScreen
        val minArrowPx = ARROW_MARGIN_PX
        val maxArrowPx = BUBBLE_WIDTH_PX - ARROW_WIDTH_PX - ARROW_MARGIN_PX
        return (arrowPositionPx - (ARROW_WIDTH_PX / 2F)).coerceIn(minArrowPx, maxArrowPx)
    }

    private fun measureBubbleHeight(): Int {
        // The height is wrap_content and unknown before showing, so the bubble is measured at the
        // exact width with unbounded height.
        binding.bubbleLayout.measure(
            MeasureSpec.makeMeasureSpec(BUBBLE_WIDTH_PX, MeasureSpec.EXACTLY),
            MeasureSpec.UNSPECIFIED,
        )
        return binding.bubbleLayout.measuredHeight
    }

    private fun calculatePopupPosition(
        anchor: View,
        bubbleLeftOnScreen: Float,
        bubbleHeightPx: Int,
    ): Pair<Int, Int> {
        val anchorLocation = anchor.screenLocation()
        val rootView = anchor.rootView
        val rootViewLocation = rootView.screenLocation()
        // Despite the names, these are the x and y offsets from the root view. The bubble's bottom
        // sits ANCHOR_GAP_PX above the anchor's top, e.g. top 1500, height 200, gap 12, root at 0
        // gives y 1288.
        val width = bubbleLeftOnScreen.toInt() - rootViewLocation[0]
        val height = anchorLocation[1] - bubbleHeightPx - ANCHOR_GAP_PX - rootViewLocation[1]
        return width to height
    }

    /**
     * getLocationOnScreen fills index 0 with x and index 1 with y.
     */
    private fun View.screenLocation(): IntArray = IntArray(2).also { getLocationOnScreen(it) }

    private fun View.screenCenterX(): Float = screenLocation()[0] + width / 2F

    companion object {
        private const val AUTO_DISMISS_MILLIS = 3_000L
        private val BUBBLE_WIDTH_PX = 271.dp2px()
        private val ARROW_WIDTH_PX = 8.dp2px().toFloat()
        private val ARROW_MARGIN_PX = 6.dp2px().toFloat()
        private val ANCHOR_GAP_PX = 4.dp2px()
        private var instance: PaymentStripeCardSecurityTipPopup? = null

        fun show(anchor: View) {
            instance?.dismiss()
            val context = anchor.context
            instance = PaymentStripeCardSecurityTipPopup(
                context = context,
                tip = context.getString(R.string.payment_stripe_add_card_security_tip_dialog_content),
            ).also { newInstance ->
                anchor.post { newInstance.showAtAnchor(anchor) }
            }
        }
    }
}
