/*
 * Lists the menu kinds; the enum is Serializable so values can be written with Java serialization.
 */
package com.talmetec.talmetec.home.enums

import java.io.Serializable

enum class MenuType : Serializable {
    LUNCH, ON_DEMAND, PICKUP, GROCERY, DINE_IN, REWARD
}
