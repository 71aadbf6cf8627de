/*
 * Screen that starts a password reset by phone: the user picks a country, enters a mobile number
 * and asks for an SMS code. Country data comes from intent extras or from the presenter's default,
 * and SelectCountryActivity's result can replace it. The send button is enabled only while the
 * number is valid for the chosen country. Pressing it may first require agreeing in a privacy
 * dialog; it then calls the presenter, whose success callback opens FTLoginSmsForgetPwdActivity.
 * Leaving through the title back button or the back key returns the current country and phone to
 * the caller.
 */
package ca.jalvabex.android.login.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.login.BaseLoginActivity
import ca.jalvabex.android.login.constant.FTLoginConstant
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.contact.FTLoginForgetPwdContact
import ca.jalvabex.android.login.databinding.FtLoginForgetPwdActivityLayoutBinding
import ca.jalvabex.android.login.dialog.LoginPrivacyDialog
import ca.jalvabex.android.login.dialog.LoginPrivacyDialogClickListener
import ca.jalvabex.android.login.presenter.FTLoginForgetPwdPresenter
import ca.jalvabex.android.login.track.FTLoginGioEventUtil
import ca.jalvabex.android.login.track.FTLoginSentryEventUtils
import ca.jalvabex.android.login.track.LoginGioEventTracker
import ca.jalvabex.android.login.view.cardView.FTLoginCountryAndPhoneData
import ca.jalvabex.android.login.view.cardView.FTLoginCountryAndPhoneInputView
import ca.jalvabex.android.login.view.cardView.LoginTitleData
import ca.jalvabex.android.login.view.sms.FTLoginSmsForgetPwdActivity
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.area.model.CountryCodeBean
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.model.user.SendAuthCodeRequest
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean
import com.jalvabex.utils.phone.PhoneNumberChecker

