package com.talmetec.talmetec.fragment.util

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talmetec.talmetec.databinding.FragmentWebviewBinding
import com.talmetec.talmetec.fragment.base.BaseBindingSheetFragment
import com.talmetec.talmetec.managers.PromoModalManager

/**
 * Opens a promo link in a bottom sheet; the header text and URL come from the action passed in.
 */
class WebViewSheetFragment(private val args: PromoModalManager.PromoModalAction.WebViewAction) :
    BaseBindingSheetFragment<FragmentWebviewBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebviewBinding
        get() = FragmentWebviewBinding::inflate

    /**
     * The sheet takes 90% of the screen height.
     */
    override val heightRatio = 0.9

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // pass title
        binding.header.text = args.header

        // setup webview
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(args.url)
        // The client is set after loadUrl, so the first page load may not go through its URL
        // check.
        binding.webView.webViewClient = WebViewClientWithHooks()
    }

}
