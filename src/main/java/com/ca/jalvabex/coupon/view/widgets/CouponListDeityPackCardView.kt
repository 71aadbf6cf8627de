/*
 * Fills the deity pack card on the order coupon page and reports package taps. initData hides the
 * card when there is no package data. Otherwise it sets the texts, marks the package matching
 * selectedCouponPackageId in the adapter, and shows the coupon from that package that matches
 * selectedCouponId. A tap does not change the selection itself; it only reports to the listener.
 * cleanSelectedCoupon clears the selection on the card alone.
 */
package com.ca.jalvabex.coupon.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.coupon.databinding.CouponListDeityPackCardViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.coupon.view.adapter.OrderDeityPackAdapter

/**
 * 下单选券页的神券包卡片：标题、有效期、规则、可选券包列表，及所选券包里的券
 */
class CouponListDeityPackCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<CouponListDeityPackCardViewLayoutBinding, CouponListDeityPackCardModule>(context, attrs, defStyleAttr) {

    /**
     * When this is null, package taps are ignored.
     */
    private var listener: CouponListDeityPackCardListener? = null

    // Made in initViews: the base class calls it from its constructor, before this class's fields are set
    private lateinit var packAdapter: OrderDeityPackAdapter

    fun setCouponListDeityPackCardListener(listener: CouponListDeityPackCardListener?) {
        this.listener = listener
    }

    override fun createViewBinding(): CouponListDeityPackCardViewLayoutBinding {
        return CouponListDeityPackCardViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        packAdapter = OrderDeityPackAdapter(isShowSelectedArrow = true)
        viewBinding.rvOrderDeityPackList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = packAdapter
        }
        // getOrNull ignores a tap whose position is no longer in the list.
        packAdapter.setOnItemClickListener { _, _, position ->
            val pack = packAdapter.items.getOrNull(position) ?: return@setOnItemClickListener
            // A second tap on the selected package takes the package off the order.
            if (pack == packAdapter.getSelectedPackagesModel()) {
                // The flag is true in both branches; only the coupon and package tell deselecting
                // apart from choosing a package.
                listener?.onDeityPackItemClick(true, null, null)
            } else {
                // Sends the first non-null coupon of the package: for example, [null, c1, c2]
                // gives c1, and a null or empty list gives a null coupon with the package.
                listener?.onDeityPackItemClick(true, pack.couponList?.filterNotNull()?.firstOrNull(), pack)
            }
        }
    }

    override fun initData(data: CouponListDeityPackCardModule?) {
        val deityPack = data?.deityPackModel
        // Hides the card and returns early, so its earlier texts and list stay in place behind the
        // GONE view.
        if (deityPack == null || !deityPack.isHaveData()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.apply {
            tvOrderDeityPackTitle.text = deityPack.title
            tvOrderDeityPackDay.text = deityPack.expirationDate
            tvOrderDeityPackDesc.text = deityPack.rule
        }
        // A null package list becomes empty, and null entries are dropped.
        val packages = deityPack.packages?.filterNotNull() ?: emptyList()
        // The selected index is set before the new list is submitted. For example, packages [p1,
        // p2] with selectedCouponPackageId equal to p2's id give 1, and no match gives -1.
        packAdapter.updateLastSelectedPosition(packages.indexOfFirst { it.packageId == data.selectedCouponPackageId })
        packAdapter.submitList(packages)
        // The coupon is looked up only inside the selected package, so a selectedCouponId from
        // another package shows no coupon.
        val selectedCoupon = packAdapter.getSelectedPackagesModel()?.couponList?.filterNotNull()
            ?.find { it.id == data.selectedCouponId }
        viewBinding.vOrderDeityPackCoupon.apply {
            if (selectedCoupon == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                updateViewWithData(CouponListItemModule(enableSelected = false, isSelected = true, coupon = selectedCoupon, isCouponPackageStyle = true))
            }
        }
        // The divider always takes the coupon view's visibility.
        viewBinding.vOrderDeityPackLine.visibility = viewBinding.vOrderDeityPackCoupon.visibility
    }

    /**
     * 取消券包选中状态（不通知外部）
     */
    fun cleanSelectedCoupon() {
        // An index of -1 means no package is selected, and notifyDataSetChanged redraws every row
        // to clear the mark.
        packAdapter.updateLastSelectedPosition(-1)
        packAdapter.notifyDataSetChanged()
        // Hides the coupon and divider the same way initData does when no coupon matches.
        viewBinding.vOrderDeityPackCoupon.visibility = View.GONE
        viewBinding.vOrderDeityPackLine.visibility = View.GONE
    }
}
