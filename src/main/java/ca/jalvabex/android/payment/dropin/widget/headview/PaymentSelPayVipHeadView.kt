/*
 * Shows a member header whose price card, tip block and time row are shown or hidden and filled
 * from data. initHeadView wraps the info's member pay info and HTML text into a PayVipHeadViewData
 * and hands it to initData. updateHeadView repeats that, so each update rebuilds the data-driven
 * state. A null info hides the whole view. Colors, shapes and padding are applied once in
 * initViews, and data updates leave them alone.
 */
package ca.jalvabex.android.payment.dropin.widget.headview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentViewSelPayVipHeadBinding
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodList
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.getFTHtmlFormatValue
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.paymentShapeDrawable
import ca.jalvabex.android.payment.paymentsdkui.base.widget.PaymentKTXConstraintLayoutSupportLayout

class PaymentSelPayVipHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PaymentKTXConstraintLayoutSupportLayout<PaymentViewSelPayVipHeadBinding, PayVipHeadViewData>(context, attrs, defStyleAttr),
    PaymentSelPayHeadViewInterface {

    /**
     * This view is passed as parent, so the inflated children attach directly to this layout.
     */
    override fun createViewBinding(): PaymentViewSelPayVipHeadBinding {
        return  PaymentViewSelPayVipHeadBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        setPadding(
            12.dp2px(), 0, 12.dp2px(), 0
        )
        background =  ContextCompat.getDrawable(context, R.color.payment_color_F2F4F7)
        viewBinding.clVipPriceLayout.background = paymentShapeDrawable {
            // toInt truncates the dp2px result, so a value such as 0.4 would become a zero-width
            // stroke; coerceAtLeast keeps it at 1 pixel.
            setStroke(0.4f.dp2px().toInt().coerceAtLeast(1), ContextCompat.getColor(context, R.color.payment_color_FEE1A7))
            setCornerRadius(8f.dp2px())
            setColor(ContextCompat.getColor(context, R.color.payment_color_FEFBF2))
        }
        viewBinding.tvVipPriceDiscountTag.background = paymentShapeDrawable {
            // Radii come in x,y pairs per corner; in GradientDrawable order (top-left, top-right,
            // bottom-right, bottom-left) this rounds top-left and bottom-right by 8 and keeps the
            // other two square.
            setCornerRadii(floatArrayOf(
                8f.dp2px(),8f.dp2px(),0f.dp2px(),0f.dp2px(),8f.dp2px(),8f.dp2px(),0f.dp2px(),0f.dp2px()
            ))
            setColor(ContextCompat.getColor(context, R.color.payment_color_FE3333))
        }
    }

    override fun initData(data: PayVipHeadViewData?) {
        // Tips and price card are filled independently of each other.
        data?.also {
            visibility = VISIBLE
            setTipsContentViewData(it.tipsContent)
            setVipPriceCardViewData(it.vipPriceCardData)
        } ?: kotlin.run {
            visibility = GONE
        }
    }

    private fun setVipPriceCardViewData(vipPriceCardData: PaymentMethodList.PaymentVipPriceCardData?) {
        viewBinding.apply {
            vipPriceCardData?.also {
                clVipPriceLayout.visibility = VISIBLE
                // Each field is shown only when its value passes isNotNullOrEmptyOrBlank and is
                // hidden otherwise, so text left from an earlier call is not shown.
                if (it.discountDesc.isNotNullOrEmptyOrBlank()) {
                    tvVipPriceDiscountTag.visibility = VISIBLE
                    tvVipPriceDiscountTag.text = it.discountDesc
                }else{
                    tvVipPriceDiscountTag.visibility = GONE
                }

                if (it.titleDesc.isNotNullOrEmptyOrBlank()) {
                    tvVipPriceTitle.visibility = VISIBLE
                    tvVipPriceTitle.text = it.titleDesc
                }else{
                    tvVipPriceTitle.visibility = GONE
                }
                if (it.originPriceDesc.isNotNullOrEmptyOrBlank()) {
                    tvVipDashPrice.visibility = VISIBLE
                    tvVipDashPrice.text = it.originPriceDesc
                    // Strike-through is added to the existing paint flags, so any flag set earlier
                    // on this paint is kept.
                    tvVipDashPrice.paintFlags = tvVipDashPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }else{
                    // INVISIBLE rather than GONE keeps this price's space in the layout when there
                    // is no original price, while the other fields collapse.
                    tvVipDashPrice.visibility = INVISIBLE
                }
                if (it.purchasePriceDesc.isNotNullOrEmptyOrBlank()) {
                    // Only this price goes through getFTHtmlFormatValue; the title, tag and
                    // original price are set as plain strings.
                    tvVipPrice.text = it.purchasePriceDesc.getFTHtmlFormatValue()
                    tvVipPrice.visibility = VISIBLE
                }else{
                    tvVipPrice.visibility = GONE
                }
            }?: kotlin.run {
                // Only the card container is hidden; its children keep whatever text and
                // visibility an earlier call gave them.
                clVipPriceLayout.visibility = GONE
            }
        }
    }

    private fun setTipsContentViewData(tipsContent: List<String>?) {
        val builder = StringBuilder()
        tipsContent?.filterNotNull()?.forEach {
            // A separator is added only once the text so far is non-blank, so leading blank lines
            // merge without one: [" ", "a", null, "b"] gives " a\nb".
            if (builder.toString().isNotNullOrEmptyOrBlank())builder.append("\n")
            builder.append(it)
        }
        // If the list is null or empty, or every line is blank, the description is hidden.
        if (builder.toString().isNotNullOrEmptyOrBlank()){
            viewBinding.tvDesc.visibility = VISIBLE
            viewBinding.tvDesc.text = builder.toString().getFTHtmlFormatValue()
        }else{
            viewBinding.tvDesc.visibility = GONE
        }
    }

    override fun initHeadView(paymentPayHeadShowInfo: PaymentMethodList.PaymentPayHeadShowInfo?) {
        // A null info yields null data, which initData turns into a hidden header.
        val data = paymentPayHeadShowInfo?.let {
            PayVipHeadViewData(it.memberPayInfo,it.htmlText)
        }
        initData(data)
    }

    override fun updateHeadView(paymentPayHeadShowInfo: PaymentMethodList.PaymentPayHeadShowInfo?) {
        // An update does exactly what init does and rebuilds the state from the new info.
        initHeadView(paymentPayHeadShowInfo)
    }

    override fun setCdTime(time: String?) {
        viewBinding.apply {
            // The label and the time text are shown and hidden together.
            if (time.isNotNullOrEmptyOrBlank()){
                tvPayableTime.visibility = VISIBLE
                tvCdTime.visibility = VISIBLE
                tvCdTime.text = time
            }else{
                tvPayableTime.visibility = GONE
                tvCdTime.visibility = GONE
            }
        }
    }

    override fun getView(): View = this

}
