/*
 * Drives app startup behind a splash screen. Once tag loading ends, whether it succeeds or fails,
 * the activity fetches the remote config, applies a minimum-version check, fetches service
 * regions, optionally runs a locale check, then either loads the signed-in user or goes straight
 * to the logo animation that ends on the home or intro screen. Alongside that chain, deep links
 * from the intent data, Branch and AppsFlyer are posted to the repository, and when
 * repository.countTime is above 1 the activity jumps straight to home. Failed network steps
 * re-enter the chain through a retry dialog, and several callbacks return early once isFinishing
 * is true.
 */
package com.talmetec.talmetec.activity

import android.animation.Animator
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.app.AlertDialog
import com.android.volley.Response
import com.android.volley.VolleyError
import com.appboy.Appboy
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.talmetec.talmetec.AppFlag
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.promise.Callback
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.api.request.app.GetConfigRequest
import com.talmetec.talmetec.api.request.app.GetServiceRegionsRequest
import com.talmetec.talmetec.api.response.app.GetServiceRegionsResponse
import com.talmetec.talmetec.app.AppConstants
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.app.AppConfig
import com.talmetec.talmetec.model.app.DeepLinkInfo
import com.talmetec.talmetec.model.user.User
import com.talmetec.talmetec.model.waitlist.WaitlistDeepLink
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.AppUtils
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.Logger
import com.talmetec.talmetec.util.SimplePreferences
import io.branch.referral.Branch
import io.branch.referral.BranchError
import java.util.Locale
import javax.inject.Inject
import org.json.JSONObject
import unnamed.ActivitySplashBinding

/**
 * The lateinit injected fields are filled only by appComponent.inject in onCreate, so nothing may
 * read them before that call; the two service fields below are taken from the application's
 * service manager when the activity object is constructed.
 */
class SplashActivity : BaseActivity() {

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var serviceRegionManager: ServiceRegionManager

    @Inject
    lateinit var simplePreferences: SimplePreferences
    private lateinit var binding: ActivitySplashBinding
    private val userProfileService: UserProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
    private val tagService = TalmetecApplication.getInstance().serviceManager.tagService

