/*
 * Dialog that shows an order's masked phone number and lets the user place a call using a number
 * fetched by OrderEncryptedCallMobilePresenter. createViewBinding inflates either the customer or
 * the deliverer layout. The lazy view fields cast viewBinding to whichever binding was inflated,
 * so they must not be read before createViewBinding has run. Tapping the right button shows a
 * loading dialog and sends a query to the presenter, which answers through
 * onQueryEncryptedCallMobileSuccess (close and dial) or onQueryEncryptedCallMobileFailure (mark
 * the entity as errored and maybe show the error tip). The modify-mobile row and the error tip
 * each close this dialog and open another one with the same entity and country-code list.
 */
package ca.jalvabex.android.im.business.encryptedcall.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.im.R
import ca.jalvabex.android.im.api.FTIMSDKManager
import ca.jalvabex.android.im.api.model.ClientType
import ca.jalvabex.android.im.api.model.PersonRoleEnum
import ca.jalvabex.android.im.business.config.BusinessOptions
import ca.jalvabex.android.im.business.encryptedcall.EncryptedCallMobileDialogContact
import ca.jalvabex.android.im.business.encryptedcall.model.CountryCodeItemModel
import ca.jalvabex.android.im.business.encryptedcall.model.EncryptedMobileDialogEntity
import ca.jalvabex.android.im.business.encryptedcall.presenter.IPresenter
import ca.jalvabex.android.im.business.encryptedcall.presenter.OrderEncryptedCallMobilePresenter
import ca.jalvabex.android.im.databinding.FtDelivererImOrderEncryptedCallDialogLayoutBinding
import ca.jalvabex.android.im.databinding.FtImOrderEncryptedCallDialogLayoutBinding
import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

import jalvabex.common.android.prompt.toast.FTToast

