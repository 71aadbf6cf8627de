/*
 * Base fragment for the goods attribute page, subclassed for each layout binding. It picks the add
 * or modify presenter from the page model, shows any goods detail already held in the model, and
 * asks for fresh detail when that data is not marked latest. Each detail update goes into the
 * route cache and the local field, and the id getters read from that field. A countdown observer
 * is registered in initData and removed in onDestroy; when the shared-delivery timer ends, it
 * shows a blocking dialog that sends the user back to the restaurant screen.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.common.view

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributeEventTracker
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesContact
import com.ca.jalvabex.customer.app.p_goods.attributes.common.GoodsAttributesRoute
import com.ca.jalvabex.customer.app.p_goods.attributes.common.presenter.GoodsAttributesPresenterImpl
import com.ca.jalvabex.customer.app.p_goods.attributes.common.presenter.ModifyGoodsAttributesPresenter
import com.ca.jalvabex.customer.app.p_goods.attributes.common.presenter.NormalGoodsAttributesPresenter
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.isModify
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RecommendGoodsListBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsEvent
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.RestaurantSentryMetricsParameter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.sendSentryMetrics
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.BulkRestaurantDownTimerCompleteSubscription
import com.lxj.xpopup.core.BasePopupView
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

abstract class GoodAttributesFirstFragment<V : ViewBinding> :
    KTXSupportBaseFragment<V, GoodsAttributesPresenterImpl>(), GoodsAttributesContact.View {

    /**
     * Holds the latest detail shown; getGoodsId and getGoodsGeneralKey read it, so they return
     * null until detail arrives.
     */
    protected var goodsDetailBean: GoodsDetailsBean? = null

    /**
     * Built on first access and reused afterward; createFactory, initView and initData all read
     * it, and every use handles null.
     */
    protected val pageModel: GoodsAttributePageModel? by lazy { getGoodsAttributePageModel() }

    private val downTimerCompleteObserver = DownTimerCompleteObserverImpl()


    /**
     * A null page model falls back to the add presenter, the same as a model that is not in modify
     * mode.
     */
    override fun createFactory(): IPresenter.Factory<GoodsAttributesPresenterImpl> {
        return IPresenter.Factory {
            pageModel?.let {
                if (it.model.isModify()) {
                    return@Factory ModifyGoodsAttributesPresenter()
                } else {
                    return@Factory NormalGoodsAttributesPresenter()
                }
            }
            return@Factory NormalGoodsAttributesPresenter()
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        GoodsAttributeEventTracker.reportRestGoodsPageView()
        // The presenter sets the bottom button label, which differs between the add and modify
        // subclasses.
        supportPresenter.initViews()
        // Each metric value may be null when the page model or its request model is missing.
        sendSentryMetrics(
            RestaurantSentryMetricsEvent.GOODS_ATTRIBUTE_SHOW.event,
            RestaurantSentryMetricsParameter.SHIPPING_TYPE.parameter to pageModel?.requestModel?.shippingType,
            RestaurantSentryMetricsParameter.RESTAURANT_ID.parameter to pageModel?.requestModel?.restaurantId,
            RestaurantSentryMetricsParameter.GOODS_IDENTITY_CODE.parameter to pageModel?.requestModel?.goodsIdentity,
            RestaurantSentryMetricsParameter.GOODS_ID.parameter to pageModel?.requestModel?.goodsId,
            RestaurantSentryMetricsParameter.CART_ID.parameter to pageModel?.requestModel?.cartId,
            RestaurantSentryMetricsParameter.BULK_DELIVERY_SN.parameter to pageModel?.requestModel?.sn
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Shows the detail carried in the page model right away, so the page is filled before any
        // network reply arrives.
        goodsDetailBean = pageModel?.goodsDetail
        updateViewsWithData(goodsDetailBean)
        pageModel?.apply {
            // 判断是否从缓存中来，需要重新请求详情
            if (isLatest != true) {
                supportPresenter.requestGoodsDetail(
                    requireContext(),
                    this,
                    false
                )
            }
        }
        // Registered after the data setup; onDestroy removes it, so the two calls must stay
        // paired.
        registerObserver()
    }

    protected open fun updateViewsWithData(
        goodsDetailBean: GoodsDetailsBean?,
    ) {
        // The title updates even when the bean is null; the other views update only when detail
        // exists.
        updateTitleView(goodsDetailBean)
        goodsDetailBean?.let {
            // Runs first so the cache and the field hold the new bean before the price, attribute
            // and count views are drawn.
            updateGoodsDetailData(it)
            updateGoodsPrice(it)
            updateGoodsAttributesView(it)
            updateGoodsCartCountView(it)
        }
    }

    private fun registerObserver() {
        BulkRestaurantDownTimerCompleteSubscription.instance.registerDownTimerCompleteObserver(
            downTimerCompleteObserver
        )
    }

    override fun getGoodsGeneralKey(): String? {
        return goodsDetailBean?.generalKey
    }

    override fun getGoodsId(): String? {
        return goodsDetailBean?.goodsId
    }

    override fun getRestaurantId(): String? {
        return pageModel?.requestModel?.restaurantId
    }

    override fun updateGoodsDetailData(goodsDetailBean: GoodsDetailsBean) {
        // Caches the bean under the restaurant id from the request model before replacing the
        // local copy.
        GoodsAttributesRoute.instance.updateCacheGoodBean(goodsDetailBean, pageModel?.requestModel?.restaurantId)
        this.goodsDetailBean = goodsDetailBean
    }

    // region ui
    override fun updateRecommendWithShopCart(data: MiniShopCartBean?) {
        // Delegates unchanged to the interface default.
        super.updateRecommendWithShopCart(data)
    }

    override fun updateGoodsRecommendView(data: RecommendGoodsListBean?) {
        super.updateGoodsRecommendView(data)
    }
    // endregion

    override fun onDestroy() {
        super.onDestroy()
        BulkRestaurantDownTimerCompleteSubscription.instance.unregisterDownTimerCompleteObserver(
            downTimerCompleteObserver
        )
    }

    /**
     * Inner class so the callback can reach the fragment's activity, strings and restaurant id.
     */
    private inner class DownTimerCompleteObserverImpl :
        BulkRestaurantDownTimerCompleteSubscription.BulkRestaurantDownTimerCompleteObserver {
        override fun onDownTimerComplete() {
            // Skips the dialog when the fragment is detached or its activity is finishing.
            if (activity != null && activity?.isFinishing != true) {
                // Back press cannot dismiss it, so confirming is the only way out; confirming
                // leaves the page for the restaurant screen, with an empty id when none is known.
                PromptDialog.Builder()
                    .setDismissOnBackPressed(false)
                    .setContent(getString(R.string.sharedDelivery_endedInfo))
                    .setRightButton(
                        getString(R.string.dialogBtn_confirm)
                    ) { _: View?, basePopupView: BasePopupView ->
                        basePopupView.dismiss()
                        RestaurantDetailRoute.instance.startRestaurantActivitySingleTaskMode(
                            activity,
                            getRestaurantId() ?: ""
                        )
                    }.singleButton().build(activity!!).showDialog()
            }
        }
    }
}
