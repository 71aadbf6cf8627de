package com.ca.jalvabex.customer.app.p_coupon.select.view

import ca.jalvabex.android.common.dp2px

/**
 * Lazy so the dp conversion runs on first use rather than at class load.
 */
internal val BOTTOM_AREA_HEIGHT by lazy { 80.dp2px() }

const val KEY_COUPON_ID = "key_coupon_id"
const val KEY_COUPON_TYPE_NAME = "key_coupon_type_name"
const val KEY_MOVE_TO_SELECTED_COUPON = "key_move_to_selected_coupon"

/**
 * Custom result codes returned to the launcher; they are kept distinct from each other.
 */
const val RESULT_CODE_UPDATE_COUPON = 1385
const val RESULT_CODE_IGNORE_COUPON = 1386
