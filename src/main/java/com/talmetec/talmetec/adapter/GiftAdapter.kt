package com.talmetec.talmetec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.reward.RewardGift
import com.talmetec.talmetec.model.reward.UserRewardBalance

/**
 * The reward-gift screen's list: a header row with the user's points at each restaurant, then the feed of gifts
 * (who gave whom a reward at which restaurant, how long ago, its picture), paged.
 */
class GiftAdapter : HeaderPagingAdapter<RewardGift, UserRewardBalance>(RewardGift.COMPARATOR) {

    override fun getItemViewType(position: Int) = if (position == 0) 0 else R.layout.li_reward_feed

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(if (viewType == 0) TextView(parent.context)
        else LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val view = holder.itemView
        if (position == 0) {
            (view as TextView).text = headerData?.summary_by_restaurant?.values
                ?.joinToString("\n") { view.context.getString(R.string.reward_gift_points, it.displayName, it.point_balance) }
            return
        }
        val gift = getItem(position) ?: return
        view.findViewById<TextView>(R.id.gift_text).text = view.context.getString(R.string.reward_gift_feed_item,
            gift.giverName, gift.recipientName, gift.restaurantName)
        view.findViewById<TextView>(R.id.gift_time).text = gift.timeElapsedString
        view.findViewById<ImageView>(R.id.gift_image).setImageResource(gift.imageName)
    }
}
