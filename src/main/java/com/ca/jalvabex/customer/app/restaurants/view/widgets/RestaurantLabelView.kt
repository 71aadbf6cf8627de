/*
 * Shows only the first style tag's title, with that tag's background and text colour, in a single
 * text view. An empty list or a null first element hides the view at once. Otherwise the view is
 * shown and filled, and a posted check runs once the text has been laid out. That check keeps the
 * label only if it fits on one line, so a wrapping title is hidden.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import ca.jalvabex.android.utils.CollectionUtils

import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.customer.databinding.RestaurantLabelViewBinding

/**
 * @Description 展示第一个餐厅标签，仅在单行能放下时显示
 */
class RestaurantLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){

    private lateinit var viewBinding: RestaurantLabelViewBinding
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        viewBinding = RestaurantLabelViewBinding.inflate(LayoutInflater.from(context), this, true)

    }

    fun updateView(styleTagsBeanList: List<StyleTagsBean>?) {
        // A null list is treated as empty here, which is why the `?.` below cannot actually yield
        // null from the list.
        if (CollectionUtils.checkCollectionEmpty(styleTagsBeanList)) {
            viewBinding.restaurantLabelTv.visibility = GONE
            return
        }
        val styleTagsBean = styleTagsBeanList?.get(0)
        if (styleTagsBean == null) {
            viewBinding.restaurantLabelTv.visibility = GONE
            return
        }
        // The view is made visible first, so it is laid out and lineCount can be measured in the
        // posted check.
        viewBinding.restaurantLabelTv.visibility = VISIBLE
        val layoutBackground = styleTagsBean.getTagBackgroundDrawable(viewBinding.restaurantLabelTv.context)
        viewBinding.restaurantLabelTv.background = layoutBackground
        viewBinding.restaurantLabelTv.setTextColor(styleTagsBean.textColor)
        viewBinding.restaurantLabelTv.text = styleTagsBean.title
        viewBinding.restaurantLabelTv.post {
            // A lineCount of 0, as on an unlaid-out view, also hides the label.
            if (viewBinding.restaurantLabelTv.lineCount == 1){
                viewBinding.restaurantLabelTv.visibility = VISIBLE
            }else{
                viewBinding.restaurantLabelTv.visibility = GONE
            }
        }
    }
}
