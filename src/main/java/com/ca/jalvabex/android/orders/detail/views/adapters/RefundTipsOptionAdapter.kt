/*
 * Shows refund tip options as equal-width cells in one row and keeps at most one of them selected
 * through each model's selected flag. Tapping a fixed option selects it at once. Tapping the
 * custom option only passes its earlier amount to the listener's onClick; that option becomes
 * selected only through setCustomTipItemSelected, which stores the entered amount and then selects
 * it. Every selection rewrites all flags, redraws every cell and reports the chosen model through
 * onTipSelected.
 */
package com.ca.jalvabex.android.orders.detail.views.adapters

import android.view.View
import android.widget.LinearLayout
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.FragmentRefundTipsDialogItemLayoutBinding
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.model.order.detail.RefundTipsOptionItemModel

/**
 * 退款小费选项：一行平分的金额选项，自定义选项点开后由用户输入金额
 */
class RefundTipsOptionAdapter(
    private val optionItems: List<RefundTipsOptionItemModel>,
    private val currency: String
) : AdapterLinearlayout.Adapter() {

    interface OnCustomTipClickListener {
        /**
         * The custom option was tapped; modifyTips is the amount entered earlier, if any.
         */
        fun onClick(modifyTips: String?)

        /**
         * Called after every selection, fixed or custom, with the model that is now selected.
         */
        fun onTipSelected(item: RefundTipsOptionItemModel)
    }

    /**
     * With no listener set, fixed options are still selected on tap, but a tap on the custom
     * option does nothing.
     */
    private var listener: OnCustomTipClickListener? = null

    fun setOnCustomTipClickListener(listener: OnCustomTipClickListener) {
        this.listener = listener
    }

    /**
     * The amount of the selected option, or null when none is selected.
     */
    val selectedAmount: String?
        get() = optionItems.firstOrNull { it.selected == true }?.getSelectedAmount()

    /**
     * Selects the custom option with the amount the user entered.
     */
    fun setCustomTipItemSelected(tip: String) {
        // With no custom option in the list, the call returns and neither the amount nor the
        // selection changes.
        val custom = optionItems.firstOrNull { it.isCustomTip() } ?: return
        custom.modifyAmount = tip
        selectItem(custom)
    }

    private fun selectItem(item: RefundTipsOptionItemModel) {
        // Compares by identity, so models that are equal by value are still told apart. Every
        // other option is cleared; for example, choosing the third of four options leaves the
        // flags false, false, true, false.
        optionItems.forEach { it.selected = it === item }
        // Every cell is redrawn because the previously selected one is not tracked.
        notifyDataSetChanged()
        listener?.onTipSelected(item)
    }

    override fun getItemCount(): Int = optionItems.size

    override fun onCreateView(parent: AdapterLinearlayout, position: Int): View {
        val view = FragmentRefundTipsDialogItemLayoutBinding.inflate(parent.context.getInflater(), parent, false).root
        view.onNoDoubleClickListener {
            // The model is read when the cell is tapped, using the position fixed when this cell
            // was created.
            val item = optionItems[position]
            if (item.isCustomTip()) {
                // Does not select the custom option here; it passes the amount, which is null when
                // none has been entered yet.
                listener?.onClick(item.modifyAmount)
            } else {
                selectItem(item)
            }
        }
        // A width of 0 with weight 1 gives each cell an equal share of the row, so three options
        // each take a third; -1 fills the row's height.
        view.layoutParams = LinearLayout.LayoutParams(0, -1).apply {
            weight = 1f
        }
        return view
    }

    override fun onBindView(parent: AdapterLinearlayout, view: View, position: Int) {
        val binding = FragmentRefundTipsDialogItemLayoutBinding.bind(view)
        val item = optionItems[position]
        // A null flag counts as not selected.
        binding.root.isSelected = item.selected == true
        val amount = item.getSelectedAmount()
        // The custom option shows the "other" label until an amount is set. Every other case puts
        // the currency before the amount, so a null amount leaves only the currency text.
        binding.tvTipsPrice.text = if (item.isCustomTip() && item.modifyAmount == null) {
            view.context.getString(R.string.common_char_sequence_other)
        } else {
            "$currency${amount ?: ""}"
        }
        // 自定义金额已填写时显示“修改”
        binding.tvTipsModify.visibility =
            if (item.isCustomTip() && item.modifyAmount != null) View.VISIBLE else View.GONE
    }
}
