/*
 * Builds UserLocationTypeModel wrappers, each tagged with one of six fixed integer type codes, so
 * a consumer can tell title, address and expandable-group entries apart by type alone. Each
 * factory fixes both the code and the payload type, so going through these factories keeps a code
 * matched to its kind of data.
 */
package com.ca.jalvabex.model.address

import com.ca.jalvabex.model.user.UserAddressModel

object UserLocationAddressTypeModelDelegate {
    /**
     * Codes are distinct values from 0 to 5. Only the user title, nearby title and expand codes
     * are public, so outside code can compare against those but must use the factories to create
     * the others.
     */
    private const val TYPE_RELOCATION_TITLE = 5
    const val TYPE_USER_TITLE = 0
    const val TYPE_NEARBY_TITLE = 2
    private const val TYPE_NEARBY_ADDRESS = 1
    private const val TYPE_USER_ADDRESS = 3
    const val TYPE_USER_ADDRESS_EXPAND = 4

    /**
     * The title defaults to null, so a relocation title entry can be built with no text.
     */
    fun ofRelocationTitle(title : String? = null): UserLocationTypeModel<String?> {
        return UserLocationTypeModel(TYPE_RELOCATION_TITLE, title)
    }

    /**
     * Title entries carry no payload, so data is null and the type code alone marks them.
     */
    fun ofNearbyTitle(): UserLocationTypeModel<Any?> {
        return UserLocationTypeModel(TYPE_NEARBY_TITLE, null)
    }

    fun ofNearbyAddress(model: AddressSearchModel): UserLocationTypeModel<AddressSearchModel> {
        return UserLocationTypeModel(TYPE_NEARBY_ADDRESS, model)
    }

    fun ofUserAddressTitle(): UserLocationTypeModel<Any?> {
        return UserLocationTypeModel(TYPE_USER_TITLE, null)
    }

    fun ofUserAddress(address: UserAddressModel): UserLocationTypeModel<UserAddressModel> {
        return UserLocationTypeModel(TYPE_USER_ADDRESS, address)
    }

    /**
     * Wraps a whole expandable group as one entry whose data nests further typed user-address
     * models in its source list.
     */
    fun ofUserAddressExpand(data: UserAddressExpandModel): UserLocationTypeModel<UserAddressExpandModel> {
        return UserLocationTypeModel(TYPE_USER_ADDRESS_EXPAND, data)
    }
}
