/*
 * Shows one product from a ProductListBean as a flash-sale card with photo, sold-out mark, stock
 * text, name, rating, merchant, price, struck-through original price and a live countdown.
 * initData fills every field on each bind, and hides the card when the data is null. The
 * countDownTimer field holds at most one running timer; each bind cancels the old one before
 * starting a new one. The timer's ticks feed updateCountDownTime, which rewrites the time label. A
 * holder can stop the timer through removeCountDownTimer.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.image.defaultGoodsImageRequestOptions

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.extension.getCutDownTime
import com.ca.jalvabex.customer.app.p_goods.group.model.ProductListBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.DailySpecialOfferSeckillCardViewBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice

/**
 * 今日推荐banner
 */
@Deprecated("废弃")
class DailySpecialOfferBannerSeckillCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<DailySpecialOfferSeckillCardViewBinding, ProductListBean>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Created on first use and then reused by every later bind of this view; colours are resolved
     * through the application context.
     */
    private val seckillBottomBg by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color =
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFEDED)
            cornerRadius = dp2px(4f)
        }
    }

    private val seckillTimeBg by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFFFFF),
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFE4C7)
            )
            // GradientDrawable takes radii as x/y pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the two left corners are rounded by 6dp.
            cornerRadii = floatArrayOf(
                dp2px(6f),
                dp2px(6f),
                0f,
                0f,
                0f,
                0f,
                dp2px(6f),
                dp2px(6f)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    /**
     * Replaced on each bind whose remaining time is positive, and set to null when the data is
     * null or removeCountDownTimer runs.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun createViewBinding() =
        DailySpecialOfferSeckillCardViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Sets the static backgrounds and the click handler once; per-item content is set in initData.
     */
    override fun initViews() {

        viewBinding.clContent.background = shapeDrawable {
            cornerRadius = dp2px(12f)
            color = ContextCompat.getColor(context, R.color.color_FFFFFF)
        }

        // 秒杀背景
        viewBinding.includeSeckillLayout.tvLabel.background = shapeDrawable {
            cornerRadius = dp2px(4f)
            color = ContextCompat.getColor(context, R.color.common_color_FD2400)
        }

        // viewData is read when the click happens, so the link always comes from the latest bound
        // item; a null or blank link makes the click do nothing.
        viewBinding.root.onNoDoubleClickListener {
            if (this.viewData?.jumpAppLink.isNotNullOrEmptyOrBlank()) {
                LinkSkipActivityManager.skipActivity(context, this.viewData?.jumpAppLink)
            }
        }
    }

    /**
     * Every optional field sets its visibility in both branches, so a reused view never shows
     * values left over from an earlier item.
     */
    override fun initData(data: ProductListBean?) {

        data?.let {
            visibility = View.VISIBLE
            viewBinding.includeSeckillLayout.apply {

                tvFanDealsSeckillStock.background = seckillBottomBg
                llFanDealsSeckillTime.background = seckillTimeBg

                ivFanDealsSeckillPhoto.loadThumbnail(data.photo, options = defaultGoodsImageRequestOptions)

                ivFanDealsSeckillSoldOut.visibility = if (data.isSoldOut) View.VISIBLE else View.GONE

                if (data.stockDesc.isNotNullOrEmptyOrBlank()) {
                    tvFanDealsSeckillStock.visibility = View.VISIBLE
                    tvFanDealsSeckillStock.text = data.stockDesc
                } else {
                    tvFanDealsSeckillStock.visibility = View.GONE
                }

                tvFanDealsSeckillGoodName.text = data.name
                if (data.score.isNotNullOrEmptyOrBlank()) {
                    tvFanDealsSeckillRate.visibility = View.VISIBLE
                    tvFanDealsSeckillRate.text = data.score
                } else {
                    tvFanDealsSeckillRate.visibility = View.GONE
                }
                tvFanDealsSeckillRestaurantName.text = data.merchantName
                tvFanDealsSeckillEta.text = data.merchantDesc.getFTHtmlFormatValue()

                // The currency and price are formatted by getEstimatePrice; the two integers are
                // passed through unchanged.
                tvFanDealsSeckillPrice.text = getEstimatePrice(
                    data.currency, data.price, 16, 26
                )
                if (data.originalPrice.isNotNullOrEmptyOrBlank()) {
                    tvFanDealsSeckillDashPrice.visibility = View.VISIBLE
                    // Strike-through is added to the paint's existing flags, to draw the original
                    // price struck through.
                    tvFanDealsSeckillDashPrice.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                    // Currency and amount are joined with no separator, e.g. "$" and "12.00" give
                    // "$12.00".
                    tvFanDealsSeckillDashPrice.text = data.currency + data.originalPrice
                } else {
                    tvFanDealsSeckillDashPrice.visibility = View.GONE
                }

                // Sets the label right away, before any timer ticks, so a zero or negative time
                // shows "00:00:00" and no timer is started for it.
                updateCountDownTime(data.seckillCountDownTime)

                // This background is built anew on every bind, unlike the lazily created drawables
                // above.
                viewBinding.includeSeckillLayout.tvFanDealsSeckillTime.background =
                    shapeDrawable {
                        shape = GradientDrawable.RECTANGLE
                        color = ContextCompat.getColor(
                            FTApplication.getApp(),
                            R.color.common_color_FD2400
                        )
                        cornerRadius = dp2px(8f)
                    }

                // The buy button's drawable follows the same isSoldOut flag as the sold-out
                // overlay.
                ivFanDealsSeckillBuy.background = ContextCompat.getDrawable(
                    FTApplication.getApp(),
                    if (data.isSoldOut) R.drawable.bg_fan_deals_seckill_sold_out else R.drawable.bg_fan_deals_seckill_buy
                )
            }

            // Any timer from a previous bind is cancelled first, so a recycled view never keeps
            // an old countdown writing to the label. A new timer starts only for a positive
            // remaining time; otherwise the label was already set to the zeroed text above.
            countDownTimer?.cancel()
            if (data.seckillCountDownTime > 0) {
                countDownTimer = SeckillCountDownTimer(data.seckillCountDownTime)
                countDownTimer?.start()
            }
        } ?: run {
            // A null item hides the card and stops any countdown, so no timer keeps updating a
            // hidden view.
            visibility = View.GONE
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    /**
     * Called by the timer on each tick and once per bind; it only rewrites the label and does not
     * touch the timer.
     */
    fun updateCountDownTime(countDownTime : Long){
        viewBinding.includeSeckillLayout.apply {
            tvFanDealsSeckillTime.text = getSeckillTimeInfo(countDownTime)
        }
    }
    /**
     * Any time above zero is formatted by getCutDownTime and placed into the time-left string
     * resource; any other value uses the fixed "00:00:00".
     */
    private fun getSeckillTimeInfo(countDownTime: Long): String {
        val string = viewBinding.root.context.getString(
            R.string.fan_deals_search_time_left,
            if (countDownTime > 0) getCutDownTime(countDownTime) else "00:00:00"
        )
        return string
    }

    /**
     * An inner class so that onTick can reach the enclosing view's updateCountDownTime. With the
     * one-argument constructor it ticks about once a second; for 5000 ms the labels show roughly
     * 5000, 4000 ms and so on. onFinish is empty, so the label keeps the value from the last tick.
     */
    inner class SeckillCountDownTimer : CountDownTimer {
        constructor(millisInFuture: Long) : super(millisInFuture, 1000) {
        }

        constructor(millisInFuture: Long, countDownInterval: Long) : super(
            millisInFuture,
            countDownInterval
        ) {
        }

        override fun onTick(millisUntilFinished: Long) {
            updateCountDownTime(millisUntilFinished)
        }

        override fun onFinish() {
        }
    }

    /**
     * Cancels and drops the timer so that it stops updating this view; a later bind with positive
     * time starts a new timer.
     */
    fun removeCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
