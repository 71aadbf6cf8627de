/*
 * A JSON:API "payment_method_change" resource whose state string drives three status flags and
 * whose links provide follow-up URLs. paymentProcessResult is kept only on the client: it is
 * excluded from JSON and starts as SUCCESS until a caller sets it.
 */
package com.talmetec.talmetec.model.payment

import com.talmetec.talmetec.model.base.BaseModel
import com.talmetec.talmetec.model.order.OrderPaymentProcessResult
import com.talmetec.talmetec.util.ktExt.toFullUrl
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonIgnore
import com.github.jasminb.jsonapi.Links
import com.github.jasminb.jsonapi.annotations.Type

@Type("payment_method_change")
class PaymentMethodChange : BaseModel() {
    @JsonProperty("changeable_type")
    var changeableType: String? = null

    @JsonProperty("changeable_id")
    var changeableId: Int? = null
    var state: String? = null

    @JsonProperty("payment_issuer")
    var paymentIssuer: String? = null

    @com.github.jasminb.jsonapi.annotations.Links
    var links: Links? = null

    @JsonIgnore
    var paymentProcessResult: OrderPaymentProcessResult = OrderPaymentProcessResult.SUCCESS

    val continuePaymentInfoUrl: String?
        get() = links?.getLink("continue_payment")?.href

    val subscriptionCancelUrl: String?
        get() = links?.getLink("cancel")?.href?.toFullUrl()

    val isCompleted: Boolean
        get() = this.state == "completed"

    val isPending: Boolean
        get() = this.state == "pending"

    val isFailed: Boolean
        get() = this.state == "failed"
}
