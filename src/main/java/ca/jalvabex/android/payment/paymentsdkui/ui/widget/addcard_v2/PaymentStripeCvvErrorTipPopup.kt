/*
 * Shows a short-lived error bubble above the CVV input box, with its arrow lined up under the
 * trailing help icon. The companion's show dismisses any current bubble, creates a new one and
 * posts the positioning to the input's queue so it runs after layout. Positioning measures the
 * width, right-aligns the bubble to the input box, places the arrow, measures the height at that
 * width and converts screen coordinates into offsets from the root view. The bubble closes on an
 * outside touch, after the auto-dismiss delay, or when a later call replaces it. The dismiss
 * listener cancels the pending timer and clears the companion's reference.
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
import android.view.ViewGroup
import android.widget.PopupWindow
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.payment.databinding.PaymentPopupStripeCardCvvErrorTipBinding

/**
 * The constructor is private, so instances come only from the companion's show.
 */
class PaymentStripeCvvErrorTipPopup private constructor(
    context: Context,
    message: String,
    private val cvvInput: PaymentStripeCvvInput
) : PopupWindow(context) {
    /**
     * Bound to the main looper so the auto-dismiss runnable runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val binding = PaymentPopupStripeCardCvvErrorTipBinding.inflate(LayoutInflater.from(context))
    private val autoDismissRunnable = Runnable { dismiss() }

    init {
        binding.tvPrompt.text = message
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isTouchable = true
        isOutsideTouchable = true
        // Not focusable, so the popup does not take focus from the window underneath.
        isFocusable = false
        // 显式设置透明背景
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = binding.root
        // 触摸到气泡外部时关闭气泡，事件本身不被消费
        setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
            }
            false
        }
        // Runs on every dismissal path; clears showingPopup only if it still points here, so a
        // replaced bubble's dismissal cannot clear its successor.
        setOnDismissListener {
            handler.removeCallbacks(autoDismissRunnable)
            if (showingPopup === this) {
                showingPopup = null
            }
        }
    }

    /**
     * Order matters: the arrow needs the width, the height is measured after the arrow is set at
     * the final width, and the timer starts only once the popup is shown.
     */
    private fun showAboveCvvInput() {
        val bubbleWidth = measureBubbleWidth()
        width = bubbleWidth
        val anchorView = cvvInput.getInputBoxLayout()
        val bubbleLeft = calculateBubbleLeftOnScreen(anchorView, bubbleWidth)
        binding.bubbleLayout.arrowPosition =
            calculateArrowPosition(cvvInput.getTrailingHelpView(), bubbleLeft, bubbleWidth)
        val bubbleHeight = measureBubbleHeight(bubbleWidth)
        val (offsetX, offsetY) = calculatePopupPosition(anchorView, bubbleLeft, bubbleHeight)
        showAtLocation(anchorView.rootView, Gravity.NO_GRAVITY, offsetX, offsetY)
        handler.postDelayed(autoDismissRunnable, AUTO_DISMISS_MILLIS)
    }

    /** 测量气泡宽度，最大不超过 MAX_BUBBLE_WIDTH_PX */
    private fun measureBubbleWidth(): Int {
        // Caps the text width so long messages wrap inside the bubble instead of widening it.
        binding.tvPrompt.maxWidth = MAX_BUBBLE_WIDTH_PX
        val widthSpec = View.MeasureSpec.makeMeasureSpec(MAX_BUBBLE_WIDTH_PX, View.MeasureSpec.AT_MOST)
        binding.bubbleLayout.measure(widthSpec, View.MeasureSpec.UNSPECIFIED)
        return binding.bubbleLayout.measuredWidth
    }

    private fun measureBubbleHeight(bubbleWidth: Int): Int {
        // Re-measures at exactly the chosen width so the height reflects the wrapped text.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(bubbleWidth, View.MeasureSpec.EXACTLY)
        binding.bubbleLayout.measure(widthSpec, View.MeasureSpec.UNSPECIFIED)
        return binding.bubbleLayout.measuredHeight
    }

    private fun calculateBubbleLeftOnScreen(anchorView: View, bubbleWidth: Int): Float {
        val anchorLocation = screenLocation(anchorView)
        // Puts the bubble's right edge RIGHT_MARGIN_PX left of the anchor's right edge; e.g.
        // anchor x=100, width 600, margin 15, bubble 400 gives a left of 285.
        return (anchorLocation[0] + anchorView.width - RIGHT_MARGIN_PX - bubbleWidth).toFloat()
    }

    private fun calculateArrowPosition(
        arrowAnchorView: View,
        bubbleLeftOnScreen: Float,
        bubbleWidth: Int
    ): Float {
        val alignPointOnScreen = screenCenterX(arrowAnchorView)
        val arrowCenterOffset = alignPointOnScreen - bubbleLeftOnScreen
        // Arrow left offset inside the bubble, clamped so the arrow stays ARROW_MARGIN_PX from
        // both edges; e.g. icon centre 650, left 285, arrow 24, margin 18, bubble 400 gives
        // 650-285-12=353, within [18, 358].
        return (arrowCenterOffset - ARROW_WIDTH_PX / 2f)
            .coerceIn(ARROW_MARGIN_PX, bubbleWidth - ARROW_WIDTH_PX - ARROW_MARGIN_PX)
    }

    private fun calculatePopupPosition(
        verticalAnchorView: View,
        bubbleLeftOnScreen: Float,
        bubbleHeight: Int
    ): Pair<Int, Int> {
        val anchorLocation = screenLocation(verticalAnchorView)
        val rootLocation = screenLocation(verticalAnchorView.rootView)
        val x = bubbleLeftOnScreen.toInt() - rootLocation[0]
        // Places the bubble ANCHOR_GAP_PX above the anchor's top, and subtracts the root view's
        // screen position to turn screen coordinates into offsets from the root view.
        val y = anchorLocation[1] - bubbleHeight - ANCHOR_GAP_PX - rootLocation[1]
        return x to y
    }

    private fun screenLocation(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location
    }

    private fun screenCenterX(view: View): Float {
        val location = screenLocation(view)
        return location[0] + view.width / 2f
    }

    companion object {
        private const val AUTO_DISMISS_MILLIS = 3_000L
        /**
         * The most recently requested popup, which may not be on screen yet.
         */
        private var showingPopup: PaymentStripeCvvErrorTipPopup? = null
        /**
         * Pixel sizes computed once from dp when the companion initializes.
         */
        private val MAX_BUBBLE_WIDTH_PX = 271.dp2px()
        private val RIGHT_MARGIN_PX = 5.dp2px()
        private val ARROW_WIDTH_PX = 8.dp2px().toFloat()
        private val ARROW_MARGIN_PX = 6.dp2px().toFloat()
        private val ANCHOR_GAP_PX = 4.dp2px()

        fun show(cvvInput: PaymentStripeCvvInput, message: String) {
            // A blank message does nothing and leaves any current bubble in place.
            if (message.isBlank()) return
            showingPopup?.dismiss()
            val popup = PaymentStripeCvvErrorTipPopup(cvvInput.context, message, cvvInput)
            // Positioning waits for the posted block, after the current layout pass; the identity
            // check skips a popup that a later show call has already replaced.
            cvvInput.post { if (showingPopup === popup) popup.showAboveCvvInput() }
            // Recorded before it shows, so a quick second call still replaces this one.
            showingPopup = popup
        }
    }
}
