package com.talmetec.talmetec.fragment.helpSupport

/** The sections the order-status screen can show for a status: the ETA (with the driver), and its messages. */
enum class ViewType {
    ETA,
    ETA_WITH_DRIVER,
    APOLOGETIC,
    UPDATE_ORDER,
    LEARN_MORE,
    ORDER_FOR_LATER,
    CANCEL_ORDER,
    NEED_MORE_HELP,
    FAQ_CHECK_STATUS,
    FAQ_ETA_NOTE,
    STAY_UPDATED_WITHOUT_TITLE,
    FOOD_NOT_HERE,
    NEED_FEED_BACK,
    CONTACT_DRIVER,
    CONTACT_SUPPORT,
    MISSING_ITEM,
}
