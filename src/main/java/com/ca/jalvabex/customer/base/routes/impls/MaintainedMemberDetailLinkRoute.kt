/*
 * Matches links that start with the BUY_MEMBER prefix and turns their query string into a
 * MaintainedMemberDetailLinkModel; this class declares no route caller or interceptors.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.RouteEnums

/**
 * des: member detail
 *
 */
internal class MaintainedMemberDetailLinkRoute : MaintainedLinkRoute<MaintainedMemberDetailLinkModel>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.BUY_MEMBER.fullLink())
    }

    override fun converter(): LinkDataConverter<MaintainedMemberDetailLinkModel> {
        return LinkDataConverter { link, bundle ->
            val map = convertQueryParams(link)
            // Fields take the source, primeType, couponId, cardId and cardType parameters in that
            // order, and each absent parameter leaves its field null.
            MaintainedMemberDetailLinkModel(
                map["source"],
                map["primeType"],
                map["couponId"],
                map["cardId"],
                map["cardType"]
            )
        }
    }

}
