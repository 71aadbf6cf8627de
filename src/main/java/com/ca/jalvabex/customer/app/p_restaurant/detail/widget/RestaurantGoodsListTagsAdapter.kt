/*
 * Binds dish tags into a MaterialTagFlowLayout and handles taps on them. Ranking-list tags get
 * fixed colors and, when they link to the ranking list, a trailing arrow image span. Other tags
 * take their text, color and background from the StyleTagsBean, with a separate text path for
 * describe tags when isAiGoodsDesc is set. onViewClicked and isViewCanClick share one condition,
 * so only two kinds of tag respond to taps. Day-limit tags open a prompt dialog, and linked
 * ranking tags pass their tag type to skipToRankingList.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.getTagTitle
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.getAiGoodsDescContent
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog
import org.jetbrains.anko.textColor

internal class RestaurantGoodsListTagsAdapter(
    private val data: List<StyleTagsBean>,
    private val skipToRankingList: ((String) -> Unit)? = null,
    private val isAiGoodsDesc: Boolean = false
) : MaterialTagFlowLayout.TagFlowAdapter() {
    override fun onCreateView(context: Context, tagFlow: MaterialTagFlowLayout?, position: Int): View {
        return View.inflate(context, R.layout.goods_list_tags_view_layout, null)
    }

    override fun onBindView(view: View, position: Int) {
        // Out-of-range positions are ignored here and in the click methods, which leaves the view
        // as it was inflated.
        if (position < 0 || position >= data.size) {
            return
        }
        val tagBean = data[position]
        val tvGoodsListTag = view.findViewById<TextView>(R.id.tv_goods_list_tag)
        if (tagBean.isRankingListTag()) {
            //排行榜
            tvGoodsListTag.text = getTagInfo(view.context, tagBean)
            tvGoodsListTag.textColor = ContextCompat.getColor(view.context, R.color.common_color_FE7F00)
            tvGoodsListTag.textSize = 11F
            tvGoodsListTag.background = shapeDrawable {
                color = ContextCompat.getColor(view.context, R.color.common_color_FEF8E0)
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 4F.dp2px()
            }
            tvGoodsListTag.setPadding(4.dp2px(), 0, 4.dp2px(), 0)
            // Returning early skips the background, size and max-lines steps below, so ranking
            // tags keep only the styling set above.
            return
        }

        if (isAiGoodsDesc && tagBean.isDecribeTag()) {
            val lastText = tagBean.getTitle()
            // No text color is set on this path, unlike the else branch.
            tvGoodsListTag.text = lastText.getAiGoodsDescContent(view.context)
        } else {
            tvGoodsListTag.text = tagBean.getTagTitle(view.context)
            tvGoodsListTag.textColor = tagBean.getTextColor()
        }
        // With a background color the tag gets 6dp of horizontal padding and 11sp text. Without
        // one, the text is 12sp and the padding is left as it is.
        if (tagBean.isHaveBgColor()) {
            tvGoodsListTag.background = tagBean.getTagBackgroundDrawable(view.context)
            tvGoodsListTag.setPadding(6.dp2px(), 0, 6.dp2px(), 0)
            tvGoodsListTag.textSize = 11F
        } else {
            tvGoodsListTag.textSize = 12F
        }

        //描述标签最大行数限制，只有描述标签处理
        val maxLines = tagBean.getMaxLines()
        if (tagBean.isDecribeTag() && maxLines != null) {
            tvGoodsListTag.maxLines = maxLines
            tvGoodsListTag.ellipsize = TextUtils.TruncateAt.END
        } else {
            // Any other tag gets no line limit, so a limit set earlier on this TextView does not
            // carry over.
            tvGoodsListTag.maxLines = Int.MAX_VALUE
        }
    }

    /**
     * 生成标签内容（排行榜关联，带有CustomImageSpan）
     */
    private fun getTagInfo(context: Context, tagBean: StyleTagsBean): SpannableString {
        return if (tagBean.isSkipToRankingList()) {
            //需要跳转到排行榜
            val newText = tagBean.getTitle() + "\u2003"
            val spanText = SpannableString(newText)
            val imageSpan = CustomImageSpan(context, R.drawable.common_icon_arrow_right_brown, 8.dp2px(), 8.dp2px(), 1.dp2px())
            // 替换最后一个字符为图片
            spanText.setSpan(imageSpan, spanText.length - 1, spanText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spanText
        } else {
            SpannableString(tagBean.getTitle())
        }
    }

    override fun onViewClicked(view: View, position: Int) {
        super.onViewClicked(view, position)
        if (position < 0 || position >= data.size) {
            return
        }
        val tagBean = data[position]
        if (tagBean.isDayLimitTag()) {
            showDayLimitDialog(view.context, tagBean.getAlertTitle(), tagBean.getAlertContent())
        } else if (tagBean.isRankingListTag() && tagBean.isSkipToRankingList()) {
            // skipToRankingList is optional. With no callback, the tap does nothing beyond the
            // base handling.
            skipToRankingList?.invoke(tagBean.getTagType())
        }
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewCanClick(view: View, position: Int): Boolean {
        if (position < 0 || position >= data.size) {
            return super.isViewCanClick(view, position)
        }
        val tagBean = data[position]
        // This must match the branches in onViewClicked; a tag made clickable here with no branch
        // there would take taps that have no effect.
        return tagBean.isDayLimitTag() || (tagBean.isRankingListTag() && tagBean.isSkipToRankingList())
    }

    private fun showDayLimitDialog(context: Context, title: String?, message: String?) {
        // Builds a one-button dialog whose button only dismisses it. The title and message are
        // passed as they come from the bean and may be null.
        PromptDialog.Builder()
            .setTitle(title)
            .setContent(message)
            .setContentGravity(Gravity.START)
            .setRightButton(context.getString(R.string.dialogBtn_iGotIt)) { _, basePopupView ->
                basePopupView.dismiss()
            }.build(context).showDialog()
    }
}
