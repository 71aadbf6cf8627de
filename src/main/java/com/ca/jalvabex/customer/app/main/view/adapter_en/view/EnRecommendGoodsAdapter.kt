/*
 * Adapter that supplies recommended goods item views to an AdapterLinearlayout. setDataList copies
 * the given list and notifies a change, and onCreateView inflates one item layout per position.
 * onBindView fills in the photo, prices, name and restaurant, and wires a debounced click to the
 * listener.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R

class EnRecommendGoodsAdapter : AdapterLinearlayout.Adapter() {

    private var itemClickListener: EnRecommendGoodsItemClickListener? = null
    private var dataList = mutableListOf<EnRecommendGoodsData>()

    fun setEnRecommendGoodsItemClickListener(listener: EnRecommendGoodsItemClickListener) {
        itemClickListener = listener
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * are not seen until the next call.
     */
    fun setDataList(data: List<EnRecommendGoodsData>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateView(
        layout: AdapterLinearlayout,
        position: Int
    ): View {
        val view = LayoutInflater.from(layout.context)
            .inflate(R.layout.en_recommend_goods_item_layout, null)
        return view
    }

    override fun onBindView(
        linearlayout: AdapterLinearlayout?,
        view: View,
        position: Int
    ) {
        // Out-of-range positions return early and leave the view showing whatever it showed
        // before.
        if (position < 0 || position >= dataList.size) {
            return
        }
        val data = dataList[position]
        // The lambda captures this position's data, and the listener is read at click time, so a
        // listener set after binding still receives clicks.
        view.onNoDoubleClickListener {
            itemClickListener?.onGoodsItemClick(data)
        }
        view.findViewById<GlideImageViewCompat>(R.id.iv_good_photo).load(
            data.goodPhoto,
            R.drawable.middle_placeholder,
            R.drawable.middle_placeholder
        )
        view.findViewById<TextView>(R.id.tv_good_price).text =
            data.goodPrice
        view.findViewById<TextView>(R.id.tv_good_dash_price).let {
            it.text = data.goodDashPrice
            // Strike-through is added to the existing paint flags, so the other flags are kept.
            it.paint?.let { paint -> paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG }
            // 有值时才显示
            it.isVisible = data.goodDashPrice.isNotNullOrEmptyOrBlank()
        }
        view.findViewById<TextView>(R.id.tv_good_name).text = data.goodName
        view.findViewById<TextView>(R.id.tv_restaurant_name).text = data.restaurantName
    }
}
