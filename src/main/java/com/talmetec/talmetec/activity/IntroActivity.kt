/*
 * Shows an intro screen that cross-fades three background images and offers sign-up, email login,
 * social sign-in and a get-started path, then sends the user to the home screen or to onboarding.
 * onCreate injects dependencies, builds the AuthenticationViewModel, sets up the buttons from the
 * "login_from_main_app" extra, and observes authState. Each auth state shows or dismisses loading,
 * opens phone verification, starts address onboarding, or calls navigateToHome. Results from child
 * activities and the location permission request come back through onActivityResult and
 * onRequestPermissionsResult, which lead into checkLoginStatus, onboarding or navigateToHome. The
 * loginFromMainApp flag decides both which buttons appear and whether navigateToHome opens
 * HomeActivity or only finishes.
 */
package com.talmetec.talmetec.activity

import android.animation.Animator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talmetec.talmetec.AppFlag
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.SignInActivity
import com.talmetec.talmetec.authentication.SignUpActivity
import com.talmetec.talmetec.authentication.viewmodel.AuthenticationViewModel
import com.talmetec.talmetec.authentication.viewmodel.AuthenticationViewModelFactory
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.service.AlertService
import com.talmetec.talmetec.service.GeoLocationService
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.AppUtils
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import java.util.Calendar
import javax.inject.Inject
import unnamed.ActivityIntroBinding

class IntroActivity : BaseActivity() {
    companion object

    /**
     * Stays false unless the launching intent carries "login_from_main_app"; it must be read
     * before setupButtons runs, and navigateToHome also checks it.
     */
    private var loginFromMainApp: Boolean = false
    lateinit var binding: ActivityIntroBinding
    @Inject
    lateinit var serviceRegionManager: ServiceRegionManager
    lateinit var viewModel: AuthenticationViewModel
    /**
     * These initializers run when the activity is constructed, so the application singleton and
     * its service manager must already exist; this one is used only for the location permission
     * check.
     */
    private val sessionManager: GeoLocationService = TalmetecApplication.getInstance().getServiceManager().getGeoLocationService()
    /**
     * This field is the one checkLoginStatus uses; the local userProfileService in onCreate is
     * passed only to the view model factory.
     */
    private val userProfileService: UserProfileService = TalmetecApplication.getInstance().getServiceManager().getUserProfileService()
    private val alertService: AlertService = TalmetecApplication.getInstance().getServiceManager().getAlertService()


  override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection has to come before anything touches the lateinit serviceRegionManager;
        // otherwise that access throws.
        TalmetecApplication.getInstance().getAppComponent().inject(this)

        val authRepo = TalmetecApplication.getInstance().getAppComponent().provideAuthenticationRepository()
        val serviceRegionManager = TalmetecApplication.getInstance().getAppComponent().provideServiceRegionManager()
        val userProfileService = TalmetecApplication.getInstance().getAppComponent().provideUserProfileService()
        // The factory is used only when no AuthenticationViewModel exists yet for this activity,
        // so one instance outlives configuration changes.
        viewModel = ViewModelProvider(
            this,
            AuthenticationViewModelFactory(authRepo, serviceRegionManager, userProfileService)
        ).get(AuthenticationViewModel::class.java)
        binding.introText.setText(TalmetecApplication.getInstance().languageCode)

        if (intent != null) {
            loginFromMainApp = intent.getBooleanExtra("login_from_main_app", false)
        }
        // The order matters: loginFromMainApp is set just above, and setupButtons reads it to
        // choose the layout.
        setupButtons()
        startSlideshow()

