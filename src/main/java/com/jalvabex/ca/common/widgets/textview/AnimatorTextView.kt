/*
 * Animates a text view between its two latest non-empty strings. Each new string goes onto a
 * two-slot value stack, and once both slots are filled a ValueAnimator runs from slot 0 to slot 1
 * using a caller-supplied string evaluator. Update frames write the evaluated string as text, and
 * ending or cancelling writes slot 1 as the final text. Callers set the evaluator, duration and an
 * extra configuration hook before values arrive, and detaching from the window tears the animator
 * down.
 */
package com.jalvabex.ca.common.widgets.textview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class AnimatorTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null
    /**
     * Run on each new animator after its defaults are set, so it can override the duration or
     * interpolator or add listeners.
     */
    private var configAnimatorBlock: ((animator: ValueAnimator) -> Unit)? = null
    private var typeEvaluatorProcessor: ((fraction: Float, startValue: String, endValue: String) -> String)? =
        null
    private var valueStack = ValueStack<String>(MAX_SIZE) //数据栈,栈顶数据是新数据
    private var duration: Long = 200

    companion object {
        private const val MAX_SIZE = 2
    }

    /**
     * Null or empty text is shown at once and never enters the stack, so the next animation still
     * starts from earlier non-empty values.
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
     * 根据栈顶,栈尾值进行动画执行
     */
    private fun startAnimation() {
        // Cancelling fires the old animator's cancel and end listeners, which set slot 1's text
        // before the new run is built.
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
        animator = ObjectAnimator.ofObject(
            getTypeEvaluator(),
            valueStack.getValue(0) /*startValue*/,
            valueStack.getValue(1) /*endValue*/
        ).apply {
            this.duration = this@AnimatorTextView.duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                setText(it.animatedValue.toString())
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    setText(valueStack.getValue(1).toString()) //结束时设置成最终值
                }

                override fun onAnimationCancel(animation: Animator) {
                    setText(valueStack.getValue(1).toString()) //结束时设置成最终值
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            configAnimatorBlock?.invoke(this)
        }
        animator?.start()
    }

    /**
     * Wraps the processor from setTypeEvaluatorProcess and reads that property on every frame, so
     * replacing it also affects a running animation.
     */
    private fun getTypeEvaluator(): TypeEvaluator<String> {
        return TypeEvaluator<String> { fraction, startValue, endValue ->
            typeEvaluatorProcessor?.invoke(fraction, startValue, endValue)
        }
    }

    /**
     * 定制TypeEvaluato处理器
     * @param block [fraction:转场进度,startValue:数据栈底值,endValue:数据栈顶值]
     */
    fun setTypeEvaluatorProcess(block: ((fraction: Float, startValue: String, endValue: String) -> String)) {
        this.typeEvaluatorProcessor = block
    }

    fun setConfigAnimator(block: ((animator: ValueAnimator) -> Unit)) {
        this.configAnimatorBlock = block
    }


    /**
     * 动画中断
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed before cancel, so cancelling does not call setText on the detached
        // view.
        animator?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
            animator = null
        }
    }

    fun setAnimatorDuration(duration: Long) {
        this.duration = duration
    }
}
