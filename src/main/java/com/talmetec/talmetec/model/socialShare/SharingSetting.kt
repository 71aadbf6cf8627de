/*
 * A JSON:API sharing_setting resource recording when sharing was approved, its expiry in days, and
 * two photo url lists.
 */
package com.talmetec.talmetec.model.socialShare

import com.talmetec.talmetec.model.base.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList
import com.github.jasminb.jsonapi.annotations.Type

@Type("sharing_setting")
class SharingSetting : BaseModel() {

    @JsonProperty("approved_at")
    var approvedAt: String? = null
        private set

    /**
     * The expiry in days is held as a nullable string, not a number.
     */
    @JsonProperty("expire_days")
    var expireDays: String? = null
        private set

    /**
     * These two url lists come from separate attributes, and either one may be null.
     */
    @JsonProperty("foreign_photo_urls")
    var foreignPhotoUrls: ArrayList<String>? = null
        private set

    @JsonProperty("photo_urls")
    var photoUrls: ArrayList<String>? = null
        private set

}
