/*
 * Shows wallet recharge gift coupons as RecyclerView rows; setNewData replaces the backing list
 * and redraws every row. Each Holder styles its row by coupon type: take-out coupons leave the
 * root unselected and use the FC8870 tint, other types select the root, use the D2A47A tint, and
 * all but in-store coupons add a gold coin icon. The price text is built as spans with a large
 * integer part and smaller currency, decimals and percent suffix. The question icon sends the
 * row's instructionalGuide to the callback from setQuestionClickBlock, and tapping any guide tag
 * sets a shared flag that hides the tag in every row.
 */
package com.ca.jalvabex.customer.app.payment.wallet.view.widget

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.trimTrailingZeros

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.WalletRechargeGiftItemViewBinding
import com.ca.jalvabex.model.user.WalletChargeGiftItemInfo
import com.ca.jalvabex.model.user.WalletChargeInstructionalGuide

class WalletRechargeCouponAdapter : RecyclerView.Adapter<WalletRechargeCouponAdapter.Holder>() {

    /**
     * Backing list; setNewData copies the caller's elements into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private val dataList = mutableListOf<WalletChargeGiftItemInfo>()
    /**
     * Stays null until setQuestionClickBlock is called, and question taps before then do nothing.
     */
    private var questClickBlock: ((WalletChargeInstructionalGuide) -> Unit)? = null
    /**
     * Shared by all holders; once a guide tag is tapped it is true for the adapter's lifetime,
     * since nothing here resets it, not even setNewData.
     */
    private var isCloseGuideTag = false
    fun setQuestionClickBlock(questClickBlock: (WalletChargeInstructionalGuide) -> Unit) {
        this.questClickBlock = questClickBlock
    }

    /**
     * Clears and refills the list, then rebinds every visible row, with no item-level diffing.
     */
    fun setNewData(newData: List<WalletChargeGiftItemInfo>) {
        dataList.clear()
        dataList.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = WalletRechargeGiftItemViewBinding.inflate(parent.context.getInflater(), parent, false)
        // Attached once per created view rather than per bind; setting the flag and rebinding all
        // rows makes every guide tag turn INVISIBLE at once.
        binding.blGuideTag.onNoDoubleClickListener {
            isCloseGuideTag = true
            notifyDataSetChanged()
        }
        return Holder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindData(dataList[position])
    }

