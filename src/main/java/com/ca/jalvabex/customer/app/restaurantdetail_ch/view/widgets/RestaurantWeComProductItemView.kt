/*
 * Shows one product card. initData loads the cover thumbnail, also preloads the cover through
 * GoodsImagePreLoader, sets the title from convertTitleStr and prepares the section icon URLs.
 * initViews sets the padding and the rounded background of the claim button, and wires a tap on
 * the whole card. The tap opens WecomProductDetailActivity with whatever data is bound when the
 * tap happens.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.android.restaurant.detail.view.activity.WecomProductDetailActivity
import com.ca.jalvabex.android.restaurant.detail.view.activity.convertTitleStr
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.preload.GoodsImagePreLoader
import com.ca.jalvabex.customer.databinding.RestaurantChWecomProductLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.WeComCampaignDescItem
import com.ca.jalvabex.model.restaurant.detail.WeComProductData

class RestaurantWeComProductItemView : KTXSupportConstraintLayout<RestaurantChWecomProductLayoutBinding, WeComProductData> {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A null or empty list returns at once. Each non-blank sectionIcon is passed to
     * formatThumbnailImageSizeUrl for a 13dp by 13dp square.
     */
    private fun preloadWeComProductDescImage(weComCampaignDescItems: List<WeComCampaignDescItem>?) {
        weComCampaignDescItems ?: return
        if (weComCampaignDescItems.isEmpty()) {
            return
        }
        for (item in weComCampaignDescItems) {
            // Skips icons that are null, empty or blank.
            if (!item.sectionIcon.isNotNullOrEmptyOrBlank()) {
                continue
            }
            ThumbnailSizeModelImpl(item.sectionIcon).formatThumbnailImageSizeUrl(
                dp2px(13),
                dp2px(13)
            )
        }
    }

    override fun createViewBinding(): RestaurantChWecomProductLayoutBinding {
        return RestaurantChWecomProductLayoutBinding.inflate(getInflater(context), this)
    }

    override fun initViews() {
        // Sets 8dp on the left and 12dp on the right, with no vertical padding.
        setPadding(dp2px(8), 0, dp2px(12), 0)

        viewBinding.tvWecomProductClaimNow.background = shapeDrawable {
            setColor(getCompatColor(context, R.color.common_color_13C2C2))
            // dp2px gives a whole pixel count, which is then turned into the float that
            // cornerRadius needs.
            cornerRadius = dp2px(8f).toFloat()
        }

        // viewData is read at tap time, so a tap before any data is bound starts nothing.
        onNoDoubleClickListener {
            viewData?.let {
                WecomProductDetailActivity.startActivity(context, it)
            }
        }
    }

    override fun initData(data: WeComProductData?) {
        // Null data leaves the earlier cover and title in place.
        data?.run {
            viewBinding.ivWecomProductImage.loadThumbnail(
                cover,
                placeHolder = R.mipmap.ph_goods,
                error = R.mipmap.ph_goods
            )
            GoodsImagePreLoader.preloadUrl(context, cover)
            viewBinding.tvWecomProductName.text = data.convertTitleStr()
            preloadWeComProductDescImage(detailDescSections)
        }
    }
}