class EncryptedCallDialogFragment :
    EncryptedCallStackDialogFragment<ViewBinding, EncryptedCallMobileDialogContact.View, OrderEncryptedCallMobilePresenter>(),
    EncryptedCallMobileDialogContact.View {

    /**
     * Built on first use, once a context exists. The right-button tap and both query callbacks
     * share this one instance, so the dialog that gets shown is the same one that gets dismissed.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    // Views are taken from whichever layout binding (customer or deliverer) was inflated
    private val llModifyMobile: LinearLayoutCompat by lazy {
        // The else branch casts without checking, so any binding type other than these two would
        // throw ClassCastException. createViewBinding only ever returns one of the two.
        if (viewBinding is FtImOrderEncryptedCallDialogLayoutBinding) {
            (viewBinding as FtImOrderEncryptedCallDialogLayoutBinding).llModifyMobile
        } else {
            (viewBinding as FtDelivererImOrderEncryptedCallDialogLayoutBinding).llModifyMobile
        }
    }

    /**
     * Works like llModifyMobile. Because the value is lazy, the view is looked up once and then
     * cached for the life of this fragment instance.
     */
    private val llEncryptedErrorTip: LinearLayoutCompat by lazy {
        if (viewBinding is FtImOrderEncryptedCallDialogLayoutBinding) {
            (viewBinding as FtImOrderEncryptedCallDialogLayoutBinding).llEncryptedErrorTip
        } else {
            (viewBinding as FtDelivererImOrderEncryptedCallDialogLayoutBinding).llEncryptedErrorTip
        }
    }
    private val leftTv: AppCompatTextView by lazy {
        if (viewBinding is FtImOrderEncryptedCallDialogLayoutBinding) {
            (viewBinding as FtImOrderEncryptedCallDialogLayoutBinding).leftTv
        } else {
            (viewBinding as FtDelivererImOrderEncryptedCallDialogLayoutBinding).leftTv
        }
    }

    private val rightTv: AppCompatTextView by lazy {
        if (viewBinding is FtImOrderEncryptedCallDialogLayoutBinding) {
            (viewBinding as FtImOrderEncryptedCallDialogLayoutBinding).rightTv
        } else {
            (viewBinding as FtDelivererImOrderEncryptedCallDialogLayoutBinding).rightTv
        }
    }

    private val tvUserMobile: AppCompatTextView by lazy {
        if (viewBinding is FtImOrderEncryptedCallDialogLayoutBinding) {
            (viewBinding as FtImOrderEncryptedCallDialogLayoutBinding).tvUserMobile
        } else {
            (viewBinding as FtDelivererImOrderEncryptedCallDialogLayoutBinding).tvUserMobile
        }
    }

    private val ivEncryptedCallTopImage: AppCompatImageView by lazy {
        if (viewBinding is FtImOrderEncryptedCallDialogLayoutBinding) {
            (viewBinding as FtImOrderEncryptedCallDialogLayoutBinding).ivEncryptedCallTopImage
        } else {
            (viewBinding as FtDelivererImOrderEncryptedCallDialogLayoutBinding).ivEncryptedCallTopImage
        }
    }

    /**
     * Every call to the factory creates a new OrderEncryptedCallMobilePresenter.
     */
    override fun createFactory() = IPresenter.Factory {
        return@Factory OrderEncryptedCallMobilePresenter()
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Closes this dialog first and only then opens the modify-mobile dialog on
        // parentFragmentManager. If mobileEntity is null, the tap just closes the dialog.
        llModifyMobile.onNoDoubleClickListener {
            dismissAllowingStateLoss()
            mobileEntity?.let {
                EncryptedCallModifyMobileDialogFragment.showEncryptedCallModifyMobileDialog(
                    parentFragmentManager, it, countryCodeList
                )
            }
        }

        // Same close-then-open order as llModifyMobile, but it opens the prompt dialog with the
        // current entity.
        llEncryptedErrorTip.onNoDoubleClickListener {
            dismissAllowingStateLoss()
            mobileEntity?.let {
                EncryptedCallPromptDialogFragment.show(
                    parentFragmentManager, it, countryCodeList
                )
            }
        }

        leftTv.onNoDoubleClickListener {
            dismissAllowingStateLoss()
        }

        // The loading dialog is hidden only in the success or failure callback. The role is "USER"
        // for the CUSTOMER role and "DELIVERER" for any other role. Any null entity fields are
        // passed on as null, and the last two arguments are fixed.
        rightTv.onNoDoubleClickListener {
            loadingDialog.show()
            supportPresenter.queryEncryptedCallMobile(
                mobileEntity?.orderSn,
                mobileEntity?.mobile,
                if (BusinessOptions.personRoleEnum == PersonRoleEnum.CUSTOMER) "USER" else "DELIVERER",
                mobileEntity?.mobileCountryCode, false, "ORIGINAL"
            )
        }
        // The image is hidden only when the client type equals the SPEED_UP type. A null client
        // type still shows it.
        ivEncryptedCallTopImage.visibility = if (isDisplayTopImage()) View.VISIBLE else View.GONE
    }

    override fun initData(savedInstanceState: Bundle?) {
        initData(mobileEntity)
    }

    /**
     * With no entity, nothing is filled in. For example, code "+1" and maskMobile "555****12"
     * display as "+1 555****12". The tip appears only when both flags are exactly true, so null
     * counts as false.
     */
    private fun initData(mobileEntity: EncryptedMobileDialogEntity?) {
        mobileEntity ?: return
        tvUserMobile.text = "${mobileEntity.mobileCountryCode} ${mobileEntity.maskMobile}"
        llEncryptedErrorTip.visibility =
            if (mobileEntity.isEncryptedCallError == true && mobileEntity.canUseRealMobileCall == true) View.VISIBLE else View.GONE
    }

    /**
     * attachToParent is false because the fragment attaches the returned root view itself.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        if (isCustomerClient) {
            return FtImOrderEncryptedCallDialogLayoutBinding.inflate(
                inflater, container, false
            )
        }
        return FtDelivererImOrderEncryptedCallDialogLayoutBinding.inflate(
            inflater, container, false
        )
    }

    override val fragmentTag: String get() {
        return TAG
    }

    /**
     * Hides the loading dialog and closes this dialog, then dials the number returned by the
     * query.
     */
    override fun onQueryEncryptedCallMobileSuccess(mobile: String) {
        loadingDialog.dismiss()
        dismissAllowingStateLoss()
        supportPresenter.startCallMobile(requireContext(), mobile)
    }

    /**
     * The error flag is written onto the shared entity, so the dialogs opened from this one
     * receive it. After a failure, the tip's visibility depends only on canUseRealMobileCall. The
     * dialog stays open so the user can try again.
     */
    override fun onQueryEncryptedCallMobileFailure(msg: String?) {
        loadingDialog.dismiss()
        mobileEntity?.isEncryptedCallError = true
        llEncryptedErrorTip.visibility =
            if (mobileEntity?.canUseRealMobileCall == true) View.VISIBLE else View.GONE
        FTToast.showToast(
            requireContext(),
            ContextCompat.getString(requireContext(), R.string.order_encrypted_call_bind_error_toast)
        )
    }

    /**
     * Compares the SDK's current client type against the SPEED_UP type value.
     */
    private fun isDisplayTopImage(): Boolean {
        val clientType = FTIMSDKManager.getInstance().clientType
        val speedUpClientType = ClientType.SPEED_UP.clientType
        return clientType == null || clientType != speedUpClientType
    }

    companion object {
        const val TAG = "EncryptedCallDialog"
        /**
         * Creates a new fragment on every call and passes the manager, entity and list to
         * showIfNotExist.
         */
        fun showEncryptedCallDialog(
            fragmentManager: FragmentManager, mobileEntity: EncryptedMobileDialogEntity,
            countryCodeList: List<CountryCodeItemModel>?
        ) {
            EncryptedCallDialogFragment().showIfNotExist(
                fragmentManager, mobileEntity, countryCodeList
            )
        }
    }
}
