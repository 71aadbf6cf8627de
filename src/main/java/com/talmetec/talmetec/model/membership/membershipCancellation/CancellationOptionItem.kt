package com.talmetec.talmetec.model.membership.membershipCancellation

import com.talmetec.talmetec.model.base.BaseModel
import com.github.jasminb.jsonapi.annotations.Type

/**
 * One reason offered for cancelling a membership; its value is what the cancel request sends.
 */
@Type("cancellation_option")
class CancellationOptionItem : BaseModel() {
    var value: String? = null
}
