/*
 * Opens the school meals restaurant page for links that start with the school meals prefix.
 * converter reads rTraceId, gTraceId and institutionId from the query string into a
 * RestaurantSchoolMealsPageLinkModel. routeCaller launches SchoolMealsRestaurantActivity and
 * passes it only institutionId.
 */
package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.customer.app.school_meals.SchoolMealsRestaurantActivity
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedRestaurantSchoolMealsLinkRoute : MaintainedLinkRoute<RestaurantSchoolMealsPageLinkModel>() {

    override fun match(link: String): Boolean = link.startsWith(RouteEnums.RESTAURANT_SCHOOL_MEALS.fullLink())

    override fun converter(): LinkDataConverter<RestaurantSchoolMealsPageLinkModel> =
        LinkDataConverter { link, bundle ->
            val convertQueryParams = convertQueryParams(link)
            return@LinkDataConverter RestaurantSchoolMealsPageLinkModel(
                rTraceId = convertQueryParams["rTraceId"],
                gTraceId = convertQueryParams["gTraceId"],
                institutionId = convertQueryParams["institutionId"]
            )
        }

    override fun routeCaller(): LinkRouteCaller<RestaurantSchoolMealsPageLinkModel> =
        object : LinkRouteCaller<RestaurantSchoolMealsPageLinkModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: RestaurantSchoolMealsPageLinkModel?
            ) {

                // institutionId is passed as institutionSign; if the model or the key is missing,
                // the activity is launched with null.
                SchoolMealsRestaurantActivity.launch(context.getContext(), institutionSign = params?.institutionId)
            }
        }

}
