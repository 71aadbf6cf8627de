package com.talmetec.talmetec.fragment.util

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.embrace.android.embracesdk.WebViewClientSwazzledHooks

class WebViewClientWithHooks : WebViewClient() {

    /**
     * Returning true stops the WebView from loading that URL, so any link whose text contains
     * "talmetec" does nothing in the sheet. Returning false lets every other link load here.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // talmetec links are not loaded inside the sheet
        if (request?.url.toString().contains("talmetec"))
            return true
        return false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The Embrace hook runs before the normal page-start handling.
        WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon)
        super.onPageStarted(view, url, favicon)
    }
}
