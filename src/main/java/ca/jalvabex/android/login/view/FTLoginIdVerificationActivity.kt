/*
 * Shows an identity-check screen that sends an SMS code before login can go on. The static
 * startActivity packs the country code, country name, phone number and a UserCenterInfo into the
 * intent, and the private getters read them back on each access. Tapping the SMS button builds a
 * SendAuthCodeRequest with source "check_device" and hands it to the presenter. getSmsCodeSuccess
 * then opens the SMS code screen with the same values. The help link opens either a UDesk screen
 * through a service provider or the help-center URL in a hybrid web page, with the phone number
 * and idToken passed as JSON.
 */
package ca.jalvabex.android.login.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.login.BaseLoginActivity
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.contact.FTLoginIdVerificationContact
import ca.jalvabex.android.login.databinding.FtLoginIdVerificationActivityLayoutBinding
import ca.jalvabex.android.login.presenter.FTLoginIdVerificationPresenter
import ca.jalvabex.android.login.track.FTLoginSentryEventUtils
import ca.jalvabex.android.login.utils.InputValidator
import ca.jalvabex.android.login.view.cardView.LoginTitleData
import ca.jalvabex.android.login.view.sms.FTLoginSmsCodeLoginActivity
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.entity.UserCenterInfo

import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.user.SendAuthCodeRequest
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean
import com.ca.jalvabex.spi.ServiceRegistry

