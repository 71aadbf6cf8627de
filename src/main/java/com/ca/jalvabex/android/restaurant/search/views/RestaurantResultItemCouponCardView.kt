/*
 * Shows up to two coupon guides stacked in a rounded, outlined card, with a divider view between
 * them. initData clears the container on every call, so rebinding replaces rows rather than adding
 * to them. A null or empty list hides the card entirely. The second coupon is pulled up by a
 * negative margin so that it sits close against the divider above it.
 */
package com.ca.jalvabex.android.restaurant.search.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantResultItemCouponCardViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.restaurant.list.RestaurantCouponGuideData

class RestaurantResultItemCouponCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantResultItemCouponCardViewLayoutBinding, List<RestaurantCouponGuideData>>(context, attrs, defStyleAttr) {


    override fun createViewBinding(): RestaurantResultItemCouponCardViewLayoutBinding =
        RestaurantResultItemCouponCardViewLayoutBinding.inflate(context.inflater, this)

    override fun initViews() {
        // No side padding; the top gets 2dp and the bottom 4dp.
        setPadding(
            0.dp2px(),
            2.dp2px(),
            0.dp2px(),
            4.dp2px()
        )

        // The card background has 7dp corners, a fill colour and a 1dp stroke.
        background = shapeDrawable {
            cornerRadius = 7f.dp2px()
            color = context.getCompatColor(R.color.common_color_FFF7F5)


            setStroke(
                1.dp2px(),
                context.getCompatColor(R.color.common_color_FFDDD6)
            )
        }
    }

    override fun initData(data: List<RestaurantCouponGuideData>?) {
        // At most the first two entries are used. A list of three shows two. An empty list becomes
        // null through ifEmpty and takes the GONE branch, just as a null list does.
        val validData = data?.take(2)?.ifEmpty { null }

        if (validData != null) {
            visibility = View.VISIBLE
            // Clearing first stops repeated binds from piling up children.
            viewBinding.llCouponViewsLayout.removeAllViews()
            validData.forEachIndexed { index, restaurantCouponGuideData ->
                if (index == 1) {
                    RestaurantResultItemCouponDividerView(context).also {
                        viewBinding.llCouponViewsLayout.addView(it)
                    }.apply {
                        // The divider gets its layout params from addView, so this top margin is
                        // set once it has been added.
                        val margins =
                            layoutParams as? LinearLayoutCompat.LayoutParams
                        margins?.topMargin = 2.dp2px()

                    }
                }

                viewBinding.llCouponViewsLayout.addView(
                    getRestaurantResultItemCouponView(
                        restaurantCouponGuideData
                    ).also {
                        // This cast succeeds because getRestaurantResultItemCouponView sets
                        // LinearLayoutCompat params. The margin is set before addView, so the
                        // container receives it with the child.
                        if (index == 1) {
                            val margins =
                                it.layoutParams as? LinearLayoutCompat.LayoutParams
                            // A -3dp top margin overlaps this row slightly with the divider above
                            // it.
                            margins?.topMargin = -3.dp2px()
                        }

                    })
            }
        } else {
            visibility = View.GONE
        }
    }


    private fun getRestaurantResultItemCouponView(couponGuideData: RestaurantCouponGuideData): RestaurantResultItemCouponView {
        return RestaurantResultItemCouponView(context).apply {
            updateViewWithData(couponGuideData)
            // These params are set here so that the negative-margin cast in initData finds
            // LinearLayoutCompat params.
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
