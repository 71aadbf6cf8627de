/*
 * A recommended-goods header that shows a title, descriptive content, a divider and a "more"
 * entry. Each part is hidden when its value is missing. A click anywhere on the view passes the
 * link to the caller.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.databinding.RecommendGoodsTitleViewBinding

class RecommendGoodsTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var viewBinding: RecommendGoodsTitleViewBinding

    init {
        initView()
    }

    /**
     * Passing true attaches the inflated layout to this view, so no separate addView is needed.
     */
    private fun initView() {
        viewBinding = RecommendGoodsTitleViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each call overwrites the texts, the visibility and the click handler, so the view can be
     * rebound when it is recycled.
     */
    fun bindData(
        title: CharSequence?,
        content: CharSequence?,
        link: String?,
        clickMoreListener: (String) -> Unit
    ) {
        viewBinding.apply {
            recommendGoodsTitle.text = title
            recommendGoodsTitle.isVisible = title.isNullOrEmpty().not()

            recommendGoodsContent.text = content
            recommendGoodsContent.isVisible = content.isNullOrEmpty().not()

            // The divider follows the content's visibility, not the title's.
            recommendGoodsLine.isVisible = content.isNullOrEmpty().not()

            recommendGoodsMore.isVisible = link.isHaveValue()

            // The click handler is set on the whole view, not only on the more button; with no
            // valid link a click does nothing.
            this@RecommendGoodsTitleView.onNoDoubleClickListener {
                if (link.isHaveValue()) {
                    clickMoreListener.invoke(link!!)
                }
            }
        }
    }
}
