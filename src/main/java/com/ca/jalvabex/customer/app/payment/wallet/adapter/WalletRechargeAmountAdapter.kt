/*
 * Lists the recharge amount options as cards and keeps its own copy of the list. Selection is
 * marked by id, and each card is drawn as a fixed amount or a custom, editable amount. The
 * selected item is captured only while rows are bound, so getSelectedData reflects the last bound
 * row marked selected, not the latest setSelectedId call. Taps go to the block set through
 * setClickBlock.
 */
package com.ca.jalvabex.customer.app.payment.wallet.adapter

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.WalletRechargeAmountItemViewBinding
import com.ca.jalvabex.model.user.WalletRechargeAmountData
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

class WalletRechargeAmountAdapter :
    RecyclerView.Adapter<WalletRechargeAmountAdapter.Holder>() {

    /**
     * Click handler. It stays null until setClickBlock is called, and taps are ignored until then.
     */
    private var block: ((WalletRechargeAmountData) -> Unit)? = null

    private val dataList: MutableList<WalletRechargeAmountData> = mutableListOf()

    /**
     * Set only in onBindViewHolder when a bound item has isSelected true. If several items are
     * selected, the last one bound wins.
     */
    private var selectedData: WalletRechargeAmountData? = null

    fun getSelectedData(): WalletRechargeAmountData? {
        return this.selectedData
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * show. The whole list is redrawn.
     */
    fun setNewData(newData: List<WalletRechargeAmountData>) {
        dataList.clear()
        dataList.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Selects every item whose id equals amountId and clears all others. For example, with ids a
     * and b, setSelectedId("b") leaves only b selected. A null amountId matches items whose id is
     * null.
     */
    fun setSelectedId(amountId: String?) {
        dataList.forEach {
            it.isSelected = it.id == amountId
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            WalletRechargeAmountItemViewBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
        )
    }

    fun setClickBlock(block: ((WalletRechargeAmountData) -> Unit)) {
        this.block = block
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = dataList[position]
        // isSelected is nullable, and the comparison with true treats null as unselected.
        if (data.isSelected == true) {
            this.selectedData = data
        }
        holder.bindData(data)
        // The listener is replaced on each bind, so a recycled view always reports the item it
        // currently shows.
        holder.itemView.onNoDoubleClickListener {
            this.block?.invoke(data)
        }
    }

    inner class Holder(val viewBinding: WalletRechargeAmountItemViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Created lazily once per holder: a white card with 8dp corners. selectedBg is the same
         * card with a 1dp stroke added.
         */
        private val unSelectedBg by lazy {
            shapeDrawable {
                setColor(viewBinding.root.context.getCompatColor(R.color.common_color_FFFFFF))
                cornerRadius = 8f.dp2px()
            } as GradientDrawable
        }

        private val selectedBg by lazy {
            shapeDrawable {
                setColor(viewBinding.root.context.getCompatColor(R.color.common_color_FFFFFF))
                cornerRadius = 8f.dp2px()
                setStroke(
                    1.dp2px(),
                    viewBinding.root.context.getCompatColor(R.color.common_color_13C2C2)
                )
            } as GradientDrawable
        }

        fun bindData(data: WalletRechargeAmountData) {
            // Falls back to the app-wide price unit when the item has no usable unit.
            viewBinding.tvMoneyUnit.text =
                if (data.unit.isNotNullOrEmptyOrBlank()) data.unit
                else ApplicationMemory.getInstance().getPriceUnit()

            // A custom item with an entered amount looks like a fixed one but keeps the edit icon.
            // Without an amount, it shows an "other amounts" prompt at 14sp and hides the unit.
            if (data.isCustomType) {
                if (data.amount?.isNotNullOrEmptyOrBlank() == true) {
                    viewBinding.tvTitle.setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
                    viewBinding.tvTitle.text = data.amount
                    viewBinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    viewBinding.tvTitle.textSize = 18f
                    viewBinding.tvMoneyUnit.visibility = View.VISIBLE
                } else {
                    viewBinding.tvTitle.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
                    viewBinding.tvTitle.text =
                        itemView.context.getString(R.string.wallet_recharge_other_amounts)
                    viewBinding.tvTitle.textSize = 14f
                    viewBinding.tvMoneyUnit.visibility = View.GONE
                }
                // setCompoundDrawables uses the drawable's own bounds, hence the explicit 12dp box
                // set just before.
                viewBinding.tvTitle.setCompoundDrawables(
                    null, null, ContextCompat.getDrawable(itemView.context, R.drawable.common_icon_input_edit)?.apply {
                        setBounds(0, 0, 12.dp2px(), 12.dp2px())
                    }, null
                )
                viewBinding.tvTitle.compoundDrawablePadding = 4.dp2px()
            } else {
                // Resets every property the custom branch may have changed, because holders are
                // reused between item types.
                viewBinding.tvMoneyUnit.visibility = View.VISIBLE
                viewBinding.tvTitle.setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
                viewBinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                viewBinding.tvTitle.textSize = 18f
                viewBinding.tvTitle.text = data.amount
            }

            // The extra amount description is rendered as HTML and hidden when blank.
            if (data.extraAmountDesc?.isNotNullOrEmptyOrBlank() == true) {
                viewBinding.tvSubTitle.visibility = View.VISIBLE
                viewBinding.tvSubTitle.text = data.extraAmountDesc?.getFTHtmlFormatValue()
            } else {
                viewBinding.tvSubTitle.visibility = View.GONE
            }

            // isSelectedCompat drives both the text selected state and the choice of background.
            data.isSelectedCompat.run {
                viewBinding.tvTitle.isSelected = this
                viewBinding.tvMoneyUnit.isSelected = this
                viewBinding.root.background = if (this) selectedBg else unSelectedBg
            }
        }
    }
}
