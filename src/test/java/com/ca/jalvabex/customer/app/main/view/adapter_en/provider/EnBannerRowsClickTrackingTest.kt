/*
 * Binds the home feed's double-banner and double-three-banner rows through their item providers,
 * lays them out in an activity, taps one banner, and reads back the tracking key the analytics
 * click event carried. Before each test, a logger installed on the AnalyticsManager singleton
 * captures the events. The tracked key is pulled out of each logged line with a regex.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsLogger
import ca.jalvabex.android.analytics.kt.GioConfiguration
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.view.adapter_en.EnHomeInformationComponentType
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.convertToEnDoubleBannerModel
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.convertToEnDoubleThreeBannerModel
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean
import com.ca.jalvabex.customer.start.HomeTab
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home feed's banner rows: a tap on a banner sends the click event with that banner's tracking fields. */
@RunWith(RobolectricTestRunner::class)
class EnBannerRowsClickTrackingTest {

    /** The banner click events sent, as the analytics' debug log writes them. */
    private val sent = mutableListOf<String>()
    /**
     * The content view of a fresh activity. Rows are added here so they are measured and laid out
     * before a tap.
     */
    private lateinit var page: FrameLayout

    @Before
    fun trackWithTheDebugLogOn() {
        AnalyticsManager.getInstance().setLogger(object : AnalyticsLogger {
            override fun v(tag: String, msg: String) {
                // Only log lines naming the banner click event are kept, so other analytics output
                // does not change the asserted list.
                if (msg.contains("V2HomeBannerClick")) sent += msg
            }
        }).initAnalytics(RuntimeEnvironment.getApplication(), GioConfiguration("test", debug = true), null, null)
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        page = FrameLayout(screen).also { screen.setContentView(it) }
    }

    /** A banner module as the home feed sends it, each banner tracked under its own key. */
    private fun module(vararg keys: String): InformationModuleBean = Gson().fromJson(
        """{"dataModule":{"bannerList":[${keys.joinToString(",") { "{\"photo\":\"https://img.example/$it.png\",\"link\":\"\",\"activityId\":\"\",\"itemTracking\":{\"optionKey\":\"$it\"}}" }}]}}""",
        InformationModuleBean::class.java)

    /** The tracking key (urlType) of each banner click event sent. */
    private fun keysSent() = sent.map { Regex("\"urlType\":\"([^\"]*)\"").find(it)?.groupValues?.get(1) }

    /** Taps the banner's view as a finger does, once the row is laid out on the page. */
    private fun tap(banner: View) {
        // Fails if the banner never gets a non-zero width and height, that is, if it is never laid
        // out.
        assertTrue(HomeTab.idleUntil { banner.width > 0 && banner.height > 0 })
        HomeTab.click(banner)
    }

    @Test
    fun theDoubleBannerRowTracksTheTappedBannerNotTheOneAtItsRowIndex() {
        val module = module("left", "right")
        val provider = EnDoubleBannerItemProvider()
        val row = provider.onCreate(page.context, page, EnHomeInformationComponentType.DOUBLE_BANNER.type)
        // Bound at position 0. If tracking followed the row index, tapping the second banner would
        // send "left"; the expected key is "right".
        provider.onBind(row, 0, EnHomeInformationModuleBean(EnHomeInformationComponentType.DOUBLE_BANNER.type, module.convertToEnDoubleBannerModel(), module))
        page.addView(row.itemView)

        tap(row.itemView.findViewById(R.id.double_banner_second))

        // Exactly one click event, keyed "right". A null in the list would mean a logged line had
        // no urlType.
        assertEquals(listOf("right"), keysSent())
    }

    @Test
    fun theDoubleThreeBannerRowTracksTheTappedBannerNotTheOneAtItsRowIndex() {
        val module = module("first", "second", "third", "fourth", "fifth")
        val provider = EnDoubleThreeBannerItemProvider()
        val row = provider.onCreate(page.context, page, EnHomeInformationComponentType.DOUBLE_THREE_BANNER.type)
        // Bound at position 1. If tracking followed the row index, the tap would be tracked as
        // "second"; tapping the first banner must track "first".
        provider.onBind(row, 1, EnHomeInformationModuleBean(EnHomeInformationComponentType.DOUBLE_THREE_BANNER.type, module.convertToEnDoubleThreeBannerModel(), module))
        page.addView(row.itemView)

        tap(row.itemView.findViewById(R.id.double_three_banner_first))

        assertEquals(listOf("first"), keysSent())
    }
}
