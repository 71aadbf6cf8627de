/*
 * Base adapter for the bottom recommendation list. It holds the MiniRestaurantItemBean rows and a
 * click callback, and leaves holder creation and binding to subclasses.
 */
package com.ca.jalvabex.android.restaurant.detail.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean

abstract class RestaurantBottomRecommendAdapter<T : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<T>() {
    val list = mutableListOf<MiniRestaurantItemBean>()

    /**
     * Replaces the whole list and rebinds every row. An empty list clears the view.
     */
    fun setData(data: List<MiniRestaurantItemBean>) {
        this.list.let {
            it.clear()
            it.addAll(data)
            notifyDataSetChanged()
        }
    }

    var itemClickListener: ((View, Int, MiniRestaurantItemBean?) -> Unit)? = null

    override fun getItemCount() = list.size

    fun setOnItemClickListener(listener: (View, Int, MiniRestaurantItemBean?) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Throws for any position outside 0 until list.size.
     */
    protected fun getItem(position: Int) = list[position]
}