        // The observer is bound to this activity's lifecycle, so states arrive only while it is
        // started; unlisted states are ignored.
        viewModel.authState.observe(this, Observer { state ->
            when (state) {
                AuthenticationViewModel.AuthState.Loading -> {
                    alertService.showLoading(this)
                }
                is AuthenticationViewModel.AuthState.SignedIn -> {
                    alertService.dismissLoading()
                    // RESULT_OK is set before finishing so that a caller that used
                    // startActivityForResult sees success.
                    setResult(RESULT_OK)
                    navigateToHome()
                }
                is AuthenticationViewModel.AuthState.ErrorState -> {
                    alertService.dismissLoading()
                    showError(state.errorMessage)
                }
                is AuthenticationViewModel.AuthState.LoginSuccess -> {
                    alertService.dismissLoading()
                    this@IntroActivity.serviceRegionManager.checkLocationThenOnboard(this@IntroActivity)
                }
                is AuthenticationViewModel.AuthState.Unverified -> {
                    // An Unverified state whose user is already verified goes straight home;
                    // otherwise phone verification opens under request code 2. No branch in
                    // onActivityResult matches code 2, so its result falls through to the generic
                    // RESULT_OK and RESULT_CANCELED handling.
                    if (!state.user.verified) {
                        alertService.dismissLoading()
                        val verifyPhoneVerificationIntent =
                            Intent(this@IntroActivity, VerifyUserPhoneNumberActivity::class.java)
                        startActivityForResult(
                            verifyPhoneVerificationIntent,
                            2
                        )
                    } else {
                        setResult(RESULT_OK)
                        navigateToHome()
                    }
                }
                is AuthenticationViewModel.AuthState.NeedsAddress -> {
                    alertService.dismissLoading()
                    this@IntroActivity.serviceRegionManager.startAddressOnboarding(this@IntroActivity)
                }

                else -> { /*Do Nothing*/ }
            }
        })
    }

    /**
     * On a fresh visit the button group starts hidden at alpha 0, so hideStartButton can fade it
     * in after btnStart is pressed. When opened from the main app, the buttons show at once, a
     * close icon appears, and the start, get-started and leftRight views are hidden.
     */
    private fun setupButtons() {
        if (!loginFromMainApp) {
            binding.buttonsLayout.alpha = 0f
            binding.buttonsLayout.visibility = View.GONE

            binding.ivClose.visibility = View.GONE
            AnalyticsManager.logEvent("intro page viewed after installing")
        } else {
            binding.btnStart.visibility = View.GONE
            binding.buttonsLayout.alpha = 1f
            binding.buttonsLayout.visibility = View.VISIBLE

            binding.ivClose.visibility = View.VISIBLE
            binding.getStartedButton.visibility = View.GONE
            binding.leftRight.visibility = View.GONE
        }

        binding.forgetLoginButton.setOnClickListener {
            val intent = Intent(this, ForgetLoginMethodActivity::class.java)
            startActivity(intent)
        }

        binding.ivClose.setOnClickListener {
            AnalyticsManager.logEvent("user press cancel button in intro page")
            finish()
        }

        binding.getStartedButton.setOnClickListener {
            AnalyticsManager.logEvent("user press today's menu button")
            // Leads to onboarding, either directly or after the location permission prompt.
            ensureServiceRegion()
        }

        binding.signUpButton.setOnClickListener {
            val signUpEmailIntent = Intent(this, SignUpActivity::class.java)
            signUpEmailIntent.putExtra("forceVerify", false)
            // No branch in onActivityResult checks 11111, so this result goes through the generic
            // branches: RESULT_OK goes home, and RESULT_CANCELED with a "signUp" extra relaunches
            // this same screen.
            startActivityForResult(signUpEmailIntent, 11111)
            val eventData = HashMap<String, String>()
            eventData["Result"] = "email"
            AnalyticsManager.logEventWithProperties("registration method used", eventData)
            AnalyticsManager.logEvent("user press sign up through email button")
        }

        binding.btnStart.setOnClickListener {
            // hide btnStart button and show the rest of the buttons
            hideStartButton()
        }

        binding.loginButton.setOnClickListener {
            val loginEmailIntent = Intent(this, SignInActivity::class.java)
            // Started without a request code, so this activity gets no result from it.
            startActivity(loginEmailIntent)
            AnalyticsManager.logEvent("user press login button")
        }

        // The first lambda takes email, type, uid and token and logs in through the view model.
        // The second takes email, username and provider and hands them back to the button's
        // startSignUp.
        binding.socialSignInButton.setCallback(
            Pair(
                { email, type, uid, token ->
                    viewModel.loginWithProvider(email, type, uid, token)
                },
                { email, username, provider ->
                    binding.socialSignInButton.startSignUp(this@IntroActivity, email, username, provider)
                }
            ))
    }

    private fun startSlideshow() {
        // With animations disabled, no fade is scheduled and the slides stay as the layout defines
        // them.
        if (AppFlag.disableAnimations.get()) {
            return
        }
        val bgImages = arrayOf(binding.slideOne, binding.slideTwo, binding.slideThree)
        crossfadeImages(bgImages, 0)
    }


    /**
     * Each call fades the current view from 1 to 0.2 and the next view from 0 to 1, both after a
     * 5300 ms offset and lasting 800 ms. When the fade-in ends, the method calls itself with the
     * next index, so the cycle repeats while the animations keep completing. The fade-out's end
     * then hides the old slide.
     */
    private fun crossfadeImages(views: Array<ImageView>, currentIndex: Int) {
        val fadeOut = AlphaAnimation(1f, .2f)
        fadeOut.interpolator = AccelerateInterpolator()
        fadeOut.startOffset = 5300
        fadeOut.duration = 800
        val fadeIn = AlphaAnimation(0f, 1.0f)
        fadeIn.interpolator = DecelerateInterpolator()
        fadeIn.startOffset = 5300
        fadeIn.duration = 800
        // The index wraps with modulo: with three slides, the order is 0→1, 1→2, 2→0.
        val nextIndex = (currentIndex + 1) % views.size
        views[currentIndex].animation = fadeOut
        // The next slide is made visible first, since a previous cycle may have left it INVISIBLE.
        views[nextIndex].visibility = View.VISIBLE
        views[nextIndex].animation = fadeIn
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {

                crossfadeImages(views, nextIndex)
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
        // Hiding at the end clears the residual 0.2 alpha that the fade-out leaves behind.
        fadeOut.setAnimationListener(HideViewListener(views, currentIndex))
    }


    /**
     * The start button fades out over 300 ms. Only after that ends is it set to GONE, and the
     * button group, which setupButtons left at alpha 0, fades up to 1 over another 300 ms.
     */
    private fun hideStartButton() {
        binding.btnStart.animate()
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    binding.btnStart.visibility = View.GONE
                    binding.buttonsLayout.visibility = View.VISIBLE
                    binding.buttonsLayout.animate()
                        .alpha(1f)
                        .setInterpolator(AccelerateInterpolator())
                        .setDuration(300)
                        .start()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            }).start()


    }

    /**
     * Holds the array and index so each fade-out hides exactly the slide it faded. INVISIBLE keeps
     * the slide's layout space, unlike GONE.
     */
    private class HideViewListener(private val _views: Array<ImageView>, private val _index: Int) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            _views[_index].visibility = View.INVISIBLE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Without permission, the request's outcome is handled in onRequestPermissionsResult, which
     * acts only on request code 1; with permission, address onboarding starts at once.
     */
    private fun ensureServiceRegion() {
        if (!sessionManager.hasLocationPermission()) {
            AppUtils.requestLocationPermission(
                this
            )
        } else {
            serviceRegionManager.startAddressOnboarding(this)
        }
    }

    /**
     * A user who is not logged in goes home directly. A logged-in user's profile is reloaded
     * behind a loading indicator: on success the screen goes home, and on failure an error alert
     * is shown and the user stays here. Each callback returns null to satisfy its generic return
     * type.
     */
    private fun checkLoginStatus() {
        val isLoggedIn = userProfileService.isLoggedIn()
        if (!isLoggedIn) {
            navigateToHome()
        } else {
            alertService.showLoading(this)
            userProfileService.loadCurrentUser()
                .then(ThrowableCallback<Any?, Any?> {
                    alertService.dismissLoading()
                    navigateToHome()
                    null
                })
                .fail(ThrowableCallback<Any?, Any?> {
                    alertService.dismissLoading()
                    alertService.showErrorAlert(
                        this,
                        getString(R.string.sorry),
                        "",
                        getString(R.string.ok),
                        null
                    )
                    null
                })
        }
    }

    /**
     * LUNCH_MENU is true when the hour is before 13 or at least 22: 9 gives true, 15 gives false,
     * 22 gives true. finish runs in every case, so a caller from the main app receives whatever
     * result was set beforehand.
     */
    private fun navigateToHome() {
        if (!loginFromMainApp) {
            val currentTime = Calendar.getInstance()
            val currentHour = currentTime[Calendar.HOUR_OF_DAY]
            val lunch = (currentHour < 13 || currentHour >= 22)
            val homeIntent = Intent(this, HomeActivity::class.java)
            homeIntent.putExtra("LUNCH_MENU", lunch)
            startActivity(homeIntent)
        }
        finish()
    }

    /**
     * The decor view serves as the target for posting work back to the UI thread.
     */
    override val anchorView: View
        get() = window.decorView

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This check is separate from the else-if chain below, so a 193 result with
        // RESULT_CANCELED also goes through the generic result branches further down.
        if (requestCode == 193) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                // After this success, checkLoginStatus decides where to go, and the early return
                // keeps the generic RESULT_OK branch below from navigating a second time.
                checkLoginStatus()
                return
            }else{
                serviceRegionManager.startAddressOnboarding(this)
            }

        }
        // Facebook results are passed to the social button only when they succeed; other Facebook
        // outcomes are dropped here.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            if (resultCode == RESULT_OK) {
                binding.socialSignInButton.onActivityResult(requestCode, resultCode, data)
            }
        } else if (requestCode == 33333) {
            // 33333 carries a Google sign-in result. Success logs in through the view model, and
            // the failure lambda shows a network error alert and returns that dialog.
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            binding.googleSignInButton.handleSignInResult(
                this,
                task,
                { email, type, providerUid, token ->
                    viewModel.loginWithProvider(email, type, providerUid, token)
                },
                {
                    val alertDialog = alertService.showErrorAlert(
                        this@IntroActivity,
                        getString(R.string.network_failed_title),
                        resources.getString(R.string.try_later),
                        getString(R.string.ok),
                        null
                    )
                    alertDialog
                }
            )
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled child that sets "signUp" to true leads straight into email sign-up,
            // again under request code 11111.
            if (data != null) {
                if (data.getBooleanExtra("signUp", false)) {
                    val signUpEmailIntent = Intent(this, SignUpActivity::class.java)
                    signUpEmailIntent.putExtra("forceVerify", false)
                    startActivityForResult(signUpEmailIntent, 11111)
                }
            }
        } else if (resultCode == RESULT_OK) {
            // Any other successful result, such as phone verification or sign-up, marks success
            // and goes home.
            setResult(RESULT_OK)
            navigateToHome()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            val eventData = HashMap<String, String>()
            // An empty grantResults, as when the request is interrupted, counts as denied, and
            // onboarding still continues.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                eventData["Result"] = "Denied"
                serviceRegionManager.startAddressOnboarding(this)
            } else {
                eventData["Result"] = "Granted"
                // After a grant, the service region is determined first. Then checkLoginStatus is
                // posted to the root view, so it runs on the UI thread after the callback returns.
                viewModel.determineServiceRegion {
                    anchorView.post { checkLoginStatus() }
                }
            }
            // The outcome is logged for both grant and denial.
            AnalyticsManager.logEventWithProperties("Android location permission", eventData)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from a child activity, so the screen view
        // can be logged more than once per visit.
        AnalyticsManager.logScreenView("Intro")
    }
}
