/*
 * Holds rich_content from a JSON:API resource of type action_text; it stays null when the field is
 * absent.
 */
package com.talmetec.talmetec.model.voucher

import com.talmetec.talmetec.model.base.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@Type("action_text")
class DealDetail: BaseModel() {
    @JsonProperty("rich_content")
    var richContent: String? = null
}