    inner class Holder(val viewBinding: WalletRechargeGiftItemViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        private val context = viewBinding.root.context

        /**
         * Set once per holder and reads the position at click time, so a recycled holder reports
         * its current row. The range check skips NO_POSITION (-1) during layout changes and
         * positions past a list that has shrunk.
         */
        init {
            viewBinding.ivQuestion.onNoDoubleClickListener {
                val size = dataList.size
                if ((absoluteAdapterPosition >= 0) && absoluteAdapterPosition < size) {
                    dataList[absoluteAdapterPosition].instructionalGuide?.let { instructionalGuide ->
                        questClickBlock?.invoke(instructionalGuide)
                    }
                }
            }
        }

        fun bindData(data: WalletChargeGiftItemInfo) {
            // The root's selected state is true for every type except take-out.
            viewBinding.root.isSelected = !data.isTakeOutCouponType()
            viewBinding.tvCouponTypeDesc.text = data.title
            viewBinding.tvCouponThreshold.text = data.ruleString
            // Each branch sets or clears the left drawable explicitly because holders are
            // recycled, otherwise a gold coin from an earlier row would remain.
            if (data.isTakeOutCouponType()) {
                viewBinding.tvCouponThreshold.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                viewBinding.ivQuestion.setColorFilter(ContextCompat.getColor(context, R.color.common_color_FC8870))
                viewBinding.ivMulti.setColorFilter(ContextCompat.getColor(context, R.color.common_color_FC8870))
            } else {
                if (data.isInStoreCouponType()) {
                    viewBinding.tvCouponThreshold.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    // setCompoundDrawables draws with the drawable's own bounds, hence the 12dp
                    // setBounds; getDrawable may return null, handled by the safe call.
                    viewBinding.tvCouponThreshold.setCompoundDrawables(
                            ContextCompat.getDrawable(viewBinding.root.context, R.drawable.common_icon_gold_coin).apply {
                                this?.setBounds(0, 0, 12.dp2px(), 12.dp2px())
                            }, null, null, null
                    )
                    viewBinding.tvCouponThreshold.compoundDrawablePadding = 3.dp2px()
                }
                viewBinding.ivQuestion.setColorFilter(ContextCompat.getColor(context, R.color.common_color_D2A47A))
                viewBinding.ivMulti.setColorFilter(ContextCompat.getColor(context, R.color.common_color_D2A47A))
            }

            viewBinding.tvMaxSwell.text = data.desc
            viewBinding.tvCouponPrice.text = formatCouponDisplayContent(data)

            // The percent label is shown only when isShowEnPercent returns true for the cached
            // language state.
            viewBinding.tvCouponPercent.visibility = data.isShowEnPercent(InternationalLanguageManager.instance.isCachedChineseLanguage(context)).let {
                if (it) View.VISIBLE else View.GONE
            }
            // quantity is a string: null, non-numeric or a value of 1 or less hides the
            // multiplier; for example "3" shows the icon, "3" and the unit label.
            val multi = data.quantity?.toIntOrNull()
            if (multi != null && multi > 1) {
                viewBinding.ivMulti.visibility = View.VISIBLE
                viewBinding.tvCouponsNum.visibility = View.VISIBLE
                viewBinding.tvCouponsNum.text = multi.toString()
                viewBinding.tvCouponsUnit.visibility = View.VISIBLE
            } else {
                viewBinding.ivMulti.visibility = View.GONE
                viewBinding.tvCouponsNum.visibility = View.GONE
                viewBinding.tvCouponsUnit.visibility = View.GONE
            }
            viewBinding.ivQuestion.visibility = if (data.instructionalGuide == null) View.GONE else View.VISIBLE
            viewBinding.tvGuideTag.text = data.desc
            // INVISIBLE rather than GONE keeps the tag's layout space, so rows keep their height
            // when the tag is closed.
            viewBinding.blGuideTag.visibility = if (data.isLifeScoreOrder() && data.desc.isNotNullOrEmptyOrBlank() && !isCloseGuideTag) View.VISIBLE else View.INVISIBLE
        }

        /**
         * Builds the price text, for example with display value "12.5" and a fixed coupon:
         * currency at 14dp bold, "12" at 24dp bold, ".5" at 14dp bold. Percent coupons skip the
         * currency and, in Chinese, add coupons_percent_text at 14dp. A null display value returns
         * a plain "0" without spans.
         */
        private fun formatCouponDisplayContent(info: WalletChargeGiftItemInfo): CharSequence {
            val content: String?
            if (info.isPercent()) {
                content = info.getDisplayPercent(InternationalLanguageManager.instance.isCachedChineseLanguage(context))
            } else {
                content = info.getDisplayFixed()
            }
            val dis = content?.trimTrailingZeros()
            if (dis != null) {
                val ss = SpannableStringBuilder()
                if (!info.isPercent()) {
                    ss.inSpans(AbsoluteSizeSpan(14.dp2px()), StyleSpan(Typeface.BOLD)) { append(info.currency) }
                }
                // Splits at the first dot, so only the integer part gets the large 24dp size.
                val index = dis.indexOf(".")
                if (index == -1) {
                    ss.inSpans(AbsoluteSizeSpan(24.dp2px()), StyleSpan(Typeface.BOLD)) { append(dis) }
                } else {
                    ss.inSpans(AbsoluteSizeSpan(24.dp2px()), StyleSpan(Typeface.BOLD)) { append(dis.substring(0, index)) }
                    ss.inSpans(AbsoluteSizeSpan(14.dp2px()), StyleSpan(Typeface.BOLD)) { append(dis.substring(index, dis.length)) }
                }
                if (info.isPercent() && InternationalLanguageManager.instance
                                .isCachedChineseLanguage(context)
                ) {
                    ss.inSpans(AbsoluteSizeSpan(14.dp2px()), StyleSpan(Typeface.BOLD)) { append(context.getString(R.string.coupons_percent_text)) }
                }
                // Returns an immutable copy of the built spans.
                return SpannedString(ss)
            } else {
                return "0"
            }
        }
    }
}
