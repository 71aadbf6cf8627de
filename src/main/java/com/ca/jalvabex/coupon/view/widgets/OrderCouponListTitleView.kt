/*
 * Renders the title bar of the order page's red-packet list and passes clicks on its back icon,
 * rules text and exchange-code text to one registered listener. Each click goes through
 * onNoDoubleClickListener and is dropped while no listener is set. setTitleStyle switches the
 * background and the exchange-code text colour between two resource pairs.
 */
package com.ca.jalvabex.coupon.view.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponOrderSelectListTitleLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

/**
 * 订单页红包列表页面标题View
 *
 */
class OrderCouponListTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<CouponOrderSelectListTitleLayoutBinding, Unit>(context, attrs, defStyleAttr) {

    /**
     * Holds one listener only: a later setOnTitleActionClickListener call replaces the earlier
     * one, and clicks before any call do nothing.
     */
    private var mListener: OnTitleActionClickListener? = null
    fun setOnTitleActionClickListener(listener: OnTitleActionClickListener) {
        mListener = listener
    }

    override fun createViewBinding(): CouponOrderSelectListTitleLayoutBinding {
        return CouponOrderSelectListTitleLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // Starts with the same background that setTitleStyle(false) sets.
        setBackgroundResource(R.color.common_color_FFFFFF)
        viewBinding.ivBack.onNoDoubleClickListener {
            mListener?.onBackClick()
        }
        viewBinding.tvActionRules.onNoDoubleClickListener {
            mListener?.onRulesClick()
        }
        viewBinding.tvActionCode.onNoDoubleClickListener {
            mListener?.onExchangeCodeClick()
        }
    }

    /**
     * The view binds no data of its own, since its data type is Unit.
     */
    override fun initData(data: Unit?) {
    }

    /**
     * Only the background and tvActionCode change; ivBack and tvActionRules keep their layout
     * colours in both styles.
     */
    fun setTitleStyle(isSpecialStyle: Boolean) {
        if (isSpecialStyle) {
            setBackgroundResource(R.color.common_color_00000000)
            viewBinding.tvActionCode.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_5C6060
                )
            )
        } else {
            setBackgroundResource(R.color.common_color_FFFFFF)
            viewBinding.tvActionCode.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_13C2C2
                )
            )
        }
    }

    /**
     * Implemented by the host; each method is bound to exactly one clicked view in initViews.
     */
    interface OnTitleActionClickListener {
        fun onBackClick()
        fun onRulesClick()
        fun onExchangeCodeClick()
    }

}
