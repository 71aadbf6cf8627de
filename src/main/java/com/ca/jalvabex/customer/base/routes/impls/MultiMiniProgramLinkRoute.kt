/*
 * Launches a WeChat mini program from a link, with two sub-routes: one for the maintained link
 * format and one for the abandoned one. match() accepts a link if either sub-route does, and the
 * converter asks whichever sub-route claims the link to turn it into a MiniProgramModel. The
 * single interceptor throws on a missing model or a blank userName. Only a model that passes
 * reaches routeCaller, which hands path and userName to the share platform's mini-program
 * launcher.
 */
package com.ca.jalvabex.customer.base.routes.impls

import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.domain.logic.route.AbsLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptorChain
import com.ca.jalvabex.domain.logic.route.RouteExceptions
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext
import com.jalvabex.ca.share.FTSharePlatform

/**
 * 小程序跳转路由
 */
class MultiMiniProgramLinkRoute : AbsLinkRoute<MiniProgramModel>() {

    private val mMaintainedLinkRoute = MaintainedMiniProgramLinkRoute()
    private val mAbandonedLinkRoute = AbandonedMiniProgramLinkRoute()

    /**
     * The maintained route wins when both match, and any other link falls to the abandoned route.
     * This holds only because match() has already accepted the link.
     */
    private fun getLinkRoute(link: String): AbsLinkRoute<MiniProgramModel> {
        return if (mMaintainedLinkRoute.match(link)) mMaintainedLinkRoute else mAbandonedLinkRoute
    }

    override fun match(link: String): Boolean {
        return mMaintainedLinkRoute.match(link) || mAbandonedLinkRoute.match(link)
    }

    override fun converter(): LinkDataConverter<MiniProgramModel>? {
        return LinkDataConverter { link, bundle ->
            val converter = getLinkRoute(link).converter()
            // If the chosen sub-route has no converter, the result is null, which the interceptor
            // below turns into a ParamsConvert exception.
            converter?.convert(link, bundle)
        }
    }


    override fun routeCaller(): LinkRouteCaller<MiniProgramModel> {
        return object : LinkRouteCaller<MiniProgramModel>() {
            override fun call(context: RouteContext<*>, link: String, bundle: RouteExternalBundle?, params: MiniProgramModel?) {
                val activity = context.getActivity()
                // The share platform is given a FragmentActivity. In any other context the call
                // returns quietly and nothing is launched.
                if (activity !is FragmentActivity) {
                    return
                }
                FTSharePlatform.with(activity)
                    .launchWxMiniProgram()
                    .withData {
                        path = params?.path
                        userName = params?.userName
                        // The environment comes from build configuration, not from the link.
                        miniProgramEnv = BuildConfigDelegate.MINI_PROGRAM_ENV
                    }
                    .setResultBlock(fail = { _, _, s ->
                        if (s != null) {
                            s.showToast()
                        }
                    })
                    .share()
            }
        }
    }

    override fun interceptors(): List<LinkRouteInterceptor<MiniProgramModel>> {
        return listOf(
                object : LinkRouteInterceptor<MiniProgramModel> {
                    override fun intercept(
                            context: RouteContext<*>,
                            link: String,
                            params: MiniProgramModel?,
                            bundle: RouteExternalBundle?,
                            chain: LinkRouteInterceptorChain<MiniProgramModel>
                    ) {
                        if (params == null) {
                            throw RouteExceptions.ParamsConvert(link, "convert MiniProgramModel error: $link")
                        }
                        if (params.userName.isNullOrEmptyOrBlank()) {
                            throw RouteExceptions.MissParams(link, "miss params, userName is null")
                        }
                        chain.resumeNext(this)
                    }
                }
        )
    }
}
