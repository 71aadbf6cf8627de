/*
 * Shows delivery days as selectable rows and reports the tapped day to a listener. bindData copies
 * the supplied entities into the adapter's own list, and onBindViewHolder renders each entity's
 * day text, optional description and selected state, then attaches a click handler. A click on an
 * unselected row calls notifyViewChanged, which rewrites isSelected on every entity so only that
 * position is selected, redraws all rows, then calls the listener. Selection lives on the entity
 * objects themselves, so the caller's entities see the same flags.
 */
package com.ca.jalvabex.customer.app.order.view.timedialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.international.language.InternationalLanguageManager

import com.ca.jalvabex.customer.app.order.model.OrderDeliveryTimeEntity
import com.ca.jalvabex.customer.databinding.OrderConfirmDeliveryTimeDialogDayItemLayoutBinding
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class OrderDeliveryTimeDayAdapter : RecyclerView.Adapter<OrderDeliveryTimeDayAdapter.DayHolder>() {
    private var listener: OnDayTimeChangedListener? = null
    private var timeEntityList = mutableListOf<OrderDeliveryTimeEntity>()

    /**
     * A null list clears the adapter to zero rows; otherwise the entries are copied, so later adds
     * or removals on the caller's list don't change the rows.
     */
    fun bindData(list: List<OrderDeliveryTimeEntity>?) {
        timeEntityList.clear()
        if (list != null) {
            timeEntityList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * For example, with three days and position 1, the flags become false, true, false; a full
     * refresh follows because the previously selected row is not tracked.
     */
    private fun notifyViewChanged(position: Int) {
        for (timeEntity in timeEntityList) {
            timeEntity.isSelected = (timeEntityList.indexOf(timeEntity) == position)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = OrderConfirmDeliveryTimeDialogDayItemLayoutBinding.inflate(inflater,parent,false)
        return DayHolder(binding)
    }

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val entity: OrderDeliveryTimeEntity = timeEntityList[position]
        val dayTv: AppCompatTextView = holder.viewBinding.dayTv
        val builder = StringBuilder()
        builder.append(entity.day)
        // In English a comma follows the day only when a description will be shown after it, so a
        // day without a description never ends in a stray comma.
        if (InternationalLanguageManager.instance
                .isCachedEnglish(dayTv.context) && entity.day_title_desc.isNotNullOrEmptyOrBlank()
        ) {
            builder.append(",")
        }
        dayTv.text = builder.toString()

        val dayDescTv: AppCompatTextView = holder.viewBinding.dayDescTv
        dayDescTv.visibility = if (entity.day_title_desc.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        // Chinese wraps the description in parentheses, while every other language shows it bare.
        val text = if (InternationalLanguageManager.instance.isCachedChineseLanguage(dayDescTv.context)) {
            "(${entity.day_title_desc})"
        } else {
            entity.day_title_desc
        }
        dayDescTv.text = text

        // The row's selected state is taken from the entity on every bind, so a recycled view
        // never keeps another day's highlight.
        holder.viewBinding.root.isSelected = entity.isSelected
        holder.viewBinding.root.onNoDoubleClickListener {
            // Tapping the day that is already selected does nothing, so the listener fires only
            // when the day actually changes.
            if (holder.viewBinding.root.isSelected) {
                return@onNoDoubleClickListener
            }
            notifyViewChanged(position)
            listener?.onChanged(entity)
        }
    }

    override fun getItemCount() = timeEntityList.size

    inner class DayHolder(val viewBinding: OrderConfirmDeliveryTimeDialogDayItemLayoutBinding)
        : RecyclerView.ViewHolder(viewBinding.root)

    interface OnDayTimeChangedListener {
        fun onChanged(item: OrderDeliveryTimeEntity)
    }

    /**
     * Passing null removes the listener; taps still move the selection.
     */
    fun setOnDayTimeChangedListener(listener: OnDayTimeChangedListener?) {
        this.listener = listener
    }
}
