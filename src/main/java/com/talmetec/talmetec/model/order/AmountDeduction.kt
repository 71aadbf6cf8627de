/*
 * Models one JSON:API resource of type "amount_deduction": a deduction with its applied and
 * available amounts kept as strings, an optional meal link, a free-delivery flag and a source that
 * classifies it.
 */
package com.talmetec.talmetec.model.order

import android.text.TextUtils
import com.talmetec.talmetec.model.base.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@Type(value = "amount_deduction")
class AmountDeduction : BaseModel() {

    @JsonProperty("amount_applied")
    var amountApplied: String? = null

    @JsonProperty("amount_available")
    var amountAvailable: String? = null

    @JsonProperty("associated_meal_id")
    var associatedMealId: String? = null

    var deductionDescription: String? = null

    @JsonProperty("deduction_source")
    var deductionSource: String? = null

    var description: String? = null

    @JsonProperty("is_free_delivery")
    var isFreeDelivery: Boolean = false

    /**
     * Both checks compare deductionSource with a fixed key, so a null or empty source never
     * matches and a deduction satisfies at most one of the two.
     */
    fun isMemberDiscount(): Boolean {
        return !TextUtils.isEmpty(deductionSource) && "member_discount" == deductionSource
    }

    fun isNonMemberDiscount(): Boolean {
        return !TextUtils.isEmpty(deductionSource) && "non_member_discount" == deductionSource
    }
}
