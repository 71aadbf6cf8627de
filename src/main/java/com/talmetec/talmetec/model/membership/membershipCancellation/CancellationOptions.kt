package com.talmetec.talmetec.model.membership.membershipCancellation

import com.github.jasminb.jsonapi.annotations.Relationship as JsonApiRelationship

/**
 * Holds the cancellation option items read from the JSON:API "data" relationship; stays null when
 * the payload has none.
 */
class CancellationOptions{

    @JsonApiRelationship(value = "data")
    var data:ArrayList<CancellationOptionItem>? = null

}
