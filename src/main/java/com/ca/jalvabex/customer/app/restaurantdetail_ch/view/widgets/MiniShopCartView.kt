/*
 * Renders the cart bar from a page model and forwards the user's actions to callbacks the host
 * hands over. initMiniShopCartView must run first: it stores the window delegate, the container id
 * and the callbacks that clicks, checkout and the animation rely on. updateMiniShopCartView and
 * updateMiniShopPageModel push a new model, and initData draws it. While the view is attached,
 * shopCartObserver merges cart updates for the same restaurant into the current model and redraws
 * it. Several actions read that model from viewData and do nothing while it is null.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.window.WindowDelegate
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.AppConstants
import com.ca.jalvabex.customer.app.p_restaurant.cart.MiniShopCartDiscountDataModel
import com.ca.jalvabex.customer.app.p_restaurant.cart.MiniShopCartDiscountViewListener
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderCallBackDelegate
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegateCompat
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.isOpenSubmitOrderDelegateCompat
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.observer.MiniShopCartShareViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartObserver
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.view.MiniShopCartPageData
import com.ca.jalvabex.customer.app.restaurantdetail.view.dismissMiniShopCart
import com.ca.jalvabex.customer.app.restaurantdetail.view.hasDisplayMiniShopCart
import com.ca.jalvabex.customer.app.restaurantdetail.view.show
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.MiniShopCartDelegate
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel
import com.ca.jalvabex.customer.databinding.LayoutMiniShopCartViewBinding
import com.ca.jalvabex.model.order.create.SubmitOrderDelegateModel

/**
 * Bottom cart bar of the restaurant pages: goods count, price, discounts and the buy button of the
 * current mini shop cart. Tapping the cart opens the cart list (MiniShopCartDialogFragment) in the
 * host's container; the buy button checks the order out through SubmitOrderDelegateCompat when that
 * path is on, otherwise through the MiniShopCartDelegate.
 */
class MiniShopCartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<LayoutMiniShopCartViewBinding, MiniShopCartPageModel>(context, attrs, defStyleAttr) {

    /**
     * Supplies the fragment manager, lifecycle owner and activity. Without it, the cart list does
     * not open, checkout takes the delegate path and the add animation ends at once.
     */
    private var windowDelegate: WindowDelegate<*>? = null
    /**
     * Used to re-query the cart, and as the checkout path when the compat path is not taken.
     */
    private var miniShopCartDelegate: MiniShopCartDelegate? = null
    /**
     * Stays 0 until set. Click handlers read it at click time, so they use the latest value from
     * updateMiniShopCartView.
     */
    private var containerViewId: Int = 0
    /**
     * Runs from the change-address row when showDisableShopCartView gets no action of its own.
     */
    private var closeAction: (() -> Unit)? = null
    private var buyMemberAction: ((String) -> Unit)? = null
    /**
     * Runs on every buy tap before the login check, so it runs for logged-out users too.
     */
    private var singleStoreOrderGo: (() -> Unit)? = null
    private var resetRestaurantPage: (() -> Unit)? = null
    private var onRestaurantStatusTextClick: (() -> Unit)? = null
    /**
     * Runs for logged-out buy taps and for the discount strip's login block.
     */
    private var loginAction: (() -> Unit)? = null
    /**
     * Passed only to the delegate checkout path.
     */
    private var submitOrderCallBackDelegate: SubmitOrderCallBackDelegate? = null
    /**
     * Used only when isOpenSubmitOrderDelegateCompat() is true and a lifecycle owner exists.
     */
    private var submitOrderDelegate: SubmitOrderDelegateCompat? = null

    /**
     * Set by changeFirstHideShopCartViewStatus: while true the bar stays hidden even with goods in
     * the cart.
     */
    private var isFirstHideShopCartView = false

    /**
     * Null when no page model has been set.
     */
    val miniShopCartBean: MiniShopCartBean?
        get() = viewData?.miniShopCartData

