package com.ca.jalvabex.customer.anotation

/**
 * Business type codes; 4 is not assigned here, so values are not contiguous.
 */
object BizTypeValue {

    const val WM_BUSINESS_TYPE = 1 //外卖

    const val DP_BUSINESS_TYPE = 2 //Dine in 预定

    const val NEW_DP_BUSINESS_TYPE = 3 // New Booking

    const val LOCAL_LIFE_BUSINESS_TYPE = 5 // Local Life

}
