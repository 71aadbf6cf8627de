/*
 * Shows a daily special offer card as a white, rounded content area with left and right halves,
 * both fed the same GoodsDetailsBean. Tapping the card or the right half's action opens
 * jumpAppLink through LinkSkipActivityManager; nothing happens when the link is blank. Null data
 * hides the card.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.DailySpecialOfferCardLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager

class DailySpecialOfferBannerCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<DailySpecialOfferCardLayoutBinding, GoodsDetailsBean>(
    context,
    attrs,
    defStyleAttr
) {
    override fun createViewBinding(): DailySpecialOfferCardLayoutBinding {
        return DailySpecialOfferCardLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.llContent.background = shapeDrawable {
            cornerRadius = dp2px(12f)
            color = ContextCompat.getColor(context, R.color.color_FFFFFF)
        }
        // The root listener reads viewData at click time instead of capturing a bean, so it
        // follows whatever was bound last.
        viewBinding.root.onNoDoubleClickListener {
            if (viewData?.jumpAppLink.isNotNullOrEmptyOrBlank()) {
                LinkSkipActivityManager.skipActivity(context, viewData?.jumpAppLink)
            }
        }
    }

    override fun initData(data: GoodsDetailsBean?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.leftView.bindData(data)
        // The right half gets its own callback, with the bean captured at bind time, using the
        // same blank-link check as the root click.
        viewBinding.rightView.bindData(data){
            if (data.jumpAppLink.isNotNullOrEmptyOrBlank()) {
                LinkSkipActivityManager.skipActivity(context, data.jumpAppLink)
            }
        }
    }
}
