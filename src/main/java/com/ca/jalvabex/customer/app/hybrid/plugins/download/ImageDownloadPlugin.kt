/*
 * Handles the hybrid "saveImages" call. It parses a JSON array of image URLs from the "urls"
 * param, wraps each URL in a DownLoadImageData and hands the batch to FTSharePlatform's
 * multi-download. The outcome arrives later through setResultBlock. Both success and failure are
 * reported to the page as a success result carrying a "status" of 0 or 1, so the page must read
 * that field to tell them apart.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.download

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.json.JsonParseUtils
import com.jalvabex.ca.share.FTSharePlatform
import com.jalvabex.ca.share.core.ShareRequestManager
import com.jalvabex.ca.share.core.download.DownLoadImageData
import com.jalvabex.ca.share.core.download.MultiDownLoadImageData
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["saveImages"])
class ImageDownloadPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?

    ) {
        // Missing or empty params fail before the "urls" lookup, with the shared empty-param
        // message.
        if (params == null || params.isEmpty()) {
            HybridCatchExceptionHandler.handleException(
                error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )

            return
        }
        // The value is turned into text and parsed as a JSON array of strings, so
        // ["a.jpg","b.jpg"] gives two URLs.
        val urls = JsonParseUtils.parseArrayJson(params[URLS].toString(), String::class.java)!!
        // A list that is empty, or whose entries are all null, fails with "params is empty", and
        // no download starts.
        if (urls.filterNotNull().isEmpty()) {
            HybridCatchExceptionHandler.handleException(
                error, handleCallback, HBParamsErrorException.of(protocol, IMAGE_URLS_IS_EMPTY)
            )
            return
        }
        // The share request is bound to the fragment when one is set, and to the activity
        // otherwise.
        val from: ShareRequestManager = if (fragment == null) {
            FTSharePlatform.with(activity)
        } else {
            FTSharePlatform.with(fragment!!)
        }
        from.asMultiDownload()
            .withData(convertShareData(urls))
            .setResultBlock(
                success = {
                    setShareResult(0, handleCallback, callback)
                },
                fail = { _, code, _ ->
                    setShareResult(1, handleCallback, callback)
                }).share()

    }

    /**
     * Puts code into the map as the string value of "status" and wraps it in a success entity, so
     * 1 becomes {"status":"1"}. The error callback is not used on this path.
     */
    private fun setShareResult(
        code: Int,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
    ) {
        val map = mutableMapOf<String, String>()
        map[STATUS] = code.toString()
        callback?.callback(handleCallback, HBResultEntity.success(map))
    }

    /**
     * Keeps the URL order, with one DownLoadImageData per URL.
     */
    private fun convertShareData(urls: List<String>): MultiDownLoadImageData {
        val images = mutableListOf<DownLoadImageData>()
        for (url in urls) {
            val item = DownLoadImageData(imageUrl = url)
            images.add(item)
        }
        return MultiDownLoadImageData(images)
    }

    companion object {
        private const val IMAGE_URLS_IS_EMPTY = "params is empty"
        private const val URLS = "urls"
        private const val STATUS = "status"
    }

}
