/*
 * Base fragment that turns a chosen search result into an outcome. finishWithResult may first show
 * a route-error dialog. The result then goes either to a callback, when the arguments flag
 * address-detail mode, or back to the calling activity as an RESULT_OK intent that also finishes
 * it. Subclasses inherit this, so a detail-mode host must call setAddressListSelectBlock, or picks
 * are dropped.
 */
package com.ca.jalvabex.address.change.view.fragment

import android.app.Activity
import android.content.Intent
import androidx.viewbinding.ViewBinding
import ca.jalvabex.android.address.R
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.hideSoftKeyboard
import ca.jalvabex.common.ktx.showDoubleButtonDialog
import ca.jalvabex.common.ktx.IntentBooleanProperty
import com.ca.jalvabex.address.change.SearchAddressLogicContact
import com.ca.jalvabex.address.change.presenter.SearchAddressLogicPresenter
import com.ca.jalvabex.address.change.tracker.AddressTracker
import com.ca.jalvabex.model.address.AddressSearchModel

abstract class SearchAddressLogicFragment<VB : ViewBinding, V : SearchAddressLogicContact.View, P : SearchAddressLogicPresenter<V>> :
    KTXSupportBaseFragment<VB, P>(), SearchAddressLogicContact.View {

    override fun finishWithResult(addressSearchModel: AddressSearchModel) {
        // Because the flag is a nullable Boolean, a missing argument counts as false, and the
        // dialog then never appears.
        if (isAddressDetail == true
            && addressSearchModel.isRouteErrorAddress()
            && addressSearchModel.errorMessageAlert.isNotNullOrEmptyOrBlank()
        ) {
            displayErrorTypeDialog(addressSearchModel)
        } else {
            sendAddressResult(addressSearchModel)
        }
    }

    // 如果需要展示错误弹框需要回调特有的UI
    private fun displayErrorTypeDialog(addressSearchModel: AddressSearchModel) {
        // The keyboard is hidden first so it does not cover the dialog.
        hideSoftKeyboard()
        addressSearchModel.errorMessageAlert?.let {
            // The left button logs "not reselect" and sends the address anyway. The right button
            // logs "reselect" and only dismisses, leaving the user on the list to choose again.
            it.showDoubleButtonDialog(
                requireContext(),
                leftButton = getString((R.string.address_change_error_dialog_confirm)),
                rightButton = getString(R.string.address_change_error_dialog_cancel),
                leftClickBlock = { _, view ->
                    AddressTracker.reportSelectRouteAddressNotReselectClick()
                    view.dismiss()
                    sendAddressResult(addressSearchModel)
                },
                rightClickBlock = { _, view ->
                    AddressTracker.reportSelectRouteAddressReselectClick()
                    view.dismiss()
                }).also { promptDialog ->
                promptDialog.showDialog()
            }
        }
    }

    private var mAddressListSelectBlock: ((AddressSearchModel) -> Unit)? = null

    private fun sendAddressResult(addressSearchModel: AddressSearchModel) {
        if (isAddressDetail == true) {
            // 此页面的地址详情页面，直接回调结果
            mAddressListSelectBlock?.invoke(addressSearchModel)
        } else {
            // 如果不是详情页面中的地址选择框
            activity?.apply {
                val intent = Intent()
                intent.putExtra("key_select_address", addressSearchModel)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    fun setAddressListSelectBlock(block: ((AddressSearchModel) -> Unit)) {
        this.mAddressListSelectBlock = block
    }

    /**
     * Read lazily from the fragment arguments; it is null when createFragment was not used to
     * build the fragment.
     */
    private val isAddressDetail: Boolean? by IntentBooleanProperty(KEY_IS_ADDRESS_DETAIL)
}
