/*
 * Shows membership privilege tags as a horizontal row of identical small text chips, vertically
 * centred. bindData rebuilds the whole row on each call, skips null entries and varies only
 * padding and margins by position.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getCompatColor
import com.ca.jalvabex.customer.R
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import org.jetbrains.anko.textColor

/**
 *  会员的特权标签
 */
class MembershipRightsTagsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        initView()
    }

    private fun initView() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     *  绑定数据 => 添加会员标签
     */
    fun bindData(tags: List<String?>) {
        // Clearing first makes repeated bindData calls replace the tags instead of appending to
        // them.
        removeAllViews()
        // Indices below count only non-null tags: with [null, "A", "B"], "A" is index 0 and gets
        // the wide left padding.
        val filterTags = tags.filterNotNull()
        filterTags.forEachIndexed { index, tag ->
            //会员Tag的样式均一致，通过条件改变其Padding来达到不同的展示效果
            val view = getTextView(tag)
            //因第一个TAG的ICON跟文字与其它在有间距上有区别处理
            view.setPadding(
                if (index == 0) dp2px(30) else dp2px(3),
                dp2px(1), dp2px(3), dp2px(1)
            )
            // Added before editing its params, since a code-built view has no layoutParams until
            // addView supplies LinearLayout ones; casting earlier would fail.
            addView(view)
            //设置外边距与高度
            view.apply {
                (layoutParams as LayoutParams).also {
                    // The last tag gets a 4dp right margin and the others 2dp; a single tag is
                    // both first and last.
                    it.setMargins(0, dp2px(1), dp2px(if (index == filterTags.size - 1) 4 else 2), dp2px(1))
                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }


    private fun getTextView(text: String): TextView {
        return AppCompatTextView(context).apply {
            this.text = text
            includeFontPadding = false
            textSize = 10f
            textColor = getCompatColor(context, R.color.color_8A5227)
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.bg_get_coupon_membership_rights_tag_selector_unselected)
        }
    }
}
