/*
 * A RecyclerView adapter that lists recharge amount options as rounded tiles and reports the
 * tapped option through one callback. setNewData replaces the whole list and redraws it, and
 * setOnItemClickBlock sets or clears the callback. Each Holder styles its backgrounds once when
 * created, and bindData fills in the amount, currency and optional extra label for each item. A
 * click looks up the item by adapter position at click time, so the callback receives the entry
 * currently in the list.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.MineWalletRechargeCardItemViewBinding
import com.ca.jalvabex.model.user.WalletRechargeAmountData

/**
 *
 * 类描述：钱包 充值
 */
class MineWalletRechargeAdapter : RecyclerView.Adapter<MineWalletRechargeAdapter.Holder>() {

    /**
     * The adapter owns this list and copies the caller's elements into it, so later edits to the
     * caller's list are not shown until setNewData is called again.
     */
    private val dataList = ArrayList<WalletRechargeAmountData>()

    /**
     * There is a single optional callback; while it is null, taps do nothing.
     */
    private var itemClickBlock: ((data: WalletRechargeAmountData) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(MineWalletRechargeCardItemViewBinding.inflate(parent.context.getInflater(),parent,false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindData(dataList[position])
    }

    inner class Holder(val viewBinding:MineWalletRechargeCardItemViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * These backgrounds do not depend on item data, so they are built once per holder rather
         * than on every bind.
         */
        init {
            viewBinding.root.run {
                background = shapeDrawable {
                    cornerRadius = 6f.dp2px()
                    setColor(viewBinding.root.context.getCompatColor(R.color.common_color_F4F4F4))
                }
            }

            viewBinding.tvRechargeAmountExtra.run {
                background = shapeDrawable {
                    setColor(viewBinding.root.context.getCompatColor(R.color.common_color_FE3810))
                    // GradientDrawable radii come in x,y pairs for top-left, top-right,
                    // bottom-right and bottom-left, so only the bottom-left corner is square.
                    cornerRadii =
                        floatArrayOf(
                            8f.dp2px(),
                            8f.dp2px(),
                            8f.dp2px(),
                            8f.dp2px(),
                            8f.dp2px(),
                            8f.dp2px(),
                            0.0f,
                            0.0f
                        )
                }
            }

            viewBinding.root.onNoDoubleClickListener {
                // absoluteAdapterPosition can be NO_POSITION (-1) while a change is pending, so a
                // click at that moment is ignored rather than indexing outside the list.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The item is read from dataList when the tap happens, not captured at bind
                    // time.
                    itemClickBlock?.invoke(dataList[position])
                }
            }
        }

        fun bindData(data: WalletRechargeAmountData){
            // The amount goes through HTML formatting, while the unit is set as plain text.
            viewBinding.tvRechargeAmount.text = data.amount.getFTHtmlFormatValue()
            viewBinding.tvRechargeAmountCurrency.text = data.unit
            // A null, empty or blank description hides the label; for example, " " gives GONE and
            // "Bonus" shows it. Both branches set visibility because recycled holders keep their
            // last state.
            val desc = data.extraAmountDescWithOutHtml?.takeIf { it.isNotNullOrEmptyOrBlank() }
            if (desc != null){
                viewBinding.tvRechargeAmountExtra.visibility = View.VISIBLE
                viewBinding.tvRechargeAmountExtra.text = desc.getFTHtmlFormatValue()
            }else{
                viewBinding.tvRechargeAmountExtra.visibility = View.GONE
            }
        }
    }

    /**
     * The whole list is replaced, so every row is redrawn without item animations; an empty
     * newData clears the list.
     */
    fun setNewData(newData:List<WalletRechargeAmountData>){
        dataList.clear()
        dataList.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * The default null lets a call with no argument remove the callback.
     */
    fun setOnItemClickBlock(block: ((data: WalletRechargeAmountData) -> Unit)? = null) {
        this.itemClickBlock = block
    }
}
