package com.ca.jalvabex.customer.app.mine_v3.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ca.jalvabex.model.user.UserMineCooperationBean

/**
 * user mine cooperation adapter  diff
 */
val mineCooperationDiffCallbackImpl: DiffUtil.ItemCallback<UserMineCooperationBean> =
    object : DiffUtil.ItemCallback<UserMineCooperationBean>() {
        override fun areItemsTheSame(
            oldItem: UserMineCooperationBean,
            newItem: UserMineCooperationBean
        ): Boolean {
            // track alone identifies an item, so two entries with the same track are matched as
            // the same row.
            return oldItem.track == newItem.track
        }

        override fun areContentsTheSame(
            oldItem: UserMineCooperationBean,
            newItem: UserMineCooperationBean
        ): Boolean {
            // tag is part of this check, so a change only to tag rebinds the row.
            return oldItem.label == newItem.label && oldItem.track == newItem.track && oldItem.link == newItem.link && oldItem.icon == newItem.icon && oldItem.tag == newItem.tag
        }
    }
