/*
 * Binds one VIP purchase record into a rounded card. bindData splits the record into title, price,
 * time and refund-state steps. The title, price and time steps each show their view only when the
 * text is not null, empty or blank, and otherwise hide it with GONE. Backgrounds are set once in
 * the constructor, so rebinding a recycled holder changes only text and visibility.
 */
package com.ca.jalvabex.android.vip.manager.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipManagerRecordsItemLayoutBinding
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.app.p_user.vip.model.VipRecordsData

/**
 * Records 内容item View holder
 *
 */
class RecordsItemVH(val viewBinding: VipManagerRecordsItemLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * Backgrounds are built once per holder rather than per bind: a white card with 10dp corners,
     * and a refund button filled with common_color_FCDE97 with 13dp corners.
     */
    init {
        viewBinding.root.background = shapeDrawable {
            setColor(viewBinding.root.context.getCompatColor(R.color.common_color_FFFFFF))
            cornerRadius = dp2px(10f)
        }
        viewBinding.tvRecordsRefund.background = shapeDrawable {
            setColor(viewBinding.root.context.getColor(R.color.common_color_FCDE97))
            cornerRadius = dp2px(13f)
        }
    }

    fun bindData(data: VipRecordsData) {
        initTitle(data.title, data.subtitle)
        initRecordPrice(data.priceDesc)
        initTime(data.openTime)
        initRefundStatus(data.isRefunded(), data.statusDetailId, data.statusDesc, data.refundButton, data.refundFailReason)
    }

    private fun initTitle(title: String?, subtitle: String?) {
        title?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            viewBinding.tvRecordsTitle.visibility = View.VISIBLE
            viewBinding.tvRecordsTitle.text = getTitleStr(it, subtitle)
        } ?: run {
            viewBinding.tvRecordsTitle.visibility = View.GONE
        }
    }

    /**
     * The spaced 丨 separator is added only when the subtitle has text. For example, "Monthly" with
     * "Auto" gives "Monthly 丨 Auto", while a blank subtitle gives just "Monthly".
     */
    private fun getTitleStr(title: String, subtitle: String?): String {
        return if (subtitle.isNullOrEmptyOrBlank()) {
            title
        } else {
            "$title 丨 $subtitle"
        }
    }

    private fun initRecordPrice(priceDesc: String?) {
        //售价
        priceDesc?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            viewBinding.tvRecordsPrice.visibility = View.VISIBLE
            // Unlike the title and date, which are set as plain strings, the price passes through
            // getFTHtmlFormatValue before display.
            viewBinding.tvRecordsPrice.text = it.getFTHtmlFormatValue()
        } ?: run {
            viewBinding.tvRecordsPrice.visibility = View.GONE
        }
    }

    private fun initTime(openTime: String?) {
        //开通时间
        openTime?.takeIf { it.isNotNullOrEmptyOrBlank() }
            ?.let {
                viewBinding.tvRecordsDate.visibility = View.VISIBLE
                viewBinding.tvRecordsDate.text = it
            }
            ?: run {
                viewBinding.tvRecordsDate.visibility = View.GONE
            }
    }

    /**
     * Picks one of three states. A refundable record with a statusDetailId shows only the refund
     * button. Otherwise, text in statusDesc shows the badge, plus the fail icon when
     * refundFailReason has text; with neither, nothing shows. Every branch sets each view's
     * visibility, so no state is left over from a recycled row.
     */
    private fun initRefundStatus(isRefund: Boolean, statusDetailId: String?, statusDesc: String?, refundButton: String?, refundFailReason: String?) {
        //Refund按钮样式
        if (isRefund && statusDetailId.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvRecordsRefund.visibility = View.VISIBLE
            viewBinding.tvRecordsRefund.text = refundButton
            viewBinding.tvRecordsStatus.visibility = View.GONE
            viewBinding.ivRefundFailIcon.visibility = View.GONE
        } else {
            // Rows with and without a refund button therefore keep the same layout width.
            viewBinding.tvRecordsRefund.visibility = View.INVISIBLE//需要占坑位
            //其他状态显示statusDesc status badge
            if (statusDesc.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvRecordsStatus.visibility = View.VISIBLE
                viewBinding.tvRecordsStatus.text = statusDesc
                if (refundFailReason.isNotNullOrEmptyOrBlank()) {
                    viewBinding.ivRefundFailIcon.visibility = View.VISIBLE
                } else {
                    viewBinding.ivRefundFailIcon.visibility = View.GONE
                }
            } else {
                // Without statusDesc the fail icon stays hidden, even when refundFailReason has
                // text.
                viewBinding.tvRecordsStatus.visibility = View.GONE
                viewBinding.ivRefundFailIcon.visibility = View.GONE
            }
        }
    }
}
