/*
 * Shows a bottom popup that lists status tracking entries in a RecyclerView. The adapter is
 * created with the dialog, and initView attaches it, sizes the list by entry count and only then
 * hands it the entries. Once the count reaches MAX, the list height changes from wrap-content to a
 * fixed height, so a long history scrolls inside the popup instead of stretching it.
 */
package com.ca.jalvabex.android.orders.detail.views.dialogs

import android.content.Context
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailStatusTrackDialogBinding
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog

import com.ca.jalvabex.model.order.detail.OrderDetailStatusTrackBean
import com.lxj.xpopup.XPopup

/**
 * description:实时追踪
 *
 */
class OrderStatusTrackDialog(context: Context, val dataList: List<OrderDetailStatusTrackBean>) : CustomBottomDialog(context) {

    /**
     * Built at construction so that initView can attach it and pass it the data in one pass.
     */
    private val statusTrackAdapter: TrackingStatusAdapter = TrackingStatusAdapter(context)

    override fun getLayoutId(): Int {
        return R.layout.order_detail_status_track_dialog
    }

    override fun initView() {
        // Binds the first child of the popup container instead of looking up a view by id, so the
        // layout's root must be that child.
        val binding = OrderDetailStatusTrackDialogBinding.bind(bottomPopupContainer.getChildAt(0))
        with(binding) {
            closeIv.onNoDoubleClickListener { dismissDialog() }
            with(trackingList){
                layoutManager = LinearLayoutManager(context)
                adapter = statusTrackAdapter
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // With many entries the list gets a fixed height instead of wrapping its content
                layoutParams = if (dataList.size >= MAX) {
                    // The threshold is inclusive: 8 entries give a fixed 394 dp height, while 7
                    // entries keep wrap content.
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        dp2px(394)
                    )
                } else {
                    lp
                }
                // The data is set after the layout params, so the first layout pass already uses
                // the chosen height.
                statusTrackAdapter.setNewData(dataList)
            }
        }
    }

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        // Drag is turned off on the builder before the base configuration runs, the reverse of the
        // order used by the other dialogs here.
        return super.configXPopup(builder.enableDrag(false))
    }

    companion object {
        const val MAX = 8
    }
}
