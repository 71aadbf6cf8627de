/*
 * Binds the expanded VIP package rows of a horizontal check view. Each row shows the title,
 * currency code, price, an optional label and an optional crossed-out dash price, and is drawn
 * selected when it equals selectPackage. setData chooses the preselected package from the server
 * flag before replacing the data, so the rebound rows compare against the new choice.
 * initSelectedItem does nothing here; setData is the only place this class sets the first
 * selection.
 */
package com.ca.jalvabex.android.vip.detail.view.adapter

import androidx.core.view.isVisible
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.MemberDetailExpandPackageAdapterLayoutBinding
import ca.jalvabex.common.ui.horizoncheckview.BaseHorizonCheckViewAdapter
import com.ca.jalvabex.model.vip.PrimePackage
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The expanded VIP package row: title, unit, price with the crossed-out dash price, an optional label, and the chosen row shown selected.
 * The package the server flags as selected is selected first.
 */
class MemberDetailExpandPackageAdapter(
    singleChoice: Boolean,
    data: MutableList<PrimePackage>?
) : BaseHorizonCheckViewAdapter<PrimePackage>(singleChoice, R.layout.member_detail_expand_package_adapter_layout, data) {

    override fun convert(helper: BaseViewHolder, item: PrimePackage?) {
        // A null item sets nothing on the row.
        item ?: return
        val binding = MemberDetailExpandPackageAdapterLayoutBinding.bind(helper.itemView)
        binding.tvPrimeTitle.text = item.title
        binding.tvPrimeUnit.text = item.moneyCode
        // priceString is preferred. Raw price is used only when priceString is null, not when it
        // is empty.
        binding.tvPrimePrice.text = item.priceString ?: item.price
        binding.tvPrimeLabel.isVisible = item.packageLabel.isNotNullOrEmptyOrBlank()
        binding.tvPrimeLabel.text = item.packageLabel
        // The dash price shows only when it is not null, empty or blank.
        binding.tvPrimeDashPrice.isVisible = item.dashPrice.isNotNullOrEmptyOrBlank()
        binding.tvPrimeDashPrice.text = item.dashPrice
        // Compares with PrimePackage's equals; a null selectPackage leaves every row unselected.
        binding.clPackage.isSelected = item == selectPackage
    }

    override fun setData(data: List<PrimePackage>) {
        // A null flag counts as false. If several packages are flagged, the last one wins: flags
        // [true, null, true] select the third.
        selectPackage = data.lastOrNull { it.isSelected == true }
        super.setNewData(data)
    }

    override fun initSelectedItem() {
    }
}
