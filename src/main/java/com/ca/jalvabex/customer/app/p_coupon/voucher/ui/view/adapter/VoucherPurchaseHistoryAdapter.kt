/*
 * Lists voucher purchase records in a RecyclerView, one row per record. The adapter owns its list
 * in data. setNewData replaces that list and redraws every row, while addData appends a page and
 * reports only the new range. Each Holder copies the fields of one record onto its inflated row.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherPurchaseHistoryListBean
import com.ca.jalvabex.customer.databinding.VoucherItemPurchaseHistoryLayoutBinding

/**
 * 代金券购买历史列表：每行一条购买记录
 */
class VoucherPurchaseHistoryAdapter : RecyclerView.Adapter<VoucherPurchaseHistoryAdapter.Holder>() {

    /**
     * Backing list for the adapter. setNewData and addData copy the elements out of the lists they
     * receive, so changing those lists later does not change the rows.
     */
    val data = ArrayList<VoucherPurchaseHistoryListBean>()

    fun setNewData(list: MutableList<VoucherPurchaseHistoryListBean>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: MutableList<VoucherPurchaseHistoryListBean>) {
        val start = data.size
        data.addAll(list)
        // The inserted range starts at the old size. With 10 rows and a page of 5, rows 10 to 14
        // are reported, so the rows already shown keep their views.
        notifyItemRangeInserted(start, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // attachToParent is false because RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        return Holder(VoucherItemPurchaseHistoryLayoutBinding.inflate(parent.context.getInflater(), parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(data[position])
    }

    class Holder(private val viewBinding: VoucherItemPurchaseHistoryLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: VoucherPurchaseHistoryListBean) {
            viewBinding.apply {
                ivVoucherPurchaseHistorySmallPhoto.loadThumbnail(
                    url = item.restaurantLogo,
                    options = getDefaultGoodsImageRequestOptions()
                )
                ivVoucherPurchaseHistoryBigPhoto.loadThumbnail(
                    url = item.restaurantLogo,
                    options = getDefaultGoodsImageRequestOptions()
                )
                // The text fields are shown exactly as stored in the bean and are not formatted
                // here.
                tvVoucherPurchaseHistoryName.text = item.restaurantName
                tvVoucherPurchaseHistoryDesc.text = item.cardTitle
                tvVoucherPurchaseHistoryNumber.text = item.quantity
                tvVoucherPurchaseHistoryInfo.text = item.paymentDate
                tvVoucherPurchaseHistoryPrice.text = item.payAmount
            }
        }
    }
}
