/*
 * Starts and stops auto play on marketing banner views according to whether they are on screen,
 * driven by scroll and offset callbacks from a RecyclerView, NestedScrollView or AppBarLayout. The
 * RecyclerView paths scan adapter positions that are visible and not above a cap. Any item view
 * there that is an AbstractMarketingAdsBannerView is toggled. The NestedScrollView and
 * AppBarLayout paths debounce: each event cancels the previous pending check and posts a new one
 * 150 ms later, so the last event in a burst decides. The attach calls register listeners and keep
 * no reference for removing them.
 */
package ca.jalvabex.common.ui.marketingads

import android.os.Handler
import android.os.Looper
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ca.jalvabex.common.ktx.addOffsetChangedListener
import ca.jalvabex.common.ktx.addScrollChangeListener
import ca.jalvabex.common.ktx.isHalfVisible
import ca.jalvabex.common.ktx.isPartiallyVisible
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.max
import kotlin.math.min

object MarketingBannerVisibilityHelper {

    /**
     * Default cap on the adapter positions checked. Positions past 20 are not toggled unless a
     * caller passes a larger cap.
     */
    private const val FIRST_PAGE_MAX_INDEX = 20

    /**
     * Checks only once scrolling settles to idle, not on every scroll frame. The header banner, if
     * given, is not checked by adapter position but by its own partial visibility.
     */
    fun attachToRecyclerView(
        recyclerView: RecyclerView,
        maxCheckPosition: Int = FIRST_PAGE_MAX_INDEX,
        headerBannerView: AbstractMarketingAdsBannerView? = null,
    ) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                // Re-check banner auto play once scrolling has stopped
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setBannerItemViewVisibility(recyclerView, maxCheckPosition)
                    headerBannerView?.let {
                        setBannerViewVisibility(it, it.isPartiallyVisible())
                    }
                }
            }
        })
    }

    /**
     * Switch used for the header banner check: true calls startAutoPlayWhenVisible and false calls
     * stopAutoPlay.
     */
    fun setBannerViewVisibility(bannerView: AbstractMarketingAdsBannerView, isShow: Boolean) {
        if (isShow) {
            bannerView.startAutoPlayWhenVisible()
        } else {
            bannerView.stopAutoPlay()
        }

    }

    /**
     * Visits each adapter position from the first visible one up to the smaller of the last
     * visible one and maxCheckPosition. Example: a linear manager showing positions 18 to 25 with
     * the default cap 20 checks 18, 19 and 20. A null layout manager, or one that is neither
     * linear nor staggered grid, ends the call with no effect.
     */
    fun setBannerItemViewVisibility(
        recyclerView: RecyclerView,
        maxCheckPosition: Int = FIRST_PAGE_MAX_INDEX,
        isShow: Boolean = true
    ) {
        val layoutManager = recyclerView.layoutManager ?: return
        var startLoop: Int
        var endLoop: Int
        when (layoutManager) {
            is LinearLayoutManager -> {
                // On an empty list both find calls return RecyclerView.NO_POSITION (-1). The max
                // clamps the start to 0 while the end stays -1, so no position is visited.
                startLoop = max(layoutManager.findFirstVisibleItemPosition(), 0)
                endLoop = min(layoutManager.findLastVisibleItemPosition(), maxCheckPosition)
            }
            is StaggeredGridLayoutManager -> {
                // Passing null lets the manager allocate one entry per span. The start is the
                // smallest first-visible position over all spans and the end the largest
                // last-visible one. For example, spans showing 3..7 and 4..9 give 3..9 before the
                // cap is applied.
                val startPosition = layoutManager.findFirstVisibleItemPositions(null)
                val endPosition = layoutManager.findLastVisibleItemPositions(null)
                startLoop = max(startPosition.minOrNull() ?: 0, 0)
                endLoop = min(endPosition.maxOrNull() ?: 0, maxCheckPosition)
            }
            else -> {
                return
            }
        }
        // Skips the scan when the first visible position is already past the cap or nothing is
        // visible.
        if (startLoop <= endLoop){
            for (i in startLoop .. endLoop) {
                // A visible position with no attached view holder is skipped, not treated as an
                // error.
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(i) ?: continue
                if (viewHolder.itemView is AbstractMarketingAdsBannerView) {
                    val bannerView = viewHolder.itemView as AbstractMarketingAdsBannerView
                    if (isShow) {
                        bannerView.startAutoPlayWhenVisible()
                    } else {
                        bannerView.stopAutoPlay()
                    }

                }
            }
        }

    }

    /**
     * Debounce delay for the listeners below: a check runs only after 150 ms pass with no newer
     * event.
     */
    private const val DELAY_MILLIS = 150L

    /**
     * Uses isHalfVisible, unlike the isPartiallyVisible test applied to the header in
     * attachToRecyclerView.
     */
    fun attachToNestedScrollView(
        nestedScrollView: NestedScrollView,
        bannerView: AbstractMarketingAdsBannerView
    ) {
        // Captured by the listener lambda, so each attach call keeps its own pending check across
        // scroll events.
        var pendingCheck: Runnable? = null

        nestedScrollView.addScrollChangeListener { _, _, _, _, _ ->
            pendingCheck?.let { nestedScrollView.removeCallbacks(it) }
            pendingCheck = Runnable {
                if (bannerView.isHalfVisible()) {
                    bannerView.startAutoPlayWhenVisible()
                } else {
                    bannerView.stopAutoPlay()
                }
            }
            // Posted on the scroll view, so that removeCallbacks on the same view at the next
            // event can cancel it.
            nestedScrollView.postDelayed(pendingCheck!!, DELAY_MILLIS)
        }
    }

    fun attachToAppBarLayout(
        appBarLayout: AppBarLayout,
        bannerView: AbstractMarketingAdsBannerView
    ) {
        // Captured by the offset listener, so the pending check from the previous offset change
        // can be found and cancelled.
        var pendingCheck: Runnable? = null

        appBarLayout.addOffsetChangedListener { _, _ ->
            pendingCheck?.let { appBarLayout.removeCallbacks(it) }
            pendingCheck = Runnable {
                if (bannerView.isHalfVisible()) {
                    bannerView.startAutoPlayWhenVisible()
                } else {
                    bannerView.stopAutoPlay()
                }
            }
            bannerView.postDelayed(pendingCheck, DELAY_MILLIS)
        }
    }

    /**
     * Outer scroll events drive the check on the inner list. Each event reschedules a check 150 ms
     * later. That check only starts auto play on visible banner items and never stops it.
     * setOnScrollChangeListener replaces any listener previously set that way on scrollView.
     */
    fun attachToNestedRecyclerView(
        scrollView: NestedScrollView,
        recyclerView: RecyclerView,
        maxCheckPosition: Int = FIRST_PAGE_MAX_INDEX
    ) {
        // A main-looper Handler makes the posted check run on the UI thread. The same handler is
        // used to cancel the previous check.
        val handler = Handler(Looper.getMainLooper())
        var runnable: Runnable? = null

        scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            runnable?.let { handler.removeCallbacks(it) }

            runnable = Runnable {
                setBannerItemViewVisibility(
                    recyclerView = recyclerView,
                    maxCheckPosition = maxCheckPosition,
                    isShow = true
                )
            }
            handler.postDelayed(runnable!!, DELAY_MILLIS)
        }
    }

}
