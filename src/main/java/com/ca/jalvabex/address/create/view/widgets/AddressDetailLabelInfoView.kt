/*
 * Maps a stored tag type string back to its AddressTagEnum value.
 */
package com.ca.jalvabex.address.create.view.widgets

/**
 * Only HOME, COMPANY and SCHOOL are matched; any other string returns null.
 */
fun findAddressTagByType(type: String): AddressTagEnum? {
    return when (type) {
        AddressTagEnum.HOME.type -> {
            AddressTagEnum.HOME
        }

        AddressTagEnum.COMPANY.type -> {
            AddressTagEnum.COMPANY
        }

        AddressTagEnum.SCHOOL.type -> {
            AddressTagEnum.SCHOOL
        }

        else -> {
            null
        }
    }
}
