/*
 * Shows a rounded white status pill once per view instance and hides it again after a three-second
 * countdown. bindData shows the title and starts the timer only on its first call; every later
 * call hides the view. The countdown use case is created lazily on the first timer start, so the
 * view tree lifecycle owner is looked up then rather than at construction.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.usecase.CountDownTimerUseCase
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.RestaurantStatusFloatingViewLayoutBinding

/**
 * 餐厅营业状态浮层
 */
class RestaurantStatusFloatingView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,defStyleRes:Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set on the first bindData and never reset, so each instance shows the pill at most once.
     */
    private var isHadShown = false
    private lateinit var viewBinding: RestaurantStatusFloatingViewLayoutBinding
    private val countDownTimerUseCase: CountDownTimerUseCase by lazy {
        // The lifecycle owner is looked up only when the timer first starts.
        CountDownTimerUseCase(findViewTreeLifecycleOwner())
    }

    init {
        initView()
    }

    private fun initView(){
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Inflating with this as parent makes the layout's views direct children of this
        // horizontal row.
        viewBinding = RestaurantStatusFloatingViewLayoutBinding.inflate(LayoutInflater.from(context),this)

        viewBinding.tvRestaurantStatus.background = shapeDrawable {
            setCornerRadius(13f.dp2px())
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        }
    }


    fun bindData(title:String) {
        if (!isHadShown) {
            viewBinding.tvRestaurantStatus.text = title
            visibility = View.VISIBLE
            startCountDownTimer()
            isHadShown = true
        } else {
            visibility = View.GONE
        }
    }

    private fun startCountDownTimer(){
        // Cancels any countdown still running before a new one starts.
        countDownTimerUseCase.cancelCountDown()
        // The countdown runs 3000ms with 1000ms ticks. Only the finish callback acts, hiding the
        // view.
        countDownTimerUseCase.execute(3000L,1000L,object : CountDownTimerUseCase.OnCountDownTimerListener{
            override fun onStart() {
            }

            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                setGone()
            }
        })
    }

    private fun setGone(){
        // Hides the view only while it is still attached and visible, so a finish after detach or
        // after an earlier hide changes nothing.
        if (isAttachedToWindow && visibility == View.VISIBLE){
            visibility = View.GONE
        }
    }

}
