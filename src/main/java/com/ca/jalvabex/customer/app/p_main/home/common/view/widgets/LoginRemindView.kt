/*
 * Shows a home-screen prompt that invites a signed-out user to log in, and hides it when there is
 * no data or the user is already logged in. initData sets the visibility, text and page-view
 * event, then starts a pulsing scale animation on the login label. A tap forwards to the
 * registered listener and sends a click event. The single animator field is shared by start and
 * stop, and it is cancelled on hide and on detach so that only one animator runs.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.view.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.content.res.AppCompatResources

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2
import com.ca.jalvabex.customer.databinding.LoginRemindViewLayoutBinding

/**
 * Description:首页的注册提醒模块
 */
open class LoginRemindView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<LoginRemindViewLayoutBinding, LoginRemindViewModel>(
    context, attrs, defStyleAttr
) {


    /**
     * Optional receiver of the login tap; while it is null a tap only sends the click event.
     */
    private var onLoginRemindViewListener: LoginRemindViewListener? = null
    private var heartBeatValueAnimator: ValueAnimator? = null

    override fun createViewBinding(): LoginRemindViewLayoutBinding {
        return LoginRemindViewLayoutBinding.inflate(context.getInflater(),this)
    }

    override fun initViews() {
        minHeight = dp2px(32)
        background = AppCompatResources.getDrawable(context,R.drawable.login_remind_bg)
        viewBinding.root.onNoDoubleClickListener {
            onLoginRemindViewListener?.goToLoginClick()
            // The click event is sent only when data has been bound, because its type comes from
            // the model.
            viewData?.gioType?.let {gioTtype->
                GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.SignUpFirstGuidClick(gioTtype))
            }
        }

    }

    override fun initData(data: LoginRemindViewModel?) {
        // A null model also hides the view, and the animator is stopped so it stops scaling a view
        // that is gone.
        if(data == null || UserInfoHolder.getmInstance().isLogin()){
            this.visibility = GONE

            stopHeartBeatAnimation()
        }else{
            this.visibility = VISIBLE

            GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.SignUpFirstGuidPageView(data.gioType))

            viewBinding.tvContent.text = data.context

            // post queues the start on the view's message queue, so the animation begins after
            // this binding call has returned.
            post {
                startHeartBeatAnimation()
            }
        }
    }


    /**
     * Unlike initData, this checks only the login state: it neither reads the model nor sends a
     * page-view event, and it starts the pulse directly.
     */
    fun setViewVisibility() {
        if(UserInfoHolder.getmInstance().isLogin()){
            this.visibility = GONE

            stopHeartBeatAnimation()
        }else{
            this.visibility = VISIBLE

            startHeartBeatAnimation()
        }
    }

    /**
     * Cancels the previous animator before starting a new one, so only one pulse runs at a time.
     */
    private fun startHeartBeatAnimation(){
        heartBeatValueAnimator?.cancel()
        heartBeatValueAnimator = ValueAnimator.ofFloat(1f, 1.15f).apply {
            // The delay works out to 1000 ms and applies only before the first cycle; after that
            // each 500 ms pass grows the label from 1.0 to 1.15, then reverses, repeating forever.
            startDelay = 1500L - 500
            duration = 500
            repeatCount = -1
            repeatMode = ValueAnimator.REVERSE

            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // Scaling X and Y by the same value keeps the label's proportions while it pulses.
                viewBinding.tvToLogin.let { textView ->
                    textView.scaleX = value
                    textView.scaleY = value

                }
            }

            start()
        }


    }


    fun setLoginRemindViewListener(listener: LoginRemindViewListener?) {
        this.onLoginRemindViewListener = listener
    }


    /**
     * Clearing the field lets a later start build a fresh animator and cancel it safely.
     */
    private fun stopHeartBeatAnimation(){
        heartBeatValueAnimator?.cancel()
        heartBeatValueAnimator = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The animator repeats forever and its listener refers to this view, so it is cancelled
        // once the view leaves the window.
        stopHeartBeatAnimation()
    }

    interface LoginRemindViewListener{

        fun goToLoginClick()
    }
}
