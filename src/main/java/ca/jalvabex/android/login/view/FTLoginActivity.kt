/*
 * Runs the first login screen, where the user enters a country and phone number, asks for an SMS
 * code, switches to password login or picks a third-party provider. For SMS, the inputs go into a
 * SendAuthCodeRequest, the presenter sends it, and the presenter answers through getSmsCodeSuccess
 * or showInviteCodeErrorDialog. For third-party login, a provider click passes the privacy check,
 * then requestThirdLogin stores a provider in thirdLogin, and ThirdLoginCallback turns its token
 * into a LoginRequest for presenter.doLogin. The presenter then calls back one of the view
 * methods, such as loginSuccess, showBindPhoneView, showAccountListView or startIdVerification.
 * Closing and teardown go through FTLoginUnifyManager, which is told of cancel and reset on
 * destroy.
 */
package ca.jalvabex.android.login.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ca.jalvabex.android.login.BaseLoginActivity
import ca.jalvabex.android.login.constant.FTLoginConstant
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.contact.FTLoginContact
import ca.jalvabex.android.login.databinding.FtLoginActivityLayoutBinding
import ca.jalvabex.android.login.dialog.InviteCodeDialogClickListener
import ca.jalvabex.android.login.dialog.InviteCodeErrorDialog
import ca.jalvabex.android.login.dialog.LoginPrivacyDialog
import ca.jalvabex.android.login.dialog.LoginPrivacyDialogClickListener
import ca.jalvabex.android.login.presenter.FTLoginPresenter
import ca.jalvabex.android.login.request.LoginRequest
import ca.jalvabex.android.login.third.FTThirdLoginFactory
import ca.jalvabex.android.login.track.FTLoginAdjustEventUtil
import ca.jalvabex.android.login.track.FTLoginGioEventUtil
import ca.jalvabex.android.login.track.FTLoginSentryEventUtils
import ca.jalvabex.android.login.track.LoginGioEventTracker
import ca.jalvabex.android.login.view.cardView.FTLoginCountryAndPhoneData
import ca.jalvabex.android.login.view.cardView.FTLoginCountryAndPhoneInputView
import ca.jalvabex.android.login.view.cardView.FTLoginThirdWays
import ca.jalvabex.android.login.view.cardView.LoginTitleData
import ca.jalvabex.android.login.view.sms.FTLoginSmsCodeLoginActivity
import ca.jalvabex.android.thirdlogin.constants.FtLoginType
import ca.jalvabex.android.thirdlogin.intel.FtThirdLogin
import ca.jalvabex.android.thirdlogin.intel.FtThirdLoginObserver
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.area.model.CountryCodeBean
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.entity.LoginType
import ca.jalvabex.common.entity.UserCenterInfo
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.manager.PrimaryClipChangedManager
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.datastore.user.LastUserLoginCache
import com.ca.jalvabex.model.user.SendAuthCodeRequest
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean
import com.jalvabex.utils.phone.PhoneNumberChecker
import jalvabex.common.android.prompt.toast.FTToast
import kotlinx.coroutines.launch

/**
 * View side of FTLoginContact; its presenter comes from createFactory and is reached through
 * supportPresenter.
 */
