package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.KTXSupportReportTrackBaseActivity
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ChRestaurantDetailViewModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailChContact
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.isShareDeliveryShippingType
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantDetailChPresenter
import com.ca.jalvabex.customer.databinding.RestaurantDetailChActivityLayoutBinding
import com.ca.jalvabex.customer.widget.AppBarStateChangeListener
import com.google.android.material.appbar.AppBarLayout
import jalvabex.common.android.prompt.toast.FTToast

open class RestaurantDetailChActivity : KTXSupportReportTrackBaseActivity<RestaurantDetailChActivityLayoutBinding,
        RestaurantDetailChPresenter>(), RestaurantDetailChContact.View,
        RestaurantDetailChContact.ShopCartDataLoader {

    private lateinit var chRestaurantViewModel: ChRestaurantDetailViewModel
    private var data: ChRestaurantDetailBean? = null
    private var pageModel: RestaurantDetailPageModel? = null
    private var selectedShippingType: Int = 0

    override fun getSelectedShippingType(): Int {
        return selectedShippingType
    }
    override fun getPageLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getPageContext(): Context {
        return this
    }

    // group purchase (99) maps to shipping type 1
    private fun getSelectedShippingTypeExcludeGroupPurchase(): Int {
        // Shipping type 99 is reported as 1 so that callers never see 99. All other values pass
        // through unchanged.
        return if (getSelectedShippingType() != 99) {
            getSelectedShippingType()
        } else {
            1
        }
    }

    //#region CH list init
    private fun initViewModule() {

        // The guard makes repeated calls register observers only once. It also keeps the coupon
        // info from being seeded again from pageModel.
        if (!this::chRestaurantViewModel.isInitialized) {
            chRestaurantViewModel = ViewModelProvider(this)[ChRestaurantDetailViewModel::class.java]
            // The coupon info is seeded from pageModel here, and productCouponData writes updates
            // back into pageModel.
            chRestaurantViewModel.productCouponObserved(pageModel?.goodsCouponInfo)

            chRestaurantViewModel.firstPageGoodsListCompleteData.observe(this) {
                onLoadingGoodsListComplete()
            }
            chRestaurantViewModel.appBarSetExpandedData.observe(this) {
                getMViewBinding().appBarLayout.setExpanded(it)
            }
            chRestaurantViewModel.addGoodAnimData.observe(this) {
                 getMViewBinding().shopCartCard.addGoodAnim(it)
            }
            chRestaurantViewModel.reviewStartGoodsDetailData.observe(this) {
                skipGoodsDetailActivity(it)
            }
            chRestaurantViewModel.groupPurchaseListCompleteData.observe(this) {
                onLoadingGoodsListComplete()
            }
            chRestaurantViewModel.requestAttributeData.observe(this) {
                getSupportPresenter().requestRestaurantDetailAttribute(true, it, data?.restaurantId, true)
            }
            chRestaurantViewModel.updateRestaurantScoreObserver().observe(this) {
                // The cache is cleared before re-requesting so the score update uses fresh
                // attribute data. The coupon request uses the shipping type selected at that
                // moment.
                getSupportPresenter().clearCache()
                getSupportPresenter().requestAttributeUpdateStorePoints(true, selectedShippingType, data?.restaurantId, true)

                getSupportPresenter().getRestCouponInfo(data?.restaurantId, selectedShippingType, getSnByShippingType(selectedShippingType))
            }
            chRestaurantViewModel.showMiniShopCartDialogDataObserver().observe(this) {
                displayMiniShopCartFragment()
            }
            chRestaurantViewModel.productCouponData.observe(this) {
                pageModel?.goodsCouponInfo = it
            }
        }
    }
    //#endregion
    private fun displayMiniShopCartFragment() {
        val isSupportSuggestRestaurant = getSupportSuggestRestaurant()
        // The mini cart opens only when an order can be committed for the selected shipping type
        // and suggested restaurants are not supported.
        if (data?.couldCommitOrder(selectedShippingType) == true && !isSupportSuggestRestaurant) {
            getViewBinding().shopCartCard.displayMiniShopCartFragment(R.id.shop_cart_container_layout, null)
        }
    }

    //#region CH List data loads
    private fun changeShippingTypeAnimation() {
        getMViewBinding().appBarLayout.setExpanded(true)
    }
    private fun onLoadingGoodsListComplete() {
        dismissActivityLoading()
        // The loading dialog is dismissed before the finishing check so it never outlives the
        // page.
        if (isFinishing) return
        // The minimum height is set only after the list loads, because it reads measured heights
        // of the title and tab views.
        getMViewBinding().customContentView.minimumHeight = getToolbarMinimumHeight()
        getMViewBinding().appBarLayout.setExpanded(true)
        // A new listener is added each time a goods list or group-purchase list finishes loading.
        // Nothing here removes the old ones.
        getMViewBinding().appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                state ?: return
                chRestaurantViewModel.appBarStatusChangeData(state == State.COLLAPSED)
                getMViewBinding().customContentView.updateBackToTopIconVisible(state == State.COLLAPSED)
            }

            override fun onVerticalOffsetChanged(verticalOffset: Int) {
                when {
                    verticalOffset == 0 -> {
                        getMViewBinding().titleBarCardView.setChangingStats(1f)
                    }
                    // Past 130dp of collapse the title bar is fully in its collapsed state.
                    // Between zero and that limit the state follows the collapse percentage. At
                    // zero offset (fully expanded) it is pinned to 1.
                    Math.abs(verticalOffset) > 130f.dp2px() -> {
                        getMViewBinding().titleBarCardView.setChangingStats(0f)
                    }
                    else -> {
                        val offset = ColorUtils.getAppbarLayoutOffsetPercent(
                                getMViewBinding().appBarLayout,
                                verticalOffset,
                                130.dp2px()
                        )
                        // A negative percent from the helper is ignored, so the title bar keeps
                        // its last state for this frame. The status layout visibility is also left
                        // unchanged, because this return skips setStatusLayoutVisible.
                        if (offset < 0) return

                        // The percent is inverted: 0% collapsed gives state 1, matching the fully
                        // expanded branch above.
                        getMViewBinding().titleBarCardView.setChangingStats(1 - offset)
                    }
                }
                setStatusLayoutVisible(verticalOffset)
            }
        })
    }
    private fun getStatusLayoutMoveHeight(): Int {
        // This is the scroll distance after which the status layout shows: banner/map height minus
        // 6dp, minus the title card height when that card is visible. Example: a 300px banner with
        // 6dp at 3x density and a 120px title card gives 300 - 18 - 120 = 162px.
        val height = getMViewBinding().customContentView.getBannerAndMapView().measuredHeight - 6.dp2px()
        val titleCardHeight = getMViewBinding().titleBarCardView.run { if (visibility == View.VISIBLE) measuredHeight else 0 }
        return height - titleCardHeight
    }
    private fun setStatusLayoutVisible(verticalOffset: Int) {
        getMViewBinding().statusLayout.setVisibilityCompat(Math.abs(verticalOffset) > getStatusLayoutMoveHeight())
    }
    //折叠后，状态栏，标题，Tab的最小高度
    private fun getToolbarMinimumHeight(): Int {
        val titleMinHeight = getMViewBinding().titleBarCardView.run { if (visibility == View.VISIBLE) measuredHeight else 0 }
        val tabIndicatorView = getMViewBinding().customContentView.getTabIndicatorView()
        // The 6dp added to the tab height counts only when the tab indicator is visible.
        val tabMinHeight = if (tabIndicatorView.visibility == View.VISIBLE) tabIndicatorView.measuredHeight + 6.dp2px() else 0
        val res = titleMinHeight + tabMinHeight
        // When the status layout can be shown, 40dp more is kept so it still fits once collapsed.
        return if (getMViewBinding().statusLayout.isCanVisible) {
            res + 40.dp2px()
        } else {
            res
        }
    }
    //#endregion

    //#region Base Ui
    override fun showToast(message: String?) {
        if (message.isNullOrEmpty()) return
        FTToast.showToast(this, message)
    }
    override fun showActivityLoading() {
        showLoadingDialog()
    }
    override fun dismissActivityLoading() {
        dismissLoadingDialog()
    }
    //#endregion
    override fun getSnByShippingType(shippingType: Int): String? {
        // A sn is returned only for shared-delivery shipping types. The cached bulk sn is used
        // first, then the page model's sn. For all other types the result is null.
        if (isShareDeliveryShippingType(shippingType)) {
            return getSupportPresenter().getDetailAttributeCacheBean(shippingType)?.bulk?.sn ?: pageModel?.sn
        }
        return null
    }

    override fun updateRestaurantDetailAttribute(
        shippingType: Int,
        attributeBean: ChRestaurantDetailDiscountBean,
        isRequestMiniCart: Boolean
    ) {
        chRestaurantViewModel.updateAttributeBeanObserved(attributeBean)
        // The selected type must be stored before the views are refreshed, since the calls below
        // read getSelectedShippingType.
        this.selectedShippingType = shippingType
        changeShippingTypeWithData(getSelectedShippingType())
        updateViewWithAttributeBean(attributeBean)
        changeShippingTypeAnimation()

        val miniCardModel = createMiniCardModel(getViewBinding().shopCartCard.getMiniShopCartBean())
        getViewBinding().shopCartCard.updateMiniShopPageModel(miniCardModel)

        val shippingTypeStatus = data?.findRestaurantStatusByShipping(getSelectedShippingType())
        // The out-of-range dialog appears only when the restaurant status for this shipping type
        // is 0 and bulk explicitly reports isInRange false. A null bulk or a null isInRange shows
        // nothing.
        if (shippingTypeStatus?.status == 0 && attributeBean.bulk?.isInRange == false) {
            showShareDeliveryInRangeDialog()
        }
        startCountDownTimer(attributeBean.productActivityInfo?.flashSaleEndTime)

        // The mini cart is requested with the sn resolved for the new shipping type, which is null
        // for types that are not shared delivery.
        if (isRequestMiniCart) {
            requestMiniShopCart(
                data?.restaurantId,
                getSnByShippingType(shippingType),
                attributeBean.cartId,
                shippingType,
                true
            )
        }
    }

    override fun updateStorePointsCardView(shippingType: Int, attributeBean: ChRestaurantDetailDiscountBean){
        val modules = getRestaurantDetailContentModule(attributeBean)
        val cardClick = pointsRedeemCardClickImpl
        getViewBinding().customContentView.initABGroupIntegralCardView(modules,cardClick)

    }
}
