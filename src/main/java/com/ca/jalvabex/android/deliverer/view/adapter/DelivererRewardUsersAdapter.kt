/*
 * Shows a list of rewarded users, one row each with an avatar, reward time, name and a reward
 * amount drawn in a highlight color. setUsersList adds entries to a list the adapter keeps, and
 * then redraws every row. Holder is inner, so it reads that same list by position when it binds a
 * row. The activity passed in is handed to the avatar loader.
 */
package com.ca.jalvabex.android.deliverer.view.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.toSpanned
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.DelivererRewardUserItemLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.model.order.deliverer.RewardedUserInfo

class DelivererRewardUsersAdapter(private val activity: FragmentActivity) : RecyclerView.Adapter<DelivererRewardUsersAdapter.Holder>() {

    /**
     * Backing list for getItemCount and Holder; it only changes through setUsersList and is never
     * cleared here.
     */
    private val usersList: MutableList<RewardedUserInfo> = mutableListOf()

    fun setUsersList(list: List<RewardedUserInfo>?) {
        // A null or empty list returns before notifying, so the rows already shown stay as they
        // are.
        if (list.isNullOrEmpty()) return
        // Appends rather than replaces: 3 existing rows plus a list of 2 gives 5 rows.
        this.usersList += list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            DelivererRewardUserItemLayoutBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = usersList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBindViewHolder(position)
    }

    inner class Holder(private val viewBinding: DelivererRewardUserItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun onBindViewHolder(position: Int) {
            val item = usersList[position]
            viewBinding.userHeaderView.loadThumbnail(activity, item.avatar)
            viewBinding.rewardTimeTv.text = item.rewardTime
            viewBinding.userNameTv.text = item.name
            viewBinding.rewardAmountTv.text = SpannableStringBuilder().apply {
                append(itemView.context.getString(R.string.deliverer_reward_user_item_reward_text))
                // Marks where the label ends, so the span covers only the amount: a 5-char label
                // with amount "12" colors chars 5 to 7.
                val startIndex = length
                append(item.rewardAmount)
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.common_color_FE3333
                        )
                    ), startIndex,
                    length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }.toSpanned()
        }
    }
}
