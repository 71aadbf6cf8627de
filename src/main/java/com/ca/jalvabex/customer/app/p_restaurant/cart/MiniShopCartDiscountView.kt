/*
 * Shows at most one of four discount panels in the mini shop cart (new-customer coupon, picks and
 * discount, expiring coupon, VIP renewal), chosen by priority from the data model, and hides the
 * whole view when none applies. initViews routes every child widget's clicks and callbacks to one
 * external listener. initData picks the panel and subscribes to MiniShopCartDiscountSubscription
 * by restaurant id. Pushed updates patch the top-discount fields of the current viewData and hand
 * it to updateViewWithData. Detaching unsubscribes.
 */
package com.ca.jalvabex.customer.app.p_restaurant.cart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.widgets.CouponExpiryDiscountListener

import com.ca.jalvabex.android.restaurant.detail.view.widgets.MiniShopCartPicksAndDiscountModel
import com.ca.jalvabex.android.restaurant.detail.view.widgets.MiniShopCartPicksAndDiscountViewListener
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.PriceFavorableBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.observer.MiniShopCartDiscountSubscription
import com.ca.jalvabex.customer.databinding.MiniShopCartDiscountViewLayoutBinding
import com.ca.jalvabex.customer.widget.CornerRadius
import com.ca.jalvabex.model.home.VipRenewComponentModel
import com.ca.jalvabex.model.restaurant.detail.CouponExpireComponentBean
import com.ca.jalvabex.model.restaurant.detail.MiniShopCartPriceFavorableBean
import com.ca.jalvabex.model.restaurant.shopcart.CartCouponInfo