    /** Follows the carts broadcast for its restaurant (or school meals institution): each add or reduce on the page. */
    private val shopCartObserver = object : ShopCartObserver {
        // The update is matched against schoolMealsInstitutionId when it is set, and against
        // restaurantId otherwise. A model with institution A and restaurant R accepts only shareId
        // A. Updates with no cart bean are ignored.
        override fun onUpdate(beanWrapper: MiniShopCartBeanWrapper?, shareId: String?) {
            val model = viewData ?: return
            if (beanWrapper?.miniShopCartBean == null || shareId != (model.schoolMealsInstitutionId ?: model.restaurantId)) return
            // The current model is changed in place and then redrawn.
            model.miniShopCartData = beanWrapper.miniShopCartBean
            updateViewWithData(model)
        }
    }

    /**
     * Registering on attach and unregistering on detach means a view that is off screen gets no
     * cart updates.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ShopCartSubscription.getInstance().registerShopCartObserver(shopCartObserver)
    }

    override fun onDetachedFromWindow() {
        ShopCartSubscription.getInstance().unregisterShopObserver(shopCartObserver)
        super.onDetachedFromWindow()
    }

    /**
     * Inflated straight into this layout.
     */
    override fun createViewBinding(): LayoutMiniShopCartViewBinding {
        return LayoutMiniShopCartViewBinding.inflate(context.getInflater(), this, true)
    }

    /**
     * The cart area and the icon both open the cart list, and so does the discount strip's top-up
     * block.
     */
    override fun initViews() {
        viewBinding.shopCartLayout.onNoDoubleClickListener {
            displayMiniShopCartFragment(containerViewId, null)
        }
        viewBinding.shopCartIcon.onNoDoubleClickListener {
            displayMiniShopCartFragment(containerViewId, null)
        }
        viewBinding.buyNow.onNoDoubleClickListener {
            submitOrder()
        }
        viewBinding.disableLayout.tvDisableTitle.onNoDoubleClickListener {
            onRestaurantStatusTextClick?.invoke()
        }
        viewBinding.cartDiscountLayout.setMiniShopCartDiscountViewListener(object : MiniShopCartDiscountViewListener {
            override fun onStartLoginBlock() {
                loginAction?.invoke()
            }

            override fun onTopUpBlock(source: String) {
                displayMiniShopCartFragment(containerViewId, null)
            }

            override fun expiryDiscountCountdownFinish() {
                resetRestaurantPage?.invoke()
            }

            override fun onBuyVipBlock(source: String) {
                buyMemberAction?.invoke(source)
            }
        })
    }

    /**
     * Every field is overwritten. A callback left out here becomes null, even if an earlier call
     * had set it.
     */
    fun initMiniShopCartView(
        windowDelegate: WindowDelegate<*>,
        miniShopCartDelegate: MiniShopCartDelegate? = null,
        @IdRes containerViewId: Int,
        closeAction: (() -> Unit)? = null,
        buyMemberAction: ((String) -> Unit)? = null,
        singleStoreOrderGo: (() -> Unit)? = null,
        resetRestaurantPage: (() -> Unit)? = null,
        onRestaurantStatusTextClick: (() -> Unit)? = null,
        loginAction: (() -> Unit)? = null,
        submitOrderCallBackDelegate: SubmitOrderCallBackDelegate? = null,
        submitOrderDelegate: SubmitOrderDelegateCompat? = null,
    ) {
        this.windowDelegate = windowDelegate
        this.miniShopCartDelegate = miniShopCartDelegate
        this.containerViewId = containerViewId
        this.closeAction = closeAction
        this.buyMemberAction = buyMemberAction
        this.singleStoreOrderGo = singleStoreOrderGo
        this.resetRestaurantPage = resetRestaurantPage
        this.onRestaurantStatusTextClick = onRestaurantStatusTextClick
        this.loginAction = loginAction
        this.submitOrderCallBackDelegate = submitOrderCallBackDelegate
        this.submitOrderDelegate = submitOrderDelegate
    }

    /**
     * The container id is updated first, so clicks after this open the cart list in the new
     * container.
     */
    fun updateMiniShopCartView(@IdRes containerViewId: Int, model: MiniShopCartPageModel?) {
        this.containerViewId = containerViewId
        updateMiniShopPageModel(model)
    }

