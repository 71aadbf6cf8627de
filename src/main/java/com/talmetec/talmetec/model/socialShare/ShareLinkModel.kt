/*
 * A JSON:API sharing_link resource for an order. It carries an expiry flag, a links block and a
 * related sharing setting.
 */
package com.talmetec.talmetec.model.socialShare

import com.talmetec.talmetec.model.base.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.Links
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@Type("sharing_link")
class ShareLinkModel : BaseModel() {

    /**
     * The expiry is held as a nullable string, not a boolean.
     */
    @JsonProperty("is_expired")
    var isExpired: String? = null
        private set

    /**
     * The annotation is fully qualified so that it does not clash with the imported Links type of
     * this field.
     */
    @com.github.jasminb.jsonapi.annotations.Links
    var links: Links? = null

    @JsonProperty("order_number")
    var orderNumber: String? = null
        private set

    @Relationship("sharing_setting")
    var sharingSetting: SharingSetting? = null

    /**
     * Constant key names for the sharing url, title, description and QR code image url entries.
     */
    companion object {
        val sharingUrlKey = "sharing_url"
        val sharingTitleKey = "title"
        val shareDescriptionKey = "description"
        val qrCodeImageUrl = "qrcode_image_url"
    }
}
