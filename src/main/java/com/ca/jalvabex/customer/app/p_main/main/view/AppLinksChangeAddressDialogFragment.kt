/*
 * Shows a fixed-width dialog that cannot be cancelled and offers to switch the user to the city of
 * an app link address. showDialog puts the address, the link and a deep-link flag into the
 * fragment arguments, and the delegated properties read them back. The right button asks the
 * presenter for the search config at the address's coordinates. The presenter's success callback
 * closes the dialog and opens either the main screen with the link or the unopened-city page,
 * depending on inCity(). The left button only closes the dialog.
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
import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegateManager
import ca.jalvabex.common.entity.SearchConfigBeanV2
import ca.jalvabex.common.ktx.IntentBooleanProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.homev2.view.UnOpenHomeActivity
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.app.p_main.main.contact.AppLinksChangeAddressContact
import com.ca.jalvabex.customer.app.p_main.main.presenter.AppLinksChangeAddressPresenter
import com.ca.jalvabex.customer.databinding.DialogFragmentChangeAddressLayoutBinding
import com.ca.jalvabex.customer.manager.AppLinkAddress

/**
 *   Dialog asking the user to switch to the city of an app link address.
 */
class AppLinksChangeAddressDialogFragment constructor() : KTXSupportBaseDialogFragment<DialogFragmentChangeAddressLayoutBinding, AppLinksChangeAddressPresenter>(),
    AppLinksChangeAddressContact.View {

    companion object {
        private const val KEY_URL_LOCATION_DATA = "key_url_location_data"
        private const val KEY_LINK = "key_link"
        private const val KEY_DEEP_LINK = "key_deep_link"
        private const val FRAGMENT_TAG = "app_links_change_address_dialog_fragment"
        /**
         * Creates the fragment through the manager's fragment factory, attaches the three
         * arguments and shows it with showAllowingStateLoss under FRAGMENT_TAG. It does not look
         * for an earlier instance under the same tag before showing a new one.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            appLinkAddress: AppLinkAddress,
            ftLink: String?,
            isDeepLink: Boolean = false,
        ): AppLinksChangeAddressDialogFragment {
            val bundle = bundleOf(
                KEY_URL_LOCATION_DATA to appLinkAddress,
                KEY_LINK to ftLink,
                KEY_DEEP_LINK to isDeepLink
            )
            return fragmentManager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                AppLinksChangeAddressDialogFragment::class.java.name
            ).also { fragment ->
                fragment.arguments = bundle
            }.apply {
                (this as? AppLinksChangeAddressDialogFragment)?.showAllowingStateLoss(
                    fragmentManager,
                    FRAGMENT_TAG
                )
            } as AppLinksChangeAddressDialogFragment
        }
    }

    /**
     * All three values are read back from the arguments written by showDialog under the matching
     * keys.
     */
    private val appLinkAddress: AppLinkAddress? by IntentParcelableProperty(KEY_URL_LOCATION_DATA)

    private val ftLink: String? by IntentStringProperty(KEY_LINK)

    private val isDeepLink by IntentBooleanProperty(KEY_DEEP_LINK, false)

    override fun initDialogStyle() {
        super.initDialogStyle()
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog)
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
        // 300 dp converted to pixels, so the width is fixed while the height follows the content.
        lp?.width = 300.dp2px()
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = lp
        // Disabling both outside taps and cancellation leaves the two buttons as the only way to
        // close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            // The window and decor are made transparent so that only the layout's own background
            // is drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentChangeAddressLayoutBinding {
        return DialogFragmentChangeAddressLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<AppLinksChangeAddressPresenter> {
        return IPresenter.Factory {
            AppLinksChangeAddressPresenter()
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        viewBinding.tvLeft.onNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding.tvRight.onNoDoubleClickListener {
            // With no address the right button does nothing. Otherwise the presenter requests the
            // search config for the address's lat and lng, and the result arrives in
            // onRequestSearchConfigSuccess.
            appLinkAddress?.let { appLinkAddress ->
                supportPresenter.requestSearchConfig {
                    location(appLinkAddress.lat, appLinkAddress.lng)
                }
            }
        }
        appLinkAddress?.let {
            // The text is set only when the city is not blank; otherwise the layout's own text
            // stays. The city is passed as the format argument, and the deep-link flag only
            // selects which title string to use.
            if (it.city.isNotNullOrEmptyOrBlank()) {
                val contentResId = if (isDeepLink == true)
                    R.string.app_link_change_address_deep_link_title else
                    R.string.app_link_change_address_title
                viewBinding.tvContent.text = getString(contentResId, it.city)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun showLoading() {
        this.showLoadingDialog()
    }

    override fun dismissLoading() {
        this.dismissLoadingDialog()
    }

    /**
     * The dialog is closed first. When inCity() is true the user goes to the main screen with
     * ftLink; when it is false the user goes to the unopened-city page.
     */
    override fun onRequestSearchConfigSuccess(searchConfigBean: SearchConfigBeanV2) {
        dismissAllowingStateLoss()
        if (searchConfigBean.inCity()) {
            //切换城市成功
            skipToHomePage()
        } else {
            skipUnOpenPage();
        }
    }

    /**
     * Dispatches the config through AutoRefreshDelegateManager, using "SEARCH_CONFIG_REFRESH" both
     * as the event name and as the bundle key.
     */
    private fun notifyHomePageAutoRefresh(searchConfigBean: SearchConfigBeanV2) {
        AutoRefreshDelegateManager.instance().dispatchRefreshWhenVisibleEvent(
            "SEARCH_CONFIG_REFRESH", bundleOf(
                "SEARCH_CONFIG_REFRESH" to searchConfigBean
            )
        )
    }

    /**
     * Wraps ftLink, which may be null, in a MainIntentBean under "KEY_MAIN_INTENT_DATA" and routes
     * to "/app/skip/main_v2" from the host activity.
     */
    private fun skipToHomePage() {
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

    private fun skipUnOpenPage() {
        UnOpenHomeActivity.startUnOpenHomeActivity(requireContext())
    }

}
