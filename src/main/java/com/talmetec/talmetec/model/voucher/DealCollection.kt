/*
 * Named JSON:API resource of type deal_collection whose deals relationship maps to a list of Deal
 * objects.
 */
package com.talmetec.talmetec.model.voucher

import com.talmetec.talmetec.model.base.BaseNameModel
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type
import java.util.ArrayList

@Type("deal_collection")
class DealCollection: BaseNameModel() {
    // deals of this collection
    @Relationship("deals")
    var deals: ArrayList<Deal>? = null
}
