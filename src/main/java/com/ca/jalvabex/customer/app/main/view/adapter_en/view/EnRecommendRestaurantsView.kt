/*
 * Binds an EnRecommendRestaurantsModel into a title, an optional more arrow and a horizontal
 * restaurant list. A restaurant tap is forwarded as its position, and a title or arrow tap is
 * forwarded as the model's link. initViews wires the adapter and both click handlers, and initData
 * sets the title text, the arrow's visibility and the list on each bind.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.main.view.adapter_en.EnRecommendRestaurantsAdapter
import com.ca.jalvabex.customer.databinding.EnRecommendRestaurantsViewLayoutBinding

/**
 * The recommended restaurants row of the English home: a title (with "more" when there is a link)
 * over a horizontal list of restaurants.
 */
class EnRecommendRestaurantsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<EnRecommendRestaurantsViewLayoutBinding, EnRecommendRestaurantsModel>(
    context, attrs, defStyleAttr
) {

    /**
     * Null until setEnRecommendRestaurantsListener, so earlier taps are dropped.
     */
    private var listener: EnRecommendRestaurantsListener? = null

    // Set in initViews, which runs in the constructor before property initializers.
    private lateinit var restaurantsAdapter: EnRecommendRestaurantsAdapter

    override fun createViewBinding(): EnRecommendRestaurantsViewLayoutBinding {
        return EnRecommendRestaurantsViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        restaurantsAdapter = EnRecommendRestaurantsAdapter()
        // Only the position goes to the listener; the restaurant itself is not looked up here.
        restaurantsAdapter.setOnItemClickListener { _, _, position ->
            listener?.skipToRestaurantDetailPage(position)
        }
        viewBinding.rvRecommendRestaurants.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.rvRecommendRestaurants.adapter = restaurantsAdapter
        // The title stays clickable even when the arrow is hidden, so a blank or null link can
        // still reach skipToRestaurantLoadingPage.
        viewBinding.tvRecommendRestaurantsTitle.onNoDoubleClickListener {
            listener?.skipToRestaurantLoadingPage(viewData?.link)
        }
        viewBinding.ivRecommendRestaurantsMore.onNoDoubleClickListener {
            listener?.skipToRestaurantLoadingPage(viewData?.link)
        }
    }

    override fun initData(data: EnRecommendRestaurantsModel?) {
        // A null model leaves the earlier title, arrow and list in place.
        data ?: return
        viewBinding.tvRecommendRestaurantsTitle.text = data.title
        viewBinding.ivRecommendRestaurantsMore.isVisible = data.link.isNotNullOrEmptyOrBlank()
        restaurantsAdapter.submitList(data.restaurantList)
    }

    fun setEnRecommendRestaurantsListener(listener: EnRecommendRestaurantsListener) {
        this.listener = listener
    }
}
