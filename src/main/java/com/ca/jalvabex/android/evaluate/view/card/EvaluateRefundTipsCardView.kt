/*
 * A card that shows a refund tip icon and text, and hides itself when there is no usable title.
 * initViews gives it a white rounded background and padding, and forwards taps on the modify text
 * to a listener. initData decides whether the card is visible and fills it.
 */
package com.ca.jalvabex.android.evaluate.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.ActivityEvaluteSucessRefundTipCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

class EvaluateRefundTipsCardView : KTXSupportConstraintLayout<ActivityEvaluteSucessRefundTipCardLayoutBinding, EvaluateRefundTipsCardModel> {



    /**
     * Null until setOnTipModifyClickListener is called, so earlier taps do nothing.
     */
    private var refundClickListener:OnTipModifyClickListener? =null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun setOnTipModifyClickListener(listener: OnTipModifyClickListener) {
        this.refundClickListener = listener
    }

    override fun initViews() {
        setBackgroundResource(R.drawable.resources_common_white_6_shape)
        setPadding(12.dp2px(), 10.dp2px(),12.dp2px(), 10.dp2px())

        viewBinding.tvTipsModify.onNoDoubleClickListener {
            refundClickListener?.onClick()
        }
    }


    /**
     * Inflates the layout directly into this view.
     */
    override fun createViewBinding()= ActivityEvaluteSucessRefundTipCardLayoutBinding.inflate(context.getInflater(),this)

    override fun initData(data: EvaluateRefundTipsCardModel?) {
        // The card is shown only for non-null data whose title is not null, empty or blank. A
        // title of "  " or a null model sets it to GONE. The icon is passed to loadThumbnail even
        // when it is null.
        data?.takeIf { it.title.isNotNullOrEmptyOrBlank() }?.let { model ->
            visibility = View.VISIBLE
            viewBinding.ivRefundTip.loadThumbnail(model.icon)
            viewBinding.tvRefundTipDesc.text = model.title
        } ?: run {
            visibility = View.GONE
        }

    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface OnTipModifyClickListener{
        fun onClick()
    }
}
