/*
 * Shows a bottom-sheet dialog where the user picks a membership package, a coupon and a payment
 * method, then pays. `showDialog` registers three fragment-result listeners on the caller's
 * FragmentManager and passes the initial pay info, source, rules-checked flag and preselected
 * package as arguments. `initData` draws the views from those arguments and, when a package was
 * passed, asks the presenter to reload pay info. Each reload comes back through
 * `loadBottomPayViewResult`, which replaces `mPayInfo`, redraws, and sends the new bean back to
 * the caller. Click handlers read the current `mPayInfo` for the selected package and coupon, so
 * it must hold the latest server state before the user pays.
 */
package com.ca.jalvabex.android.vip.detail

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.MemberDetailPayDialogFragmentLayoutBinding
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentBooleanProperty
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.horizoncheckview.HorizonCheckViewItemClickListener
import com.ca.jalvabex.android.vip.common.MemberCenterTrackUtil
import com.ca.jalvabex.android.vip.detail.presenter.MemberDetailPresenter
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailExpandPackageView
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailPayRuleCheckView
import com.ca.jalvabex.android.vip.detail.view.widgets.MemberDetailPayRuleCheckViewModel
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.vip.MemberDetailPayButtonInfo
import com.ca.jalvabex.model.vip.MemberDetailPayInfo
import com.ca.jalvabex.model.vip.MemberUseCouponInfoBean
import com.ca.jalvabex.model.vip.MembershipPayInfoBean
import com.ca.jalvabex.model.vip.PayMethodData
import com.ca.jalvabex.model.vip.PrimePackage
import com.ca.jalvabex.model.vip.VipInfoRequest
import com.ca.jalvabex.spi.ServiceRegistry

/**
 * Acts as the presenter's view: `MemberDetailPresenter` delivers reloaded pay info through
 * `loadBottomPayViewResult`.
 */
