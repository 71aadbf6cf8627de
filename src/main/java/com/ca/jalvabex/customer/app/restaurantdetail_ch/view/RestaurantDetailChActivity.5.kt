package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import ca.jalvabex.common.base.view.KTXSupportReportTrackBaseActivity
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import com.ca.jalvabex.coupon.view.fragment.PlatformPointExchangeCouponDialogFragment
import com.ca.jalvabex.coupon.view.fragment.PlatformPointExchangeCouponDialogUIModel
import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogUIModel
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.order.model.PromptDescEntity
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity.createSwellData
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellDialogFragment
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment.RestaurantDiscountsDialogFragment
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment.RestaurantDiscountsDialogModule
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.RestaurantDiscountsAndVoucherCouponsBean
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.module.EvaluateRestaurantInfoModule
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ChRestaurantDetailViewModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailChContact
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantDetailChPresenter
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment.RestaurantSwitchFragmentModule
import com.ca.jalvabex.customer.databinding.RestaurantDetailChActivityLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponListData

open class RestaurantDetailChActivity : KTXSupportReportTrackBaseActivity<RestaurantDetailChActivityLayoutBinding, RestaurantDetailChPresenter>(),
    RestaurantDetailChContact.View, RestaurantDetailChContact.ShopCartDataLoader  {

    private lateinit var chRestaurantViewModel: ChRestaurantDetailViewModel

    private var data: ChRestaurantDetailBean? = null

    private var isAutomaticPurchaseGood: Boolean? = null

    private var isFromAgain: Boolean = false

    private var pageModel: RestaurantDetailPageModel? = null

    // 全部优惠dialog
    private var restaurantDiscountsDialogFragment: RestaurantDiscountsDialogFragment? = null

    private var selectedShippingType: Int = 0

    /**
     * 展示所有优惠
     */
    override fun showRestaurantAllDiscountsDialog(discountsAndVoucherData: RestaurantDiscountsAndVoucherCouponsBean, isSelectedVoucher: Boolean) {
        // Nothing is shown when there are neither discounts nor vouchers.
        if (!discountsAndVoucherData.isHaveData) {
            return
        }
        // Any dialog already showing is finished first so only one discounts dialog is held in the
        // field at a time.
        restaurantDiscountsDialogFragment?.finishDialogFragment()
        val dialogModule = getRestaurantDiscountsDialogModule(discountsAndVoucherData, isSelectedVoucher)
        restaurantDiscountsDialogFragment = RestaurantDiscountsDialogFragment.showDialog(
            supportFragmentManager,
            dialogModule,
            pageLifecycleOwner,
            current@{ event ->
                RestaurantGioEventTracker.restOffersPopupGetCouponClick(data?.restaurantId, event.cardId, event.cardType)
                // Membership purchase takes priority: when the tapped card needs a membership,
                // only the member-center request runs and no coupon claim or swell dialog is
                // attempted.
                if (event.isNeedPurchaseMembership) {
                    getMemberCenterData("MERCHANT_DETAIL")
                    return@current
                }

                // A swellable super coupon opens the swell dialog instead of claiming; the
                // branches after it are skipped because of the labelled return.
                if (event.cardReceive?.isSuperCouponCanSwell == true) {
                    SuperCouponSwellDialogFragment.newInstance(
                        supportFragmentManager,
                        createSwellData {
                            couponPrice(event.pattern?.discount)
                            couponRule(event.rule)
                            couponId(event.couponId)
                            maxSwellPrice(event.maxUpgradeToAmount)
                            rewardPrice(event.subsidyAmount)
                            restaurantId(this@RestaurantDetailChActivity.data?.restaurantId)
                            currency(event.storeCurrency)
                        },
                        pageLifecycleOwner,
                        SuperCouponSwellListenerImpl(this@RestaurantDetailChActivity)
                    )
                    return@current
                }

                // Platform-point cards are handled here only when redeemable; a non-redeemable
                // platform-point card falls through to the point-recharge check and then to the
                // plain coupon request.
                if (event?.cardReceive?.isPlatformPointType == true || event?.cardReceive?.isPlatformPointRedeemType == true) {
                    if (event?.cardReceive?.isRedeemable == true) {
                        PlatformPointExchangeCouponDialogFragment
                            .displayPlatformPointExchangeCouponDialog(
                                supportFragmentManager,
                                this@RestaurantDetailChActivity,
                                event.cardId,
                                PlatformPointExchangeCouponDialogUIModel(
                                    event?.cardReceive?.redeemPoints,
                                    event.pattern?.currency,
                                    if (event.isDiscount) null else event.pattern?.discount,
                                    event.rule,
                                    if (event.isDiscount) event.pattern?.discount else null,
                                    if (event?.cardReceive?.isPlatformPointType == true) 1 else 0
                                ),
                                { _, _ ->
                                    refreshSpecialOffers()
                                    // After a successful exchange the offers and the store points
                                    // are both refreshed so the dialog and the page show the new
                                    // balance.
                                    supportPresenter.requestAttributeUpdateStorePoints(true, selectedShippingType, data?.restaurantId, true)
                                }
                            )

                        return@current
                    }
                }

                // A point-recharge card is exchanged through the presenter only when redeemable;
                // every other card reaches the coupon request below.
                if (event.cardReceive?.isPointRecharge == true && event?.cardReceive?.isRedeemable == true) {
                    supportPresenter.displayPointExchangeCouponDialogFragment(
                        supportFragmentManager,
                        this@RestaurantDetailChActivity,
                        event.cardId,
                        PointExchangeCouponDialogUIModel(
                            event.redeemPoints,
                            data?.restaurantLogo,
                            data?.restaurantName,
                            event.pattern?.currency,
                            if (event.isDiscount) null else event.pattern?.discount,
                            event.rule,
                            if (event.isDiscount) event.pattern?.discount else null
                        ),
                        data?.restaurantId
                    )

                } else {
                    supportPresenter.doGetCouponRequest(
                        this,
                        event,
                        data,
                        data?.isBulkRestaurant(getSelectedShippingType()) ?: false,
                        data?.restaurantId,
                        event.cardId,
                        selectedShippingType,
                        event.cardReceive?.isIntegralType
                    )
                }
            },
            {
                // Dismiss handling: reloads the offers list and restaurant info for the current
                // shipping type, and turns off automatic purchase so the reload does not add the
                // good to the cart again.
                supportPresenter.refreshRestaurantStoreOffersList(data?.restaurantId, getSnByShippingType(selectedShippingType),
                    selectedShippingType, pageModel?.rTraceId, true)
                isAutomaticPurchaseGood = false
                zipRequestRestaurantInfo(getSelectedShippingType())
            },
            {
                // Voucher claims pass only the card id and shipping type; a null card yields a
                // null id.
                supportPresenter.doGetVoucherRequest(this, it.card?.id, selectedShippingType)
            }
        )
    }

    private fun getRestaurantDiscountsDialogModule(
        discountsAndVoucherData: RestaurantDiscountsAndVoucherCouponsBean,
        isSelectedVoucher: Boolean
    ): RestaurantDiscountsDialogModule {
        val builder = RestaurantDiscountsDialogModule.Builder()
        builder.setRestaurantDetailDiscountBean(discountsAndVoucherData.restaurantDetailDiscountBean)
        builder.setVoucherCouponsListBean(discountsAndVoucherData.voucherCouponsListBean)
        builder.setRestaurantId(data?.restaurantId)
        builder.setSn(getSnByShippingType(selectedShippingType))
        builder.setShippingType(selectedShippingType)
        builder.setRTraceId(pageModel?.rTraceId)
        builder.setDefaultVoucherSelected(isSelectedVoucher)
        return builder.build()
    }

    /**
     * 刷新所有优惠
     */
    override fun refreshRestaurantAllDiscountsDialog(
        discountsAndVoucherData: RestaurantDiscountsAndVoucherCouponsBean,
        isSelectedVoucher: Boolean
    ) {
        // An empty result or a finishing activity closes the open dialog instead of refreshing it;
        // with no dialog open this does nothing.
        if (!discountsAndVoucherData.isHaveData || isFinishing) {
            restaurantDiscountsDialogFragment?.finishDialogFragment()
        } else {
            val dialogModule = getRestaurantDiscountsDialogModule(discountsAndVoucherData, isSelectedVoucher)
            // Refresh only updates a dialog that is already showing; it never opens a new one.
            restaurantDiscountsDialogFragment?.refreshAllDialog(dialogModule)
        }
    }

    /**
     * 获取购买信息
     */
    private fun getMemberCenterData(source: String) {
        // A missing restaurant id is sent as an empty string and the shipping type is sent as its
        // decimal text.
        buyMemberDelegate.requestMemberCenterData(
            source,
            data?.restaurantId ?: "",
            selectedShippingType.toString()
        )
    }

    /**
     * 更新店铺优惠信息（餐厅和优惠券）
     */
    override fun updateRestGetCouponList(data: RestaurantCouponListData?) {
        mViewBinding.customContentView.updateGetCouponList(data?.couponList)
    }

    private fun switchBarClick(index: Int) {
        // The old page index must be read before the ViewPager is switched, otherwise backToTop
        // would compare the new index with itself.
        backToTop(mViewBinding.goodsListVp.currentItem, index)
        mViewBinding.goodsListVp.currentItem = index
        updateMiniShopCartCardViewVisible()

        // Index 1 is the evaluation page; it gets the current cart id, sn and ordering state each
        // time it is selected.
        if (index == 1) {
            val cacheBean = supportPresenter.getDetailAttributeCacheBean(getSelectedShippingType())
            val chEvaluateRestaurantInfoModule = EvaluateRestaurantInfoModule(
                getSelectedShippingTypeExcludeGroupPurchase(),
                cacheBean?.cartId,
                getSnByShippingType(getSelectedShippingType()),
                data?.couldCommitOrder(getSelectedShippingType()) ?: true,
                getDisableMessage(),
                getRestaurantState()
            )
            chRestaurantViewModel.updateEvaluateRestaurantInfoModuleObserved(chEvaluateRestaurantInfoModule)
        }
    }

    /**
     * 外卖列表回滚到顶部
     */
    private fun backToTop(oldIndex: Int, newIndex: Int) {
        // Scroll-to-top only fires when the take-out page (index 0) is tapped again while already
        // selected.
        if (oldIndex == 0 && newIndex == 0) {
            chRestaurantViewModel.appBarSetExpandedData(true)
            chRestaurantViewModel.takeOutBackToTopObserved(true)
        }
    }


    private fun showPointDeliveryPromDialog(desEntity: PromptDescEntity?) {
        // A null prompt shows no dialog.
        if (desEntity != null) {
            HintDialog.Builder(this)
                .setButton(desEntity.button)
                .setTitle(desEntity.title)
                .setItems(desEntity.content)
                .show()
        }
    }

    private fun getRestaurantSwitchFragmentModule(categoryBean: RestaurantGoodsCategoryBean?): RestaurantSwitchFragmentModule {
        // This local shadows the field so every setter below uses the same freshly read shipping
        // type.
        val selectedShippingType = getSelectedShippingType()
        val builder = RestaurantSwitchFragmentModule.Builder()
        // Without loaded detail data the builder is built empty, so none of these values are set.
        data?.let {
            builder.setShippingType(selectedShippingType)
            // The category's sn wins over the page-level sn when both exist.
            builder.setBulkSn(categoryBean?.sn ?: pageModel?.sn)
            builder.setSupportShippingTypes(it.shippingTypeDocs?.filterNotNull())
            builder.setCouldCommitOrder(it.couldCommitOrder(selectedShippingType) )
            builder.setCommitOrderToast(it.getCommitOrderToast(selectedShippingType))
            builder.setRestaurantId(it.restaurantId)
            builder.setGoodId(pageModel?.goodId)
            builder.setRTraceId(pageModel?.rTraceId)
            builder.setGTraceId(pageModel?.gTraceId)
            builder.setAutomaticPurchaseGood(isAutomaticPurchaseGood)
            builder.setCategoryBean(categoryBean)
            builder.setBrandId(it.brandId)
            builder.setFromAgainOrder(isFromAgainOrder())
            builder.setRestaurantState(getRestaurantState())
        }
        return builder.build()
    }

    override fun refreshSpecialOffers() {
        supportPresenter.getRestCouponInfo(data?.restaurantId, selectedShippingType, getSnByShippingType(selectedShippingType))
        supportPresenter.refreshRestaurantStoreOffersList(data?.restaurantId, getSnByShippingType(selectedShippingType), selectedShippingType, pageModel?.rTraceId, true)
        // The cache is cleared after the two requests are started so later reads fetch fresh data.
        supportPresenter.clearCache()
    }

    /**
     * 再来一单时显示迷你购物车
     */
    private fun fromAgainOrderShowMiniShop(minShopCartData: MiniShopCartBean?) {
        val supportSuggestRestaurant = getSupportSuggestRestaurant()
        // The mini cart is shown once per reorder: the flag is cleared only after it is displayed,
        // so a later call retries if ordering was not possible or suggestions are supported.
        if (isFromAgain) {
            if (data?.couldCommitOrder(selectedShippingType) == true && !supportSuggestRestaurant) {
                removeStorePointsGuideView()
                viewBinding.shopCartCard.displayMiniShopCartFragment(R.id.shop_cart_container_layout, minShopCartData)
                isFromAgain = false
            }
        }
    }
}
