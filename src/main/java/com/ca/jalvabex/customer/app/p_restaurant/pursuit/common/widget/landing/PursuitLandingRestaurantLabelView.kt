/*
 * Shows the first non-null style tag of a restaurant as a single-line colored badge. updateView
 * hides the whole view for a null list, hides only the text view for an empty or all-null list,
 * and otherwise styles the text from the first tag. Once the text has been laid out, a title that
 * wraps past one line is hidden instead of shown.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.landing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.customer.databinding.PursuitLandingRestaurantLabelViewBinding

class PursuitLandingRestaurantLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var viewBinding: PursuitLandingRestaurantLabelViewBinding

    init {
        initView()
    }

    private fun initView() {
        viewBinding = PursuitLandingRestaurantLabelViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateView(styleTagsBeanList: List<StyleTagsBean>?) {
        if (styleTagsBeanList == null) {
            isGone = true
            return
        }
        // Null entries are dropped before picking the first tag, so a list like [null, tagA] shows
        // tagA.
        val tempStyleTagsBeanList = styleTagsBeanList.filterNotNull().toMutableList()
        viewBinding.restaurantLabelTv.apply {
            if (tempStyleTagsBeanList.isEmpty()) {
                isGone = true
            } else {
                val bean = tempStyleTagsBeanList[0]
                isVisible = true
                background = bean.getTagBackgroundDrawable(context)
                setTextColor(bean.textColor)
                text = bean.title
                // lineCount is only valid after layout, so the check is posted to run once the
                // text has been measured; a title wrapping to two lines hides the badge.
                post {
                    if (lineCount == 1) {
                        isVisible = true
                    } else {
                        isGone = true
                    }
                }
            }
        }
    }
}
