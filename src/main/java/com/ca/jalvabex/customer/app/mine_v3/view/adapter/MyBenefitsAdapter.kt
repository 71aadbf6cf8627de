/*
 * Shows benefit entries as tiles in a RecyclerView and lets the diff callback at the bottom of the
 * file decide which tiles to move or rebind when a new list arrives. Each Holder sets up its tag
 * background and click listener once, when it is created. bindData then fills the tile for its
 * position and fires an exposure track. A tap goes through itemClick, which first asks for login
 * if the entry needs it, sends invite-friend entries to a hybrid web page with the cached invite
 * URL, and otherwise tracks the click and opens the entry's link.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.mine_v3.track.MineOptionViewTrackUtil
import com.ca.jalvabex.customer.business.gioTracker.UserCenterEventTracker
import com.ca.jalvabex.customer.databinding.MineFragmentBenefitItemLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.user.ActivityEntrance
import com.ca.jalvabex.model.user.UserMineActivityType

/**
 * The context passed in is used for the tag color, the login prompt and navigation, not only for
 * inflating views.
 */
class MyBenefitsAdapter(private val context: Context) :
    ListAdapter<ActivityEntrance, RecyclerView.ViewHolder>(getMineBenefitsDiffCallbackImpl()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        return Holder(MineFragmentBenefitItemLayoutBinding.inflate(parent.context.getInflater(), parent, false))
    }

    /**
     * onCreateViewHolder creates only Holder instances, so in practice the safe cast always
     * succeeds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? Holder)?.bindData(position)
    }

    /**
     * The login check comes first, so an entry whose needLogin is true never tracks or navigates
     * for a logged-out user; a null needLogin counts as not needed.
     */
    private fun itemClick(activity: ActivityEntrance) {
        if (activity.needLogin == true && !UserInfoHolder.getmInstance().isLogin) {
            FTLoginUnifyManager.getInstance().startLogin(context)
            return
        }
        // Invite-friend entries skip their own link and use the invite URL from ApplicationMemory
        // for both the tracking event and the page.
        if (activity.type == UserMineActivityType.INVITE_FRIEND.type) {
            UserCenterEventTracker.instance.accountInviteFriendsClick(ApplicationMemory.getInstance().getInviteUrl())
            JustRouter.getInstance().path("app/skip/hybrid_web")
                .withString("url", ApplicationMemory.getInstance().getInviteUrl())
                .navigation(context)
            return
        }
        // Every other type records a click by type, then hands its link to
        // LinkSkipActivityManager.
        MineOptionViewTrackUtil.accountPageListViewClickTrack(activity.type)
        LinkSkipActivityManager.skipActivity(context, activity.link)
    }

    /**
     * The class is inner so it can reach the adapter's context, getItem, currentList and
     * itemClick.
     */
    inner class Holder(val viewBinding: MineFragmentBenefitItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            viewBinding.tvInviteTag.background =
                    shapeDrawable {
                        setColor(ContextCompat.getColor(context, R.color.common_color_FE3810))
                        // With the GradientDrawable corner order (top-left, top-right,
                        // bottom-right, bottom-left, x and y each), the first three corners get an
                        // 8dp radius and the bottom-left corner stays square.
                        setCornerRadii(
                            floatArrayOf(8f.dp2px(), 8f.dp2px(), 8f.dp2px(), 8f.dp2px(), 8f.dp2px(), 8f.dp2px(), 0f, 0f)
                        )
                    }

            // The position is read at tap time rather than saved at bind, so it follows moves; it
            // is NO_POSITION while the item is being removed, and the tap is then ignored.
            viewBinding.root.onNoDoubleClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) itemClick(
                    getItem(bindingAdapterPosition)
                )
            }
        }

        /**
         * Runs on every bind, so the exposure track fires again whenever this tile is rebound.
         */
        fun bindData(position: Int) {
            val activity = currentList[position] ?: return

            //曝光埋点
            MineOptionViewTrackUtil.accountPageListViewTrack(activity.track)

            viewBinding.tvInviteTag.apply {
                // INVISIBLE rather than GONE keeps the tag's space, so tiles with and without a
                // tag line up.
                visibility = if (activity.tag.isNullOrEmptyOrBlank()) View.INVISIBLE else View.VISIBLE
            }
            viewBinding.tvInviteTag.text = activity.tag
            // The invite-friend icon is passed as the placeholder.
            viewBinding.ivMineBenefit.load(
                activity.icon,
                placeHolder = R.drawable.mine_icon_invite_friend
            )
            viewBinding.tvMineBenefit.text = activity.title
        }
    }
}

/**
 * An entry is the same tile when its type, title and link match; it rebinds when any field changed.
 */
fun getMineBenefitsDiffCallbackImpl() = object : DiffUtil.ItemCallback<ActivityEntrance>() {

    // Identity uses type, title and link, so renaming a tile counts as removing one item and
    // inserting another, not as a rebind.
    override fun areItemsTheSame(oldItem: ActivityEntrance, newItem: ActivityEntrance): Boolean {
        return oldItem.type == newItem.type && oldItem.title == newItem.title && oldItem.link == newItem.link
    }

    // Relies on ActivityEntrance's equals to find changed fields.
    override fun areContentsTheSame(oldItem: ActivityEntrance, newItem: ActivityEntrance): Boolean {
        return oldItem == newItem
    }
}
