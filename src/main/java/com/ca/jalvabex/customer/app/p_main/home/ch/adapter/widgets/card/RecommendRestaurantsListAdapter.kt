/*
 * A RecyclerView adapter that draws recommended restaurant cards, each with a photo, a name, an
 * HTML-formatted tag line and a score badge. setNewData replaces the whole list and redraws every
 * row. Taps go to the listener registered through setRestaurantAdapterClickListener. Click
 * handling is wired twice: in the holder's init, looking up the item by adapter position, and
 * again at each bind, capturing the bound item directly.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getRecommendRestaurantsTagInfo
import com.ca.jalvabex.customer.databinding.ItemHomeRecommendRestaurantsBinding
import org.jetbrains.anko.backgroundDrawable

internal class RecommendRestaurantsListAdapter : RecyclerView.Adapter<RecommendRestaurantsListAdapter.RecommendRestaurantsViewHolder>() {

    private var clickListener: RecommendRestaurantsAdapterClickListener? = null
    /**
     * The adapter's own list. setNewData copies items into it, so later changes to the caller's
     * list do not show until setNewData is called again.
     */
    private val dataList = ArrayList<MiniRestaurantItemBean>()

    fun setRestaurantAdapterClickListener(listener: RecommendRestaurantsAdapterClickListener) {
        clickListener = listener
    }

    fun setNewData(newData: List<MiniRestaurantItemBean>) {
        this.dataList.run {
            clear()
            addAll(newData)
        }
        // Every row is rebound; there is no diffing, so an unchanged list still redraws in full.
        notifyDataSetChanged()
    }

    inner class RecommendRestaurantsViewHolder(val viewBinding: ItemHomeRecommendRestaurantsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            viewBinding.root.onNoDoubleClickListener {
                // The item is looked up by position when the tap happens, not when the holder was
                // created.
                clickListener?.onItemClick(dataList[absoluteAdapterPosition])
            }
            viewBinding.recommendRestaurantsMark.let {
                tv ->
                val shape = shapeDrawable {
                    // The pairs run top-left, top-right, bottom-right, bottom-left. Only top-right
                    // and bottom-left get a 6dp radius, so the badge has two rounded corners set
                    // diagonally.
                    setCornerRadii(
                        floatArrayOf(
                            0f, 0f,
                            dp2px(6f), dp2px(6f),
                            0f, 0f,
                            dp2px(6f), dp2px(6f)
                        )
                    )
                    setColor(viewBinding.root.context.getCompatColor(R.color.common_color_FB4C24))
                }
                // The badge shape does not depend on the data, so it is set once per holder and
                // not on each bind.
                tv.backgroundDrawable = shape
            }

        }

        fun bindData(restaurantBean: MiniRestaurantItemBean) {
            viewBinding.recommendRestaurantsPhoto.loadThumbnail(
                restaurantBean.restaurantMiniPhoto,
                options = getDefaultGoodsImageRequestOptions()
            )

            viewBinding.recommendRestaurantsName.text = restaurantBean.restaurantName
            // The tag text and its visibility each call getRecommendRestaurantsTagInfo separately.
            // When that value has nothing in it, the line is hidden.
            viewBinding.recommendRestaurantsDeliveryCharge.text =
                restaurantBean.getRecommendRestaurantsTagInfo(itemView.context).getFTHtmlFormatValue()

            viewBinding.recommendRestaurantsDeliveryCharge.visibility =
                if (restaurantBean.getRecommendRestaurantsTagInfo(itemView.context).isHaveValue()) View.VISIBLE else View.GONE
            updateRateView(
                restaurantBean.getRestaurantRate()
            )
        }

        private fun updateRateView(restaurantRate: Double) {
            viewBinding.recommendRestaurantsMark.let {
                scoreTagView ->
                if (restaurantRate <= 0.0) {
                    scoreTagView.visibility = View.GONE
                } else {
                    scoreTagView.visibility = View.VISIBLE
                    scoreTagView.text = String.format(
                        scoreTagView.context.getString(R.string.restaurant_list_score),
                        restaurantRate.toString()
                    )
                    scoreTagView.setTextColor(
                        scoreTagView.context.getCompatColor(R.color.common_color_FFFFFF)
                    )
                }
            }

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendRestaurantsViewHolder {
        return RecommendRestaurantsViewHolder(
            ItemHomeRecommendRestaurantsBinding.inflate(parent.context.getInflater(), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecommendRestaurantsViewHolder, position: Int) {
        val itemBean = dataList[position]
        holder.bindData(itemBean)
        // This listener captures the exact item bound here, so a tap reports that item without
        // looking up its position.
        holder.itemView.onNoDoubleClickListener {
            clickListener?.onItemClick(itemBean)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
