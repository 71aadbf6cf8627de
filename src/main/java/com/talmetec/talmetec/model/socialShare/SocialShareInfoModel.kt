/*
 * A JSON:API shareable_restaurant resource that extends the named base model with a cashback
 * count, a cashback subtotal and a photo url.
 */
package com.talmetec.talmetec.model.socialShare

import com.talmetec.talmetec.model.base.BaseNameModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@Type(value = "shareable_restaurant")
class SocialShareInfoModel : BaseNameModel() {
    @JsonProperty("cashback_count")
    var cashbackCount: Int? = null
        private set

    /**
     * The subtotal is held as a string, while the count is a nullable integer.
     */
    @JsonProperty("cashback_subtotal")
    var cashbackSubtotal: String? = null
        private set

    @JsonProperty("photo_url")
    var photoUrl: String? = null
        private set
}
