/*
 * Intercepts WebView navigations whose URL contains "ft_link" and hands them to
 * LinkSkipActivityManager instead of letting the page load them. The activity and fragment
 * overloads share checkUrl, and the fragment path resolves its activity before routing. A true
 * result tells the WebViewClient caller that the navigation was consumed.
 */
package com.ca.jalvabex.customer.app.hybrid.client

import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager

/**
 * HybridBridge  route
 *
 */
class CustomHBRouterController {
    companion object {
        private const val ROUTER_SCHEMA = "ft_link"

        /**
         * 监听页面内所有的链接跳转
         *
         * @return true：已按自定义协议跳转
         */
        fun shouldOverrideUrlLoading(
            activity: FragmentActivity?,
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A null request makes this the string "null", which fails checkUrl, so false is
            // returned.
            val url = request?.url.toString()
            if (checkUrl(url)) {
                routerUrl(activity, url)
                return true
            }
            return false
        }

        /**
         * 监听页面内所有的链接跳转
         *
         * @return true：已按自定义协议跳转
         */
        fun shouldOverrideUrlLoading(
            fragment: Fragment?,
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url.toString()
            if (checkUrl(url)) {
                routerUrl(fragment, url)
                return true
            }
            return false
        }

        /**
         * 非空 包含规定页面的链接
         *
         * @param schema
         * @return true：可以自定义跳转
         */
        private fun checkUrl(schema: String): Boolean {
            // Matches "ft_link" anywhere in the URL, not only at the start.
            return (!TextUtils.isEmpty(schema) && schema.contains(ROUTER_SCHEMA))
        }

        /**
         * 路由跳转
         *
         * @param activity 调用的容器
         * @param url      原始url
         */
        private fun routerUrl(activity: FragmentActivity?, url: String) {
            // 获取ft_link标识第一次出现的索引 route路径是从ft_link开始到结束的
            val index = url.indexOf(ROUTER_SCHEMA)
            // Drops everything before the first "ft_link". For "abcft_linkxyz", index is 3 and
            // linkStr is "ft_linkxyz".
            val linkStr = url.substring(index)
            LinkSkipActivityManager.skipActivity(activity, linkStr, null, null, "1")
        }

        /**
         * 路由跳转
         *
         * @param fragment fragment容器
         * @param url      原始url
         */
        private fun routerUrl(fragment: Fragment?, url: String) {
            // With a null fragment nothing is routed, yet the caller has already returned true, so
            // the URL is neither routed nor loaded.
            if (fragment == null) return
            routerUrl(fragment.activity, url)
        }
    }

}
