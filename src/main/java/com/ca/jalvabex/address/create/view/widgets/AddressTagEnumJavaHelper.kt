/*
 * Gives Java callers a static lookup of AddressTagEnum by exact type string; null input or any
 * string other than the three types returns null.
 */
package com.ca.jalvabex.address.create.view.widgets

object AddressTagEnumJavaHelper {

    @JvmStatic
    fun findAddressTagByType(type: String?) : AddressTagEnum? {
        if(type == null) return null
        return when(type) {
            AddressTagEnum.HOME.type -> AddressTagEnum.HOME
            AddressTagEnum.COMPANY.type -> AddressTagEnum.COMPANY
            AddressTagEnum.SCHOOL.type -> AddressTagEnum.SCHOOL
            else -> null
        }
    }

}
