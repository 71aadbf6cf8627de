/*
 * Maps raw type strings to popup types; the stored values mix snake_case and camelCase, so they
 * must be matched exactly as written.
 */
package ca.jalvabex.common.ui.activitypopup.model

enum class ActivityPopupType(val value: String) {
    IMAGE("image"),

    STANDARD("standard"),

    RESTAURANT("restaurant"),

    COUPONS_V2("coupons_v2"),

    FINISH_ORDER("finishOrder"),

    AUTHORIZE("authorize"),

    RED_NOTE_AUTH("red_note_auth"),

    COUNTDOWN_IMAGE("countdown_image");

    companion object {
        /**
         * Exact, case-sensitive match: "finishOrder" gives FINISH_ORDER, while "finish_order",
         * unknown strings or null give null.
         */
        fun from(value: String?): ActivityPopupType? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
