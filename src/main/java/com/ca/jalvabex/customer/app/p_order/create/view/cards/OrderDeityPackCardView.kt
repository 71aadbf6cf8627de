/*
 * Shows a list of packs on the checkout page, lets the buyer pick at most one, and adds the picked
 * pack's id to the order request. initData hides the card unless the model holds a pack with data.
 * It then gives the adapter the non-null packages and seeds selectedPackageMap from the first
 * package flagged as selected. A tap goes through onPackageClick, which clears every flag, toggles
 * the tapped package, and updates both the map and the listener. toRequest reads the map entry for
 * the shipping type being submitted.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.common.inflater
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.customer.app.p_restaurant.alliance.adapter.SuperCouponDeityPackAdapter
import com.ca.jalvabex.customer.databinding.OrderCreateDeityPackCardViewBinding
import com.ca.jalvabex.model.coupon.PackagesModel
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

/**
 * 收银台 神券包卡片：点一项选中、再点取消；选中的券包随下单提交
 */
class OrderDeityPackCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportConstraintLayout<OrderCreateDeityPackCardViewBinding, OrderDeityPackCardModel?>(context, attrs, defStyleAttr),
    IOrderRequestCreator {

    // Built in initViews, which the base class runs before this class's initializers.
    private lateinit var packAdapter: SuperCouponDeityPackAdapter

    /**
     * Set through setOnDeityPackCardViewClickListener; while it is null, a tap still changes the
     * selection.
     */
    private var listener: OnOrderDeityPackCardViewClickListener? = null

    /**
     * Selected package id, keyed by shipping type.
     */
    private val selectedPackageMap = hashMapOf<Int, String?>()

    override fun createViewBinding(): OrderCreateDeityPackCardViewBinding {
        return OrderCreateDeityPackCardViewBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        packAdapter = SuperCouponDeityPackAdapter()
        viewBinding.rvOrderDeityPackList.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = packAdapter
        }
        // getItem may return null for the position, and then the tap is ignored.
        packAdapter.setOnItemClickListener { _, _, position ->
            packAdapter.getItem(position)?.let { onPackageClick(it) }
        }
    }

    /**
     * Changes the items' selected flags in place and redraws the whole list. For example, with A
     * selected, tapping B sets A false, B true and the map to B's id; tapping B again clears
     * everything and sets the map to null.
     */
    private fun onPackageClick(item: PackagesModel) {
        // A tap before initData has supplied a model changes nothing.
        val shippingType = viewData?.shippingType ?: return
        val isSelected = !item.getSelected()
        // Clearing every flag first keeps at most one package selected.
        packAdapter.items.forEach { it.selected = false }
        item.selected = isSelected
        packAdapter.notifyDataSetChanged()
        selectedPackageMap[shippingType] = if (isSelected) item.packageId else null
        // A newly chosen package brings its own coupon, so the coupon chosen before is cleared.
        listener?.onChangeSelected(isSelected, isSelected, item.packageId)
    }

    fun setOnDeityPackCardViewClickListener(listener: OnOrderDeityPackCardViewClickListener?) {
        this.listener = listener
    }

    override fun initData(data: OrderDeityPackCardModel?) {
        val deityPack = data?.deityPackModel
        // A pack whose isHaveData() is false is treated the same as a missing one, and the card is
        // hidden.
        if (data == null || deityPack == null || !deityPack.isHaveData()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.tvOrderDeityPackTitle.text = deityPack.title
        viewBinding.tvOrderDeityPackDay.text = deityPack.expirationDate
        viewBinding.tvOrderDeityPackDesc.text = deityPack.rule
        // Null entries are dropped, and a null package list becomes empty.
        val packages = deityPack.packages?.filterNotNull() ?: emptyList()
        // Only the first selected package counts. If none is selected, the entry becomes null and
        // toRequest adds nothing.
        selectedPackageMap[data.shippingType] = packages.firstOrNull { it.getSelected() }?.packageId
        packAdapter.submitList(packages)
    }

    /**
     * Adds nothing when the card is hidden or no id is stored for this shipping type.
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        if (visibility == View.VISIBLE) {
            selectedPackageMap[shippingType]?.let { request.configDeityPackPackageId(it) }
        }
    }
}
