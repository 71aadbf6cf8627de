package com.ca.jalvabex.model.coupon

/**
 * Each type string is the value matched against the pop view type sent by the server.
 */
enum class FallingPopViewType(val type: String) {
    /**
     * image pop view style
     */
    FALLING_POP_IMAGE("IMAGE"),

    /**
     * one kind of coupon, different from image,
     * it has different background image by different coupon type.
     */
    FALLING_POP_COUPON("COUPON"),

    FALLING_POP_NORMAL("NORMAL"),

    FALLING_POP_MULTI_COUPON("COUPONS"),
    FALLING_POP_DCM_ADS("DCMADS"),

    FALLING_POP_TEXT("TEXT");
}
