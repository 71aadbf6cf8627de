/*
 * Converts style tag beans into plain tag beans one-for-one, in order, keeping only each style
 * type and title.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.utils

import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.model.common.TagsBean

/**
 * Describe : TagsBeanConvertUtils.kt
 */
object TagsBeanConvertUtils {

    /**
     * An empty input list gives an empty result.
     */
    fun styleTagsBeanConvertToTagsBean(tagList: List<StyleTagsBean>): List<TagsBean> {
        return tagList.convertToTagsBean()
    }

    /*tagList->TagsBean*/
    private fun List<StyleTagsBean>.convertToTagsBean() = map { TagsBean(it.styleType, it.title) }

}
