/*
 * Holds the trailing more card of the restaurant widget list and shows the more entry's title in
 * its single text view.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ca.jalvabex.customer.R

class SmallRestaurantMoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mMoreText: TextView = itemView.findViewById(R.id.more_text_view)

    fun bindMoreView(text: String) {
        mMoreText.text = text
    }
}
