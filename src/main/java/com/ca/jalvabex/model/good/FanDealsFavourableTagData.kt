/*
 * Pairs an integer tag type with a display label. Each companion factory takes only the label and
 * fixes the type from one FanDealsFavourableTagType entry's tagType, so callers choose the kind of
 * tag by method name rather than by passing a number.
 */
package com.ca.jalvabex.model.good

import com.ca.jalvabex.model.common.FanDealsFavourableTagType

class FanDealsFavourableTagData(val type: Int, val label: String) {

    companion object {

        /**
         * Shared by all four factories below, so each factory differs only in which enum entry
         * supplies the type.
         */
        private fun of(type: Int, label: String): FanDealsFavourableTagData {
            return FanDealsFavourableTagData(type, label)
        }

        fun createLandingEstimatedPrice(label: String): FanDealsFavourableTagData {
            return of(FanDealsFavourableTagType.LANDING_ESTIMATED_PRICE.tagType, label)
        }

        fun createLandingNewUserEnjoy(label: String): FanDealsFavourableTagData {
            return of(FanDealsFavourableTagType.LANDING_NEW_USER_ENJOY.tagType, label)
        }

        fun createDetailEstimatedPrice(label: String): FanDealsFavourableTagData {
            return of(FanDealsFavourableTagType.DETAIL_ESTIMATED_PRICE.tagType, label)
        }

        fun createDetailGoodsSurplus(label: String): FanDealsFavourableTagData {
            return of(FanDealsFavourableTagType.DETAIL_GOODS_SURPLUS.tagType, label)
        }
    }
}
