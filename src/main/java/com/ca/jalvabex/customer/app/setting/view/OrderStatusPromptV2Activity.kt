/*
 * Lets the user switch order notifications by app push and by SMS on or off, and shows a link to
 * the privacy policy. In initView the cached user info from UserInfoHolder sets each toggle's
 * selected state. Each tap flips one toggle, then sends the current state of both toggles in a
 * single update request through the presenter. When the presenter reports success, the returned
 * user info is written back into the toggles.
 */
package com.ca.jalvabex.customer.app.setting.view

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.login.request.UpdateUserInfoRequest
import ca.jalvabex.android.login.utils.PrivacyLink
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.entity.UserInfoVoBean
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.setting.presenter.OrderStatusPromptV2Presenter
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.ActivityOrderStatusPromptBinding

//订单提醒（新版）
class OrderStatusPromptV2Activity : KTXSupportBaseActivity<ActivityOrderStatusPromptBinding, OrderStatusPromptV2Presenter>(), OrderStatusPromptView, CusToolBar.ClickListener,
        View.OnClickListener {

    /**
     * Read once in initView and null when no user info is cached, in which case the toggles keep
     * their layout state. updateUserInfoSuccess has a parameter of the same name that shadows this
     * field, so the field never changes after initView.
     */
    var userInfo: UserInfoVoBean? = null

    /**
     * 创建view binding
     */
    override fun createViewBinding(): ActivityOrderStatusPromptBinding {
        return ActivityOrderStatusPromptBinding.inflate(layoutInflater)
    }

    /**
     * 创建presenter
     */
    override fun createFactory(): IPresenter.Factory<OrderStatusPromptV2Presenter> {
        return IPresenter.Factory { OrderStatusPromptV2Presenter() }
    }

    /**
     * 初始化控件
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.cusTitle.setTitleClickListener(this)
        mViewBinding.ivJalvabexReminder.setOnClickListener(this)
        mViewBinding.ivNoteReminder.setOnClickListener(this)

        userInfo = UserInfoHolder.getmInstance().userInfoBean
        userInfo?.let {
            initNotificationWayView(it)
        }


        initPrivacyText()
    }

    /**
     * 初始化数据
     */
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onLeftClickCallback() {
        finish()
    }

    override fun onRightClickCallback() {

    }

    override fun onClick(v: View) {
        //FanTuan提醒
        if (mViewBinding.ivJalvabexReminder.id == v.id) {
            // The toggle is flipped before the request is built, because changeUserNotificationWay
            // reads isSelected from both views. For example, with app on and SMS off, tapping SMS
            // sends app=true and sms=true.
            mViewBinding.ivJalvabexReminder.isSelected = !mViewBinding.ivJalvabexReminder.isSelected
            changeUserNotificationWay()
            return
        }

        //短信提醒
        if (mViewBinding.ivNoteReminder.id == v.id) {
            mViewBinding.ivNoteReminder.isSelected = !mViewBinding.ivNoteReminder.isSelected
            changeUserNotificationWay()
            return
        }

        //跳转至隐私协议
        if (mViewBinding.privacyText.id == v.id) {
            // The click listener for privacyText is only attached in initPrivacyText, so this
            // branch can only run after initView.
            PrivacyLink.directToPrivacy(this, FTApplication.getConfig().privacyPolicy)
            return
        }
    }

    /**
     * 更改用户信息
     */
    private fun changeUserNotificationWay() {
        val request = UpdateUserInfoRequest.Builder()
                .setEnableAppPush(mViewBinding.ivJalvabexReminder.isSelected)//FanTuan提醒
                .setEnableSmsPush(mViewBinding.ivNoteReminder.isSelected)//短信提醒
                .build()
        // Nothing here puts the toggles back. Only updateUserInfoSuccess writes the returned
        // values into them.
        supportPresenter.updateUserInfo(request!!)
    }

    /**
     * 设置隐私协议文字描述
     */
    private fun initPrivacyText() {
        //文本设置
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.order_status_privacy))
        // A ForegroundColorSpan only colors the text and is not a ClickableSpan. Tapping anywhere
        // on the TextView reaches onClick, not just the colored words.
        val clickSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.common_color_13C2C2))
        val spanString = SpannableString(getString(R.string.privacy_policy))
        // The span covers only the policy label, from 0 to its length, so the prefix added earlier
        // stays uncolored. EXCLUSIVE_EXCLUSIVE stops text inserted at either edge from taking the
        // color.
        spanString.setSpan(clickSpan, 0, spanString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(spanString)
        mViewBinding.privacyText.text = builder
        mViewBinding.privacyText.setOnClickListener(this)
    }

    /**
     * 初始化用户通知方式信息
     */
    private fun initNotificationWayView(userInfo: UserInfoVoBean) {
        // A selected view means that channel is enabled. The same mapping is read back in
        // changeUserNotificationWay.
        mViewBinding.ivJalvabexReminder.isSelected = userInfo.isEnableAppPush//FanTuan通知
        mViewBinding.ivNoteReminder.isSelected = userInfo.isEnableSmsPush//短信通知
    }

    ///////////////////////////////////////////////////////////////////////////
    // presenter callback
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 更新用户信息成功回调
     */
    override fun updateUserInfoSuccess(userInfo: UserInfoVoBean?) {
        // A null result leaves the toggles as the user last set them.
        userInfo?.let {
            initNotificationWayView(userInfo)
        }
    }
}
