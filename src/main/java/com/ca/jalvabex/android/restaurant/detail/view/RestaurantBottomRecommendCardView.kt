/*
 * Abstract card that shows recommended restaurants in a horizontally scrolling list, or hides
 * itself when there are none. Subclasses supply the adapter and item decoration. initViews caches
 * the adapter, routes its item clicks to the listener set through setOnItemClickListener, and
 * attaches both to rvRestaurantList. initData then hands the list to that cached adapter.
 * initViews has to run before initData: until then restaurantListAdapter is null, and initData
 * hides the card.
 */
package com.ca.jalvabex.android.restaurant.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.getInflater
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantDetailBottomRecommendCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import com.ca.jalvabex.android.restaurant.detail.view.adapter.RestaurantBottomRecommendAdapter
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantBottomRecommendBean

/**
 *
 * desc : 底部推荐UI 抽象类
 *
 */
abstract class RestaurantBottomRecommendCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<RestaurantDetailBottomRecommendCardLayoutBinding, RestaurantBottomRecommendBean>(
    context, attrs, defStyleAttr
) {

    /**
     * Read only once, in initViews, and cached in restaurantListAdapter, so later reads of this
     * property do not change what the list shows.
     */
    abstract val adapter: RestaurantBottomRecommendAdapter<*>
    abstract val itemDecoration: RecyclerView.ItemDecoration

    /**
     * The adapter callback reads this at click time, so a listener set after initViews still
     * receives clicks; while it is null, clicks are ignored.
     */
    protected var itemClickListener:((View, Int, MiniRestaurantItemBean) -> Unit)? = null
    fun setOnItemClickListener(listener: ((View, Int, MiniRestaurantItemBean) -> Unit)){
        itemClickListener = listener
    }

    override fun createViewBinding(): RestaurantDetailBottomRecommendCardLayoutBinding =
        RestaurantDetailBottomRecommendCardLayoutBinding.inflate(context.getInflater(), this)

    private var restaurantListAdapter: RestaurantBottomRecommendAdapter<*>? = null

    override fun initViews() {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        // The adapter's click callback is wired here, not per bind, so each item click goes
        // through the single forwarding lambda below.
        restaurantListAdapter = adapter.apply {
            setOnItemClickListener { view, position, entity ->
                itemClickListener?.invoke(view, position, entity)
            }
        }
        viewBinding.rvRestaurantList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Keeps the horizontal list out of nested scrolling, so it does not drive a scrolling
            // parent.
            isNestedScrollingEnabled = false
            addItemDecoration(itemDecoration)
            adapter = restaurantListAdapter
        }
    }

    override fun initData(data: RestaurantBottomRecommendBean?) {
        // A null bean, a null list or an empty list all hide the card, e.g. restaurantList = []
        // gives GONE.
        if (data?.restaurantList == null || data.restaurantList.isNullOrEmpty()){
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            val listAdapter = restaurantListAdapter
            if (listAdapter == null) {
                // Without an adapter there is nothing to show
                visibility = View.GONE
            } else {
                // The empty fallback never applies here, because this branch only runs for a
                // non-empty list.
                listAdapter.setData(data.restaurantList ?: emptyList())
            }
        }
    }
}
