/*
 * Binds one price-filter row of a restaurant filter list: a title, a two-thumb range seek bar and
 * a filled price curve drawn behind it. In convert, the item's priceDataList feeds both the seek
 * bar's range and the chart's points. createViewHolder styles the chart once for each holder, so
 * convert only has to swap in data. When the user moves a thumb, the range listener rewrites
 * startLocation and endLocation on the shared price beans before it notifies the outer listener.
 * Whoever reads the selection therefore reads those flags.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.ChRestaurantFilterClickListener
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterTypeBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.PerCapitaPriceBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.getBigRange
import com.ca.jalvabex.customer.app.p_main.home.ch.model.getSmallRange
import com.ca.jalvabex.customer.widget.DoubleSlideSeekBar
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * Supplies the price row to a multi-type adapter; the listener field can be set directly or
 * through setChRestaurantFilterClickListener.
 */
class RestaurantFilterPriceProvider : BaseItemProvider<ChRestaurantFilterTypeBean, RestaurantFilterPriceProvider.Holder>() {

    var listener: ChRestaurantFilterClickListener? = null

    override fun layout(): Int {
        return R.layout.item_restaurant_filter_price
    }

    override fun convert(holder: Holder, typeBean: ChRestaurantFilterTypeBean, position: Int) {
        val filterData = typeBean.data
        holder.name.text = filterData.name
        val priceList = filterData.priceDataList
        val doubleSlideSeekBar = holder.doubleSlideSeekBar
        // With an empty list the seek bar keeps whatever range it had before; the range listener
        // and the empty chart below are still set.
        if (priceList.isNotEmpty()) {
            // The slider's bounds come from the first and last entries' x, so the list order
            // decides the range; for x values 0, 50, 100, 200 the bar spans 0 to 200 with 4 split
            // points.
            doubleSlideSeekBar.setMaxXValue(priceList[0].x, priceList[priceList.lastIndex].x)
            doubleSlideSeekBar.setCurrentXValue(priceList.getSmallRange(), priceList.getBigRange())
            doubleSlideSeekBar.setSplitNumber(priceList.size)
            // updateSlideX and updateView run after all values are set so that the thumbs and
            // drawing use the new range together.
            doubleSlideSeekBar.updateSlideX()
            doubleSlideSeekBar.updateView()
        }
        // The listener is replaced on every bind, so a recycled holder only ever writes into the
        // current item's priceList.
        doubleSlideSeekBar.setOnRangeListener(object : DoubleSlideSeekBar.onRangeListener {
            override fun onRange(low: Int, big: Int) {
                for (bean in priceList) {
                    // Only a bean whose x exactly equals the thumb value gets flagged; for
                    // onRange(50, 200) the bean at 50 gets startLocation and the one at 200 gets
                    // endLocation, and every other bean is cleared.
                    bean.startLocation = low == bean.x
                    bean.endLocation = big == bean.x
                }
                listener?.onPriceProviderClick()
            }

            override fun onActionDown() {
                listener?.onActionDown()
            }

            override fun onActionUp() {
                listener?.onActionUp()
            }
        })

        val linChart = holder.linChart
        linChart.data = getChartData(holder.itemView.context, priceList)
    }

    /**
     * Turns each bean into one chart point (x, y) in list order and wraps them in a single
     * smoothed, filled data set with no circles or value labels.
     */
    private fun getChartData(context: Context, priceList: List<PerCapitaPriceBean>): LineData {
        val values = arrayListOf<Entry>()
        for (bean in priceList) {
            values.add(Entry(bean.x.toFloat(), bean.y.toFloat()))
        }

        val set1 = LineDataSet(values, "DataSet")
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.cubicIntensity = 0.2f
        set1.setDrawFilled(true)
        set1.setDrawCircles(false)
        set1.lineWidth = 0.1f
        set1.setCircleColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
        set1.color = ContextCompat.getColor(context, R.color.color_13C2C2)
        // fillAlpha is on a 0 to 255 scale, so 75 gives a translucent fill under the curve.
        set1.fillAlpha = 75
        set1.setDrawHorizontalHighlightIndicator(false)

        return LineData(set1).apply {
            setDrawValues(false)
        }
    }

    override fun onClick(
        holder: Holder,
        data: ChRestaurantFilterTypeBean,
        position: Int
    ) {
        super.onClick(holder, data, position)

    }

    /**
     * The adapter sends items of type 1 to this provider.
     */
    override fun viewType(): Int {
        return 1
    }

    /**
     * Chart setup that never changes runs here, once per holder: touch, legend, description, grid
     * and all axes are off. Zero viewport offsets let the curve fill the whole view edge to edge.
     */
    override fun createViewHolder(view: View): Holder {
        val holder = Holder(view)
        holder.linChart.apply {
            setTouchEnabled(false)
            setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.color_FFFFFF))
            legend.isEnabled = false
            setDrawGridBackground(false)
            description.isEnabled = false
            setViewPortOffsets(0f, 0f, 0f, 0f)
            xAxis.apply {
                setEnabled(false)
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
            }

            axisLeft.apply {
                setEnabled(false)
                setDrawGridLines(false)
            }

            axisRight.apply {
                setEnabled(false)
            }
        }

        return holder
    }

    fun setChRestaurantFilterClickListener(listener: ChRestaurantFilterClickListener){
        this.listener = listener
    }

    /**
     * Views are looked up once, when the holder is built, and reused on each bind.
     */
    class Holder(view: View):BaseViewHolder(view){
        val name = view.findViewById<TextView>(R.id.item_filter_price_name)
        val doubleSlideSeekBar = view.findViewById<DoubleSlideSeekBar>(R.id.item_filter_price_seekBar)
        val linChart = view.findViewById<LineChart>(R.id.item_filter_price_chart)
    }
}
