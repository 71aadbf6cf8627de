/*
 * Sends links with the Flutter prefix to a Flutter page. The converter parses the JSON in the
 * link's "query" parameter into FlutterLinkQueryData. The two interceptors then reject a missing
 * or blank path and check login when the data asks for it. The caller first offers the link to a
 * Flutter activity already on top of the stack. If that does not happen, it starts a new Flutter
 * container, and the pickup map path gets its own activity in a shared engine group.
 */
package com.ca.jalvabex.customer.base.routes.impls

import android.content.Context
import android.content.Intent
import android.net.Uri

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.app.ft_flutter_util.FTFlutterFragmentActivity
import ca.jalvabex.app.ft_flutter_util.FTFlutterUtil
import ca.jalvabex.common.entity.FlutterLinkQueryData

import com.ca.jalvabex.customer.app.p_restaurant.pickup.common.PickupFlutterFragmentActivity
import com.ca.jalvabex.customer.app.splash.EnSplashActivityCompat
import com.ca.jalvabex.customer.base.routes.FTLinkLoginCheckInterceptor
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

import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.android.FlutterFragmentActivity

/**
 * Flutter页面跳转路由
 */
class MaintainedFlutterPageLinkRoute : MaintainedLinkRoute<FlutterLinkQueryData>() {

    /**
     * Matching is by prefix only, so anything after the Flutter prefix is accepted here and
     * checked later by the interceptors.
     */
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.FLUTTER.fullLink())
    }

    override fun routeCaller(): LinkRouteCaller<FlutterLinkQueryData> {
        return object : LinkRouteCaller<FlutterLinkQueryData>() {

            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: FlutterLinkQueryData?
            ) {
                val activityContext = context.getContext()
                // If the params or their path are null, the call returns without navigating.
                val path = params?.path ?: return
                val requestCode = bundle?.requestCode
                // Reusing an existing Flutter page is tried only when no request code is given.
                // With a request code, a new container is always started through
                // startActivityForResult.
                if (requestCode == null) {
                    // The splash activity is skipped when finding the top activity, so a splash
                    // screen above a Flutter page does not stop that page from being reused.
                    val top = ActivityStackManager.getInstance().getStackTopActivityExceptAssignActivity(
                        EnSplashActivityCompat::class.java
                    )
                    //有Flutter页面，使用已有flutter页面接收给的路由
                    if (top is FTFlutterFragmentActivity) {
                        // If pushLink returns false, the link falls back to a new container. The
                        // return below keeps the link from also being opened a second time.
                        if (!top.pushLink(link)) {
                            dumpFlutterPage(activityContext, path, params, bundle, context)
                        }
                        return
                    }
                }
                //打开一个新的flutter容器页面
                dumpFlutterPage(activityContext, path, params, bundle, context)
            }

            /**
             * Builds the intent from the path and the query data's map, then starts it for a
             * result when the bundle carries a request code, or as a plain start otherwise.
             */
            private fun dumpFlutterPage(
                context: Context,
                path: String,
                queryData: FlutterLinkQueryData,
                bundle: RouteExternalBundle?,
                routeContext: RouteContext<*>
            ) {
                val intent = getFlutterIntent(context, path, queryData.data)
                val requestCode = bundle?.requestCode
                if (requestCode != null) {
                    routeContext.startActivityForResult(intent, requestCode)
                } else {
                    routeContext.startActivity(intent)
                }
            }
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<FlutterLinkQueryData>> {
        return listOf(
            FlutterLinkQueryDataCheckInterceptor(),
            FlutterPageCheckLoginInterceptor()
        )
    }

    /**
     * Uri.getQueryParameter URL-decodes the value before JSON parsing. For example,
     * query=%7B%22path%22%3A%22%2Fx%22%7D becomes {"path":"/x"}.
     */
    override fun converter(): LinkDataConverter<FlutterLinkQueryData> {
        return LinkDataConverter { link, _ ->
            JsonParseUtils.parseObjectJson(
                Uri.parse(link).getQueryParameter("query"),
                FlutterLinkQueryData::class.java
            )
        }
    }

    private fun getFlutterIntent(
        activity: Context, route: String, params: Map<String, String>?
    ): Intent {
        // Only an exact match with the pickup map path takes the engine-group branch. Every other
        // path goes to FTFlutterUtil.initIntent.
        return if (FlutterRoutePageEnums.PICKUP_MAP_PATH.path == route) {
            // The engine group is set up before the builder refers to ENGINE_GROUP_ID.
            FTFlutterUtil.initEngineGroupIfNeed(activity)
            FlutterFragmentActivity.NewEngineInGroupIntentBuilder(
                PickupFlutterFragmentActivity::class.java,
                ENGINE_GROUP_ID
            )
                .initialRoute(getFullUrl(route, params))
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .build(activity)
        } else {
            FTFlutterUtil.initIntent(activity, route, params)
        }
    }

    /**
     * Turns the params into query parameters on the route. For example, route "/pickup" with {a=1}
     * gives "/pickup?a=1". Values are encoded, and their order follows the map's iteration order.
     */
    private fun getFullUrl(route: String, params: Map<String, String>?): String {
        if (params.isNullOrEmpty()) {
            return route
        }
        val uriBuilder = Uri.parse(route).buildUpon()
        for (item in params.entries) {
            uriBuilder.appendQueryParameter(item.key, item.value)
        }
        return uriBuilder.build().toString()
    }

    private inner class FlutterLinkQueryDataCheckInterceptor :
        LinkRouteInterceptor<FlutterLinkQueryData> {

        override fun intercept(
            context: RouteContext<*>,
            link: String,
            params: FlutterLinkQueryData?,
            bundle: RouteExternalBundle?,
            chain: LinkRouteInterceptorChain<FlutterLinkQueryData>
        ) {
            // Null params, a null path, or an empty or blank path all throw MissParams and end the
            // chain. Otherwise the next interceptor runs.
            if (params?.path.isNullOrEmptyOrBlank()) {
                throw RouteExceptions.MissParams(link, "miss params: path is empty. $link")
            }
            chain.resumeNext(this)
        }
    }

    private inner class FlutterPageCheckLoginInterceptor :
        FTLinkLoginCheckInterceptor<FlutterLinkQueryData>() {

        override fun shouldCheckNeedLogin(link: String, params: FlutterLinkQueryData?): Boolean {
            // Login is checked only when needLogin() returns true. Null params mean no check.
            return params?.needLogin() ?: false
        }
    }

    companion object {
        private const val ENGINE_GROUP_ID = "global_shared_engine_group"
    }
}
