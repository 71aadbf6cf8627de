/*
 * Renders a rounded white restaurant card with a photo, a name and one info line. initData loads
 * the photo thumbnail with the default goods image options, sets the name, and builds the info
 * line from time and distance. initViews is empty, so all content comes from initData, and null
 * data leaves only the background applied.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.VoucherDetailViewRestaurantCardLayoutBinding

class VoucherDetailRestaurantCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : KTXSupportConstraintLayout<VoucherDetailViewRestaurantCardLayoutBinding, VoucherDetailRestaurantCardViewModule>(
    context,
    attrs
) {

    private val whiteBgDrawable by lazy {
        shapeDrawable {
            color = ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFFFFF)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(12f)
        }
    }

    override fun createViewBinding() =
        VoucherDetailViewRestaurantCardLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
    }

    override fun initData(data: VoucherDetailRestaurantCardViewModule?) {
        background = whiteBgDrawable
        data?.let {
            viewBinding.ivVoucherRestaurantPhoto.loadThumbnail(
                url = it.restaurantPhoto,
                options = getDefaultGoodsImageRequestOptions()
            )
            viewBinding.tvVoucherRestaurantName.text = it.restaurantName
            // When both time and distance are non-blank, they are joined by one em space (U+2003).
            // A blank distance leaves the time on its own. A blank time shows the distance exactly
            // as given, including when it is null or blank.
            viewBinding.tvVoucherRestaurantInfo.text =
                if (it.time.isNotNullOrEmptyOrBlank())
                    it.time + (if (it.distance.isNotNullOrEmptyOrBlank()) "\u2003" + it.distance else "")
                else it.distance
        }
    }
}
