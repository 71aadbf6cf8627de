/*
 * A header for the recommended-restaurants section, with a title, content, a divider and a "more"
 * entry. bindData shows each part only when its value is present. The divider follows the content,
 * and the more entry follows the link. A click anywhere on the view hands the link to the caller.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.databinding.RecommendRestaurantsTitleViewBinding

class RecommendRestaurantsTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var viewBinding: RecommendRestaurantsTitleViewBinding

    init {
        initView()
    }

    /**
     * Inflating with attachToParent true places the layout inside this ConstraintLayout during
     * construction.
     */
    private fun initView() {
        viewBinding = RecommendRestaurantsTitleViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Rebinding replaces every text, visibility and click handler, so stale data never carries
     * over.
     */
    fun bindData(
        title: CharSequence?,
        content: CharSequence?,
        link: String?,
        clickMoreListener: (String) -> Unit
    ) {
        viewBinding.apply {
            recommendRestaurantsTitle.text = title
            recommendRestaurantsTitle.isVisible = title.isNullOrEmpty().not()

            recommendRestaurantsContent.text = content
            recommendRestaurantsContent.isVisible = content.isNullOrEmpty().not()

            recommendRestaurantsLine.isVisible = content.isNullOrEmpty().not()

            recommendRestaurantsMore.isVisible = link.isHaveValue()

            // The whole view takes the click; the !! assumes that a link passing isHaveValue is
            // not null.
            this@RecommendRestaurantsTitleView.onNoDoubleClickListener {
                if (link.isHaveValue()) {
                    clickMoreListener.invoke(link!!)
                }
            }
        }
    }
}
