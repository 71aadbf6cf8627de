/*
 * Feeds keyword chips to a MaterialTagFlowLayout. The count and each bound position both refer to
 * the keyword list with null entries dropped, so a position indexes the filtered list. Each chip
 * shows its name, an optional tag label and an optional icon. setSearchTextStyle then picks the
 * chip's background, text color and weight from searchTextStyle.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantKeywordBean
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import org.jetbrains.anko.backgroundResource

class SearchKeywordTagAdapter(val context: Context, private val keywordList: List<RestaurantKeywordBean?>?)
    : MaterialTagFlowLayout.TagFlowAdapter() {


    override fun getCount(): Int {
        // Counts only non-null entries, so [a, null, b] gives 2, which matches the filterNotNull
        // indexing in onBindView. A null list gives 0.
        return keywordList?.count { it != null } ?: 0
    }

    override fun onCreateView(parentContext: Context?, parent: MaterialTagFlowLayout?, position: Int): View {
        // Inflated with the adapter's own context and a null root, so the layout's root layout_
        // attributes are not turned into layout params here.
        val mTabView = LayoutInflater.from(context).inflate(R.layout.item_search_keyword_tag, null)
        return mTabView
    }

    /**
     * 显示推荐的热词对应的view
     * @param view View
     * @param position Int
     */
    override fun onBindView(view: View, position: Int) {
        // filterNotNull builds a new list on each bind. A null keywordList takes the elvis branch
        // and hides the whole view. A non-null list always takes the first branch, because run
        // ends with a Unit-returning call.
        keywordList?.filterNotNull()?.run {
            val shortcutWordTv = view.findViewById<AppCompatTextView>(R.id.shortcut_word_tag_tv)

            //标签icon
            val tagIcon = view.findViewById<GlideImageViewCompat>(R.id.iv_word_tag)
            //标签字
            val tvWordTagLabel = view.findViewById<AppCompatTextView>(R.id.tv_word_tag_label)

            val postSearchView = view.findViewById<ConstraintLayout>(R.id.ll_tag)
            // A null or empty name hides the chip container, while a null, empty or blank tag
            // hides just the label.
            postSearchView.isGone = this[position].name.isNullOrEmpty()

            tvWordTagLabel.isGone = this[position].tag.isNullOrEmptyOrBlank()
            tvWordTagLabel.text = this[position].tag

            shortcutWordTv.text = this[position].name ?: ""

            tagIcon.isVisible = !this[position].iconUrl.isNullOrEmpty()
            // The icon loads only when a URL is present; the three nulls are passed to load as
            // they are.
            if (!this[position].iconUrl.isNullOrEmpty()) {
                tagIcon.load(this[position].iconUrl, null, null, null)
            }
            setSearchTextStyle(shortcutWordTv, postSearchView, this[position])
        } ?: run {
            view.isGone = true
        }
    }

    private fun setSearchTextStyle(
        textView: AppCompatTextView,
        rootView: ConstraintLayout,
        keywordBean: RestaurantKeywordBean,
    ) {

        // Style 2 uses the gray background with dark bold italic text and rewrites the text as the
        // name plus a trailing space. Style 3 uses the red-tinted background and red normal text
        // and keeps the text set in onBindView. Any other value uses the gray background with
        // normal dark text.
        when (keywordBean.searchTextStyle) {
            2 -> {
                rootView.backgroundResource = R.drawable.bg_f4f4f4_angle_15
                textView.setTextColor(ActivityCompat.getColor(textView.context,
                    R.color.common_color_333333))
                textView.setTextStyleCompat(TextStyleCompatEnum.BOLD_ITALIC)
                textView.text = "${keywordBean.name} "
            }
            3 -> {
                rootView.backgroundResource = R.drawable.bg_0afe3333_angle_15
                textView.setTextColor(ActivityCompat.getColor(textView.context,
                    R.color.common_color_FE3333))
                textView.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
            }
            else -> {
                rootView.backgroundResource = R.drawable.bg_f4f4f4_angle_15
                textView.setTextColor(ActivityCompat.getColor(textView.context,
                    R.color.common_color_333333))
                textView.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
            }
        }

    }
}
