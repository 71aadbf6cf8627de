/*
 * Shows after-sales goods as rows where the user ticks an item and picks how many of it to
 * include. The caller fills the adapter through updateGoodsList, appendGoodsList or
 * removeGoodsList. Each Holder's click handlers change selectedGoodsCount directly on the stored
 * item and then ask for that row to be rebound. onBindViewHolder turns the item's counts back into
 * the selected state, stepper visibility and plus-button enablement, so a row's state lives only
 * in the stored items.
 */
package com.ca.jalvabex.customer.app.aftersales.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.aftersale.adapter.AfterSaleGoodTagsAdapter
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.aftersales.model.AfterSalesGoodsBean
import com.ca.jalvabex.customer.databinding.AfterSalesSubmitGoodsListItemLayoutBinding

class AfterSalesGoodsListAdapter : RecyclerView.Adapter<AfterSalesGoodsListAdapter.Holder>() {
    /**
     * Owned by the adapter and read by the inner Holder, both at bind time and at click time.
     */
    private val goodsList = mutableListOf<AfterSalesGoodsBean>()

    /**
     * 更新列表数据
     * @param goodsList 售后商品列表
     */
    fun updateGoodsList(goodsList: List<AfterSalesGoodsBean>) {
        // Clearing before adding replaces the rows rather than merging them, and the following
        // call redraws every row.
        this.goodsList.clear()
        this.goodsList.addAll(goodsList)
        notifyDataSetChanged()
    }

    /**
     * 追加列表数据
     * @param goodsList 售后商品列表
     */
    fun appendGoodsList(goodsList: List<AfterSalesGoodsBean>) {
        // The old size is taken before addAll, so it is the index of the first new row. For
        // example, 3 rows plus 2 appended notifies positions 3 and 4.
        var startPosition = this.goodsList.size
        this.goodsList.addAll(goodsList)
        notifyItemRangeInserted(startPosition, goodsList.size)
    }

    /**
     * 移除指定元素
     */
    fun removeGoodsList(goodsList: List<AfterSalesGoodsBean>) {
        // Removes every stored item equal to one in the argument, including duplicates, and
        // ignores items that are not stored.
        this.goodsList.removeAll(goodsList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val viewBinding = AfterSalesSubmitGoodsListItemLayoutBinding.inflate(parent.context.getInflater(), parent, false)
        return Holder(viewBinding)
    }

    override fun getItemCount() = goodsList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBindViewHolder(position)
    }

    /**
     * Declared inner so it can reach goodsList and the adapter's notify methods.
     */
    inner class Holder(private val viewBinding: AfterSalesSubmitGoodsListItemLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Listeners are set once per holder and look the item up by bindingAdapterPosition when
         * clicked, so a recycled holder acts on the row it currently shows.
         */
        init {
            viewBinding.goodsSelectedIv.onNoDoubleClickListener { v ->
                val item = goodsList[bindingAdapterPosition]
                // The icon's selected state comes from the last bind (count > 0). Tapping a
                // selected row resets the count to 0, and tapping an unselected row starts it at
                // 1.
                item.selectedGoodsCount = if (viewBinding.goodsSelectedIv.isSelected) 0 else 1
                notifyItemChanged(bindingAdapterPosition)
            }
            viewBinding.plusIcon.onNoDoubleClickListener { v ->
                val item = goodsList[bindingAdapterPosition]
                item.plusSelectedGoodsCount()
                notifyItemChanged(bindingAdapterPosition)
            }
            viewBinding.reduceIcon.onNoDoubleClickListener { v ->
                val item = goodsList[bindingAdapterPosition]
                item.minusSelectedGoodsCount()
                notifyItemChanged(bindingAdapterPosition)
            }
        }

        fun onBindViewHolder(position: Int) {
            val item = goodsList[position]
            viewBinding.goodsSelectedIv.isSelected = item.selectedGoodsCount > 0
            // With one unit or none the stepper is hidden with INVISIBLE, which keeps its space,
            // and only the tick icon changes the count.
            if (item.goodsCount <= 1) {
                viewBinding.goodsCountLayout.visibility = View.INVISIBLE
            } else {
                viewBinding.goodsCountLayout.visibility = View.VISIBLE
                val selectedGoodsCount = item.selectedGoodsCount
                viewBinding.goodsCountTv.text = selectedGoodsCount.toString()
                // Example with goodsCount 3: at 0 the number and minus button are hidden; at 3 the
                // plus button shows the un-clickable icon and isClickable is false.
                viewBinding.goodsCountTv.visibility = if (selectedGoodsCount > 0) View.VISIBLE else View.INVISIBLE
                viewBinding.reduceIcon.visibility = if (selectedGoodsCount > 0) View.VISIBLE else View.INVISIBLE
                viewBinding.plusIcon.apply {
                    setImageResource(if (selectedGoodsCount < item.goodsCount) R.mipmap.ic_plus_sign else R.mipmap.ic_plus_sign_un_clikable)
                    isClickable = selectedGoodsCount < item.goodsCount
                }
            }
            viewBinding.goodsNameTv.text = item.goodsName
            viewBinding.goodsCountDesc.text = "x${item.goodsCount}"
            //属性描述
            val goodDesc = item.goodsAttrDesc.takeIf { it.isNotNullOrEmptyOrBlank() }
            goodDesc?.let {
                viewBinding.goodsAttributesTv.text = it
                viewBinding.goodsAttributesTv.visibility = View.VISIBLE
            } ?: run {
                viewBinding.goodsAttributesTv.visibility = View.GONE
            }
            viewBinding.goodsPhotoIv.loadThumbnail(
                item.goodsUrl,
                placeHolder = R.drawable.ic_placeholder_figure,
                error = R.drawable.ic_placeholder_figure
            )
            //积分描述
            if (item.integralInfo.isHaveValue()) {
                viewBinding.goodsIntegral.visibility = View.VISIBLE
                viewBinding.goodsIntegral.text = item.integralInfo
            } else {
                viewBinding.goodsIntegral.visibility = View.GONE
            }
            // Null tags are dropped, and a list that is empty after filtering is handled like a
            // null list, so the tag view is hidden.
            item.goodTagsList?.filterNotNull()?.let {
                if (it.isEmpty()) null else it
            }?.apply {
                viewBinding.goodsTagView.visibility = View.VISIBLE
                viewBinding.goodsTagView.setTagFlowAdapter(AfterSaleGoodTagsAdapter(this), -1)
            } ?:  run {
                viewBinding.goodsTagView.visibility = View.GONE
            }
        }
    }
}
