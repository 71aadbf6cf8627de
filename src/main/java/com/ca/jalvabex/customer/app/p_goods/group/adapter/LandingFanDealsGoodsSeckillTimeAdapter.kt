/*
 * Lists event rounds as selectable time tabs and reports taps with the bean and its index. Each
 * bind sets a selector background and sets the root's selected state from bean.isSelected.
 * Selected rounds and rounds counting down get the highlight text colour and a bold subtitle; the
 * rest get muted colours. A counting-down round shows an hours, minutes and seconds clock worked
 * out from endTime and the current time; any other round shows statusDesc. The clock does not tick
 * on its own: it changes only when a row is bound again, for example after setNewData.
 */
package com.ca.jalvabex.customer.app.p_goods.group.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.group.model.EventRoundsBean
import com.ca.jalvabex.customer.databinding.LandingFanDealsGoodsSeckillTimeItemBinding
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

class LandingFanDealsGoodsSeckillTimeAdapter : RecyclerView.Adapter<LandingFanDealsGoodsSeckillTimeAdapter.Holder>() {
    /**
     * Receives the tapped round and its adapter position.
     */
    private var itemClick: ((EventRoundsBean, Int) -> Unit)? = null

    private val eventRoundsList = mutableListOf<EventRoundsBean>()

    /**
     * A full refresh, which also works out every visible countdown again from the current time.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(goodsList: List<EventRoundsBean>) {
        this.eventRoundsList.clear()
        this.eventRoundsList.addAll(goodsList)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list rather than a copy, so callers can read each round's
     * isSelected flag.
     */
    fun getData(): List<EventRoundsBean> {
        return eventRoundsList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LandingFanDealsGoodsSeckillTimeItemBinding
                .inflate(parent.context.getInflater(), parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBindViewHolder(position)
        holder.itemView.onNoDoubleClickListener {
            // The position captured at bind time is checked again here, since the list may have
            // been replaced before the tap.
            if (eventRoundsList.checkPosition(position)) {
                itemClick?.invoke(eventRoundsList[position], position)
            }
        }
    }

    override fun getItemCount(): Int {
        return eventRoundsList.size
    }

    fun setOnItemClickListener(itemClick: ((EventRoundsBean, Int) -> Unit)) {
        this.itemClick = itemClick
    }

    inner class Holder(private val viewBinding: LandingFanDealsGoodsSeckillTimeItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun onBindViewHolder(position: Int) {
            // Returns early only when position equals the list size, leaving the views unchanged.
            if (position == eventRoundsList.size) {
                return
            }
            val bean = eventRoundsList[position]

            viewBinding.run {
                val cxt = viewBinding.root.context
                tvSckillTimeTitle.text = bean.title
                // The selector drawable lets root.isSelected below pick the selected or unselected
                // background.
                root.background = ContextCompat.getDrawable(cxt, R.drawable.fan_deals_goods_seckill_time_bg_selector)
                root.isSelected = bean.isSelected
                if (bean.isSelected || bean.isTimeCutDownInProgress) {
                    tvSckillTimeTitle.setTextColor(ContextCompat.getColor(cxt, R.color.common_color_FE2D00))
                    tvSckillTimeSubTitle.setTextColor(ContextCompat.getColor(cxt, R.color.common_color_FE2D00))
                    tvSckillTimeSubTitle.setTextStyleCompat(TextStyleCompatEnum.BOLD)
                } else {
                    tvSckillTimeTitle.setTextColor(ContextCompat.getColor(cxt, R.color.common_color_666666))
                    tvSckillTimeSubTitle.setTextColor(ContextCompat.getColor(cxt, R.color.common_color_666666))
                    tvSckillTimeSubTitle.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
                }
                // The subtitle and the clock row are mutually exclusive: one is VISIBLE and the
                // other GONE.
                if (!bean.isTimeCutDownInProgress) {
                    tvSckillTimeSubTitle.visibility = View.VISIBLE
                    tvSckillTimeSubTitle.text = bean.statusDesc
                    llSckillTimeView.visibility = View.GONE
                } else {
                    tvSckillTimeSubTitle.visibility = View.GONE
                    llSckillTimeView.visibility = View.VISIBLE
                    // A null endTime counts as 0, so timeDiff is negative and the clock shows
                    // zeros.
                    val timeDiff = (bean.endTime ?: 0L) - System.currentTimeMillis()
                    // When the end has passed the digits are set to zero.
                    if (timeDiff > 0) {
                        // Example: timeDiff 3,725,000 ms gives hours 1, minutes 125,000 / 60,000 =
                        // 2 and seconds 5,000 / 1,000 = 5, shown as 01:02:05. Hours are not capped
                        // at 24, so 100 or more hours show three digits.
                        val hours = (timeDiff / 3600000L).toInt()
                        val minutes = ((timeDiff - hours * 3600000L) / 60000L).toInt()
                        val seconds = ((timeDiff - hours * 3600000L - minutes * 60000L) / 1000L).toInt()
                        // Values below 10 get a leading zero so each field shows at least two
                        // digits.
                        val hourStr = if (hours < 10) "0$hours" else hours.toString()
                        val minuteStr = if (minutes < 10) "0$minutes" else minutes.toString()
                        val secondStr = if (seconds < 10) "0$seconds" else seconds.toString()

                        tvSckillTimeHour.text = hourStr
                        tvSckillTimeMinute.text = minuteStr
                        tvSckillTimeSecond.text = secondStr
                    } else {
                        tvSckillTimeHour.text = "00"
                        tvSckillTimeMinute.text = "00"
                        tvSckillTimeSecond.text = "00"
                    }
                }
            }
        }
    }
}
