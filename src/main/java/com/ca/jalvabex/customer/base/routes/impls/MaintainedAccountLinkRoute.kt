/*
 * Routes account links to the main screen's account page behind a login check. The converter
 * ignores the link and its second argument and always yields the bean from changeToAccountPage.
 * The caller takes the same MainIntentBean type and starts MainActivityV2 with it in a bundle. The
 * single interceptor gets its text from a string resource.
 */
package com.ca.jalvabex.customer.base.routes.impls

import ca.jalvabex.common.base.BaseApplication
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.view.MainActivityV2
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.base.routes.LoginCheckInterceptor
import com.ca.jalvabex.domain.logic.route.AbsLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkDataConverter
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.LinkRouteInterceptor
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext
import androidx.core.os.bundleOf

class MaintainedAccountLinkRoute: AbsLinkRoute<MainIntentBean>() {

    override fun match(link: String): Boolean {
        // This is a prefix match, so the account link followed by a query string or a path still
        // matches.
        return link.startsWith(RouteEnums.ACCOUNT.fullLink())
    }

    override fun converter(): LinkDataConverter<MainIntentBean> {
        return LinkDataConverter { _, _ ->
            MainIntentBean.changeToAccountPage()
        }
    }

    override fun routeCaller(): LinkRouteCaller<MainIntentBean> {
        return object: LinkRouteCaller<MainIntentBean>(){
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: MainIntentBean?
            ) {
                // params goes under "KEY_MAIN_INTENT_DATA" as it is, so a null bean is stored in
                // the bundle as null.
                MainActivityV2.startMainActivity(context.getContext(), bundleOf(
                    "KEY_MAIN_INTENT_DATA" to params
                ))
            }

        }
    }

    override fun interceptors(): MutableList<LinkRouteInterceptor<MainIntentBean>> {
        // The string is looked up anew each time interceptors() is called.
        val res = BaseApplication.getApplication().resources.getString(R.string.linkLogin_account_page)

        return mutableListOf(LoginCheckInterceptor.get(res))
    }
}
