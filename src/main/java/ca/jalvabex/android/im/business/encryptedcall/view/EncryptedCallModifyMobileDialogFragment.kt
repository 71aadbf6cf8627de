/*
 * Lets the user edit the phone number and country code used for an order's encrypted call, then
 * asks a presenter to query the number to dial and dials it. One of two layouts is inflated
 * depending on isCustomerClient, and lazy properties take each view from whichever binding exists.
 * Picking a country code in a child selector swaps the phone formatter, which both formats the
 * input and strips that formatting before the query. Cancelling or a failed query dismisses this
 * dialog and reopens EncryptedCallDialogFragment with the same entity, while success dismisses it
 * and starts the call.
 */
package ca.jalvabex.android.im.business.encryptedcall.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.im.R
import ca.jalvabex.android.im.api.model.PersonRoleEnum
import ca.jalvabex.android.im.business.config.BusinessOptions
import ca.jalvabex.android.im.business.encryptedcall.EncryptedCallMobileDialogContact
import ca.jalvabex.android.im.business.encryptedcall.dialog.EncryptedMobileCountryCodeSelectDialog
import ca.jalvabex.android.im.business.encryptedcall.model.CountryCodeItemModel
import ca.jalvabex.android.im.business.encryptedcall.model.EncryptedMobileDialogEntity
import ca.jalvabex.android.im.business.encryptedcall.presenter.IPresenter
import ca.jalvabex.android.im.business.encryptedcall.presenter.OrderEncryptedCallMobilePresenter
import ca.jalvabex.android.im.databinding.FtDelivererImOrderEncryptedCallModifyMobileDilaogLayoutBinding
import ca.jalvabex.android.im.databinding.FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding
import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.edittext.FormatEditTextView
import com.jalvabex.ca.common.widgets.edittext.format.RegexFormatter
import com.jalvabex.ca.common.widgets.edittext.format.USPhoneFormatter
import com.jalvabex.ca.common.widgets.edittext.format.ZHPhoneFormatter

import jalvabex.common.android.prompt.toast.FTToast

internal class EncryptedCallModifyMobileDialogFragment : EncryptedCallStackDialogFragment<ViewBinding, EncryptedCallMobileDialogContact.View, OrderEncryptedCallMobilePresenter>(), EncryptedCallMobileDialogContact.View {

    companion object {
        /**
         * Returned as fragmentTag, so this is the tag the base class uses to find an existing
         * instance of this dialog.
         */
        const val TAG = "EncryptedCallModifyMobile"

        /**
         * 有DialogFragment TAG 判断，直接 show 即可
         */
        internal fun showEncryptedCallModifyMobileDialog(
            fragmentManager: FragmentManager,
            data: EncryptedMobileDialogEntity,
            countryCodeList: List<CountryCodeItemModel>?
        ) {
            EncryptedCallModifyMobileDialogFragment().showIfNotExist(fragmentManager, data, countryCodeList)
        }
    }

    /**
     * Starts as the US formatter until initView picks one from the entity's country code, and is
     * replaced again by updateCountryCode; rightTv uses the current one to unformat the typed
     * number.
     */
    private var mPhoneRegexFormatter: RegexFormatter = PhoneFormatterFactory.getDefaultFormatter()
    /**
     * Lazy so requireContext is only called once the fragment is attached, the first time a query
     * starts.
     */
    private val loading by lazy { LoadingDialog(requireContext()) }

    /**
     * Both layouts expose views with the same names, so each lazy view checks the binding type on
     * first access; any binding other than the customer type is cast to the deliverer binding, and
     * these must not be read before createViewBinding has run.
     */
    private val tvMobileCountryCode: AppCompatTextView by lazy {
        if (viewBinding is FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding) {
            (viewBinding as FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding).tvMobileCountryCode
        } else {
            (viewBinding as FtDelivererImOrderEncryptedCallModifyMobileDilaogLayoutBinding).tvMobileCountryCode
        }
    }

    private val ivArrowDown: AppCompatImageView by lazy {
        if (viewBinding is FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding) {
            (viewBinding as FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding).ivArrowDown
        } else {
            (viewBinding as FtDelivererImOrderEncryptedCallModifyMobileDilaogLayoutBinding).ivArrowDown
        }
    }

    private val leftTv: AppCompatTextView by lazy {
        if (viewBinding is FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding) {
            (viewBinding as FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding).leftTv
        } else {
            (viewBinding as FtDelivererImOrderEncryptedCallModifyMobileDilaogLayoutBinding).leftTv
        }
    }

    private val rightTv: AppCompatTextView by lazy {
        if (viewBinding is FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding) {
            (viewBinding as FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding).rightTv
        } else {
            (viewBinding as FtDelivererImOrderEncryptedCallModifyMobileDilaogLayoutBinding).rightTv
        }
    }

