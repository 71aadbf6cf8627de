/*
 * Shows a banner carousel that mixes image items with ZMaticoo ad items. After initData, if
 * ZMaticoo is supported, a posted task marks the list indices of ZMaticoo items in
 * zMaticooViewMap. It then loads them in parallel in the view tree's lifecycle scope and, once all
 * have answered, rebuilds the carousel through initBanner. getBannerViews reads the loaded ad
 * views back from the map and leaves out ZMaticoo items whose view never arrived. Detaching
 * cancels the load and destroys every helper.
 */
package ca.jalvabex.common.ui.marketingads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import ca.jalvabex.android.common.getSafeValue
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsChannel
import ca.jalvabex.common.ui.marketingads.enums.PopularizeEventType
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerGioTracker
import ca.jalvabex.common.ui.marketingads.zmaticoo.ZmaticooBannerHelper
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import kotlin.Pair
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.jetbrains.anko.view

/**
 * 广告 - Banner 图
 */
open class MarketingAdsBannerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : AbstractMarketingAdsBannerView(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Kept so that a later initData or a detach can cancel an unfinished parallel load before
     * another one starts.
     */
    private var loadJob: Job? = null

    override fun initData(viewData: MarketingAdsBannerViewModel<MarketingAdsBannerModel>?) {
        super.initData(viewData)
        initMaticooBanner()
    }

    private fun initMaticooBanner() {
        if (!ZmaticooBannerHelper.isSupportZMaticooBanner()) {
            return
        }
        // The work runs later from the view's message queue. If findViewTreeLifecycleOwner finds
        // no owner at that point, the safe calls leave loadJob null and no ad loads.
        post {
            filterZmaticooBannerData()
            if (zMaticooViewMap.isEmpty()) {
                return@post
            }
            // Cancels the previous load so that two passes cannot write into the same map entries
            // at once.
            loadJob?.cancel()
            loadJob = this.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // 并行加载所有 ZMaticoo Banner
                val deferredList = zMaticooViewMap.keys.map { index ->
                    async {
                        // Each index loads as its own async child. The Boolean is only awaited and
                        // never read: a failure just leaves that entry's view null, and
                        // getBannerViews then skips the item.
                        val result = loadZmaticooBannerViewAsync(index)
                        result
                    }
                }

                // 等待所有加载完成
                deferredList.awaitAll()
                onAllZmaticooBannersLoaded()
            }
        }
    }

    /**
     * Destroys the helpers from the previous pass and then resets the map. For bannerList [image,
     * maticoo, maticoo], keys 1 and 2 are added with null values, and those keys are what
     * initMaticooBanner loads.
     */
    private fun filterZmaticooBannerData() {
        zMaticooViewMap.values.forEach {
            it?.first?.destroyBannerAd()
        }
        zMaticooViewMap.clear()
        viewData?.bannerList?.forEachIndexed { index, item ->
            item.let {
                if (getBannerAdType(it) == MarketingAdsChannel.MATICOO_BANNER.desc) {
                    zMaticooViewMap[index] = null
                }
            }
        }
    }

    /**
     * 返回值
     * true : 已收到加载回调
     * false : 无数据或加载失败
     */
    private suspend fun loadZmaticooBannerViewAsync(index: Int): Boolean {
        return coroutineScope {
            // Resumes false when the index has no item or onError fires. It resumes true on
            // onBannerViewAlready, even when that callback passes a null view.
            suspendCancellableCoroutine { continuation ->
                val viewData = this@MarketingAdsBannerView.viewData?.bannerList?.getSafeValue(index)
                if (viewData == null) {
                    continuation.resume(false)
                    return@suspendCancellableCoroutine
                }
                val helper = ZmaticooBannerHelper(context)
                // The helper is stored before the load starts, so onDetachedFromWindow can destroy
                // it even if no callback ever arrives.
                zMaticooViewMap[index] = Pair(helper, null)
                helper.loadZMaticooBannerView(viewData.placementId, object : ZmaticooBannerHelper.ZMaticooBannerLoadListener {
                    override fun onBannerViewAlready(view: View?) {
                        if (view != null) {
                            zMaticooViewMap[index] = Pair(helper, view)
                        }
                        continuation.resume(true)
                    }

                    override fun onBannerClick() {
                        if (this@MarketingAdsBannerView.viewData != null) {
                            // Here viewData is the item captured above, not the view's field. The
                            // field is only checked for null.
                            reportMartingAdsBannerTrackerEvent(viewData, PopularizeEventType.POPULARIZE_PLAN_CLICK)
                            MarketingAdsBannerGioTracker.reportZmaticooBannerClickEvent()
                        }
                    }

                    override fun onBannerShow() {
                        if (this@MarketingAdsBannerView.viewData != null) {
                            reportMartingAdsBannerTrackerEvent(viewData, PopularizeEventType.POPULARIZE_PLAN_SHOW_ZMATICOO_V2)
                            MarketingAdsBannerGioTracker.reportZmaticooBannerViewEvent()
                        }
                    }

                    override fun onError(code: Int?, msg: String?) {
                        continuation.resume(false)
                    }
                })
            }
        }
    }

    private fun onAllZmaticooBannersLoaded() {
        // A view that was detached or removed while the ads loaded is not rebuilt.
        if (!isAttachedToWindow || parent == null) {
            return
        }
        viewData?.bannerList?.let {
            if (it.isEmpty()) {
                return
            }
            initBanner(it)
        }
    }

    /**
     * Keyed by bannerList index. A null value marks a pending slot, Pair(helper, null) a load in
     * progress or failed, and Pair(helper, view) a ready ad.
     */
    private val zMaticooViewMap = hashMapOf<Int, Pair<ZmaticooBannerHelper, View?>?>()


    override fun getBannerViews() :ArrayList<View> {
        val list = arrayListOf<View>()
        viewData?.bannerList?.forEachIndexed { index, item ->
            item.let {
                val view: View? = if (getBannerAdType(it) == MarketingAdsChannel.MATICOO_BANNER.desc){
                    getZmaticooBannerView(index, item)
                } else {
                    getGlideImageView(item, index)
                }
                view?.let { list.add(it) }
            }
        }
        return list
    }

    private fun getZmaticooBannerView(index: Int, itemData: MarketingAdsBannerModel): View? {
        if (zMaticooViewMap[index] == null) {
            return null
        }
        val view = zMaticooViewMap[index]?.second ?: return null
        // An Android view that still has a parent cannot be added to another container, so it is
        // removed from the old carousel first.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }

        view.background = shapeDrawable {
            setColor(view.context.getCompatColor(R.color.common_color_13C2C2))
        }
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Tags the view with its item so it can later be matched back to the item through
        // bannerItemViewTag.
        view.setTag(bannerItemViewTag, itemData)
        return view
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the loads that are in progress. The map entries stay until the next
        // filterZmaticooBannerData clears them.
        loadJob?.cancel()
        zMaticooViewMap.forEach {
            it.value?.first?.destroyBannerAd()
        }
    }
}