class FTLoginActivity : BaseLoginActivity<FtLoginActivityLayoutBinding, FTLoginPresenter>(),
    FTLoginContact.View {

    companion object {

        /**
         * Opens the login screen; the slide-up animation is applied only when the context is an
         * Activity, since overridePendingTransition exists only there, so other contexts get the
         * default transition.
         */
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, FTLoginActivity::class.java))
            if (context is Activity) {
                context.overridePendingTransition(
                    R.anim.ft_login_activity_show_from_bottom,
                    R.anim.ft_login_activity_no_anima
                )
            }
        }
    }

    /**
     * Holds the provider picked by the latest third-party click; it is null until then and is
     * replaced on each click, and onActivityResult forwards unmatched request codes to it.
     */
    private var thirdLogin: FtThirdLogin? = null
    private val ftThirdLoginFactory = FTThirdLoginFactory()

    override fun createFactory(): IPresenter.Factory<FTLoginPresenter> {
        return IPresenter.Factory { FTLoginPresenter() }
    }

    override fun getLayoutId(): Int {
        return R.layout.ft_login_activity_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        FTLoginSentryEventUtils.addBreadCrumbs("login_first_page")
        FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.commonGioEvent("SignUpV2LoginPageView"))
        NotchTools.getFullScreenTools().setStatusBar(this, findViewById(android.R.id.content), true)
        viewBinding.ftLoginTitle.run {
            // The close icon takes the same route as the back key, through finishLoginActivity.
            setOnTitleViewClickListener {
                finishLoginActivity()
            }

            updateViewWithData(
                LoginTitleData(
                    resources.getString(R.string.ft_login_main_title_text),
                    R.mipmap.icon_login_close
                )
            )
        }

        viewBinding.ftCountryMobile.setOnCountryViewClickListener(object :
            FTLoginCountryAndPhoneInputView.OnCountryViewClickListener {
            override fun onViewClick() {
                // The chosen country comes back through onActivityResult under
                // COUNTRY_CODE_REQUEST_CODE.
                SelectCountryActivity.startCountryCodeActivity(this@FTLoginActivity, FTLoginConstant.COUNTRY_CODE_REQUEST_CODE)
            }

            override fun onPhoneTextChanged() {
                // Each edit of the phone number re-checks whether the get-code button may be
                // enabled.
                changeLoginBtnStatus()
            }
        })
        viewBinding.ftNormalInput.run {
            // Caps the invite code input at 20 characters.
            setEditMaxLength(20)
        }

        // Reveals the invite code input and hides the entrance itself, so it can act only once;
        // the visibility check makes a repeat a no-op.
        viewBinding.tvInviteCodeEntrance.onNoDoubleClickListener {
            if (viewBinding.ftNormalInput.visibility != View.VISIBLE) {
                viewBinding.ftNormalInput.visibility = View.VISIBLE
                viewBinding.tvInviteCodeEntrance.visibility = View.GONE
            }
        }
        viewBinding.run {
            initPrivacy()
            loginThirdWays.setThirdViewLoginClickCallback(ThirdLoginViewCallback())

            tvGetVerificationCode.onNoDoubleClickListener {
                Utils.hideKeyboard(this@FTLoginActivity)
                displayLoginPrivacyDialog {
                    requestSmsCode(false)
                }
            }


            // Hands the current country and number to the password screen; the request code lets
            // the number used there come back in onActivityResult.
            tvToMobileLogin.onNoDoubleClickListener {
                FTLoginPasswordActivity.startActivity(
                    this@FTLoginActivity,
                    ftCountryMobile.countryName,
                    ftCountryMobile.countryNumNotPlus,
                    ftCountryMobile.getMobileNum(),
                    FTLoginConstant.ACTIVITY_PWD_LOGIN_REQUEST_CODE
                )
            }
            // The password-login entry is shown only when ApplicationMemory reports password login
            // as supported.
            tvToMobileLogin.visibility =
                if (ApplicationMemory.getInstance().isSupportPasswordLogin()) View.VISIBLE else View.GONE
            // Sets the initial button state from whatever the input holds when the views are first
            // wired.
            changeLoginBtnStatus()
        }
    }

    /**
     * With isIgnoreInviteCode false, the text of ftNormalInput is sent even if that input was
     * never revealed; true sends a null invite code and is used only for the retry from the invite
     * code error dialog.
     */
    private fun requestSmsCode(isIgnoreInviteCode: Boolean) {
        val sendAuthCodeRequest = SendAuthCodeRequest.Builder()
            .setMobile(viewBinding.ftCountryMobile.getMobileNum())
            .setMobileCountryCode(viewBinding.ftCountryMobile.countryNum)
            .setMobileCountryName(viewBinding.ftCountryMobile.countryName)
            .setSource("login")
            .setInviteCode(if (isIgnoreInviteCode) null else viewBinding.ftNormalInput.getInputContent())
            .build()
        // The answer arrives asynchronously through getSmsCodeSuccess or
        // showInviteCodeErrorDialog; the tracking calls below run right after dispatch, whatever
        // the outcome.
        supportPresenter.getSmsCode(sendAuthCodeRequest)
        FTLoginSentryEventUtils.addBreadCrumbs("login_first_sms_code_click")
        FTLoginGioEventUtil.initGrowingIo(LoginGioEventTracker.commonGioEvent("SignUpGetcodeClick"))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Runs in lifecycleScope, so the prefill is dropped if the screen is destroyed first.
        lifecycleScope.launch {
            val lastUserLoginInfo = LastUserLoginCache.getLastUserLoginInfo()?.takeIf { it.isValid() }
            // A valid cached last login fills country and phone; otherwise the presenter's default
            // country is shown with no phone, and a null default leaves the input untouched.
            if (lastUserLoginInfo != null) {
                //展示最新的
                viewBinding.ftCountryMobile.updateViewWithData(
                    FTLoginCountryAndPhoneData(
                        countryCode = lastUserLoginInfo.mobileCountryName,
                        countryNum = lastUserLoginInfo.mobileCountryCode,
                        phoneNum = lastUserLoginInfo.mobile,
                    )
                )
            } else {
                // 展示默认的
                val countryCodeBean = supportPresenter.loadCountryCode() ?: return@launch
                countryCodeBean.run {
                    viewBinding.ftCountryMobile.updateViewWithData(
                        FTLoginCountryAndPhoneData(
                            countryCode = country_name,
                            countryNum = country_code,
                            phoneNum = null
                        )
                    )
                }
            }
        }
    }

    /**
     * 显示隐私弹框
     */
    private fun displayLoginPrivacyDialog(onContinue: () -> Unit) {
        // The dialog is skipped when the privacy row is hidden or already selected; otherwise only
        // the dialog's bottom button selects the row and continues, so the pending action is
        // dropped if the dialog closes another way.
        if (viewBinding.loginPrivacy.visibility == View.GONE || viewBinding.loginPrivacy.isSelected) {
            onContinue()
            return
        }

        LoginPrivacyDialog(this).apply {
            setLoginPrivacyDialogClickListener(object : LoginPrivacyDialogClickListener {
                override fun onBottomButtonClick() {
                    viewBinding.loginPrivacy.setSelected()
                    onContinue()
                }
            })
            showDialog()
        }
    }

    override fun createViewBinding(): FtLoginActivityLayoutBinding {
        return FtLoginActivityLayoutBinding.inflate(LayoutInflater.from(this))
    }

    private fun changeLoginBtnStatus() {
        // Validity depends on both the number and the country name, so changing the country alone
        // can change the button state.
        viewBinding.tvGetVerificationCode.isEnabled = PhoneNumberChecker.isValidMobile(
            viewBinding.ftCountryMobile.getMobileNum(),
            viewBinding.ftCountryMobile.countryName
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, so cancelled results, including those of third-party
        // providers, are not forwarded to thirdLogin.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FTLoginConstant.COUNTRY_CODE_REQUEST_CODE, FTLoginConstant.COUNTRY_CODE_REQUEST_CODE_SPECIAL -> {
                    // API 33 added the typed getParcelableExtra; older versions use the untyped
                    // form.
                    if (Build.VERSION.SDK_INT >= 33) {
                        data?.getParcelableExtra(
                            "INTENT_COUNTRY_DATA",
                            CountryCodeBean::class.java
                        )
                    } else {
                        data?.getParcelableExtra<CountryCodeBean>("INTENT_COUNTRY_DATA")
                    }?.let {
                        // The country is updated only when both name and code are non-empty.
                        if (!TextUtils.isEmpty(it.country_name) && !TextUtils.isEmpty(it.country_code)) {
                            viewBinding.ftCountryMobile.updateCountryInfo(
                                it.country_name, it.country_code
                            )
                        }
                    }
                }

                FTLoginConstant.ACTIVITY_PWD_LOGIN_REQUEST_CODE -> {
                    // The password screen's result replaces country and phone only when both
                    // country name and number are present and non-empty; the phone number itself
                    // may be null.
                    data?.getStringExtra("INTENT_COUNTRY_NAME")?.let { countryName ->
                        data.getStringExtra("INTENT_COUNTRY_NUM")?.let { countryNum ->
                            if (countryNum.isNotEmpty() && countryName.isNotEmpty()) {
                                val phoneNumber = data.getStringExtra("INTENT_PHONE_NUM")
                                viewBinding.ftCountryMobile.updateViewWithData(
                                    FTLoginCountryAndPhoneData(
                                        countryCode = countryName,
                                        countryNum = countryNum,
                                        phoneNum = phoneNumber
                                    )
                                )
                            }
                        }
                    }
                }

                else -> {
                    // Any other request code belongs to the active third-party provider and is
                    // passed on when one has been chosen.
                    thirdLogin?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }


    /**
     * build login request
     */
    private fun assembleLoginRequest(token: String, loginType: FtLoginType): LoginRequest {
        // Maps the provider code to the backend method name; for example a type whose code equals
        // LoginType.GOOGLE.code gives "GOOGLE", and an unmatched code gives an empty string.
        val loginMethod = when (loginType.code) {
            LoginType.ALI.code -> "ALIPAY"
            LoginType.GOOGLE.code -> "GOOGLE"
            LoginType.WE_CHAT.code -> "WECHAT"
            LoginType.FACEBOOK.code -> "FACEBOOK"
            else -> ""
        }
        return LoginRequest.Builder().setCode(token)
            .setLoginMethod(loginMethod)
            .setWechatId(ApplicationMemory.getInstance().getWechatId())
            .setCountry(ApplicationMemory.getInstance().getNation())
            .build()
    }

    /**
     * 请求第三方登录
     */
    private fun requestThirdLogin(loginWay: FtLoginType) {
        // If the factory returns no provider for this type, nothing is tracked and no login
        // starts.
        thirdLogin = ftThirdLoginFactory.getThirdLogin(loginWay)
        thirdLogin?.run {
            FTLoginSentryEventUtils.addBreadCrumbs("third_login_click",
                mutableMapOf<String, Any>().also {
                    it["loginWay"] = loginWay.loginType
                }
            )
            FTLoginGioEventUtil.initGrowingIo(
                LoginGioEventTracker.thirdLoginCLick(loginWay.eventCode.toString())
            )

            FTLoginAdjustEventUtil.sendThirdLoginEvent(loginWay.eventCode.toString())
            // The outcome arrives in a new ThirdLoginCallback, which builds the backend login
            // request on success.
            login(this@FTLoginActivity, null, ThirdLoginCallback())
        }
    }

    /**
     * Resets the shared login process however the screen was closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        FTLoginUnifyManager.getInstance().resetLoginProcess()
    }

    override val pageLifecycleOwner: LifecycleOwner
        get() = this

    /**
     *
     * 展示手机号绑定页面
     */
    override fun showBindPhoneView(userCenterInfo: UserCenterInfo) {
         FTLoginBindPhoneActivity.startActivity(this, userCenterInfo)
    }

    /**
     * 展示多账户列表页面
     */
    override fun showAccountListView(userCenterInfo: UserCenterInfo) {
         FTLoginMergeAccountActivityV2.startActivity(this, userCenterInfo)
    }

    /**
     * 开始证件验证
     */
    override fun startIdVerification(userCenterInfo: UserCenterInfo) {
        // Without userInfoVo no verification screen is opened and the flow stops here.
        userCenterInfo.userInfoVo?.let {
            FTLoginIdVerificationActivity.startActivity(this, it.loginCountryCode, it.loginCountryName, it.loginMobile, userCenterInfo)
        }
    }

    override fun loginSuccess(userCenterInfo: UserCenterInfo) {
        // Success is handed to the unify manager together with this activity.
        FTLoginUnifyManager.getInstance().notifyLoginSuccess(userCenterInfo, this@FTLoginActivity)
    }

    override fun getSmsCodeSuccess(
        sendAuthCodeRequest: SendAuthCodeRequest,
        resultBean: SendVerifyCodeResultBean?
    ) {
        //清空剪贴板的内容
        PrimaryClipChangedManager.instance.clearClipContent()
        // Clipboard content is cleared before the SMS code screen opens; the request fields and
        // the server's send kinds and countdown go along, each resultBean value being null when
        // resultBean is null.
        FTLoginSmsCodeLoginActivity.startActivity(
            this,
            sendAuthCodeRequest.mobileCountryCode,
            sendAuthCodeRequest.mobileCountryName,
            sendAuthCodeRequest.mobile,
            sendAuthCodeRequest.source,
            sendAuthCodeRequest.inviteCode,
            resultBean?.sendKind,
            resultBean?.allKind,
            resultBean?.countDown
        )
    }

    override fun loginFailed(eventCode: String) {
        // The toast uses the application context, and the Sentry event fills the failure
        // description with a fixed label, "thirdLogin" and the event code.
        FTToast.showToast(
            BaseApplication.getApplication(), getString(R.string.ft_login_common_login_error)
        )
        val eventName = "do_login_failed"
        val thirdLogin = "thirdLogin"
        FTLoginSentryEventUtils.sendSentryEvent(
            eventName,
            resources.getString(R.string.ft_login_filed_desc).format("登录失败", thirdLogin, eventCode),
            arrayListOf(eventCode, thirdLogin)
        )

    }

    override fun showInviteCodeErrorDialog(msg: String) {
        // An empty message shows no dialog, so the SMS flow simply stops.
        if (TextUtils.isEmpty(msg)) {
            return
        }
        InviteCodeErrorDialog(this).run {
            desc = msg
            setInviteCodeDialogClickListener(object : InviteCodeDialogClickListener {
                override fun onBottomButtonClick() {
                    // Retries the code request without the invite code that was rejected.
                    requestSmsCode(true)
                }
            })
            showDialog()
        }
    }

    /**
     * 侦听返回操作
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed and routed to the manager's cancel; this method never calls finish
        // itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishLoginActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 结束页面
     */
    private fun finishLoginActivity() {
        // Only notifies the manager of the cancel; this method does not close the screen itself.
        FTLoginUnifyManager.getInstance().notifyLoginCancel()
    }

    override fun finish() {
        super.finish()
        // 退出切换效果：向底部隐藏
        overridePendingTransition(R.anim.ft_login_activity_no_anima, R.anim.ft_login_activity_hide_to_bottom)
    }

    /**
     * 第三方登录回调
     */
    inner class ThirdLoginCallback : FtThirdLoginObserver {
        /**
         * Exchanges the provider token for an app login through the presenter, whose answer
         * arrives in the view callbacks.
         */
        override fun onThirdLoginSuccess(thirdToken: String, loginType: FtLoginType) {
            val loginRequest = assembleLoginRequest(thirdToken, loginType)
            supportPresenter.doLogin(loginRequest)
        }

        /**
         * A cancel by the user shows nothing and records no event.
         */
        override fun onThirdLoginCancel(errorMsg: String, loginType: FtLoginType) {

        }

        override fun onThirdLoginFailed(errorMsg: String, loginType: FtLoginType) {
            // Shows a generic error toast and sends a Sentry event tagged with the provider error
            // and the login type.
            FTToast.showToast(
                this@FTLoginActivity, resources.getString(R.string.ft_login_common_login_error)
            )
            val eventName = "third_login_failed"
            FTLoginSentryEventUtils.sendSentryEvent(
                eventName,
                resources.getString(R.string.ft_login_filed_desc).format(
                    "第三方登录失败",
                    loginType.loginType,
                    errorMsg
                ),
                arrayListOf(errorMsg, loginType.loginType)
            )
        }
    }

    inner class ThirdLoginViewCallback : FTLoginThirdWays.OnThirdLoginViewClickListener {
        /**
         * Every provider click passes the same privacy check as the SMS button before any login
         * starts.
         */
        override fun onThirdLoginClick(loginWay: FtLoginType) {
            displayLoginPrivacyDialog {
                requestThirdLogin(loginWay)
            }
        }
    }

    private fun initPrivacy() {
    }

}
