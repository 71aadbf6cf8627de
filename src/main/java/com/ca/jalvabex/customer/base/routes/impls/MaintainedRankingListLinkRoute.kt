/*
 * Handles ranking-list links by opening RankingListActivity with the value of the link's "link"
 * query parameter. The converter returns that value as a plain String model, but the caller parses
 * the incoming link again itself and does not use params.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.rankinglist.view.RankingListActivity
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * [RouteEnums.RANKING_LIST]
 */
class MaintainedRankingListLinkRoute : MaintainedLinkRoute<String>() {

    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.RANKING_LIST.fullLink())
    }

    override fun converter(): LinkDataConverter<String> {
        // The model is the raw "link" query value, or null when that key is absent.
        return LinkDataConverter { link, bundle -> convertQueryParams(link)["link"] }
    }

    override fun routeCaller(): LinkRouteCaller<String> {
        return object : LinkRouteCaller<String>() {
            override fun call(context: RouteContext<*>, link: String, bundle: RouteExternalBundle?, params: String?) {
                // Because the query is parsed again here, the activity receives the "link" value
                // taken straight from the incoming link, whatever params holds.
                val queryParams = convertQueryParams(link)
                val originLink = queryParams["link"]
                RankingListActivity.startRankingListActivity(context.getContext(), originLink)
            }
        }
    }
}
