/*
 * Feeds StyleTagsBean entries into a MaterialTagFlowLayout as small rounded text tags. onBindView
 * picks text color, weight and background by tagType, while getTagInfo builds the text and adds an
 * inline icon for VIP discount tags and for ranking-list tags that can jump. Only those jumping
 * ranking tags report as clickable, and tapping one passes its tagType to skipToRankingList.
 * Binding and clicks ignore an out-of-range position, while isViewCanClick leaves that case to the
 * base class.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.model.restaurant.detail.GoodTagsStyle
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import org.jetbrains.anko.textColor

/**
 * 商品列表标签的适配器
 */
internal class EnRestaurantGoodsListTagsAdapter(
    private val data: List<StyleTagsBean>,
    private val skipToRankingList: ((String) -> Unit)? = null
) : MaterialTagFlowLayout.TagFlowAdapter() {

    /**
     * A new tag view with no parent is inflated for each position, and its content is filled in
     * later by onBindView.
     */
    override fun onCreateView(context: Context, tagFlow: MaterialTagFlowLayout?, position: Int): View {
        return View.inflate(context, R.layout.en_goods_list_tags_view_layout, null)
    }

    override fun onBindView(view: View, position: Int) {
        if (position < 0 || position >= data.size) return
        // 标签内容
        val tagBean = data[position]
        // 标签视图
        val tvView = view.findViewById<AppCompatTextView>(R.id.tv_goods_list_tag)
        // 判断标签的类型
        if (tagBean.tagType == GoodTagsStyle.DISCOUNT_VIP.type) {
            // vip discount
            with(tvView) {
                // The icon in getTagInfo is chosen by isVipDiscountTag and the ranking flags, not
                // by tagType, so the style branch here and the icon are decided separately.
                text = getTagInfo(view.context, tagBean)
                textColor = ContextCompat.getColor(view.context, R.color.common_color_AE6C28)
                // DISCOUNT_VIP uses NORMAL text weight, while the other two branches use MIDDLE.
                setTextStyleCompat(TextStyleCompatEnum.NORMAL)
                background = shapeDrawable {
                    setColor(ContextCompat.getColor(view.context, R.color.common_color_FFF4E6))
                    setShape(GradientDrawable.RECTANGLE)
                    setCornerRadius(dp2px(2f))
                }
            }
        } else if (tagBean.tagType == GoodTagsStyle.FAN_DEALS_VIP.type) {
            // fan deal vip
            with(tvView) {
                text = getTagInfo(view.context, tagBean)
                textColor = ContextCompat.getColor(view.context, R.color.common_color_AE6C28)
                setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
                background = shapeDrawable {
                    setColor(ContextCompat.getColor(view.context, R.color.common_color_FFF4EB))
                    setShape(GradientDrawable.RECTANGLE)
                    setCornerRadius(dp2px(2f))
                }
            }
        } else {
            // 其他的标签
            with(tvView) {
                // Any tagType matching neither VIP style, ranking tags included, gets these
                // default colors.
                text = getTagInfo(view.context, tagBean)
                textColor = ContextCompat.getColor(view.context, R.color.common_color_0D8282)
                setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
                background = shapeDrawable {
                    setColor(ContextCompat.getColor(view.context, R.color.common_color_80C3F9F9))
                    setShape(GradientDrawable.RECTANGLE)
                    setCornerRadius(dp2px(2f))
                }
            }
        }
    }

    /**
     * 获取标签拼装的内容
     * @param context
     * @param tagBean
     * @return [SpannableString]
     */
    private fun getTagInfo(context: Context, tagBean: StyleTagsBean): SpannableString {
        // Branches are tested in order, so a tag that is both a VIP discount tag and a jumping
        // ranking tag only gets the leading VIP icon.
        return when {
            tagBean.isVipDiscountTag -> {
                // The em space is a one-character placeholder at index 0 that the image span draws
                // over. The span covers [0,1), so the title text follows the icon.
                SpannableString("\u2003" + tagBean.title).apply {
                    // setSpan的值是包前不包后
                    setSpan(
                        CustomImageSpan(
                            context = context,
                            drawableId = R.mipmap.icon_fan_deals_vip,
                            width = dp2px(14),
                            height = dp2px(8),
                            marginRight = dp2px(2),
                        ),
                        0,
                        1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            tagBean.isRankingListTag && tagBean.isSkipToRankingList -> {
                // The placeholder is appended, so the span covers [length-1, length). For a
                // 5-character title the string has 6 characters and the icon sits at index 5,
                // after the text.
                SpannableString(tagBean.title + "\u2003").apply {
                    setSpan(
                        CustomImageSpan(
                            context = context,
                            drawableId = R.mipmap.goods_list_ranking_list_tag,
                            width = dp2px(10),
                            height = dp2px(10),
                            marginLeft = dp2px(4)
                        ),
                        this.length - 1,
                        this.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            else -> {
                // A title that fails isNotNullOrEmptyOrBlank becomes an empty string here, while
                // the two icon branches concatenate the title unchecked.
                SpannableString(
                    if (tagBean.title.isNotNullOrEmptyOrBlank()) tagBean.title else ""
                )
            }
        }
    }

    override fun onViewClicked(view: View, position: Int) {
        // The base handling runs before the range check, so it also happens for an out-of-range
        // position.
        super.onViewClicked(view, position)
        if (position < 0 || position >= data.size) return
        val tagBean = data[position]
        // The callback receives the tag's tagType, not its title.
        if (tagBean.isRankingListTag && tagBean.isSkipToRankingList) skipToRankingList?.invoke(tagBean.tagType)
    }

    /**
     * This must stay in step with onViewClicked, since both require isRankingListTag and
     * isSkipToRankingList.
     */
    override fun isViewCanClick(view: View, position: Int): Boolean {
        if (position < 0 || position >= data.size) return super.isViewCanClick(view, position)
        val tagBean = data[position]
        return tagBean.isRankingListTag && tagBean.isSkipToRankingList
    }

    override fun getCount(): Int = data.size
}
