/*
 * Shows the coupon packages offered on the confirm-order page and tracks the user's pick.
 * updateViewWithData shows or hides the view, fills the texts and list, and records the package
 * the server marked selected. A tap toggles one package, clears the others, updates the record and
 * tells the listener. The record is kept per shipping type in selectedPackageMap. toRequestParams
 * writes the current type's entry into the order builder, but only while the view is visible.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.p_restaurant.alliance.adapter.SuperCouponDeityPackAdapter
import com.ca.jalvabex.customer.databinding.ConfirmOrderDeityPackCouponsPackageViewBinding
import com.ca.jalvabex.model.coupon.PackagesModel

/**
 * Confirm order.   神券包：列出可随单购买的券包，点一项选中、再点取消；选中的券包随下单提交
 */
class DeityPackCouponsPackageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ParamsInterface {

    private val viewBinding = ConfirmOrderDeityPackCouponsPackageViewBinding.inflate(LayoutInflater.from(context), this)

    private val packAdapter = SuperCouponDeityPackAdapter()

    private var listener: OnDeityPackCouponsPackageViewListener? = null

    /**
     * Key into selectedPackageMap; 0 until updateViewWithData or updateShippingType sets it.
     */
    private var shippingType: Int = 0

    /**
     * Selected package id, keyed by shipping type.
     */
    private val selectedPackageMap = hashMapOf<Int, String?>()

    init {
        viewBinding.rvOrderDeityPackList.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = packAdapter
        }
        // A position with no item is ignored.
        packAdapter.setOnItemClickListener { _, _, position ->
            packAdapter.getItem(position)?.let { onPackageClick(it) }
        }
    }

    /**
     * Toggles the tapped package and keeps at most one selected. Example: with A selected, tapping
     * A turns every item off and stores null. Tapping B next turns B on and stores B's id for the
     * current shipping type.
     */
    private fun onPackageClick(item: PackagesModel) {
        val isSelected = !item.getSelected()
        // Every item is cleared first, so a new pick drops the earlier one.
        packAdapter.items.forEach { it.selected = false }
        item.selected = isSelected
        // The whole list is redrawn because the previously selected row changes too.
        packAdapter.notifyDataSetChanged()
        selectedPackageMap[shippingType] = if (isSelected) item.packageId else null
        // A newly chosen package brings its own coupon, so the coupon chosen before is cleared.
        listener?.onChangeSelected(isSelected, isSelected, item.packageId)
    }

    fun setOnDeityPackCouponsPackageViewListener(listener: OnDeityPackCouponsPackageViewListener?) {
        this.listener = listener
    }

    fun updateShippingType(shippingType: Int) {
        // Changes only which entry toRequestParams reads; a shipping type with no entry adds no
        // package id.
        this.shippingType = shippingType
    }

    /**
     * Without packages the view is hidden and adds nothing to the order request.
     */
    fun updateViewWithData(data: DeityPackCouponsPackageModel?) {
        val deityPack = data?.deityPackModel
        // Hidden when data or its deityPackModel is null, or when isHaveData() is false. Any
        // earlier entry in the map stays, and toRequestParams skips it through its visibility
        // check.
        if (data == null || deityPack == null || !deityPack.isHaveData()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        shippingType = data.shippingType
        viewBinding.tvOrderDeityPackTitle.text = deityPack.title
        viewBinding.tvOrderDeityPackDay.text = deityPack.expirationDate
        viewBinding.tvOrderDeityPackDesc.text = deityPack.rule
        // Null entries are dropped, and a null list becomes empty.
        val packages = deityPack.packages?.filterNotNull() ?: emptyList()
        // The first package the server marks selected becomes this shipping type's pick; if none
        // is marked, the entry is cleared.
        selectedPackageMap[shippingType] = packages.firstOrNull { it.getSelected() }?.packageId
        packAdapter.submitList(packages)
    }

    override fun toRequestParams(builder: OrderRequestEntity.Builder?): OrderRequestEntity.Builder? {
        // A hidden view adds nothing, even if an older pick is still stored.
        if (visibility == View.VISIBLE) {
            selectedPackageMap[shippingType]?.let { builder?.setDeityPackPackageId(it) }
        }
        return builder
    }
}
