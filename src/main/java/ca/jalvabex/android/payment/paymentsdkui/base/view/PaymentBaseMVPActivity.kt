/*
 * Base activity for payment screens built on MVPBaseActivity. It rewraps the base context with the
 * app language and a fixed font scale, and sets the status bar appearance in onCreate. It also
 * offers a loading dialog through one delegate per activity and builds the empty and network-error
 * placeholder views. Subclasses call showLoading and dismissLoading around their work, and
 * onDestroy dismisses the dialog again so it does not outlive the window.
 */
package ca.jalvabex.android.payment.paymentsdkui.base.view

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.mvp.activity.MVPBaseActivity
import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.mvp.iml.IView
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentPlaceHolderBean
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentPlaceHolderType
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.PaymentPlaceHolderViewManager

abstract class PaymentBaseMVPActivity<B : ViewBinding, V : IView, P : IPresenter<V>> :
    MVPBaseActivity<B, V, P>() {

    /**
     * One delegate per activity, holding at most one dialog.
     */
    protected val loadingDelegate = PaymentLoadingDialogDelegate()

    protected fun showLoading(canceledOnTouchOutside: Boolean = false) {
        loadingDelegate.showLoading(this, canceledOnTouchOutside)
    }

    protected fun dismissLoading() {
        loadingDelegate.dismissLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBarStyle()
    }

    private fun initStatusBarStyle() {
        setAndroidNativeLightStatusBar(isLightStatusBar())
    }

    /**
     * When dark is true, LIGHT_STATUS_BAR draws dark status-bar icons; when false, the light icons
     * stay. Both branches set LAYOUT_FULLSCREEN so content lays out behind the status bar. The
     * assignment replaces all earlier systemUiVisibility flags rather than adding to them.
     */
    private fun setAndroidNativeLightStatusBar(dark: Boolean) {
        val decorView = window.decorView
        if (dark) {
            // 黑色字体
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // 白色字体
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * The base context receives the language-adjusted context with the font-scale override
     * applied.
     */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            val nwContext = it.applyContextLanguage()
            // The language is applied first and the font scale on top of its result. If
            // updateLanguageResource returns null, the untouched newBase is used instead.
            super.attachBaseContext(applyContextFontScale(nwContext ?: it))
            nwContext
        } ?: run {
            super.attachBaseContext(applyContextFontScale(newBase))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDelegate.dismissLoading()
    }

    private fun Context.applyContextLanguage(): Context? =
        InternationalLanguageManager.instance.updateLanguageResource(this)

    /**
     * Forces fontScale to 1, so the system text-size setting does not resize text; a user scale of
     * 1.3, for example, becomes 1. A null context yields null.
     */
    private fun applyContextFontScale(context: Context?): Context? = context?.run {
        val config = resources.configuration
        config.fontScale = 1f
        createConfigurationContext(config)
    }

    /**
     * 通用全屏空态
     */
    protected fun getPaymentCommonEmptyView(): View {
        // The title comes from a string resource, so it follows the language applied in
        // attachBaseContext.
        val placeHolderBean =
            PaymentPlaceHolderBean(PaymentPlaceHolderType.CONTENT_EMPTY).apply {
                setTitle(
                    getString(
                        R.string.payment_state_title_none
                    )
                )
            }
        return PaymentPlaceHolderViewManager(
            this,
            placeHolderBean
        ).getPlaceHolderView()
    }

    protected fun getPaymentEmptyView(title: String): View {
        val placeHolderBean =
            PaymentPlaceHolderBean(PaymentPlaceHolderType.CONTENT_EMPTY).apply {
                setTitle(title)
            }
        return PaymentPlaceHolderViewManager(
            this,
            placeHolderBean
        ).getPlaceHolderView()
    }

    /**
     * 通用全屏异常
     */
    protected fun getPaymentCommonErrorView(block: (() -> Unit)? = null): View {
        val placeHolderBean =
            PaymentPlaceHolderBean(PaymentPlaceHolderType.NET_ERROR).apply {
                // Both the title and the button label come from resources. Clicking the button
                // runs block when one is given and does nothing otherwise.
                title = getString(R.string.payment_state_title_network)
                btnContent = getString(R.string.payment_state_pos_error)
                btnClick = {
                    block?.invoke()
                }
            }
        return PaymentPlaceHolderViewManager(
            this,
            placeHolderBean
        ).getPlaceHolderView()
    }

    /**
     * The default true gives dark status-bar icons; override and return false for light ones.
     */
    protected open fun isLightStatusBar(): Boolean = true
}
