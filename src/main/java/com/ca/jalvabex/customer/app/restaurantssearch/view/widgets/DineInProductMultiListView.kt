/*
 * One NewDineInProductAdapter is created in initViews and placed on a vertical RecyclerView. Both
 * initData and setProductClickListener reach it by casting rvProduct's adapter, so they depend on
 * initViews having installed it first.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.customer.app.restaurantssearch.model.NewDineInProductData
import androidx.recyclerview.widget.LinearLayoutManager
import com.ca.jalvabex.customer.databinding.DineInProductMultiListViewLayoutBinding

/**
 * 堂食多个商品列表
 */
class DineInProductMultiListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : KTXSupportConstraintLayout<DineInProductMultiListViewLayoutBinding, List<NewDineInProductData>>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): DineInProductMultiListViewLayoutBinding {
        return DineInProductMultiListViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // These params replace any the view already had: full width, with the height wrapping the
        // product rows.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewBinding.rvProduct.layoutManager = LinearLayoutManager(context)
        viewBinding.rvProduct.adapter = NewDineInProductAdapter()
    }

    /**
     * Each call replaces the adapter's whole product list.
     */
    override fun initData(data: List<NewDineInProductData>?) {
        (viewBinding.rvProduct.adapter as NewDineInProductAdapter).setNewData(data)
    }

    /**
     * The listener is stored in the adapter, not in this view. Null is passed through unchanged.
     */
    fun setProductClickListener(listener: NewDineInProductClickListener?) {
        (viewBinding.rvProduct.adapter as NewDineInProductAdapter).setProductClickListener(listener)
    }
}
