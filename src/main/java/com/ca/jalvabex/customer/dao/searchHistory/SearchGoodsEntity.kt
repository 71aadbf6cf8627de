/*
 * A parcelable search history row that records a tag, its update time, country, language and
 * restaurant id.
 */
package com.ca.jalvabex.customer.dao.searchHistory

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchGoodsEntity(
    var _id: Long = 0,

    var tag: String? = null,

    var countryCode: String? = null,

    var updateTime: Long = 0,
    var languageType: String? = null,
    var restaurantId: String? = null,

    ) : Parcelable
