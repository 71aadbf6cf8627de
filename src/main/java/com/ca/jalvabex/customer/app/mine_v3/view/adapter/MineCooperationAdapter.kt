/*
 * Shows the mine page's cooperation entries as a list with one row per UserMineCooperationBean,
 * and mineCooperationDiffCallbackImpl diffs list updates. Each row shows a label, an icon and an
 * optional tag badge. A tap first records the item's track value through MineOptionViewTrackUtil,
 * then opens the item's link through LinkSkipActivityManager using the constructor's context.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.mine_v3.track.MineOptionViewTrackUtil
import com.ca.jalvabex.customer.databinding.MineFragmentCooperationItemLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.user.UserMineCooperationBean

/**
 * user mine invite friend adapter
 */
class MineCooperationAdapter(private val context: Context) :
    ListAdapter<UserMineCooperationBean, RecyclerView.ViewHolder>(mineCooperationDiffCallbackImpl) {

    /** create item view  */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            MineFragmentCooperationItemLayoutBinding.inflate(
                parent.context.inflater,
                parent,
                false
            )
        )
    }


    /**
     * The click listener is set again on every bind, so a recycled row replaces its previous
     * listener instead of adding one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as Holder) {
            bindData(position)
            viewBinding.root.onNoDoubleClickListener {
                // The position is read at tap time. A row that moved since binding opens its
                // current item, and a row being removed (NO_POSITION) does nothing.
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    itemClick(getItem(currentPosition))
                }
            }
        }
    }

    private fun itemClick(item: UserMineCooperationBean) {
        MineOptionViewTrackUtil.accountPageListViewClickTrack(item.track)
        skipLink(item.link)
    }

    private fun skipLink(link: String?) {
        LinkSkipActivityManager.skipActivity(context, link, "1")
    }

    inner class Holder(val viewBinding: MineFragmentCooperationItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // The badge background does not depend on the item, so it is built once per holder
            // rather than on each bind.
            viewBinding.tvCooperationTag.background = shapeDrawable {
                setColor(ContextCompat.getColor(context, R.color.common_color_FE3810))
                // The radii are x/y pairs for top-left, top-right, bottom-right and bottom-left.
                // The first three corners round by 8dp and bottom-left stays square.
                cornerRadii = floatArrayOf(
                    dp2px(8f),
                    dp2px(8f),
                    dp2px(8f),
                    dp2px(8f),
                    dp2px(8f),
                    dp2px(8f),
                    0f,
                    0f
                )
            }
        }

        fun bindData(position: Int) {
            val bindingItem = getItem(position) ?: return
            viewBinding.run {
                // isInvisible keeps the badge's space when the tag is null or blank, so the row
                // layout does not shift.
                tvCooperationTag.isInvisible = bindingItem.tag.isNullOrEmptyOrBlank()
                tvCooperationTag.text = bindingItem.tag
                // The same drawable is both placeholder and error image, so a failed load still
                // shows the invite-friend icon.
                ivMineCooperation.load(bindingItem.icon, placeHolder = R.drawable.mine_icon_invite_friend, error = R.drawable.mine_icon_invite_friend)
                tvMineCooperation.text = bindingItem.label
            }
        }
    }


}
