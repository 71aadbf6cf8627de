package com.talmetec.talmetec.model.coupon

/**
 * Holds the page number the wallet paging source last loaded, for LiveData observers.
 */
data class CurrentPage(val currentPage: Int)
