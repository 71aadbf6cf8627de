/*
 * Tells ListAdapter how to diff function entrances. Two rows are the same entry when name and type
 * match, and an entry rebinds when any shown or linked field differs.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ca.jalvabex.model.user.FunctionEntrance

/**
 * user mine function list adapter  diff
 */
val mineFunctionDiffCallbackImpl: DiffUtil.ItemCallback<FunctionEntrance> =
    object : DiffUtil.ItemCallback<FunctionEntrance>() {
        override fun areItemsTheSame(
            oldItem: FunctionEntrance,
            newItem: FunctionEntrance
        ): Boolean {
            // A renamed entry counts as a different item, so it is removed and inserted rather
            // than changed in place.
            return oldItem.name == newItem.name && oldItem.type == newItem.type
        }

        override fun areContentsTheSame(
            oldItem: FunctionEntrance,
            newItem: FunctionEntrance
        ): Boolean {
            // iconSlide is compared, so a change only to the slide state rebinds the row.
            return oldItem.type == newItem.type && oldItem.icon == newItem.icon && oldItem.link == newItem.link
                    && oldItem.count == newItem.count && oldItem.desc == newItem.desc
                    && oldItem.name == newItem.name && oldItem.hasUnRead == newItem.hasUnRead
                    && oldItem.iconSlide == newItem.iconSlide
        }
    }
