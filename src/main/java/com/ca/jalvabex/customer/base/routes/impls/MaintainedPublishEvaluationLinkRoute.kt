/*
 * Handles links that start with the evaluation-publish route prefix by opening
 * PublishEvaluateActivity. The converter turns the link's query string into a
 * PublishEvaluationLinkModel, the type that both the interceptors and the caller receive as
 * params. The interceptor list puts an orderSn presence check ahead of
 * LoginCheckNoDialogInterceptor. The caller forwards the model's three fields plus a fixed source
 * label to the activity.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import com.ca.jalvabex.customer.app.evaluate.view.PublishEvaluateActivity
import com.ca.jalvabex.customer.base.routes.LoginCheckNoDialogInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * [RouteEnums.EVALUATION_PUBLISH]
 */
class MaintainedPublishEvaluationLinkRoute : MaintainedLinkRoute<PublishEvaluationLinkModel>() {

    override fun match(link: String): Boolean {
        // This is a case-sensitive prefix match, so the bare link and any link with a query string
        // or a longer path after the prefix are all accepted.
        return link.startsWith(RouteEnums.EVALUATION_PUBLISH.fullLink())
    }

    override fun converter(): LinkDataConverter<PublishEvaluationLinkModel> {
        return LinkDataConverter { link, bundle ->
            val queryParams = convertQueryParams(link)
            // Keys absent from the query map become null fields. For example, a link ending in
            // ?orderSn=123 yields orderSn "123" with businessType and entranceSource null. The
            // bundle is not read.
            PublishEvaluationLinkModel(
                orderSn = queryParams["orderSn"],
                businessType = queryParams["businessType"],
                entranceSource = queryParams["entranceSource"]
            )
        }
    }

    override fun routeCaller(): LinkRouteCaller<PublishEvaluationLinkModel> {
        return object : LinkRouteCaller<PublishEvaluationLinkModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: PublishEvaluationLinkModel?
            ) {
                // The literal "Link" sits in the fourth position, between businessType and
                // entranceSource, and every field argument may be null.
                PublishEvaluateActivity.startActivity(
                    context.getContext(),
                    params?.orderSn,
                    params?.businessType,
                    "Link",
                    params?.entranceSource
                )
            }
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<PublishEvaluationLinkModel>> {
        return listOf(
            object : LinkRouteInterceptor<PublishEvaluationLinkModel> {
                override fun intercept(
                    context: RouteContext<*>,
                    link: String,
                    params: PublishEvaluationLinkModel?,
                    bundle: RouteExternalBundle?,
                    chain: LinkRouteInterceptorChain<PublishEvaluationLinkModel>
                ) {
                    // The safe call makes the expression null when params itself is null, so a
                    // missing model is rejected just like a null, empty or blank orderSn.
                    if (params?.orderSn.isNullOrEmptyOrBlank()) {
                        throw RouteExceptions.MissParams(link, "miss params: orderSn is null")
                    }
                    chain.resumeNext(this)
                }
            },
            LoginCheckNoDialogInterceptor(),
        )
    }
}
