/*
 * Bottom cart bar of the fan-deals goods detail page. initMiniShopCartView has to run first: it
 * supplies the window delegate, the container for the cart fragment and the page callbacks, and it
 * creates the MiniShopCartDelegate. Until that call, the cart sheet, the fly animation and the
 * submit step all return without effect. initData shows either the forbidden message or the cart
 * content from the module. Every order button goes through orderWithShippingType, which chooses
 * between addGoodAction and doCheckOrder depending on whether the cart holds items. doCheckOrder
 * builds the submit model from the ids in viewData.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.widgets

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.window.WindowDelegate
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderCallBackDelegate
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.MiniShopCartPageData
import com.ca.jalvabex.customer.app.restaurantdetail.view.show
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.MiniShopCartDelegate
import com.ca.jalvabex.customer.databinding.FanDealsGoodsDetailMiniShopCartViewBinding
import com.ca.jalvabex.model.order.create.SubmitOrderDelegateModel
import com.ca.jalvabex.model.restaurant.shopcart.PriceFeeBean

/**
 * Bottom cart bar of the fan-deals goods detail: with both delivery and pickup prices it offers
 * one order button per shipping type, otherwise the cart price and a single order button. An empty
 * cart orders this goods directly (addGoodAction adds it, then the page checks the order out).
 */
class FanDealsGoodsDetailMiniShopCartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<FanDealsGoodsDetailMiniShopCartViewBinding, FanDealsGoodsDetailMiniShopCartModule>(
    context, attrs, defStyleAttr
) {

    /**
     * Provides the fragment manager and the activity window. While it is null, the cart sheet and
     * the fly animation return early.
     */
    private var windowDelegate: WindowDelegate<*>? = null
    private var miniShopCartDelegate: MiniShopCartDelegate? = null
    /**
     * Id of the view that hosts the cart fragment; it stays 0 until initMiniShopCartView runs.
     */
    private var containerViewId: Int = 0
    private var buyMemberAction: (() -> Unit)? = null
    private var updateMiniShopCartAction: ((MiniShopCartBean) -> Unit)? = null
    private var closeAction: (() -> Unit)? = null
    /**
     * Receives the tapped shipping type, which may be null, when the cart has no items.
     */
    private var addGoodAction: ((Int?) -> Unit)? = null

    override fun createViewBinding(): FanDealsGoodsDetailMiniShopCartViewBinding {
        return FanDealsGoodsDetailMiniShopCartViewBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        viewBinding.ivMiniShopCartIcon.onNoDoubleClickListener {
            displayMiniShopCartFragment()
        }
        viewBinding.tvSingleShippingTypeSubmit.onNoDoubleClickListener {
            // The single button uses the module's own shipping type, while the two buttons below
            // use the type carried by each fee.
            orderWithShippingType(viewData?.shippingType)
        }
        viewBinding.clDoubleShippingTypeTakeout.onNoDoubleClickListener {
            orderWithShippingType(viewData?.miniShopCartData?.priceFavorable?.deliveryFee?.shippingType)
        }
        viewBinding.clDoubleShippingTypePickup.onNoDoubleClickListener {
            orderWithShippingType(viewData?.miniShopCartData?.priceFavorable?.pickupFee?.shippingType)
        }
    }

    fun initMiniShopCartView(
        windowDelegate: WindowDelegate<*>,
        @IdRes containerViewId: Int,
        buyMemberAction: (() -> Unit)? = null,
        updateMiniShopCartAction: ((MiniShopCartBean) -> Unit)? = null,
        closeAction: (() -> Unit)? = null,
        addGoodAction: ((Int?) -> Unit)? = null,
    ) {
        this.windowDelegate = windowDelegate
        this.miniShopCartDelegate = MiniShopCartDelegate(windowDelegate)
        this.containerViewId = containerViewId
        this.buyMemberAction = buyMemberAction
        this.updateMiniShopCartAction = updateMiniShopCartAction
        this.closeAction = closeAction
        this.addGoodAction = addGoodAction
    }

    fun getMiniShopCartBean(): MiniShopCartBean? = viewData?.miniShopCartData

    override fun initData(data: FanDealsGoodsDetailMiniShopCartModule?) {
        // A null module is handled like a blocked one, with an empty message.
        if (data == null || data.isShowAbnormalView()) {
            showAbnormalView(data?.disableMessage)
            return
        }
        val shopCart = data.miniShopCartData
        // A null cart counts as 0, which hides the badge.
        val count = shopCart?.shopCartCount ?: 0
        viewBinding.tvForbiddenInfo.isVisible = false
        viewBinding.clMiniShopCart.isVisible = true
        viewBinding.tvMiniShopCartCount.isVisible = count > 0
        viewBinding.tvMiniShopCartCount.text = count.toString()
        val isDouble = data.isShowDoubleShippingTypeView()
        viewBinding.clDoubleShippingTypeView.isVisible = isDouble
        viewBinding.clSingleShippingTypeView.isVisible = !isDouble
        if (isDouble) {
            // Only pickup has a savings label, so delivery passes null and showFee skips it.
            showFee(shopCart?.priceFavorable?.deliveryFee, viewBinding.tvTakeoutPrice, viewBinding.tvTakeoutDesc, null)
            showFee(shopCart?.priceFavorable?.pickupFee, viewBinding.tvPickupPrice, viewBinding.tvPickupDesc, viewBinding.tvPickupDiscount)
        } else {
            viewBinding.priceLayout.updateViewWithData(shopCart)
        }
    }

    private fun showFee(
        fee: PriceFeeBean?,
        price: TextView,
        desc: TextView,
        discount: TextView?,
    ) {
        // A missing fee or field shows as empty text, so no earlier value stays on screen.
        price.text = fee?.finalPrice.orEmpty()
        desc.text = fee?.feeDes.orEmpty()
        // The savings label is visible only when savePrice is not null and not empty.
        discount?.isVisible = !fee?.savePrice.isNullOrEmpty()
        discount?.text = fee?.savePrice.orEmpty()
    }

    /**
     * Shows message in place of the cart content, for goods that cannot be ordered here.
     */
    fun showAbnormalView(message: String?) {
        viewBinding.clMiniShopCart.isVisible = false
        viewBinding.tvForbiddenInfo.isVisible = true
        viewBinding.tvForbiddenInfo.text = message.orEmpty()
    }

    private fun orderWithShippingType(shippingType: Int?) {
        // A null cart, null items and an empty item list all count as empty and go to
        // addGoodAction. A cart with any item goes straight to checkout.
        if (getMiniShopCartBean()?.cardItems.isNullOrEmpty()) {
            addGoodAction?.invoke(shippingType)
        } else {
            doCheckOrder(shippingType)
        }
    }

    /**
     * Checks the cart out for shippingType; with refreshCart the page's cart is handed back first
     * so it can update its own copy. A successful check closes the page (closeAction).
     */
    fun doCheckOrder(shippingType: Int?, refreshCart: Boolean = true) {
        val model = viewData ?: return
        if (refreshCart) {
            // Skipped when the module has no cart.
            model.miniShopCartData?.let { updateMiniShopCartAction?.invoke(it) }
        }
        val submitModel = SubmitOrderDelegateModel.Builder().apply {
            rTraceId = model.rTraceId
            gTraceId = model.gTraceId
            restaurantId = model.restaurantId
            // The tapped type wins; when it is null, the module's own shipping type is used.
            this.shippingType = shippingType ?: model.shippingType
            cartId = model.cartId
        }.build()
        // Without initMiniShopCartView the delegate is null, and nothing is submitted.
        miniShopCartDelegate?.doSubmit(submitModel, object : SubmitOrderCallBackDelegate() {
            override fun onSuccess(
                context: Context,
                windowDelegate: WindowDelegate<*>,
                request: CheckOrderRequest,
                checkBean: CheckOrderBean,
                isCacheAddressId: Boolean?,
                launcher: ActivityResultLauncher<Intent>,
            ) {
                // The base handling runs first, and only then is the page closed.
                super.onSuccess(context, windowDelegate, request, checkBean, isCacheAddressId, launcher)
                closeAction?.invoke()
            }
        })
    }

    private fun displayMiniShopCartFragment() {
        val fragmentManager = windowDelegate?.fragmentManager ?: return
        val model = viewData
        val pageData = MiniShopCartPageData.Builder().apply {
            cartId = model?.cartId
            restaurantId = model?.restaurantId
            rTraceId = model?.rTraceId
            minShopCartData = model?.miniShopCartData
            // Falls back to type 1 when the module or its shipping type is null.
            shippingType = model?.shippingType ?: 1
        }.build()
        // A top-up request from the cart sheet is forwarded to buyMemberAction.
        fragmentManager.show(pageData, containerViewId, topUpDialogShowCallback = { buyMemberAction?.invoke() })
    }

    /**
     * A cart dot flies from location (window coordinates) to the cart icon.
     */
    fun addGoodAnim(location: IntArray?) {
        // The dot is added to the activity's decor view so that it can fly over all other views.
        val decorView = windowDelegate?.activity?.window?.decorView as? ViewGroup
        // At least an x and a y value are needed.
        if (location == null || location.size < 2 || decorView == null) return
        val end = IntArray(2)
        // The end point is also in window coordinates, so the start and end share one frame.
        viewBinding.ivMiniShopCartIcon.getLocationInWindow(end)
        // The dot size is 16dp converted to pixels.
        val size = 16.dp2px()
        val dot = ImageView(context).apply {
            setImageResource(R.drawable.bg_green_point_oval)
            layoutParams = FrameLayout.LayoutParams(size, size)
            x = location[0].toFloat()
            y = location[1].toFloat()
        }
        decorView.addView(dot)
        // The target centres the dot on the icon: with a 96px icon and a 48px dot, 24px is added
        // on each axis. The end action removes the dot, so repeated adds leave no dots behind.
        dot.animate()
            .x(end[0] + (viewBinding.ivMiniShopCartIcon.width - size) / 2f)
            .y(end[1] + (viewBinding.ivMiniShopCartIcon.height - size) / 2f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(ADD_GOOD_ANIM_DURATION)
            .withEndAction { decorView.removeView(dot) }
            .start()
    }

    companion object {
        private const val ADD_GOOD_ANIM_DURATION = 400L
    }
}
