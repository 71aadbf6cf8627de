/*
 * Lets the user enter a new mobile number and its country code, then request a verification code
 * to rebind it. The country code text and the country name are prefilled from UserInfoHolder and
 * replaced by the country picker's result; the name is kept as a view tag under
 * update_user_info_mobile_country_code_tag. The phone watcher reads that name to format input, and
 * the get-code button sends it with the number to UpdateUserMobilePresenter. The presenter answers
 * through the UpdateUserMobileView callbacks; on success a toast is shown and
 * onAfterSendVerifyCode, which subclasses may override, opens the SMS code screen.
 */
package com.ca.jalvabex.customer.app.userinfo.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import ca.jalvabex.android.login.utils.InputValidator
import ca.jalvabex.android.login.view.SelectCountryActivity
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.area.model.CountryCodeBean
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.hideSoftKeyboard
import ca.jalvabex.common.ktx.showSoftKeyboard
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.userinfo.presenter.UpdateUserMobilePresenter
import com.ca.jalvabex.customer.databinding.ActivityUserinfoUpdateMobileLayoutBinding
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor

/**
 * 更新绑定的手机号
 */
open class UpdateUserMobileActivity :
    KTXSupportBaseActivity<ActivityUserinfoUpdateMobileLayoutBinding, UpdateUserMobilePresenter>(),
    UpdateUserMobileView {

    override fun createViewBinding(): ActivityUserinfoUpdateMobileLayoutBinding {
        return ActivityUserinfoUpdateMobileLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<UpdateUserMobilePresenter> {
        return IPresenter.Factory<UpdateUserMobilePresenter> {
            UpdateUserMobilePresenter()
        }
    }

    /**
     * Back hides the keyboard before closing; the right toolbar action does nothing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.titleBarView.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finishActivityWithKeyboard()
            }

            override fun onRightClickCallback() {
            }
        })
        viewBinding.countryCodeTv.onClick {
            startSelectedCountryCode()
        }
        viewBinding.etInputContent.addTextChangedListener(phoneTextWater)
        // The keyboard is hidden first, then the displayed code, the country name from the tag and
        // the trimmed number go to the presenter; each string is null when the view holds no
        // String there.
        viewBinding.tvGetCodeUserInfo.onClick {
            hideSoftKeyboard(viewBinding.etInputContent)

            getSupportPresenter().requestSendVerifyCode(
                viewBinding.countryCodeTv.text as? String,
                viewBinding.countryCodeTv
                    .getTag(R.id.update_user_info_mobile_country_code_tag) as? String,
                viewBinding.etInputContent.text.toString().trim()
            )
        }

        showSoftKeyboard(viewBinding.etInputContent)
    }

    /**
     * The code view gets the accent color and a trailing country icon, and the stored contact
     * number is loaded into the input field.
     */
    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.countryCodeTv.apply {
            this.text = UserInfoHolder.getmInstance().userInfoContactMobileCountryCode
            this.setTag(
                R.id.update_user_info_mobile_country_code_tag,
                UserInfoHolder.getmInstance().userInfoContactMobileCountryName
            )
            this.textColor = getCompatColor(R.color.common_color_13C2C2)
            this.setCompoundDrawablesWithIntrinsicBounds(
                null, null, getDrawable(R.drawable.icon_country_code), null
            )
        }
        viewBinding.etInputContent.setText(UserInfoHolder.getmInstance().userInfoContactMobile)
    }

    private fun finishActivityWithKeyboard() {
        hideSoftKeyboard(viewBinding.etInputContent)
        finish()
    }

    /**
     * Registered as a property initializer, so the launcher exists from construction. Only an OK
     * result carrying a CountryCodeBean under INTENT_COUNTRY_DATA changes anything; a cancel or a
     * missing bean keeps the current country and number.
     */
    private val selectCountryCodeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            if (Activity.RESULT_OK == resultCode) {
                val selectedCountryBean = data?.getParcelableExtra<CountryCodeBean>("INTENT_COUNTRY_DATA")
                if (null != selectedCountryBean) {
                    viewBinding.countryCodeTv.apply {
                        // The code is shown through the placeholder string and the name moves into
                        // the tag, so the watcher and the send button both see the new country.
                        this.text = resources.getString(
                            R.string.ft_login_common_country_code_placeholder,
                            selectedCountryBean.country_code
                        )
                        setTag(
                            R.id.update_user_info_mobile_country_code_tag,
                            selectedCountryBean.country_name
                        )
                    }
                    // The typed number was validated against the old country, so it is cleared;
                    // this setText also passes through the watcher.
                    viewBinding.etInputContent.setText("")
                }
            }
        }

    override fun startSelectedCountryCode() {
        hideSoftKeyboard(viewBinding.etInputContent)
        val intent = Intent(this, SelectCountryActivity::class.java)
        selectCountryCodeLauncher.launch(intent)
    }

    override fun onSendVerifyCodeSuccess(
        countryCode: String?,
        countryName: String?,
        mobile: String,
        result: SendVerifyCodeResultBean?
    ) {
        showToast(R.string.user_info_tips_pass_code_had_send)
        onAfterSendVerifyCode(countryCode, countryName, mobile, result)
    }

    /**
     * By default it only forwards to startVerifyCodeActivity.
     */
    open fun onAfterSendVerifyCode(
        countryCode: String?,
        countryName: String?,
        mobile: String,
        result: SendVerifyCodeResultBean?
    ) {
        startVerifyCodeActivity(countryCode, countryName, mobile, result)
    }

    override fun startVerifyCodeActivity(
        countryCode: String?,
        countryName: String?,
        mobile: String,
        result: SendVerifyCodeResultBean?
    ) {
        // Opens the SMS code screen for the change_bind_mobile case; send kind, all kinds and
        // countdown are null when the presenter gave no result.
        UpdateUserSmsCodeActivity.startSmsCodeActivity(
            this@UpdateUserMobileActivity,
            "change_bind_mobile",
            mobile,
            countryCode,
            countryName,
            result?.sendKind,
            result?.allKind,
            result?.countDown
        )
    }

    private val phoneTextWater = PhoneTextWater()

    /**
     * Reformats the number on each change: formatPhoneNumber runs first, then validation and
     * formatting for the country name in the tag, and the result replaces the text.
     */
    inner class PhoneTextWater : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewBinding.etInputContent.apply {
                // Detaching before setText keeps the replacement from re-entering onTextChanged
                // without end; the listener is reattached afterwards.
                removeTextChangedListener(this@PhoneTextWater)
                val formatText = InputValidator.formatPhoneNumber(s.toString())
                val validateFormatText = InputValidator.validateAndFormatPhoneViaCountryCode(
                    formatText, viewBinding.countryCodeTv.getTag(
                        R.id.update_user_info_mobile_country_code_tag
                    ) as? String
                )
                setText(validateFormatText)
                // A null result counts as empty, so the cursor then goes to position 0; otherwise
                // it goes to the end.
                setSelection((validateFormatText ?: "").length)
                addTextChangedListener(this@PhoneTextWater)
            }
        }

        override fun afterTextChanged(s: Editable?) {}

    }
}
