/*
 * Dimmed overlay that shows a store-points card at a given vertical position as a guide. It starts
 * GONE. initData shows it once and ignores later calls while it is visible. Any tap closes it by
 * removing it from its parent and hiding it. Taps on the guide row or on the guide text first call
 * the listener set through setGuideViewClickListener. removeCurrentGuideView lets outside code
 * close it in the same way.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantStorePointsRedeemGuideViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import org.jetbrains.anko.backgroundColor

/**
 * @description   积分消耗的引导页
 * */
class RestaurantRedeemStorePointsGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<RestaurantStorePointsRedeemGuideViewLayoutBinding, RestaurantStorePointsGuideViewModel>(
        context, attrs, defStyleAttr
    ), RestaurantStorePointsGuideService {
    /**
     * When this is null, taps on the guide close the overlay without any callback.
     */
    private var guideViewClickListener: (() -> Unit)? = null

    /**
     *  引导页的点击事件监听
     * */
    fun setGuideViewClickListener(listener: (() -> Unit)?) {
        this.guideViewClickListener = listener
    }

    override fun createViewBinding(): RestaurantStorePointsRedeemGuideViewLayoutBinding {
        return RestaurantStorePointsRedeemGuideViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // A tap anywhere else on the overlay closes it without calling guideViewClickListener.
        onNoDoubleClickListener {
            //点击任意一处，关闭引导页
            (parent as? ViewGroup)?.removeView(this@RestaurantRedeemStorePointsGuideView)
            visibility = View.GONE
        }
        // Backdrop color for the area around the content panel.
        backgroundColor = ContextCompat.getColor(context, R.color.common_color_99000000)
        // Stays hidden until initData receives non-null data.
        visibility = View.GONE
        // The content panel gets its own rounded background with 12 dp corners.
        viewBinding.flContent.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
            cornerRadius = 12f.dp2px()
        }

        viewBinding.llStorePointsGuideView.onNoDoubleClickListener {
            // The listener runs before removal, so it still sees the overlay attached to its
            // parent.
            guideViewClickListener?.invoke()
            (parent as? ViewGroup)?.removeView(this@RestaurantRedeemStorePointsGuideView)
            visibility = View.GONE
        }
        viewBinding.tvGuide.onNoDoubleClickListener {
            guideViewClickListener?.invoke()
            (parent as? ViewGroup)?.removeView(this@RestaurantRedeemStorePointsGuideView)
            visibility = View.GONE
        }
    }

    override fun initData(data: RestaurantStorePointsGuideViewModel?) {
        // A guide that is already visible is not refreshed, so repeated calls keep the first card
        // and position.
        if (visibility == View.VISIBLE) return
        // Null data keeps the overlay hidden and leaves the bindings untouched.
        data ?: kotlin.run {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.apply {
            storePointsView.updateViewWithData(data.cardView)
            // Places the card row at the model's positionY relative to its parent. For example, a
            // positionY of 300 sets y to 300f.
            llStorePointsGuideView.y = data.positionY.toFloat()
        }
    }

    /**
     * Lets other code close the guide; it is hidden, and removed if it has a ViewGroup parent.
     */
    override fun removeCurrentGuideView() {
        (parent as? ViewGroup)?.removeView(this)
        visibility = View.GONE
    }

}
