/*
 * Fills one restaurant card in an English-language restaurant list from an
 * EnRestaurantNormalModel. The card shows either a video or a photo, then a status mask, a
 * feedback reason, a discount, a promotion, the name with an optional VIP badge, a rating and
 * label line, and a tag block that folds. createViewBinding and initViews set up the layout, the
 * click handlers and one fixed background. initData passes each model to one private setter per
 * section, and each setter sets both the shown and the hidden state of its views, so a reused card
 * drops what an earlier model showed. The click handlers report to two callbacks the caller sets,
 * and recommended goods are bound by a separate public call.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.toSpanned
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.android.widgets.image.glide.config.ImageConfig
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.widgets.RestaurantListTagFlowPackUpAdapterEn
import com.ca.jalvabex.android.restaurant.list.enums.VipLabelTypeEnum
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.common.utils.TagsBeanConvertUtils
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.view.EnRestaurantsListRecommendGoodsListener
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.view.EnRestaurantsListRecommendGoodsView
import com.ca.jalvabex.customer.app.restaurants.view.widgets.OnRestaurantFeedbackClick
import com.ca.jalvabex.customer.app.restaurants.view.widgets.OnRestaurantTagArrowClick
import com.ca.jalvabex.customer.databinding.EnRestaurantNormalViewLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusType
import com.jalvabex.ca.video.FTVideoView
import com.jalvabex.ca.video.ScaleType

/**
 * The base class is typed with the generated binding and the model, which gives the code below the
 * viewBinding and viewData members it uses.
 */
class EnRestaurantNormalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<EnRestaurantNormalViewLayoutBinding, EnRestaurantNormalModel>(
    context, attrs, defStyleAttr
) {

    /**
     * Stays null until setOnRestaurantFeedbackClick is called, and until then a tap on the
     * feedback icon does nothing.
     */
    private var onRestaurantFeedbackClick: OnRestaurantFeedbackClick? = null
    /**
     * Stays null until setOnRestaurantTagArrowClick is called; the tag block still folds and
     * unfolds locally without it.
     */
    private var onRestaurantTagArrowClick: OnRestaurantTagArrowClick? = null

    override fun createViewBinding(): EnRestaurantNormalViewLayoutBinding {
        // The two-argument generated inflate attaches the layout's views directly to this view as
        // their parent.
        return EnRestaurantNormalViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // viewData is whatever model was bound last, so the flag passed here is null if no model
        // has been bound yet.
        viewBinding.ivRestaurantFeedback.onNoDoubleClickListener {
            onRestaurantFeedbackClick?.showFeedbackView(viewData?.isShowFeedbackCloseIcon)
        }
        // A tap does something only while the arrow is visible. For example, an unselected arrow
        // gives isUnfold true, so the callback hears true first, the arrow becomes selected and
        // the tag block may grow to any number of lines. The next tap reverses each step and
        // clamps the block back to one line.
        viewBinding.clTagFlowView.onNoDoubleClickListener {
            if (viewBinding.tagArrowIv.isVisible) {
                val isUnfold = !viewBinding.tagArrowIv.isSelected
                onRestaurantTagArrowClick?.onRestaurantTagArrowClick(isUnfold)
                viewBinding.tagArrowIv.isSelected = isUnfold
                viewBinding.tagFlowLayout.setMinLines(if (isUnfold) Int.MAX_VALUE else 1)
            }
        }
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left. That gives the promotion label square top-left and bottom-right corners, a
        // 6 dp top-right corner and a 12 dp bottom-left corner.
        viewBinding.tvPromotion.background = shapeDrawable {
            color = context.getColor(R.color.common_color_33000000)
            cornerRadii = floatArrayOf(
                0f, 0f, 6f.dp2px(), 6f.dp2px(), 0f, 0f,
                12f.dp2px(), 12f.dp2px()
            )
        }
    }

    override fun initData(data: EnRestaurantNormalModel?) {
        // A null model returns early, so the card keeps showing the previous model's content.
        data ?: return
        initPhotoOrVideoView(data)
        initRestaurantStatusView(data)
        initRightTopTagView(data)
        initDiscountInfoView(data)
        initPromotionView(data)
        initRestaurantNameView(data)
        initFeedbackIcon(data)
        initRestaurantInfoView(data)
        initTagFlowLayout(data)
    }

    fun setOnRestaurantFeedbackClick(onRestaurantFeedbackClick: OnRestaurantFeedbackClick) {
        this.onRestaurantFeedbackClick = onRestaurantFeedbackClick
    }

    fun setOnRestaurantTagArrowClick(onRestaurantTagArrowClick: OnRestaurantTagArrowClick) {
        this.onRestaurantTagArrowClick = onRestaurantTagArrowClick
    }

    /**
     * initData never calls this, so the caller must call it for each bind. filterNotNull drops
     * null entries, and a null goods list reaches bindData as null.
     */
    fun initRecommendGoodsView(
        data: EnRestaurantNormalModel,
        listener: EnRestaurantsListRecommendGoodsListener
    ) {
        viewBinding.vRecommendGoodsView.run {
            setEnRestaurantsListRecommendGoodsListener(listener)
            bindData(data.goodsList?.filterNotNull())
        }
    }

    /**
     * 若为视频类型显示视频，若图片类型则显示图片
     */
    private fun initPhotoOrVideoView(data: EnRestaurantNormalModel) {
        // A null, empty or blank video URL falls through to the photo path.
        if (data.restaurantVideoUrl.isNotNullOrEmptyOrBlank()) {
            initVideoView(data)
        } else {
            initPhotoView(data)
        }
    }

    /**
     * 显示视频
     */
    private fun initVideoView(data: EnRestaurantNormalModel) {
        // A ViewStub has a parent only until its first inflate removes it from the hierarchy. So
        // the first bind inflates it, and every later bind finds the already inflated player by
        // id.
        val ftVideoView: FTVideoView? = if (viewBinding.vsVideoView.parent != null) {
            viewBinding.vsVideoView.inflate()
            viewBinding.root.findViewById<FTVideoView>(R.id.video_view)
        } else {
            viewBinding.root.findViewById<FTVideoView>(R.id.video_view)
        }
        // The inflated video block (its label and player) is shown again after a photo bind hid it.
        (ftVideoView?.parent as? View)?.isVisible = true
        // The not-null assertion on the URL below relies on initPhotoOrVideoView having checked
        // that the URL is not blank.
        ftVideoView?.run {
            //设置数据源
            setVideoUrl(data.restaurantVideoUrl!!, true, true)
            //设置普通状态下进入全屏模式的scaleType
            setNormalScreenScaleType(ScaleType.FILL_PARENT)
            //设置全屏状态下进入全屏模式的scaleType
            setFullScreenScaleType(ScaleType.ADAPTER)
            //设置屏幕方向
            setOrientationPortrait()
            //设置列表时不可点击
            setNonClickableOnNormalScreen()
            //设置视频圆角
            setRadius(6.dp2px())
            //隐藏loading /进度条隐藏
            setLoadingGone()
            // setTopLayoutBackground and the next call adjust the player's overlay bars for use
            // inside the list.
            setTopLayoutBackground()
            setBottomProgressLayoutGone()
            // The restaurant photo is loaded as the player's thumbnail, with the same drawable
            // used as both the placeholder and the error image.
            ImageConfig.with(context)
                .error(R.drawable.middle_placeholder)
                .placeHolder(R.drawable.middle_placeholder)
                .thumbnail(data.restaurantPhoto)
                .into(getThumbnailImageView())
        }
    }

    /**
     * 显示图片
     */
    private fun initPhotoView(data: EnRestaurantNormalModel) {
        // This uses the same inflate-once pattern as the video stub, but for the photo stub.
        val imageView: GlideImageViewCompat? = if (viewBinding.vsImgView.parent != null) {
            viewBinding.vsImgView.inflate()
            viewBinding.root.findViewById<GlideImageViewCompat>(R.id.iv_restaurant_photo)
        } else {
            viewBinding.root.findViewById<GlideImageViewCompat>(R.id.iv_restaurant_photo)
        }
        // A recycled row may hold the video block of an earlier video bind; it is hidden here.
        (viewBinding.root.findViewById<FTVideoView>(R.id.video_view)?.parent as? View)?.isVisible = false
        // The same drawable is passed for both fallback images.
        imageView?.load(
            data.restaurantPhoto, R.drawable.middle_placeholder,
            R.drawable.middle_placeholder
        )
    }

    /**
     * 显示餐厅状态
     */
    private fun initRestaurantStatusView(data: EnRestaurantNormalModel) {
        // A null or blank prompt hides the whole status block, and no other status view is
        // touched.
        if (data.promptMaskInfo.isNotNullOrEmptyOrBlank()) {
            viewBinding.clRestaurantStatusView.isVisible = true
            viewBinding.tvRestaurantStatusInfo.text = data.promptMaskInfo
            val iconType = data.iconType
            val tvRestaurantStatusInfo = viewBinding.tvRestaurantStatusInfo
            // Closed and busy statuses get a translucent dark rounded container with an icon and
            // white text with no padding. Every other status gets a transparent container, no
            // icon, and black text in a white pill with padding. Each branch sets all four
            // properties so a reused card does not mix the two styles.
            if (iconType == RestaurantStatusType.CLOSED.type || iconType == RestaurantStatusType.BUSY.type) {
                //Closed BUSY
                viewBinding.clRestaurantStatusView.background = shapeDrawable {
                    color = ContextCompat.getColor(context, R.color.common_color_66000000)
                    cornerRadius = 12f.dp2px()
                }
                viewBinding.ivRestaurantStatusIcon.isVisible = true
                // Only CLOSED maps to the close icon; BUSY is the only other type that reaches
                // this branch.
                val iconRes = if (iconType == RestaurantStatusType.CLOSED.type) {
                    R.drawable.common_icon_restaurant_status_close
                } else {
                    R.drawable.common_icon_restaurant_status_busy
                }
                viewBinding.ivRestaurantStatusIcon.setImageResource(iconRes)
                tvRestaurantStatusInfo.setTextColor(
                    ContextCompat.getColor(
                        tvRestaurantStatusInfo.context, R.color.common_color_FFFFFF
                    )
                )
                tvRestaurantStatusInfo.setPadding(0, 0, 0, 0)
                tvRestaurantStatusInfo.background =
                    shapeDrawable {
                        color = ContextCompat.getColor(
                            tvRestaurantStatusInfo.context,
                            R.color.common_color_00000000
                        )
                    }
            } else {
                viewBinding.clRestaurantStatusView.background =
                    shapeDrawable {
                        color =
                            ContextCompat.getColor(context, R.color.common_color_00000000)
                    }
                viewBinding.ivRestaurantStatusIcon.isVisible = false
                tvRestaurantStatusInfo.setTextColor(
                    ContextCompat.getColor(
                        tvRestaurantStatusInfo.context, R.color.common_color_000000
                    )
                )
                tvRestaurantStatusInfo.setPadding(
                    10.dp2px(),
                    4.dp2px(),
                    10.dp2px(),
                    4.dp2px()
                )
                tvRestaurantStatusInfo.background = shapeDrawable {
                    color = ContextCompat.getColor(
                        tvRestaurantStatusInfo.context,
                        R.color.common_color_FFFFFF
                    )
                    cornerRadius = 13f.dp2px()
                }
            }
        } else {
            viewBinding.clRestaurantStatusView.isVisible = false
        }
    }

    private fun initRightTopTagView(data: EnRestaurantNormalModel) {
        // The reason is shown only when the app-wide feedback switch from ApplicationMemory is on
        // and the model has a non-blank reason; otherwise it is hidden.
        if (ApplicationMemory.getInstance().isOpenFeedback() &&
            data.feedBackUnlikeReason.isNotNullOrEmptyOrBlank()
        ) {
            // let re-reads the nullable property so it can be passed on as a non-null String.
            data.feedBackUnlikeReason?.let { initFeedBackUnlikeReasonView(it) }
        } else {
            viewBinding.tvFeedbackUnlikeReason.isVisible = false
        }
    }

    private fun initDiscountInfoView(data: EnRestaurantNormalModel) {
        val tvDiscountInfo = viewBinding.tvDiscountInfo
        // A blank offer hides the label; otherwise a 4 dp rounded teal background is applied on
        // each bind.
        if (data.specialOffersInfo.isNotNullOrEmptyOrBlank()) {
            tvDiscountInfo.isVisible = true
            tvDiscountInfo.background = shapeDrawable {
                cornerRadius = 4f.dp2px()
                color = ContextCompat.getColor(tvDiscountInfo.context, R.color.common_color_0D8282)
            }
            tvDiscountInfo.text = data.specialOffersInfo
        } else tvDiscountInfo.isVisible = false
    }

    private fun initFeedBackUnlikeReasonView(feedBackUnlikeReason: String) {
        viewBinding.tvFeedbackUnlikeReason.run {
            isVisible = true
            val spannableStringBuilder = SpannableStringBuilder()
            // The leading en space is a one-character slot that the image span below draws over,
            // which puts the dislike icon before the reason.
            spannableStringBuilder.append("\u2002" + feedBackUnlikeReason)
            // The span covers index 0 only. SPAN_EXCLUSIVE_EXCLUSIVE keeps text added at either
            // edge from becoming part of the icon.
            spannableStringBuilder.setSpan(
                CustomImageSpan(
                    context, R.drawable.restaurant_list_unlike_icon,
                    14.dp2px(), 14.dp2px(), null, 5.dp2px()
                ),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = spannableStringBuilder.toSpanned()
        }
    }

    private fun initPromotionView(data: EnRestaurantNormalModel) {
        // The promotion label appears over the media with the background set in initViews.
        if (data.promoteType.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvPromotion.isVisible = true
            viewBinding.tvPromotion.text = data.promoteType
        } else viewBinding.tvPromotion.isVisible = false
    }

    private fun initRestaurantNameView(data: EnRestaurantNormalModel) {
        viewBinding.tvRestaurantName.run {
            // A null isPrimeRestaurant counts as false, so the name is shown as plain text.
            if (data.isPrimeRestaurant == true) {
                var customImageSpan = CustomImageSpan(
                    context, R.drawable.common_icon_vip_label,
                    22.dp2px(), 14.dp2px(), null, 4.dp2px()
                )
                // The cash-back VIP type swaps in a wider 63 dp badge in place of the default 22
                // dp one; the height stays 14 dp.
                if (VipLabelTypeEnum.VIP_CASH_BACK.type == data.vipType) {
                    customImageSpan = CustomImageSpan(
                        context, R.drawable.common_icon_vip_cash_back_label,
                        63.dp2px(), 14.dp2px(), null, 4.dp2px()
                    )
                }
                val builder = SpannableStringBuilder()
                builder.append("\u2002" + data.restaurantName)
                // As with the feedback reason, the badge replaces the leading en space at index 0.
                builder.setSpan(customImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = builder.toSpanned()
            } else {
                text = data.restaurantName
            }
        }
    }

    private fun initFeedbackIcon(data: EnRestaurantNormalModel) {
        viewBinding.ivRestaurantFeedback.run {
            // This uses the model's own isOpenFeedback flag, which is separate from the app-wide
            // switch checked in initRightTopTagView. A true isShowFeedbackCloseIcon picks the grey
            // close icon, and anything else picks the more icon.
            if (data.isOpenFeedback == true) {
                isVisible = true
                val iconRes = if (data.isShowFeedbackCloseIcon == true) {
                    R.drawable.common_icon_close_grey
                } else {
                    R.drawable.common_icon_more_gray
                }
                setImageResource(iconRes)
            } else {
                isVisible = false
            }
        }
    }

    private fun initRestaurantInfoView(data: EnRestaurantNormalModel) {
        // Null, zero and negative ratings become null here. For example, 0.0 hides both score
        // views, 4.4 shows them with the icon unselected, and 4.5 shows them with it selected.
        val starRating = data.starRating?.takeIf { java.lang.Double.compare(it, 0.0) > 0 }
        if (starRating != null) {
            viewBinding.tvScore.run {
                isVisible = true
            }
            viewBinding.ivScore.run {
                isVisible = true
            }
            // The text is the plain Double string, so a rating of 4.5 reads "4.5".
            viewBinding.tvScore.text = starRating.toString()
            viewBinding.ivScore.isSelected = starRating >= 4.5
        } else {
            viewBinding.tvScore.isVisible = false
            viewBinding.ivScore.isVisible = false
        }
        viewBinding.tvLabelInfo.run {
            if (data.labelInfo.isNotNullOrEmptyOrBlank()) {
                isVisible = true
                // This reads the score visibility set just above, so the " • " separator appears
                // only when a score precedes the label. The score code must therefore run before
                // this block.
                val inStore = if (viewBinding.tvScore.isVisible) {
                    " • "
                } else {
                    ""
                }
                // The label goes through getFTHtmlFormatValue before the optional separator is put
                // in front of it.
                text = inStore + data.labelInfo.getFTHtmlFormatValue()
            } else isVisible = false
        }
    }

    private fun initTagFlowLayout(data: EnRestaurantNormalModel) {
        // A null or empty tag list hides the whole tag block, including the arrow.
        if (data.tagList.isNullOrEmpty()) {
            viewBinding.clTagFlowView.isVisible = false
        } else {
            viewBinding.clTagFlowView.isVisible = true
            // The layout reports its line count and a force flag. A forced report always shows the
            // arrow. Otherwise one line gives INVISIBLE, which keeps the arrow's space but makes
            // the click handler in initViews ignore taps, and two or more lines give VISIBLE.
            viewBinding.tagFlowLayout.setOnInvalidateFlowLayoutListener2 { lineCount, forceShow ->
                if (forceShow) {
                    viewBinding.tagArrowIv.isVisible = true
                } else {
                    viewBinding.tagArrowIv.visibility =
                        if (lineCount <= 1) View.INVISIBLE else View.VISIBLE
                }
            }
            // The fold state comes from the model, so a reused card reopens the way its model last
            // recorded. The line limit is set before the adapter is attached.
            viewBinding.tagFlowLayout.setMinLines(if (data.isTagsUnfold == true) Int.MAX_VALUE else 1)
            viewBinding.tagFlowLayout.setTagFlowAdapter(
                RestaurantListTagFlowPackUpAdapterEn(TagsBeanConvertUtils.styleTagsBeanConvertToTagsBean(
                    data.tagList
                )), -1
            )
            // The arrow's selected state follows the same fold flag, so that the next tap's toggle
            // in initViews starts from the right value.
            viewBinding.tagArrowIv.isSelected = data.isTagsUnfold == true
        }
    }

}
