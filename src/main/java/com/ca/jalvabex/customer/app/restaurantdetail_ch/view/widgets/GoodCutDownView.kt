/*
 * Shows a seckill countdown for one goods item as zero-padded hours, minutes and seconds.
 * initViews sets the cut-down background, horizontal orientation and centered gravity. initData
 * computes the remaining time from the goods' cutDownTimeStamp and the cached server timestamp. It
 * hides the view for null or non-seckill goods, and otherwise shows it and calls updateTimeInfo.
 * updateTimeInfo is public, so a caller can refresh the text with a new remaining time in
 * milliseconds.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.cache.ApplicationMemory
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.RestaurantDetailAdapterCutDownViewLayoutBinding
import org.jetbrains.anko.backgroundResource

class GoodCutDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportLinearLayout<RestaurantDetailAdapterCutDownViewLayoutBinding, GoodsDetailsBean>(
        context,
        attrs,
        defStyleAttr
    ) {

    override fun createViewBinding(): RestaurantDetailAdapterCutDownViewLayoutBinding {
        return RestaurantDetailAdapterCutDownViewLayoutBinding.inflate(
            LayoutInflater.from(
                context
            ),
            this
        )
    }

    override fun initViews() {
        backgroundResource = R.mipmap.restaurant_detail_goods_list_cut_down_icon
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    override fun initData(data: GoodsDetailsBean?) {
        val currentTime = ApplicationMemory.getInstance().serverTimeStamp
        val goodCutDownEndTime = data?.cutDownTimeStamp ?: 0L
        // Remaining milliseconds are clamped to zero, so a passed end time shows 00:00:00 instead
        // of a negative time; the !! throws if serverTimeStamp is null.
        val cutDownTime = (goodCutDownEndTime - currentTime!!).coerceAtLeast(0L)
        if (data == null || !data.isSeckillGoods || cutDownTime < 0) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            updateTimeInfo(cutDownTime)
        }
    }

    fun updateTimeInfo(time: Long?) {
        // A null time leaves the previously shown digits unchanged.
        time ?: return
        // For example, 3,725,000 ms gives hourNum 1, minuteNum 2 and secondNum 5, shown as 01, 02
        // and 05; hours are not wrapped at 24, so 100 hours shows as 100.
        val hourNum = (time / (60 * 60 * 1000L)).toInt()

        val minuteNum = ((time - hourNum * 60 * 60 * 1000L) / (60 * 1000L)).toInt()

        val secondNum =
            (((time - (hourNum * 60 * 60 * 1000L) - minuteNum * 60 * 1000L) / 1000L).toInt())

        val hour = if (hourNum < 10) "0$hourNum" else "$hourNum"
        val minute = if (minuteNum < 10) "0$minuteNum" else "$minuteNum"
        val second = if (secondNum < 10) "0$secondNum" else "$secondNum"

        viewBinding.tvGoodCutDownHour.text = hour
        viewBinding.tvGoodCutDownMinute.text = minute
        viewBinding.tvGoodCutDownSecond.text = second
    }
}
