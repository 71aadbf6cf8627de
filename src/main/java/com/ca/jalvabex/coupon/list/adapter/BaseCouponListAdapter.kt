/*
 * A RecyclerView adapter that shows coupon rows from a list of CouponViewTypeBean, each inflated
 * as a CouponListItemView and bound with its coupon. Data enters through setNewData or addData,
 * and both redraw the whole list. Taps on a row or on its button are routed to the shared listener
 * as onItemClick. Subclasses reuse dataList and listener to add other row types.
 */
package com.ca.jalvabex.coupon.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.coupon.databinding.CouponListItemV2Binding
import com.ca.jalvabex.coupon.view.widgets.CouponListItemListener
import com.ca.jalvabex.coupon.view.widgets.CouponListItemModule
import com.ca.jalvabex.coupon.view.widgets.CouponListItemView
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.CouponViewTypeBean

open class BaseCouponListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected var dataList: MutableList<CouponViewTypeBean> = mutableListOf()

    var listener: OnCouponItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CouponHolder(
            CouponListItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * A row is bound only when its couponData is non-null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        dataList[position].couponData?.let { data ->
            (holder as CouponHolder).onBindViewHolder(data)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].viewType
    }

    /**
     * Returns the live list rather than a copy, so changes made through it reach the adapter
     * without any notify call.
     */
    fun getData(): MutableList<CouponViewTypeBean> {
        return dataList
    }

    fun setNewData(newData: List<CouponViewTypeBean>) {
        dataList.clear()
        dataList.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * A null argument appends nothing but still triggers a full redraw.
     */
    fun addData(data: List<CouponViewTypeBean>?) {
        dataList.addAll(data ?: arrayListOf())
        notifyDataSetChanged()
    }

    /**
     * 优惠券列表Item 点击事件监听
     */
    fun setCouponsItemClickListener(listener: OnCouponItemClickListener?) {
        this.listener = listener
    }

    open inner class CouponHolder(val viewBinding: CouponListItemV2Binding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Both the body tap and the button tap report onItemClick, so the listener cannot tell
         * them apart; nothing is wired if the root is not a CouponListItemView.
         */
        init {
            (viewBinding.root as? CouponListItemView)?.setCouponListItemListener(object : CouponListItemListener {
                override fun onCouponsItemClick(coupon: Coupon) {
                    listener?.onItemClick(coupon)
                }

                override fun onCouponsItemButtonClick(coupon: Coupon) {
                    listener?.onItemClick(coupon)
                }

            })
        }

        open fun onBindViewHolder(coupon: Coupon) {
            (viewBinding.root as? CouponListItemView)?.updateViewWithData(
                CouponListItemModule(
                    false, false, coupon
                )
            )
        }
    }
}
