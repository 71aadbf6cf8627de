/*
 * Carries a restaurant item's tag list, its tag selection flag and its two-line layout flag.
 */
package com.ca.jalvabex.model.restaurant.list

data class RestaurantItemLabelsModule(val tagList: List<ChMiniPhotoStyleTagsBean>,
        val isTagFlowSelected:Boolean?,
                                      val isShowTwoLines:Boolean
)
