/*
 * Adapter that fills an AdapterLinearlayout with top-up red packet options, each view taking an
 * equal share of the row's width. Selection state lives on the TopUpRedPacketData items themselves
 * through isSelect, so the list passed in is changed in place. A tap on a fixed-price option
 * selects it here, while a tap on a custom-price option is handed to the listener.
 * setCustomOptionItemSelected later stores an amount on the custom option. Both paths end in
 * notifyDataSetChanged so that onBindView redraws the selected state, and getSelectedOptionItem
 * reads that same state back.
 */
package com.ca.jalvabex.android.orders.detail.views.adapters

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailDialogTopUpRedPacketOptionItemLayoutBinding
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.model.order.detail.TopUpRedPacketData

/**
 * 现金红包列表Adapter
 */
class TopUpRedPacketOptionAdapter(
    private val fragment: Fragment,
    private val optionList: List<TopUpRedPacketData>,
    private val currency: String
) : AdapterLinearlayout.Adapter() {

    /**
     * Receives taps on custom-price options; while null, those taps do nothing.
     */
    private var mOptionListItemSelectedListener: OnOptionItemSelectedListener? = null

    fun setOnOptionItemSelectedListener(listener: OnOptionItemSelectedListener) {
        this.mOptionListItemSelectedListener = listener
    }

    override fun getItemCount(): Int {
        return optionList.size
    }

    override fun onCreateView(parent: AdapterLinearlayout, viewType: Int): View {
        val view = OrderDetailDialogTopUpRedPacketOptionItemLayoutBinding
            .inflate(parent.context.getInflater(), parent, false).root
        // The tapped option is looked up with viewType as its index into optionList, so viewType
        // must be a valid position in that list.
        view.onNoDoubleClickListener {
            val data = optionList[viewType]
            if (data.isCustomPrice()) {
                mOptionListItemSelectedListener?.onSelectedCustomPrice(data)
            } else {
                selectedItemOption(data)
            }
        }
        // Width 0 with weight 1 splits the row evenly, so three options get a third each; height
        // -1 is MATCH_PARENT.
        view.layoutParams = LinearLayout.LayoutParams(0, -1).apply {
            weight = 1f
        }
        return view
    }

    /**
     * 选中某个item
     */
    private fun selectedItemOption(optionItem: TopUpRedPacketData) {
        // Selection is by equality, so every item equal to optionItem is marked and all others are
        // cleared.
        optionList.forEach {
            it.isSelect = it == optionItem
        }
        notifyDataSetChanged()
    }

    fun setCustomOptionItemSelected(amount: String){
        // Every custom-price item is selected and given the amount; every other item is
        // deselected.
        optionList.forEach {
            if(it.isCustomPrice()){
                it.isSelect = true
                it.price = amount
            } else {
                it.isSelect = false
            }
        }
        notifyDataSetChanged()
    }

    fun getSelectedOptionItem(): TopUpRedPacketData? {
        // A null isSelect counts as unselected; the result is null when nothing is selected.
        return optionList.firstOrNull {
            it.isSelect == true
        }
    }

    override fun onBindView(parent: AdapterLinearlayout?, view: View, position: Int) {
        val binding =
            OrderDetailDialogTopUpRedPacketOptionItemLayoutBinding.bind(view)
        val data = optionList[position]
        binding.root.isSelected = data.isSelect == true
        binding.ivOptionItem.loadThumbnail(fragment, data.icon)
        // A custom option with no amount yet shows the generic other label in place of the
        // currency and hides the price.
        if(data.isCustomPrice() && data.price.isNullOrEmptyOrBlank()){
            binding.tvCurrency.text = parent?.context?.getString(R.string.common_char_sequence_other)
            binding.tvPrice.visibility = View.GONE
        } else {
            binding.tvCurrency.text = currency
            binding.tvPrice.text = data.price
        }

    }

}