class FTLoginIdVerificationActivity : BaseLoginActivity<FtLoginIdVerificationActivityLayoutBinding,
        FTLoginIdVerificationPresenter>(), FTLoginIdVerificationContact.View {


    override fun createFactory(): IPresenter.Factory<FTLoginIdVerificationPresenter> =
        IPresenter.Factory { FTLoginIdVerificationPresenter() }

    override fun getLayoutId(): Int = R.layout.ft_login_id_verification_activity_layout

    /**
     * Records a breadcrumb that carries the phone number and a page-view analytics event, then
     * applies the status-bar setting to the root content view.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val map = HashMap<String,Any?>()
        map["phone"] = phoneNum
        FTLoginSentryEventUtils.addBreadCrumbs("login_verification_page",map)
        AnalyticsManager.getGrowingIOServer().event("VerificationPageView", null)
        NotchTools.getFullScreenTools()
            .setStatusBar(
                this,
                findViewById(android.R.id.content),
                true
            )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The title's back icon closes only this screen and does not return a result.
        viewBinding.ftLoginTitle.setOnTitleViewClickListener {
            finish()
        }
        viewBinding.ftLoginTitle.updateViewWithData(
            LoginTitleData(
                getString(R.string.ft_login_id_verification_title),
                R.mipmap.icon_login_back
            )
        )

        // The label joins the dialing number with the phone number as InputValidator formats it
        // for the country name taken from the intent.
        viewBinding.tvPhoneNum.text = resources.getString(
            R.string.ft_login_id_verification_phone_num, countryNum,
            InputValidator.validateAndFormatPhoneViaCountryCode(phoneNum, countryName)
        )
        viewBinding.tvGetSmsCode.setOnClickListener {
            // Every tap builds and sends a new request; "check_device" is also passed on to the
            // SMS screen so both screens use the same source.
            val request = SendAuthCodeRequest.Builder().setMobile(phoneNum)
                .setMobileCountryCode(countryNum)
                .setMobileCountryName(countryName)
                .setSource("check_device")
                .build()
            supportPresenter.getSmsCode(request)
            FTLoginSentryEventUtils.addBreadCrumbs("login_verification_sms_code_click")
        }
        viewBinding.tvHelp.setOnClickListener {
            FTLoginSentryEventUtils.addBreadCrumbs("login_verification_faq_click")
            AnalyticsManager.getGrowingIOServer().event("VerificationPageFaqClick", null)
            // The ApplicationMemory switch picks between UDesk support and the web help center.
            if (ApplicationMemory.getInstance().getUDeskSwitchFeature()) {
                // If no FeatureMainProvider is registered, firstOrNull yields null and the tap
                // does nothing further.
                ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                    .firstOrNull()?.startUDeskActivity(this,"IDENTITY_VERIFY")
            } else {
                val helpCenter: String? = ApplicationMemory.getInstance().getHelpCenterUrl()
                // With a null or empty help URL nothing opens. Otherwise the scene is appended, so
                // a URL already holding ?a=1 becomes ?a=1&scene=USER_LOGIN.
                if (!TextUtils.isEmpty(helpCenter)) {
                    val urlBuilder =
                        Uri.parse(helpCenter).buildUpon()
                            .appendQueryParameter("scene", "USER_LOGIN")
                    // extra 信息处理
                    val extras: Bundle = Bundle()
                    // getWebParam rebuilds the JSON on each call, so it is built once for the
                    // check and again for the value.
                    if (!TextUtils.isEmpty(getWebParam())) {
                        extras.putString("extra", getWebParam())
                    }
                    JustRouter.getInstance()
                        .path("app/skip/hybrid_web")
                        .withString("url", urlBuilder.toString())
                        .withBundle(extras).navigation(this)
                }
            }
        }
    }

    override val pageLifecycleOwner: LifecycleOwner
        get() = this

    override fun getSmsCodeSuccess(result: SendVerifyCodeResultBean?) {
        // countDown falls back to 0 when the result or its countDown is null; sendKind and allKind
        // are passed on even if null.
        val countDown = result?.countDown ?: 0L
        FTLoginSmsCodeLoginActivity.startActivity(
            this, countryNum, countryName, phoneNum,
            "check_device", result?.sendKind, result?.allKind, countDown
        )
    }

    /**
     * Each getter re-reads the intent on every access. A missing extra gives null, and the empty
     * string appears only when the intent itself is null.
     */
    private val countryName: String?
        get() {
            return if (intent != null) {
                intent.getStringExtra("INTENT_COUNTRY_NAME")
            } else ""
        }
    private val countryNum: String?
        get() {
            return if (intent != null) {
                intent.getStringExtra("INTENT_COUNTRY_NUM")
            } else ""
        }
    private val phoneNum: String?
        get() {
            return if (intent != null) {
                intent.getStringExtra("INTENT_PHONE_NUM")
            } else ""
        }
    /**
     * Gives an empty string when no UserCenterInfo extra is present; otherwise it gives that
     * object's idToken, which may itself be null.
     */
    private val idToken: String?
        get() {
            return if (intent != null) {
                val info = userCenterInfo ?: return ""
                info.idToken
            } else ""
        }

    private val userCenterInfo: UserCenterInfo?
        get() = if (intent != null) {
            // From API 33 the class-typed getParcelableExtra overload is used; older versions use
            // the untyped form.
            if (Build.VERSION.SDK_INT >= 33) {
                intent?.getParcelableExtra(
                    "INTENT_USER_CENTER_DATA",
                    UserCenterInfo::class.java
                )
            } else {
                intent?.getParcelableExtra("INTENT_USER_CENTER_DATA")
            }
        } else null


    /**
     * Serializes a map keyed phoneNum and idToken with JsonParseUtils; null values stay in the map
     * as entries.
     */
    private fun getWebParam(): String {
        val extra: MutableMap<String, Any?> = HashMap()
        extra[WEB_PARAM_PHONE_NUM] = phoneNum
        extra[WEB_PARAM_ID_TOKEN] = idToken
        return JsonParseUtils.parseMapToJson(extra)
    }

    /**
     * 页面启动方法
     */
    companion object {
        private const val WEB_PARAM_ID_TOKEN = "idToken"
        private const val WEB_PARAM_PHONE_NUM = "phoneNum"

        /**
         * The extra keys written here must match those read by the private getters above, or the
         * screen receives nulls.
         */
        @JvmStatic
        fun startActivity(
            activity: Activity?,
            countryNum: String?,
            countryName: String?,
            phoneNum: String?,
            userCenterInfo: UserCenterInfo?
        ) {
            // Returns without doing anything for a null or finishing activity, so no screen is
            // started from a closing one.
            if (activity == null || activity.isFinishing) {
                return
            }
            val intent = Intent()
            intent.putExtra("INTENT_USER_CENTER_DATA", userCenterInfo)
            intent.putExtra("INTENT_COUNTRY_NUM", countryNum)
            intent.putExtra("INTENT_COUNTRY_NAME", countryName)
            intent.putExtra("INTENT_PHONE_NUM", phoneNum)
            intent.setClass(activity, FTLoginIdVerificationActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Inflates the binding without a parent; the base activity is expected to use its root.
     */
    override fun createViewBinding(): FtLoginIdVerificationActivityLayoutBinding {
        return FtLoginIdVerificationActivityLayoutBinding.inflate(
            LayoutInflater.from(this)
        )
    }

}
