/*
 * A horizontal RecyclerView of VIP equities. The init block attaches the adapter and sends every
 * item tap to the single card listener. updateVipThemeStyle passes the member level to the
 * adapter. updateData drops null entries and hides the row when none are left.
 */
package com.ca.jalvabex.android.vip.mine.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ca.jalvabex.android.vip.mine.MineVipEnum
import com.ca.jalvabex.android.vip.mine.adapter.MineVipEquitiesAdapter
import com.ca.jalvabex.model.user.UserAccountVipBean

/**
 * The VIP card's row of equities (title, description, icon), coloured by the member level. A tap
 * on any equity reaches the card listener; no equities hide the row.
 */
class MineVipEquitiesCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val equitiesAdapter = MineVipEquitiesAdapter()
    private var mineVipEquitiesCardListener: MineVipEquitiesCardListener? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = equitiesAdapter
        // Every item reports the same callback; neither the position nor the equity is passed on.
        equitiesAdapter.setOnItemClickListener { _, _, _ ->
            mineVipEquitiesCardListener?.onViewClick()
        }
    }

    fun setMineVipEquitiesCardListener(listener: MineVipEquitiesCardListener?) {
        mineVipEquitiesCardListener = listener
    }

    fun updateVipThemeStyle(mineVipEnum: MineVipEnum) {
        equitiesAdapter.setMineVipEnum(mineVipEnum)
    }

    fun updateData(data: UserAccountVipBean) {
        // Null entries are removed: for example, [a, null, b] becomes [a, b], while a list of only
        // nulls becomes empty and hides the row.
        val equities = data.vipThumbnails?.filterNotNull()
        visibility = if (equities.isNullOrEmpty()) View.GONE else View.VISIBLE
        equitiesAdapter.submitList(equities)
    }
}
