/*
 * Row view that shows an expand or collapse label with an arrow and reports toggles. setData
 * copies the collapsed state from a CollapseViewModel and draws the text and arrow from it. A tap
 * flips the internal state and notifies the listener without redrawing, so the new state only
 * shows once setData is called again.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.RestaurantDetailGroupPurchaseCollapseViewBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Describe：group product list收起/展开
 */
class GroupPurchaseCollapseView @JvmOverloads constructor( context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0,
                                                       defStyleRes: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes){

    private lateinit var viewBinding: RestaurantDetailGroupPurchaseCollapseViewBinding
    /**
     * Declared false but set to true in init, which runs after this initializer.
     */
    private var isCollapsing = false
    private var listener: CollapseChangedListener? = null

    init {
        initView(context)
        this.isCollapsing = true
    }

    private fun initView(context: Context){
        viewBinding = RestaurantDetailGroupPurchaseCollapseViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        )

        viewBinding.expandViewLayout.onClick {
            isCollapsing = !isCollapsing
            listener?.onCollapseChanged(isCollapsing)
        }
    }

    fun setData(model : CollapseViewModel){
        this.isCollapsing = model.isCollapsing

        // When collapsed, the hidden count fills the format string, so a collapsedCount of 3 puts
        // 3 into the expand text. An isBillCoupon of null or false selects the general expand
        // text.
        viewBinding.tvContent.text = if(isCollapsing){
            if(model.isBillCoupon == true){
                String.format(context.getString(R.string.group_puichase_purchase_expand), model.collapsedCount)
            }else{
                String.format(context.getString(R.string.restaurent_detail_group_purchase_expand), model.collapsedCount)
            }
        }else{
            resources.getString(R.string.restaurent_detail_group_purchase_collapse)
        }

        // Down arrow while collapsed, up arrow while expanded.
        viewBinding.ivArrow.background = ResourcesCompat.getDrawable(resources, if(isCollapsing) R.drawable.common_icon_arrow_down else R.drawable.common_icon_arrow_up, null)
    }

    fun setOnCollapseChangedListener(listener: CollapseChangedListener?){
        this.listener = listener
    }
}
