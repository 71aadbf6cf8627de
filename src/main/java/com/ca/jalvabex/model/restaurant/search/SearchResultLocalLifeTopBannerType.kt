/*
 * Maps each top-banner kind to the integer code carried in dataType.
 */
package com.ca.jalvabex.model.restaurant.search

enum class SearchResultLocalLifeTopBannerType(val type: Int) {
    LOCAL_AD(10),
    MERCHANT(20),
    GROUP_PRODUCT(30)
}
