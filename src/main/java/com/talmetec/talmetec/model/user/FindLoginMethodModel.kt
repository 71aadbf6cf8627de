/*
 * Carries the result of an account lookup, read from a JSON:API resource of type
 * account_lookup_result: the login provider, the text to show, and whether to ask for an email.
 */
package com.talmetec.talmetec.model.user

import com.talmetec.talmetec.model.base.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@Type("account_lookup_result")
class FindLoginMethodModel: BaseModel() {
    @JsonProperty("provider")
    val provider: String? = null
    @JsonProperty("title")
    val title: String? = null
    @JsonProperty("message")
    val message: String? = null
    /**
     * Nullable, so an absent flag stays null rather than false.
     */
    @JsonProperty("collect_email")
    val collectEmail: Boolean? = null
}
