/*
 * A tab title for a pager indicator: a title, an optional count, a leading Space and a back-to-top
 * icon. initView looks up the four child views once; every setter and callback later reads these
 * lateinit fields. Selection changes only the title and count text style and color. Scroll
 * progress callbacks do nothing, so there is no gradual transition. setTwoSidesVisible sets the
 * spacing and which side views show, based on the tab's position.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.BaseCustomView
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

class SwitchBarTitleView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCustomView(context, attrs),
    IPagerTitleView {

    private lateinit var title: AppCompatTextView

    private lateinit var number: AppCompatTextView

    private lateinit var space: Space

    private lateinit var backToTop: ImageView

    override fun setLayoutId(): Int {
        return R.layout.restaurant_detail_switch_bar_title
    }

    /**
     * Left empty, so clicks on this view do nothing here.
     */
    override fun onNotFastClickCallBack(v: View?) {

    }

    /**
     * Must run before any setter or selection callback. Otherwise reading a lateinit field throws
     * UninitializedPropertyAccessException.
     */
    override fun initView(view: View) {
        title = view.findViewById(R.id.switch_bar_title)
        number = view.findViewById(R.id.switch_bar_evalute_number)
        space = view.findViewById(R.id.switch_bar_space)
        backToTop = view.findViewById(R.id.switch_bar_back_to_top)
    }

    fun setTitle(switchBarTitle: String) {
        title.text = switchBarTitle
    }

    fun setRatingsNumber(ratingsNumber: Int) {
        // Only positive counts are shown. For example, 12 shows "12", while 0 or a negative value
        // clears the text.
        if (ratingsNumber > 0) {
            number.text = ratingsNumber.toString()
        } else {
            number.text = ""
        }
    }

    /**
     * @param index 第几个字段title
     * @param isBackToTopIconVisible index 为 0 时 back_to_top_icon 是否可见，
     * 否则不可见
     */
    fun setTwoSidesVisible(index: Int, isBackToTopIconVisible: Boolean) {
        // Index 0 uses 15dp spacing, hides the count, and shows the icon only if the flag is true.
        // Index 1 uses 28dp spacing, shows the count and removes the icon. Any other index, such
        // as 2, uses 15dp spacing with no count and an invisible icon.
        when (index) {
            0 -> {
                space.visibility = View.VISIBLE
                space.updateLayoutParams {
                    this.width = dp2px(15)
                }
                number.visibility = View.GONE
                if (isBackToTopIconVisible) {
                    backToTop.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the icon's space, so the tab's width does not change when
                    // the icon toggles.
                    backToTop.visibility = View.INVISIBLE
                }

            }
            1 -> {
                space.visibility = View.VISIBLE
                space.updateLayoutParams {
                    this.width = dp2px(28)
                }
                number.visibility = View.VISIBLE
                // GONE removes the icon's space, unlike the other branches.
                backToTop.visibility = View.GONE
            }
            else -> {
                space.visibility = View.VISIBLE
                space.updateLayoutParams {
                    this.width = dp2px(15)
                }
                number.visibility = View.GONE
                backToTop.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * No-op: the style changes at once in onSelected and onDeselected, not with the scroll
     * percent.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onSelected(index: Int, totalCount: Int) {
        // The title and count change together, so both stay the same style. onDeselected must
        // reverse every change made here.
        title.setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
        title.setTextColor(ContextCompat.getColor(context, R.color.common_color_000000))
        number.setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
        number.setTextColor(ContextCompat.getColor(context, R.color.common_color_000000))
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        // Resets to NORMAL style and the common_color_2F3232 color, undoing onSelected.
        title.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
        title.setTextColor(ContextCompat.getColor(context, R.color.common_color_2F3232))
        number.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
        number.setTextColor(ContextCompat.getColor(context, R.color.common_color_2F3232))
    }
}
