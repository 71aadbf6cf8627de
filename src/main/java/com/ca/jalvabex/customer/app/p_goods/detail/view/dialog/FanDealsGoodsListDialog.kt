/*
 * Bottom dialog that lists all goods of a deals item and reports the tapped row's position through
 * onSelected. The adapter exists as soon as the dialog does, but the views are bound only in
 * initView, so viewBinding stays null until then. goodsList always holds the latest list so that
 * initView can fill the adapter. A scroll requested too early is kept in pendingPosition and
 * replayed at the end of initView.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.detail.view.adapter.FanDealsGoodsListAdapter
import com.ca.jalvabex.customer.app.p_goods.detail.view.adapter.FanDealsGoodsListClickCallback
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.FanDealsGoodsListDialogBinding

/**
 * Deals 商品详情-全部商品弹窗：点选一个商品后关闭弹窗，并把位置交给 onSelected。
 */
class FanDealsGoodsListDialog(
    context: Context,
    private var goodsList: List<GoodsDetailsBean>,
    private val onSelected: (Int) -> Unit
) : CustomBottomDialog(context) {

    private val goodsListAdapter = FanDealsGoodsListAdapter()
    private var viewBinding: FanDealsGoodsListDialogBinding? = null
    /**
     * A value of -1 means no scroll is waiting; initView replays any value of 0 or more.
     */
    private var pendingPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.fan_deals_goods_list_dialog
    }

    override fun initView() {
        // Binds to the content_layout view that already exists in the dialog's layout instead of
        // inflating a new one.
        val binding = FanDealsGoodsListDialogBinding.bind(findViewById(R.id.content_layout))
        viewBinding = binding
        binding.root.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            // Radii come in x/y pairs for the top-left, top-right, bottom-right and bottom-left
            // corners, so only the two top corners are rounded by 16dp.
            cornerRadii = floatArrayOf(16f.dp2px(), 16f.dp2px(), 16f.dp2px(), 16f.dp2px(), 0f, 0f, 0f, 0f)
        }
        binding.ivGoodsListClose.onNoDoubleClickListener { dismissDialog() }
        goodsListAdapter.setOnItemClickListener(object : FanDealsGoodsListClickCallback {
            override fun onGoodsItemClicked(position: Int, goodsDetail: GoodsDetailsBean) {
                // The dialog is dismissed before the position is reported, so onSelected runs
                // while the dialog is already closing.
                dismissDialog()
                onSelected(position)
            }
        })
        binding.rvGoodsListView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = goodsListAdapter
        }
        goodsListAdapter.setNewData(goodsList)
        // Runs after setNewData, so the range check in moveToSelectedPosition sees the real item
        // count.
        if (pendingPosition >= 0) moveToSelectedPosition(pendingPosition)
    }

    fun updateGoodsListView(goodsList: List<GoodsDetailsBean>) {
        // Also stored, so a later initView shows this list and not the one passed to the
        // constructor.
        this.goodsList = goodsList
        goodsListAdapter.setNewData(goodsList)
    }

    /**
     * The views exist only once the popup was created; an earlier call is kept and applied then.
     */
    fun moveToSelectedPosition(position: Int) {
        val binding = viewBinding
        if (binding == null) {
            pendingPosition = position
            return
        }
        // Out-of-range positions are ignored; for example, position 5 with 3 items does nothing.
        // An offset of 0 puts the item at the top edge of the list.
        if (position in 0 until goodsListAdapter.itemCount) {
            (binding.rvGoodsListView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
    }
}
