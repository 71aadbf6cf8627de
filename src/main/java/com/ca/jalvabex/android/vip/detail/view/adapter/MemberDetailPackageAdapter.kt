/*
 * Binds the VIP package tiles of a horizontal check view. Each tile shows the title, currency
 * code, price and an optional label, and is drawn selected when it equals selectPackage. setData
 * sets selectPackage from the server's flags and then replaces the data, so tiles bind against the
 * new choice. initSelectedItem is empty, which leaves setData as the only place this class picks
 * the initial tile.
 */
package com.ca.jalvabex.android.vip.detail.view.adapter

import androidx.core.view.isVisible
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.MemberDetailPackageAdapterLayoutBinding
import ca.jalvabex.common.ui.horizoncheckview.BaseHorizonCheckViewAdapter
import com.ca.jalvabex.model.vip.PrimePackage
import com.chad.library.adapter.base.BaseViewHolder

/**
 * A VIP package tile: title, unit and price, an optional label, and the chosen tile shown selected.
 * The package the server flags as selected is selected first.
 */
class MemberDetailPackageAdapter(
    singleChoice: Boolean,
    data: MutableList<PrimePackage>?
) : BaseHorizonCheckViewAdapter<PrimePackage>(singleChoice, R.layout.member_detail_package_adapter_layout, data) {

    override fun convert(helper: BaseViewHolder, item: PrimePackage?) {
        item ?: return
        val binding = MemberDetailPackageAdapterLayoutBinding.bind(helper.itemView)
        binding.tvPrimeTitle.text = item.title
        binding.tvPrimeUnit.text = item.moneyCode
        // Falls back to raw price only when priceString is null; an empty priceString is shown as
        // it is.
        binding.tvPrimePrice.text = item.priceString ?: item.price
        binding.tvPrimeLabel.isVisible = item.packageLabel.isNotNullOrEmptyOrBlank()
        binding.tvPrimeLabel.text = item.packageLabel
        // Uses PrimePackage equality; no tile is selected when selectPackage is null.
        binding.clPackage.isSelected = item == selectPackage
    }

    override fun setData(data: List<PrimePackage>) {
        // Takes the last package whose isSelected is exactly true. With no such package, no tile
        // starts selected.
        selectPackage = data.lastOrNull { it.isSelected == true }
        super.setNewData(data)
    }

    override fun initSelectedItem() {
    }
}
