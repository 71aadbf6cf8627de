package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import android.view.View
import androidx.fragment.app.Fragment
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.KTXFragmentViewPagerAdapter
import ca.jalvabex.common.base.view.KTXSupportReportTrackBaseActivity
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ChRestaurantDetailViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryClearShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.ShareDeliveryRestaurantBeyondDialog
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailChContact
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantLocationBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.BulkRestaurantDownTimerCompleteSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantDetailChPresenter
import com.ca.jalvabex.customer.databinding.RestaurantDetailChActivityLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailPopupInfoBean
import com.ca.jalvabex.model.restaurant.detail.ShippingTypeDocsBean
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

class RestaurantDetailChActivity :
    KTXSupportReportTrackBaseActivity<RestaurantDetailChActivityLayoutBinding, RestaurantDetailChPresenter>(),
    RestaurantDetailChContact.View,
    RestaurantDetailChContact.ShopCartDataLoader {
    private lateinit var chRestaurantViewModel: ChRestaurantDetailViewModel
    private var data: ChRestaurantDetailBean? = null
    private var isAutomaticPurchaseGood: Boolean? = null
    private var pageModel: RestaurantDetailPageModel? = null
    private var viewPagerAdapter: KTXFragmentViewPagerAdapter? = null
    private var selectedShippingType: Int = 0

    private fun getSupportSuggestRestaurant(): Boolean {
        val bean: RestaurantDetailPopupInfoBean? =
            this.data?.findPopupInfoByShippingType(this.selectedShippingType)
        // Shows the prompt only when a popup entry exists for the selected shipping type and its
        // show flag is true. A missing entry or a null flag means false.
        return bean?.show == true
    }

    override fun addFragments(categoryBean: RestaurantGoodsCategoryBean?) {
        val list = getFragmentsList(categoryBean)
        viewPagerAdapter = KTXFragmentViewPagerAdapter(this, list)
        mViewBinding.goodsListVp.adapter = viewPagerAdapter
        // Posted so the first page is selected after the pager has taken the new adapter; the
        // false argument jumps there without a scroll animation.
        mViewBinding.goodsListVp.post {
            mViewBinding.goodsListVp.setCurrentItem(0, false)
        }
    }

    private fun updateMiniShopCartCardViewVisible() {
        // The mini cart card shows only on the first page (the "Order" fragment) and only when the
        // selected shipping type allows a cart; on any other page it is hidden.
        val isHomeFragment: Boolean = mViewBinding.goodsListVp.currentItem == 0
        val isAllow = isAllowShowShoppingCartShippingType(getSelectedShippingType())
        mViewBinding.shopCartCard.visibility =
            if (!isHomeFragment || !isAllow) View.GONE else View.VISIBLE
    }

    /**
     * The page order is fixed: index 0 is "Order", then "Review", then "Merchant". Both the card
     * visibility check and addFragments rely on index 0 being the order page.
     */
    private fun getFragmentsList(categoryBean: RestaurantGoodsCategoryBean?): List<Fragment> {
        val list: MutableList<Fragment> = mutableListOf()
        // Only the order page receives the category data. The !! means a null from the factory
        // crashes here instead of leaving a gap in the page list.
        list.add(Factory().create("Order", categoryBean)!!)

        list.add(Factory().create("Review")!!)
        list.add(Factory().create("Merchant")!!)
        return list
    }

    override fun updateCountDownTime(time: Long) {
        mViewBinding.statusLayout.updateCountDownView(time)
        mViewBinding.customContentView.nameAndBannerCard.singleUpdateCountDownTimerView(time)
    }

    /**
     * For a bulk restaurant, the end of the countdown goes to the registered observers; for any
     * other restaurant, the status dialog is shown directly.
     */
    override fun onCountDownTimerComplete() {
        if (data?.isBulkRestaurant(getSelectedShippingType()) == true) {
            BulkRestaurantDownTimerCompleteSubscription.getInstance()
                .notifyDownTimerComplete()
        } else {
            showRestaurantStatusDialog()
        }
    }

    private val isFromAgainOrder: Boolean
        get() {
            return pageModel?.isFromAgainOrder == true
        }

    private fun isAutomaticPurchaseGood(): Boolean {
        return pageModel?.isAutomaticPurchaseGood == true
    }

    /**
     * Hides every page, including the cart card, while data loads. No page becomes visible here.
     */
    override fun showLoadingPage() {
        mViewBinding.run {
            contentPage.visibility = View.GONE
            emptyPageLayout.visibility = View.GONE
            serverErrorLayout.visibility = View.GONE
            shopCartCard.visibility = View.GONE
        }
    }

    private fun showEmptyPageView() {
        dismissActivityLoading()
        hideSkeletonScreen()
        mViewBinding.titleBarCardView.setEmptyPageStatus()
        initEmptyPageView()
        mViewBinding.run {
            emptyPageLayout.visibility = View.VISIBLE
            contentPage.visibility = View.GONE
            serverErrorLayout.visibility = View.GONE
            shopCartCard.visibility = View.GONE
        }
    }

    /**
     * The card is hidden before and after the error page is set up, so the cart stays hidden
     * whatever the setup call changes.
     */
    override fun showRestaurantErrorInfo() {
        dismissActivityLoading()
        hideSkeletonScreen()
        mViewBinding.run {
            titleBarCardView.setEmptyPageStatus()
            shopCartCard.visibility = View.GONE
            emptyPageLayout.visibility = View.GONE
            contentPage.visibility = View.GONE
        }
        initServerErrorPageView()
        mViewBinding.run {
            serverErrorLayout.visibility = View.VISIBLE
            shopCartCard.visibility = View.GONE
        }
    }

    private fun showShareDeliveryInRangeDialog() {
        removeStorePointsGuideView()
        mShareDeliveryBeyondDialog = ShareDeliveryRestaurantBeyondDialog(this)
        mShareDeliveryBeyondDialog?.showDialog()
    }

    private fun removeStorePointsGuideView() {
        viewBinding.run {
            customContentView.removeStorePointsGuideView()
        }
    }

    override fun updateDistance(restaurantLocationBean: RestaurantLocationBean) {
        chRestaurantViewModel.updateMagicTabByDistance(
            updateShippingTypeDocsData(
                restaurantLocationBean.detailDistanceDesc
            )
        )
    }

    /**
     * Returns the non-null docs with the distance filled in. With no detail data it returns an
     * empty list, so the tab update gets no docs.
     */
    private fun updateShippingTypeDocsData(detailDistanceDesc: String?): List<ShippingTypeDocsBean> {
        val list: List<ShippingTypeDocsBean> =
            data?.shippingTypeDocs?.filterNotNull() ?: mutableListOf()
        // When the distance text is null or blank, the docs are returned unchanged.
        if (detailDistanceDesc.isNotNullOrEmptyOrBlank()) {
            // Fill the distance placeholder in the doc of shipping type 0
            list.firstOrNull {
                it.shippingType == 0
            }?.run {
                val deliveryOriginDesc = this.originDesc
                if (deliveryOriginDesc.isNotNullOrEmptyOrBlank()) {
                    // The text is rebuilt from originDesc each time, not from desc, so a later
                    // distance update still finds the placeholder. For example, "Delivery
                    // &distance&" with "3.2 km" becomes "Delivery 3.2 km". This writes into the
                    // bean objects themselves, so the cached detail data changes too.
                    this.desc = deliveryOriginDesc.replace("&distance&", detailDistanceDesc!!)
                }
            }
        }
        return list
    }

    private var downTimerCompleteObserver: DownTimerCompleteObserverImpl? = null

    /**
     * Unregisters the previous observer before creating a new one, so repeated refreshes leave
     * only one observer registered and a finished countdown is reported once, not once per
     * refresh.
     */
    private fun updateStatusPromView() {
        BulkRestaurantDownTimerCompleteSubscription.getInstance()
            .unregisterDownTimerCompleteObserver(downTimerCompleteObserver)
        // The running countdown is cancelled before the prompt view is rebuilt, so ticks from the
        // old timer don't update the new status view.
        supportPresenter.cancelCountDownTimer()
        downTimerCompleteObserver = DownTimerCompleteObserverImpl()
        BulkRestaurantDownTimerCompleteSubscription.getInstance()
            .registerDownTimerCompleteObserver(
                downTimerCompleteObserver
            )
        initStatusPromptView()
    }

    override fun getShopCartRequest(shippingType: Int): QueryMiniShopCartUseCase.RestaurantShopCartRequest {
        val discountBean: ChRestaurantDetailDiscountBean? =
            supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
        return QueryMiniShopCartUseCase.RestaurantShopCartRequest.Builder()
            .setRestaurantId(data?.restaurantId)
            .setShippingType(shippingType.toString())
            .setBulkDeliverySn(getSnByShippingType(shippingType))
            .setRTraceId(pageModel?.rTraceId)
            .setCartId(discountBean?.cartId)
            .build()
    }

    override fun getClearShopCartRequest(): QueryClearShopCartUseCase.ClearShopCartRequest {
        val discountBean: ChRestaurantDetailDiscountBean? =
            supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
        return QueryClearShopCartUseCase.ClearShopCartRequest.Builder()
            .setCartId(discountBean?.cartId)
            .setTraceId(pageModel?.rTraceId).build()
    }

    override fun showBulkErrorStatusDialog(errorMessage: String?, code: Int) {
        PromptDialog.Builder()
            .setContent(errorMessage)
            .setRightButton(
                resources.getString(R.string.dialogBtn_iSee)
            ) { _, basePopupView ->
                basePopupView.dismiss()
                // Listeners are notified only after the user dismisses the dialog, so they react
                // once the bulk error has been acknowledged.
                ShopCartSubscription.getInstance().notifyAll(code, data?.restaurantId)
            }
            .build(this)
            .showDialog()
    }

    override fun showNormalErrorDialog(title: String?, errorMessage: String?) {
        PromptDialog.Builder()
            .setTitle(title)
            .setContent(errorMessage)
            .setRightButton(
                resources.getString(R.string.dialogBtn_iSee)
            ) { _, basePopupView -> basePopupView.dismiss() }
            .build(this)
            .showDialog()
    }

    private var mRestaurantDisablePromptDialog: PromptDialog? = null
    private var mShareDeliveryBeyondDialog: ShareDeliveryRestaurantBeyondDialog? = null

    /**
     * The dialog can't be dismissed by back press or an outside touch, so the page is always reset
     * to the default shipping type through the button.
     */
    override fun showRestaurantDisableDialog(errorMessage: String?) {
        mRestaurantDisablePromptDialog = PromptDialog.Builder().hiddenTitle()
            .setDismissOnBackPressed(false)
            .setDismissOnTouchOutside(false)
            .setContent(errorMessage)
            .setRightButton(
                resources.getString(R.string.dialogBtn_iGotIt)
            ) { _, basePopupView ->
                basePopupView.dismiss()
                resetRestaurantPage(getDefaultShippingType())
            }.build(this)
        mRestaurantDisablePromptDialog?.showDialog()
    }

    /**
     * Visibility is updated first, then the view model and subscribers get the wrapper, and only
     * then is the card drawn. With a null wrapper the card is still drawn from a null cart.
     */
    override fun updateMiniShopCart(miniShopCartBean: MiniShopCartBeanWrapper?) {
        updateMiniShopCartCardViewVisible()
        chRestaurantViewModel.updateMiniShopCartData(miniShopCartBean)
        ShopCartSubscription.getInstance().notifyAll(miniShopCartBean, data?.restaurantId)
        initMiniCardData(miniShopCartBean?.miniShopCartBean)
        miniShopCartBean?.miniShopCartBean?.let {
            fromAgainOrderShowMiniShop(it)
        }
        productCouponExchangeGoodSuccess()
    }

    /**
     * The flag is cleared right after the mini cart opens, so later cart updates don't open it
     * again.
     */
    private fun productCouponExchangeGoodSuccess() {
        val isExchangeCoupon = this.pageModel?.goodsCouponInfo?.isShowMiniShopDialog ?: false
        if (isExchangeCoupon) {
            displayMiniShopCartFragment()
            pageModel?.goodsCouponInfo?.updateIsShowMiniShopDialog(false)
        }
    }

    private fun initMiniCardData(miniShopCartData: MiniShopCartBean?) {
        val model: MiniShopCartPageModel = createMiniCardModel(miniShopCartData)
        viewBinding.shopCartCard
            .updateMiniShopCartView(
                R.id.shop_cart_container_layout,
                model
            )
    }
}