    fun updateMiniShopPageModel(model: MiniShopCartPageModel?) {
        updateViewWithData(model)
    }

    /**
     * A null model or cart counts as 0 goods, hides the badge and disables buying. Only
     * couldSubmitOrder == false shows the disabled strip. Null and true both show the normal bar.
     */
    override fun initData(data: MiniShopCartPageModel?) {
        val shopCart = data?.miniShopCartData
        val count = shopCart?.shopCartCount ?: 0
        viewBinding.count.isVisible = count > 0
        viewBinding.count.text = count.toString()
        viewBinding.priceLayout.updateViewWithData(shopCart)
        viewBinding.cartDiscountLayout.updateViewWithData(
            MiniShopCartDiscountDataModel(data?.restaurantId, shopCart?.cartCouponInfo, shopCart?.priceFavorable)
        )
        viewBinding.llVipPrompt.updateViewWithData(shopCart?.vipPromptDesc)
        viewBinding.buyNow.isEnabled = shopCart?.isCanBuy == true
        if (data?.couldSubmitOrder == false) {
            // No change-address action is passed here, so the row falls back to closeAction.
            showDisableShopCartView(data.disableMessage, null, data.restaurantState)
        } else {
            viewBinding.disableLayout.root.isVisible = false
            viewBinding.shopCartLayout.isVisible = true
        }
        // This runs after every redraw, so new data cannot show a bar that is meant to stay
        // hidden. Only changeFirstHideShopCartViewStatus(false) shows it again.
        if (isFirstHideShopCartView) {
            isVisible = false
        }
    }

    /**
     * Re-queries the cart through the delegate; the answer comes back to the page through
     * ShopCartSubscription, which then calls updateMiniShopCartView.
     */
    fun requestMiniShopCart(isShowLoading: Boolean = false) {
        // With no model, no request is sent.
        val model = viewData ?: return
        miniShopCartDelegate?.requestMiniShopCart(context, isShowLoading, model)
    }

    /**
     * Opens the cart list over the container (a second call closes it); data replaces the bar's
     * own cart when given.
     */
    fun displayMiniShopCartFragment(@IdRes containerViewId: Int, data: MiniShopCartBean?) {
        // Works even without a page model. The ids are then null and only the data argument fills
        // the cart.
        val fragmentManager = windowDelegate?.fragmentManager ?: return
        val model = viewData
        val pageData = MiniShopCartPageData.Builder().apply {
            cartId = model?.cartId
            restaurantId = model?.restaurantId
            rTraceId = model?.rTraceId
            sn = model?.restaurantSn
            // A cart passed in takes precedence over the bar's own cart.
            minShopCartData = data ?: model?.miniShopCartData
            // Falls back to 1 when the model or its shipping type is null.
            shippingType = model?.shippingType ?: 1
            schoolMealsInstitutionId = model?.schoolMealsInstitutionId
        }.build()
        // The source from the top-up dialog goes on to buyMemberAction.
        fragmentManager.show(pageData, containerViewId, topUpDialogShowCallback = { source ->
            buyMemberAction?.invoke(source)
        })
    }

    fun dismissMiniShopCartDialogFragment() {
        windowDelegate?.fragmentManager?.dismissMiniShopCart()
    }

    /**
     * False when there is no window delegate or fragment manager.
     */
    fun hasDisplayMiniShopCart(): Boolean = windowDelegate?.fragmentManager?.hasDisplayMiniShopCart() == true

    fun dismissMiniShopCart() {
        dismissMiniShopCartDialogFragment()
    }

    /**
     * Replaces the buy button by the disabled strip with resultMessage. The change-address row is
     * offered only while the restaurant is open; it runs changeAddressAction, or closeAction when
     * none is given.
     */
    fun showDisableShopCartView(
        resultMessage: String?,
        changeAddressAction: (() -> Unit)? = null,
        restaurantState: Int? = viewData?.restaurantState,
        needCheckRestHomeArchRoute: Boolean = true,
    ) {
        viewBinding.shopCartLayout.isVisible = false
        viewBinding.disableLayout.root.isVisible = true
        viewBinding.disableLayout.tvDisableTitle.text = resultMessage.orEmpty()
        // The row shows only when both conditions hold. A null restaurantState hides it.
        viewBinding.disableLayout.llChangeAddress.isVisible =
            needCheckRestHomeArchRoute && restaurantState == AppConstants.RestaurantStatus.OPEN.value
        // Each call replaces the listener, so the row runs the actions from the latest call.
        viewBinding.disableLayout.llChangeAddress.onNoDoubleClickListener {
            (changeAddressAction ?: closeAction)?.invoke()
        }
    }

