/*
 * Checks the RouteEnums link table and the order in which AbsLinkRoute.navigate runs a route's
 * parts. OrderDetailRoute is a small route built in the test whose wechatId check, interceptor and
 * caller each append to steps. The list therefore shows which parts ran and in what order. An
 * optional stopAt name makes the matching interceptor end the chain. navigate is driven through an
 * ActivityRouteContext on a Robolectric activity, with a plain Application configured.
 */
package com.ca.jalvabex.domain.logic.route

import android.app.Activity
import android.net.Uri
import com.ca.jalvabex.domain.logic.route.context.ActivityRouteContext
import com.ca.jalvabex.domain.logic.route.context.RouteContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouteEnumsTest {

    /** A route of the app's kind: matched by the entry's link, the order number read from the link. */
    private class OrderDetailRoute(private val stopAt: String? = null) : AbsLinkRoute<String>() {
        val steps = mutableListOf<String>()

        /**
         * A prefix match, so the entry's link with a query string after it still matches, while
         * ORDER_LIST's link does not.
         */
        override fun match(link: String) = link.startsWith(RouteEnums.ORDER_DETAIL.fullLink())

        override fun converter() = object : LinkDataConverter<String> {
            // Reads the sn query parameter, so "…orderdetail?sn=A100" gives "A100"; a link without
            // sn gives null params.
            override fun convert(link: String, bundle: RouteExternalBundle?) = Uri.parse(link).getQueryParameter("sn")
        }

        override fun checkWechatIdInterceptors() = step("wechatId")

        override fun interceptors() = listOf(step("login"))

        override fun routeCaller() = object : LinkRouteCaller<String>() {
            override fun call(context: RouteContext<*>, link: String, bundle: RouteExternalBundle?, params: String?) {
                // Recording the parsed params means "open A100" also proves the converter ran
                // before the caller.
                steps.add("open $params")
            }
        }

        private fun step(name: String) = object : LinkRouteInterceptor<String> {
            override fun intercept(
                context: RouteContext<*>, link: String, params: String?,
                bundle: RouteExternalBundle?, chain: LinkRouteInterceptorChain<String>
            ) {
                steps.add(name)
                // Not resuming ends the chain at this step, so later interceptors and the caller
                // never run.
                if (name != stopAt) chain.resumeNext(this)
            }
        }
    }

    @Test
    fun everyEntryOpensAnFtLinkOfItsOwn() {
        // MISS_LINK is excluded from the checks below.
        val entries = RouteEnums.values().filter { it != RouteEnums.MISS_LINK }
        entries.forEach { assertTrue(it.name, it.fullLink().startsWith("ft_link://app/skip/")) }
        // Equal sizes of the list and its set mean no two entries share a link.
        assertEquals(entries.size, entries.map { it.fullLink() }.toSet().size)
        assertEquals("ft_link://app/skip/orderdetail", RouteEnums.ORDER_DETAIL.fullLink())
    }

    @Test
    fun matchedLinkRunsWechatCheckThenInterceptorsThenCaller() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val route = OrderDetailRoute()
        val link = RouteEnums.ORDER_DETAIL.fullLink() + "?sn=A100"
        assertTrue(route.match(link))
        assertFalse(route.match(RouteEnums.ORDER_LIST.fullLink()))

        route.navigate(ActivityRouteContext(activity, null), link, null)
        assertEquals(listOf("wechatId", "login", "open A100"), route.steps)

        // an interceptor that doesn't resume stops the route before the caller
        val stopped = OrderDetailRoute(stopAt = "login")
        stopped.navigate(ActivityRouteContext(activity, null), link, null)
        // wechatId and login ran, and login's refusal to resume kept "open A100" out of the steps.
        assertEquals(listOf("wechatId", "login"), stopped.steps)
    }
}
