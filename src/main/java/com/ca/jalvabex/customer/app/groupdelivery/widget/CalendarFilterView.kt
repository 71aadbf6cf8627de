/*
 * Horizontal check view of GroupDeliveryCalendarBean items, backed by the CalendarFilterAdapter
 * that createAdapter supplies to the base view. Callers read the current selection from the
 * adapter's selectPackage. They switch every item's isWhiteBackground flag through
 * updateBackground and find today's position with getTodayIndex.
 */
package com.ca.jalvabex.customer.app.groupdelivery.widget

import android.content.Context
import android.util.AttributeSet

import ca.jalvabex.common.ui.horizoncheckview.BaseHorizonCheckView
import ca.jalvabex.common.ui.horizoncheckview.BaseHorizonCheckViewAdapter

import com.ca.jalvabex.customer.app.groupdelivery.adapter.CalendarFilterAdapter
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryCalendarBean

class CalendarFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizonCheckView<GroupDeliveryCalendarBean>(
    context,
    attrs,
    defStyleAttr
) {

    init {
        initView(context, attrs)
    }

    override fun createAdapter(): BaseHorizonCheckViewAdapter<GroupDeliveryCalendarBean> {
        // The adapter's choice mode follows the base view's singleChoice flag.
        return CalendarFilterAdapter(singleChoice, null)
    }

    /**
     * Rebinds all rows only when isChangeBackground reports a change, so repeated calls with the
     * same flag cause no redraw.
     */
    fun updateBackground(isWhiteBackground: Boolean) {
        if (isChangeBackground(isWhiteBackground)) {
            adapter?.notifyDataSetChanged()
        }
    }

    fun getSelectItem(): GroupDeliveryCalendarBean? {
        return adapter?.selectPackage
    }

    /**
     * Writes the flag into each non-null item, but stops and returns false at the first non-null
     * item that already holds it. Empty or missing data returns true. For example, with data
     * [white, white] and a request for white, the first item ends the loop with false.
     */
    private fun isChangeBackground(isWhiteBackground: Boolean): Boolean {
        adapter?.data?.forEach {
            if (it != null) {
                if (it.isWhiteBackground == isWhiteBackground) {
                    return false
                } else {
                    it.isWhiteBackground = isWhiteBackground
                }
            }
        }
        return true
    }

    // Index of the last item marked as today, 0 if none
    fun getTodayIndex(): Int {
        var todayIndex = 0
        adapter?.data?.forEachIndexed { index, bean ->
            if (bean != null && bean.isTodayFlg()) {
                todayIndex = index
            }
        }
        return todayIndex
    }

}
