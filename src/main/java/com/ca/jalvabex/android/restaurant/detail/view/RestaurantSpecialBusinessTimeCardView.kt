/*
 * Shows the special business hours as stacked text lines and hides itself when there are none.
 * initData drops null entries. If nothing is left, the view is hidden. Otherwise initTimeInfo
 * rebuilds llSpecialBusinessTime with one text view per entry, showing showTimeValue, bold when
 * showBold() is true.
 */
package com.ca.jalvabex.android.restaurant.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantDetailSpecialBusinessTimeViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.model.restaurant.detail.SpecialBusinessTimeItemInfo
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

/**
 * desc : 特殊营业时间UI
 *
 */
class RestaurantSpecialBusinessTimeCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantDetailSpecialBusinessTimeViewLayoutBinding, List<SpecialBusinessTimeItemInfo>>(
    context, attrs, defStyleAttr
) {

    override fun initViews() {

    }

    override fun initData(data: List<SpecialBusinessTimeItemInfo>?) {
        // Nulls can still arrive from Java callers, so a list such as [null, null] counts as empty
        // and hides the view.
        if (data == null || data.filterNotNull().isEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            initTimeInfo(data.filterNotNull())
        }
    }

    override fun createViewBinding(): RestaurantDetailSpecialBusinessTimeViewLayoutBinding =
        RestaurantDetailSpecialBusinessTimeViewLayoutBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )

    private fun initTimeInfo(timeList: List<SpecialBusinessTimeItemInfo>) {
        // Clearing first lets repeated initData calls replace the lines rather than append
        // duplicates.
        viewBinding.llSpecialBusinessTime.removeAllViews()
        timeList.forEach {
            viewBinding.llSpecialBusinessTime.addView(getTimeView(it.showTimeValue, it.showBold()))
        }
    }

    private fun getTimeView(value: String, showBold: Boolean): View {
        // The layout is inflated without a parent, and only its tv_special_time text view is
        // returned for initTimeInfo to add.
        val view = inflate(this.context, R.layout.restaurant_special_time_view_layout, null)
            .findViewById<AppCompatTextView>(R.id.tv_special_time)
        view.text = value
        view.setTextStyleCompat(
            if (showBold) TextStyleCompatEnum.BOLD else TextStyleCompatEnum.NORMAL
        )
        return view
    }
}
