/*
 * Receives a click on a banner row, with its adapter position and the bean shown there.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTopBannerItemInfoBean

interface SearchResultLocalLifeBannerItemClickListener {
    fun onItemClick(position: Int, bean: SearchResultLocalLifeTopBannerItemInfoBean)
}
