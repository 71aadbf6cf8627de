/*
 * Launches an external app page through an ACTION_VIEW intent, falls back to a web URL if the app
 * can't be opened, and reports the outcome to an optional listener. The class observes the host
 * activity's lifecycle: a launch arms the jumpSuccess flag and builds a two-second timer, and the
 * next ON_RESUME of the activity subscribes that timer. If the flag is still set when it fires,
 * success is reported once. A failed launch clears the flag and reports failure instead, and
 * ON_DESTROY disposes any pending timer.
 */
package ca.jalvabex.android.payment.business.pay.methods.alipay.freeauth

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AlipayUrlLaunchUtil(
    val activity: AppCompatActivity,
    private val resultListener: AliPayUrlResultListener?
) : LifecycleEventObserver {

    /**
     * Held so a newer resume can cancel an earlier countdown and so ON_DESTROY can stop it.
     */
    private var timeDisposable: Disposable? = null
    private var timeObservable: Observable<Long>? = null
    /**
     * Set when a launch is attempted and cleared on launch failure or once success is reported, so
     * success fires at most once per launch.
     */
    private var jumpSuccess = false

    init {
        // Registering in init means every instance starts receiving ON_RESUME and ON_DESTROY from
        // the moment it is built.
        activity.lifecycle.addObserver(this)
    }

    /**
     * A null-or-blank launchUrl does nothing: no flag, no timer and no listener callback.
     */
    fun doAuthSubscription(launchUrl: String, webUrl: String? = null) {
        if (launchUrl.isNotNullOrEmptyOrBlank()) {
            jumpSuccess = true
            // The timer is only built here; it starts counting when ON_RESUME subscribes it.
            timeObservable = Observable.timer(DEFAULT_DELAY_TIMER, TimeUnit.SECONDS)
            launchAppPage(launchUrl, webUrl)
        }
    }

    private fun launchAppPage(appPageUrl: String, webPageUrl: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appPageUrl))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            // The web URL is tried only when starting the app intent throws.
            if (webPageUrl.isNotNullOrEmptyOrBlank()) {
                launchWebPage(webPageUrl!!)
            } else {
                jumpSuccess = false
                resultListener?.onFreeAuthFailed(e)
            }
        }
    }

    private fun launchWebPage(webPageUrl: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webPageUrl))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            jumpSuccess = false
            resultListener?.onFreeAuthFailed(e)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            if (jumpSuccess) {
                // Each resume disposes the previous countdown before subscribing again, so the two
                // seconds are counted from the latest resume.
                timeDisposable?.dispose()
                timeObservable?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(
                        {
                            // Checked again because the flag may have been cleared between
                            // subscription and the timer firing.
                            if (jumpSuccess) {
                                jumpSuccess = false
                                resultListener?.onFreeAuthSuccess()
                            }
                        },
                        {
                            // timer errors are ignored
                        }
                    )?.let { timeDisposable = it }
            }
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            timeDisposable?.dispose()
            timeDisposable = null
        }
    }

    companion object {
        /**
         * Delay in seconds between the activity resuming and success being reported.
         */
        private const val DEFAULT_DELAY_TIMER = 2L
    }
}
