/*
 * Opens H5InteractionWebActivity for web view links. The converter reads url, title and lucency
 * from the query. The interceptor throws MissParams when the url is null, empty or blank. The
 * caller then puts the fields into the intent as extras, with loading always set to false.
 */
package com.ca.jalvabex.customer.base.routes.impls

import android.content.Intent

import ca.jalvabex.android.common.isNullOrEmptyOrBlank

import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.customer.business.h5.H5InteractionWebActivity
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

import ca.jalvabex.android.common.createIntent

/**
 * WebView页面路由
 */
class MaintainedH5InteractionWebLinkRoute : MaintainedLinkRoute<H5InteractionWebRouteLinkModel>() {

    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.WEB_VIEW.fullLink())
    }

    override fun converter(): LinkDataConverter<H5InteractionWebRouteLinkModel> {
        return LinkDataConverter { link, _ ->
            val params = convertQueryParams(link)
            H5InteractionWebRouteLinkModel(
                params["url"],
                params["title"],
                params["lucency"]?.toBoolean() ?: false
            )
        }
    }

    override fun routeCaller(): LinkRouteCaller<H5InteractionWebRouteLinkModel> {
        return object : LinkRouteCaller<H5InteractionWebRouteLinkModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: H5InteractionWebRouteLinkModel?
            ) {
                // If the params are null, the call returns without starting anything.
                if (params == null) {
                    return
                }
                val activity = context.getContext()
                // The bundle's request code is not read here, so this route always uses a plain
                // startActivity.
                context.startActivity(
                    Intent(activity, H5InteractionWebActivity::class.java).createIntent(
                        "KEY_H5_WEBVIEW_URL" to params.url,
                        "KEY_H5_WEBVIEW_LUCENCY" to params.lucency,
                        "KEY_H5_WEBVIEW_TITLE" to params.title,
                        "KEY_H5_WEBVIEW_LOADING" to false
                    )
                )
            }
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<H5InteractionWebRouteLinkModel>> {
        return listOf(object : LinkRouteInterceptor<H5InteractionWebRouteLinkModel> {
            override fun intercept(
                context: RouteContext<*>,
                link: String,
                params: H5InteractionWebRouteLinkModel?,
                bundle: RouteExternalBundle?,
                chain: LinkRouteInterceptorChain<H5InteractionWebRouteLinkModel>
            ) {
                // A null model or a null, empty or blank url stops the chain with MissParams, so
                // the activity is never started without a url.
                if (params?.url.isNullOrEmptyOrBlank()) {
                    throw RouteExceptions.MissParams(link, "miss params: url is empty. $link")
                }
                chain.resumeNext(this)
            }
        })
    }
}
