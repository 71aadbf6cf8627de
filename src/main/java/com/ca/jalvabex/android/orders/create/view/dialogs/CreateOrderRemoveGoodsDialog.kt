/*
 * A bottom dialog whose view is bound in initView to the first child of bottomPopupContainer.
 * Dragging is turned off on top of the base XPopup configuration. The title and the list of goods
 * come from the entity passed to the constructor. The only result passed back to the caller is
 * onClickContinue.
 */
package com.ca.jalvabex.android.orders.create.view.dialogs

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateRemoveGoodsDialogLayoutBinding
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.model.order.create.OrderExpiredGoodsEntity
import com.lxj.xpopup.XPopup

/**
 * Lists the goods that can no longer be ordered; continuing removes them from the cart.
 */
class CreateOrderRemoveGoodsDialog(
    context: Context,
    private val data: OrderExpiredGoodsEntity,
    private val listener: CreateOrderRemoveGoodsDialogListener,
) : CustomBottomDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.order_create_remove_goods_dialog_layout
    }

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return super.configXPopup(builder).apply {
            enableDrag(false)
        }
    }

    override fun initView() {
        // Binding by index assumes that the layout from getLayoutId is the container's first
        // child.
        OrderCreateRemoveGoodsDialogLayoutBinding.bind(bottomPopupContainer.getChildAt(0)).apply {
            tvRemoveGoodsTitle.text = data.title
            rvRemoveGoodsList.layoutManager = LinearLayoutManager(context)
            rvRemoveGoodsList.adapter = CreateOrderRemoveGoodsAdapter().apply {
                // Null entries are removed before the goods are shown. A null goods list is passed
                // on as null.
                submitList(data.goods?.filterNotNull())
            }
            tvRemoveGoodsContinue.onNoDoubleClickListener {
                // The dialog is dismissed before the listener runs, so the continue action happens
                // after the dialog has started to close.
                dismissDialog()
                listener.onClickContinue()
            }
            ivRemoveGoodsClose.onNoDoubleClickListener {
                // Closing dismisses the dialog without telling the listener.
                dismissDialog()
            }
        }
    }
}
