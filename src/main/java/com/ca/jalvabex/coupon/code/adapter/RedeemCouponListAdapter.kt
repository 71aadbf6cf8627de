/*
 * Extends the base coupon list adapter with two prompt rows, view types 4 and 5, each a single
 * text view; every other view type is created and bound by the base adapter. Binding picks its
 * branch by holder class rather than by view type, so a prompt row is filled from the list entry
 * at its own position.
 */
package com.ca.jalvabex.coupon.code.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.coupon.R
import ca.jalvabex.common.ktx.parseAsFTHtml
import com.ca.jalvabex.coupon.list.adapter.BaseCouponListAdapter
import com.ca.jalvabex.model.coupon.CouponViewTypeBean
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class RedeemCouponListAdapter : BaseCouponListAdapter() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            // success prompt item
            4 -> {
                // The layout's root must be an AppCompatTextView, because bindData casts the whole
                // item view to that class.
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.coupon_list_redeem_success_prompt_item_layout, parent, false
                )
                SuccessPromptViewHolder(view)
            }

            // failure prompt item
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.coupon_list_redeem_failure_prompt_item_layout, parent, false
                )
                FailurePromptViewHolder(view)
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SuccessPromptViewHolder -> {
                holder.bindData(dataList[position])
            }

            is FailurePromptViewHolder -> {
                holder.bindData(dataList[position])
            }

            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    inner class SuccessPromptViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {

        fun bindData(data: CouponViewTypeBean) {
            // A null summary leaves the text as inflated or as last bound, since recycled holders
            // are not cleared first.
            data.summaryDesc?.let {
                (view as AppCompatTextView).text = it
            }
        }

    }

    inner class FailurePromptViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {

        fun bindData(data: CouponViewTypeBean) {
            // Unlike the plain success text, the failure text goes through parseAsFTHtml before
            // display; a null value leaves the view unchanged.
            data.failedDesc?.let {
                (view as AppCompatTextView).text = it.parseAsFTHtml()
            }
        }

    }
}
