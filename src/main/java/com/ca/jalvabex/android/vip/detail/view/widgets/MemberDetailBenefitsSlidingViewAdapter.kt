/*
 * Lets the sliding view work with any RecyclerView adapter and give it new lists.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import androidx.recyclerview.widget.RecyclerView

interface MemberDetailBenefitsSlidingViewAdapter<T> {

    fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>

    fun setNewData(dataList: List<T>?)

}
