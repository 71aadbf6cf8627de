/*
 * Shows the payment method row on the order confirmation page and drives payment through
 * FTPaymentSDK's pre-pay service. The service is created once from the hosting Activity and shared
 * by every method. Taps on the row or the arrow, and showSelectPayMethodView, open its method
 * picker and then invoke the selection callback. updatePaymentData loads the methods for a client
 * token and renders the chosen one with its discount slogan and icons. toRequestParams copies the
 * selected payment type and client metadata into the order request. initPaymentView must run first
 * for callbacks to fire, and startPrePaymentFlow pays an existing order and routes the outcome.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.color
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.android.widgets.image.GlideImageView
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.common.ktx.OrderProxyPaymentPageSource
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.p_order.create.view.OrderProxyPaymentActivity
import com.ca.jalvabex.customer.app.payment.checkOrderPaySuccessResult
import com.ca.jalvabex.customer.app.payment.convertPayData
import com.ca.jalvabex.customer.app.payment.helper.bean.PayDataBean
import com.ca.jalvabex.customer.app.payment.helper.bean.PayDiscountBean
import com.ca.jalvabex.customer.app.payment.helper.bean.PayItemBean
import com.ca.jalvabex.customer.app.payresult_v2.PaymentResultManager
import com.ca.jalvabex.customer.databinding.OrderPaymentTypeViewBinding
import com.ca.jalvabex.model.order.detail.OrderTxnBean
import com.ca.jalvabex.model.order.success.OrderStatusModel
import org.jetbrains.anko.sdk27.coroutines.onClick

class OrderPaymentTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), ParamsInterface {

    /**
     * Receives the PayItemBean of each method loaded by updatePaymentData. It stays null until
     * initPaymentView sets it.
     */
    private var paymentDataCallBack: ((PayItemBean?) -> Unit)? = null
    /**
     * Runs after the picker reports a choice. It stays null until initPaymentView, so earlier
     * picks notify nothing.
     */
    private var paymentTypeSelectBlock: (() -> Unit)? = null
    /**
     * Inflating with attachToRoot set to true adds the layout directly under this
     * ConstraintLayout.
     */
    private var viewBinding = OrderPaymentTypeViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The cast requires an Activity context; any other Context throws ClassCastException during
     * construction.
     */
    private var paymentPrePayService =
        FTPaymentSDK.with(context as Activity).createPaymentPrePayService()

    init {
        viewBinding.run {
            llPayType.onClick {
                // Only the second callback is handled; it forwards to paymentTypeSelectBlock. The
                // arrow below repeats the same behaviour.
                paymentPrePayService.selectPayMethod({ }, { _, _ ->
                    paymentTypeSelectBlock?.invoke()
                })
            }
            confirmOrderPayTypeArrowRight.onClick {
                paymentPrePayService.selectPayMethod({ }, { _, _ ->
                    paymentTypeSelectBlock?.invoke()
                })
            }
        }
    }

    /**
     * Stores both callbacks and resets the label to the grey placeholder. The defaults are no-op
     * lambdas.
     */
    fun initPaymentView(
        onPaymentTypeSelect: () -> Unit = {},
        onPaymentDataCallBack: (PayItemBean?) -> Unit = {}
    ) {
        paymentTypeSelectBlock = onPaymentTypeSelect
        paymentDataCallBack = onPaymentDataCallBack
        initPaymentTypeView()
    }

    /**
     * A null token does nothing. When the service returns a pay type, it is converted into a
     * PayDataBean, shown on the card, and its PayItemBean is passed to paymentDataCallBack. A null
     * pay type leaves the card unchanged.
     */
    fun updatePaymentData(clientToken: String?) {
        clientToken?.let {
            paymentPrePayService.loadPaymentData(it, true, { _, _ ->
            }, { payType, t, func ->
                if (payType != null) {
                    val bean = payType.convertPayData()
                    updatePaymentCardView(bean)
                    paymentDataCallBack?.invoke(bean.payItemBean)
                }
            })
        }
    }

    fun showSelectPayMethodView() {
        paymentPrePayService.selectPayMethod({ }, { _, _ -> paymentTypeSelectBlock?.invoke() })
    }

    /**
     * Returns whatever the service's checkPaymentMethod reports, without touching the view.
     */
    fun checkPaymentType() = paymentPrePayService.checkPaymentMethod()

    /**
     * 支付流程
     */
    fun startPrePaymentFlow(
        activity: Activity,
        orderTxnBean: OrderTxnBean?,
        payCancel: () -> Unit = {},
        payFailed: (String?) -> Unit = {},
        paySuccess: (OrderStatusModel) -> Unit = {}
    ) {
        val paymentOrderId = orderTxnBean?.paymentOrderId
        val paymentResultManager = PaymentResultManager(activity)

        // Nothing happens, and no callback fires, when the order or its paymentOrderId is null or
        // blank.
        if (paymentOrderId.isNotNullOrEmptyOrBlank()) {
            try {
                // Each of the three outcome handlers invokes the supplied page function before
                // reporting its result.
                paymentPrePayService.doPrePay(paymentOrderId, null, null, null, null, { payType, page ->
                    // prePay success.
                    page.invoke()
                    // A friend-pay type opens the proxy payment screen for this order and finishes
                    // the hosting Activity instead of checking the result here.
                    if (FTPaymentSDK.isFriendPayType(payType)) {
                        // 代付
                        OrderProxyPaymentActivity.startActivity(
                            context,
                            OrderTxnBean(
                                orderTxnBean?.paymentOrderId,
                                null,
                                orderTxnBean?.orderSn
                            ),
                            OrderProxyPaymentPageSource.PAGE_SOURCE_ORDER_CREATE.value
                        )
                        (context as? Activity)?.finish()
                    } else if (orderTxnBean != null) {
                        // successBlock notifies PaymentResultManager with the flag and body, then
                        // calls paySuccess only when the body is non-null. A failed check passes
                        // its message to payFailed.
                        orderTxnBean.checkOrderPaySuccessResult(activity, successBlock = { isSuccess, body ->
                            paymentResultManager.notifyPaySuccess(isSuccess, body)
                            body?.let(paySuccess)
                        }, failCallback = { msg ->
                            payFailed(msg)
                        })
                    } else {
                        payCancel()
                    }
                }, { e, dialogMsg, page ->
                    // prePay failed.
                    page.invoke()
                    payFailed(dialogMsg)
                }, { payMethod, tag, page ->
                    // prePay cancel.
                    page.invoke()
                    payCancel()
                })
            } catch (e: Exception) {
                // Exceptions thrown while starting the pre-pay are reported through payFailed with
                // their localized message.
                payFailed(e.localizedMessage)
            }

        }
    }

    /**
     * The bean is stored as a tag on the label under order_pay_type_selected_tag, so it can be
     * read back from the view. A null entity resets the label to the placeholder and hides the
     * discount slogan.
     */
    fun updatePaymentCardView(entity: PayDataBean?) {
        updatePaymentTypeView(entity)
        viewBinding.confirmOrderPayType.setTag(R.id.order_pay_type_selected_tag, entity)
        updateDiscountView(entity?.payDiscountBean)
    }

    private fun updatePaymentTypeView(entity: PayDataBean?) {
        // A non-null name is shown in dark text; a null entity or name falls back to the grey
        // placeholder string.
        entity?.payTypeName?.let {
            viewBinding.confirmOrderPayType.text = it
            viewBinding.confirmOrderPayType.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_333333
                )
            )
        } ?: let {
            viewBinding.confirmOrderPayType.text =
                resources.getString(R.string.runErrand_paymentTypeSelect)
            viewBinding.confirmOrderPayType.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_999999
                )
            )
        }
    }

    private fun updateDiscountView(discount: PayDiscountBean?) {
        // The slogan is hidden for a null or empty description. Old icons are cleared only when
        // the description is non-null, and any icon URLs are then appended.
        viewBinding.confirmOrderAlipayActivities.visibility =
            if (discount?.discountDes.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (discount?.discountDes != null) {
            viewBinding.llDiscountImg.removeAllViews()
            viewBinding.confirmOrderSloganDesc.text = discount.discountDes
            updateDesColor(discount)
        }

        if (!CollectionUtils.checkCollectionEmpty(discount?.discountIconUrl)) {
            showImageByIconsUrl(discount?.discountIconUrl!!)
        }
    }

    private fun updateDesColor(discount: PayDiscountBean?) {
        // Each server colour string is resolved by color(), with a resource colour as its
        // fallback. The slogan background is then rebuilt as a shape with 22 dp rounded corners.
        val descColor = discount?.discountDesColor.color(
            context.getCompatColor(R.color.common_color_666666)
        )
        val bgColor = discount?.discountDesBgColor.color(context.getCompatColor(R.color.color_F3F3F3))
        viewBinding.confirmOrderSloganDesc.setTextColor(descColor)
        viewBinding.llPaySlogan.background = shapeDrawable {
            cornerRadius = dp2px(22f)
            color = bgColor
        }
    }

    /**
     * Icons are laid out left to right, and only the first has no left margin. For example, three
     * URLs get margins of 0, 6 and 6 dp.
     */
    private fun showImageByIconsUrl(urlList: List<String>) {
        urlList.forEachIndexed { i, url ->
            viewBinding.llDiscountImg.addView(
                getSloganImageViewByUrl(
                    url,
                    if (i > 0) SLOGAN_IMAGE_MARGINS else 0
                )
            )
        }
    }

    /**
     * offset is in dp and converted here. Each icon is 16×16 dp and shows ic_pay_type_default as
     * both placeholder and error image.
     */
    private fun getSloganImageViewByUrl(url: String, offset: Int): GlideImageView {
        return GlideImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(dp2px(SLOGAN_IMAGE_SIZE), dp2px(SLOGAN_IMAGE_SIZE)).apply {
                if (offset != 0) {
                    setMargins(
                        dp2px(offset), 0, 0, 0
                    )
                }
            }
            setPlaceHolder(R.drawable.ic_pay_type_default)
            setErrorHolder(R.drawable.ic_pay_type_default)
            loadImageByUrl(url)
        }

    }

    /**
     * Resets the label to the grey select-payment placeholder without clearing the stored tag or
     * the discount views.
     */
    fun initPaymentTypeView() {
        viewBinding.confirmOrderPayType.text =
            resources.getString(R.string.runErrand_paymentTypeSelect)
        viewBinding.confirmOrderPayType.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_999999
            )
        )
    }

    /**
     * Reads the current choice from the pre-pay service when the request is built. A null builder
     * simply returns null.
     */
    override fun toRequestParams(builder: OrderRequestEntity.Builder?): OrderRequestEntity.Builder? {
        builder?.apply {
            setPaymentType(paymentPrePayService.getPaymentType())
            setClientPaymentParams(paymentPrePayService.getPaymentClientMetaData())
        }
        return builder
    }

    companion object {
        /**
         * Sizes in dp: the icon edge and the gap between icons.
         */
        const val SLOGAN_IMAGE_SIZE = 16
        const val SLOGAN_IMAGE_MARGINS = 6

    }
}
