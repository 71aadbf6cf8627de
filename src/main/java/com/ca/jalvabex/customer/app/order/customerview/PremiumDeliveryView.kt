/*
 * A card that offers an optional paid fast-delivery add-on during order confirmation and feeds the
 * user's choice into the order request. initData binds an OrderPremiumDeliveryEntity into the
 * title, price, struck price, description, subtitle and checkbox, and hides the whole card when
 * the data is null. Tapping the card does not toggle the checkbox itself: it passes the wished-for
 * state to the registered block, and the checkbox only changes when the owner binds new data.
 * toRequestParams reads the card's visibility and checkbox state, so it reflects whatever initData
 * last applied.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.order.view.OrderPremiumDeliveryPromptDialog
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.attachPromptIcon
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.clearPromptIcon
import com.ca.jalvabex.customer.databinding.OrderConfirmPremiumDeliveryViewLayoutBinding
import com.ca.jalvabex.model.order.create.OrderPremiumDeliveryEntity

//增值服务-极速达
class PremiumDeliveryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderConfirmPremiumDeliveryViewLayoutBinding, OrderPremiumDeliveryEntity>(
    context, attrs, defStyleAttr
), ParamsInterface {

    override fun createViewBinding(): OrderConfirmPremiumDeliveryViewLayoutBinding {
        return OrderConfirmPremiumDeliveryViewLayoutBinding.inflate(context.inflater, this)
    }

    /**
     * Stays null until a block is set; root taps then have no effect.
     */
    private var selectedChangedBlock: ((Boolean) -> Unit)? = null

    /**
     * 选择状态改变
     */
    fun setOnPremiumDeliverySelectedChangedBlock(block: (Boolean) -> Unit) {
        selectedChangedBlock = block
    }

    /**
     * mutate() keeps the tint from reaching other users of the same resource. Explicit bounds are
     * required because setCompoundDrawables draws with the drawable's own bounds.
     */
    private val promptIcon: Drawable? = AppCompatResources
        .getDrawable(context, R.mipmap.icon_explain_black)?.apply {
            mutate().setTint(ContextCompat.getColor(context, R.color.common_color_999999))
            setBounds(0, 0, 10.dp2px(), 10.dp2px())
        }

    override fun initViews() {
        this.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_F5FFFB))
            setStroke(0.5F.dp2px().toInt(), ContextCompat.getColor(context, R.color.common_color_AAE2E1))
            setCornerRadius(4.0F.dp2px())
        }
        setPadding(6.dp2px(), 4.dp2px(), 6.dp2px(), 4.dp2px())
        viewBinding.root.onNoDoubleClickListener {
            // Sends the inverse of the current selection, e.g. a selected box yields false. The
            // box does not change here.
            if (it != null) selectedChangedBlock?.invoke(!viewBinding.premiumDeliveryCheckBox.isSelected)
        }

        viewBinding.premiumDeliverySubTitleTv //极速达-提示
            .onNoDoubleClickListener {
                // Reads viewData at tap time, so the dialog shows the prompt from the most
                // recently bound data. Nothing opens when that prompt is null.
                viewData?.prompt?.let { prompt ->
                    OrderPremiumDeliveryPromptDialog(context, prompt).showDialog()
                }
            }
        viewBinding.premiumDeliveryDescTv //极速达-Ta们正在等待您的选择-提示
            .onNoDoubleClickListener {
                viewData?.experienceDesPrompt?.let { prompt ->
                    OrderPremiumDeliveryPromptDialog(viewBinding.premiumDeliveryDescTv.context, prompt).showDialog()
                }
            }
    }

    override fun initData(data: OrderPremiumDeliveryEntity?) {
        if (data == null) {
            // A null binding hides the card, and toRequestParams then reports -1.
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            viewBinding.premiumDeliveryTitleTv.text = data.title//付费极速达 - 标题
            viewBinding.premiumDeliveryPriceTv.text = data.getUnitAmount()//付费极速达 - 价格
            // A null isSelected counts as unselected.
            viewBinding.premiumDeliveryCheckBox.isSelected = data.isSelected ?: false//付费极速达 - 是否选中
            viewBinding.premiumDeliverySubTitleTv.text = data.subTitle//付费极速达-提示文案
            viewBinding.premiumDeliveryDashPriceTv.text = data.getUnitDashPrice()//付费极速达-第二档划掉金额
            // The struck price is hidden when dashPrice is null, empty or blank.
            viewBinding.premiumDeliveryDashPriceTv.isVisible = data.dashPrice.isNotNullOrEmptyOrBlank()//付费极速达-第二档划掉金额

            viewBinding.premiumDeliveryDescTv.apply {
                if (data.experienceDes.isNotNullOrEmptyOrBlank()) {
                    text = data.experienceDes

                    // A prompt counts only if its content is non-blank. Otherwise the icon is
                    // removed and the view is made unclickable, so its tap listener cannot fire.
                    val prompt = data.experienceDesPrompt
                        ?.takeIf { it.content.isNotNullOrEmptyOrBlank() }//极速达 - Ta们正在等待您的选择-提示
                    if (prompt != null) {
                        this.attachPromptIcon(3.dp2px(), 10.dp2px())
                        isClickable = true
                    } else {
                        this.clearPromptIcon()
                        isClickable = false
                    }

                } else {
                    // Without an experience description, the plain HTML desc is shown and the
                    // prompt icon is cleared along with clickability.
                    text = data.desc.getFTHtmlFormatValue()//eg: 您的订单<font color="#00C2BC">将优先得到处理</font>
                    this.clearPromptIcon()
                    isClickable = false
                }
            }


            viewBinding.premiumDeliverySubTitleTv.apply {
                // Same non-blank rule as the description prompt. This view's click listener stays
                // active, and it opens a dialog only when the prompt object is non-null.
                val prompt = data.prompt?.takeIf { it.content.isNotNullOrEmptyOrBlank() }//极速达 - 提示
                if (prompt != null) {
                    this.setCompoundDrawables(null, null, promptIcon, null)
                    this.compoundDrawablePadding = 4.dp2px()
                } else {
                    // Clearing the drawables removes an icon left over from an earlier binding
                    // that had a prompt.
                    this.setCompoundDrawables(null, null, null, null)
                }
            }
        }
    }

    override fun toRequestParams(builder: OrderRequestEntity.Builder): OrderRequestEntity.Builder {
        // The amount is set whether or not the card is shown. It is null when nothing has been
        // bound.
        builder.setPremiumAmount(viewData?.amount)

        // Three-state flag: -1 when the card is hidden, 0 when it is shown but unselected, 1 when
        // it is selected.
        if (this.visibility == View.GONE) {
            builder.setIsPremiumDelivery(-1)
        } else {
            if (!viewBinding.premiumDeliveryCheckBox.isSelected) {
                builder.setIsPremiumDelivery(0)
            } else {
                builder.setIsPremiumDelivery(1)
            }
        }

        return builder
    }
}
