/*
 * A compound view that shows dine-in products in one of two forms. A single product gets a
 * detailed card. Two or more products get a three-column grid of the first three. With no products
 * the view hides itself. Each form comes from a ViewStub that is inflated on first use and then
 * kept. setData stores the listener and picks a form, and the chosen path hides the other form. In
 * single mode a tap on the whole view opens the product; in grid mode that handler is removed and
 * each row handles its own taps.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.ktx.parseAsFTHtml
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInProductData
import com.ca.jalvabex.customer.databinding.DineInProductListViewContainerLayoutBinding

class DineInProductListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set in init through initView, before any setData call can read it.
     */
    private lateinit var viewBinding: DineInProductListViewContainerLayoutBinding
    /**
     * Stays null until the first call with two or more products inflates the grid stub.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Stays null until the first single-product call inflates the card stub.
     */
    private var singleView: ConstraintLayout? = null
    private var listener: DineInProductClickListener? = null

    init {
        initView()
    }

    fun initView() {
        // attachToRoot is true, so the container layout is added directly as a child of this view.
        viewBinding =
            DineInProductListViewContainerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initProductListView() {
        // A ViewStub leaves the hierarchy once inflated, and calling inflate a second time throws
        // IllegalStateException, so the grid is only built once.
        if (recyclerView != null) return
        viewBinding.vsListView.inflate()
        recyclerView = findViewById<RecyclerView>(R.id.rv_product_list)?.apply {
            this@DineInProductListView.isNestedScrollingEnabled = false
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Each cell gets a 7dp right gap, converted to pixels for the screen density.
                    // The last column gets the gap too.
                    val right = Utils.dip2px(this@DineInProductListView.context, 7f)
                    outRect.set(0, 0, right, 0)
                }
            })
            // Three columns match the take(3) limit in setData, so the grid always fits in one
            // row.
            layoutManager = GridLayoutManager(this@DineInProductListView.context, 3)
        }

    }

    fun setData(data: List<DineInProductData>?, listener: DineInProductClickListener?) {
        this.listener = listener
        // A null or empty list hides the whole view but still keeps the new listener.
        if (data == null || data.isEmpty()) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        // For example, one product shows the card. Five products show a grid of the first three.
        if (data.size == 1) {
            initSingleProductViewData(data[0])
        } else {
            val copyData = mutableListOf<DineInProductData>().apply {
                addAll(data.take(3))
            }
            initProductListViewData(copyData)
        }
    }

    private fun initProductListViewData(copyData: MutableList<DineInProductData>) {
        if (recyclerView == null) {
            initProductListView()
        }
        singleView?.visibility = View.GONE
        // setOnClickListener(null) still leaves the view clickable, so isClickable is also
        // cleared. This removes the whole-view tap left over from single mode, and taps reach the
        // rows.
        setOnClickListener(null)
        isClickable = false
        recyclerView?.apply {
            visibility = View.VISIBLE
            // A new adapter is made on every call, so no rows or state carry over from the
            // previous list.
            val adapter = DineInProductAdapter()
            adapter.setData(copyData, listener)
            this.adapter = adapter
        }
    }

    private fun initSingleProductViewData(data: DineInProductData) {
        // The grid is hidden only if it was ever inflated; before that it does not exist.
        recyclerView?.visibility = View.GONE
        if (singleView == null) {
            // Inflated only once for the same ViewStub reason as the grid; later calls reuse the
            // card.
            viewBinding.vsSingleView.inflate()
            singleView = findViewById(R.id.cl_product_view_container)
        }
        singleView?.apply {
            visibility = View.VISIBLE
            // These lookups run inside singleView, so they search only the card's subtree, and
            // they repeat on every call.
            val photoView = findViewById<DineInProductPhotoView>(R.id.product_photo)
            photoView.setData(data)

            val nameView = findViewById<TextView>(R.id.tv_dine_in_product_name)
            val productName = data.productName
            if (productName != null) {
                nameView.visibility = View.VISIBLE
                nameView.text = productName
            } else {
                nameView.visibility = View.GONE
            }

            val descView = findViewById<TextView>(R.id.tv_product_desc)
            val infoRowStr = data.infoRowStr
            if (infoRowStr != null) {
                descView.visibility = View.VISIBLE
                descView.text = infoRowStr
            } else {
                descView.visibility = View.GONE
            }

            val dashPriceView = findViewById<TextView>(R.id.tv_dash_price)
            val originalPrice = data.originalPrice
            if (originalPrice != null) {
                dashPriceView.visibility = View.VISIBLE
                dashPriceView.paintFlags = dashPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                dashPriceView.text = originalPrice
            } else {
                dashPriceView.visibility = View.GONE
            }

            val realPriceView = findViewById<TextView>(R.id.tv_real_price)
            val discountTagView = findViewById<TextView>(R.id.tv_discount_tag_view)
            val priceHtml = data.priceHtml
            if (priceHtml != null) {
                realPriceView.visibility = View.VISIBLE
                realPriceView.text = priceHtml.parseAsFTHtml()
                // Unlike the grid rows, the discount tag here is shown only when a price is
                // present; with no price both are hidden even if save is set.
                if (data.save != null) {
                    discountTagView.visibility = View.VISIBLE
                    discountTagView.text = data.save
                } else
                    discountTagView.visibility = View.GONE
            } else {
                realPriceView.visibility = View.GONE
                discountTagView.visibility = View.GONE
            }
            // The click is set on the whole view and reads the current listener when tapped. Grid
            // mode clears it again when it takes over.
            this@DineInProductListView.setOnClickListener {
                listener?.onProductClick(data.productDetailLink)
            }
        }
    }

    /**
     * Receives the detail link of the tapped product, which may be null.
     */
    interface DineInProductClickListener {
        fun onProductClick(productLink: String?)
    }

}
