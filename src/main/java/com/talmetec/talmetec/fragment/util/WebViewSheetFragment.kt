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
 * Opens a promo link in a bottom sheet; the header text and URL come from the action passed in. They are kept in
 * the arguments, so the framework can rebuild the sheet through the no-argument constructor (rotation, restore).
 */
class WebViewSheetFragment() : BaseBindingSheetFragment<FragmentWebviewBinding>() {

    constructor(args: PromoModalManager.PromoModalAction.WebViewAction) : this() {
        arguments = Bundle().apply {
            putString(ARG_HEADER, args.header)
            putString(ARG_URL, args.url)
        }
    }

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
        binding.header.text = requireArguments().getString(ARG_HEADER)

        // setup webview
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(requireArguments().getString(ARG_URL)!!)
        // The client is set after loadUrl, so the first page load may not go through its URL
        // check.
        binding.webView.webViewClient = WebViewClientWithHooks()
    }

    companion object {
        private const val ARG_HEADER = "header"
        private const val ARG_URL = "url"
    }
}
