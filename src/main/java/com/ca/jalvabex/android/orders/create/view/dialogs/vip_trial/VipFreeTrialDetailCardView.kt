/*
 * Card view that shows one membership option: title, prices, discount text, a list of description
 * rows and a confirm button. The trial_style attribute picks a drawer once at init. A value of 0
 * picks the subscribe look and any other value picks the ignore look. That drawer styles the fixed
 * views once, then fills them from each model passed to initData. Taps on the confirm button go to
 * a single listener set from outside.
 */
package com.ca.jalvabex.android.orders.create.view.dialogs.vip_trial

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.setPadding

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDialogVipFreeTrialDetailCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportShadowLinearLayoutCompat
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.create.OrderVipFreeTrialModel

class VipFreeTrialDetailCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : KTXSupportShadowLinearLayoutCompat<OrderDialogVipFreeTrialDetailCardLayoutBinding, OrderVipFreeTrialModel>(
    context,
    attrs,
    defStyleAttr
) {

    fun interface OnConfirmOrderClickListener {
        fun onClick()
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    private var clickListener: OnConfirmOrderClickListener? = null

    fun setOnConfirmOrderClickListener(listener: OnConfirmOrderClickListener) {
        clickListener = listener
    }

    private var drawer: VipFreeTrialDetailCardViewDrawer? = null

    override fun createViewBinding(): OrderDialogVipFreeTrialDetailCardLayoutBinding {
        return OrderDialogVipFreeTrialDetailCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        initChildViews()
    }

    private fun initChildViews() {
        orientation = VERTICAL
        setPadding(1.dp2px())

        // Reads trial_style from the XML attributes, defaulting to 0 (the subscribe drawer) when
        // it is absent. The TypedArray is recycled right after the choice.
        context.obtainStyledAttributes(attrs, R.styleable.VipFreeTrialDetailCardView, 0, 0).apply {
            val trialStyle = getInt(
                R.styleable.VipFreeTrialDetailCardView_trial_style,
                0
            )
            drawer = if (trialStyle == 0) {
                VipFreeTrialDetailCardViewSubscribeDrawer()
            } else {
                VipFreeTrialDetailCardViewIgnoreDrawer()
            }
        }.recycle()

        viewBinding.ivConfirmOrder.onNoDoubleClickListener {
            clickListener?.onClick()
        }

        // Dividers 6 dp tall space the description rows. getDescListView exposes this list so the
        // dialog can align rows across cards.
        viewBinding.llDescList.apply {
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = shapeDrawable {
                setShape(GradientDrawable.RECTANGLE)
                setSize(-1, 6.dp2px())
            }
        }
        // The drawer must already be chosen above, because all styling depends on it.
        drawer?.drawOnInit(viewBinding)
    }

    fun getDescListView(): LinearLayoutCompat {
        return viewBinding.llDescList
    }

    override fun initData(data: OrderVipFreeTrialModel?) {
        // A null model leaves the card as it was styled at init.
        if (data == null) return
        drawer?.drawWithData(viewBinding, data)
    }

}
