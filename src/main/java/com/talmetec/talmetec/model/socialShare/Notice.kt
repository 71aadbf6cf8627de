/*
 * A JSON:API notice resource linking a restaurant to a return credit and a user name. All three
 * fields are nullable and start as null, and two of them can only be assigned inside this class.
 */
package com.talmetec.talmetec.model.socialShare

import com.talmetec.talmetec.model.base.BaseModel
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Meta
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@Type("notice")
class Notice : BaseModel() {

    @Meta
    private var meta: Meta? = null

    @Relationship("restaurant")
    var restaurant: Restaurant? = null

    /**
     * Private setters mean that code outside this class can read these values but cannot change
     * them.
     */
    @JsonProperty("return_credit")
    var returnCredit: Double? = null
        private set
    @JsonProperty("user_name")
    var userName: String? = null
        private set

}