class FTLoginForgetPwdActivity :
    BaseLoginActivity<FtLoginForgetPwdActivityLayoutBinding, FTLoginForgetPwdPresenter>(),
    FTLoginForgetPwdContact.View {

    /**
     * Created on first need and then reused, so the same dialog and listener serve every later
     * tap.
     */
    private var privacyDialog: LoginPrivacyDialog? =null
    override fun createFactory(): IPresenter.Factory<FTLoginForgetPwdPresenter> {
        return IPresenter.Factory { FTLoginForgetPwdPresenter() }
    }

    override fun getLayoutId() = R.layout.ft_login_forget_pwd_activity_layout

    override fun initView(savedInstanceState: Bundle?) {
        FTLoginSentryEventUtils.addBreadCrumbs("login_forget_pwd_page")
        FTLoginGioEventUtil.initGrowingIo(
            LoginGioEventTracker.commonGioEvent(
                "SignUpV2PasswordResetView"
            )
        )
        NotchTools.getFullScreenTools().setStatusBar(this, findViewById(android.R.id.content), true)
        // Each phone text change re-checks validity, so the send button follows what the user
        // types.
        viewBinding.ftCountryMobile.setOnCountryViewClickListener(object : FTLoginCountryAndPhoneInputView.OnCountryViewClickListener {
            override fun onViewClick() {
                SelectCountryActivity.startCountryCodeActivity(
                    this@FTLoginForgetPwdActivity,
                    FTLoginConstant.COUNTRY_CODE_REQUEST_CODE
                )
            }

            override fun onPhoneTextChanged() {
                changeLoginBtnStatus()
            }
        })

        viewBinding.tvGetSmsCode.setOnClickListener {
            Utils.hideKeyboard(this)
            // The privacy dialog is needed only when the agreement control is shown and not yet
            // selected; in every other case the code is requested at once.
            viewBinding.loginPrivacy.takeIf {
                it.visibility == View.VISIBLE
                        && !viewBinding.loginPrivacy.isSelected
            }?.let {
                if (null == privacyDialog) {
                    privacyDialog = LoginPrivacyDialog(this).apply {
                        setLoginPrivacyDialogClickListener(object : LoginPrivacyDialogClickListener {
                            // Confirming in the dialog marks the agreement as selected before
                            // sending, so the next tap skips the dialog.
                            override fun onBottomButtonClick() {
                                viewBinding.loginPrivacy.setSelected()
                                requestSmsCode()
                            }
                        })
                    }
                }
                privacyDialog?.showDialog()
                // Leaves the click handler so that no code is requested until the user confirms in
                // the dialog.
                return@setOnClickListener
            }
            requestSmsCode()
        }
        // Sets the starting button state, so a prefilled number that is already valid enables
        // sending right away.
        changeLoginBtnStatus()
    }

    private fun requestSmsCode() {
        // The source tag "forget_password" is also passed on to the SMS screen in
        // getSmsCodeSuccess.
        val smsCodeRequest = SendAuthCodeRequest.Builder()
            .setMobile(viewBinding.ftCountryMobile.getMobileNum())
            .setMobileCountryCode(viewBinding.ftCountryMobile.countryNum)
            .setMobileCountryName(viewBinding.ftCountryMobile.countryName)
            .setSource("forget_password").build()
        supportPresenter.getSmsCode(smsCodeRequest)
        FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.commonGioEvent("SignUpGetcodeClick"))
        val breadCrumbData = mutableMapOf<String, Any>()
        // The breadcrumb records the number as typed at the time of the click.
        breadCrumbData["phone"] = viewBinding.ftCountryMobile.getMobileNum()
        FTLoginSentryEventUtils.addBreadCrumbs("login_forget_pwd_sms_code_click", breadCrumbData)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.ftLoginTitle.setOnTitleViewClickListener { finishActivity() }
        viewBinding.ftLoginTitle.updateViewWithData(LoginTitleData(
            resources.getString(R.string.ft_login_forget_pwd_title), R.mipmap.icon_login_back)
        )
        //默认数据在Presenter中
        val countryName = intent?.getStringExtra("INTENT_COUNTRY_NAME")
        val countryNum = intent?.getStringExtra("INTENT_COUNTRY_NUM")
        val phoneNum = intent?.getStringExtra("INTENT_PHONE_NUM")
        // Extras are used only when both country name and number are non-empty; the phone number
        // may be null. Otherwise the presenter supplies a default through updateCountryCode.
        if(!TextUtils.isEmpty(countryName) && !TextUtils.isEmpty(countryNum)) {
            viewBinding.ftCountryMobile.updateViewWithData(
                FTLoginCountryAndPhoneData(countryName!!, countryNum!!, phoneNum)
            )
        } else {
            supportPresenter.loadDefaultCountryCode(this)
        }
    }

    override val pageLifecycleOwner: LifecycleOwner get() = this


    /**
     * Forwards the presenter's default country to the input view.
     */
    override fun updateCountryCode(countryNum: String, countryCode: String) {
        viewBinding.ftCountryMobile.updateCountryInfo(countryCode, countryNum)
    }

    override fun getSmsCodeSuccess(resultBean: SendVerifyCodeResultBean?) {
        // A null result or a missing countDown becomes 0, which is passed on to the SMS screen.
        val countDown = resultBean?.countDown ?: 0L
        FTLoginSmsForgetPwdActivity.startActivity(
            this,
            viewBinding.ftCountryMobile.countryNum,
            viewBinding.ftCountryMobile.countryName,
            viewBinding.ftCountryMobile.getMobileNum(),
            "forget_password",
            resultBean?.sendKind, resultBean?.allKind, countDown
        )
    }


    /**
     * For example, a number too short for the selected country keeps the button disabled until
     * PhoneNumberChecker accepts it.
     */
    private fun changeLoginBtnStatus() {
        val currentMobile = viewBinding.ftCountryMobile.getMobileNum()
        val isMobileValid = PhoneNumberChecker.isValidMobile(
            currentMobile,
            viewBinding.ftCountryMobile.countryName
        )
        viewBinding.tvGetSmsCode.isEnabled = isMobileValid
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both country request codes are accepted, but only with RESULT_OK and a non-null intent.
        if (RESULT_OK == resultCode && (FTLoginConstant.COUNTRY_CODE_REQUEST_CODE == requestCode
                    || FTLoginConstant.COUNTRY_CODE_REQUEST_CODE_SPECIAL == requestCode) && null != data) {
            // From API 33 (TIRAMISU) the typed getParcelableExtra overload is used; older versions
            // use the untyped one.
            val countryCodeBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra<CountryCodeBean>(
                    "INTENT_COUNTRY_DATA",
                    CountryCodeBean::class.java
                )
            } else {
                data.getParcelableExtra<CountryCodeBean>(
                    "INTENT_COUNTRY_DATA"
                )
            }
            countryCodeBean?.let {
                // A result with an empty country name or code is ignored, and the current
                // selection stays.
                if(!TextUtils.isEmpty(it.country_name) && !TextUtils.isEmpty(it.country_code)) {
                    viewBinding.ftCountryMobile.updateCountryInfo(it.country_name, it.country_code)
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key goes through finishActivity so the caller still gets the country and phone;
        // returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Uses the same extra keys that startActivity writes, so the caller can put these values back
     * into its own form. The result is always RESULT_OK, and the country number is sent without
     * its plus sign.
     */
    private fun finishActivity() {
        val intent = Intent()
        intent.putExtra("INTENT_COUNTRY_NAME", viewBinding.ftCountryMobile.countryName)
        intent.putExtra("INTENT_COUNTRY_NUM", viewBinding.ftCountryMobile.countryNumNotPlus)
        intent.putExtra("INTENT_PHONE_NUM", viewBinding.ftCountryMobile.getMobileNum())
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun createViewBinding(): FtLoginForgetPwdActivityLayoutBinding {
        return FtLoginForgetPwdActivityLayoutBinding.inflate(LayoutInflater.from(this))
    }

    companion object {
        /**
         * Opens this screen for a result with the caller's request code; null values are stored in
         * the extras as they are, and initData then falls back to the default country.
         */
        @JvmStatic
        fun startActivity(activity: Activity, countryName: String?, countryNum: String?, phoneNum: String?, requestCode: Int) {
            val intent = Intent()
            intent.putExtra("INTENT_COUNTRY_NAME", countryName)
            intent.putExtra("INTENT_COUNTRY_NUM", countryNum)
            intent.putExtra("INTENT_PHONE_NUM", phoneNum)
            intent.setClass(activity, FTLoginForgetPwdActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
