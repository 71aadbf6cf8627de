/*
 * Small tag view that shows a discount label styled by a StyleTagsBean, which supplies the
 * background drawable, title text and text color. Passing null hides the whole view with GONE, and
 * a non-null bean makes it visible again, so one instance can be reused across rows.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.customer.databinding.LayoutGroupPurchaseDiscountTagBinding

class GroupPurchaseDiscountTagView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr, defStyleRes) {
    private lateinit var viewBinding: LayoutGroupPurchaseDiscountTagBinding

    init {
        initView()
    }

    fun initView() {
        viewBinding = LayoutGroupPurchaseDiscountTagBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        )
    }

    /**
     * Visibility is set on every call, so a recycled view never keeps a stale tag shown.
     */
    fun setData(styleTagBean: StyleTagsBean?){
        styleTagBean?.let {
            visibility = View.VISIBLE
            viewBinding.clGroupPurchaseDiscountTagLayout.background = styleTagBean.getTagBackgroundDrawable(context)
            viewBinding.tvDiscountTag.apply {
                text = styleTagBean.title
                setTextColor(styleTagBean.textColor)
            }
        } ?: run {
            visibility = View.GONE
        }
    }
}
