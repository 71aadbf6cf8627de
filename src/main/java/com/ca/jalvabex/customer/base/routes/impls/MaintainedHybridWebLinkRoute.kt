/*
 * Opens CommonHybridWebView for links with the hybrid web prefix. The converter reads url and
 * extra from the query. The caller puts them into the intent and starts it for a result when the
 * bundle has a request code. The shared login check interceptor runs first.
 */
package com.ca.jalvabex.customer.base.routes.impls

import android.content.Intent

import com.ca.jalvabex.customer.app.hybrid.CommonHybridWebView
import com.ca.jalvabex.customer.base.routes.FTLinkLoginCheckInterceptor
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

/**
 * WebView路由
 */
class MaintainedHybridWebLinkRoute : MaintainedLinkRoute<HybridWebRouteLinkModel>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.HYBRID_WEB.fullLink())
    }

    override fun converter(): LinkDataConverter<HybridWebRouteLinkModel> {
        return LinkDataConverter { link, _ ->
            val params = convertQueryParams(link)
            // Both fields are the raw query strings, and either one is null when its key is
            // absent.
            HybridWebRouteLinkModel(params["url"], params["extra"])
        }
    }

    override fun routeCaller(): LinkRouteCaller<HybridWebRouteLinkModel> {
        return object : LinkRouteCaller<HybridWebRouteLinkModel>() {

            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: HybridWebRouteLinkModel?
            ) {
                val intent = Intent(
                    context.getContext(),
                    CommonHybridWebView::class.java
                )
                // No interceptor here checks the url, so with null params or a missing key the
                // activity gets null extras.
                intent.putExtra("url", params?.url)
                intent.putExtra("extra", params?.extra)
                // As in the Flutter route, a request code in the bundle switches the launch to
                // startActivityForResult.
                val requestCode = bundle?.requestCode
                if (requestCode != null) {
                    context.startActivityForResult(intent, requestCode)
                } else {
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<HybridWebRouteLinkModel>> {
        // The only interceptor is the shared login check, used without overriding anything.
        return listOf(FTLinkLoginCheckInterceptor())
    }

}
