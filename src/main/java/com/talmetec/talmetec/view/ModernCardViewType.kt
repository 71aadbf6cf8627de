/*
 * Maps the XML integer id of each card layout to its enum value and holds related constants.
 */
package com.talmetec.talmetec.view

enum class ModernCardViewType(val typeId: Int) {
    PaymentMethod(0),
    MembershipPerks(1);

    companion object {
        /**
         * Returns null for unknown ids.
         */
        fun fromTypeId(typeId: Int): ModernCardViewType? {
            return values().firstOrNull { it.typeId == typeId }
        }
        const val KEY_UPDATE_SUBSCRIPTION_PAYMENT_METHOD_TIME = "update_subscription_payment_method_time"
        /**
         * 60×60×1000 ms, one hour.
         */
        const val SHOW_TEMP_CHARGE_TEXT_TIME = 60*60*1000L
    }
}
