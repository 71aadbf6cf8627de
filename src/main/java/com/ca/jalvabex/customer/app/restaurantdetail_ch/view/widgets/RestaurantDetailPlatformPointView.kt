/*
 * Shows a platform points card. initData fills a styled points line and an HTML-formatted reward
 * description, or hides the card when no data arrives. A click, wired in initViews, opens a hint
 * dialog on the top activity that lists the data's description items as title and text pairs.
 * getPointInfo builds the points line as one spanned string from three styled pieces appended in
 * sequence.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.android.order.R
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import ca.jalvabex.common.base.view.blocks.KTXSupportShadowConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.parseAsFTHtml
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.databinding.RestaurantDetailPlatformPointCardLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.MiliInfoDtoBean

/**
 * @className RestaurantDetailPlatformPointView
 * @description 餐厅详情 平台积分卡片
 */
class RestaurantDetailPlatformPointView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportShadowConstraintLayout<RestaurantDetailPlatformPointCardLayoutBinding, MiliInfoDtoBean>(
    context, attrs, defStyleAttr
) {
    override fun createViewBinding(): RestaurantDetailPlatformPointCardLayoutBinding {
        return RestaurantDetailPlatformPointCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        onNoDoubleClickListener {
            // While viewData is null, a click does nothing.
            viewData?.run {
                //弹窗
                HintDialog.Builder(ActivityStackManager.getInstance().stackTopActivity)
                    .setTitle(context.getString(R.string.order_success_redeem_dialog_title))
                    .setButton(context.getString(com.ca.jalvabex.customer.R.string.dialogBtn_iGotIt))
                    .setItems(descList?.filterNotNull()?.map {
                        HintDialog.Builder.Item(it.title, it.desc)
                    })
                    .show()
            }
        }

        // The left points area gets a solid rounded background with a 17dp corner radius.
        viewBinding.llLeftPointLayout.setBackground(shapeDrawable {
            setColor(ContextCompat.getColor(context, com.ca.jalvabex.customer.R.color.common_color_FFECCB))
            setCornerRadius(dp2px(17f))
        })
    }

    override fun initData(data: MiliInfoDtoBean?) {
        data?.run {
            // Missing points are shown as 0 in the earned text.
            viewBinding.tvPointNumInfo.text = getPointInfo(points ?: "0")
            viewBinding.tvPointDesc.text = rewardDesc.getFTHtmlFormatValue()
            visibility = VISIBLE
        } ?: run {
            visibility = GONE
        }
    }

    /**
     * Each start is read from the builder length before the piece is appended, so every span
     * covers only the piece just added. The name is bold at 12dp; the separator and earned text
     * are 11dp.
     */
    private fun getPointInfo(point: String): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder()
        val str0Spans = arrayOf<Any>(
            AbsoluteSizeSpan(dp2px(12)), StyleSpan(Typeface.BOLD)
        )
        var start = spannableStringBuilder.length
        spannableStringBuilder.append(context.getString(com.ca.jalvabex.customer.R.string.common_char_platform_point_name))
        // The size span and the bold span are laid over the same name range.
        for (i in str0Spans.indices) {
            spannableStringBuilder.setSpan(
                str0Spans[i],
                start,
                spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        val str1Spans = AbsoluteSizeSpan(dp2px(11))
        start = spannableStringBuilder.length
        spannableStringBuilder.append("丨")
        spannableStringBuilder.setSpan(
            str1Spans, start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val str2Spans = AbsoluteSizeSpan(dp2px(11))
        start = spannableStringBuilder.length
        // The earned string, filled with the point value, goes through parseAsFTHtml before it is
        // appended, and then gets the 11dp size over its whole length.
        spannableStringBuilder.append(
            context.getString(com.ca.jalvabex.customer.R.string.restaurant_detail_earned, point).parseAsFTHtml()
        )
        spannableStringBuilder.setSpan(
            str2Spans, start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The mutable builder is copied into an immutable SpannedString, so the returned text
        // cannot be modified.
        return SpannedString(spannableStringBuilder)
    }
}
