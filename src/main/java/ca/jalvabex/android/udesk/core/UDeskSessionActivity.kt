/*
 * Shows the udesk session in one WebView built in code. The delegate sets up the WebView and the
 * js bridge, the chrome client receives this activity's activity and permission results, and the
 * delegate also builds the address from the params extra. Back first walks the page's history.
 * start accepts any Context.
 */
package ca.jalvabex.android.udesk.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import ca.jalvabex.android.udesk.core.delegate.UDeskSessionActivityDelegate
import ca.jalvabex.android.udesk.core.delegate.UDeskWebChromeClient

/**
 * udesk 客服会话页面：WebView 加载会话地址，js 桥交给插件处理
 */
class UDeskSessionActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var delegate: UDeskSessionActivityDelegate
    private lateinit var chromeClient: UDeskWebChromeClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        // The delegate must exist before the chrome client, which takes it.
        delegate = UDeskSessionActivityDelegate(this, webView)
        chromeClient = UDeskWebChromeClient(this, delegate)
        webView.webChromeClient = chromeClient
        // Settings, the js interface and the plugins' onCreate come before loadUrl, so the first
        // page load already has the bridge.
        delegate.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The page goes back first; only with no history, or back disabled, the session closes.
                if (delegate.backPressedEnable() && webView.canGoBack()) {
                    webView.goBack()
                } else {
                    finish()
                }
            }
        })

        // A missing extra gives null, and the address then holds only the provider's parameters.
        @Suppress("UNCHECKED_CAST")
        val params = intent.getSerializableExtra(EXTRA_PARAMS) as? HashMap<String, String>
        webView.loadUrl(delegate.sessionUrl(params))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the chrome client sees the results of what it started.
        chromeClient.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        chromeClient.handlePermissionResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        // Plugins are told and the js interface removed while the WebView still exists; it is
        // destroyed only after that.
        delegate.onDestroy()
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_PARAMS = "udesk_params"

        fun start(context: Context, params: HashMap<String, String>?) {
            val intent = Intent(context, UDeskSessionActivity::class.java)
            params?.let { intent.putExtra(EXTRA_PARAMS, it) }
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
