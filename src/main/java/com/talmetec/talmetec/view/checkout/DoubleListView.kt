/*
 * A two-column picker shows a list of day strings on one side and the delivery time ranges for the
 * chosen day on the other. setDaysAndTime fills the days and preselects the one matching a prior
 * selection string. loadDeliveryTimes then asks preOrderService for that day's ranges, and
 * setTimeData refreshes the time column. Both adapters read the view's shared dateList, timeList
 * and selection indices, and a click in either column updates those indices, redraws the affected
 * rows and calls notifySelectionChanged. That call passes the formatted day plus range to the
 * callback, so only selections made after setCallback reach it.
 */
package com.talmetec.talmetec.view.checkout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.api.response.delivery.GetDeliveryTimesResponse
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.delivery.DeliveryGroupHour
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.util.DateUtils2

import unnamed.ViewDoubleListBinding

class DoubleListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    lateinit var binding: ViewDoubleListBinding

    /**
     * Each previous index is kept only so that the old row can be redrawn with notifyItemChanged
     * after the selection moves.
     */
    private var previousDateSelection = 0
    private var dateSelection = 0
    private var previousTimeSelection = 0
    private var timeSelection = 0

    private lateinit var deliveryTimeAdapter: TimeAdapter
    private lateinit var deliveryDateAdapter: DateAdapter

    /**
     * Sent with the date to getDeliveryTimes, so the ranges offered can depend on these meals.
     */
    private var meals: ArrayList<Meal>? = null

    private var callback: ((String) -> Unit)? = null

    /**
     * Kept because setTimeData runs later, after the asynchronous load, and must still find the
     * preselected range.
     */
    private var selectedTime: String? = null

    private val dateList = ArrayList<String>()

    private var timeList = ArrayList<DeliveryGroupHour>()

    private val preOrderService =
        TalmetecApplication.getInstance().serviceManager.preOrderService

    init {
        initViews(context)
    }

    /**
     * Both columns use plain code-built rows: full width, content height, centred text and 12dp of
     * vertical padding.
     */
    private fun createTextView(parent: ViewGroup): TextView {
        return TextView(parent.context).apply {
            val padding =
                TalmetecApplication.getInstance().dpToPx(12f).toInt()
            setPadding(0, padding, 0, padding)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
        }
    }

    private fun initViews(context: Context) {
        // Inflated with attachToRoot false and then added by hand, so the binding's root becomes
        // this layout's single child.
        binding = ViewDoubleListBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        deliveryDateAdapter = DateAdapter()
        binding.rvDate.adapter = deliveryDateAdapter

        deliveryTimeAdapter = TimeAdapter()
        binding.rvTime.adapter = deliveryTimeAdapter

        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ColorDrawable(
                        ResourcesCompat.getColor(
                            resources, R.color.neu1, context.theme
                        )
                    )
                )
            }
        // Only the time column gets the neu1-coloured dividers.
        binding.rvTime.addItemDecoration(dividerItemDecoration)
    }

    /**
     * The response list is handed to setTimeData even when it is empty, so the empty-state text
     * can replace the time list.
     */
    private fun setDeliveryTimeInfo(response: GetDeliveryTimesResponse) {
        var responseBody = response.data
        if (responseBody.size == 0) {
            responseBody = arrayListOf()
        }
        setTimeData(responseBody)
    }

    private fun setTimeData(timeResponse: ArrayList<DeliveryGroupHour>) {
        timeList = timeResponse

        // Matching is by substring, and the first match wins: a selectedTime of "dayA
        // 10:00-11:00" selects the row whose range string is "10:00-11:00". With no match,
        // timeSelection keeps its current value, which is 0 after a day click.
        selectedTime?.let { selectedTime ->
            for (i in timeList.indices) {
                val item = timeList[i]
                if (selectedTime.contains(item.deliveryTimeRangeAsString)) {
                    this.timeSelection = i
                    break
                }
            }
        }

        deliveryTimeAdapter.notifyDataSetChanged()
        // Scrolls to the chosen row so a preselected range further down the list is on screen.
        binding.rvTime.scrollToPosition(timeSelection)

        notifySelectionChanged()

        if (timeResponse.size > 0) {
            binding.tvTimeEmpty.visibility = View.GONE
            binding.rvTime.visibility = View.VISIBLE
        } else {
            binding.tvTimeEmpty.visibility = View.VISIBLE
            binding.rvTime.visibility = View.GONE
        }
    }

    private fun notifySelectionChanged() {
        // Nothing to report until both a date and a time are available
        if (dateSelection !in dateList.indices || timeSelection !in timeList.indices) {
            return
        }
        // Result is the formatted day, two spaces, then the range, e.g. "dayA  10:00-11:00".
        var selection = DateUtils2.getFormatSelectDay(dateList[dateSelection])
        val deliveryGroupHour = timeList[timeSelection]

        selection += "  ${deliveryGroupHour.deliveryTimeRangeAsString}"
        callback?.invoke(selection)
    }

    /**
     * Indexes dateList directly, so it needs setDaysAndTime to have supplied at least one day.
     */
    val selectDate: String
        get() = dateList[dateSelection]

    /**
     * Returns null rather than indexing past the end when the time list is shorter than the
     * selection.
     */
    val selectDeliveryGroupHour: DeliveryGroupHour?
        get() = if (timeSelection < timeList.size) timeList[timeSelection] else null

    /**
     * Asks every ancestor not to intercept, so gestures here scroll the inner lists rather than an
     * enclosing scroll container.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }

    fun setCallback(callback: (String) -> Unit) {
        this.callback = callback
    }

    /**
     * Days are appended to dateList, and the first day that the prior selection string starts with
     * becomes selected.
     */
    fun setDaysAndTime(days: List<String>, _selectedTime: String?) {
        dateList.addAll(days)
        this.selectedTime = _selectedTime
        _selectedTime?.let {
            for (i in days.indices) {
                if (_selectedTime.startsWith(days[i])) {
                    this.dateSelection = i
                    break
                }
            }
        }
        deliveryDateAdapter.notifyDataSetChanged()
        binding.rvDate.scrollToPosition(dateSelection)

        loadDeliveryTimes()
    }

    fun setMeals(mealList: ArrayList<Meal>?) {
        this.meals = mealList
    }

    fun loadDeliveryTimes() {
        // Without pre-order info no request is made, and the time column keeps whatever it showed
        // before.
        if (preOrderService.getPreOrderInfo() == null) {
            return
        }
        if (dateList.size == 0) {
            setTimeData(arrayListOf())
            return
        }

        // The date is captured so the reply can be checked against the selection current when it
        // arrives.
        val date = dateList[dateSelection]
        preOrderService.getDeliveryTimes(date, meals)
            .then(ThrowableCallback<GetDeliveryTimesResponse, Any?> { t ->
                if (dateSelection in dateList.indices && dateList[dateSelection] == date) {
                    setDeliveryTimeInfo(t)
                }
                // The promise callback's result is not used here.
                null
            })
    }

    private inner class DateAdapter : RecyclerView.Adapter<DateViewHolder>() {

        override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
            val date = dateList[position]
            holder.bind(DateUtils2.getFormatSelectDay(date), position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
            return DateViewHolder(
                createTextView(parent)
            )
        }

        override fun getItemCount(): Int {
            return dateList.size
        }

    }

    private inner class DateViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(
        textView
    ) {

        fun bind(date: String, position: Int) {
            // The selected day is white with neu6 text, and every other day gets a neu2
            // background.
            if (position == dateSelection) {
                textView.setTextColor(
                    ResourcesCompat.getColor(
                        resources, R.color.neu6, context.theme
                    )
                )
                textView.setBackgroundColor(Color.WHITE)
            } else {
                textView.setTextColor(
                    ResourcesCompat.getColor(
                        resources, 2131099717, context.theme
                    )
                )
                textView.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources, R.color.neu2, context.theme
                    )
                )
            }
            textView.text = date
            // The listener captures the position this holder was bound at, and rebinding replaces
            // it.
            textView.setOnClickListener {
                previousDateSelection = dateSelection
                dateSelection = position
                // Row refreshes are skipped until the date list has a layout manager.
                if (binding.rvDate.layoutManager != null) {
                    deliveryDateAdapter.notifyItemChanged(previousDateSelection)
                    deliveryDateAdapter.notifyItemChanged(dateSelection)
                }

                previousTimeSelection = timeSelection
                // A new day brings a new set of ranges, so the selection goes back to the first
                // row before the load.
                timeSelection = 0
                deliveryTimeAdapter.notifyItemChanged(previousTimeSelection)
                deliveryTimeAdapter.notifyItemChanged(timeSelection)
                binding.rvTime.scrollToPosition(0)

                // Fetches the new day's ranges, and its reply goes through setTimeData, which
                // reports the combined selection.
                loadDeliveryTimes()
            }
        }
    }

    private inner class TimeAdapter : RecyclerView.Adapter<TimeViewHolder>() {

        override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
            val item = timeList[position]
            holder.bind(item, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
            return TimeViewHolder(createTextView(parent))
        }

        override fun getItemCount(): Int {
            return timeList.size
        }
    }

    private inner class TimeViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(
        textView
    ) {

        fun bind(deliveryGroupHour: DeliveryGroupHour, position: Int) {
            // Only the text colour marks the selected range: neu6 for the chosen row, neu3 for the
            // rest.
            if (position == timeSelection) {
                textView.setTextColor(
                    ResourcesCompat.getColor(
                        resources, R.color.neu6, context.theme
                    )
                )
            } else {
                textView.setTextColor(
                    ResourcesCompat.getColor(
                        resources, R.color.neu3, context.theme
                    )
                )
            }
            val text = deliveryGroupHour.deliveryTimeRangeAsString
            textView.text = text
            textView.setOnClickListener {
                previousTimeSelection = timeSelection
                timeSelection = position

                // Reported before the rows are redrawn, and on every tap, including a tap on the
                // row already selected.
                notifySelectionChanged()
                if (binding.rvTime.layoutManager != null) {
                    deliveryTimeAdapter.notifyItemChanged(previousTimeSelection)
                    deliveryTimeAdapter.notifyItemChanged(timeSelection)
                }
                // The analytics event is logged on each time tap, not on day taps.
                AnalyticsManager.logEvent("User successfully makes selection the date")
            }
        }
    }

    companion object
}
