package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.Fragment
import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.common.base.view.KTXSupportReportTrackBaseActivity
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.GoodsListSubscriptionModule
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.OnTitleBarViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.getBulkErrorStatusMessage
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ChRestaurantDetailViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.view.fragment.MerchantFragment
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailChContact
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.BulkRestaurantDownTimerCompleteSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantScoreSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantSingleTaskSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantDetailChPresenter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment.RestaurantReviewModuleBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment.RestaurantReviewParentFragment
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment.RestaurantSwitchFragment
import com.ca.jalvabex.customer.databinding.RestaurantDetailChActivityLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.GoodsCouponInfoBean
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

open class RestaurantDetailChActivity :
    KTXSupportReportTrackBaseActivity<RestaurantDetailChActivityLayoutBinding, RestaurantDetailChPresenter>(),
    RestaurantDetailChContact.View, RestaurantDetailChContact.ShopCartDataLoader {

    private lateinit var chRestaurantViewModel: ChRestaurantDetailViewModel

    private var pageModel: RestaurantDetailPageModel? = null

    private var selectedShippingType = ShippingType.DELIVERY

    private var data: ChRestaurantDetailBean? = null

    private var goodCountDownTimer: GoodCutDownTimer? = null

    private var shareEntity: RestaurantShareEntity? = null

    private var endTime: Long? = null

    private inner class DownTimerCompleteObserverImpl :
        BulkRestaurantDownTimerCompleteSubscription.BulkRestaurantDownTimerCompleteObserver {
        override fun onDownTimerComplete() {
            // The dialog is shown only when this page is on top of the stack, so a covered page
            // does not raise a prompt.
            if (isRestaurantActivityIsStackTop()) {
                // Back press cannot dismiss the dialog, so the user must confirm, which reloads
                // the page for the current shipping type.
                PromptDialog.Builder()
                    .setDismissOnBackPressed(false)
                    .setContent(getString(com.ca.jalvabex.customer.R.string.sharedDelivery_endedInfo))
                    .setRightButton(getString(com.ca.jalvabex.customer.R.string.dialogBtn_confirm)) { view, dialog ->
                        dialog.dismiss()
                        resetRestaurantPage(getSelectedShippingType())
                    }
                    .singleButton().build(this@RestaurantDetailChActivity).showDialog()
            }
        }
    }

    private inner class RestaurantSingleTaskObserverImpl :
        RestaurantSingleTaskSubscription.RestaurantSingleTaskObserver {
        override fun finishPage(restaurantId: String?) {

            // Another page asks for this one to close by restaurant id; pages for other
            // restaurants stay open.
            if (restaurantId == data?.restaurantId) {
                finish()
            }
        }

        override fun onSingleTask(
            restaurantId: String?,
            shippingType: Int?,
            isReFresh: Boolean?
        ) {
            // Restarts this activity in single-task mode with the same page model, so only the
            // page showing this restaurant is brought forward and refreshed.
            if (restaurantId == data?.restaurantId) {
                startRestaurantActivitySingleTaskMode(
                    this@RestaurantDetailChActivity,
                    pageModel,
                    shippingType,
                    isReFresh == true
                )
            }
        }
    }

    private inner class ShopCartObserverImpl : ShopCartObserver {
        override fun onUpdateShareDelivery(error: Int, restaurantId: String?) {
            // Cart events are broadcast for any restaurant; only events for the restaurant shown
            // on this page are handled.
            if (restaurantId != data?.restaurantId) {
                return
            }
            val selectData = supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
            // A cached non-bulk bean means the event does not apply to this page. A missing bean
            // does not return early, so the cart is still disabled with a null message.
            if (selectData != null && !selectData.isBulkRestaurant()) {
                return
            }
            selectData?.bulk?.status = error
            mViewBinding.statusLayout.visibility = View.GONE
            // The bulk countdown is stopped because the shared order has ended or failed, and the
            // cart is then shown as disabled with the error message for the new status.
            supportPresenter.cancelCountDownTimer()
            mViewBinding.shopCartCard.showDisableShopCartView(
                selectData?.bulk?.getBulkErrorStatusMessage(this@RestaurantDetailChActivity),
                null
            )
        }

        override fun onAfreshRequestMiniShopCart(cartId: String?, restaurantId: String?) {
            if (restaurantId == data?.restaurantId) {
                val selectData = supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
                // Only the cart currently shown for the selected shipping type is reloaded; events
                // for other carts of the same restaurant are ignored.
                if (cartId == selectData?.cartId) {
                    requestMiniShopCart(
                        this@RestaurantDetailChActivity.data?.restaurantId,
                        getSnByShippingType(getSelectedShippingType()),
                        selectData?.cartId,
                        getSelectedShippingType(),
                        true
                    )
                }
            }
        }
    }

    private inner class RestaurantScoreObserverImpl : RestaurantScoreSubscription.RestaurantScoreObserver {
        override fun onUpdateIntegral() {
            chRestaurantViewModel.updateRestaurantScoreObserved()
        }
    }

    private inner class TitleBarClickListener : OnTitleBarViewClickListener {
        override fun onLogin() {
            FTLoginUnifyManager.getInstance().startLogin(this@RestaurantDetailChActivity)
        }

        override fun onBackViewClick() {
            finish()
        }

        override fun onSearchViewClick() {
            skipSearchGoodsActivity()
        }

        override fun onShareViewClick() {
            shareEntity?.let {
                supportPresenter.doShareRestaurant(
                    supportFragmentManager,
                    data?.restaurantId,
                    it
                )
            }
        }

        override fun onCollectViewClick() {
            supportPresenter.doCollectRestaurantRequest(
                this@RestaurantDetailChActivity,
                data?.restaurantId,
                data?.wechatId,
                pageModel?.rTraceId
            )
            GrowingIOUtils.initGrowingIo(RestaurantGioEventTracker.restFavoritesClick(data?.restaurantId))
        }

        override fun onCancelCollectViewClick() {
            supportPresenter.doUnCollectRestaurantRequest(
                this@RestaurantDetailChActivity,
                data?.restaurantId,
                data?.wechatId,
                pageModel?.rTraceId
            )
        }
    }

    inner class GoodCutDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Each tick, about once a second, pushes the remaining milliseconds to the view model
            // for the seckill goods display.
            chRestaurantViewModel.updateSeckillGoodsObserved(millisUntilFinished)
        }

        override fun onFinish() {
        }
    }

    private inner class RestaurantLoginObserverImpl : LoginObserver {
        override fun onLoginIn(params: MutableMap<String, String>?) {
            // Login and logout both reload the whole page, because the data shown depends on the
            // user's session.
            resetRestaurantPage(getSelectedShippingType())
        }

        override fun onLoginOut() {
            resetRestaurantPage(getSelectedShippingType())
        }
    }

    private fun isAllowShowShoppingCartShippingType(shippingType: Int): Boolean {
        // Shipping type 99 is the only value for which the shopping cart is not allowed.
        return shippingType != 99
    }

    /**
     * {@link getSelectedShippingType}
     */
    override fun getCartId(): String? {
        // Reads the cart id from the presenter cache for the selected shipping type; it is null
        // when nothing is cached for that type yet.
        val selectData = supportPresenter.getDetailAttributeCacheBean(selectedShippingType)
        return selectData?.cartId
    }

    /**
     * Shipping types 12 and 13 are the bulk ones.
     */
    fun isBulkRestaurant(shippingType: Int) = shippingType == 12 || shippingType == 13

    override fun supportAutoSize(): Boolean {
        return false
    }

    override fun updateFirstPageGoodsList(
        shippingType: Int,
        goodsListBean: GoodsListSubscriptionModule?
    ) {
        chRestaurantViewModel.firstPageGoodsListDataObserved(android.util.Pair(shippingType, goodsListBean))
    }

    override fun getGoodsCouponInfoBean(): GoodsCouponInfoBean? {
        return chRestaurantViewModel.productCouponData.value
    }

    override fun requestUpdateStorePoints() {
        // The cache is cleared first so the attribute request below fetches fresh data instead of
        // reusing cached points.
        supportPresenter.clearCache()
        supportPresenter.requestAttributeUpdateStorePoints(
            true,
            selectedShippingType,
            data?.restaurantId,
            true
        )
    }

    private fun startCountDownTimer(endTime: Long?) {
        this.endTime = endTime
        // endTime null is treated as 0, so the difference is negative and no timer starts; only a
        // future end time creates a countdown. The stored endTime is kept so onRestart can rebuild
        // the timer from the wall clock.
        val beforeTimestamp = (endTime ?: 0L) - System.currentTimeMillis()
        if (beforeTimestamp > 0) {
            // Any running timer is cancelled before a new one is assigned, so two timers never
            // tick into the view model at once.
            cancelCountDownTimer()
            goodCountDownTimer =
                GoodCutDownTimer(beforeTimestamp, 1000L)
            goodCountDownTimer?.start()
        }
    }

    override fun loadShopCartData(): MiniShopCartBean? {
        return viewBinding.shopCartCard.miniShopCartBean
    }

    private fun cancelCountDownTimer() {
        goodCountDownTimer?.cancel()
    }

    override fun onRestart() {
        super.onRestart()
        // The timer is cancelled in onStop, so it is restarted here with the remaining time
        // recomputed from the saved endTime rather than resuming the old countdown.
        startCountDownTimer(endTime)
    }

    override fun onStop() {
        super.onStop()
        // Stops the per-second seckill updates while the page is not visible; onRestart restarts
        // them.
        cancelCountDownTimer()
    }

    inner class Factory {
        fun create(
            type: String?,
            categoryBean: RestaurantGoodsCategoryBean? = null
        ): Fragment? {
            // Builds the tab fragment for a tab type string; an unknown or null type returns null.
            // Each fragment gets the sn and options for the shipping type selected when it is
            // created.
            return when (type) {
                "Merchant" -> MerchantFragment.newInstance(
                    data?.restaurantId, getSnByShippingType(getSelectedShippingType()),
                    pageModel?.rTraceId, data?.additionalInfo
                )
                "Order" -> RestaurantSwitchFragment.newInstance(
                    supportFragmentManager,
                    getRestaurantSwitchFragmentModule(categoryBean)
                )
                "Review" ->
                    RestaurantReviewParentFragment.newInstance(
                        supportFragmentManager,
                        RestaurantReviewModuleBean(
                            data?.restaurantId,
                            getSnByShippingType(getSelectedShippingType()),
                            pageModel?.rTraceId,
                            getSelectedShippingTypeExcludeGroupPurchase(),
                            data?.rateType,
                            data?.couldCommitOrder(getSelectedShippingType()) ?: true,
                            getDisableMessage(),
                            getRestaurantState()
                        )
                    )
                else -> null
            }
        }
    }

    companion object {
        fun startRestaurantActivity(
            context: Context,
            pageModel: RestaurantDetailPageModel
        ) {
            // Opens the page with only the page model; shipping type and refresh flags are left
            // unset.
            context.startActivity(
                Intent(context, RestaurantDetailChActivity::class.java).createIntent("PAGE_MODE_KEY" to pageModel)
            )
        }

        //单例模式
        fun startRestaurantActivitySingleTaskMode(
            context: Context,
            pageModel: RestaurantDetailPageModel?,
            shippingType: Int?,
            isReFresh: Boolean
        ) {
            val intent = Intent(context, RestaurantDetailChActivity::class.java).createIntent(
                "PAGE_MODE_KEY" to pageModel,
                "key_shipping_type" to shippingType,
                "key_refresh" to isReFresh
            )
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of this activity in the task
            // and finishes everything above it, so the existing page gets the new intent instead
            // of a second copy being stacked.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }
}
