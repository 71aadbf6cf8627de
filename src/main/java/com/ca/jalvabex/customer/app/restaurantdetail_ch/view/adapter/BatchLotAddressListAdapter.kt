/*
 * Shows bulk delivery addresses, one row per BulkAddressBean with name, contact, full address and
 * an optional label. setNewData replaces the whole list and triggers a full refresh, and rows read
 * addressList by position. Two shape drawables are built once per adapter, and each holder takes
 * fresh copies of them. A row tap calls the optional block with that row's bean and index.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.address.model.BulkAddressBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.RestaurantBatchLotsAddressItemLayoutBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class BatchLotAddressListAdapter : RecyclerView.Adapter<BatchLotAddressListAdapter.Holder>() {

    // data
    private val addressList = mutableListOf<BulkAddressBean>()

    /**
     * Null until setAddressItemClickBlock is called; taps do nothing until then.
     */
    private var block: (( data:BulkAddressBean, index: Int) -> Unit)? = null

    fun setAddressItemClickBlock(block: ((BulkAddressBean, Int) -> Unit)? ){
        this.block = block
    }

    /**
     * 设置新的数据
     */
    fun setNewData(list: List<BulkAddressBean>?) {
        // Clearing first means a null or empty argument leaves the list empty rather than keeping
        // the old rows.
        addressList.clear()
        if (!list.isNullOrEmpty()) {
            addressList.addAll(list)
        }
        // notifyDataSetChanged rebinds every row, since no finer change information is kept.
        notifyDataSetChanged()
    }

    /**
     * 标签
     */
    private val labelBgDrawable =
        shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            color = Color.parseColor("#FFF8E8")
            // GradientDrawable reads eight values as x/y radius pairs for top-left, top-right,
            // bottom-right and bottom-left. Only the two right corners are rounded by dp2px(4f),
            // and the left ones stay square.
            setCornerRadii(
                floatArrayOf(
                    0f,
                    0f,
                    dp2px(4f),
                    dp2px(4f),
                    dp2px(4f),
                    dp2px(4f),
                    0f,
                    0f
                )
            )
        }

    /**
     * 列表背景
     */
    private val itemBgDrawable =
        shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            // Resolved through the application's resources when the adapter is created, not
            // through the parent view's context.
            color = ResourcesCompat.getColor(
                FTApplication.getApp().resources, R.color.common_color_FFFFFF, null
            )
            cornerRadius = dp2px(4f)
        }

    /**
     * @return the holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            RestaurantBatchLotsAddressItemLayoutBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
        return Holder(binding)
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    /**
     * bind holder data
     * @param holder the holder to be bound
     * @param position the position of data in the dataList
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = addressList[position]
        val binding = holder.viewBinding
        // The listener is replaced on each bind so it captures this row's bean and position; the
        // position passed is the bind-time value.
        binding.root.onClick {
            block?.invoke(bean,position)
        }

        // address name
        binding.addressNameTv.text = bean.bulkName
        // contact name
        binding.contactNameTv.text = bean.contactName
        //full address
        binding.fullAddressTv.text = bean.address
        // label
        val label = bean.badgeString
        // label
        if (label.isNullOrEmptyOrBlank()) {
            // A hidden label keeps whatever text an earlier row set, but that text is not shown.
            binding.labelTv.visibility = View.GONE
        } else {
            binding.labelTv.visibility = View.VISIBLE
            binding.labelTv.text = label
        }
    }

    /**
     * Declared inner so the init block can reach the adapter's two drawables.
     */
    inner class Holder(val viewBinding: RestaurantBatchLotsAddressItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Each holder gets its own copies of the two drawables, sharing their constant state, so
         * bounds and callbacks stay per row.
         */
        init {
            // label's background
            viewBinding.labelTv.background = labelBgDrawable.constantState?.newDrawable()
            // root background
            viewBinding.root.background = itemBgDrawable.constantState?.newDrawable()
        }
    }


}
