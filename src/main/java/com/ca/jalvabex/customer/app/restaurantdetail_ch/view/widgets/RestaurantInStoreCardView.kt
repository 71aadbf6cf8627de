/*
 * Renders one dine-in merchant card with a photo, name, category, stars, comment count, distance,
 * business status, average price, facility text and up to two tag views. initData fills every
 * field from the bean and builds the tag views through the getRestaurantDineInTagView extension.
 * It then defers a check that hides the business status if that text collides with the comment
 * count. A tap anywhere on the card opens merchantReviewLink and reports itemClick. The extension
 * picks a concrete tag view from the tag's tagCode and returns null for codes it does not map.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.restaurant.search.views.SearchResultLocalLifeBannerClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantInStoreTagBean
import com.ca.jalvabex.customer.databinding.RestaurantInstoreCardViewLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.restaurant.search.RestaurantInStoreCardViewBean
import com.ca.jalvabex.model.restaurant.search.formatRatingData
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantInStoreTagTypeEnum

class RestaurantInStoreCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : KTXSupportConstraintLayout<RestaurantInstoreCardViewLayoutBinding, RestaurantInStoreCardViewBean>(
    context,
    attrs,
    defStyle
) {

    /**
     * Read only when a tap happens, so setting it after the data is bound still takes effect.
     */
    private var bannerClickListener: SearchResultLocalLifeBannerClickListener? = null

    fun setClickListener(listener: SearchResultLocalLifeBannerClickListener?) {
        bannerClickListener = listener
    }

    override fun createViewBinding(): RestaurantInstoreCardViewLayoutBinding {
        return RestaurantInstoreCardViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // Lets children draw outside this view's bounds and padding instead of being cut off.
        clipChildren = false
        clipToPadding = false
        viewBinding.root.onNoDoubleClickListener {
            // Both the navigation and itemClick happen only for a non-blank review link.
            if (viewData?.merchantReviewLink.isNotNullOrEmptyOrBlank()) {
                LinkSkipActivityManager.skipActivity(context, viewData?.merchantReviewLink)
                bannerClickListener?.itemClick()
            }
        }
    }

    override fun initData(data: RestaurantInStoreCardViewBean?) {
        // Null data hides the card and leaves the previous contents in place.
        if (data == null) {
            visibility = View.GONE
            return
        }

        viewBinding.ivPhoto.loadThumbnail(
            data.merchantHeadPhotoUrl,
            error = R.mipmap.ph_goods,
            placeHolder = R.mipmap.ph_goods
        )
        viewBinding.tvRestaurantName.text = data.merchantName
        viewBinding.tvRestaurantCategory.text = data.merchantCategoryContent
        // The rating bar and the star text share starEffective(), and their values are written
        // even while hidden.
        viewBinding.rbStar.isVisible = data.starEffective()
        viewBinding.tvStar.isVisible = data.starEffective()
        viewBinding.rbStar.rating = data.star.formatRatingData()
        viewBinding.tvStar.text = data.star.toString()
        viewBinding.tvComment.isVisible = data.showComment()
        // The count is followed by a localized suffix; the text is set even when showComment()
        // hides it.
        viewBinding.tvComment.text = "${data.dianpingCount}${context.getString(R.string.restaurant_instore_banner_comment)}"
        viewBinding.tvLocation.text = data.poiDistanceContent
        viewBinding.tvBusinessStatus.text = data.businessStatusContent
        viewBinding.tvAverage.text = data.averagePriceContent
        // This visibility can be overridden by initTagView on the next line, so this order is
        // required for a top tag to hide tvBox.
        viewBinding.tvBox.isVisible = data.facilitiesTagContent.isNotNullOrEmptyOrBlank()
        viewBinding.tvBox.text = data.facilitiesTagContent
        // Null entries are dropped; a null list only clears the tag containers.
        initTagView(data.fullInfoTagList?.filterNotNull())

        // Runs after all texts are set, so the deferred measurement sees the new content.
        handleOverlap()

        visibility = View.VISIBLE
    }

    // 评论数与营业状态重叠时隐藏营业状态
    private fun handleOverlap() {
        // post delays the check until after the pending layout pass; measured now, the rects would
        // reflect old text or zero size.
        viewBinding.tvComment.post {
            val commentGlobalRect = Rect()
            val addressGlobalRect = Rect()
            viewBinding.tvComment.getGlobalVisibleRect(commentGlobalRect)
            viewBinding.tvBusinessStatus.getGlobalVisibleRect(addressGlobalRect)

            // INVISIBLE keeps the status view's layout space so neighbours don't shift, and the
            // else branch restores it when a rebound card no longer collides.
            val overlaps = Rect.intersects(commentGlobalRect, addressGlobalRect)
            if (overlaps) {
                viewBinding.tvBusinessStatus.visibility = View.INVISIBLE
            } else {
                viewBinding.tvBusinessStatus.visibility = View.VISIBLE
            }
        }
    }

    private fun initTagView(tagList: List<RestaurantInStoreTagBean>?) {
        // Both containers are cleared first, so binding again does not append to the old tags.
        viewBinding.llTagInfo.removeAllViews()
        viewBinding.llBottomTagInfo.removeAllViews()
        // Only the first two tags count: index 0 goes to the top container and index 1 to the
        // bottom; an unmapped code leaves its slot empty rather than moving the next tag up.
        tagList?.take(2)?.forEachIndexed { index, tagBean ->
            if (index == 0) {
                // 第一个tag展示在顶部位置
                val topTipTag = tagBean.getRestaurantDineInTagView(context)
                topTipTag?.let { viewBinding.llTagInfo.addView(it) }
                // 顶部为榜单或三星类tag时隐藏tvBox
                if (topTipTag != null && (tagBean.isTopListTag || tagBean.isMiCheLinThreeStars || tagBean.isHatThreeStars)) {
                    viewBinding.tvBox.isGone = true
                }
            } else {
                // 第二个tag展示底部位置
                val bottomTipTag = tagBean.getRestaurantDineInTagView(context)
                bottomTipTag?.let { viewBinding.llBottomTagInfo.addView(it) }
            }
        }
    }

}

