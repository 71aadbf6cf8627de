/*
 * Opens the update-email screen from a deep link and passes the route's String params as the
 * key_source extra. When the external bundle carries a request code, the screen is started for a
 * result with that code; otherwise it is started plainly.
 */
package com.ca.jalvabex.customer.base.routes.impls

import android.content.Intent
import com.ca.jalvabex.customer.app.userinfo.view.UpdateUserEmailActivity
import com.ca.jalvabex.customer.base.routes.MaintainedLinkRoute
import com.ca.jalvabex.domain.logic.route.LinkRouteCaller
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteExternalBundle
import com.ca.jalvabex.domain.logic.route.context.RouteContext

class MaintainedUpdateEmailLinkRoute : MaintainedLinkRoute<String>() {
    override fun match(link: String): Boolean {
        return link.startsWith(RouteEnums.LAUNCH_UPDATE_EMAIL.fullLink())
    }

    override fun routeCaller(): LinkRouteCaller<String> {
        return object : LinkRouteCaller<String>() {
            override fun call(
                context: RouteContext<*>,
                link: String,
                bundle: RouteExternalBundle?,
                params: String?
            ) {
                val intent = Intent().apply {
                    setClass(context.getContext(), UpdateUserEmailActivity::class.java)
                    // If params is null, the extra holds null.
                    putExtra("key_source", params)
                }
                // The bundle itself may be null; the safe call sends that case down the plain
                // startActivity path.
                if (bundle?.requestCode != null) {
                    // The same integer goes into the extra and into startActivityForResult, so the
                    // screen and the result handler see one code.
                    val requestCode = bundle.requestCode!!.toInt()
                    intent.putExtra("key_request_code", requestCode)
                    context.startActivityForResult(intent, requestCode)
                } else {
                    context.startActivity(intent)
                }
            }
        }
    }
}
