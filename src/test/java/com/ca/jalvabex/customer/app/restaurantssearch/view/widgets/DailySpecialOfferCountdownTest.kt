package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsSearchResultType
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSearchGoodsResultBean
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSearchResultListBean
import com.ca.jalvabex.customer.app.p_goods.group.model.ProductListBean
import com.ca.jalvabex.customer.app.p_goods.group.widgets.FanDealsGoodsSeckillItemView
import com.ca.jalvabex.customer.start.HomeTab
import com.google.gson.Gson
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The daily special offer's flash sale countdowns (search results): the sale time left they show as the clock runs. */
@RunWith(RobolectricTestRunner::class)
class DailySpecialOfferCountdownTest {

    /** A flash sale dish as the server sends it, with [millisLeft] of sale time left. */
    private fun flashSale(millisLeft: Long): ProductListBean = Gson().fromJson(
        """{"name":"Dan Dan Noodles","currency":"CAD","price":"9.90","seckillCountDownTime":$millisLeft}""",
        ProductListBean::class.java
    )

    @Test
    fun aCardReboundToASaleWithNoTimeLeftKeepsShowingNoTimeLeft() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val card = DailySpecialOfferBannerSeckillCardView(activity)
        card.updateViewWithData(flashSale(60_000))
        card.updateViewWithData(flashSale(0)) // the card recycled for a sale that has ended

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(
            activity.getString(R.string.fan_deals_search_time_left, "00:00:00"),
            card.viewBinding.includeSeckillLayout.tvFanDealsSeckillTime.text.toString()
        )
    }

    @Test
    fun aBannerScrolledAwayAndBackShowsTheSaleTimeStillLeft() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = FrameLayout(activity).also { activity.setContentView(it) }
        val banner = DailySpecialOfferBannerView(activity).apply {
            updateViewWithData(
                LandingFanDealsSearchGoodsResultBean(
                    null, false, null,
                    listOf(LandingFanDealsSearchResultListBean(FanDealsSearchResultType.FLASH_SALE.type, null, flashSale(60_000)))
                )
            )
        }
        list.addView(banner)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

        list.removeView(banner) // scrolled off the screen and back
        list.addView(banner)
        shadowOf(Looper.getMainLooper()).idle()

        val shown = HomeTab.find(banner, FanDealsGoodsSeckillItemView::class.java)!!
            .viewBinding.tvFanDealsSeckillTime.text.toString()
        // a minute's sale 20 seconds on: 40 seconds left (39 if a drawn frame moved the clock on), not the whole minute again
        assertTrue(shown, shown.endsWith(" 00:00:40") || shown.endsWith(" 00:00:39"))
    }

    @Test
    fun aBannerGivenItsSaleWhileOnTheScreenCountsTheSaleTimeDown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = FrameLayout(activity).also { activity.setContentView(it) }
        val banner = DailySpecialOfferBannerView(activity)
        list.addView(banner) // on the screen before the search answers
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(banner.isAttachedToWindow)

        banner.updateViewWithData(
            LandingFanDealsSearchGoodsResultBean(
                null, false, null,
                listOf(LandingFanDealsSearchResultListBean(FanDealsSearchResultType.FLASH_SALE.type, null, flashSale(60_000)))
            )
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

        val shown = HomeTab.find(banner, FanDealsGoodsSeckillItemView::class.java)!!
            .viewBinding.tvFanDealsSeckillTime.text.toString()
        // a minute's sale 20 seconds on: 40 seconds left (39 if a drawn frame moved the clock on), not the whole minute still
        assertTrue(shown, shown.endsWith(" 00:00:40") || shown.endsWith(" 00:00:39"))
    }
}