class MiniShopCartDiscountView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : KTXSupportConstraintLayout<MiniShopCartDiscountViewLayoutBinding, MiniShopCartDiscountDataModel>(
    context, attributeSet, defStyle
) {


    /**
     * Every callback reads this with a safe call, so events that fire before a listener is set are
     * dropped, and it can be set before or after initViews.
     */
    private var listener: MiniShopCartDiscountViewListener? = null
    override fun createViewBinding(): MiniShopCartDiscountViewLayoutBinding {
        return MiniShopCartDiscountViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        with(viewBinding) {
            vNewCustomerCouponView.onNoDoubleClickListener {
                listener?.onStartLoginBlock()
            }
            vPicksAndDiscountView.setMiniShopCartPicksAndDiscountViewListener(object :
                MiniShopCartPicksAndDiscountViewListener {
                // The source "CARD" separates this VIP entry from the renewal panel's
                // "CARD_RENEW", so one listener method can tell which panel fired it.
                override fun onBuyVipBlock() {
                    listener?.onBuyVipBlock("CARD")
                }

                override fun onTopUpBlock(source: String) {
                    listener?.onTopUpBlock(source)
                }

            })
            vExpiryDiscountView.setCouponExpiryDiscountListener(object :
                CouponExpiryDiscountListener {
                override fun countdownFinish() {
                    listener?.expiryDiscountCountdownFinish()
                }
            })

            vVipRenewView.onNoDoubleClickListener {
                listener?.onBuyVipBlock("CARD_RENEW")
            }
        }
    }

    override fun initData(data: MiniShopCartDiscountDataModel?) {
        // Null data, or data where all four predicates are false, hides the view and returns
        // before an observer is registered.
        if (!isHaveShowInfo(data)) {
            visibility = GONE
            return
        }
        data?.apply {
            visibility = VISIBLE
            // Only the pop-window style sets the 16f radii on the bottom container; the
            // non-pop-window path never resets them.
            if (isPopWindow) {
                viewBinding.flBottomDiscountInfo.setCornerRadius(
                    CornerRadius(16f, 16f))
            }
            // Registered once per attachment; the first data's restaurantId is the key, and later data
            // for another restaurant does not re-register.
            registerObserver(this)
            // The first true branch wins. For example, data that has both a new-customer coupon
            // and picks shows only the coupon panel.
            when {
                // This assumes that cardInfo is non-null whenever isShowNewCustomerCoupon is true;
                // a null here throws.
                isShowNewCustomerCoupon() -> initCouponDiscountView(cardInfo!!)

                isShowPicksAndDiscount() -> initRestDiscountView(
                    discountInfoBean,
                    isPopWindow
                )

                isShowExpiryDiscount() -> initExpiryDiscountView(discountInfoBean?.couponExpireComponent)

                isShowVipRenewComponent() -> initVipRenewView(discountInfoBean?.vipRenewComponent)
            }
        }
    }

    /**
     * A non-null value means an observer is currently registered, and registerObserver uses it as
     * its guard.
     */
    private var discountInfoObserver: MiniShopCartDiscountObserverImpl? = null

    /**
     * The restaurantId, which may be null, becomes the subscription key.
     */
    private fun registerObserver(data: MiniShopCartDiscountDataModel?) {
        if (discountInfoObserver == null) {
            discountInfoObserver = MiniShopCartDiscountObserverImpl()
            MiniShopCartDiscountSubscription
                .instance
                .registerMiniShopCartDiscountObserver(
                    data?.restaurantId,
                    discountInfoObserver!!
                )
        }
    }

    /**
     * It is an inner class so that it can read the view's viewData and call updateViewWithData.
     */
    private inner class MiniShopCartDiscountObserverImpl :
        MiniShopCartDiscountSubscription.MiniShopCartDiscountObserver {
        override fun updateDiscountInfo(
            restaurantId: String?,
            data: PriceFavorableBean?
        ) {
            // Updates for another restaurant are ignored. For example, a push for "B" while
            // viewData holds "A" does nothing. Two null ids compare equal, so that update is
            // applied.
            viewData?.takeIf { it.restaurantId == restaurantId }?.let { data1 ->
                data1.discountInfoBean?.apply {
                    topDiscountIcon = data?.topDiscountIcon
                    topDiscountHtml = data?.topDiscountHtml
                    topDiscountButton = data?.topDiscountButton
                }
                updateViewWithData(data1)
            }
        }

    }

    /**
     * The observer is cleared here, so the next initData after reattaching registers it again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        discountInfoObserver?.let {
            MiniShopCartDiscountSubscription
                .instance
                .unregisterMiniShopCartDiscountObserver(
                    viewData?.restaurantId,
                    it
                )
        }
        discountInfoObserver = null
    }

    /**
     * 需要显示优惠信息
     */
    private fun isHaveShowInfo(isHaveShowInfo: MiniShopCartDiscountDataModel?): Boolean {
        // run yields null when nothing is to be shown and the model otherwise, so the != null
        // check turns null input or an empty model into false.
        return isHaveShowInfo?.run {
            if (!isShowNewCustomerCoupon() && !isShowPicksAndDiscount() && !isShowExpiryDiscount() && !isShowVipRenewComponent()) {
                null
            } else {
                isHaveShowInfo
            }
        } != null
    }

    /**
     * The picks widget decides its own visibility from the model it is given, so this method does
     * not set it.
     */
    private fun initRestDiscountView(
        discountInfoBean: MiniShopCartPriceFavorableBean?,
        isPopWindow: Boolean = false
    ) {
        with(viewBinding) {
            vNewCustomerCouponView.visibility = GONE
            vExpiryDiscountView.visibility = GONE
            vVipRenewView.visibility = GONE

            vPicksAndDiscountView.updateViewWithData(
                MiniShopCartPicksAndDiscountModel(
                    isPopWindow,
                    discountInfoBean
                )
            )

            // This reads the picks widget's visibility after updateViewWithData has set it, so it
            // must stay below that call. The shadow appears only when that widget has hidden
            // itself.
            discountShadow.visibility =
                if (vPicksAndDiscountView.visibility == GONE) VISIBLE else GONE
        }

    }

    /**
     * Like the VIP and coupon variants below, this always shows the shadow and hides the other
     * three panels before it fills its own.
     */
    private fun initExpiryDiscountView(couponExpireComponent: CouponExpireComponentBean?) {
        with(viewBinding) {
            discountShadow.visibility = VISIBLE
            vPicksAndDiscountView.visibility = GONE
            vNewCustomerCouponView.visibility = GONE
            vVipRenewView.visibility = GONE

            vExpiryDiscountView.updateViewWithData(
                couponExpireComponent
            )
        }
    }

    private fun initVipRenewView(vipRenewData: VipRenewComponentModel?) {
        with(viewBinding) {
            discountShadow.visibility = VISIBLE
            vPicksAndDiscountView.visibility = GONE
            vNewCustomerCouponView.visibility = GONE
            vExpiryDiscountView.visibility = GONE

            vVipRenewView.updateViewWithData(
                vipRenewData
            )
        }
    }

    private fun initCouponDiscountView(cardInfo: CartCouponInfo) {
        with(viewBinding) {
            discountShadow.visibility = VISIBLE
            vPicksAndDiscountView.visibility = GONE
            vExpiryDiscountView.visibility = GONE
            vVipRenewView.visibility = GONE

            vNewCustomerCouponView.updateViewWithData(cardInfo)
        }
    }

    /**
     * This bypasses initData, so it registers no observer, applies no pop-window corners and
     * ignores the other panels. A null card hides the view.
     */
    fun setOnlyShowCouponStyle(cardInfo: CartCouponInfo?) {
        if (cardInfo == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        initCouponDiscountView(cardInfo)
    }

    fun setVisible(isShow: Boolean) {
        if (!isShow) {
            visibility = GONE
            return
        }
        // A true argument does not force the view visible; it re-runs the same check on the
        // current viewData.
        visibility = if (isHaveShowInfo(viewData)) VISIBLE else GONE
    }

    /**
     * Each call replaces the previous listener.
     */
    fun setMiniShopCartDiscountViewListener(listener: MiniShopCartDiscountViewListener) {
        this.listener = listener
    }


}
