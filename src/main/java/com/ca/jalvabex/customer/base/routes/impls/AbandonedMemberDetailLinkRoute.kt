/*
 * Matches legacy "#/" links that contain "buyMember", but the converter returns null for every
 * link, so no MaintainedMemberDetailLinkModel is ever built.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.base.routes.AbandonedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter

/**
 * desc   : 已废弃
 */
internal class AbandonedMemberDetailLinkRoute : AbandonedLinkRoute<MaintainedMemberDetailLinkModel>() {
    override fun match(link: String) = link.startsWith("#/") && link.contains("buyMember")

    override fun converter() = LinkDataConverter<MaintainedMemberDetailLinkModel> { _, _ -> null }

}
