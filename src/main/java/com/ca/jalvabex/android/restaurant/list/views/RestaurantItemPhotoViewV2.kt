/*
 * Binds a restaurant photo module to a list card: it loads the thumbnail, starts a preload of the
 * detail-page photo, shows a corner label for five known tag types, and shows one bottom overlay.
 * The bottom overlay is picked by priority: a status error message first, then the user's dislike
 * reason when feedback is enabled, and otherwise the promotion text with either voucher text or a
 * promotional icon. initViews gives the two dark overlays their backgrounds once, while initData
 * runs on each bind. Each branch of the bottom selection sets the visibility of every bottom view,
 * so a previous bind's overlay does not stay on screen.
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
import ca.jalvabex.android.restaurant.databinding.RestaurantListPhotoViewV2Binding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.defaultGoodsImageRequestOptions
import com.ca.jalvabex.android.restaurant.detail.preload.RestaurantImagePreLoader
import com.ca.jalvabex.android.restaurant.list.enums.RestaurantCornerTagEnum
import com.ca.jalvabex.model.restaurant.list.RestaurantItemPhotoModule

/**
 * 餐厅列表 photo item view v2 版本
 */
class RestaurantItemPhotoViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<RestaurantListPhotoViewV2Binding, RestaurantItemPhotoModule>(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * Inflates and attaches the layout to this view, which is why the third argument is true.
     */
    override fun createViewBinding(): RestaurantListPhotoViewV2Binding {
        return RestaurantListPhotoViewV2Binding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initViews() {
        // The eight radii are four x/y pairs; the first two pairs are zero and the last two are
        // 6dp, so only two corners of this overlay are rounded.
        viewBinding.restaurantItemUserUnlikeView.background = shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_B3000000)
            cornerRadii = floatArrayOf(0F, 0F, 0F, 0F, dp2px(6F), dp2px(6F), dp2px(6F), dp2px(6F))
        }
        // The error overlay gets the same colour and corner shape as the dislike overlay because
        // both sit in the same spot.
        viewBinding.restaurantItemErrorStatus.background = shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_B3000000)
            cornerRadii = floatArrayOf(0F, 0F, 0F, 0F, dp2px(6F), dp2px(6F), dp2px(6F), dp2px(6F))
        }
    }

    /**
     * A null module changes nothing, so the views keep whatever the last non-null bind set.
     */
    override fun initData(data: RestaurantItemPhotoModule?) {
        data?.apply {
            showRestaurantLogo(photoUrl, detailPhoto);
            showRightRestaurantLabel(cornerTag);
            showBottomView(this)
        }
    }

    /**
     * Only one bottom branch runs. For example, a module with both an error message and a dislike
     * reason shows only the error.
     */
    private fun showBottomView(data: RestaurantItemPhotoModule) {
        when {
            //餐厅状态异常提示
            data.statusErrorMessage.isNotNullOrEmptyOrBlank() -> {
                viewBinding.restaurantItemErrorStatus.apply {
                    setText(data.statusErrorMessage)
                    visibility = View.VISIBLE
                }
                viewBinding.restaurantItemUserUnlikeView.visibility = View.GONE
                viewBinding.restaurantItemPromotion.visibility = View.GONE
                viewBinding.restaurantPromotionalIcon.visibility = View.GONE
                viewBinding.restaurantItemVoucherInfo.visibility = View.GONE
            }
            //用户不喜欢原因展示
            ApplicationMemory.getInstance().isOpenFeedback() && data.userUnlikeReason.isNotNullOrEmptyOrBlank() -> {
                viewBinding.restaurantItemUserUnlikeView.visibility = View.VISIBLE
                viewBinding.restaurantItemUserUnlikeReason.text = data.userUnlikeReason
                viewBinding.restaurantItemPromotion.visibility = View.GONE
                viewBinding.restaurantPromotionalIcon.visibility = View.GONE
                viewBinding.restaurantItemErrorStatus.visibility = View.GONE
                viewBinding.restaurantItemVoucherInfo.visibility = View.GONE
            }
            else -> {
                viewBinding.restaurantItemErrorStatus.visibility = View.GONE
                viewBinding.restaurantItemUserUnlikeView.visibility = View.GONE
                // Promotion text and the icon or voucher area are resolved only in this branch;
                // the two branches above hide them directly.
                showPromotion(data.promoteType)
                showPromotionalIcon(data.promotionalIconUrl, data.promotionalIconText)
            }
        }
    }

    /**
     * 展示促销信息icon
     */
    private fun showPromotionalIcon(promotionalIconUrl: String?, voucherDiscountInfo: String?) {
        // Voucher text has priority over the icon. For example, with both a URL and voucher text,
        // only the voucher text is visible.
        when {
            //券后价
            voucherDiscountInfo.isNotNullOrEmptyOrBlank() -> {
                viewBinding.restaurantItemVoucherInfo.visibility = View.VISIBLE
                viewBinding.restaurantItemVoucherInfo.text = voucherDiscountInfo
                viewBinding.restaurantPromotionalIcon.visibility = View.GONE
                // Returning here skips the final line, which would otherwise hide the voucher text
                // that was just shown.
                return
            }
            //促销信息icon
            promotionalIconUrl != null && promotionalIconUrl.isNotNullOrEmptyOrBlank() -> {
                viewBinding.restaurantPromotionalIcon.visibility = View.VISIBLE
                viewBinding.restaurantPromotionalIcon.load(promotionalIconUrl)
            }
            else -> {
                viewBinding.restaurantPromotionalIcon.visibility = View.GONE
            }
        }
        // Reached only from the icon and empty branches, so the voucher view is hidden whenever no
        // voucher text was shown.
        viewBinding.restaurantItemVoucherInfo.visibility = View.GONE
    }

    /**
     * 展示餐厅logo
     */
    private fun showRestaurantLogo(logo: String?, detailPhoto: String?) {
        // The list image uses the thumbnail URL, while the separate detail photo URL goes only to
        // the preloader.
        viewBinding.restaurantItemPhoto.loadThumbnail(logo, options = defaultGoodsImageRequestOptions)
        //餐厅详情页面的图片进行预加载
        RestaurantImagePreLoader.preload(context, detailPhoto)
    }

    /**
     * 展示餐厅营销语
     */
    private fun showPromotion(promotion: String?) {
        viewBinding.restaurantItemPromotion.run {
            // The text is assigned even when the view is hidden, so the stored text always matches
            // the current module.
            visibility = if (promotion.isHaveValue()) View.VISIBLE else View.GONE
            text = promotion
        }
    }

    /**
     * 展示餐厅的左角落标签
     */
    private fun showRightRestaurantLabel(cornerTagBean: RestaurantItemPhotoModule.CornerTagModule?) {
        // A null tag or a null type falls into the else branch and hides both the label and its
        // triangle.
        when (cornerTagBean?.type) {
            RestaurantCornerTagEnum.NEW.type, RestaurantCornerTagEnum.ONLY.type, RestaurantCornerTagEnum.POINT_DELIVERY.type, RestaurantCornerTagEnum.GROUP_DELIVERY.type, RestaurantCornerTagEnum.BRAND.type -> {
                // NEW uses one palette and triangle, and the other four accepted types share the
                // second. For example, a BRAND tag gets the brown triangle.
                val isNewTag =
                    cornerTagBean?.type == RestaurantCornerTagEnum.NEW.type
                viewBinding.restaurantItemLeftLabel.apply {
                    visibility = View.VISIBLE
                    text = cornerTagBean?.text
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (isNewTag) R.color.common_color_E6FFFB else R.color.common_color_FFEFE0
                        )
                    )
                    background = shapeDrawable {
                        shape = 0
                        color = ContextCompat.getColor(
                            context,
                            if (isNewTag) R.color.common_color_BF013838 else R.color.common_color_B32C1A11
                        )
                        // In these radii the third x/y pair is zero, so one corner of the label
                        // stays square while the other three get 4dp.
                        cornerRadii = floatArrayOf(
                            dp2px(4F), dp2px(4F), dp2px(4F), dp2px(4F),
                            0F, 0F, dp2px(4F), dp2px(4F)
                        )
                    }
                }
                // The triangle is shown and hidden together with the label, and its drawable
                // follows the same NEW versus other choice.
                viewBinding.restaurantItemLeftLabelTriangle.visibility = View.VISIBLE
                viewBinding.restaurantItemLeftLabelTriangle.setBackgroundResource(
                    if (isNewTag) R.drawable.ic_inverted_triangle_green else R.drawable.ic_inverted_triangle_brown
                )
            }
            else -> {
                viewBinding.restaurantItemLeftLabel.visibility = View.GONE
                viewBinding.restaurantItemLeftLabelTriangle.visibility = View.GONE
            }
        }
    }
}
