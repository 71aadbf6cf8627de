/*
 * Opens another app from a deep link and falls back to an app-store page when the app can't be
 * launched. The converter reads url, packageId and isOnlyGooglePlay into a ThirdAppLinkModel. An
 * interceptor rejects links where neither url nor packageId is usable. The caller tries a view
 * intent on the url, limited to packageId when one is given. If that can't resolve, the fail
 * callback opens the store for packageId or throws CallError.
 */
package com.ca.jalvabex.customer.base.routes.impls

import android.content.Context
import android.content.Intent
import android.net.Uri
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.AppEvaluateBrandStoreUtils
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedThirdAppLinkRoute : MaintainedLinkRoute<ThirdAppLinkModel>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.THIRD_APP.fullLink())
    }

    override fun converter(): LinkDataConverter<ThirdAppLinkModel> {
        return LinkDataConverter { link, _ ->
            val params = convertQueryParams(link)
            // Values stay as raw strings, and isOnlyGooglePlay is only compared against "1" later.
            ThirdAppLinkModel(params["url"], params["packageId"], params["isOnlyGooglePlay"])
        }
    }

    override fun routeCaller(): LinkRouteCaller<ThirdAppLinkModel> {
        return object : LinkRouteCaller<ThirdAppLinkModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: ThirdAppLinkModel?
            ) {
                if (params == null) return
                // startAppLink calls this lambda synchronously on failure, so any exception thrown
                // inside it propagates out of call.
                startAppLink(
                    context.getContext(), params.schemeUrl, params.packageId
                ) {
                    // A store page is tried only when packageId has non-blank content.
                    if (params.packageId.isNotNullOrEmptyOrBlank()) {
                        AppEvaluateBrandStoreUtils.startMarket(
                            context.getContext(), params.packageId,
                            params.onlyGooglePlay == "1"
                        ) {
                            // This runs only if startMarket invokes its failure callback, and the
                            // message covers both failed attempts.
                            throw RouteExceptions.CallError(
                                link,
                                "call error: The url and packageId failed to pull up the three-party application ",
                                null
                            )
                        }
                    } else {
                        // The cause it is the Throwable handed to fail, which is null on both
                        // failure paths of startAppLink.
                        throw RouteExceptions.CallError(
                            link,
                            "call error: url start failed and packageId is null",
                            it
                        )
                    }
                }
            }
        }
    }

    /**
     * fail 监听如果启动不了需要回调
     */
    private fun startAppLink(
        context: Context,
        schemeUrl: String?,
        packageId: String?,
        fail: (e: Throwable?) -> Unit
    ) {
        // Only null is checked here; an empty or blank url continues on to build the intent.
        if (schemeUrl == null) {
            fail.invoke(null)
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl))
        // Starting an activity from a Context that is not an Activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (packageId.isNotNullOrEmptyOrBlank()) {
            // This limits resolution to that package, so a url the package can't handle fails even
            // if another app could open it.
            intent.setPackage(packageId)
        }
        // 验证是否可以跳转，不然对方的运行的问题抛出异常就崩溃了
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // No matching activity was found, so control passes to the fallback with no cause.
            fail.invoke(null)
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<ThirdAppLinkModel>> {
        return listOf(object : LinkRouteInterceptor<ThirdAppLinkModel> {
            override fun intercept(
                context: RouteContext<*>,
                link: String,
                params: ThirdAppLinkModel?,
                bundle: RouteExternalBundle?,
                chain: LinkRouteInterceptorChain<ThirdAppLinkModel>
            ) {
                // One usable value, either url or packageId, is enough to continue.
                if (params?.schemeUrl.isNullOrEmptyOrBlank() && params?.packageId.isNullOrEmptyOrBlank()) {
                    throw RouteExceptions.MissParams(link, "miss params: url and packageId is null")
                }
                // This continues the chain; it is never reached when MissParams is thrown above.
                chain.resumeNext(this)
            }
        })
    }
}
