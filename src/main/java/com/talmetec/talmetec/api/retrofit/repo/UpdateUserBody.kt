/*
 * Gson body that sends only the user's service region id.
 */
package com.talmetec.talmetec.api.retrofit.repo

import com.google.gson.annotations.SerializedName

data class UpdateUserBody(
    @SerializedName("service_region_id") val serviceRegionId: String
)