/**
 * The red-book and Google codes share one view type, which receives both tagCode and tagBaseValue;
 * any code not listed returns null, so the caller adds nothing.
 */
fun RestaurantInStoreTagBean.getRestaurantDineInTagView(
    context: Context
): View? {
    return when (this.tagCode) {
        RestaurantInStoreTagTypeEnum.TAG_RED_BOOK.tagCode,
        RestaurantInStoreTagTypeEnum.TAG_GOOGLE.tagCode -> {
            RestaurantInStoreRedBookTagView(context).apply {
                updateViewWithData(
                    RestaurantInStoreRedBookTagViewModel(
                        this@getRestaurantDineInTagView.tagCode,
                        this@getRestaurantDineInTagView.tagBaseValue
                    )
                )
            }
        }
        RestaurantInStoreTagTypeEnum.TAG_TOP_LIST.tagCode -> {
            RestaurantInStoreTopListTagView(context).apply {
                updateViewWithData(this@getRestaurantDineInTagView.tagBaseValue)
            }
        }
        // 推荐品
        RestaurantInStoreTagTypeEnum.TAG_RECOMMEND_GOOD.tagCode -> {
            RestaurantInStoreRecommendGoodsTagView(context).apply {
                updateViewWithData(this@getRestaurantDineInTagView.recommendGoodsTagDetail?.filterNotNull())
            }
        }
        RestaurantInStoreTagTypeEnum.TAG_RECOMMEND_REASON.tagCode -> {
            RestaurantInStoreRecommendReasonTagView(context).apply {
                updateViewWithData(this@getRestaurantDineInTagView.tagBaseValue)
            }
        }
        // 团购
        RestaurantInStoreTagTypeEnum.TAG_GROUP_PRODUCT.tagCode -> {
            RestaurantInStoreGroupTagView(context).apply {
                updateViewWithData(this@getRestaurantDineInTagView.groupProductTagDetail)
            }
        }
        // 堂食
        RestaurantInStoreTagTypeEnum.TAG_IN_STORE.tagCode -> {
            RestaurantInStoreDiscountTagView(context).apply {
                // A null inStoreTagDetail passes null to the view instead of a converted model.
                updateViewWithData(this@getRestaurantDineInTagView.inStoreTagDetail?.convertToInStoreDiscountViewModel())
            }
        }
        // michelin star
        RestaurantInStoreTagTypeEnum.TAG_MICHELIN_MICHELIN.tagCode -> {
            RestaurantInStoreMichelinTagView(context).apply {
                updateViewWithData(this@getRestaurantDineInTagView.michelineTagDetail)
            }
        }
        // Hat store
        RestaurantInStoreTagTypeEnum.TAG_HAT_STORE.tagCode -> {
            RestaurantInStoreHatTagView(context).apply {
                updateViewWithData(this@getRestaurantDineInTagView.hatStoreTagDetail)
            }
        }
        else -> null
    }
}
