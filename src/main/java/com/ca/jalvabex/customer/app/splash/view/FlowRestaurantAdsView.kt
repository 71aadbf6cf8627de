/*
 * Shows one Restaurant as a card that fills its parent, or hides itself when there is no
 * restaurant. The view binding is inflated straight into this layout. initViews makes the card
 * match its parent. initData either fills in the photo, logo, name and discounts text, or sets the
 * view to GONE.
 */
package com.ca.jalvabex.customer.app.splash.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getGetScreenWidthPx
import ca.jalvabex.android.widgets.image.glide.compat.createRequestOption
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.entity.Restaurant
import com.ca.jalvabex.customer.databinding.FlowRestaurantAdsLayoutBinding

class FlowRestaurantAdsView : KTXSupportConstraintLayout<FlowRestaurantAdsLayoutBinding, Restaurant> {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
            : super(context, attrs, defStyle)


    override fun createViewBinding(): FlowRestaurantAdsLayoutBinding {
        return FlowRestaurantAdsLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // Makes the card match both the width and the height of its parent, so the host decides
        // how big it is.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT)
    }

    override fun initData(data: Restaurant?) {
        if (data != null) {
            visibility = View.VISIBLE
            with(viewBinding) {
                // The decoded photo is sized to the full screen width by 198dp, so the image fits
                // a banner of that shape and is not decoded at its full source size.
                ivFlowRestaurantPhoto.loadThumbnail(data.photo,options = createRequestOption {
                    override(getGetScreenWidthPx(context), dp2px(198))
                })
                ivFlowRestaurantLogo.loadThumbnail(data.logo)
                ivFlowRestaurantName.text = data.name
                ivFlowRestaurantDiscounts.text = data.discounts
            }
        } else {
            // GONE rather than INVISIBLE, so a null restaurant takes up no space in the parent.
            visibility = View.GONE
        }
    }

}
