/*
 * Draws a vertical status-tracking timeline in a RecyclerView from a list of status beans without
 * building a separate row list. Each position is mapped arithmetically onto the bean list. For n
 * beans there are 2n+1 rows. Odd positions show a status at index (position-1)/2. Inner even
 * positions show the schedule text of the status just above. Positions 0 and 2n are fixed-height
 * spacers. setNewData replaces the list and refreshes everything, and all binding reads the shared
 * statusTrackList. Styling rules decide icon, text weight and color the same way for each status.
 */
package com.ca.jalvabex.android.orders.detail.views.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getInflater
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailStatusTrackDialogNormalItemBinding
import ca.jalvabex.android.order.databinding.OrderDetailStatusTrackDialogSpaceItemBinding
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.detail.OrderDetailStatusTrackBean
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

/**
 * 原理：数据源中的每个状态显示为一个normal item，相邻两个normal item之间插入一个describe item，
 * 显示前一个状态的描述；列表的头部和尾部各有一个padding占位item。
 * 如在数据源中有两个数据
 *      ItemA, ItemB
 * 则显示在recyclerView中为
 *      Padding
 *      ItemA
 *      Describe(A)
 *      ItemB
 *      Padding
 *  **/
class TrackingStatusAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        const val NORMAL = 0
        const val DESCRIBE = 1
        const val PADDING = 2
    }

    /**
     * Adapter-owned list; setNewData copies elements into it, so later changes to the caller's
     * list have no effect until the next call.
     */
    private val statusTrackList = mutableListOf<OrderDetailStatusTrackBean>()

    /**
     * Built once on first use and used as a template; each description row takes a copy of it.
     */
    private val describeBg by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_ECFDFD))
            cornerRadius = 4F.dp2px()
        }
    }

    /**
     * A null or empty list leaves the adapter empty, so not even the spacer rows are shown.
     */
    fun setNewData(list: List<OrderDetailStatusTrackBean>?) {
        statusTrackList.clear()
        if (!list.isNullOrEmpty()) {
            statusTrackList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * The spacer check must come first because the last position 2n is even. Example with n=3:
     * positions 0 and 6 are spacers, 2 and 4 are descriptions, and 1, 3 and 5 are statuses.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 || position == statusTrackList.size * 2) {
            PADDING
        } else if (position % 2 == 0) {
            DESCRIBE
        } else {
            NORMAL
        }

    }

    /**
     * Spacer rows need no layout resource, just a bare TextView with a fixed height.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NORMAL -> {
                TrackStatusHolder(
                    OrderDetailStatusTrackDialogNormalItemBinding.inflate(
                        parent.context.getInflater(),
                        parent,
                        false
                    )
                )
            }
            DESCRIBE -> {
                DescribeHolder(
                    OrderDetailStatusTrackDialogSpaceItemBinding.inflate(
                        parent.context.getInflater(),
                        parent,
                        false
                    )
                )
            }
            else -> {
                SpaceHolder(
                    TextView(parent.context).apply {
                        //头尾占位，高度24dp
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 24.dp2px())
                    }
                )
            }
        }
    }

    /**
     * With no data the count is 0 rather than 1, so a lone spacer is never shown.
     */
    override fun getItemCount(): Int {
        //（length*2）+1
        return if (statusTrackList.isNullOrEmpty()) {
            0
        } else {
            statusTrackList.size * 2 + 1
        }
    }

    /**
     * Dispatches on the holder's view type, which matches the type that getItemViewType gave for
     * this position; spacer rows have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            NORMAL -> {
                (holder as TrackStatusHolder).bindData(position)
            }
            DESCRIBE -> {
                (holder as DescribeHolder).bindData(position)
            }
            PADDING -> {
            }
        }
    }


    inner class TrackStatusHolder(val viewBinding: OrderDetailStatusTrackDialogNormalItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bindData(position: Int) {
            // Odd position p maps to bean (p-1)/2, e.g. 1→0, 3→1, 5→2.
            val statusBean = statusTrackList[(position - 1) / 2]
            viewBinding.apply {
                statusStr.text = statusBean.title
                statusTime.text = statusBean.time

                statusStr.setTextColor(convertTextColor(statusBean))

                // If a bean reports both processing and complete, processing wins here and in
                // convertTextColor, so icon, weight and color always agree.
                when {
                    statusBean.isProcessingStatus -> {
                        statusStr.setTextStyleCompat(TextStyleCompatEnum.BOLD)
                        statusIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, R.drawable.order_detail_track_status_dialog_current_icon
                            )
                        )
                    }
                    statusBean.isCompleteStatus -> {
                        statusStr.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
                        statusIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, R.drawable.order_detail_track_status_dialog_last_icon
                            )
                        )
                    }
                    else -> {
                        statusStr.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
                        statusIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, R.drawable.order_detail_track_status_dialog_next_icon
                            )
                        )
                    }

                }
            }
        }

    }

    /**
     * Uses the same precedence as the icon choice: processing, then complete, then every remaining
     * status.
     */
    private fun convertTextColor(statusBean: OrderDetailStatusTrackBean): Int {
        return when {
            statusBean.isProcessingStatus -> {
                ContextCompat.getColor(context, R.color.common_color_13c2c2)
            }
            statusBean.isCompleteStatus -> {
                ContextCompat.getColor(context, R.color.common_color_333333)
            }
            else -> {
                ContextCompat.getColor(context, R.color.common_color_999999)
            }
        }
    }

    inner class DescribeHolder(val viewBinding: OrderDetailStatusTrackDialogSpaceItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bindData(position: Int) {
            // Even position p uses integer division, so 2→0 and 4→1, which is the status directly
            // above the row.
            val statusBean = statusTrackList[(position - 1) / 2]
            viewBinding.apply {
                // Each description row gets its own copy of the lazily built drawable.
                clContent.background = describeBg.constantState?.newDrawable() ?: describeBg
                // A blank schedule string hides the whole content block, background included,
                // rather than showing an empty box.
                clContent.isVisible = statusBean.scheduleString.isNotNullOrEmptyOrBlank()
                tvSchedule.text = statusBean.scheduleString
            }
        }
    }

    /**
     * Holder for spacer rows; it keeps no binding because nothing is ever bound to it.
     */
    inner class SpaceHolder(view: View) : RecyclerView.ViewHolder(view)

}
