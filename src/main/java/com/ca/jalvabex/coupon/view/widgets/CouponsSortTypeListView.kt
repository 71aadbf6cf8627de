/*
 * A horizontal, single-choice row of sort options built on RecyclerView. initCouponsSortTypeList
 * copies the given beans into sortList and rebinds every row. Selection is stored in each bean's
 * isSelected flag, so the caller's bean objects are changed. Tapping an unselected row marks only
 * that bean as selected, redraws all rows and then notifies the listener.
 */
package com.ca.jalvabex.coupon.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.coupon.databinding.CouponsSortTypeItemLayoutBinding
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

/**
 * 我的优惠券排序栏：横向一排排序项，单选；点击未选中的项时选中它并回调
 */
class CouponsSortTypeListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * This holds its own list, so later changes to the caller's list don't change the adapter's
     * count. The beans themselves are shared with the caller.
     */
    private val sortList = ArrayList<CouponsSortTypeBean>()

    /**
     * This can be null. A tap still changes the selection then; only the callback is skipped.
     */
    private var listener: OnCouponsSortTypeClickListener? = null

    init {
        // The last argument is false, so items are not reversed and run left to right.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = SortAdapter()
    }

    fun initCouponsSortTypeList(list: List<CouponsSortTypeBean>) {
        sortList.clear()
        sortList.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    fun setOnCouponsSortTypeClickListener(listener: OnCouponsSortTypeClickListener?) {
        this.listener = listener
    }

    private inner class SortAdapter : Adapter<SortHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortHolder {
            return SortHolder(CouponsSortTypeItemLayoutBinding.inflate(parent.context.inflater, parent, false))
        }

        override fun getItemCount(): Int = sortList.size

        override fun onBindViewHolder(holder: SortHolder, position: Int) {
            val bean = sortList[position]
            holder.viewBinding.tvSort.text = bean.title
            holder.viewBinding.tvSort.isSelected = bean.isSelected
            // The handler is set again on every bind, so it always captures the bean now at this
            // position.
            holder.viewBinding.root.onNoDoubleClickListener {
                // Tapping the option that is already selected does nothing, and the callback does
                // not fire again.
                if (bean.isSelected) return@onNoDoubleClickListener
                // The bean is compared by identity (===), so only the tapped object is selected
                // even if two beans are equal. For example, with three beans and the second one
                // tapped, the flags become false, true, false.
                sortList.forEach { it.isSelected = it === bean }
                notifyDataSetChanged()
                listener?.onCouponSortClick(bean)
            }
        }
    }

    private class SortHolder(val viewBinding: CouponsSortTypeItemLayoutBinding) : ViewHolder(viewBinding.root)
}
