/*
 * Shows a row of restaurant photos. initData clears the container and adds one inflated item per
 * non-null photo. It hides the whole card when the list is null or empty. Every photo item and the
 * "more" area call the same listener with no arguments, so the listener cannot tell which photo
 * was tapped.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.RestaurantReviewPhotoCardLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.ChRestaurantPhotoInfo

class RestaurantReviewPhotoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantReviewPhotoCardLayoutBinding, List<ChRestaurantPhotoInfo>>(context, attrs, defStyleAttr) {

    /**
     * While this is null, taps are dropped by the safe calls in the click handlers.
     */
    private var clickListener: RestaurantPhotoCareViewClickListener? = null

    override fun initData(data: List<ChRestaurantPhotoInfo>?) {
        // Clearing first means that calling initData again replaces the photos instead of
        // appending to them.
        viewBinding.llRestaurantPhoto.removeAllViews()
        // For three photos this adds three items and sets VISIBLE once per item. A non-empty list
        // holding only nulls adds nothing and leaves visibility unchanged, because forEach still
        // returns Unit.
        data?.takeIf { it.isNotEmpty() }?.filterNotNull()?.forEach {
            visibility = View.VISIBLE
            viewBinding.llRestaurantPhoto.addView(createFavouritePhotoView(it))
        } ?: run {
            // This is reached only when data is null or empty, because any completed forEach gives
            // a non-null Unit.
            visibility = View.GONE
        }
    }

    fun setRestaurantPhotoCareViewClickListener(listener: RestaurantPhotoCareViewClickListener?) {
        this.clickListener = listener
    }

    override fun createViewBinding(): RestaurantReviewPhotoCardLayoutBinding {
        return RestaurantReviewPhotoCardLayoutBinding.inflate(getInflater(context), this)
    }

    override fun initViews() {
        // Sets 12dp on the left and 20dp on the top and bottom, with no right padding.
        setPadding(dp2px(12), dp2px(20), dp2px(0), dp2px(20))
        viewBinding.clMore.onNoDoubleClickListener {
            this@RestaurantReviewPhotoCardView.clickListener?.photoCardViewClick()
        }
    }

    private fun createFavouritePhotoView(model: ChRestaurantPhotoInfo): View {
        // Inflating with a null parent drops the item root's XML layout params, so the container's
        // defaults apply on addView.
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.restaurant_review_photo_card_item_layout, null)
        // The image loads only when photo is non-null, and the same placeholder is used while
        // loading and on error.
        model.photo?.run {
            (rootView.findViewById<View>(R.id.iv_photo) as ImageLoadView)
                .loadThumbnail(this, placeHolder = R.mipmap.ph_goods, error = R.mipmap.ph_goods)
        }
        rootView.findViewById<TextView>(R.id.tv_photo_des).apply {
            text = model.desc
            // The description is hidden when it is null, empty or blank.
            visibility = if (model.desc.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        }
        rootView.onNoDoubleClickListener {
            this@RestaurantReviewPhotoCardView.clickListener?.photoCardViewClick()
        }
        return rootView
    }
}
