/*
 * Renders a product's plain tags as one line of text: a grey label followed by every tag title
 * joined with a language-dependent separator. initData hides the view for a null or empty list;
 * otherwise it builds the text in a SpannableStringBuilder and sets it on tvNormalTagsContent.
 */
package com.ca.jalvabex.android.restaurant.gooddetail.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.GoodDetailInfoNormalTagsViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor

import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean

/**
 * @Description:  商品详情正常tags样式的tags
 */
class GoodDetailInfoNormalTagsView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) :
    KTXSupportConstraintLayout<GoodDetailInfoNormalTagsViewLayoutBinding, List<StyleTagsBean>>(ctx, attrs) {
    override fun createViewBinding(): GoodDetailInfoNormalTagsViewLayoutBinding =
        GoodDetailInfoNormalTagsViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {}

    override fun initData(data: List<StyleTagsBean>?) {
        data?.ifEmpty { null }?.let { listData ->
            visibility = View.VISIBLE
            // Cached Chinese language uses the single space alone; other languages put a separator
            // character between two such spaces.
            val splitStyle = if (InternationalLanguageManager.instance.isCachedChineseLanguage(context)) {
                "\u00A0" //$nbsp; 空格
            } else {
                "\u00A0\u4e28\u00A0"
            }
            // A null title becomes an empty string, so titles A, null, B still give three slots
            // with two separators between them.
            val joinToString = listData.joinToString(splitStyle) {
                it.title ?: ""
            }
            // When the joined text is blank the text view is left unchanged, yet the view stays
            // visible.
            if (joinToString.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvNormalTagsContent.text = SpannedString(SpannableStringBuilder().apply {
                    val color = context.getCompatColor(R.color.common_color_8F9494)
                    val greyStyle = ForegroundColorSpan(color)
                    // beforeMarkLength is 0 here because the builder is new, so the grey span
                    // starts at the label's first character.
                    val beforeMarkLength = length
                    append(context.getString(R.string.good_detail_recommend))
                    // SPAN_INCLUSIVE_EXCLUSIVE keeps the span from growing over text appended at
                    // its end, so the spacing and tags keep the default colour.
                    setSpan(greyStyle, beforeMarkLength, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append("\u2003")
                    append(joinToString)
                })
            }
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }
}
