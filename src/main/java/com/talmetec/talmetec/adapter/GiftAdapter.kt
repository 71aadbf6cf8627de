package com.talmetec.talmetec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.reward.RewardGift
import com.talmetec.talmetec.model.reward.UserRewardBalance

/**
 * The reward-gift screen's list: a header row with the user's points at each restaurant, then the feed of gifts
 * (who gave whom a reward at which restaurant, how long ago, its picture), paged.
 */
class GiftAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var headerData: UserRewardBalance? = null

    // The gifts' positions follow the header row.
    private val differ = AsyncPagingDataDiffer(RewardGift.COMPARATOR, object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + 1, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + 1, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + 1, toPosition + 1)
        override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + 1, count, payload)
    })

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<RewardGift>) = differ.submitData(lifecycle, pagingData)

    fun setHeaderData(headerData: UserRewardBalance?) {
        this.headerData = headerData
        notifyItemChanged(0)
    }

    override fun getItemCount() = differ.itemCount + 1

    override fun getItemViewType(position: Int) = if (position == 0) 0 else R.layout.li_reward_feed

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(if (viewType == 0) TextView(parent.context)
            else LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (position == 0) {
            (view as TextView).text = headerData?.summary_by_restaurant?.values
                ?.joinToString("\n") { view.context.getString(R.string.reward_gift_points, it.displayName, it.point_balance) }
            return
        }
        val gift = differ.getItem(position - 1) ?: return
        view.findViewById<TextView>(R.id.gift_text).text = view.context.getString(R.string.reward_gift_feed_item,
            gift.giverName, gift.recipientName, gift.restaurantName)
        view.findViewById<TextView>(R.id.gift_time).text = gift.timeElapsedString
        view.findViewById<ImageView>(R.id.gift_image).setImageResource(gift.imageName)
    }
}
