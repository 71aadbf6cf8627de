/*
 * Requests a verification code for changing the login password, always sending it to the contact
 * number already stored in UserInfoHolder. It reuses the UpdateUserMobileView callbacks with
 * UpdateUserPasswordPresenter: a tap on the get-code button goes to the presenter. On success a
 * toast is shown and the SMS code screen opens in the change_password case.
 */
package com.ca.jalvabex.customer.app.userinfo.view

import android.os.Bundle
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.userinfo.presenter.UpdateUserPasswordPresenter
import com.ca.jalvabex.customer.databinding.ActivityUserinfoUpdatePwdMobileLayoutBinding
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 修改登录密码
 */
class UpdateUserPasswordActivity :
    KTXSupportBaseActivity<ActivityUserinfoUpdatePwdMobileLayoutBinding, UpdateUserPasswordPresenter>(),
    UpdateUserMobileView {

    override fun createViewBinding(): ActivityUserinfoUpdatePwdMobileLayoutBinding {
        return ActivityUserinfoUpdatePwdMobileLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<UpdateUserPasswordPresenter> {
        return IPresenter.Factory<UpdateUserPasswordPresenter> {
            UpdateUserPasswordPresenter()
        }
    }

    /**
     * Back closes the screen without touching the keyboard; the right action is empty.
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.titleBarView.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finish()
            }

            override fun onRightClickCallback() {
            }
        })
        // Country code, name and number all come from UserInfoHolder; the input field's text is
        // not read here.
        viewBinding.tvGetCodeUserInfo.onClick {
            getSupportPresenter().requestSendVerifyCode(
                UserInfoHolder.getmInstance().userInfoContactMobileCountryCode,
                UserInfoHolder.getmInstance().userInfoContactMobileCountryName,
                UserInfoHolder.getmInstance().userInfoContactMobile
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The field is filled with the stored number, which is also the number that gets sent.
        viewBinding.etInputContent.setText(UserInfoHolder.getmInstance().userInfoContactMobile)
    }

    override fun onSendVerifyCodeSuccess(
        countryCode: String?,
        countryName: String?,
        mobile: String,
        result: SendVerifyCodeResultBean?
    ) {
        showToast(R.string.user_info_tips_pass_code_had_send)
        // Goes straight to the code screen, with no overridable hook in between.
        startVerifyCodeActivity(countryCode, countryName, mobile, result)
    }

    override fun startVerifyCodeActivity(
        countryCode: String?,
        countryName: String?,
        mobile: String,
        result: SendVerifyCodeResultBean?
    ) {
        // Same launch as the mobile screen but with change_password; the result fields are null
        // when no result arrived.
        UpdateUserSmsCodeActivity.startSmsCodeActivity(
            this@UpdateUserPasswordActivity,
            "change_password",
            mobile,
            countryCode,
            countryName,
            result?.sendKind,
            result?.allKind,
            result?.countDown
        )
    }

    /**
     * A failed send leaves the screen as it is.
     */
    override fun onSendVerifyCodeFail() {
    }
}
