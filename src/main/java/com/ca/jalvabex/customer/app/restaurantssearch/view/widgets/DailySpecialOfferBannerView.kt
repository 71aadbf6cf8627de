/*
 * Shows a horizontally paged banner of deal cards built from a search result bean, with a dot
 * indicator and one shared countdown for flash-sale cards. initData rebuilds the page list from
 * the bean's entries, picking a card view by entry type, then wires the pager and the indicator.
 * The countdown follows attachment: onAttachedToWindow starts it, onDetachedFromWindow cancels it,
 * and initData restarts it only while attached. countdownEndTime is the state that lets a
 * re-attach continue toward the same deadline, and each tick is pushed into every flash-sale page
 * held in viewList.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.homev2.card.adapter.EntranceViewPagerAdapter
import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsSearchResultType
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSearchGoodsResultBean
import com.ca.jalvabex.customer.app.p_goods.group.widgets.FanDealsGoodsSeckillItemView
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.DailySpecialOfferBannerLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager

class DailySpecialOfferBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<DailySpecialOfferBannerLayoutBinding, LandingFanDealsSearchGoodsResultBean>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Runs only while the view is attached. It is started on attach, or on a bind while attached,
     * and cancelled on detach.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * When the countdown ends, on the elapsed-realtime clock. Fixed at the first start after a
     * bind, so a later attach resumes the countdown instead of restarting it.
     */
    private var countdownEndTime: Long? = null
    /**
     * Pages given to the pager adapter; the timer also scans this list for flash-sale views. It is
     * cleared and refilled on every bind.
     */
    private val viewList = mutableListOf<View>()

    override fun createViewBinding(): DailySpecialOfferBannerLayoutBinding {
        return DailySpecialOfferBannerLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // Pink-to-grey vertical gradient behind the content area.
        viewBinding.flContent.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(
                    FTApplication.getApp(),
                    R.color.common_color_FBD6E0
                ),
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_F6F6F6)
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
        viewBinding.flTitle.setOnClickListener {
            // viewData is read at click time, so the title always follows the latest bind; a null
            // or blank link does nothing.
            if (viewData?.link.isNotNullOrEmptyOrBlank()) {
                LinkSkipActivityManager.skipActivity(context, viewData?.link)
            }
        }
    }

    override fun initData(data: LandingFanDealsSearchGoodsResultBean?) {
        viewList.clear()
        // Cleared so the new data's countdown is measured from its own seckillCountDownTime, not
        // the previous bean's deadline.
        countdownEndTime = null
        // The banner shows only if the list holds at least one non-null entry; null data, a null
        // list or all-null entries hide it.
        if (data != null && data.list?.filterNotNull().isNullOrEmpty().not()) {
            visibility = View.VISIBLE
            data.list?.forEach {
                when (it?.type) {
                    FanDealsSearchResultType.FAN_DEALS.type -> {
                        viewList.add(DailySpecialOfferBannerCardView(context).apply {
                            updateViewWithData(it.fanDeal)
                        })
                    }

                    FanDealsSearchResultType.FLASH_SALE.type -> {
                        val goodsBean = it.flashSale
                        viewList.add(FanDealsGoodsSeckillItemView(context).apply {
                            // Each flash-sale page gets 8dp padding and a white card with 12dp
                            // rounded corners.
                            setPadding(8.dp2px(), 8.dp2px(), 8.dp2px(), 8.dp2px())
                            background = shapeDrawable {
                                cornerRadius = 12f.dp2px()
                                color =
                                    ContextCompat.getColor(this@apply.context, R.color.color_FFFFFF)
                            }
                            updateViewWithData(goodsBean)
                            // Tapping a flash-sale page opens its own jumpAppLink, captured per
                            // page, and only when that link is not blank.
                            onNoDoubleClickListener {
                                if (goodsBean?.jumpAppLink.isNotNullOrEmptyOrBlank()) {
                                    LinkSkipActivityManager.skipActivity(
                                        this.context,
                                        goodsBean?.jumpAppLink
                                    )
                                }
                            }
                        })
                    }
                    else -> {}
                }
            }
            viewBinding.viewPager.apply {
                // A new adapter is built over the same viewList instance on each bind.
                adapter = EntranceViewPagerAdapter(viewList)
                pageMargin = 7.dp2px()
                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Keeps the highlighted dot in step with the selected page.
                        viewBinding.indicatorPoint.setCurrentIndicator(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            }
            //轮播指示器
            viewBinding.indicatorPoint.apply {
                // Dots are hidden when there is one page or none, and reset to the first page on
                // each bind.
                visibility = if (viewList.size > 1) View.VISIBLE else View.GONE
                setIndicatorCount(viewList.size)
                setCurrentIndicator(0)
            }
        } else {
            visibility = View.GONE
        }
        // A bind while attached swaps the old data's countdown for the new data's.
        removeCountDownTimer()
        // When detached, starting waits for onAttachedToWindow, which reuses the same deadline
        // logic.
        if (isAttachedToWindow) startCountdown()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startCountdown()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCountDownTimer()
    }

    private fun startCountdown() {
        // Only the first flash-sale entry's countdown drives the timer; every flash-sale page
        // shows that same remaining time.
        val seckillGoodsBean = viewData?.list?.filterNotNull()
            ?.firstOrNull { it.type == FanDealsSearchResultType.FLASH_SALE.type }
        if (seckillGoodsBean != null) {
            countDownTimer?.cancel()
            // Example: first start at elapsed 10,000 ms with seckillCountDownTime 60,000 gives
            // endTime 70,000; a re-attach at 25,000 starts a 45,000 ms timer. A null countdown
            // gives endTime equal to now, so the timer finishes at once.
            val endTime = countdownEndTime ?: (SystemClock.elapsedRealtime() +
                (seckillGoodsBean.flashSale?.seckillCountDownTime ?: 0L)).also { countdownEndTime = it }
            countDownTimer =
                SeckillCountDownTimer(endTime - SystemClock.elapsedRealtime()).apply {
                    start()
                }
        }
    }

    private fun removeCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Inner so the timer can reach the outer view's viewList; ticks come once per second by
     * default.
     */
    inner class SeckillCountDownTimer @JvmOverloads constructor(
        millisInFuture: Long,
        countDownInterval: Long = 1000L
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            updateCountDownTime(millisUntilFinished)
        }

        override fun onFinish() {
            // Pushing 0 on finish lets the flash-sale pages show the countdown as ended.
            updateCountDownTime(0)
        }

        private fun updateCountDownTime(countDownTime: Long) {
            // filterIsInstance skips fan-deal cards, which have no countdown.
            viewList.filterIsInstance<FanDealsGoodsSeckillItemView>()
                .forEach { it.updateCountDownTime(countDownTime) }
        }
    }
}