class MemberDetailPayDialogFragment :
    KTXSupportBaseDialogFragment<MemberDetailPayDialogFragmentLayoutBinding, MemberDetailPresenter>(), MemberDetailContact.View {

    companion object {

        /**
         * Argument keys. `showDialog` writes them, and the property delegates, `initData` and
         * `getSource` read them back.
         */
        private const val MEMBER_PAY_BEAN = "memberPayInfo"
        private const val MEMBER_PAGE_SOURCE = "memberPageSource"
        private const val KEY_RULES_CHECKED = "rules_checked"
        private const val KEY_PRIME_PACKAGE = "key_prime_package"

        /**
         * Tag used when the dialog is added to the FragmentManager.
         */
        private const val FRAGMENT_TAG = "member_pay_fragment"

        // sync data
        private const val REQUEST_KEY_SYNC_PAY_INFO = "request_sync_pay_info"
        /**
         * Each request key is also the bundle key of its payload, on both the sending and the
         * receiving side.
         */
        private const val REQUEST_KEY_SYNC_RULES_CHECK = "request_sync_rules_check"

        // subscribe success
        private const val REQUEST_KEY_SUBSCRIBE_SUCCESS = "request_key_subscribe_success"

        /**
         * Registers the listeners before showing, so results the dialog sends later reach the
         * callbacks while `lifecycleOwner` is at least started. A FragmentManager keeps one
         * listener per key, so calling this again replaces the earlier callbacks.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            source: String?,
            memberPayInfo: MembershipPayInfoBean,
            selectedPackage: PrimePackage?,
            ruleChecked: Boolean?,
            syncVipPayInfoBlock: ((MembershipPayInfoBean?) -> Unit)? = null,
            syncRulesCheckedBlock: ((Boolean) -> Unit)? = null,
            subscribeSuccessBlock: () -> Unit = {}
        ): MemberDetailPayDialogFragment {
            fragmentManager.setFragmentResultListener(REQUEST_KEY_SYNC_PAY_INFO, lifecycleOwner) { requestKey, result ->
                if (requestKey == REQUEST_KEY_SYNC_PAY_INFO) {
                    // Android 13 and later use the typed `getParcelable` overload, older versions
                    // the untyped one. `payInfo` is null when the dialog sent a null bean.
                    val payInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelable(REQUEST_KEY_SYNC_PAY_INFO, MembershipPayInfoBean::class.java)
                    } else {
                        result.getParcelable<MembershipPayInfoBean>(REQUEST_KEY_SYNC_PAY_INFO)
                    }
                    syncVipPayInfoBlock?.invoke(payInfo)
                }
            }
            fragmentManager.setFragmentResultListener(REQUEST_KEY_SYNC_RULES_CHECK, lifecycleOwner) { requestKey, result ->
                if (requestKey == REQUEST_KEY_SYNC_RULES_CHECK) {
                    // `getBoolean` returns false when the key is absent.
                    val rulesChecked = result.getBoolean(REQUEST_KEY_SYNC_RULES_CHECK)
                    syncRulesCheckedBlock?.invoke(rulesChecked)
                }
            }
            fragmentManager.setFragmentResultListener(REQUEST_KEY_SUBSCRIBE_SUCCESS, lifecycleOwner) { requestKey, _ ->
                if (requestKey == REQUEST_KEY_SUBSCRIBE_SUCCESS) {
                    subscribeSuccessBlock.invoke()
                }
            }
            // Null `source`, `ruleChecked` or `selectedPackage` values are stored as null entries.
            // `getSource` and `updateRuleCheckView` handle them later.
            val args = bundleOf(
                MEMBER_PAY_BEAN to memberPayInfo, // for init data
                MEMBER_PAGE_SOURCE to source,
                KEY_RULES_CHECKED to ruleChecked,
                KEY_PRIME_PACKAGE to selectedPackage
            )
            // Creating the fragment through the manager's `fragmentFactory` means a custom factory
            // is used if one is set. Arguments must be attached before `show` so that `initData`
            // can read them.
            val fragment =
                fragmentManager.fragmentFactory.instantiate(ClassLoader.getSystemClassLoader(), MemberDetailPayDialogFragment::class.java.name) as MemberDetailPayDialogFragment
            fragment.arguments = args
            // Allowing state loss lets the show transaction commit even after the host has saved
            // its state, instead of throwing.
            fragment.showAllowingStateLoss(fragmentManager, FRAGMENT_TAG)
            return fragment
        }
    }

    /**
     * Read through a delegate under the same key `showDialog` fills. It is reassigned in
     * `loadBottomPayViewResult`, so handlers always build requests from the latest server
     * response.
     */
    private var mPayInfo: MembershipPayInfoBean? by IntentParcelableProperty(MEMBER_PAY_BEAN)
    /**
     * Null is treated as unchecked, because `updateRuleCheckView` compares it with `true`.
     */
    private var rulesChecked: Boolean? by IntentBooleanProperty(KEY_RULES_CHECKED)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): MemberDetailPayDialogFragmentLayoutBinding {
        return MemberDetailPayDialogFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<MemberDetailPresenter> {
        return IPresenter.Factory {
            // The presenter is built with the host activity, not with this fragment's context.
            MemberDetailPresenter(requireActivity())
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewBinding.rlExpand.onNoDoubleClickListener {
            finishDialogFragment()
        }

        // pay method click
        viewBinding.payMethodCard.setPayMethodClickBlock {
            // if rules not checked, not call pay method click
            if (viewBinding.ruleCheckView.checkRuleViewStatus().not()) return@setPayMethodClickBlock
            // Nothing happens while no pay info is loaded.
            val memberPayInfo = mPayInfo?.memberPayInfo ?: return@setPayMethodClickBlock
            // The first lambda shows loading and the second hides it. The third runs on success:
            // it tells the caller about the subscription, hides loading and closes the dialog, in
            // that order.
            supportPresenter.startPostPayOrder(
                VipInfoRequest.buildCreateRequest {
                    this.source = getSource()
                    this.primeType = getPrimeType()
                    this.couponId = memberPayInfo.useCouponInfo?.couponId
                    this.cardId = memberPayInfo.useCouponInfo?.cardId
                    this.cardType = memberPayInfo.useCouponInfo?.cardType
                    // Payment SDK client metadata is attached to every order and reload request
                    // built in this class.
                    clientPaymentContextParameter = FTPaymentSDK.getPaymentConfig().getNormalClientMetadata(requireContext())
                },
                {
                    showLoadingDialog(false)
                },
                {
                    dismissLoadingDialog()
                },
                {
                    syncSubscribeState()
                    dismissLoadingDialog()
                    finishDialogFragment()
                }
            )
        }

        viewBinding.couponSelectCard.setCouponSelectBlock {
            // Uses the first registered `FeatureMainProvider`, and does nothing if none is found.
            // The chosen coupon returns through `mSelectCouponLauncher`.
            val featureMainProvider = ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                .toList().firstOrNull() as FeatureMainProvider?
            featureMainProvider?.startMemberSelectCouponsActivity(mSelectCouponLauncher, requireContext(), getPrimeType().orEmpty())
        }

        viewBinding.payPackageView.setPackageItemClickListener(object : HorizonCheckViewItemClickListener {
            override fun onItemClick(index: Int, isSelected: Boolean) {
                // The tapped item's `primeType` is used instead of `getPrimeType()`, because
                // `mPayInfo` still marks the old package as selected until the reload returns. The
                // current coupon choice is kept.
                val selectItem = viewBinding.payPackageView.getSelectItemValue(index) ?: return
                supportPresenter.singleLoadVipPayInfo {
                    this.primeType = selectItem.primeType
                    this.source = getSource()
                    this.couponId = mPayInfo?.memberPayInfo?.useCouponInfo?.couponId
                    this.cardId = mPayInfo?.memberPayInfo?.useCouponInfo?.cardId
                    this.cardType = mPayInfo?.memberPayInfo?.useCouponInfo?.cardType
                    // A missing coupon info or flag means the discount stays in use.
                    this.notUseDiscount = mPayInfo?.memberPayInfo?.useCouponInfo?.notUseDiscount ?: false
                    this.clientPaymentContextParameter = FTPaymentSDK.getPaymentConfig().getNormalClientMetadata(requireContext())
                }
            }
        })

        // pay button
        viewBinding.clPayButton.setOnPayButtonClickBlock {

            // Tracked before the rules check, so taps that the unchecked rules block are also
            // counted.
            MemberCenterTrackUtil.memberDetailsActivateClick(getPrimeType().orEmpty())

            // if rules not checked, not call pay button click
            if (viewBinding.ruleCheckView.checkRuleViewStatus().not()) return@setOnPayButtonClickBlock
            val memberPayInfo = mPayInfo?.memberPayInfo ?: return@setOnPayButtonClickBlock
            // `payMethodData` may be null. It is passed through as it is, and the same loading and
            // success callbacks as the pay-method path apply.
            supportPresenter.doPay(
                requireContext(),
                getSource(),
                memberPayInfo,
                mPayInfo?.payMethodData,
                {
                    showLoadingDialog(false)
                },
                {
                    dismissLoadingDialog()
                },
                {
                    syncSubscribeState()
                    dismissLoadingDialog()
                    finishDialogFragment()
                }
            )
        }

        viewBinding.ruleCheckView.setMemberDetailPayRuleViewClickListener(object : MemberDetailPayRuleCheckView.MemberDetailPayRuleClickListener {
            // A null link is passed on as an empty string.
            override fun onRuleViewClick(link: String?) {
                val featureMainProvider = ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                    .toList().firstOrNull() as FeatureMainProvider?
                featureMainProvider?.startLinkSkip(requireContext(), link.orEmpty())
            }

            override fun onRuleCheckClick(checkFlag: Boolean) {
                // Stored in the arguments-backed property so later redraws keep the checkbox
                // state, then sent to the caller.
                rulesChecked = checkFlag
                syncRulesCheckedState(checkFlag)
            }
        })
    }

    /**
     * Draws the argument data at once so the sheet is not empty, then refreshes it. Without pay
     * info there is nothing to show, so the dialog closes.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val memberPayInfo = mPayInfo?.memberPayInfo
        if (memberPayInfo != null) {
            updateAllViews(memberPayInfo, mPayInfo?.payMethodData)
            val primePackage: PrimePackage? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(KEY_PRIME_PACKAGE, PrimePackage::class.java)
            } else {
                arguments?.getParcelable(KEY_PRIME_PACKAGE)
            }
            requestPayInfoData(primePackage)
        } else {
            finishDialogFragment()
        }
    }

    private fun requestPayInfoData(selectedPackage: PrimePackage?) {
        // With no preselected package, no reload is made and the argument data stays on screen.
        if (selectedPackage == null) return
        // The reload starts 200 ms later, posted on the root view, and uses the package passed in
        // plus the current coupon fields.
        viewBinding.root.postDelayed({
            supportPresenter.singleLoadVipPayInfo {
                this.primeType = selectedPackage.primeType
                this.source = getSource()
                this.couponId = mPayInfo?.memberPayInfo?.useCouponInfo?.couponId
                this.cardId = mPayInfo?.memberPayInfo?.useCouponInfo?.cardId
                this.cardType = mPayInfo?.memberPayInfo?.useCouponInfo?.cardType
                this.notUseDiscount = mPayInfo?.memberPayInfo?.useCouponInfo?.notUseDiscount ?: false
                this.clientPaymentContextParameter = FTPaymentSDK.getPaymentConfig().getNormalClientMetadata(requireContext())
            }
        }, 200)
    }

    /**
     * Redraws the title, rules, button, package list and coupon card from a single
     * `MemberDetailPayInfo`.
     */
    private fun updatePayInfo(payInfo: MemberDetailPayInfo) {
        // title
        viewBinding.tvPayTitle.text = payInfo.title
        // rule content
        updateRuleCheckView(payInfo)
        // button status
        updateButtonView(payInfo.button)
        // prime package
        updatePrimePackageView(payInfo.vipConfigPrices?.filterNotNull())
        // discountCode
        updateDiscountCode(payInfo.useCouponInfo)
    }

    private fun updateRuleCheckView(payInfo: MemberDetailPayInfo) {
        // The server's `desc` and `ruleLink` are combined with the local checkbox state, which is
        // checked only when `rulesChecked` is exactly `true`.
        val ruleViewModel = MemberDetailPayRuleCheckViewModel(payInfo.desc, payInfo.ruleLink, rulesChecked == true)
        viewBinding.ruleCheckView.updateViewWithData(ruleViewModel)
    }

    private fun updateButtonView(button: MemberDetailPayButtonInfo?) {
        viewBinding.clPayButton.updateViewWithData(button)
    }

    private fun updatePrimePackageView(primePackageList: List<PrimePackage>?) {
        // A null or empty package list hides the package row entirely.
        if (!primePackageList.isNullOrEmpty()) {
            viewBinding.payPackageView.visibility = View.VISIBLE
            viewBinding.payPackageView.setData(primePackageList)
        } else {
            viewBinding.payPackageView.visibility = View.GONE
        }
    }

    private fun updateDiscountCode(useCouponInfo: MemberUseCouponInfoBean?) {
        viewBinding.couponSelectCard.updateViewWithData(useCouponInfo)
    }

    override fun initDialogStyle() {
        super.initDialogStyle()
        // Uses a dialog without a title bar and the bottom-sheet style from the login module
        // resources.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogStyle)
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        // The window takes full width and content height. Lines below pin it to the bottom and
        // clear every window background so the layout's own drawing shows.
        val lp = dialog?.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = lp

        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.statusBarColor = Color.TRANSPARENT
    }

    override fun loadBottomPayViewResult(result: MembershipPayInfoBean?) {
        // A null result, or one without `memberPayInfo`, closes the dialog and keeps the old
        // state.
        val payInfo = result?.memberPayInfo ?: run {
            finishDialogFragment()
            return
        }
        // `mPayInfo` is stored before the views redraw and the caller is told, so handlers that
        // fire next see the new coupon and package.
        mPayInfo = result
        updateAllViews(payInfo, result.payMethodData)
        syncPayInfoData(result)
    }

    /**
     * The pay method card is kept apart from `updatePayInfo` because its data sits on the outer
     * bean, not on `MemberDetailPayInfo`.
     */
    private fun updateAllViews(payInfo: MemberDetailPayInfo, payMethodData: PayMethodData?) {
        updatePayInfo(payInfo)
        viewBinding.payMethodCard.updateViewWithData(payMethodData)
    }

    /**
     * Received by the listener `showDialog` registered, which unwraps the bean and passes it to
     * `syncVipPayInfoBlock`.
     */
    private fun syncPayInfoData(result: MembershipPayInfoBean?) {
        setFragmentResult(REQUEST_KEY_SYNC_PAY_INFO, bundleOf(REQUEST_KEY_SYNC_PAY_INFO to result))
    }

    private fun syncRulesCheckedState(rulesChecked: Boolean) {
        setFragmentResult(REQUEST_KEY_SYNC_RULES_CHECK, bundleOf(REQUEST_KEY_SYNC_RULES_CHECK to rulesChecked))
    }

    /**
     * Sends an empty bundle: only the key tells the caller about the success.
     */
    private fun syncSubscribeState() {
        setFragmentResult(REQUEST_KEY_SUBSCRIBE_SUCCESS, bundleOf())
    }

    /**
     * Falls back to "VIP_CENTER" when the source is missing, null or blank.
     */
    private fun getSource(): String = arguments?.getString(MEMBER_PAGE_SOURCE)
        ?.takeIf { it.isNotNullOrEmptyOrBlank() } ?: "VIP_CENTER"

    /**
     * Returns the `primeType` of the first package with `isSelected == true`, skipping null
     * entries. For example, packages [A(isSelected=false), B(isSelected=true)] give B's
     * `primeType`. It returns null when the list is missing or nothing is selected.
     */
    private fun getPrimeType(): String? {
        return mPayInfo?.memberPayInfo?.vipConfigPrices?.filterNotNull()
            ?.find { it.isSelected == true }?.primeType
    }

    /**
     * Registered when the fragment is constructed, because activity-result launchers must be
     * registered before the fragment is started. Results other than `RESULT_OK` are ignored.
     */
    private val mSelectCouponLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK) {
            val selectCoupon: Coupon? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data?.getParcelableExtra("KEY_SELECT_COUPONS_SELECTED", Coupon::class.java)
            } else {
                data?.getParcelableExtra("KEY_SELECT_COUPONS_SELECTED")
            }
            // Reloads for the currently selected package with the returned coupon. When no coupon
            // is returned, the request carries null coupon fields.
            supportPresenter.singleLoadVipPayInfo {
                this.primeType = getPrimeType()
                this.source = getSource()
                this.couponId = selectCoupon?.id
                this.cardId = selectCoupon?.card?.id
                this.cardType = selectCoupon?.typeName
                this.notUseDiscount = selectCoupon == null // if selectCoupon is null, notUseDiscount is true, otherwise is false
                this.clientPaymentContextParameter = FTPaymentSDK.getPaymentConfig().getNormalClientMetadata(requireContext())
            }
        }
    }

}
