/*
 * Multi-type RecyclerView adapter that picks one of five providers from each item's orderUIType.
 * It also runs a countdown per unpaid order while that order's row is attached. Timers live in a
 * map keyed by order sn. A timer starts when a row attaches and is cancelled when the row
 * detaches, when the RecyclerView leaves the window, or when the adapter is detached. When the
 * RecyclerView returns, timers restart for its visible rows. Each tick finds the order by sn and
 * shifts its position by the size of the QuickAdapterHelper's beforeAdapterList, so
 * setQuickAdapterHelper must match how the adapter is placed.
 */
package com.ca.jalvabex.android.orders.list.view.adapter

import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.common.cache.ApplicationMemory
import com.ca.jalvabex.android.orders.list.view.adapter.provider.list.OrderListMapProvider
import com.ca.jalvabex.android.orders.list.view.adapter.provider.list.OrderListMarketingAdsBannerProvider
import com.ca.jalvabex.android.orders.list.view.adapter.provider.list.OrderListRestaurantAndGoodsProvider
import com.ca.jalvabex.android.orders.list.view.adapter.provider.list.OrderListSingleRestaurantProvider
import com.ca.jalvabex.android.orders.list.view.adapter.provider.list.OrderListUnpaidItemVH
import com.ca.jalvabex.android.orders.list.view.adapter.provider.list.OrderListUnpaidProvider
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel
import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.ca.jalvabex.model.order.list.OrderListUIType
import com.chad.library.adapter4.QuickAdapterHelper
import com.jalvabex.ca.dapter.differ.BaseMultiItemDifferAdapter

/**
 * All order lists Adapter
 */
