/*
 * Animates a text view from the previous non-empty string to the newest one, by default counting
 * numerically between them. Strings enter a two-slot CommonAnimateValueStack, and once both slots
 * hold values startAnimation builds a ValueAnimator over them. It uses either the caller's
 * evaluator or a numeric one formatted by decimalFormat, and each frame sets the text. The end
 * value is shown when the run finishes or is cancelled, and detaching from the window releases the
 * animator.
 */
package com.jalvabex.ca.common.widgets.textview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import java.text.DecimalFormat

class CommonAnimatorTextView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var valueStack = CommonAnimateValueStack<String>(MAX_SIZE) //数据栈,栈底数据是旧数据
    private var animator: ValueAnimator? = null
    private var duration: Long = DEFAULT_DURATION
    /**
     * Read by the default evaluator on every frame, so setDecimals or setNumberFormat take effect
     * even mid-animation.
     */
    private var decimalFormat: DecimalFormat = DecimalFormat("#")

    companion object {
        private const val MAX_SIZE = 2
        private const val DEFAULT_DURATION = 800L
    }

    /**
     * Null or empty text is shown directly and left out of the stack; the first non-empty string
     * is shown without animation because the stack is not yet full.
     */
    fun setAnimationText(text: String?) {
        if (text.isNullOrEmpty()) {
            setText(text)
            return
        }
        valueStack.put(text)
        if (valueStack.isFull()) {
            startAnimation()
        } else {
            setText(text)
        }
    }

    /**
     * 根据栈底,栈顶值进行动画执行
     */
    private fun startAnimation() {
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
        // Slot 0 holds the older string and slot 1 the newest; both are captured so the end
        // listeners show this run's end value even if more text arrives.
        val startVal = valueStack.getValue(0)
        val endVal = valueStack.getValue(1)

        if (startVal != null && endVal != null) {
            animator = ObjectAnimator.ofObject(
                getTypeEvaluator(),
                startVal /*startValue*/,
                endVal /*endValue*/
            ).apply {
                this.duration = this@CommonAnimatorTextView.duration
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    setText(it.animatedValue.toString())
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        setText(endVal) //结束时设置成最终值
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        setText(endVal) //结束时设置成最终值
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                // Runs after the defaults, so it can override the duration or interpolator.
                configAnimatorBlock?.invoke(this)
            }
            animator?.start()
        }
    }

    private fun getTypeEvaluator(): TypeEvaluator<String> {
        // Copied to a local so the evaluator built here keeps the processor that was set when the
        // run started.
        val typeEvaluatorProcessor = this.typeEvaluatorProcessor
            return if (typeEvaluatorProcessor != null) {
                TypeEvaluator<String> { fraction, startValue, endValue ->
                    typeEvaluatorProcessor.invoke(fraction, startValue, endValue)
                }
            } else {
                defaultTypeEvaluator
            }
    }


    /**
     * 默认数字动画
     */
    private val defaultTypeEvaluator: TypeEvaluator<String> = TypeEvaluator { fraction, startValue, endValue ->
        try {
            // Unparsable text counts as 0.0; for example, "10" to "20" at fraction 0.5 gives 15.0,
            // which the "#" pattern formats as "15".
            val startNumber = startValue.toDoubleOrNull() ?: 0.0
            val endNumber = endValue.toDoubleOrNull() ?: 0.0
            decimalFormat.format(startNumber + (endNumber - startNumber) * fraction)
        } catch (e: Exception) {
            // If formatting throws, the raw end string is shown for that frame.
            endValue
        }
    }
    private var typeEvaluatorProcessor: ((fraction: Float, startValue: String, endValue: String) -> String)? =
        null

    /**
     * 定制TypeEvaluator处理器
     * @param block [fraction:转场进度,startValue:数据栈底值,endValue:数据栈顶值]
     */
    fun setTypeEvaluatorProcess(block: ((fraction: Float, startValue: String, endValue: String) -> String)) {
        this.typeEvaluatorProcessor = block
    }

    private var configAnimatorBlock: ((animator: ValueAnimator) -> Unit)? = null
    fun setConfigAnimator(block: ((animator: ValueAnimator) -> Unit)) {
        this.configAnimatorBlock = block
    }

    fun setAnimatorDuration(duration: Long) {
        this.duration = duration
    }

    fun setDecimals(decimals: Int) {
        // The patterns use optional digits, so trailing zeros drop: with 2 decimals, 1.50 shows as
        // "1.5" and 3.0 as "3"; a negative count makes String.repeat throw.
        decimalFormat = when (decimals) {
            0 -> DecimalFormat("#")
            1 -> DecimalFormat("#.#")
            2 -> DecimalFormat("#.##")
            else -> DecimalFormat("#." + "#".repeat(decimals))
        }
    }

    fun setNumberFormat(pattern: String) {
        decimalFormat = DecimalFormat(pattern)
    }

    /**
     * 动画中断
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed before cancel, so the cancel does not set text on the detached
        // view.
        animator?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
            animator = null
        }
    }
}
