/*
 * Handles marketing app links on the www host, or on the beta host in the beta environment.
 * isPromotionHost filters links by scheme, host and first path segment. parsePromotionUrlParams
 * then reads link and source, and parses the nested link into an AppLinkEntity. Along the way it
 * writes the Adjust data and the f_channel into caches held by AdjustDeepLinkDataCacheUtil and
 * FChannelHelper. Last, it records a wake source under the downUrlSource key.
 */
package com.ca.jalvabex.customer.manager

import android.net.Uri
import ca.jalvabex.android.analytics.deeplink.OSAppData
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.cache.AdjustDeepLinkDataCacheUtil
import ca.jalvabex.common.utils.FChannelHelper
import com.ca.jalvabex.customer.app.mainv2.utils.parseFTLinkToLatLng
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.model.common.AppLinkEntity

/**
 * 营销 applink 处理
 */
object PromotionAppLinkParseHelper {

    private const val HOST_URL = "www.foodapp.example"
    private const val HOST_URL_DEBUG = "wwwbeta.foodapp.example"
    private const val SCHEME_URL = "https"
    private const val PATH_DOWNLOAD = "download"
    private const val PATH_DOWNLOAD_FILE = "downloadlife"
    private const val DOWNLOAD_KEY = "downUrlSource"

    /** F Channel */
    private const val F_SOURCE_DOWNLOAD = "download"
    private const val F_SOURCE_DOWNLOAD_FILE = "localDownload"

    /**
     * 判断符合规则的 FT 营销 applink
     */
    fun isPromotionHost(uri: Uri?): Boolean {
        // The host is chosen on every call, so the check always follows the current environment.
        val host = if (BuildConfigDelegate.isBetaEnvironment()) HOST_URL_DEBUG else HOST_URL
        if (uri?.scheme == SCHEME_URL && uri.host == host) {
            if (uri.pathSegments.isEmpty()) return false
            // Only the first segment counts. "/download/x" passes, but "/app/download" fails.
            return when (uri.pathSegments.getOrNull(0)) {
                PATH_DOWNLOAD -> true
                PATH_DOWNLOAD_FILE -> true
                else -> false
            }
        } else {
            return false
        }
    }

    /**
     * 解析 营销 applink 参数
     * 参数：link={外部deeplink}&source={渠道值}
     */
    fun parsePromotionUrlParams(uri: Uri?): AppLinkEntity? {
        // The result is null when uri is null, when there is no link parameter, or when the inner
        // link has no non-blank query. The wake data is still written in each of these cases
        // whenever uri is not null.
        var entity: AppLinkEntity? = null
        if (uri != null) {
            //获取 data 数据
            val linkUrl = uri.getQueryParameter("link")
            //外部 渠道 参数
            val parameterSource = uri.getQueryParameter("source")
            //营销 处理方式
            val downUrl = uri.pathSegments.getOrNull(0)

            //深度解析内部的 data
            if (linkUrl != null) {
                // getQueryParameter has already decoded the value. The nested link must therefore
                // be percent-encoded in the outer url, or its own parameters would split into the
                // outer query.
                val linkUri = Uri.parse(linkUrl)
                entity = parseInnerLink(linkUri)
            }

            //唤醒数据
            appendWakeData(parameterSource, downUrl)
        }
        return entity
    }

    /**
     * 解析内部Link
     * 参数：adj_t、data、f_channel、query
     */
    private fun parseInnerLink(uri: Uri?): AppLinkEntity? {
        var appLinkEntity: AppLinkEntity? = null
        if (uri != null) {
            // The result may be null, so the cache is written only when data was built.
            val osAppData = OSAppData.create(
                uri.getQueryParameter("adj_t"),
                uri.getQueryParameter("data")
            )
            osAppData?.let {
                AdjustDeepLinkDataCacheUtil.instance.setCacheData(it)
            }
            //配置本次深度链接  F channel
            uri.getQueryParameter("f_channel")?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                FChannelHelper.setFChannelCache(it)
            }
            //原生地图链接
            val link = uri.getQueryParameter("query")
            if (link?.isNotNullOrEmptyOrBlank() == true) {
                // The entity is tagged "promotionAppLink" and carries the raw query text plus the
                // position parsed from it.
                appLinkEntity = AppLinkEntity("promotionAppLink", link, parseFTLinkToLatLng(link))
            }
        }
        return appLinkEntity
    }

    /**
     * 为了 adjust 而携带的数据
     * downUrlSourceParams 外部渠道 source 参数，为空时按 path 取本地定义的 source 常量
     * path 直接取自 url path值
     */
    private fun appendWakeData(downUrlSourceParams: String?, path: String?) {
        // An explicit source wins. For example, "source=partnerX" on /download stores partnerX,
        // and no source on /downloadlife stores localDownload.
        val downUrlSource = if (downUrlSourceParams?.isNotNullOrEmptyOrBlank() == true) {
            downUrlSourceParams
        } else {
            when(path) {
                PATH_DOWNLOAD -> F_SOURCE_DOWNLOAD
                PATH_DOWNLOAD_FILE -> F_SOURCE_DOWNLOAD_FILE
                else -> ""
            }
        }
        // An unknown path falls back to "", so nothing is stored.
        if (downUrlSource.isNotNullOrEmptyOrBlank()) {
            AdjustDeepLinkDataCacheUtil.instance.setOrAppendAdjustWakeData(DOWNLOAD_KEY, downUrlSource)
        }
    }
}