class OrderAllListAdapter : BaseMultiItemDifferAdapter<OrderListUIModel>(
    OrderAllListItemCallback()
) {

    private var singleRestaurantProvider: OrderListSingleRestaurantProvider =
        OrderListSingleRestaurantProvider()

    private var restaurantAndGoodsProvider: OrderListRestaurantAndGoodsProvider =
        OrderListRestaurantAndGoodsProvider()

    private var unpaidProvider: OrderListUnpaidProvider = OrderListUnpaidProvider()

    private var mapProvider: OrderListMapProvider = OrderListMapProvider()

    private val marketingAdsBannerProvider = OrderListMarketingAdsBannerProvider()

    /**
     * Each sn has at most one timer, because starting a new one cancels and removes the old one.
     */
    private val mCountDownTimerArray: HashMap<String?, CountDownTimer?> = HashMap()

    /**
     * A null helper means an offset of zero.
     */
    private var quickAdapterHelper: QuickAdapterHelper? = null

    private var mUnPaidCountDownTimerFinishListener: OnUnPaidCountDownTimerFinishListener? = null

    /**
     * Stops all countdowns when the list leaves the window and restarts them for visible rows when it returns.
     */
    private val mRecyclerViewAttachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            val rv = v as? RecyclerView ?: return
            for (i in 0 until rv.childCount) {
                val holder = rv.getChildViewHolder(rv.getChildAt(i))
                // A row with a pending change has no position; the base adapter would read items[-1].
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Runs the per-row attach logic again, which restarts that row's countdown
                    // with a freshly computed duration.
                    this@OrderAllListAdapter.onViewAttachedToWindow(holder)
                }
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            cancelAllCountDownTimers()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnAttachStateChangeListener(mRecyclerViewAttachListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnAttachStateChangeListener(mRecyclerViewAttachListener)
        // Removing the listener and cancelling timers leaves no ticks aimed at a RecyclerView the
        // adapter no longer uses.
        cancelAllCountDownTimers()
    }

    private fun cancelAllCountDownTimers() {
        // Timers are cancelled before the map is cleared, so none keeps running without an entry.
        mCountDownTimerArray.values.forEach { it?.cancel() }
        mCountDownTimerArray.clear()
    }

    init {
        // The item at each position supplies the view type that selects its provider.
        addItemType(OrderListUIType.SINGLE_RESTAURANT_TYPE.type, singleRestaurantProvider)
            .addItemType(OrderListUIType.RESTAURANT_AND_GOODS_TYPE.type, restaurantAndGoodsProvider)
            .addItemType(OrderListUIType.UNPAID_TYPE.type, unpaidProvider)
            .addItemType(OrderListUIType.MAP_TYPE.type, mapProvider)
            .addItemType(
                OrderListUIType.MARKETING_ADS_BANNER_TYPE.type,
                marketingAdsBannerProvider
            ).onItemViewType { position, list ->
                list[position].orderUIType.type
            }
    }

    /**
     * The banner provider gets no listener; it uses setBannerSkipLinkBlock instead.
     */
    fun setOrderAllListListener(listener: OrderAllListListener) {
        singleRestaurantProvider.setOrderAllListListener(listener)
        restaurantAndGoodsProvider.setOrderAllListListener(listener)
        unpaidProvider.setOrderAllListListener(listener)
        mapProvider.setOrderAllListListener(listener)
    }

    fun setBannerSkipLinkBlock(block: ((String) -> Unit)) {
        marketingAdsBannerProvider.setBannerSkipLinkBlock(block)
    }

    //Whether to hide the map
    fun isHiddenMapView(isHiddenMapView: Boolean?) {
        mapProvider.isHiddenMapView(isHiddenMapView)
    }

    fun setOnUnPaidCountDownTimerFinishListener(listener: OnUnPaidCountDownTimerFinishListener) {
        this@OrderAllListAdapter.mUnPaidCountDownTimerFinishListener = listener
    }

    fun setQuickAdapterHelper(quickAdapterHelper: QuickAdapterHelper?) {
        this.quickAdapterHelper = quickAdapterHelper
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Turns the combined layout position into an index in items; e.g. layoutPosition 3 with
        // one before-adapter gives items[2].
        val position: Int =
            holder.layoutPosition - (quickAdapterHelper?.beforeAdapterList?.size ?: 0)
        // Rows outside this adapter's items, such as rows from adapters placed before it, are
        // ignored.
        if (position !in items.indices) {
            return
        }
        val itemBean: OrderListUIModel = items[position]
        val bean: OrderListTakeOutModel? = itemBean.getOrderTakeOutModel()
        if (bean == null || !bean.isUnPaidOrder()) {
            return
        }
        // Current time corrected by the stored offset, which is added in seconds and then scaled
        // to milliseconds. E.g. 10,500 ms becomes 10 s, plus an offset of 2 gives 12,000 ms.
        val currTime = (System.currentTimeMillis() / 1000
                + ApplicationMemory.getInstance().getTimeDiff()) * 1000
        // countdownTimeInterval is treated as an absolute deadline in milliseconds; a null
        // deadline counts as 0 and gives a negative duration.
        val duration = (bean.countdownTimeInterval ?: 0L) - currTime
        // Expired orders get no timer.
        if (duration <= 0) {
            return
        }
        val orderSN = bean.sn
        // Replaces any running timer so a reattached row never has two ticking.
        val countDownTimer = mCountDownTimerArray[orderSN]
        if (countDownTimer != null) {
            countDownTimer.cancel()
            mCountDownTimerArray.remove(orderSN)
        }
        val timer = UnPaidCountDownTimer(duration, itemBean)
        timer.start()
        mCountDownTimerArray[orderSN] = timer
    }

    /**
     * Inner class, so each tick reads the adapter's current items and helper.
     */
    inner class UnPaidCountDownTimer(
        millisInFuture: Long,
        val itemBean: OrderListUIModel
    ) : CountDownTimer(millisInFuture, INTERVAL_TIME) {
        override fun onTick(millisUntilFinished: Long) {
            // The order is found by sn on every tick because its index can change while the timer
            // runs.
            var position = -1
            for ((index, value) in items.withIndex()) {
                if (value.getOrderSn() == itemBean.getOrderSn()) {
                    position = index
                    break
                }
            }

            if (position < 0) return
            val itemPosition =
                position + (quickAdapterHelper?.beforeAdapterList?.size ?: 0)
            // Only a holder currently laid out at that position is updated; off-screen rows are
            // skipped.
            val viewHolder = recyclerView.findViewHolderForLayoutPosition(itemPosition)
            // The type check skips a position that now holds a different kind of row.
            if (viewHolder is OrderListUnpaidItemVH) {
                viewHolder.updatePayTimeInfo(millisUntilFinished)
            }
        }

        override fun onFinish() {
            // Runs once for each timer that finishes, so several unpaid orders can each trigger
            // it.
            mUnPaidCountDownTimerFinishListener?.onFinish()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Uses the same position offset as the attach path.
        val position: Int =
            holder.layoutPosition - (quickAdapterHelper?.beforeAdapterList?.size ?: 0)
        if (position !in items.indices) {
            return
        }
        val bean: OrderListTakeOutModel? = items[position].getOrderTakeOutModel()
        if (bean == null || !bean.isUnPaidOrder()) {
            return
        }
        val orderSN = bean.sn

        // Stops the countdown while the row is off screen; it starts again when the row
        // reattaches.
        val countDownTimer = mCountDownTimerArray[orderSN]
        if (countDownTimer != null) {
            countDownTimer.cancel()
            mCountDownTimerArray.remove(orderSN)
        }
    }

    companion object {
        /**
         * Tick interval in milliseconds, so the unpaid row updates once a second.
         */
        const val INTERVAL_TIME = 1000L
    }
}
