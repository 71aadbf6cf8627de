/*
 * Shows the detail and purchase page for one voucher package, using the restaurant and package ids
 * passed in the launch intent. On start it asks the presenter for the detail, and the presenter
 * calls back updateVoucherDetailView, which fills four card widgets and the bottom price and pay
 * bar. Changing the quantity on the price card recalculates the bottom prices, and tapping pay
 * asks the presenter to place an order with the current quantity. The presenter then calls
 * pullUpPayment, which opens the post-pay page; a confirmed payment opens the success page through
 * a launcher, and one result code from that page is passed up to this activity's own caller.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayRequestData
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherDetailContact
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherTrackUtils
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.presenter.VoucherDetailIPresenter
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherDetailBean
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherPurchaseBean
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets.VoucherDetailCouponsCardViewModule
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets.VoucherDetailExplainCardViewModule
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets.VoucherDetailPriceCardListener
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets.VoucherDetailPriceCardViewModule
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets.VoucherDetailRestaurantCardViewModule
import com.ca.jalvabex.customer.app.payment.checkOrderPaySuccessResult
import com.ca.jalvabex.customer.app.payresult_v2.PaymentResultManager
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.VoucherActivityDetailLayoutBinding
import com.ca.jalvabex.model.order.detail.OrderTxnBean
import com.jalvabex.utils.BigDecimalUtils

class VoucherDetailActivity : KTXSupportBaseActivity<VoucherActivityDetailLayoutBinding, VoucherDetailIPresenter>(), VoucherDetailContact.View {
    /**
     * Dark rectangle for the price section of the bottom bar. Corner radii come in top-left,
     * top-right, bottom-right, bottom-left x/y pairs, so only the two left corners are rounded by
     * 25dp. With payDrawable it forms one pill-shaped bar. It is lazy, so it is built on first use
     * in initViewDrawable.
     */
    private val priceDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(this@VoucherDetailActivity, R.color.common_color_333333))
            shape = android.graphics.drawable.GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                dp2px(25f),
                dp2px(25f),
                0f,
                0f,
                0f,
                0f,
                dp2px(25f),
                dp2px(25f)
            )
        }
    }

    /**
     * Teal rectangle for the pay button, mirroring priceDrawable: only the top-right and
     * bottom-right corners are rounded by 25dp, so the two halves join with square edges in the
     * middle.
     */
    private val payDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(this@VoucherDetailActivity, R.color.color_13C2C2))
            shape = android.graphics.drawable.GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                0f,
                0f,
                dp2px(25f),
                dp2px(25f),
                dp2px(25f),
                dp2px(25f),
                0f,
                0f
            )
        }
    }

    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the activity is started. goToPaySuccessActivity uses it to launch the success page, and this
     * callback receives that page's result.
     */
    private val voucherDetailActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val resultCode = it?.resultCode
        val data = it?.data
        // Only this exact result code from the success page sets a result on this activity, which
        // is then returned to whoever launched it. Any other code, including a plain back press,
        // leaves this activity's result untouched.
        if (resultCode == 28674) {
            setResult(28673)
        }
    }

    companion object {
        const val DATA_PACKAGE_ID: String = "packageId"
        const val DATA_RESTAURANT_ID: String = "restaurantId"
        const val DATA_RESTAURANT_SN: String = "restaurantSn"
        const val DATA_SHIPPING_TYPE: String = "shippingType"
        /**
         * Puts all four values in the extras, null ones included. It does nothing when context is
         * null. With a null launcher the intent is built but never launched.
         */
        fun startVoucherDetailActivityForResult(
            context: Context?,
            launcher: ActivityResultLauncher<Intent>?,
            packageId: String?,
            restaurantId: String?,
            restaurantSn: String?,
            shippingType: String?
        ) {
            if (context == null) {
                return
            }
            val intent = Intent(context, VoucherDetailActivity::class.java)
            intent.putExtras(
                bundleOf(
                    DATA_PACKAGE_ID to packageId,
                    DATA_RESTAURANT_ID to restaurantId,
                    DATA_RESTAURANT_SN to restaurantSn,
                    DATA_SHIPPING_TYPE to shippingType
                )
            )
            launcher?.launch(intent)
        }

    }

    /**
     * Each delegate reads the intent extra stored under the matching companion key. restaurantId
     * and packageId drive the detail request, while the restaurant sn and shipping type are only
     * passed on to the success page.
     */
    private val packageId by IntentStringProperty(DATA_PACKAGE_ID)
    private val restaurantId by IntentStringProperty(DATA_RESTAURANT_ID)
    private val intentRestaurantSn by IntentStringProperty(DATA_RESTAURANT_SN)
    private val intentShippingType by IntentStringProperty(DATA_SHIPPING_TYPE)


    override fun createViewBinding(): VoucherActivityDetailLayoutBinding {
        return VoucherActivityDetailLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<VoucherDetailIPresenter> {
        return IPresenter.Factory {
            VoucherDetailIPresenter()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        initViewDrawable()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The page-show event is tracked as soon as the request is sent, before any detail has
        // arrived.
        supportPresenter.requestVoucherDetail(restaurantId, packageId)
        VoucherTrackUtils.voucherPackPurchasePageShowTracker()
    }

    private fun initToolbar() {
        viewBinding.cbVoucherTitle.apply {
            setBgColor(
                ContextCompat.getColor(
                    this@VoucherDetailActivity,
                    R.color.common_color_FFFFFF
                )
            )

            setCenterTitle(R.string.voucher_title)

            setLeftImage(R.mipmap.ic_arrow_left_back)

            // The left back arrow closes the page, and the right callback is left empty.
            setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    finish()
                }

                override fun onRightClickCallback() {
                }
            })
        }

    }


    private fun initViewDrawable() {
        viewBinding.clVoucherDetailPrice.background = priceDrawable
        viewBinding.tvVoucherDetailPay.background = payDrawable
    }

    override fun supportAutoSize(): Boolean {
        return false
    }

    /**
     * The card container becomes visible only once detail data has arrived. The bottom bar is
     * filled last, and it starts with a quantity of 1.
     */
    override fun updateVoucherDetailView(bean: VoucherDetailBean) {
        viewBinding.llVoucherDetailCard.visibility = View.VISIBLE
        initCouponsCardView(bean)
        initPriceCardView(bean)
        initRestaurantCardView(bean)
        initExplainCardView(bean)
        initBottomCardView(bean)
    }

    /**
     * 请求下单成功，唤起支付
     */
    override fun pullUpPayment(bean: VoucherPurchaseBean) {
        // Built before the payment page opens so that the success callback can check the order's
        // payment status using the payment order id and order sn.
        val orderTxnBean = OrderTxnBean(
            paymentOrderId = bean.payOrderId,
            orderPatchSn = null,
            orderSn = bean.sn
        )
        // If an exception is thrown while the payment page is being built or started, it is
        // reported through PaymentResultManager with the exception's message.
        try {
            val paymentSdkUI = FTPaymentSDK.with(this).createPostPayService().showPostPaymentPage()
                .withData(PaymentPostPayRequestData(bean.payOrderId))
            // Every outcome closes the payment page first. Only success goes on to check the
            // order, and only a confirmed check opens the success page. Failure and cancel leave
            // the user on this detail page.
            paymentSdkUI.setResultBlock(
                successBlock = { _, closePage ->
                    closePage.invoke()
                    orderTxnBean.checkOrderPaySuccessResult(
                        this,
                        successBlock = { success, orderTxnBean ->
                            goToPaySuccessActivity(bean.sn)
                        }, failCallback = {

                        })
                },
                failBlock = { _, _, closePage ->
                    closePage.invoke()
                },
                cancelBlock = { _, _, closePage ->
                    closePage.invoke()
                },
            ).doAction()
        } catch (e: Exception) {
            PaymentResultManager(this).doPayRequestError(error = e.localizedMessage)
        }
    }

    private fun goToPaySuccessActivity(orderSn: String?) {
        // Passing voucherDetailActivityLauncher sends the success page's result back to the
        // callback registered above.
        VoucherPaySuccessActivity.startVoucherPaySuccessActivityForResult(
            this,
            voucherDetailActivityLauncher,
            orderSn,
            intentRestaurantSn,
            intentShippingType
        )
    }

    private fun initCouponsCardView(bean: VoucherDetailBean) {
        // The restaurant name and logo are read through a nullable restaurant, so a missing
        // restaurant leaves those fields null.
        val data = VoucherDetailCouponsCardViewModule(
            restaurantName = bean.restaurant?.name,
            restaurantPhoto = bean.restaurant?.logo,
            packageTitle = bean.packageTitle,
            fixed = bean.getCouponFixed(),
            quantity = bean.couponQuantity,
            discountInfo = bean.couponDiscountInfo
        )
        viewBinding.vVoucherDetailCouponsCard.updateViewWithData(data)
    }

    private fun initPriceCardView(bean: VoucherDetailBean) {
        // The coupon name is resolved with this activity as the context and then shown on the
        // price card.
        val couponName = bean.getPackageCouponName(this)
        val data = VoucherDetailPriceCardViewModule(
            price = bean.price,
            discount = bean.discount,
            dashPrice = bean.dashPrice,
            packageCouponName = couponName,
            service = bean.service,
            rule = bean.rule,
            promotionTag = bean.promotionTag
        )
        viewBinding.vVoucherDetailPriceCard.updateViewWithData(data)
        // Each time the price card reports a new quantity, the bottom prices are recalculated from
        // the same bean.
        viewBinding.vVoucherDetailPriceCard.setVoucherDetailPriceCardListener(object :
            VoucherDetailPriceCardListener {
            override fun changeNumberCallBack(number: Int) {
                updatePrice(bean, number)
            }
        })
    }

    private fun initRestaurantCardView(bean: VoucherDetailBean) {
        val data = VoucherDetailRestaurantCardViewModule(
            restaurantName = bean.restaurant?.name,
            restaurantPhoto = bean.restaurant?.logo,
            time = bean.restaurant?.time,
            distance = bean.restaurant?.distance
        )
        viewBinding.vVoucherDetailRestaurantCard.updateViewWithData(data)
    }

    private fun initExplainCardView(bean: VoucherDetailBean) {
        val data = VoucherDetailExplainCardViewModule(
            explainList = bean.getExplainList()
        )
        viewBinding.vVoucherDetailExplainCard.updateViewWithData(data)
    }

    private fun initBottomCardView(bean: VoucherDetailBean) {
        // Shows the totals for a quantity of 1 before the user changes the number.
        updatePrice(bean, 1)

        viewBinding.tvVoucherDetailPay.onNoDoubleClickListener {
            // The quantity is read from the price card at the moment of the click rather than
            // stored here, so it always matches what the card shows. It is sent to the presenter
            // as a string.
            val number = viewBinding.vVoucherDetailPriceCard.getNumber()
            supportPresenter.requestVoucherPurchase(bean.packageId, number.toString())
            VoucherTrackUtils.voucherPackPurchasePagePayClickTracker()
        }
    }

    private fun updatePrice(bean: VoucherDetailBean, number: Int) {
        // The promotion tag label is shown only when promotionTag passes isNotNullOrEmptyOrBlank,
        // and is otherwise hidden with GONE. This check runs again on every quantity change.
        if (bean.promotionTag.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvVoucherDetailOneReturn.run {
                visibility = View.VISIBLE
                text = bean.promotionTag
                background = oneReturnDrawable
            }
        } else {
            viewBinding.tvVoucherDetailOneReturn.visibility = View.GONE
        }

        // The price string falls back to 0.0 when it cannot be converted, so the total shows as
        // zero. For example, a price of "12.5" with a quantity of 3 gives 37.5, and the text is
        // the price unit followed by that product.
        val price = Utils.convertToDouble(bean.price, 0.0)
        val countPrice = BigDecimalUtils.mul(price, number.toDouble())

        viewBinding.tvVoucherDetailPrice.text = ApplicationMemory.getInstance().getPriceUnit() + countPrice

        // The dash price is scaled by the same quantity. For example, "20" with a quantity of 3
        // gives 60 after the price unit. A value that cannot be converted also falls back to 0.0.
        val dashPrice = Utils.convertToDouble(bean.dashPrice, 0.0)
        val dashCountPrice = BigDecimalUtils.mul(dashPrice, number.toDouble())

        viewBinding.tvVoucherDetailDashPrice.text = ApplicationMemory.getInstance().getPriceUnit() + dashCountPrice
    }

    /**
     * Red rounded rectangle with 4dp corners for the promotion tag label. It takes its colour from
     * the application context and is created the first time a tag is shown.
     */
    private val oneReturnDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FE6149))
            shape = android.graphics.drawable.GradientDrawable.RECTANGLE
            cornerRadius = dp2px(4f)
        }
    }
}
