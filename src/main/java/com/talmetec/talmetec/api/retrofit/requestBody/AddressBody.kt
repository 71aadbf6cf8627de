package com.talmetec.talmetec.api.retrofit.requestBody

import com.google.gson.annotations.SerializedName
import com.talmetec.talmetec.model.user.Address

/**
 * The request of "addresses" for saving a new address: the address's own fields under the names the server gives
 * them back by (BaseAddress).
 */
data class AddressBody(
    @SerializedName("address_1") val address1: String?,
    @SerializedName("address_2") val address2: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zip_code") val zipCode: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("latitude") val latitude: Float?,
    @SerializedName("longitude") val longitude: Float?,
    @SerializedName("note_content") val noteContent: String?,
) {
    companion object {
        fun from(address: Address) = AddressBody(
            address.address_1, address.address_2, address.city, address.state, address.zip_code, address.country,
            address.latitude, address.longitude, address.note_content,
        )
    }
}