    /**
     * Runs on every launch from onCreate; the stored user is dropped only while countTime is 0 or
     * less, but the session flag is set inactive every time.
     */
    private fun clearUserSession() {
        if (!isCountAboveMin(0)) {
            userProfileService.setUser(null)
        }
        simplePreferences.setSessionActive(false)
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity in the task to the front instead
     * of stacking a new one; the deep-link paths use this, unlike openHomeWithFlags, which
     * replaces the whole task.
     */
    private fun openHomeActivity() {
        val intent = Intent(this@SplashActivity, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * Head of the startup chain, entered after tag loading, from its own retry dialog, and again
     * after a 401 wipes the tokens. Each path re-sends a fresh request to the shared queue.
     */
    private fun fetchAppConfig() {
        val configRequest = GetConfigRequest(Response.Listener { getConfigResponse: AppConfig ->
            if (isFinishing) {
                return@Listener
            }

            // kill switch check
            val minVersion = getConfigResponse.androidVersion ?: "1.0"
            // The config is stored in the application, the repository and preferences before the
            // version check, so it is saved even for a user who is then blocked.
            TalmetecApplication.getInstance().setLanguageCode(getConfigResponse.slogan)
            repository.setReferralDownloadLink(getConfigResponse.referralDownloadLink)
            repository.setAppConfig(getConfigResponse)
            simplePreferences.saveAppConfig(getConfigResponse)
            // This is a plain string comparison, character by character: "5.5" beats "5.4.7" at
            // the third character ('5' > '4'), so it blocks the user; "5.4.7" itself gives 0 and
            // passes; a missing androidVersion falls back to "1.0", which sorts lower and passes.
            if (minVersion.compareTo("5.4.7") > 0) {
                AnalyticsManager.trackEvent("user is kill switched")
                AlertDialog.Builder(this).setTitle(R.string.application_name)
                    .setMessage(R.string.we_ve_made_some_big_changes)
                    .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                        AnalyticsManager.trackEvent("Press kill switch download button")
                        val appPackageName = packageName
                        // The market: URI opens the Play Store app; if no activity can handle it,
                        // startActivity throws ActivityNotFoundException and the web URL is opened
                        // instead.
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$appPackageName")
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                                )
                            )
                        }
                    }).show()
                // Passing false still fetches and stores service regions, but
                // handleServiceRegionsResponse then skips continueStartup, so a blocked user stays
                // on the splash screen under the dialog.
                fetchServiceRegionsAndProceed(false)
            } else {
                fetchServiceRegionsAndProceed(true)
            }
        }, Response.ErrorListener { error: VolleyError? ->
            if (error?.networkResponse != null && error.networkResponse.statusCode == 403) {
                // The retry branch below also skips its dialog while the activity is finishing.
                if (isFinishing) {
                    return@ErrorListener
                }
                // A 403 ends startup: the dialog cannot be cancelled and its only button finishes
                // the activity.
                AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(R.string.access_denied)
                    .setPositiveButton(R.string.ok) { dialogInterface: DialogInterface?, i: Int -> finish() }
                    .setCancelable(false).show()
            } else {
                ErrorMessages.logError(error)
                // Any error other than 403 lets the user retry the config request.
                showRetryDialog { fetchAppConfig() }
                // Only errors with an HTTP response are tracked, e.g. a 500 becomes "app config
                // error with 500 status code" with the online flag; a failure with no response,
                // such as a timeout, still gets the retry dialog but no event.
                if (error?.networkResponse != null) {
                    val eventProps: MutableMap<String?, Any?> = HashMap()
                    eventProps["online"] = AppUtils.isNetworkAvailable(this)
                    val statusCode = error.networkResponse.statusCode
                    AnalyticsManager.trackEvent(
                        String.format(
                            Locale.getDefault(),
                            "app config error with %d status code",
                            statusCode
                        ),
                        eventProps
                    )
                }
            }
        })
        TalmetecApplication.getRequestQueue().add(configRequest)
    }

    /**
     * The first regions request is sent with true; only if it fails does
     * ServiceRegionsErrorListener send the same request with false.
     */
    private fun fetchServiceRegionsAndProceed(isCallingStartApp: Boolean) {
        val serviceRegionRequest = GetServiceRegionsRequest(true, Response.Listener { getServiceRegionsResponse: GetServiceRegionsResponse? ->
            handleServiceRegionsResponse(isCallingStartApp, getServiceRegionsResponse)
        }, ServiceRegionsErrorListener(isCallingStartApp))
        TalmetecApplication.getRequestQueue().add(serviceRegionRequest)
    }

    /**
     * NEW_TASK with CLEAR_TASK empties the back stack, so Back from home cannot return to this
     * splash screen.
     */
    private fun openHomeWithFlags() {
        if (isFinishing) {
            return
        }
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * AppsFlyer calls back with the link's click event; a found link is posted as DeepLinkInfo,
     * and only when countTime is above 1 does the activity jump to home without waiting for the
     * startup chain.
     */
    private fun subscribeToDeepLinks() {
        AppsFlyerLib.getInstance()
            .subscribeForDeepLink(object : DeepLinkListener {
                override fun onDeepLinking(result: DeepLinkResult) {
                    when (result.status) {
                        DeepLinkResult.Status.FOUND -> {
                            Logger.log("AppsFlyerOneLinkSimApp", "Deep link found")
                            val clickEvent = result.deepLink.clickEvent
                            TalmetecApplication.getInstance().appComponent.provideRepository().deepLinkInfo.postValue(DeepLinkInfo(clickEvent))
                            if (isCountAboveMin(1)) {
                                openHomeActivity()
                            }
                        }
                        DeepLinkResult.Status.NOT_FOUND -> Logger.log("AppsFlyerOneLinkSimApp", "Deep link not found")
                        else -> Logger.log(
                            "AppsFlyerOneLinkSimApp",
                            "There was an error getting Deep Link data: " + result.error
                        )
                    }
                }
            })
    }

    /**
     * Strictly greater-than: with countTime 1, isCountAboveMin(0) is true but isCountAboveMin(1)
     * is false.
     */
    private fun isCountAboveMin(minCountTime: Int): Boolean {
        val countTime = repository.countTime
        return countTime > minCountTime
    }

    /**
     * The dialog has a title and a single OK button, cannot be cancelled, and runs the given retry
     * lambda when OK is pressed; nothing is shown once the activity is finishing.
     */
    private fun showRetryDialog(retry: () -> Unit) {
        if (isFinishing) {
            return
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int -> retry() }
            .setCancelable(false).show()
    }

    override fun onDestroy() {
        // Pending analytics events are flushed before the activity is torn down.
        AnalyticsManager.getInstance().flush()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because clearUserSession, the deep-link handlers and the
        // config callbacks all read the injected fields.
        TalmetecApplication.getInstance().appComponent.inject(this)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The logo starts at 0.8 scale; the entrance animation grows it to 1 and the exit
        // animation shrinks it to 0.4 while fading it out.
        binding.introLogoImage.scaleX = 0.8f
        binding.introLogoImage.scaleY = 0.8f

        userProfileService.exchangeTokenIfNeeded()
        // Both the success and the failure callback start the config fetch, so tag loading only
        // delays startup and never blocks it.
        tagService.loadTags().then (object : ThrowableCallback<Any?, Any?>{
            override fun apply(o: Any?): Void? {
                fetchAppConfig()
                return null
            }
        }).fail(object : ThrowableCallback<Any?, Any?>{
            override fun apply(o: Any?): Void? {
                fetchAppConfig()
                return null
            }
        })

        // The flag is written before the event is tracked, so the first-open event fires at most
        // once per stored preferences.
        if (!simplePreferences.getBoolean("first_time_open", false)) {
            simplePreferences.putValue("first_time_open", true)
            AnalyticsManager.trackEvent("User open app for the first time")
        }

        clearUserSession()
        subscribeToDeepLinks()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the new data visible to onStart, which reads intent.data; Branch is then
        // re-initialised with the same listener.
        setIntent(intent)
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit()
    }

    /**
     * Holds the caller's start-app flag so that both the fallback request and any later retry keep
     * the same choice of whether to continue startup.
     */
    private inner class ServiceRegionsErrorListener(private val _isCallingStartApp: Boolean) : Response.ErrorListener {
        override fun onErrorResponse(error: VolleyError?) {
            // The first failure retries once with the flag set to false; if that also fails, the
            // user can retry the outer request.
            val serviceRegionRequest = GetServiceRegionsRequest(false, Response.Listener { getServiceRegionsResponse: GetServiceRegionsResponse? ->
                handleServiceRegionsResponse(_isCallingStartApp, getServiceRegionsResponse)
            }, Response.ErrorListener { e: VolleyError? ->
                ErrorMessages.logError(e)
                // The retry goes back through fetchServiceRegionsAndProceed, so each round starts
                // again with the true request and can send up to two requests.
                showRetryDialog { fetchServiceRegionsAndProceed(_isCallingStartApp) }
            })
            TalmetecApplication.getRequestQueue().add(serviceRegionRequest)
        }
    }

    /**
     * Branch reports link parameters here; a waitlist link wins over a general link, and its party
     * id is also saved in preferences under "joined_party_id".
     */
    private val branchReferralInitListener = object : Branch.BranchReferralInitListener {
        override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
            var success = false

            if (error == null) {
                if (referringParams == null) {
                    // With no error and no parameters, this returns before the countTime check, so
                    // no jump to home happens.
                    return
                }
                if (referringParams.has("waitlist_party_id")) {
                    val waitlistDeepLink: WaitlistDeepLink = WaitlistDeepLink(referringParams)
                    repository.waitlistDeepLink.postValue(waitlistDeepLink)
                    simplePreferences.putValue(
                        "joined_party_id",
                        waitlistDeepLink.getWaitListPartyId()
                    )
                    success = true
                } else {
                    val deepLinkInfo = DeepLinkInfo(referringParams)
                    // A general link is posted only if DeepLinkInfo reports it valid; otherwise
                    // success stays false and no analytics event is sent.
                    if (deepLinkInfo.isValid()) {
                        repository.deepLinkInfo.postValue(deepLinkInfo)
                        success = true
                    }
                }

                if (success) {
                    AnalyticsManager.trackEvent("user open app by deeplink", referringParams)
                }
            } else {
                Logger.log("Talmetec", error.message)
            }
            // Runs after a Branch error too, so with countTime above 1 the user reaches home
            // whether or not a link was read.
            if (isCountAboveMin(1)) {
                openHomeActivity()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        var openHomeActivity = false
        var deepLinkInfo: DeepLinkInfo? = null
        val intentUri = intent.data

        // TextUtils.isEmpty is true for a null or empty host, so such a URI is parsed locally and
        // posted; any other intent, including one with no data, goes through Branch with the
        // intent's data instead.
        if (intentUri != null && TextUtils.isEmpty(intentUri.host)) {
            deepLinkInfo = DeepLinkInfo(intentUri)
            repository.deepLinkInfo.postValue(deepLinkInfo)
            openHomeActivity = true
        } else {
            val branch: Branch.InitSessionBuilder = Branch.sessionBuilder(this)
            branch.withCallback(branchReferralInitListener)
                .withData(if (intent != null) intent.data else null).init()
        }
        // Without countTime above 1, the locally parsed link stays posted in the repository while
        // the normal startup chain carries on.
        if (openHomeActivity && isCountAboveMin(1)) {
            openHomeActivity()
        }
    }


    /**
     * Both the token and the token type must be present; if either is null, this method does
     * nothing at all.
     */
    private fun fetchUserProfileAndTag() {
        val token = userProfileService.authToken
        val tokenType = userProfileService.tokenType

        if (token != null) {
            if (tokenType != null) {
                // Load current user
                userProfileService.loadCurrentUser().then(object : ThrowableCallback<User, Any?> {
                    override fun apply(user: User): Void? {
                        // Branch gets the email as its identity when one exists; Braze gets the
                        // user id with a "diner_" prefix, so id "42" becomes "diner_42".
                        user.email?.let { Branch.getInstance().setIdentity(it) }

                        // identify the user in Braze
                        if (!TextUtils.isEmpty(user.id) && user.id!!.length > 0) {
                            Appboy.getInstance(this@SplashActivity)
                                .changeUser("diner_" + user.id)
                        }
                        // The animation is started only after the profile has loaded, so a
                        // signed-in user reaches home or intro only through this success path.
                        runEntranceAnimation()
                        return null
                    }
                }).fail(object : ThrowableCallback<VolleyError?, Any?> {
                    override fun apply(error: VolleyError?): Void? {
                        // On 401, the stored credentials are wiped and the whole startup is
                        // restarted from the config fetch; continueStartup then takes the no-token
                        // path. Other errors let the user retry the profile load.
                        if (error?.networkResponse != null && error.networkResponse.statusCode == 401) {
                            // Auth failed.
                            userProfileService.currentUser = null
                            // The tokens are cleared in the service and removed from preferences,
                            // so the next continueStartup finds no token.
                            userProfileService.clearTokens()
                            simplePreferences.remove(AppConstants.KEY_AUTH_TOKEN)
                            simplePreferences.remove(AppConstants.KEY_TOKEN_TYPE)
                            fetchAppConfig()
                        } else {
                            showRetryDialog { fetchUserProfileAndTag() }
                        }
                        return null
                    }
                })
            }
        }
    }

    /**
     * A 250 ms shrink-and-fade whose end chooses the next screen from the application's
     * "didSeeHome" preference: home when it is true, the intro otherwise, both replacing the task.
     */
    private fun runExitAnimation() {
        binding.introLogoImage.animate().scaleX(0.4f).scaleY(0.4f).alpha(0f).setInterpolator(AccelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (isFinishing) {
                        return
                    }
                    if (TalmetecApplication.getInstance().getAppPreferences().getBoolean(
                            "didSeeHome",
                            false
                        )
                    ) {
                        openHomeWithFlags()
                    } else {
                        val intent = Intent(this@SplashActivity, IntroActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        finish()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }).setDuration(250).start()
    }

    /**
     * Regions reach the manager only when the list is present, but preferences are always written,
     * with null when the response itself is null.
     */
    private fun handleServiceRegionsResponse(isCallingStartApp: Boolean, getServiceRegionsResponse: GetServiceRegionsResponse?) {
        if (isFinishing) {
            return
        }
        if (getServiceRegionsResponse != null && getServiceRegionsResponse.service_regions != null) {
            serviceRegionManager.setServiceRegions(getServiceRegionsResponse.service_regions)
        }

        getServiceRegionsResponse?.let {
            simplePreferences.setServiceRegions(it.service_regions)
        } ?: simplePreferences.setServiceRegions(null)
        if (isCallingStartApp) {
            // The locale check runs only while one is pending and the country flag is not US; with
            // no check needed, startup continues at once.
            if (repository.isLocaleCheckPending() && !AppFlag.isCountryUS.get()) {
                LocaleManager.checkLocale(true, this@SplashActivity, object : Callback<Any?, Any?> {
                    override fun apply(o: Any?): Void? {
                        // On true, the pending flag is cleared, a new SplashActivity is started in
                        // a new task, and the process exits with status 0, so startup runs again
                        // in a fresh process.
                        if (o as Boolean) {
                            repository.setLocaleCheckPending(false)
                            val restartIntent = Intent(this@SplashActivity, SplashActivity::class.java)
                            startActivity(restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            finish()
                            Runtime.getRuntime().exit(0)
                        } else {
                            continueStartup()
                        }
                        return null
                    }
                })
            } else {
                continueStartup()
            }
        }
    }

    /**
     * A 150 ms grow to full scale that always chains into the exit animation, so the logo takes
     * about 400 ms in all before navigation.
     */
    private fun runEntranceAnimation() {
        binding.introLogoImage.animate().scaleX(1f).scaleY(1f).setInterpolator(AccelerateInterpolator()).setDuration(150)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    runExitAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }).start()
    }

    /**
     * With no auth token the logo animation starts at once; with a token the profile is loaded
     * first, and the animation runs only after it succeeds.
     */
    fun continueStartup() {
        val token = userProfileService.getAuthToken()
        if (token == null) {
            runEntranceAnimation()
        } else {
            fetchUserProfileAndTag()
        }
    }
}
