/*
 * Parcelable local-life block whose header fields and item list are all optional and default to
 * null.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.ca.jalvabex.model.restaurant.detail.MoreEntity
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTopBannerItemInfoBean
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LocalLifeBlockDataBean(
    val title: String? = null,
    val subTitle: String? = null,
    val bgUrl: String? = null,
    val more: MoreEntity? = null,
    val localLifeDataList: List<SearchResultLocalLifeTopBannerItemInfoBean?>? = null
) : Parcelable {
    /**
     * Drops null entries, and a null source list yields an empty list; for example, [a, null, b]
     * becomes [a, b].
     */
    val localLifeList
        get() = localLifeDataList?.filterNotNull() ?: arrayListOf()
}
