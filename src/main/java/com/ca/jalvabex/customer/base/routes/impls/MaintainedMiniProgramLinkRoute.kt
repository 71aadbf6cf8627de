/*
 * Matches links that begin with the MINI_PROGRAM prefix and builds a MiniProgramModel from their
 * path and userName query parameters; this class declares no route caller.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.RouteEnums

/**
 * des: mini program
 *
 */
internal class MaintainedMiniProgramLinkRoute : MaintainedLinkRoute<MiniProgramModel>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.MINI_PROGRAM.fullLink())
    }

    override fun converter(): LinkDataConverter<MiniProgramModel> {
        return LinkDataConverter { link, bundle ->
            val map = convertQueryParams(link)
            // Either value is null when its parameter is absent from the link.
            MiniProgramModel(map["path"], map["userName"])
        }
    }
}
