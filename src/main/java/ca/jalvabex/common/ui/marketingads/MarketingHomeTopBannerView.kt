/*
 * Home banner view over BannerItemBean items. It maps each item to its image and ad type, routes
 * clicks to DCM tracking or a link callback, and reports clicks and impressions. When the list
 * loads, the tracking keys, values and titles are gathered on an IO thread into three serialized
 * strings. These are delivered on the main thread to the view-event report. DCM ads are reported
 * right away on the calling thread. The open hooks are the points a subclass such as the middle
 * banner overrides to change routing and tracking.
 */
package ca.jalvabex.common.ui.marketingads

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerGioTracker
import com.ca.jalvabex.model.common.BannerItemBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

open class MarketingHomeTopBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    MarketingAdsBannerBaseView<BannerItemBean>(context, attrs, defStyleAttr) {
    /**
     * Holds the impression-report subscriptions and is cleared on detach so callbacks stop after
     * the view leaves the window.
     */
    private val disposable = CompositeDisposable()
    /**
     * A missing map URL or ad type yields an empty string, not null.
     */
    override fun getBannerAdType(itemData: BannerItemBean): String {
        return itemData.mapUrl?.adType ?: ""
    }

    override fun getBannerImageUrl(itemData: BannerItemBean): String {
        return itemData.photo ?: ""
    }

    /**
     * Navigation runs before the click report, so the click is reported whether DCM tracking or
     * the link callback handled it.
     */
    override fun onNormalBannerClick(itemData: BannerItemBean, position: Int) {
        skipToLink(itemData)
        reportHomeBannerClickEvent(itemData,position)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear, unlike dispose, leaves the container usable, so the view can add new impression
        // subscriptions if it is attached again.
        if (!disposable.isDisposed)
            disposable.clear()
    }

    override fun onNormalBannerLoaded() {
        // Returns quietly when the view data is not this model or has no list. The cast is
        // unchecked, so the elements are assumed to be BannerItemBean.
        val bannerList =
            (viewData as? MarketingAdsBannerViewModel<BannerItemBean>)?.bannerList ?: return
        // The subscription is held in disposable, so detaching before delivery drops the report.
        // The empty error handler means a failure during mapping sends no impression event.
        disposable.add(
            Observable.just(bannerList)
                .map {
                    // The three lists are filled independently, and null or blank values are left
                    // out, so their lengths can differ. An item with no tracking adds nothing.
                    // Example: two items with keys and only one title give two keys and one title.
                    val optionKeys = ArrayList<String>()
                    val optionValues = ArrayList<String>()
                    val optionTitles=ArrayList<String>()
                    it.forEach {
                        it.itemTracking?.let {itemTracking->
                            if(itemTracking.optionKey.isNotNullOrEmptyOrBlank()){
                                optionKeys.add(itemTracking.optionKey!!)
                            }
                            if(itemTracking.optionValue.isNotNullOrEmptyOrBlank()){
                                optionValues.add(itemTracking.optionValue!!)
                            }
                            if(itemTracking.optionTitle.isNotNullOrEmptyOrBlank()){
                                optionTitles.add(itemTracking.optionTitle!!)
                            }
                        }
                    }

                    // JsonParseUtils serializes each list, and the result is passed on as one
                    // string per field.
                    val optionKeyString = JsonParseUtils.parseObjectToJson(optionKeys)
                    val optionValueString =
                        JsonParseUtils.parseObjectToJson(optionValues)
                    val optionTitleString=JsonParseUtils.parseObjectToJson(optionTitles)
                    Triple(optionKeyString, optionValueString, optionTitleString)
                }
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::reportHomeBannerViewEvent, { _ ->
                    }
                )
        )

        // DCM reporting gets a copy of the list and does not wait for the impression report.
        reportDcmAds(bannerList.toMutableList())
    }


    /**
     * Hook for DCM impression reporting; the middle banner overrides it with its own tracker call.
     */
    open fun reportDcmAds(bannerList: List<BannerItemBean>) {
        DcmAdsTracker.reportDcmTopBannerAds(bannerList)
    }
    /**
     * The link callback runs only when the DCM tracker returns false for this item.
     */
    open fun skipToLink(itemData: BannerItemBean) {
        if (!DcmAdsTracker.doClickDcmTopBannerAds(itemData)) {
            mSkipLinkBlock?.invoke(itemData.link)
        }
    }

    open fun reportHomeBannerClickEvent(itemData: BannerItemBean, position: Int) {
        // Absent tracking fields become empty strings. The first argument "0" identifies this
        // slot; the middle banner sends "1".
        val optionKey = itemData.itemTracking?.optionKey ?: ""
        val optionValue = itemData.itemTracking?.optionValue ?: ""
        val optionTitle = itemData.itemTracking?.optionTitle ?: ""
        MarketingAdsBannerGioTracker.reportHomeBannerClickEvent(
            "0",
            optionKey, optionValue, optionTitle, position,BANNER_STYLE
        )
    }


    /**
     * Receives the three serialized lists from onNormalBannerLoaded on the main thread. The fifth
     * argument is always empty here.
     */
    open fun reportHomeBannerViewEvent(triple: Triple<String, String, String>) {
        MarketingAdsBannerGioTracker.reportHomeBannerViewEvent(
            "0", triple.first, triple.second, triple.third, "", BANNER_STYLE
        )
    }
    companion object{
        /**
         * Style code sent with every click and view event from this view and from the middle
         * banner.
         */
        const val BANNER_STYLE=1
    }


}
