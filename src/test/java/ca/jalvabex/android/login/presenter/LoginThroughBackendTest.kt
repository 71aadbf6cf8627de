package ca.jalvabex.android.login.presenter

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import ca.jalvabex.android.login.contact.FTLoginPassWordContact
import ca.jalvabex.android.login.contact.sms.FTLoginSmsCodeLoginContact
import ca.jalvabex.android.login.presenter.sms.FTLoginSmsCodeLoginPresenter
import ca.jalvabex.android.login.request.LoginRequest
import ca.jalvabex.common.entity.UserCenterInfo
import ca.jalvabex.lib_net.FTRetrofitClientV3
import com.ca.jalvabex.backend.Backend
import com.ca.jalvabex.model.user.SendAuthCodeRequest
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The login presenters send their forms through the app's network client to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginThroughBackendTest {

    /**
     * This is the one lifecycle owner that both page types hand to their presenters; setUp moves
     * its registry to RESUMED.
     */
    private val page = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Shared state of both views: user keeps the account a callback handed over, and outcome names
     * the callback that ran, which awaitOutcome waits for.
     */
    private open inner class Page {
        var user: UserCenterInfo? = null
        var outcome: String? = null
    }

    private inner class SmsPage : Page(), FTLoginSmsCodeLoginContact.View {
        var sent: SendVerifyCodeResultBean? = null
        override fun getPageLifecycleOwner(): LifecycleOwner = page
        override fun loginSuccess(data: UserCenterInfo?) { user = data; outcome = "login" }
        override fun showBindEmailView(data: UserCenterInfo?) { user = data; outcome = "bindEmail" }
        override fun showAccountListView(data: UserCenterInfo?) { user = data; outcome = "accounts" }
        override fun verificationCodeError() { outcome = "codeError" }
        override fun loginFailed(message: String?) { outcome = "failed" }
        override fun getSmsCodeSuccess(result: SendVerifyCodeResultBean?) { sent = result; outcome = "sent" }
        /**
         * Countdown callbacks leave outcome alone, so they never end awaitOutcome early.
         */
        override fun setVerificationSecondsRemains(value: Long) {}
        override fun setVerificationSecondsEnd() {}
    }

    private inner class PasswordPage : Page(), FTLoginPassWordContact.View {
        override fun getPageLifecycleOwner(): LifecycleOwner = page
        override fun loginSuccess(data: UserCenterInfo?) { user = data; outcome = "login" }
        override fun startIdVerification(data: UserCenterInfo?) { user = data; outcome = "idVerification" }
        override fun updateCountryCode(areaCode: String?, code: String?) {}
    }

    companion object {
        /** The stand-in listens before the app starts, so the app's clients read its address. */
        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            Backend.start()
        }
    }

    @Before
    fun setUp() {
        page.registry.currentState = Lifecycle.State.RESUMED
        // The client is set up before every test with Gson parsing and RxJava 2 call adapters,
        // using as its base URL what Backend.start() returns.
        FTRetrofitClientV3.initLibrary(RuntimeEnvironment.getApplication()) {
            configBaseUrl(Backend.start())
            configRetrofit {
                it.addConverterFactory(GsonConverterFactory.create())
                it.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            }
        }
    }

    /** Answers come back on the main thread: run it until the page has one. */
    private fun awaitOutcome(page: Page) {
        // The loop runs up to 1500 rounds of 20 ms, about 30 seconds, and then returns without
        // failing, so the next assertion reports a missing outcome.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.outcome != null) return
            Thread.sleep(20)
        }
    }

    private fun smsLogin(presenter: FTLoginSmsCodeLoginPresenter, view: SmsPage, mobile: String, code: String) {
        // Clearing outcome first keeps awaitOutcome from returning at once on an earlier result,
        // such as the one left by getSmsCode.
        view.outcome = null
        presenter.doLogin(LoginRequest.Builder().setCaptcha(code).setMobile(mobile).setLoginMethod("NEW_MOBILE")
            .setMobileCountryCode("1").setMobileCountryName("CA").build())
        awaitOutcome(view)
    }

    @Test
    fun smsCodeLoginOfANewMobileGivesItsTokenAndAsksForAnEmail() {
        val view = SmsPage()
        val presenter = FTLoginSmsCodeLoginPresenter().apply { attachView(view) }

        presenter.getSmsCode(SendAuthCodeRequest.Builder().setMobile("4165550101").setSendKind("SMS").build())
        awaitOutcome(view)
        assertEquals("sms", view.sent!!.sendKind)

        // The code comes from the store's last code for that mobile, as if read from the SMS.
        smsLogin(presenter, view, "4165550101", Backend.store().lastCode("4165550101"))
        // A mobile with no account is logged in and then sent to bind an email.
        assertEquals("bindEmail", view.outcome)
        assertEquals("4165550101", Backend.store().auth(view.user!!.idToken).mobile)
    }

    @Test
    fun aWrongSmsCodeIsShownAsACodeError() {
        val view = SmsPage()
        val presenter = FTLoginSmsCodeLoginPresenter().apply { attachView(view) }
        val code = Backend.store().sendCode("4165550102")

        // Whatever code was sent, the test enters the other of 000000 and 111111, so the entry
        // never matches.
        smsLogin(presenter, view, "4165550102", if (code == "000000") "111111" else "000000")
        assertEquals("codeError", view.outcome)
        assertNull(view.user)
    }

    @Test
    fun passwordLoginSendsPhoneAndPasswordAndGetsThatUsersToken() {
        val store = Backend.store()
        // Resetting with a freshly sent code gives the mobile a password before the presenter
        // tries it.
        store.resetPassword("4165550103", store.sendCode("4165550103"), "secret7")
        val view = PasswordPage()
        val presenter = FTLoginPassWordPresenter().apply { attachView(view) }

        presenter.doLogin(LoginRequest.Builder().setPassword("secret7").setMobile("4165550103")
            .setLoginMethod("PASSWORD").setMobileCountryCode("1").build())
        awaitOutcome(view)

        assertEquals("login", view.outcome)
        // The token the view received is resolved in the store to prove it belongs to this mobile.
        assertEquals("4165550103", store.auth(view.user!!.idToken).mobile)
    }
}
