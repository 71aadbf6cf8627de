/*
 * Deserializes the JSON:API "data" relationship as a list of cancellation option items.
 */
package com.talmetec.talmetec.model.membership.membershipCancellation

import com.github.jasminb.jsonapi.annotations.Relationship

class CancellationOptions{

    @Relationship(value = "data")
    var data:ArrayList<CancellationOptionItem>? = null

}
