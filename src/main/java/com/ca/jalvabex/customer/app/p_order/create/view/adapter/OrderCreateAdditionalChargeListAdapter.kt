/*
 * Fills an AdapterLinearlayout with one card per additional charge on the order being created.
 * updateAdditionalChargeList replaces the backing list and asks for a redraw. onCreateView
 * inflates a card and wires its tap handlers through initItemView, and onBindView writes the
 * card's title, icons, original amount and amount. Both read the list by position, and the tap
 * handler does so only when tapped, so it opens the description of whatever charge holds that
 * position at that moment.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.adapter

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog

import com.ca.jalvabex.customer.databinding.OrderCreateAdditionalChargeCardItemLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderAdditionalChargeEntity

open class OrderCreateAdditionalChargeListAdapter : AdapterLinearlayout.Adapter() {

    private val additionalChargeList = mutableListOf<PreOrderAdditionalChargeEntity>()

    /**
     * The list is cleared first, so a null or empty argument leaves no cards. Otherwise the
     * entries are added to this adapter's own list, so later adds or removes in the caller's list
     * stay unseen until the next call.
     */
    fun updateAdditionalChargeList(list: MutableList<PreOrderAdditionalChargeEntity>?) {
        additionalChargeList.clear()
        if (list.isNullOrEmpty()) {
            this.notifyDataSetChanged()
            return
        }
        additionalChargeList.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = additionalChargeList.size

    override fun onCreateView(parent: AdapterLinearlayout, position: Int): View {
        val viewBinding =
            OrderCreateAdditionalChargeCardItemLayoutBinding.inflate(parent.context.getInflater())
        initItemView(viewBinding, position)
        return viewBinding.root
    }

    /**
     * Open so subclasses can replace the tap wiring. It only sets listeners, and the text and
     * icons are filled by onBindView.
     */
    open fun initItemView(
        viewBinding: OrderCreateAdditionalChargeCardItemLayoutBinding,
        position: Int
    ) {
        // The title and the info icon share this handler. With a desc present it opens a
        // HintDialog with the desc's button, title and content items; with none, a tap does
        // nothing. The context is cast to Activity, so the card has to be inflated from an
        // Activity context.
        val titleClick: (View) -> Unit = {
            if (additionalChargeList[position].desc != null) {
                additionalChargeList[position].desc?.let { desc ->
                    HintDialog.Builder(viewBinding.root.context as Activity)
                        .setButton(desc.button)
                        .setTitle(desc.title)
                        .setItems(
                            desc.content?.map {
                                return@map HintDialog.Builder.Item(
                                    it.title,
                                    it.content
                                )
                            }
                        ).show()
                }
            }
        }
        viewBinding.additionalChargeTitleTv.onNoDoubleClickListener(clickBlock = titleClick)
        viewBinding.icon.onNoDoubleClickListener(clickBlock = titleClick)
    }

    override fun onBindView(parent: AdapterLinearlayout?, view: View, position: Int) {
        val viewBinding =
            OrderCreateAdditionalChargeCardItemLayoutBinding.bind(view)
        val entity = additionalChargeList[position]
        viewBinding.additionalChargeTitleTv.text = entity.title

        // The info icon shows only when there is a desc, which is exactly the case where tapping
        // the title opens a dialog.
        viewBinding.icon.visibility = if (entity.desc != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.additionalChargeRightIcon.apply {
            // A missing or blank icon hides the view instead of loading an empty thumbnail.
            if (entity.rightIcon.isNullOrEmptyOrBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                loadThumbnail(entity.rightIcon)
            }
        }

        viewBinding.additionalChargeDashPriceTv.apply {
            // The original amount is shown only when it has visible text, and is hidden otherwise.
            if (entity.originAmount.isNotNullOrEmptyOrBlank()) {
                this.visibility = View.VISIBLE
                this.text = entity.originAmount
            } else {
                this.visibility = View.GONE
            }
        }

        viewBinding.additionalChargeAmountTv.text = SpannedString(SpannableStringBuilder().apply {
            // Weighing-type charges put the estimate label and one space before the formatted
            // amount; other charges show the amount alone.
            if (entity.isWeighingType()) {
                append("${viewBinding.additionalChargeAmountTv.context.getString(R.string.order_create_price_est_text)} ")
            }
            append(entity.amount.getFTHtmlFormatValue())
        })

    }

}
