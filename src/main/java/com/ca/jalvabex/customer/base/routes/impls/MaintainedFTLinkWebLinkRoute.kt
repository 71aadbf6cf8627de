/*
 * Opens an H5 web page for links that begin with the FT_LINK prefix. The page settings arrive as a
 * Base64-encoded JSON object in the link's "url" query parameter. The converter decodes that
 * object into an FTLinkWebLinkModel. The first interceptor throws MissParams when the decoded url
 * is null or blank, and LoginCheckInterceptorImpl holds the chain behind a login prompt when the
 * model asks for one. The caller copies the model's url, title, lucency and full-screen flag into
 * intent extras for H5InteractionWebActivity.
 */
package com.ca.jalvabex.customer.base.routes.impls

import android.content.Intent
import ca.jalvabex.android.common.createIntent
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.utils.UserInfoHolder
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
import com.jalvabex.utils.Base64Utils
import org.json.JSONObject

class MaintainedFTLinkWebLinkRoute : MaintainedLinkRoute<FTLinkWebLinkModel>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.FT_LINK.fullLink())
    }

    override fun converter(): LinkDataConverter<FTLinkWebLinkModel> {
        return object : LinkDataConverter<FTLinkWebLinkModel> {
            override fun convert(link: String, bundle: RouteExternalBundle?):FTLinkWebLinkModel? {
                // The query value is treated as Base64 text whose decoded form must be a JSON
                // object. JSONObject throws JSONException when the decoded text is not valid JSON,
                // and that exception is not caught here.
                val value = convertQueryParams(link).get("url")
                if (value != null) {
                    val decodeBase64 = Base64Utils.decodeBase64(value)
                    val json = JSONObject(decodeBase64)
                    // Every field falls back to a default when its key is absent: an empty string
                    // for url and title, and false for the three flags. For example, a payload
                    // holding only url gives a model with an empty title and all flags false.
                    return FTLinkWebLinkModel(
                        json.optString("url", ""),
                        json.optBoolean("isFullScreen", false),
                        json.optBoolean("lucency", false),
                        json.optString("title", ""),
                        json.optBoolean("isLogin", false)
                    )
                }
                // With no "url" query parameter the model is null, which the first interceptor
                // turns into MissParams because params?.url is then null.
                return null
            }
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<FTLinkWebLinkModel>> {
        return listOf(
            object : LinkRouteInterceptor<FTLinkWebLinkModel> {
                override fun intercept(
                    context: RouteContext<*>,
                    link: String,
                    params: FTLinkWebLinkModel?,
                    bundle: RouteExternalBundle?,
                    chain: LinkRouteInterceptorChain<FTLinkWebLinkModel>
                ) {
                    // This catches both a null model and a decoded url left empty, since optString
                    // defaults url to an empty string.
                    if (params?.url.isNullOrEmptyOrBlank()) {
                        throw RouteExceptions.MissParams(link, "miss params: param or url is null")
                    }
                    chain.resumeNext(this)
                }
            },
            LoginCheckInterceptorImpl()
        )
    }

    override fun routeCaller(): LinkRouteCaller<FTLinkWebLinkModel> {
        return object : LinkRouteCaller<FTLinkWebLinkModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: FTLinkWebLinkModel?
            ) {
                // If params is null, both booleans fall back to false and url and title are passed
                // as null.
                context.getContext().startActivity(
                    Intent(context.getContext(), H5InteractionWebActivity::class.java).createIntent(
                        "KEY_H5_WEBVIEW_LUCENCY" to (params?.lucency ?: false),
                        "KEY_H5_WEBVIEW_URL" to params?.url,
                        "KEY_H5_WEBVIEW_TITLE" to params?.title,
                        "KET_H5_WEBVIEW_FULL_SCREEN" to (params?.isFullScreen ?: false)
                    )
                )
            }
        }
    }

    /**
     * Defers the rest of the chain until login completes. This happens only when the model's
     * isLogin flag is true and UserInfoHolder reports no logged-in user; in every other case the
     * chain continues at once.
     */
    class LoginCheckInterceptorImpl : LinkRouteInterceptor<FTLinkWebLinkModel> {
        override fun intercept(
            context: RouteContext<*>,
            link: String,
            params: FTLinkWebLinkModel?,
            bundle: RouteExternalBundle?,
            chain: LinkRouteInterceptorChain<FTLinkWebLinkModel>
        ) {
            // This shadows the route context parameter with the platform context that startLogin
            // needs.
            val context = context.getContext()
            if (params?.isLogin == true && !UserInfoHolder.getmInstance().isLogin) {
                FTLoginUnifyManager.getInstance()
                    .startLogin(
                        context, object : FTLoginResultObserver {
                            override fun loginSuccess() {
                                // The qualified this is needed because a plain this here would be
                                // the observer, not the interceptor that the chain is resumed
                                // with.
                                chain.resumeNext(this@LoginCheckInterceptorImpl)

                            }

                            // Cancelling leaves the chain unresumed, so the web page is not
                            // opened.
                            override fun loginCancel() {

                            }

                        }
                    )
                // The return prevents the immediate resume below, so resumption happens only from
                // loginSuccess.
                return
            }
            chain.resumeNext(this)
        }
    }
}
