/*
 * Draws a selectable card-type payment method: header labels, an optional HTML remark and random
 * discount, a check mark, and a nested panel for the chosen child account. initData fills the
 * header and then calls initCardViewInfo for the child panel. Both read
 * selPaymentMethodItemViewModel and viewItemClickListener, so setViewItemClickListener should run
 * before data is bound. Taps go back through the listener as changeAccount, bindAccount or
 * accountItemClick.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.app.ActivityCompat

import ca.jalvabex.android.common.HtmlCompatV2
import ca.jalvabex.android.common.color
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getInflater
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentItemPayListCardBinding
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodInfo

class PaymentMethodCardItemView : PaymentMethodBaseItemView<PaymentItemPayListCardBinding, PaymentMethodInfo, PaymentMethodInfo> {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun createViewBinding(): PaymentItemPayListCardBinding {
        return PaymentItemPayListCardBinding.inflate(context.getInflater(),this)
    }

    override fun initViews() {
        background = ActivityCompat.getDrawable(context, R.color.payment_color_FFFFFF)
        setPadding(0, 0, 0, 16.dp2px())
        // The arrow and the right-side label share one rule. More than one child account opens
        // account switching; a null, empty or single-child list starts the bind flow. For example,
        // 3 children call changeAccount, while 1 child calls bindAccount with the method's
        // bindType. viewData is read at tap time, so a later rebind changes the target.
        viewBinding.ivArrow.onNoDoubleClickListener(){
            viewData?.let { info ->
                if (!info.childrenMethodList.isNullOrEmpty() && info.childrenMethodList.size != 1) {
                    viewItemClickListener?.changeAccount(info)
                } else {
                    viewItemClickListener?.bindAccount(info.bindType)
                }
            }
        }
        viewBinding.tvCardSelect.onNoDoubleClickListener(){
            viewData?.let { info ->
                if (!info.childrenMethodList.isNullOrEmpty() && info.childrenMethodList.size != 1) {
                    viewItemClickListener?.changeAccount(info)
                } else {
                    viewItemClickListener?.bindAccount(info.bindType)
                }
            }
        }
    }

    override fun initData(data: PaymentMethodInfo?) {
        // Null data leaves every view as it was last bound.
        data?.takeIf { true }?.run {
            viewBinding.apply {
                paymentItemDesc.text = data.descLabel
                paymentItemDiscount.text = data.discountLabel
                tvCardSelect.text = data.rightTitle
                tvCardTitle.text=data.displayName
                // The remark is rendered from HTML and its view is shown only when the check
                // passes; otherwise it is hidden and takes no space.
                if(data.additionalRemark.isNotNullOrEmptyOrBlank()){
                    paymentCardAdditionRemark.visibility = View.VISIBLE
                    paymentCardAdditionRemark.text = HtmlCompatV2.fromHtml(data.additionalRemark, 0)
                }else{
                    paymentCardAdditionRemark.visibility = View.GONE
                }
                if (data.randomDiscountLabel.isNullOrEmpty()) {
                    paymentItemRandomDiscount.visibility = View.GONE
                } else {
                    paymentItemRandomDiscount.visibility = View.VISIBLE
                    paymentItemRandomDiscount.text = data.randomDiscountLabel
                }
                paymentItemLogo.load(data.icon)
                // Checked when this item equals the selection's selectPaymentMethod by ==; with no
                // selection set, it shows unchecked.
                paymentItemCheckBox.setImageResource(if (data == selPaymentMethodItemViewModel?.selectPaymentMethod) paymentMethodSelectedIcon else paymentMethodUnSelectedIcon)
            }
            initCardViewInfo(data)
        }
    }

    private fun initCardViewInfo(paymentInfo:PaymentMethodInfo){
        viewBinding.run {
            // A null or empty child list falls to the elvis branch below, which hides both the
            // card panel and the add-card row.
            paymentInfo.childrenMethodList?.takeIf { it.isNotEmpty() }?.run {
                // Writes back into the data object: the first child becomes the default choice and
                // stays selected on later binds of the same object.
                if(paymentInfo.selected==null){
                    paymentInfo.selected=paymentInfo.childrenMethodList[0]
                }
                // With one child there is nothing to switch to, so the add-card row is hidden.
                // With two or more, it shows bottomTile and starts binding when tapped.
                if(paymentInfo.childrenMethodList.size==1){
                    paymentAddCard.visibility= View.GONE
                }else{
                    paymentAddCard.visibility= View.VISIBLE
                    tvAddCard.text=paymentInfo.bottomTile
                    paymentAddCard.onNoDoubleClickListener(){
                        viewItemClickListener?.bindAccount(paymentInfo.bindType)
                    }
                }
                paymentCardInfo.visibility= View.VISIBLE
                // These labels come from the selected child, not from the parent method.
                paymentInfo.selected.run{
                    paymentItemName.text=bankName
                    paymentCardLogo.load(icon)
                    paymentItemCard.text=displayName
                    paymentItemCardType.text=cardTypeName
                    // Text and background colors are set only when a non-blank value is given;
                    // otherwise the view keeps its current colors.
                    if (cardTypeNameColor.isNotNullOrEmptyOrBlank()) {
                        paymentItemCardType.setTextColor(cardTypeNameColor.color())
                    }
                    if (cardTypeBackColor.isNotNullOrEmptyOrBlank()) {
                        paymentItemCardType.setBackgroundColor(cardTypeBackColor.color())
                    }
                }
                paymentItemCheckBox.setImageResource(if (paymentInfo == selPaymentMethodItemViewModel?.selectPaymentMethod) paymentMethodSelectedIcon else paymentMethodUnSelectedIcon)
                // Tapping the card panel reports the parent method, not the child, to
                // accountItemClick.
                paymentCardInfo.onNoDoubleClickListener(){
                    viewItemClickListener?.accountItemClick(paymentInfo)
                }
            }

            ?: let {
                paymentCardInfo.visibility= View.GONE
                paymentAddCard.visibility= View.GONE
            }
        }
    }
}
