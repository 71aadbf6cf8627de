/*
 * Recognizes NFC tag links and QR code links for one fixed host, and reads their sc query value.
 * isFtNfcTagUri checks an already parsed Uri part by part. The string helpers compare against two
 * literal prefixes instead. getNfcLinkSc reuses that prefix check before it parses, and
 * setNfcFChannel uses the same prefixes to choose a channel value.
 */
package com.ca.jalvabex.customer.manager

import android.net.Uri
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.utils.FChannelHelper

/**
 * Nfc弹窗  tag link 和 二维码 link 操作
 */
object NFCTagLinkParseHelper {

    /** scheme */
    private const val NFC_URI_SCHEME = "https"
    private const val NFC_URI_HOST = "nfc.foodapp.example"
    private const val NFC_URI_PATH = "/nfc"
    private const val NFC_URI_VALUE_SC = "sc"

    /** 真实的二维码前缀  */
    private const val URL_PRE_FIX_NFC = "https://nfc.foodapp.example/nfc?sc="
    private const val URL_PRE_FIX_QR = "https://nfc.foodapp.example/qr?sc="

    /** F channel */
    private const val F_CHANNEL_DIANTUI_NFC = "diantui_nfc"
    private const val F_CHANNEL_DIANTUI_QR = "diantui_qr"

    /**
     * 判断是 符合规则 NFC tag uri
     */
    fun isFtNfcTagUri(uri: Uri?): Boolean {
        // Scheme, host and path must match exactly. Only a missing sc is rejected, so a link
        // ending in "?sc=" still passes because sc is present but empty.
        return uri != null
                && uri.scheme == NFC_URI_SCHEME
                && uri.host == NFC_URI_HOST
                && uri.path == NFC_URI_PATH
                && uri.getQueryParameter(NFC_URI_VALUE_SC) != null
    }

    /**
     * 判断是 符合规则 二维码 url
     */
    fun isFtNfcQrUrl(url: String?): Boolean {
        // The match is literal and case-sensitive, so an uppercase scheme or extra path text
        // fails. The "== true" comparison turns a null url into false.
        return url?.startsWith(URL_PRE_FIX_NFC) == true
                || url?.startsWith(URL_PRE_FIX_QR) == true
    }

    /**
     * 获取二维码 link 中的 sc 参数
     */
    fun getNfcLinkSc(url: String?): String? {
        var sc: String? = null
        if (isFtNfcQrUrl(url)) {
            url?.let {
                sc = Uri.parse(url)?.getQueryParameter(NFC_URI_VALUE_SC) //取sc参数
            }
        }
        return sc
    }

    /**
     * 配置二维码 F Channel 数据
     */
    fun setNfcFChannel(url: String?) {
        if (url?.isNotNullOrEmptyOrBlank() == true) {
            // The two prefixes differ in their path, so at most one branch runs. A url that
            // matches neither leaves the cached channel as it was.
            when {
                url.startsWith(URL_PRE_FIX_NFC) -> {
                    FChannelHelper.setFChannelCache(F_CHANNEL_DIANTUI_NFC)
                }
                url.startsWith(URL_PRE_FIX_QR) -> {
                    FChannelHelper.setFChannelCache(F_CHANNEL_DIANTUI_QR)
                }
            }
        }
    }

}
