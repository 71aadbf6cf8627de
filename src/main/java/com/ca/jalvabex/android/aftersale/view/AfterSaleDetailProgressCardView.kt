/*
 * Renders a refund's progress log as a vertical timeline inside a card, with a contact-merchant
 * button underneath. initData hides the whole card when the log is null or empty. Otherwise it
 * rebuilds one inflated row per log entry, styling each as before, now or after relative to the
 * entries flagged as current, and shows the button only for a non-blank merchant mobile. Clicks go
 * to an optional listener; the handlers read viewData when tapped, so they use whatever model is
 * bound at that moment.
 */
package com.ca.jalvabex.android.aftersale.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.AfterSaleDetailProgressCardLayoutBinding
import ca.jalvabex.android.order.databinding.AfterSaleDetailProgressItemViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.iconfont.IconFonts
import ca.jalvabex.common.ui.iconfont.build

import com.ca.jalvabex.model.order.aftersale.AfterSalesRefundStatus
import com.ca.jalvabex.model.order.aftersale.RefundInfosModel
import com.ca.jalvabex.model.order.aftersale.RefundLogModel
import com.jalvabex.utils.phone.CallPhoneUtil

class AfterSaleDetailProgressCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<AfterSaleDetailProgressCardLayoutBinding, RefundInfosModel>(
    context, attrs, defStyleAttr
) {

    /**
     * Stays null until setAfterSaleDetailProgressListener is called; until then the callbacks are
     * skipped, but dialing still happens.
     */
    private var mAfterSaleDetailProgressListener: AfterSaleDetailProgressListener? = null

    override fun createViewBinding(): AfterSaleDetailProgressCardLayoutBinding {
        return AfterSaleDetailProgressCardLayoutBinding.inflate(context.inflater, this)
    }

    /**
     * Sets 12dp horizontal padding and gives the contact button a rounded outline with a 1dp
     * stroke and an icon-font glyph before its label.
     */
    override fun initViews() {
        setPadding(dp2px(12), 0, dp2px(12), 0)
        viewBinding.tvMerchantMobile.apply {
            background = shapeDrawable {
                cornerRadius = dp2px(20f)
                val strokeWidth = dp2px(1)
                val strokeColor = context.getCompatColor(R.color.common_color_CCCCCC)
                setStroke(strokeWidth, strokeColor)
            }
            val fontView = IconFonts.CONTACT_MERCHANT.build(sp = 13, color = "#333333")
            text = "$fontView ${context.getString(R.string.order_cancel_contact_merchant)}"
            onNoDoubleClickListener {
                // The takeIf filter stops a tap from dialing a null, empty or whitespace-only
                // number such as "  "; in those cases neither the dialer nor the listener is
                // called.
                val viewMobile = viewData?.merchantMobile?.takeIf { it.isNotNullOrEmptyOrBlank() }
                viewMobile?.let {
                    CallPhoneUtil.dialPhone(context, it)
                    mAfterSaleDetailProgressListener?.onContactMerchantClick(it)
                }
            }
        }
    }

    override fun initData(data: RefundInfosModel?) {
        // The negated isNullOrEmpty check is true only when data is non-null and the log has at
        // least one entry, so the data!! below cannot throw.
        if (data?.refundLog.isNullOrEmpty().not()) {
            setVisibility(View.VISIBLE)
            initProgressLayout(data!!)
            initContactMerchantBtn(data.merchantMobile)
        } else {
            setVisibility(View.GONE)
        }

    }

    private fun initContactMerchantBtn(merchantMobile: String?) {
        // The button is shown only when the mobile passes the non-blank check; otherwise it is
        // removed from layout with GONE.
        val showContactMerchant = merchantMobile?.takeIf { it.isNotNullOrEmptyOrBlank() } != null
        viewBinding.tvMerchantMobile.setVisibility(if (showContactMerchant) View.VISIBLE else View.GONE)
    }

    private fun initProgressLayout(data: RefundInfosModel) {
        // Clearing the old rows first matters because initData can run again for a new model;
        // without it, the rows would pile up.
        viewBinding.llProgressInfo.removeAllViews()
        // Stays true once the current step is reached, so later steps are shown as upcoming
        var currentStatus = false
        // Worked case: four entries where only index 1 is current gives BEFORE, NOW, AFTER, AFTER,
        // and index 3 is the last row. If no entry is current, every row is BEFORE. If a later
        // entry is also current, it gets NOW again.
        data.refundLog?.forEachIndexed { index, refundLogModel ->

            if (refundLogModel.getCurrentStatusCompat()) {
                currentStatus = true
            }
            if (currentStatus) {

                if (!refundLogModel.getCurrentStatusCompat()) {
                    addCardItemView(
                        itemData = refundLogModel,
                        refundStatus = data.getRefundButtonEnumStatus(),
                        itemType = LAYOUT_ITEM_TYPE_AFTER,
                        isLast = index == data.refundLog!!.size - 1
                    )
                } else {
                    addCardItemView(
                        itemData = refundLogModel,
                        refundStatus = data.getRefundButtonEnumStatus(),
                        itemType = LAYOUT_ITEM_TYPE_NOW,
                        isLast = index == data.refundLog!!.size - 1
                    )
                }
            } else {
                addCardItemView(
                    itemData = refundLogModel,
                    refundStatus = data.getRefundButtonEnumStatus(),
                    itemType = LAYOUT_ITEM_TYPE_BEFORE,
                    isLast = index == data.refundLog!!.size - 1
                )
            }
        }
    }

    /**
     * Passing true as attachToRoot appends each row to llProgressInfo immediately, so rows appear
     * in log order.
     */
    private fun addCardItemView(
        itemData: RefundLogModel,
        refundStatus: AfterSalesRefundStatus?,
        itemType: Int,
        isLast: Boolean
    ) {
        val progressItemBinding = AfterSaleDetailProgressItemViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            viewBinding.llProgressInfo,
            true,
        )
        progressItemBinding.apply {
            tvItemContent.text = itemData.refundDesc
            tvItemTime.text = itemData.createAtStr

            // 如果状态提醒内容不为空或者不为空字符串显示
            if (itemData.refundStatusRemark.isNotNullOrEmptyOrBlank()) {
                tvItemStatusRemark.visibility = View.VISIBLE
                // Only when the refund's overall status is APPLY_CUSTOMER_SERVICE_INTERVENENCE
                // does the remark get the colored action text from getRemark appended to it.
                if (AfterSalesRefundStatus.APPLY_CUSTOMER_SERVICE_INTERVENENCE == refundStatus) {
                    tvItemStatusRemark.text = getRemark(itemData.refundStatusRemark ?: "")
                } else {
                    tvItemStatusRemark.text = itemData.refundStatusRemark ?: ""
                }

                // The click listener is attached only to rows that show a remark, so rows without
                // one do not report progress clicks.
                root.onNoDoubleClickListener {
                    mAfterSaleDetailProgressListener?.onProgressClick(
                        viewData?.refundNo,
                        viewData?.getRefundButtonEnumStatus()
                    )
                }
            }

            // BEFORE keeps the row layout's default look. NOW darkens the texts and swaps the
            // regular dot for ivProgressLast. AFTER swaps in the gray hollow dot.
            when (itemType) {
                LAYOUT_ITEM_TYPE_BEFORE -> {

                }
                LAYOUT_ITEM_TYPE_NOW -> {
                    progressLine.isSelected = true
                    tvItemContent.setTextColor(
                        context.getCompatColor(R.color.common_color_333333)
                    )
                    tvItemTime.setTextColor(context.getCompatColor(R.color.common_color_666666))
                    ivProgress.visibility = View.GONE
                    ivProgressLast.visibility = View.VISIBLE
                }
                LAYOUT_ITEM_TYPE_AFTER -> {
                    progressLine.isSelected = true
                    ivProgress.background = AppCompatResources.getDrawable(
                        context, R.drawable.after_sale_detail_progress_gray_hollow_dot
                    )
                    ivProgress.visibility = View.VISIBLE
                    ivProgressLast.visibility = View.GONE
                }
            }

            // Hiding the connector on the final row keeps the timeline from running past the last
            // entry.
            if (isLast) {
                progressLine.visibility = View.GONE
            }
        }

    }

    /**
     * Builds "remark + space + action text" and colors its two parts. For example, a 7-character
     * remark plus a 10-character action gives 18 characters: 0 to 7 get common_color_666666, and 8
     * to 18 get common_color_13C2C2. The space at index 7 is left unstyled.
     */
    private fun getRemark(remark: String): SpannableString {
        val refundStatusRemark = StringBuilder(remark).append(" ")
            .append(context.getString(R.string.after_sale_detail_customer_service_apply_click))
        val tempRemark = remark.length
        val itemStatusRemarkStr = refundStatusRemark.toString().length
        val spannableRemark = SpannableString(refundStatusRemark.toString())
        spannableRemark.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context, R.color.common_color_666666
                )
            ), 0, tempRemark, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableRemark.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context, R.color.common_color_13C2C2
                )
            ), tempRemark + 1, itemStatusRemarkStr, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableRemark
    }

    /**
     * A later call replaces the listener. Rows and buttons bound earlier still reach the new one,
     * because they read this field when tapped.
     */
    fun setAfterSaleDetailProgressListener(listener: AfterSaleDetailProgressListener) {
        this.mAfterSaleDetailProgressListener = listener
    }

    /**
     * onProgressClick receives the bound model's refundNo and status, both possibly null.
     * onContactMerchantClick receives only the non-blank number that was just dialed.
     */
    interface AfterSaleDetailProgressListener {
        fun onProgressClick(refundNo: String?, refundStatus: AfterSalesRefundStatus?)
        fun onContactMerchantClick(merchantMobile: String)
    }

    /**
     * These values only serve as keys in the when block of addCardItemView; they need to be
     * distinct, and their order carries no meaning.
     */
    companion object {
        private const val LAYOUT_ITEM_TYPE_BEFORE = 0
        private const val LAYOUT_ITEM_TYPE_NOW = 1
        private const val LAYOUT_ITEM_TYPE_AFTER = 2
    }

}
