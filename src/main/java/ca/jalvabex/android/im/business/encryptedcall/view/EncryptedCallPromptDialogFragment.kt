/*
 * Shows an encrypted-call prompt dialog with a title, a message and two buttons, using one of two
 * layouts depending on whether the app runs in the customer role. The base class inflates the
 * binding through createViewBinding, then calls initView and initData in that order. The lazy view
 * properties cast viewBinding to whichever layout type was actually inflated. The left button
 * closes this dialog and opens EncryptedCallDialogFragment with the same entity and country codes.
 * The right button closes it and asks the presenter to call the other party's mobile.
 */
package ca.jalvabex.android.im.business.encryptedcall.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.im.business.encryptedcall.EncryptedCallPromptContact
import ca.jalvabex.android.im.business.encryptedcall.model.CountryCodeItemModel
import ca.jalvabex.android.im.business.encryptedcall.model.EncryptedMobileDialogEntity
import ca.jalvabex.android.im.business.encryptedcall.presenter.IPresenter
import ca.jalvabex.android.im.business.encryptedcall.presenter.OrderEncryptedCallPromptPresenter
import ca.jalvabex.android.im.databinding.FtDelivererImOrderEncryptedCallPromptDialogLayoutBinding
import ca.jalvabex.android.im.databinding.FtImOrderEncryptedCallPromptDialogLayoutBinding
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

internal class EncryptedCallPromptDialogFragment: EncryptedCallStackDialogFragment<ViewBinding, EncryptedCallPromptContact.View, OrderEncryptedCallPromptPresenter>(), EncryptedCallPromptContact.View {

    override val fragmentTag: String
        get() = TAG

    /**
     * Both binding classes expose views with the same names, so each lazy property chooses by the
     * binding's runtime type. The first read must come after the base class has set viewBinding in
     * onCreateView.
     */
    private val contentTv: AppCompatTextView by lazy {
        if(viewBinding is FtImOrderEncryptedCallPromptDialogLayoutBinding) {
            (viewBinding as FtImOrderEncryptedCallPromptDialogLayoutBinding).contentTv
        } else {
            (viewBinding as FtDelivererImOrderEncryptedCallPromptDialogLayoutBinding).contentTv
        }
    }
    private val leftTv: AppCompatTextView by lazy {
        if(viewBinding is FtImOrderEncryptedCallPromptDialogLayoutBinding) {
            (viewBinding as FtImOrderEncryptedCallPromptDialogLayoutBinding).leftTv
        } else {
            (viewBinding as FtDelivererImOrderEncryptedCallPromptDialogLayoutBinding).leftTv
        }
    }
    private val rightTv: AppCompatTextView by lazy {
        if(viewBinding is FtImOrderEncryptedCallPromptDialogLayoutBinding) {
            (viewBinding as FtImOrderEncryptedCallPromptDialogLayoutBinding).rightTv
        } else {
            (viewBinding as FtDelivererImOrderEncryptedCallPromptDialogLayoutBinding).rightTv
        }
    }
    private val titleTv: AppCompatTextView by lazy {
        if(viewBinding is FtImOrderEncryptedCallPromptDialogLayoutBinding) {
            (viewBinding as FtImOrderEncryptedCallPromptDialogLayoutBinding).titleTv
        } else {
            (viewBinding as FtDelivererImOrderEncryptedCallPromptDialogLayoutBinding).titleTv
        }
    }

    /**
     * The customer role uses the customer layout, and every other role uses the deliverer layout.
     * The root is not attached to the container because the returned view is handed back to the
     * DialogFragment.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return if(isCustomerClient) { FtImOrderEncryptedCallPromptDialogLayoutBinding.inflate(inflater, container, false) }
        else {
            FtDelivererImOrderEncryptedCallPromptDialogLayoutBinding.inflate(inflater, container, false)
        }
    }

    /**
     * The base initPresenter calls this on each onViewCreated, so every view creation gets a fresh
     * presenter.
     */
    override fun createFactory(): IPresenter.Factory<OrderEncryptedCallPromptPresenter> {
        return object : IPresenter.Factory<OrderEncryptedCallPromptPresenter> {
            override fun create(): OrderEncryptedCallPromptPresenter {
                return OrderEncryptedCallPromptPresenter()
            }
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The text layout and its line count exist only after measurement, so gravity is set once,
        // just before the first draw. A single line is centred, and two or more lines are
        // start-aligned.
        OneShotPreDrawListener.add(contentTv) {
            val lineCount = contentTv.layout.lineCount
            contentTv.gravity = if (lineCount > 1) Gravity.START else Gravity.CENTER
        }
        leftTv.onNoDoubleClickListener {
            dismissAllowingStateLoss()
            // When there is no entity, the dialog only closes and no follow-up dialog is shown.
            mobileEntity?.let { data ->
                EncryptedCallDialogFragment.showEncryptedCallDialog(parentFragmentManager, data, countryCodeList)
            }
        }
        rightTv.onNoDoubleClickListener {
            dismissAllowingStateLoss()
            // A missing entity or a null otherMobile passes an empty string to startCallMobile.
            supportPresenter.startCallMobile(requireContext(), mobileEntity?.otherMobile ?: "")
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        titleTv.text = mobileEntity?.prompt?.title
        // A null title makes the comparison with true false, so the title view is hidden. It is
        // also hidden whenever isNotNullOrEmptyOrBlank returns false.
        titleTv.visibility =  if(mobileEntity?.prompt?.title?.isNotNullOrEmptyOrBlank() == true) View.VISIBLE else View.GONE
        contentTv.text = mobileEntity?.prompt?.content
    }

    companion object {
        /**
         * This is returned as fragmentTag, so it is both the transaction tag and the key for the
         * already-shown check.
         */
        const val TAG = "encrypted_call_prompt_dialog_fragment"

        /**
         * The tag is the same fixed TAG every time, and showIfNotExist shows nothing while a
         * fragment with that tag is already added.
         */
        fun show(
            fragmentManager: FragmentManager,
            mobileEntity: EncryptedMobileDialogEntity,
            countryCodeList: List<CountryCodeItemModel>?
        ) = EncryptedCallPromptDialogFragment().showIfNotExist(
            fragmentManager, mobileEntity, countryCodeList)
    }

}
