package com.talmetec.talmetec.fragment.home.grocery.v2

/** The kinds of rows on the grocery browse screen, in the order a row's view type (ordinal) names them. */
enum class GroceryCollectionType {
    SEARCH, BANNER, CATEGORY, COLLECTION
}
