/*
 * Sends links that start with the RICE_TASK prefix either to a Flutter page or to a hybrid web
 * view, depending on a remote config switch. The converter takes the link's "url" query parameter
 * as the route's String params. The single interceptor then stops the route with MissParams when
 * that value is null, empty or blank, and otherwise passes control on through the chain. The
 * caller checks the switch at call time: the Flutter branch opens the MILI_INTEGRAL page without
 * the url, while the web view branch receives the url. The interceptor's check runs before either
 * branch, so a link without a url opens neither page.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.app.ft_flutter_util.FTFlutterUtil
import com.ca.jalvabex.customer.app.hybrid.CommonHybridWebView
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.FlutterRoutePageEnums
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext
import com.ca.jalvabex.remote_config.sync.RemoteConfigSync

class MaintainedRiceTaskLinkRoute : MaintainedLinkRoute<String>() {
    /**
     * Remote config key whose value picks the Flutter page or the web view in isOpenFlutterPage.
     */
    private val remoteConfigKeyMiliConfig = "mili_config"
    /**
     * 判断是否打开Flutter页面
     */
    private fun isOpenFlutterPage(): Boolean {
        // Read on every call, so a config change takes effect on the next route without rebuilding
        // this object.
        val sw = RemoteConfigSync.getStringProperty(remoteConfigKeyMiliConfig)
        // Null (key absent) gives true, and "1" gives true; any other string, including "0" or an
        // empty string, gives false and selects the web view.
        return sw?.let {
            it == "1"
        } ?: true
    }

    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.RICE_TASK.fullLink())
    }

    override fun routeCaller(): LinkRouteCaller<String> {
        return object : LinkRouteCaller<String>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: String?
            ) {
                // Example: config "1" or missing opens Flutter; config "0" opens
                // CommonHybridWebView with the url from the converter.
                if (isOpenFlutterPage()) {
                    context.startActivity(
                        FTFlutterUtil.initIntent(
                            context.getContext(),
                            FlutterRoutePageEnums.MILI_INTEGRAL.path,
                            null
                        )
                    )
                } else {
                    CommonHybridWebView.start(
                        context.getContext(),
                        params
                    )
                }
            }
        }
    }

    override fun converter(): LinkDataConverter<String> {
        // A missing "url" key gives null here, which the interceptor below then rejects.
        return LinkDataConverter { link, _ ->
            convertQueryParams(link)["url"] as String?
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<String>> {
        return listOf(object : LinkRouteInterceptor<String> {
            override fun intercept(
                context: RouteContext<*>,
                link: String,
                params: String?,
                bundle: RouteExternalBundle?,
                chain: LinkRouteInterceptorChain<String>
            ) {
                // The check covers null as well as blank values, so " " also throws MissParams.
                if (params.isNullOrEmptyOrBlank()) {
                    throw RouteExceptions.MissParams(link, "miss params: url is empty")
                }
                // Passing this lets the chain move to the next interceptor or, after the last one,
                // to the caller.
                chain.resumeNext(this)
            }

        })
    }
}
