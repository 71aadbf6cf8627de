/*
 * Adapts group delivery calendar days to a horizontal check view. setData finds the selected day
 * in the incoming list and stores it in selectPackage before calling setNewData, which is why
 * initSelectedItem is empty. convert then styles each day by comparing it with selectPackage.
 */
package com.ca.jalvabex.customer.app.groupdelivery.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ca.jalvabex.common.ui.horizoncheckview.BaseHorizonCheckViewAdapter
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryCalendarBean
import com.chad.library.adapter.base.BaseViewHolder

class CalendarFilterAdapter(singleChoice: Boolean, data: MutableList<GroupDeliveryCalendarBean>?) :
    BaseHorizonCheckViewAdapter<GroupDeliveryCalendarBean>(
        singleChoice,
        R.layout.item_group_delivery_calendar,
        data
    ) {
    override fun setData(data: List<GroupDeliveryCalendarBean>) {
        // An empty list is ignored completely, so the old items and old selection stay in place.
        if (data.isNullOrEmpty().not()) {
            selectPackage = null
            // Null entries are skipped. If several days report selected(), the last one wins: with
            // days 2 and 5 both selected, selectPackage ends as day 5.
            data?.filterNotNull()?.forEach {
                if (it.selected()) {
                    selectPackage = it
                }
            }
            super.setNewData(data)
        }
    }

    override fun initSelectedItem() {
        // the selection is taken from the data in setData
    }

    override fun convert(helper: BaseViewHolder, itemBean: GroupDeliveryCalendarBean?) {
        itemBean?.let {
            val bgSelectDay: RelativeLayout = helper.getView(R.id.bg_choose_day)
            val tvWeekChooseDay: TextView = helper.getView(R.id.tv_week_choose_day)
            val tvDayChooseDay: TextView = helper.getView(R.id.tv_day_choose_day)
            val ivSignChooseDay: View = helper.getView(R.id.iv_sign_choose_day)
            // The today marker shows only on an unselected today item, since the selected styling
            // takes its place.
            ivSignChooseDay.visibility =
                if (it != selectPackage && it.isTodayFlg()) View.VISIBLE else View.GONE
            if (it == selectPackage) {
                bgSelectDay.setBackgroundResource(R.drawable.bg_share_delivery_calendar_item)
            } else {
                // Unselected days use a white or a tinted background depending on
                // isWhiteBackground.
                bgSelectDay.setBackgroundResource(
                    if (it.isWhiteBackground) R.drawable.bg_white_radius_4 else R.drawable.bg_tint_angle_4
                )
            }
            tvWeekChooseDay.text = it.week
            tvDayChooseDay.text = it.day
            // 选中颜色
            if (it == selectPackage) {
                tvWeekChooseDay.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                tvDayChooseDay.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
            } else {
                tvWeekChooseDay.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                // An unselected day with no activity gets grey day text, while its week label
                // stays dark.
                tvDayChooseDay.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (it.hasActivity()) R.color.color_333333 else R.color.color_AAAAAA
                    )
                )
            }
        }
    }
}
