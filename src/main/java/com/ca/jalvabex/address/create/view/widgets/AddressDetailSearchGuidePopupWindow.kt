/*
 * Shows a full-width popup with a prompt text below an anchor view and closes it on its own after
 * a delay, 3000 ms unless changed. The constructor inflates the layout and sets the prompt. show
 * waits for the anchor's post, drops the popup down and queues the dismiss task on a main-looper
 * Handler. Any dismissal, whether by the timer, an outside touch or a direct call, runs the
 * dismiss listener, which removes the pending task.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import ca.jalvabex.android.address.R

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

import kotlin.math.abs

class AddressDetailSearchGuidePopupWindow(context: Context, prompt: String) : PopupWindow(context) {


    /**
     * popup 自动消失时长
     */
    private var mDelayMillis: Long = 0

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isTouchable = true // 是否响应 触摸事件
        isOutsideTouchable = true // 是不是消失，点击 PopWindow 以外的其他地方的时候
        // Not focusable, so key input and focus stay with the window underneath.
        isFocusable = false // 是否支持多点触摸和键盘输入
        setBackgroundDrawable(ColorDrawable(0))
        
        contentView = LayoutInflater.from(context).inflate(R.layout.address_detail_map_search_guide_popup_layout, null)
        contentView.findViewById<AppCompatTextView>(R.id.tv_prompt).text = prompt
        
        
        // isOutsideTouchable is set, so touches outside the popup arrive here as ACTION_OUTSIDE.
        // Returning true consumes them after dismissing, and every other event passes on as
        // normal.
        setTouchInterceptor { view, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE){
                dismiss()
                true
            }else{
                false
            }
        }
        setOnDismissListener {
            // 在 popup 关闭之后，清除 Handler 中的自动消失任务
            handler.removeCallbacks(mAutoDismissRunnable)
        }
        mDelayMillis = 3000
    }

    // 执行自动消失任务的 Handler
    private val handler = Handler(Looper.getMainLooper())
    // 自动消失的任务
    private val mAutoDismissRunnable: AutoDismissRunnable = AutoDismissRunnable()

    /**
     * 自动消失时长
     */
    fun setDelayMillis(delayMillis: Long = 3000){
        // Negative values are flipped, so -2000 becomes 2000 ms. The delay is read only when the
        // posted block in show runs, so it must be set before then to apply to that showing.
        val time = abs(delayMillis)
        this.mDelayMillis = time
    }

    /**
     * 显示弹窗
     */
    fun show(view: View, xOffset: Int = 0, yOffset: Int = 0){
        view.post {
            // 测量contentView的宽和高
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            showAsDropDown(view, xOffset, yOffset)
            // Each show queues a new timer. The dismiss listener clears pending timers, so a timer
            // from an earlier showing cannot close a later one.
            handler.postDelayed(mAutoDismissRunnable, mDelayMillis)
        }
        
    }

    /**
     * 消失倒计时
     */
    private inner class AutoDismissRunnable : Runnable {
        override fun run() {
            this@AddressDetailSearchGuidePopupWindow.dismiss()
        }
    }


}
