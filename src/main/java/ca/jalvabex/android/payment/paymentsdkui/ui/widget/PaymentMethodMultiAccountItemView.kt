/*
 * Renders one payment method row that holds a list of child accounts and sends taps to the item
 * click listener. initData fills the labels, remark, logo and check icon, then hands off to
 * initCardViewInfo, which decides whether the selected-account strip and the more-accounts row are
 * shown. The click handlers read viewData when tapped rather than when they are set up. Whether
 * the child list has zero, one or several entries decides between binding a new account and
 * opening the account chooser.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.app.ActivityCompat
import ca.jalvabex.android.common.HtmlCompatV2
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.inflater
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentItemPayListAccountBinding
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodInfo
import ca.jalvabex.android.widgets.image.ImageLoadView

/**
 *
 * @Description: 多账户支付
 */
class PaymentMethodMultiAccountItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PaymentMethodBaseItemView<PaymentItemPayListAccountBinding, PaymentMethodInfo, PaymentMethodInfo>(
    context, attrs, defStyleAttr
) {
    override fun createViewBinding(): PaymentItemPayListAccountBinding {
        // Passes this view as parent, so the inflated layout is attached directly to this item.
        return PaymentItemPayListAccountBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // A color resource is loaded as a drawable to give the row a solid background.
        background = ActivityCompat.getDrawable(context, R.color.payment_color_FFFFFF)
        setPadding(0, 0, 0, 16.dp2px())
        // The arrow and the select label share one rule: a null, empty or single-entry child list
        // calls bindAccount with bindType, while two or more entries pass the whole method to
        // changeAccount; for example, 3 children open the chooser.
        viewBinding.ivArrow.onNoDoubleClickListener {
            viewData?.run {
                if (!childrenMethodList.isNullOrEmpty()) {
                    if (childrenMethodList.size == 1) {
                        // 如果只有一个子账户，点击 - GoTo 绑定账户界面
                        viewItemClickListener?.bindAccount(bindType)
                    } else {
                        //如果超过 1 个子账户 - GoTo 弹框展示所有子账户
                        viewItemClickListener?.changeAccount(this@run)
                    }
                } else {
                    // 如果没有已保存账户，跳转绑定账户界面。
                    viewItemClickListener?.bindAccount(bindType)
                }
            }
        }
        // Same branching as the arrow tap, so any change to the rule must be made in both
        // handlers.
        viewBinding.tvCardSelect.onNoDoubleClickListener {
            viewData?.run {
                if (!childrenMethodList.isNullOrEmpty()) {
                    if (childrenMethodList.size == 1) {
                        // 如果只有一个子账户，点击 - GoTo 绑定账户界面
                        viewItemClickListener?.bindAccount(bindType)
                    } else {
                        //如果超过 1 个子账户 - GoTo 弹框展示所有子账户
                        viewItemClickListener?.changeAccount(this@run)
                    }
                } else {
                    // 如果没有已保存账户，跳转绑定账户界面。
                    viewItemClickListener?.bindAccount(bindType)
                }
            }
        }
    }

    override fun initData(data: PaymentMethodInfo?) {
        data?.run {
            viewBinding.paymentItemDesc.text = descLabel
            viewBinding.paymentItemDiscount.text = discountLabel
            viewBinding.tvCardTitle.text = displayName
            viewBinding.tvCardSelect.text = rightTitle
            if (additionalRemark.isNotNullOrEmptyOrBlank()) {
                viewBinding.paymentAccountAdditionRemark.visibility = View.VISIBLE
                // The remark is parsed as HTML with flags 0, so markup in it is rendered rather
                // than shown as raw text.
                viewBinding.paymentAccountAdditionRemark.text = HtmlCompatV2.fromHtml(additionalRemark, 0)
            } else {
                viewBinding.paymentAccountAdditionRemark.visibility = View.GONE
            }
            if (randomDiscountLabel.isNullOrEmpty()) {
                viewBinding.paymentItemRandomDiscount.visibility = View.GONE
            } else {
                viewBinding.paymentItemRandomDiscount.visibility = View.VISIBLE
                viewBinding.paymentItemRandomDiscount.text = randomDiscountLabel
            }
            (viewBinding.paymentItemLogo as ImageLoadView).load(icon)
            // Compared by equals with the view model's selected method; a null view model leaves
            // the row unselected. initCardViewInfo replaces this image whenever the child list is
            // non-empty.
            viewBinding.paymentItemCheckBox.setImageResource(
                if (this == selPaymentMethodItemViewModel?.selectPaymentMethod) {
                    paymentMethodSelectedIcon
                } else {
                    paymentMethodUnSelectedIcon
                }
            )
            //多账户支付
            initCardViewInfo(this)
        }
    }

    /**
     * @description 处理多账户支付
     */
    private fun initCardViewInfo(paymentInfo: PaymentMethodInfo) {
        paymentInfo.run {
            // With no children, both the selected-account strip and the more-accounts row are
            // hidden, and only the arrow or select label can still reach bindAccount.
            if (childrenMethodList.isNullOrEmpty()) {
                // 如果没有已保存账户，跳转绑定账户界面。
                viewBinding.paymentCardInfo.visibility = View.GONE
                viewBinding.paymentAddCard.visibility = View.GONE
            } else {
                //有绑定的银行卡，默认选中第一个
                if (selected == null) {
                    // Defaults the choice to the first child and writes it back onto the method
                    // object, so later binds keep it; for example, with children [A, B, C] and no
                    // selection, A is stored and its name is shown.
                    selected = childrenMethodList[0]
                }
                if (childrenMethodList.size == 1) {
                    //只有一个子卡，不展示更多，
                    viewBinding.paymentAddCard.visibility = View.GONE
                } else {
                    //有多个子卡展示更多银行卡
                    viewBinding.paymentAddCard.visibility = View.VISIBLE
                    // bottomTile captions the more-accounts row, which is shown only for two or
                    // more children; tapping that row goes to bindAccount, not the chooser.
                    viewBinding.tvAddCard.text = bottomTile
                    // 更多银行卡 - GoTo 绑定账户
                    viewBinding.paymentAddCard.onNoDoubleClickListener {
                        viewItemClickListener?.bindAccount(bindType)
                    }
                }
                viewBinding.paymentCardInfo.visibility = View.VISIBLE
                // selected was filled from the first child above if it was null.
                viewBinding.paymentItemName.text = selected!!.displayName
                // Uses fixed checked and unchecked drawables instead of the icons set in initData,
                // with the same equality test.
                viewBinding.paymentItemCheckBox.setImageResource(
                    if (paymentInfo == selPaymentMethodItemViewModel?.selectPaymentMethod) {
                        R.drawable.payment_ic_checked
                    } else {
                        R.drawable.payment_ic_unchecked
                    }
                )

                // 银行卡选择
                viewBinding.paymentCardInfo.onNoDoubleClickListener {
                    // Passes the parent method, not the selected child, to the listener.
                    viewItemClickListener?.accountItemClick(paymentInfo)
                }
            }
        }
    }


}
