/*
 * Builds a restaurant cover card: a photo inside a separately inflated image item, plus a logo,
 * left and right corner labels, a promotion line and a status mask over the image. Each show
 * method owns its own views and can be called on its own and in any order. A null or blank input
 * hides the matching view, so reusing the card for another restaurant clears parts the new data
 * lacks. initView must run first, because it creates viewBinding and mPhotoView.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.landing

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.GlideImageView
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.PursuitLandingRestaurantPhotoWidgetLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.LabelItem
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity
import com.ca.jalvabex.model.restaurant.detail.RightCornerTagBean

class PursuitLandingRestaurantPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var viewBinding: PursuitLandingRestaurantPhotoWidgetLayoutBinding
    /**
     * Taken from the separately inflated image item; if that item has no photo_image, this stays
     * null and showRestaurantPhoto does nothing.
     */
    private var mPhotoView: GlideImageView? = null
    private var mediaViews: View? = null

    init {
        initView()
    }

    private fun initView() {
        viewBinding = PursuitLandingRestaurantPhotoWidgetLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        initMediaContainer()
    }

    private fun initMediaContainer() {
        // Inflated without a parent and then added by hand; the container is found with
        // findViewById on this view, which works only because the main layout was attached just
        // before.
        mediaViews = inflate(context, R.layout.restaurant_photo_widget_layout_image_item, null)
        val layout = findViewById<FrameLayout>(R.id.fl_media_container)
        mPhotoView = mediaViews?.findViewById(R.id.photo_image)
        mediaViews?.let {
            layout.addView(it)
        }
    }

    fun showRestaurantPhoto(photo: String?) {
        // The same placeholder is used while loading and on error.
        mPhotoView?.setErrorHolder(R.drawable.middle_placeholder)
            ?.setPlaceHolder(R.drawable.middle_placeholder)
            ?.loadThumbnail(photo)
    }

    fun showRestaurantLogo(logo: String?) {
        if (logo.isNullOrEmptyOrBlank()) {
            viewBinding.logoView.isGone = true
        } else {
            viewBinding.logoView.isVisible = true
            viewBinding.logoView.setPlaceHolder(0)
                .setErrorHolder(0)
                .loadThumbnail(logo)
        }
    }

    fun showRestaurantLeftLabel(coverLabel: LabelItem?) {
        if (coverLabel != null && !coverLabel.getName().isNullOrEmptyOrBlank()) {
            viewBinding.tvLeftLabel.isVisible = true

            val drawable = shapeDrawable {
                setShape(GradientDrawable.RECTANGLE)
                setColor(coverLabel.bgColor)
                // GradientDrawable takes x/y radius pairs for top-left, top-right, bottom-right
                // and bottom-left, so the left corners stay square and only the right corners are
                // rounded.
                setCornerRadii(
                    floatArrayOf(
                        0f, 0f, dp2px(RADIUX), dp2px(RADIUX), dp2px(RADIUX),
                        dp2px(RADIUX), 0f, 0f
                    )
                )
                // A strokeColor of 0 means no border; any other value draws a 1dp border in that
                // color.
                if (coverLabel.strokeColor != 0) {
                    setStroke(dp2px(1), coverLabel.strokeColor)
                }
            }
            viewBinding.tvLeftLabel.background = drawable

            viewBinding.tvLeftLabel.setTextColor(coverLabel.getTextColor())
            viewBinding.tvLeftLabel.text = coverLabel.getName().getFTHtmlFormatValue()
        } else {
            viewBinding.tvLeftLabel.isGone = true
        }
    }

    fun showRestaurantRightLabel(cornerTagBean: RightCornerTagBean?) {
        if (cornerTagBean != null) {
            viewBinding.tvRightLabel.isVisible = true
            viewBinding.tvRightLabel.text = cornerTagBean.text
            // Color.parseColor throws IllegalArgumentException when the string is not a color it
            // can parse, such as one in "#RRGGBB" form.
            viewBinding.tvRightLabel.setTextColor(Color.parseColor(cornerTagBean.textColor))
            viewBinding.tvRightLabel.setBackgroundResource(getRightLabelBackground(cornerTagBean.type))
        } else {
            viewBinding.tvRightLabel.isGone = true
        }
    }

    /**
     * Type 1 gives the new-store badge and 2 the exclusive one; every other value, including 0,
     * falls back to the point-delivery badge.
     */
    private fun getRightLabelBackground(type: Int): Int {
        return when (type) {
            1 -> R.drawable.ic_restaurant_new_store
            2 -> R.drawable.ic_restaurant_exclusive_store
            else -> R.drawable.ic_restaurant_point_delivery
        }
    }

    fun showRestaurantMarkView(statusEntity: RestaurantStatusEntity?) {
        if (statusEntity != null) {
            val shouldCommitOrder = statusEntity.shouldCommitOrder
            val title = statusEntity.title
            // If orders can still be placed, only a prompt strip with the title is shown and the
            // mask is hidden. Otherwise the mask is shown, with its title and its reason each
            // hidden when blank.
            if (shouldCommitOrder) {
                viewBinding.restaurantBusinessPromptMaskView.visibility = if (title.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                viewBinding.restaurantBusinessPromptMaskView.text = title
                viewBinding.maskIv.visibility = View.GONE
            } else {
                viewBinding.restaurantBusinessPromptMaskView.visibility = View.GONE
                viewBinding.maskIv.visibility = View.VISIBLE

                viewBinding.markTitleView.visibility = if (title.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                viewBinding.markTitleView.text = title
                val desc = statusEntity.desc
                viewBinding.markReasonView.visibility = if (desc.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                viewBinding.markReasonView.text = desc
            }
        } else {
            // With no status, both the mask and the prompt strip are hidden.
            viewBinding.maskIv.isGone = true
            viewBinding.restaurantBusinessPromptMaskView.isGone = true
        }
    }

    fun showPromotion(promotion: String?) {
        if (promotion.isNullOrEmptyOrBlank()) {
            viewBinding.tvPromotion.isGone = true
        } else {
            viewBinding.tvPromotion.isVisible = true
            viewBinding.tvPromotion.text = promotion
        }
    }

    companion object {
        /**
         * The radius is in dp and is large enough to make the right ends of a short label fully
         * round.
         */
        private const val RADIUX = 100f
    }

}
