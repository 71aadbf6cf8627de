/*
 * Holds only a building type code, which may be null.
 */
package com.ca.jalvabex.address.create.view.widgets

data class AddressBuildingTypeTitleModel(
    val buildingType: Int?,
)
