/*
 * Shows zMaticoo banner ads only on devices where Google Play Services is available, checking that
 * once and caching the answer for the process. The companion's init() sets up the SDK and is meant
 * to run before any load. Each helper instance owns at most one BannerAd: a new load destroys the
 * previous banner, wires the SDK's callbacks to a ZMaticooBannerLoadListener and starts loading.
 * destroyBannerAd() releases it.
 */
package ca.jalvabex.common.ui.marketingads.zmaticoo

import android.content.Context
import android.view.View
import ca.jalvabex.android.logger.FtLogger
import ca.jalvabex.common.base.BaseApplication
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.jalvabex.utils.phone.GoogleServiceUtil
import com.maticoo.sdk.InitConfiguration
import com.maticoo.sdk.ad.banner.BannerAd
import com.maticoo.sdk.ad.banner.BannerAdListener
import com.maticoo.sdk.ad.banner.BannerAdOptions
import com.maticoo.sdk.ad.utils.error.Error
import com.maticoo.sdk.core.InitCallback
import com.maticoo.sdk.core.MaticooAds
import com.maticoo.sdk.utils.error.InternalError

class ZmaticooBannerHelper(private val context: Context) {

    companion object {
        /**
         * 是否支持GooglePlayServices
         */
        private val isSupportGooglePlayServices by lazy {
            GoogleServiceUtil.isGooglePlayServicesAvailable(BaseApplication.getApplication())
        }

        /**
         * 初始化 SDK
         */
        fun init() {
            // Without Play Services the SDK is never initialised, and loads are refused by the
            // same flag.
            if (!isSupportGooglePlayServices) return
            MaticooAds.setGDPRConsent(true)
            // The result is only logged, so loads are not held back until initialisation succeeds.
            MaticooAds.init(
                InitConfiguration.Builder()
                    .appKey(BuildConfigDelegate.ZMATICOO_APP_KEY)
                    .logEnable(BuildConfigDelegate.DEBUG)
                    .build(),
                object : InitCallback {
                    override fun onSuccess() {
                        FtLogger.e("ZmaticooInit onSuccess")
                    }

                    override fun onError(result: InternalError) {
                        FtLogger.e("ZmaticooInit onError, $result")
                    }
                })
        }

        fun isSupportZMaticooBanner() = isSupportGooglePlayServices
    }


    private var bannerAd: BannerAd? = null

    fun loadZMaticooBannerView(placementId: String?, listener: ZMaticooBannerLoadListener) {
        // Fails at once through the listener with a null code instead of creating a BannerAd.
        if (!isSupportGooglePlayServices) {
            listener.onError(null, "Google Play Services not supported")
            return
        }
        // A null placementId falls back to the build-config banner placement.
        val id = placementId ?: BuildConfigDelegate.ZMATICOO_BANNER_PLACEMENT_ID
        val builder = BannerAdOptions.Builder(id)
        builder.setAutoRefresh(true)
        builder.setCanCloseAd(false)
        val options = builder.build()
        // Destroys any earlier banner, so repeated loads keep at most one live ad per helper.
        bannerAd?.destroy()
        bannerAd = BannerAd(context, options)
        with(bannerAd!!) {
            setAdListener(object : BannerAdListener() {
                override fun onBannerAdReady(p0: String?, view: View?) {
                    // The ready view may be null, and it is passed on unchecked.
                    listener.onBannerViewAlready(view)
                }

                override fun onBannerAdClicked(p0: String?) {
                    listener.onBannerClick()
                }

                override fun onBannerAdClosed(p0: String?) {
                }

                override fun onBannerAdFailed(p0: String?, error: Error?) {
                    listener.onError(error?.code, error?.message)
                }

                override fun onBannerAdShow(p0: String?) {
                    listener.onBannerShow()
                }

                override fun onBannerAdShowFailed(p0: String?, error: Error?) {
                    listener.onError(error?.code, error?.message)
                }

            })

            loadAd()
        }
    }



    /**
     * 释放资源
     */
    fun destroyBannerAd() {
        bannerAd?.destroy()
        bannerAd = null
    }


    /**
     * Every method has an empty default body, so callers override only the events they need.
     */
    interface ZMaticooBannerLoadListener {
        fun onBannerViewAlready(view: View?) {}
        fun onError(code: Int?, msg: String?) {}
        fun onBannerClick() {
        }
        fun onBannerShow() {
        }
    }





}
