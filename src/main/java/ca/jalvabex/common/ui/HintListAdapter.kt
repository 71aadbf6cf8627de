/*
 * Turns a list of hint models into item views for an AdapterLinearlayout, with one inflated view
 * per model that is filled in by position. Each part of an item shows only when its text is not
 * null, empty or blank, and is hidden otherwise.
 */
package ca.jalvabex.common.ui

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ui.databinding.UiCommonBottomHintItemLayoutBinding
import com.ca.jalvabex.model.common.CommonHintDialogModel

internal class HintListAdapter(private val dataList: List<CommonHintDialogModel>): AdapterLinearlayout.Adapter() {
    override fun getItemCount() = dataList.size

    override fun onCreateView(parent: AdapterLinearlayout?, viewType: Int): View {
        // With a null parent, any layout params declared on the item's root element in the XML are
        // not applied.
        return LayoutInflater.from(parent?.context).inflate(R.layout.ui_common_bottom_hint_item_layout,null)
    }

    override fun onBindView(parent: AdapterLinearlayout?, view: View?, position: Int) {
        view ?: return
        val model = dataList[position]
        val binding = UiCommonBottomHintItemLayoutBinding.bind(view)
        // The icon and the struck-through original price sit inside the title row, so a missing
        // title hides them too, whatever their values.
        if (model.title.isNotNullOrEmptyOrBlank()) {
            binding.clTitleHintLayout.visibility = View.VISIBLE
            binding.tvHintTitle.text = model.title

            // Visibility is set in both branches, so the result does not depend on the view's
            // earlier state.
            if (model.icon.isNotNullOrEmptyOrBlank()) {
                binding.ivHintIcon.load(model.icon)
                binding.ivHintIcon.visibility = View.VISIBLE
            } else {
                binding.ivHintIcon.visibility = View.GONE
            }
            if (model.originAmount.isNotNullOrEmptyOrBlank()) {
                binding.tvHintDashPrice.text = model.originAmount
                binding.tvHintDashPrice.visibility = View.VISIBLE
                // The strike-through flag is added to the text view's existing paint flags.
                binding.tvHintDashPrice.paintFlags = binding.tvHintDashPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.tvHintDashPrice.visibility = View.GONE
            }
        } else {
            binding.clTitleHintLayout.visibility = View.GONE
        }
        // The description is independent of the title, so an item can show only its content text.
        if (model.content.isNotNullOrEmptyOrBlank()) {
            binding.tvHintDesc.visibility = View.VISIBLE
            binding.tvHintDesc.text = model.content
        } else {
            binding.tvHintDesc.visibility = View.GONE
        }
    }

}
