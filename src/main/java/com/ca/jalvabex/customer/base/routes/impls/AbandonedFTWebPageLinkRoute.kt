/*
 * Routes links containing "ft_link=" to an in-app H5 web page. The converter takes the text after
 * the marker, decodes it from Base64 and reads its JSON "url" field. When that URL has a query, it
 * reads ft_title, ft_lucency, isLogin and isFullScreen, then rebuilds the URL without the two ft_
 * keys. The interceptors list CheckParamsInterceptor before CheckLoginInterceptor: the first
 * rejects a model without a link, and the second demands login when the model asks for it. The
 * caller copies the model's fields into a Bundle and starts H5InteractionWebActivity.
 */
package com.ca.jalvabex.customer.base.routes.impls

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.ktx.createIntent

import com.ca.jalvabex.customer.base.routes.AbandonedLinkRoute
import com.ca.jalvabex.customer.business.h5.H5InteractionWebActivity
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext
import com.jalvabex.utils.Base64Utils

/**
 * 全链接H5中间页路由实现
 */
class AbandonedFTWebPageLinkRoute : AbandonedLinkRoute<AbandonedFTLinkModel>() {

    companion object {
        /**
         * A plain substring, not a pattern: both contains and split treat it literally.
         */
        private const val REGEX = "ft_link="
    }

    override fun match(link: String): Boolean {
        return link.contains(REGEX)
    }

    override fun routeCaller(): LinkRouteCaller<AbandonedFTLinkModel> {
        return object : LinkRouteCaller<AbandonedFTLinkModel>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: AbandonedFTLinkModel?
            ) {
                // Without a converted model nothing is launched.
                if(params == null){
                    return
                }
                val b = Bundle()
                b.putString("KEY_H5_WEBVIEW_URL",params.link)

                // The title is added only when non-empty, while both boolean flags are always
                // written.
                if(!TextUtils.isEmpty(params.title)){
                    b.putString("KEY_H5_WEBVIEW_TITLE",params.title)
                }

                b.putBoolean("KEY_H5_WEBVIEW_LUCENCY",params.lucency)

                b.putBoolean("KET_H5_WEBVIEW_FULL_SCREEN",params.isFullScreen)

                context.startActivity(
                    Intent(
                        context.getContext(),
                        H5InteractionWebActivity::class.java
                    ).createIntent().also {
                        intent->
                        intent.putExtras(b)
                    }
                )
            }

        }
    }

    override fun converter(): LinkDataConverter<AbandonedFTLinkModel> {
        return object : LinkDataConverter<AbandonedFTLinkModel>{
            override fun convert(
                link: String,
                bundle: RouteExternalBundle?
            ): AbandonedFTLinkModel? {
                val split = link.split(REGEX)
                if(split.size > 1){
                    val base64 = split[1].trim()
                    if(base64.isNullOrEmptyOrBlank()){
                        return null
                    }
                    // The payload is Base64 text holding JSON, and only its "url" key is read.
                    val getUrl = JsonParseUtils.getValueByKeyFromJson(Base64Utils.decodeBase64(base64),"url")
                    if(getUrl.isNullOrEmptyOrBlank()){
                        return null
                    }

                    if(getUrl!!.contains("?")){
                        val builder = StringBuilder()
                        // The rebuilt URL starts with everything before the first "?", so the
                        // builder itself has no "?" yet.
                        builder.append(getUrl.substring(0,getUrl.indexOf("?")))

                        var title : String? = null
                        var lucency : Boolean = false

                        val uri = Uri.parse(getUrl.replace("#",""))
                        title = uri.getQueryParameter("ft_title")
                        val ftLucency = uri.getQueryParameter("ft_lucency")
                        // Android reads a missing key as false, and also "false" or "0" in any
                        // case; any other value is true.
                        val needLogin = uri.getBooleanQueryParameter("isLogin", false)
                        val isFullScreen = uri.getBooleanQueryParameter("isFullScreen", false)
                        for (key in uri.queryParameterNames) {
                            if(!TextUtils.isEmpty(key) && !TextUtils.equals(key,"ft_lucency") && !TextUtils.equals(key,"ft_title")){
                                val value = uri.getQueryParameter(key)
                                // The first copied key gets "?", and each later key gets "&".
                                if(!builder.toString().contains("?")){
                                    builder.append("?").append(key).append("=").append(value)
                                }else {
                                    builder.append("&").append(key).append("=").append(value)
                                }
                            }
                        }

                        val newUrl = builder.toString()

                        ftLucency?.let {
                            // Only the exact strings "true" or "false" change lucency; any other
                            // value leaves it false.
                            it.toBooleanStrictOrNull()?.let {
                                lucency = it
                            }
                        }

                        val resultModel =
                            AbandonedFTLinkModel(
                                newUrl,
                                title,
                                lucency,
                                isFullScreen,
                                needLogin
                            )
                        return resultModel
                    }else {
                        // A URL without a query keeps its default title and flags, so no login is
                        // required.
                        return AbandonedFTLinkModel(getUrl)
                    }
                }
                return null
            }

        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<AbandonedFTLinkModel>> {
        return listOf(
            CheckParamsInterceptor(),
            CheckLoginInterceptor()
        )
    }

    /**
     * 检查当前页面是否需要进行登录拦截
     */
    class CheckLoginInterceptor : LinkRouteInterceptor<AbandonedFTLinkModel> {
        /**
         * Pages that don't ask for login pass straight on, as do already logged-in users.
         * Otherwise the chain waits for the login result.
         */
        override fun intercept(
            context: RouteContext<*>,
            link: String,
            params: AbandonedFTLinkModel?,
            bundle: RouteExternalBundle?,
            chain: LinkRouteInterceptorChain<AbandonedFTLinkModel>
        ) {
            if(params == null || !params.needLogin){
                chain.resumeNext(this)
                return
            }

            if (UserInfoHolder.getmInstance().isLogin ) {
                chain.resumeNext(this)
            } else {
                val loginResultObserver:FTLoginResultObserver = object : FTLoginResultObserver{
                    override fun loginSuccess() {
                        chain.resumeNext(this@CheckLoginInterceptor)
                    }

                    // Cancelling login leaves the chain unresumed, so the page is not opened.
                    override fun loginCancel() {
                    }
                }
                FTLoginUnifyManager.getInstance()
                    .startLogin(context.getContext(),loginResultObserver)
            }
        }
    }

    private class CheckParamsInterceptor : LinkRouteInterceptor<AbandonedFTLinkModel> {

        override fun intercept(
            context: RouteContext<*>,
            link: String,
            params: AbandonedFTLinkModel?,
            bundle: RouteExternalBundle?,
            chain: LinkRouteInterceptorChain<AbandonedFTLinkModel>
        ) {
            // Both a null model and a blank link end the route with MissParams instead of
            // continuing.
            if (params?.link.isNullOrEmptyOrBlank()) {
                throw RouteExceptions.MissParams(
                    link,
                    "miss params : link or params is empty. $link"
                )
            }
            chain.resumeNext(this)
        }
    }


}