    /**
     * Keeps the bar hidden (true) or lets it show again (false), and tells the other pages of the
     * same restaurant through MiniShopCartShareViewModel.
     */
    fun changeFirstHideShopCartViewStatus(isFirstHide: Boolean?) {
        // A null argument counts as false, and the bar becomes visible.
        isFirstHideShopCartView = isFirstHide == true
        isVisible = !isFirstHideShopCartView
        viewData?.restaurantId?.let {
            // The shared value is written only when it differs from the argument as passed. A
            // stored false with a null argument still differs, so null is written.
            if (MiniShopCartShareViewModel.instance.getFirstHideShopCartViewStatusData(it)?.value != isFirstHide) {
                MiniShopCartShareViewModel.instance.changeFirstHideShopCartViewStatusData(it, isFirstHide)
            }
        }
    }

    private fun submitOrder() {
        val model = viewData ?: return
        singleStoreOrderGo?.invoke()
        // A logged-out user is sent to loginAction, and no order is built.
        if (!UserInfoHolder.getmInstance().isLogin) {
            loginAction?.invoke()
            return
        }
        val submitModel = SubmitOrderDelegateModel.Builder().apply {
            rTraceId = model.rTraceId
            gTraceId = model.gTraceId
            restaurantId = model.restaurantId
            bulkSn = model.restaurantSn
            shippingType = model.shippingType
            cartId = model.cartId
            institutionId = model.schoolMealsInstitutionId
        }.build()
        val compat = submitOrderDelegate
        val owner = windowDelegate?.lifecycleOwner
        // All three conditions are needed for the compat path. When it calls back, the cart list
        // is closed.
        if (compat != null && owner != null && isOpenSubmitOrderDelegateCompat()) {
            compat.submitOrder(owner.lifecycleScope, submitModel) {
                dismissMiniShopCartDialogFragment()
            }
        } else {
            // Nothing happens when no delegate was given.
            miniShopCartDelegate?.doSubmit(submitModel, submitOrderCallBackDelegate)
        }
    }

    /**
     * A cart dot flies from location (window coordinates) to the cart icon.
     */
    fun addGoodAnim(location: IntArray?, onAnimationEnd: (() -> Unit)? = null) {
        val decorView = windowDelegate?.activity?.window?.decorView as? ViewGroup
        // Without a start point or a decor view, the callback still runs at once, so the caller's
        // next step is not lost.
        if (location == null || decorView == null) {
            onAnimationEnd?.invoke()
            return
        }
        // The window position of the cart icon's top-left corner.
        val end = IntArray(2)
        viewBinding.shopCartIcon.getLocationInWindow(end)
        val size = 16.dp2px()
        val dot = ImageView(context).apply {
            setImageResource(R.drawable.bg_green_point_oval)
            layoutParams = FrameLayout.LayoutParams(size, size)
            // The dot's top-left corner starts at the given location.
            x = location[0].toFloat()
            y = location[1].toFloat()
        }
        decorView.addView(dot)
        // The target centres the dot on the icon. With a 40px dot and a 100px icon at (300, 1800),
        // the dot ends at (330, 1830).
        dot.animate()
            .x(end[0] + (viewBinding.shopCartIcon.width - size) / 2f)
            .y(end[1] + (viewBinding.shopCartIcon.height - size) / 2f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(ADD_GOOD_ANIM_DURATION)
            .withEndAction {
                // The dot is removed before the caller's callback runs.
                decorView.removeView(dot)
                onAnimationEnd?.invoke()
            }
            .start()
    }

    companion object {
        /**
         * Flight time of the dot, in milliseconds.
         */
        private const val ADD_GOOD_ANIM_DURATION = 400L
    }
}
