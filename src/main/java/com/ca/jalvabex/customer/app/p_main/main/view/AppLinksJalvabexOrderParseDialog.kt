/*
 * Shows a dialog that cannot be cancelled and plays a loading GIF while the presenter parses an
 * order link, then either navigates or shows an error. showDialog first closes any showing
 * instance under the same tag, then creates a new one with the URL in its arguments, and initData
 * passes that URL to the presenter. The presenter answers through the view callbacks. skipToPage,
 * skipUnOpenPage and onRequestSearchConfigSuccess each navigate and then close the dialog. The two
 * error callbacks swap the loading layout for the error layout, whose confirm button closes the
 * dialog.
 */
package com.ca.jalvabex.customer.app.p_main.main.view

import ca.jalvabex.android.common.dp2px
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.entity.SearchConfigBeanV2
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.bumptech.glide.Glide
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.homev2.view.UnOpenHomeActivity
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.databinding.DialogFragmentJalvabexOrderLinkParseLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkRouteManager

class AppLinksJalvabexOrderParseDialog constructor() :
    KTXSupportBaseDialogFragment<DialogFragmentJalvabexOrderLinkParseLayoutBinding, AppLinksJalvabexOrderParseDialogPresenter>(),
    AppLinksJalvabexOrderParseDialogContact.View {

    companion object {
        private const val KEY_LINK = "key_link"
        private const val FRAGMENT_TAG = "app_links_jalvabex_order_parse_dialog_fragment"
        fun showDialog(
            fragmentManager: FragmentManager,
            jalvabexOrderUrl: String,
        ): AppLinksJalvabexOrderParseDialog {
            //如果该页面存在，则关闭当前的
            (fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? AppLinksJalvabexOrderParseDialog)?.apply {
                // The old instance is closed only if its dialog is showing or the fragment is
                // visible; an instance that matches neither is left in place.
                if (dialog?.isShowing == true || isVisible) {
                    dismissAllowingStateLoss()
                }
            }

            val bundle = bundleOf(
                KEY_LINK to jalvabexOrderUrl
            )
            // Creates the fragment through the fragment factory, attaches the URL argument and
            // shows it under FRAGMENT_TAG, in the same way as the change-address dialog.
            return fragmentManager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                AppLinksJalvabexOrderParseDialog::class.java.name
            ).also { fragment ->
                fragment.arguments = bundle
            }.apply {
                (this as? AppLinksJalvabexOrderParseDialog)?.showAllowingStateLoss(
                    fragmentManager,
                    FRAGMENT_TAG
                )
            } as AppLinksJalvabexOrderParseDialog
        }
    }


    private val jalvabexOrderUrl: String? by IntentStringProperty(KEY_LINK)

    override fun initDialogStyle() {
        super.initDialogStyle()
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog)
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
        // Both width and height wrap the content, unlike the change-address dialog, which has a
        // fixed width.
        lp?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = lp
        dialog?.setCanceledOnTouchOutside(false)
        // Outside taps and cancellation are off, so the dialog closes only through a callback or
        // the confirm button.
        this.setCancelable(false)
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentJalvabexOrderLinkParseLayoutBinding {
        return DialogFragmentJalvabexOrderLinkParseLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        viewBinding.tvConfirm.apply {
            // The confirm button's rounded background is built in code, and its click only closes
            // the dialog.
            background = shapeDrawable {
                setColor(context.getCompatColor(R.color.common_color_13C2C2))//背景色
                setCornerRadius(8f.dp2px())//圆角大小
            }
            onNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
        }

        // The GIF starts in initView and keeps playing until an error callback hides the loading
        // layout or the dialog closes.
        Glide.with(requireContext()).asGif().load(R.drawable.app_link_parse_loading).into(viewBinding.ivLoading)
    }

    override fun createFactory(): IPresenter.Factory<AppLinksJalvabexOrderParseDialogPresenter> {
        return IPresenter.Factory {
            AppLinksJalvabexOrderParseDialogPresenter()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With a null URL no query is sent, so the loading layout stays on screen.
        jalvabexOrderUrl?.let {
            supportPresenter.queryJalvabexOrderLinkParseData(it)
        }
    }

    /**
     * If the context is already gone, navigation is skipped but the dialog is still dismissed.
     */
    override fun skipToPage(ftLink: String) {
        context?.let {
            LinkRouteManager.navigate(it, ftLink)
        }
        dismissAllowingStateLoss()
    }

    override fun skipUnOpenPage() {
        context?.let {
            UnOpenHomeActivity.startUnOpenHomeActivity(it)
        }
        dismissAllowingStateLoss()
    }

    /**
     * Navigation runs before the dismiss, while the fragment's activity is still passed to the
     * router; ftLink is carried to the main screen as in the change-address dialog.
     */
    override fun onRequestSearchConfigSuccess(ftLink: String, searchConfigBean: SearchConfigBeanV2) {
        skipToHomePage(ftLink)
        dismissAllowingStateLoss()
    }

    private fun skipToHomePage(ftLink: String) {
        val bundle = Bundle()
        bundle.putParcelable(
            "KEY_MAIN_INTENT_DATA",
            MainIntentBean.changeHomeTabBarSkipLink(ftLink)
        )
        JustRouter.getInstance()
            .withBundle(bundle)
            .path("/app/skip/main_v2")
            .navigation(activity)
    }

    /**
     * A network failure reuses the error layout with a fixed string resource as its message.
     */
    override fun showNetworkErrorPrompt() {
        showErrorPrompt(getString(R.string.common_char_sequence_network_unstable))
    }

    /**
     * Replaces the loading layout with the error layout and shows msg in tvContent.
     */
    override fun showErrorPrompt(msg: String) {
        viewBinding.apply {
            tvContent.text = msg
            llAppLinkLoadingLayout.visibility = View.GONE
            llAppLinkErrorLayout.visibility = View.VISIBLE
        }
    }

}
