/*
 * Fills one restaurant list item's photo area from a RestaurantItemPhotoModule. It loads the
 * thumbnail, preloads the detail photo, shows an optional corner label and picks a single bottom
 * overlay. The overlay follows a fixed priority: a status error message first, then the user's
 * unlike reason when feedback is switched on, and otherwise the promotion text together with
 * either voucher text or a promotional icon. Each branch sets the visibility of the overlays it
 * does not use, so a later initData call leaves nothing visible from earlier data.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantListPhotoViewBinding
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.ca.jalvabex.android.restaurant.detail.preload.RestaurantImagePreLoader
import com.ca.jalvabex.android.restaurant.list.extension.getLeftLabelBackground
import com.ca.jalvabex.model.restaurant.list.RestaurantItemPhotoModule

class RestaurantItemPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantListPhotoViewBinding, RestaurantItemPhotoModule>(
    context,
    attrs,
    defStyleAttr
) {
    override fun createViewBinding(): RestaurantListPhotoViewBinding {
        // Passing attachToParent true adds the inflated layout as a child of this view.
        return RestaurantListPhotoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initViews() {
        // GradientDrawable reads cornerRadii as four x/y pairs: top-left, top-right, bottom-right,
        // bottom-left. The four zeros keep the top square, and only the bottom two corners are
        // rounded by 6dp.
        viewBinding.restaurantItemUserUnlikeView.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_B3000000))
            cornerRadii = floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                dp2px(6f),
                dp2px(6f),
                dp2px(6f),
                dp2px(6f)
            )
        }
        // The error status uses the same bottom-rounded background, so whichever overlay wins
        // shares one shape.
        viewBinding.restaurantItemErrorStatus.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_B3000000))
            cornerRadii = floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                dp2px(6f),
                dp2px(6f),
                dp2px(6f),
                dp2px(6f)
            )
        }
    }

    override fun initData(data: RestaurantItemPhotoModule?) {
        // With null data nothing is touched, so the views keep whatever the previous bind showed.
        if (data == null) {
            return
        }
        showRestaurantLogo(data.photoUrl, data.detailPhoto)
        showLeftRestaurantLabel(data.cornerTag)
        showBottomView(data)
    }

    private fun showBottomView(data: RestaurantItemPhotoModule) {
        with(viewBinding) {
            // A non-blank error message wins over everything else and hides the unlike view, the
            // promotion, the icon and the voucher info.
            if (data.statusErrorMessage.isNotNullOrEmptyOrBlank()) {
                restaurantItemErrorStatus.visibility = View.VISIBLE
                restaurantItemErrorStatus.text = data.statusErrorMessage
                restaurantItemUserUnlikeView.visibility = View.GONE
                restaurantItemPromotion.visibility = View.GONE
                restaurantPromotionalIcon.visibility = View.GONE
                restaurantItemVoucherInfo.visibility = View.GONE
            } else if (ApplicationMemory.getInstance().isOpenFeedback() && data.userUnlikeReason.isNotNullOrEmptyOrBlank()) {
                // This branch needs both the global feedback switch from ApplicationMemory and a
                // non-blank reason. If either is missing, control falls through to the promotion
                // branch.
                restaurantItemUserUnlikeView.visibility = View.VISIBLE
                restaurantItemUserUnlikeReason.text = data.userUnlikeReason
                restaurantItemPromotion.visibility = View.GONE
                restaurantPromotionalIcon.visibility = View.GONE
                restaurantItemErrorStatus.visibility = View.GONE
                restaurantItemVoucherInfo.visibility = View.GONE
            } else {
                restaurantItemErrorStatus.visibility = View.GONE
                restaurantItemUserUnlikeView.visibility = View.GONE
                // The promotion and promotional icon are only evaluated when neither the error nor
                // the unlike overlay is shown.
                showPromotion(data.promoteType)
                showPromotionalIcon(data.promotionalIconUrl, data.promotionalIconText)
            }
        }
    }

    private fun showPromotionalIcon(promotionalIconUrl: String?, voucherDiscountInfo: String?) {
        with(viewBinding) {
            // Voucher text takes precedence over the icon. For example, with an icon URL present
            // and the text "10% off", the text is shown, the icon is hidden and the URL is never
            // loaded.
            if (voucherDiscountInfo.isNotNullOrEmptyOrBlank()) {
                restaurantItemVoucherInfo.visibility = View.VISIBLE
                restaurantItemVoucherInfo.text = voucherDiscountInfo
                restaurantPromotionalIcon.visibility = View.GONE
            } else {
                // takeIf turns a blank URL into null. Because let returns a non-null Unit, the run
                // block hides the icon only when the URL is null or blank.
                promotionalIconUrl?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                    restaurantPromotionalIcon.visibility = View.VISIBLE
                    (restaurantPromotionalIcon as ImageLoadView).load(it)
                } ?: kotlin.run {
                    restaurantPromotionalIcon.visibility = View.GONE
                }
                restaurantItemVoucherInfo.visibility = View.GONE
            }
        }
    }

    private fun showRestaurantLogo(logo: String?, detailPhoto: String?) {
        (viewBinding.restaurantItemPhoto as ImageLoadView).loadThumbnail(
            url = logo,
            options = getDefaultGoodsImageRequestOptions()
        )
        // The detail photo is preloaded on every bind so the detail screen can show it sooner, and
        // it is passed even when null.
        RestaurantImagePreLoader.preload(context, detailPhoto)
    }

    private fun showPromotion(promotion: String?) {
        with(viewBinding.restaurantItemPromotion) {
            // Visibility depends on isHaveValue, but the text is assigned in either case.
            visibility = if (promotion.isHaveValue()) View.VISIBLE else View.GONE
            text = promotion
        }
    }

    private fun showLeftRestaurantLabel(cornerTagBean: RestaurantItemPhotoModule.CornerTagModule?) {
        with(viewBinding.restaurantItemLeftLabel) {
            if (cornerTagBean != null) {
                // getLeftLabelBackground returns an optional pair of background and text-colour
                // resources. A null pair hides the label through the elvis branch.
                getLeftLabelBackground(cornerTagBean.type)?.also {
                    it.first?.let { background
                        ->
                        visibility = View.VISIBLE
                        text = cornerTagBean.text
                        setBackgroundResource(background)
                    }
                    // The text colour is applied independently of the background, whenever the
                    // pair supplies one.
                    it.second?.let { textColor ->
                        setTextColor(ContextCompat.getColor(context, textColor))
                    }
                }
                    ?: kotlin.run {
                        visibility = View.GONE
                    }
            } else {
                visibility = View.GONE
            }
        }
    }
}
