/*
 * Parcelable titled tag group that gives callers only its non-null tags.
 */
package com.ca.jalvabex.model.restaurant.list

import android.os.Parcelable
import com.ca.jalvabex.model.common.TagsBean
import kotlinx.parcelize.Parcelize

/**
 * 中国业务定制：标签分组数据【微信小程序样式】
 */
@Parcelize
data class ChMiniPhotoStyleTagsBean(
    val groupTitle: String? = null,
    private val tags: List<TagsBean?>? = null
) : Parcelable {
    val tagsList: List<TagsBean> get() {
        // A null list gives an empty list, and null entries are dropped.
        return tags?.filterNotNull() ?: ArrayList()
    }
}
