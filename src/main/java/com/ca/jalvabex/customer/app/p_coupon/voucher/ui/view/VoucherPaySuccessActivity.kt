/*
 * Shows the result screen after a voucher purchase. It reads an order sn, a restaurant sn and a
 * shipping type from the launching intent, then asks the presenter for the purchase details in
 * initData. The coupon and restaurant cards are filled only when paySuccessData is called with the
 * loaded bean. The toolbar back arrow and the system back button both leave through
 * finishForResult, so either back route reports the same result code. The restaurant button opens
 * a market home or a restaurant detail page, depending on the bean.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity
import com.ca.jalvabex.customer.app.market.home.view.MarketHomePageModel
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherPaySuccessContact
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.presenter.VoucherPaySuccessIPresenter
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherPaySuccessBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.databinding.VoucherActivityPaySuccessLayoutBinding

/**
 * 购买成功页面
 */
class VoucherPaySuccessActivity :
    KTXSupportBaseActivity<VoucherActivityPaySuccessLayoutBinding, VoucherPaySuccessIPresenter>(),
    VoucherPaySuccessContact.View {

    /**
     * Lazy, so the drawable is built once, on first use. The coupon card fades from the first
     * color at the top to the second at the bottom, with 12dp rounded corners.
     */
    private val couponDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(this@VoucherPaySuccessActivity, R.color.common_color_FDEFEC),
                ContextCompat.getColor(this@VoucherPaySuccessActivity, R.color.common_color_FFFFFF)
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            cornerRadius = dp2px(12f)
        }
    }

    private val restaurantDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(this@VoucherPaySuccessActivity, R.color.common_color_FFFFFF)
            cornerRadius = dp2px(12f)
        }
    }

    /**
     * The jump-to-restaurant button uses a solid fill with 19.5dp corners.
     */
    private val goToRestaurantBtnDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(this@VoucherPaySuccessActivity, R.color.color_13C2C2)
            cornerRadius = dp2px(19.5f)
        }
    }

    /**
     * The keys must match the ones that startVoucherPaySuccessActivityForResult puts into the
     * intent. A value passed as null there arrives here as null.
     */
    private val intentOrderSn by IntentStringProperty(DATA_ORDER_SN)
    private val intentRestaurantSn by IntentStringProperty(DATA_RESTAURANT_SN)
    private val intentShippingType by IntentStringProperty(DATA_SHIPPING_TYPE)

    override fun createViewBinding(): VoucherActivityPaySuccessLayoutBinding {
        return VoucherActivityPaySuccessLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<VoucherPaySuccessIPresenter> {
        return IPresenter.Factory { VoucherPaySuccessIPresenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        initOnBackPressed()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Starts the load with the order sn, which may be null. The result comes back through
        // paySuccessData, which this class implements from the View contract.
        supportPresenter.requestVoucherPaySuccess(intentOrderSn)
    }

    override fun supportAutoSize(): Boolean {
        return false
    }

    private fun initOnBackPressed() {
        // The callback is registered with this activity as its lifecycle owner and is enabled from
        // the start. Back presses therefore go to finishForResult instead of the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishForResult()
            }
        })
    }

    private fun initToolbar() {
        viewBinding.cbVoucherPaySuccessTitle.apply {
            setBgColor(ContextCompat.getColor(this@VoucherPaySuccessActivity, R.color.common_color_FFFFFF))
            setLeftImage(R.mipmap.ic_arrow_left_back)
            setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    finishForResult()
                }

                // The toolbar shows no right action, so this callback does nothing.
                override fun onRightClickCallback() {

                }
            })
        }
    }

    /**
     * The title and both cards read the restaurant through safe calls. A bean without a restaurant
     * leaves the title, logos and name empty instead of failing.
     */
    override fun paySuccessData(data: VoucherPaySuccessBean) {
        viewBinding.cbVoucherPaySuccessTitle.setCenterTitle(data.restaurant?.name)
        initCouponCardView(data)
        initRestaurantCardView(data)
    }

    /**
     * 购买的券商品卡片信息
     */
    private fun initCouponCardView(data: VoucherPaySuccessBean) {
        viewBinding.clVoucherPaySuccessCouponCard.background = couponDrawable
        // The coupon card shows the restaurant logo, the same image the restaurant card uses
        // below.
        viewBinding.ivVoucherPaySuccessCouponPhoto.loadThumbnail(
            url = data.restaurant?.logo,
            options = getDefaultGoodsImageRequestOptions()
        )
        viewBinding.tvVoucherPaySuccessCouponName.text = data.getPackageCouponName(this)
        viewBinding.tvVoucherPaySuccessTime.text = data.packageExplain
    }

    /**
     * 购买餐馆店铺卡片信息
     */
    private fun initRestaurantCardView(data: VoucherPaySuccessBean) {
        viewBinding.llVoucherPaySuccessRestaurantCard.background = restaurantDrawable
        viewBinding.tvVoucherPaySuccessSkipRestaurant.background = goToRestaurantBtnDrawable
        viewBinding.ivVoucherPaySuccessRestaurantPhoto.loadThumbnail(
            url = data.restaurant?.logo,
            options = getDefaultGoodsImageRequestOptions()
        )
        viewBinding.tvVoucherPaySuccessRestaurantName.apply {
            text = data.restaurant?.name
        }
        viewBinding.tvVoucherPaySuccessRestaurantInfo.text = data.restaurantInfo

        // The listeners are set here rather than in initView because navigation needs the loaded
        // bean. A second call to paySuccessData replaces them with listeners bound to the new
        // data.
        viewBinding.tvVoucherPaySuccessSkipRestaurant.onNoDoubleClickListener {
            goToRestaurantDetail(data)
        }

        viewBinding.llVoucherPaySuccessCoupons.onNoDoubleClickListener {
            VoucherListActivity.startVoucherListActivity(this)
        }

    }

    private fun goToRestaurantDetail(data: VoucherPaySuccessBean) {
        // Both branches pass the intent's restaurant sn and shipping type, but they handle a
        // missing shipping type differently. If shippingType is null, the market page gets the
        // string "1". The detail page gets the result of toInt2 with 1 as its fallback.
        if (data.isSuperMarket()) {
            MarketHomeActivity.startMarketHome(
                this,
                MarketHomePageModel.Builder().run {
                    restId = data.restaurantId
                    currentShippingType = intentShippingType ?: "1"
                    rTraceId = data.restaurant?.rTraceId
                    sn = intentRestaurantSn
                    build()
                })
        } else {
            RestaurantDetailRoute.instance.startRestaurantDetailActivity(
                this,
                RestaurantDetailPageModel.Builder().run {
                    setRestaurantId(data.restaurantId)
                    setShippingType(intentShippingType.toInt2(1))
                    setFromAgainOrder(false)
                    setSn(intentRestaurantSn)
                    setRTraceId(data.restaurant?.rTraceId)
                    build()
                })
        }
    }

    /**
     * Both back routes end here. The result code is fixed, so a launcher must compare against this
     * exact value.
     */
    private fun finishForResult() {
        // result code reported back to the launcher
        setResult(28674)
        finish()
    }

    companion object {
        const val DATA_ORDER_SN = "orderSn"
        const val DATA_RESTAURANT_SN = "restaurantSn"
        const val DATA_SHIPPING_TYPE = "shippingType"

        /**
         * Nothing happens when context is null. When launcher is null, the intent is built but
         * never launched. The activity is started only through the launcher, so finishForResult's
         * code goes to that launcher's callback.
         */
        fun startVoucherPaySuccessActivityForResult(
            context: Context?,
            launcher: ActivityResultLauncher<Intent>?,
            orderSn: String?,
            restaurantSn: String?,
            shippingType: String?) {
            context?.let {
                val intent = Intent(it, VoucherPaySuccessActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        Pair(DATA_ORDER_SN, orderSn),
                        Pair(DATA_RESTAURANT_SN, restaurantSn),
                        Pair(DATA_SHIPPING_TYPE, shippingType)
                    )
                )
                launcher?.launch(intent)
            }
        }
    }
}
