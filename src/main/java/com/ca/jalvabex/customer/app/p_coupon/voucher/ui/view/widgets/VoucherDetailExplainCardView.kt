/*
 * Shows a white, rounded card that lists explanation entries through VoucherDetailExplainAdapter.
 * initData sets the background, hands the entry list to the adapter and attaches the adapter to
 * the AdapterLinearlayout in the binding. The drawable and the adapter are created lazily and then
 * reused by the same view across calls.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.VoucherDetailViewExplainCardLayoutBinding

class VoucherDetailExplainCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : KTXSupportLinearLayoutCompat<VoucherDetailViewExplainCardLayoutBinding, VoucherDetailExplainCardViewModule>(context, attrs) {

    /**
     * Built with the application context, with 12dp corners on every side. It is created only
     * once, the first time initData runs.
     */
    private val whiteBgDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFFFFF))
            setShape(GradientDrawable.RECTANGLE)
            setCornerRadius(dp2px(12F))
        }
    }

    /**
     * One adapter per card view. Calling initData again reuses it, so setNewData replaces the rows
     * instead of adding to them.
     */
    private val voucherDetailExplainAdapter by lazy {
        VoucherDetailExplainAdapter()
    }

    override fun createViewBinding(): VoucherDetailViewExplainCardLayoutBinding {
        return VoucherDetailViewExplainCardLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        orientation = VERTICAL
    }

    override fun initData(data: VoucherDetailExplainCardViewModule?) {
        // Applied before the null check, so the white background appears even when there is no
        // data.
        background = whiteBgDrawable
        // With null data the adapter keeps its previous list and the rows stay as they were.
        if (null != data) {
            voucherDetailExplainAdapter.setNewData(data.explainList)
            // The adapter is assigned only after its list is filled, so the layout builds its rows
            // from the new entries.
            viewBinding.alVoucherExplain.adapter = voucherDetailExplainAdapter
        }
    }
}
