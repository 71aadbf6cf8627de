/*
 * Shows a hybrid web page in a dialog fragment whose URL and extra data arrive as the "url" and
 * "extra" arguments set by the companion's show helper. The URL config comes from the first
 * registered FeatureMainProvider. A custom WebViewClient clears the window's not-touchable flag
 * once a page finishes, and dismisses the dialog when its own main-frame page gets an HTTP error.
 * Any key listener on the dialog is removed once the view is built.
 */
package ca.jalvabex.common.hybrid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import ca.jalvabex.android.web_frame.FTHybridDialogFragment
import ca.jalvabex.android.web_frame.IWebUrlConfig
import ca.jalvabex.android.web_frame.instrumentation.DialogFragmentHybridInstrumentation
import ca.jalvabex.android.web_frame.instrumentation.ErrorHookRequestWebViewClient
import ca.jalvabex.android.web_frame.instrumentation.HybridCoreInstrumentation

import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.spi.ServiceRegistry

open class CustomerHybridDialogFragment : FTHybridDialogFragment() {

    companion object {
        const val NATIVE_TAG = "native"
        const val HYBRID_TAG = "hybrid"
        const val LOAD_SUCCESS = 200
        const val ERROR = "error"

        /**
         * The tag defaults to NATIVE_TAG; a null url or extra is stored as a null argument.
         */
        fun showCustomerHybridDialogFragment(
            manager: FragmentManager,
            url: String?,
            extraData: String?,
            tag: String = NATIVE_TAG,
        ) {
            CustomerHybridDialogFragment().let {
                it.arguments = Bundle().apply {
                    putString("url", url)
                    putString("extra", extraData)
                }
                it.show(manager, tag)
            }
        }
    }

    override fun initHybridCoreInstrumentation(): HybridCoreInstrumentation =
        CustomerDialogFragmentInstrumentation(this)

    override fun getWebUrlConfig(): IWebUrlConfig? {
        return ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).firstOrNull()?.getWebUrlConfig()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after super so that any key listener installed during view creation is dropped.
        dialog?.setOnKeyListener(null)
        return view
    }

    override fun getWebViewClient(): WebViewClient {
        return object :
            ErrorHookRequestWebViewClient(this, this@CustomerHybridDialogFragment.instrumentation) {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }

            override fun onReceivedHttpError(
                view: WebView, request: WebResourceRequest?, errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Close the dialog when the main page of this dialog fails to load
                if (errorResponse?.statusCode != LOAD_SUCCESS && request?.isForMainFrame == true) {
                    // This is a substring match against the launch URL; with no "url" argument,
                    // only request URLs containing "error" close the dialog.
                    if (request.url.toString().contains(arguments?.getString("url") ?: ERROR)) {
                        closeWebView(view)
                    }
                }
            }
        }
    }

    fun closeWebView(view: WebView) {
        // Hides the WebView before dismissing; allowing state loss lets this run even after the
        // fragment's state was saved.
        view.visibility = View.GONE
        dismissAllowingStateLoss()
    }

    inner class CustomerDialogFragmentInstrumentation(val dialogFragment: DialogFragment) :
        DialogFragmentHybridInstrumentation(dialogFragment)
}
