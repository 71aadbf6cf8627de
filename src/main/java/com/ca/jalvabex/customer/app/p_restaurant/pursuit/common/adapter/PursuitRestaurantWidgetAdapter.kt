/*
 * Feeds a RecyclerView with small restaurant cards plus, optionally, one trailing more card.
 * setNewData replaces both the list and the more entry at once and refreshes every row;
 * getItemCount and getItemViewType both consult hasMore, so the extra slot sits exactly at index
 * mRestaurantList.size. Taps on either kind of card go to the single callback set by
 * setItemClickListener.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitRestMoreEntity
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean

class PursuitRestaurantWidgetAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val NORMAL_ITEM_TYPE = 1
        const val MORE_TYPE = 2
    }

    private val mRestaurantList = mutableListOf<RestaurantListItemBean>()
    private var moreEntity: PursuitRestMoreEntity? = null
    /**
     * Receives the tapped restaurant with false, or null with true for the more card.
     */
    private var itemClick: ((itemData: RestaurantListItemBean?, isMore: Boolean) -> Unit)? = null

    fun setItemClickListener(itemClick: (RestaurantListItemBean?, Boolean) -> Unit) {
        this.itemClick = itemClick
    }

    /**
     * True only when a more entry exists and its title passes isNotNullOrEmptyOrBlank; an entry
     * with a blank title adds no card.
     */
    private fun hasMore(): Boolean {
        moreEntity?.let {
            if (it.title.isNotNullOrEmptyOrBlank()) return true
        }
        return false
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen until the next call.
     */
    fun setNewData(mRestaurantList: List<RestaurantListItemBean>, moreEntity: PursuitRestMoreEntity?) {
        this.mRestaurantList.clear()
        this.mRestaurantList.addAll(mRestaurantList)
        this.moreEntity = moreEntity
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            MORE_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.pursuit_restaurant_widget_more_item_layout, parent, false)
                return SmallRestaurantMoreHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.pursuit_restaurant_widget_item_layout, parent, false)
                return SmallRestaurantHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SmallRestaurantHolder) {
            val itemData = mRestaurantList[position]
            holder.bindRestaurantView(itemData)
            // The listener is set again on each bind so that it captures the item now shown at
            // this position.
            holder.itemView.onNoDoubleClickListener {
                itemClick?.invoke(itemData, false)
            }
        } else if (holder is SmallRestaurantMoreHolder) {
            moreEntity?.let {
                holder.bindMoreView(it.title.orEmpty())
                holder.itemView.onNoDoubleClickListener {
                    itemClick?.invoke(null, true)
                }
            }
        }
    }

    /**
     * With no restaurants the count is 0 even if a more title exists. Example: 3 items and a
     * titled more entry give 4 rows, and the last one is the more card.
     */
    override fun getItemCount(): Int {
        return if (CollectionUtils.checkCollectionEmpty(mRestaurantList)) {
            0
        } else {
            mRestaurantList.size + if (hasMore()) {
                1
            } else {
                0
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (!hasMore()) {
            NORMAL_ITEM_TYPE
        } else {
            if (position == mRestaurantList.size) {
                //多余一条，表示展示more 布局
                return MORE_TYPE
            }
            NORMAL_ITEM_TYPE
        }
    }
}
