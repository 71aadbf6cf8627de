/*
 * Draws a dimmed full-screen overlay with a copy of the store-points card, placed at a given Y,
 * and takes itself down when tapped. It is added to the activity decor view from outside. initData
 * makes it visible and places the copy using a RestaurantStorePointsGuideViewModel. A tap on the
 * dim background only dismisses it. A tap on the highlighted card or the guide text calls
 * guideViewClickListener first and then dismisses. Every dismissal path detaches the view from its
 * parent and sets it GONE, so a reused instance accepts new data.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantDetailStorePointsGuideViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

class RestaurantStorePointsGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<RestaurantDetailStorePointsGuideViewLayoutBinding, RestaurantStorePointsGuideViewModel>(
    context,
    attrs,
    defStyleAttr
), RestaurantStorePointsGuideService {
    /**
     * Set by the card; while null, taps on the card copy or the text only dismiss.
     */
    private var guideViewClickListener: (() -> Unit)? = null

    override fun createViewBinding(): RestaurantDetailStorePointsGuideViewLayoutBinding {
        return RestaurantDetailStorePointsGuideViewLayoutBinding.inflate(getInflater(context), this)
    }

    fun setGuideViewClickListener(listener: (() -> Unit)?) {
        this.guideViewClickListener = listener
    }

    override fun initViews() {
        //Remove the guide with user click anywhere
        onNoDoubleClickListener {
            (parent as? ViewGroup)?.removeView(this)
            // Going GONE matters because initData skips any data while the view is still VISIBLE.
            visibility = GONE
        }

        //Notify the listener and remove the guide when the highlighted card is clicked
        viewBinding.llStorePointsGuideView.onNoDoubleClickListener {
            // The listener runs before detaching, while the overlay is still attached.
            guideViewClickListener?.invoke()
            (parent as? ViewGroup)?.removeView(this)
            visibility = GONE
        }


        //Notify the listener and remove the guide when the guide text is clicked
        viewBinding.tvGuide.onNoDoubleClickListener {
            guideViewClickListener?.invoke()
            (parent as? ViewGroup)?.removeView(this)
            visibility = GONE
        }

        setBackgroundColor(ContextCompat.getColor(context, R.color.common_color_99000000))
        // Starting hidden lets the first initData pass the visibility check.
        visibility = GONE
    }

    override fun initData(data: RestaurantStorePointsGuideViewModel?) {
        // Once visible, later data is ignored until the guide is closed, which hides it again.
        if (visibility == VISIBLE) return
        if (data != null) {
            visibility = VISIBLE
            // The card copy renders the same banner bean as the real card.
            viewBinding.storePointsView.updateViewWithData(data.cardView)
            // positionY is applied as the container's y, so a value of 640 becomes 640f.
            viewBinding.llStorePointsGuideView.y = data.positionY.toFloat()
        } else {
            visibility = GONE
        }
    }

    override fun removeCurrentGuideView() {
        (parent as? ViewGroup)?.removeView(this)
        // Same dismissal as the click handlers, reachable through the service interface.
        visibility = GONE
    }

}
