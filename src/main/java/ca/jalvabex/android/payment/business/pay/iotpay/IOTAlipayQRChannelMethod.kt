/*
 * Opens an installed Alipay app to pay a QR URL and reports the outcome through
 * AlipayQRChannelResultListener. doPay picks the first installed Alipay package and fires an
 * intent URI at it. The class also observes the activity lifecycle: when the activity resumes
 * after a jump, it waits 2 seconds and then reports success. The jumpSuccess flag and the timer
 * are shared between doPay and onStateChanged.
 */
package ca.jalvabex.android.payment.business.pay.iotpay

import android.content.Intent
import android.content.pm.PackageManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.track.PaymentTrackControl

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.UnsupportedEncodingException
import java.net.URISyntaxException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

class IOTAlipayQRChannelMethod(
    val activity: AppCompatActivity,
    private val payResultListener: AlipayQRChannelResultListener?
) : LifecycleEventObserver {

    /**
     * mapOf keeps insertion order, so the first installed package in this order is chosen.
     */
    private val alipayPackages = mapOf(
        "com.eg.android.AlipayGphone" to "Alipay_CN",
        "hk.alipay.wallet" to "Alipay_HK",
        "sg.alipay.wallet" to "Alipay_SG",
        //国际版 （Global） 旧包名
        "com.alipay.mobile.wallet.international" to "Alipay_Global_Old"
    )

    /**
     * Registering in the constructor means resume and destroy events are handled for as long as
     * the activity lives.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * 跳转支付宝支付
     */
    fun doPay(qrPayUrl: String) {
        // The flag is raised before the app lookup, and the timer is only built here; it is
        // started by the next ON_RESUME.
        jumpSuccess = true
        timeObservable = Observable.timer(2, TimeUnit.SECONDS)
        getInstalledAlipayVariant()?.let { packageName ->
            try {
                // The QR URL is URL-encoded into the qrcode parameter, and naming the package in
                // the intent URI sends it only to the chosen Alipay variant.
                val intent = "intent://platformapi/startapp?saId=10000007" +
                        "&qrcode=" + URLEncoder.encode(qrPayUrl, "UTF-8") +
                        "#Intent;" +
                        "scheme=alipayqr;" +
                        "package=$packageName;end;"
                activity.startActivity(Intent.parseUri(intent, Intent.URI_INTENT_SCHEME))
            } catch (e: UnsupportedEncodingException) {
                // The flag is cleared on both exception paths, so a later resume does not report
                // success.
                jumpSuccess = false
                payResultListener?.qrPayFailed(e.localizedMessage)
            } catch (e: URISyntaxException) {
                jumpSuccess = false
                payResultListener?.qrPayFailed(e.localizedMessage)
            }
        } ?: run {
            payResultListener?.qrPayFailed("alipay not install")
        }
    }

    /**
     * Each candidate is probed with getPackageInfo; a NameNotFoundException counts as not
     * installed and is tracked, and null is returned when none is found.
     */
    private fun getInstalledAlipayVariant(): String? {
        val packageManager: PackageManager = activity.packageManager
        for ((p, r) in alipayPackages) {
            try {
                packageManager.getPackageInfo(p, 0)
                return p
            } catch (e: PackageManager.NameNotFoundException) {
                PaymentTrackControl.getInstance().trackEvent("alipay_qr_error", p + " not install")
            }
        }
        return null
    }

    /**
     * 判断 onResume 是由于应用内外切换后回来
     */
    private var jumpSuccess: Boolean = false
    private var timeObservable: Observable<Long>? = null
    private var timeDisposable: Disposable? = null
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Each resume disposes the previous timer and starts a new one; for example, a
                // resume at 0s and another at 1s gives a success at 3s, not at 2s.
                if (jumpSuccess && timeObservable != null) {
                    timeDisposable?.dispose()
                    timeDisposable = timeObservable?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe({
                            // Checking the flag again and clearing it makes success fire once per
                            // jump.
                            if (jumpSuccess) {
                                jumpSuccess = false
                                payResultListener?.qrPaySuccess()
                            }
                        }, { })
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Disposing on destroy stops a pending timer from calling the listener after the
                // activity is gone.
                timeDisposable?.dispose()
                timeDisposable = null
            }
            else -> {}
        }
    }
}
