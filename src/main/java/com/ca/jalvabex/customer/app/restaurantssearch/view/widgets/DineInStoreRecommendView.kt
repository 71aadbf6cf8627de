/*
 * Adapts the dine-in store search card into a recommendation variant. It turns the group tag on
 * and the product view off, and after the parent's view setup it gives three rows blank 4dp
 * dividers. It also indents the content column, gives the product area a rounded white background
 * with 8dp side margins, and fixes the photo at 105dp square.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.RestaurantSearchNewDineInstoreLayoutBinding

import org.jetbrains.anko.horizontalMargin

class DineInStoreRecommendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RestaurantSearchNewDineInView(context, attrs, defStyleAttr){
    init {
        isShowGroupTag = true
        isShowProductView = false
    }

    override fun initViews() {
        // Runs the parent setup first so the divider, background and layout-param changes below
        // apply on top of it.
        super.initViews()
        viewBinding.llTagInfo.dividerDrawable =
            shapeDrawable {
                // A blank shape with zero width and 4dp height only spaces the row's children.
                this.setSize(0, dp2px(4))
            }
        viewBinding.llContent.apply {
            dividerDrawable =
                shapeDrawable {
                    this.setSize(0, dp2px(4))
                }
            (this.layoutParams as? ConstraintLayout.LayoutParams)?.also {
                it.leftMargin = dp2px(6)
            }
        }

        viewBinding.llInStoreGroupTag.dividerDrawable =
        shapeDrawable {
            this.setSize(0, dp2px(4))
        }
        viewBinding.dineInStoreProductLayout.apply {
            background = ContextCompat.getDrawable(context, R.drawable.bg_white_angle_12)
            // Hard cast throws if the product layout is not inside a ConstraintLayout; reassigning
            // layoutParams makes the new margins take effect.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalMargin = dp2px(8)
            }
        }

        // Null layout params leave the photo at its inflated size.
        viewBinding.ivPhoto.layoutParams?.also {
            it.width = dp2px(105)
            it.height = dp2px(105)
        }
    }
}
