/*
 * A RecyclerView adapter that draws a row for each dine-in product. setData replaces both the
 * stored copy of the products and the click listener, then redraws every row. Each ProductHolder
 * binds its row by position. It fills the photo, name, struck-through original price, HTML price
 * and savings tag, and hides each field whose value is null. A tap on the row passes that
 * product's detail link to the listener.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.ktx.parseAsFTHtml

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurants.view.widgets.DineInProductListView.DineInProductClickListener
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInProductData

internal class DineInProductAdapter :
    RecyclerView.Adapter<DineInProductAdapter.ProductHolder>() {

    /**
     * Read when a row is tapped, not when it is bound, so a listener passed to a later setData
     * also applies to rows already on screen.
     */
    private var mListener: DineInProductClickListener? = null
    /**
     * The adapter keeps its own list, so later changes to the caller's list are not seen until
     * setData is called again.
     */
    private val productListData: MutableList<DineInProductData> = mutableListOf()

    fun setData(data: List<DineInProductData>, listener: DineInProductClickListener?) {
        mListener = listener
        productListData.clear()
        // An empty input leaves the list cleared, so getItemCount returns 0 and no rows are drawn.
        if (data.isNotEmpty()) {
            productListData.addAll(data)
        }
        // Every row is rebound; no item-level change events are sent.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dine_in_product_item_layout, parent, false)
        return ProductHolder(view)
    }

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        holder.bindData(position)
    }

    override fun getItemCount(): Int {
        return productListData.size
    }

    /**
     * Declared inner so each holder can read the adapter's current list and listener.
     */
    inner class ProductHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The views are looked up once, when the holder is created, and reused on every bind.
         */
        private val photoView: DineInProductPhotoView = itemView.findViewById(R.id.product_photo)
        private val tvProductName: TextView = itemView.findViewById(R.id.tv_product_name)
        private val tvRealPrice: TextView = itemView.findViewById(R.id.tv_price)
        private val tvDashPrice: TextView = itemView.findViewById(R.id.tv_dash_price)
        private val tvDiscountTag: TextView = itemView.findViewById(R.id.tv_discount_tag)
        private val clContainer: ConstraintLayout = itemView.findViewById(R.id.cl_container)

        fun bindData(position: Int) {
            val data = productListData[position]
            photoView.setData(data)
            val productName = data.productName
            // Every field is set to either VISIBLE or GONE, because holders are recycled and a row
            // could otherwise keep a hidden view or the text of an earlier product.
            if (productName != null) {
                tvProductName.visibility = View.VISIBLE
                tvProductName.text = productName
            } else {
                tvProductName.visibility = View.GONE
            }

            val originalPrice = data.originalPrice
            if (originalPrice != null) {
                tvDashPrice.visibility = View.VISIBLE
                // The strike-through flag is OR-ed into the existing flags, so every other paint
                // flag is kept.
                tvDashPrice.paintFlags = tvDashPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvDashPrice.text = originalPrice
            } else {
                tvDashPrice.visibility = View.GONE
            }

            val priceHtml = data.priceHtml
            if (priceHtml != null) {
                tvRealPrice.visibility = View.VISIBLE
                // The price arrives as HTML and is turned into styled text before it is shown.
                tvRealPrice.text = priceHtml.parseAsFTHtml()
            } else {
                tvRealPrice.visibility = View.GONE
            }
            val save = data.save
            if (save != null) {
                tvDiscountTag.visibility = View.VISIBLE
                tvDiscountTag.text = save
            } else {
                tvDiscountTag.visibility = View.GONE
            }
            // The listener is set again on every bind so that it captures this position's product;
            // a recycled holder will not open the product it showed before. A null link is still
            // passed on.
            clContainer.setOnClickListener {
                mListener?.onProductClick(data.productDetailLink)
            }
        }

    }
}