    private val edModifyMobile: FormatEditTextView by lazy {
        if (viewBinding is FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding) {
            (viewBinding as FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding).edModifyMobile
        } else {
            (viewBinding as FtDelivererImOrderEncryptedCallModifyMobileDilaogLayoutBinding).edModifyMobile
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The type of binding returned here is what the lazy view properties above test against.
        return if (isCustomerClient) {
            FtImOrderEncryptedCallModifyMobileDilaogLayoutBinding.inflate(inflater, container, false)
        } else {
            FtDelivererImOrderEncryptedCallModifyMobileDilaogLayoutBinding.inflate(inflater, container, false)
        }
    }

    override fun createFactory(): IPresenter.Factory<OrderEncryptedCallMobilePresenter> = IPresenter.Factory {
        OrderEncryptedCallMobilePresenter()
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        tvMobileCountryCode.onNoDoubleClickListener {
            changeCountryCode()
        }
        ivArrowDown.onNoDoubleClickListener {
            changeCountryCode()
        }
        leftTv.onNoDoubleClickListener {
            // Dismisses first, then reopens the main encrypted-call dialog with the same entity
            // and country list; with a null mobileEntity only the dismiss happens.
            dismissAllowingStateLoss()
            mobileEntity?.let {
                EncryptedCallDialogFragment.showEncryptedCallDialog(parentFragmentManager, it, countryCodeList)
            }
        }
        rightTv.onNoDoubleClickListener {
            // Turns the formatted display text back into the raw number before it is checked and
            // sent.
            val newMobile = mPhoneRegexFormatter.getOriginData(edModifyMobile.text.toString())
            if (newMobile.isNullOrEmptyOrBlank()) {
                FTToast.showToast(
                    requireContext(),
                    ContextCompat.getString(requireContext(), R.string.order_encrypted_call_tips_input_phone)
                )
                return@onNoDoubleClickListener
            }
            // The loading dialog stays up until the presenter calls either the success or the
            // failure callback below.
            loading.show()

            // Read from the label, which updateCountryCode changes together with the formatter, so
            // code and number format match.
            val countryCode = tvMobileCountryCode.text.toString()
            // Worked case for the changed flag: entity mobile "5551234" with "+1", user keeps the
            // number but picks "+86", so the flag is true; leaving both as they were gives false.
            supportPresenter.queryEncryptedCallMobile(
                mobileEntity?.orderSn,
                newMobile,
                if (BusinessOptions.personRoleEnum == PersonRoleEnum.CUSTOMER) "USER" else "DELIVERER",
                countryCode,
                // whether the number or its country code was changed
                newMobile != mobileEntity?.mobile || countryCode != mobileEntity?.mobileCountryCode,
                "MODIFY_MOBILE"
            )
        }

        // Runs after the listeners are set; a null entity or code becomes "", which falls to the
        // US formatter, while "+86" selects the ZH formatter.
        mPhoneRegexFormatter = PhoneFormatterFactory.createPhoneFormatter(mobileEntity?.mobileCountryCode ?: "")
        edModifyMobile.setRegexFormatter(mPhoneRegexFormatter)
    }

    private fun changeCountryCode() {
        // With no list or an empty one, tapping the code or arrow does nothing.
        if (countryCodeList.isNullOrEmpty()) {
            return
        }
        // The selector is hosted on childFragmentManager and hands back the chosen item.
        EncryptedMobileCountryCodeSelectDialog.showDialog(childFragmentManager, this, countryCodeList!!) {
            updateCountryCode(it)
        }
    }

    private fun updateCountryCode(countryCode: CountryCodeItemModel) {
        // A blank code is ignored, leaving the previous formatter and label in place.
        if (countryCode.mobileCountryCode.isNullOrEmptyOrBlank()) {
            return
        }
        // The formatter is swapped on the input along with updating the label so the two stay in
        // step.
        mPhoneRegexFormatter = PhoneFormatterFactory.createPhoneFormatter(countryCode.mobileCountryCode!!)
        edModifyMobile.setRegexFormatterWithUpdateText(mPhoneRegexFormatter, true)
        tvMobileCountryCode.text = countryCode.mobileCountryCode
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Fills the label and input from the entity; with no entity both get null.
        tvMobileCountryCode.text = mobileEntity?.mobileCountryCode
        edModifyMobile.setText(mobileEntity?.mobile)
    }

    override val fragmentTag: String get() = TAG

    override fun onQueryEncryptedCallMobileSuccess(mobile: String) {
        // Hides loading and this dialog, then the presenter dials the number the query returned.
        loading.dismiss()
        dismissAllowingStateLoss()
        supportPresenter.startCallMobile(requireContext(), mobile)
    }

    override fun onQueryEncryptedCallMobileFailure(msg: String?) {
        loading.dismiss()
        // Flags the entity so the main dialog, reopened through leftTv's click handler below,
        // receives the error state.
        mobileEntity?.isEncryptedCallError = true
        leftTv.performClick()
        FTToast.showToast(
            requireContext(),
            ContextCompat.getString(requireContext(), R.string.order_encrypted_call_bind_error_toast)
        )
    }

    /**
     * Maps a country code to one of two formatter instances held by this singleton object and
     * shared by every dialog; only an exact "+86" gives the ZH formatter, and anything else,
     * including "" and "+1", gives the US one.
     */
    private object PhoneFormatterFactory {

        private val mZHPhoneFormatter = ZHPhoneFormatter()

        private val mUSPhoneFormatter = USPhoneFormatter()

        fun getDefaultFormatter(): RegexFormatter {
            return mUSPhoneFormatter
        }

        fun createPhoneFormatter(countryCode: String): RegexFormatter {
            return if (countryCode == "+86") {
                mZHPhoneFormatter
            } else {
                mUSPhoneFormatter
            }
        }
    }
}
