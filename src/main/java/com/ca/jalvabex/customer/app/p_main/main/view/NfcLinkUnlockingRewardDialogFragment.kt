/*
 * A fixed-size, centered dialog that reads an NFC card code from its arguments and passes it to
 * the presenter, which answers through one of the View callbacks. Those callbacks either show an
 * error, open a link page, open the un-open home page, or route to the main page with a link.
 * showDialog creates the fragment, stores the code in its arguments and shows it under a fixed
 * tag, which isDialogShowing uses to find it again. The confirm button and each navigation
 * callback close the dialog through dismissDialog.
 */
package com.ca.jalvabex.customer.app.p_main.main.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.entity.SearchConfigBeanV2
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.homev2.view.UnOpenHomeActivity
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.app.p_main.main.contact.NfcLinkUnlockingRewardContact
import com.ca.jalvabex.customer.app.p_main.main.presenter.NfcLinkUnlockingRewardPresenter
import com.ca.jalvabex.customer.databinding.DialogFragmentNfcUnlockingLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager

class NfcLinkUnlockingRewardDialogFragment :
    KTXSupportBaseDialogFragment<DialogFragmentNfcUnlockingLayoutBinding, NfcLinkUnlockingRewardPresenter>(), NfcLinkUnlockingRewardContact.View {

    companion object {
        /**
         * showDialog and isDialogShowing both use this tag, so the lookup only finds dialogs shown
         * through showDialog.
         */
        private const val FRAGMENT_TAG = "nfc_links_unlocking_reward_dialog_fragment"
        private const val KEY_LINK = "key_link" // nfc卡id

        /**
         * @param nfcCardCode nfc卡id
         */
        fun showDialog(fragmentManager: FragmentManager, nfcCardCode: String?): NfcLinkUnlockingRewardDialogFragment {
            val bundle = bundleOf(
                KEY_LINK to nfcCardCode
            )
            // Builds the instance through the manager's fragment factory rather than a
            // constructor, then casts it to this class.
            val dialog = fragmentManager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                NfcLinkUnlockingRewardDialogFragment::class.java.name
            ) as NfcLinkUnlockingRewardDialogFragment
            dialog.arguments = bundle
            // Showing with state loss allowed means the call does not throw after the host has
            // saved its state, but the transaction may then be lost on restore.
            dialog.showAllowingStateLoss(fragmentManager, FRAGMENT_TAG)
            return dialog
        }

        /**
         * 是否开启nfc解锁弹框显示
         */
        fun isDialogShowing(fragmentManager: FragmentManager): Boolean {
            val dialog =
                fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? NfcLinkUnlockingRewardDialogFragment
            // Returns false when nothing is found under the tag, when the fragment found is
            // another type, or when it is added but not yet or no longer visible.
            return dialog?.isAdded == true && dialog.isVisible
        }
    }

    /**
     * Read through the same key that showDialog writes, so it is null when the dialog was created
     * with a null code.
     */
    private val nfcCardCode by IntentStringProperty(KEY_LINK)

    override fun initDialogStyle() {
        super.initDialogStyle()
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog)
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        val params = dialog?.window?.attributes
        // Width is a fixed 300 dp converted to pixels, while height follows the layout's content.
        params?.width = 300.dp2px()
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
        dialog?.setCanceledOnTouchOutside(false)
        // With both outside touches and back cancellation off, only the confirm button or a
        // presenter callback can close the dialog.
        isCancelable = false
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        // The window, decor view and status bar are all made transparent so only the inflated
        // layout's own background is seen.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.statusBarColor = Color.TRANSPARENT
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentNfcUnlockingLayoutBinding {
        return DialogFragmentNfcUnlockingLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<NfcLinkUnlockingRewardPresenter> {
        return IPresenter.Factory { NfcLinkUnlockingRewardPresenter() }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        viewBinding.tvConfirm.onNoDoubleClickListener {
            dismissDialog()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // When the code is null no request is made, so the dialog keeps its initial layout until
        // the confirm button is pressed.
        nfcCardCode?.let { supportPresenter.requestNfcShopCodeInfo(nfcCardCode = it) }
    }

    override fun showErrorPrompt(msg: String) {
        // Swaps the animation layout for the error layout. The dialog stays open so the message
        // can be read.
        viewBinding.llNfcUnlockingRewardAnimLayout.visibility = View.GONE
        viewBinding.llNfcUnlockingRewardErrorLayout.visibility = View.VISIBLE
        viewBinding.tvContent.text = msg
    }

    override fun showNetworkErrorPrompt() {
        // Reuses the error layout, with the shared network-unstable string as the message.
        showErrorPrompt(getString(R.string.common_char_sequence_network_unstable))
    }

    override fun skipToPage(ftLink: String) {
        LinkSkipActivityManager.skipActivity(context, ftLink)
        dismissDialog()
    }

    override fun skipUnOpenPage() {
        UnOpenHomeActivity.startUnOpenHomeActivity(requireContext())
        dismissDialog()
    }

    override fun onRequestSearchConfigSuccess(ftLink: String, searchConfigBean: SearchConfigBeanV2) {
        // 获取关联link，并且跳转
        skipToHomePage(ftLink)
        dismissDialog()
    }

    private fun dismissDialog() {
        // 只有显示到页面，再进行dialog的关闭
        if (isAdded && isVisible) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 跳转首页
     */
    private fun skipToHomePage(link: String) {
        val bundle = Bundle()
        // The main page's intent data is a MainIntentBean built from the link and stored under
        // this key. It is then passed to the router path below, starting from the host activity.
        bundle.putParcelable(
            "KEY_MAIN_INTENT_DATA",
            MainIntentBean.changeHomeTabBarSkipLink(link)
        )
        JustRouter.getInstance().withBundle(bundle)
            .path("/app/skip/main_v2")
            .navigation(activity)
    }
}
