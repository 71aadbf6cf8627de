/*
 * Shows a dialog listing up to two addresses similar to the one the user entered, next to a small
 * map of markers, and lets the user pick one before saving. showDialog puts the save request, the
 * similar list and the marker data built from that list into the arguments. initData reads them
 * back and fills the list and the map, or closes the dialog if either is empty. Picking a list
 * item, or a place returned from the full-screen preview activity, moves the map's selection.
 * Confirm copies the map's selected address into the request and submits it through the presenter;
 * a saved address is posted as a fragment result.
 */
package com.ca.jalvabex.address.create.view.fragment

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.address.databinding.AddressSimilarDialogFragmentLayoutBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.setDynamicRoundCorner
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.address.create.contact.AddressSimilarContact
import com.ca.jalvabex.address.create.presenter.AddressSimilarPresenter
import com.ca.jalvabex.address.create.view.activity.AddressSimilarPreviewActivity
import com.ca.jalvabex.address.create.view.adapter.AddressSimilarItemDecoration
import com.ca.jalvabex.address.create.view.adapter.AddressSimilarListAdapter
import com.ca.jalvabex.address.create.view.widgets.AddressSimilarMapMarkerViewModel
import com.ca.jalvabex.address.create.view.widgets.AddressSimilarMapView
import com.ca.jalvabex.address.create.view.widgets.AddressSimilarMapViewMode
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.request.SaveAddressRequest
import com.ca.jalvabex.model.user.UserAddressModel

/**
 * A listener on the parent fragment manager must use this request key to receive the bundle built
 * in setResultAndFinish, which holds the saved UserAddressModel under RESULT_KEY_ADDRESS_DATA and
 * the boolean under RESULT_KEY_IS_ONLY_SAVE_TAG.
 */
const val REQUEST_KEY_ADDRESS_SIMILAR = "REQUEST_KEY_ADDRESS_SIMILAR"
const val RESULT_KEY_ADDRESS_DATA = "RESULT_DATA"
const val RESULT_KEY_IS_ONLY_SAVE_TAG = "RESULT_IS_ONLY_SAVE_TAG"

/**
 * Dialog that lets the user pick one of several similar addresses before saving.
 */
class AddressSimilarDialogFragment :
    KTXSupportBaseDialogFragment<AddressSimilarDialogFragmentLayoutBinding, AddressSimilarPresenter>(),
    AddressSimilarContact.View {

    companion object {
        private const val KEY_DATA = "KEY_DATA"
        private const val TAG = "ADDRESS_AMBIGUITY_DIALOG"

        /**
         * Method to open dialog
         * @param manager FragmentManager
         * @param saveAddressRequest SaveAddressRequest contain original user input address and other needed fields
         * @param similarAddressList a list of [AddressSearchModel] similar to the input address
         */
        fun showDialog(
            manager: FragmentManager,
            saveAddressRequest: SaveAddressRequest,
            similarAddressList: List<AddressSearchModel>
        ) {
            // The marker data is derived here from the same similar list, so the page model
            // carries both; initData later requires both to be non-empty.
            AddressSimilarDialogFragment().apply {
                arguments = bundleOf(
                    KEY_DATA to AddressSimilarPageModel(
                        saveAddressRequest,
                        similarAddressList,
                        AddressSimilarMapView.convertToMarkerData(similarAddressList)
                    )
                )
            }.apply {
                showAllowingStateLoss(manager, TAG)
            }
        }
    }

    /**
     * Read through IntentParcelableProperty with KEY_DATA, the same key showDialog puts into the
     * arguments; it is nullable, so each use checks it or uses a safe call.
     */
    private var addressSimilarPageModel by IntentParcelableProperty<AddressSimilarPageModel>(KEY_DATA)
    /**
     * Created lazily on first use, which is initRecyclerView or a returned preview result; an item
     * click passes that item's placeId to updateSelectedAddress.
     */
    private val addressAdapter by lazy {
        AddressSimilarListAdapter().apply {
            setOnItemClickListener { addressSearchModel, _ ->
                updateSelectedAddress(addressSearchModel.placeId)
            }
        }
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment is created; the preview activity returns the chosen place id in the extra read
     * below.
     */
    private val startAddressSimilarActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val resultCode = it.resultCode
            val data = it.data
            if (resultCode == RESULT_OK && data != null) {
                // A cancelled result or a missing extra leaves the current selection as it is;
                // otherwise both the list highlight and the map selection move to the returned
                // place.
                data.getStringExtra("RESULT_KEY_SELECTED_PLACE_ID")?.let { placeId ->
                    addressAdapter.setSelectedPlaceId(placeId)
                    updateSelectedAddress(placeId)
                }
            }
        }

    override fun initDialogStyle() {
        super.initDialogStyle()
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog)
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        val lp = dialog?.window?.attributes
        // Fixed width of 315 dp converted to pixels, while the height follows the content.
        lp?.width = dp2px(315)
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The edited attributes are assigned back so the window applies them.
        dialog?.window?.attributes = lp
        // Tapping outside does not close the dialog, so the Edit button is the way out.
        dialog?.setCanceledOnTouchOutside(false)
        val dialogWindow = dialog?.window
        dialogWindow?.setGravity(Gravity.CENTER)
        //设置window背景为透明
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置dialog展示为透明的
        dialogWindow?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // 设置状态栏为透明
        dialogWindow?.statusBarColor = Color.TRANSPARENT
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AddressSimilarDialogFragmentLayoutBinding {
        return AddressSimilarDialogFragmentLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * Address save presenter
     */
    override fun createFactory(): IPresenter.Factory<AddressSimilarPresenter> {
        return IPresenter.Factory { AddressSimilarPresenter() }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // White background with 16 dp rounded corners on the container layout.
        viewBinding.llContainerLayout.background = shapeDrawable {
            setCornerRadius(dp2px(16F))
            setColor(requireContext().getCompatColor(R.color.common_color_FFFFFF))
        }
        initRecyclerView()
        viewBinding.mapView.apply {
            setOnShowBigMapBlock {
                if (context != null && addressSimilarPageModel != null) {
                    getMarkerDataList()?.let { markerDataList ->
                        markerDataList.takeIf {
                            context != null
                                    && addressSimilarPageModel != null
                                    && it.isNotEmpty()
                        }?.let {
                            // toMutableList hands the activity new lists rather than the page
                            // model's own lists.
                            AddressSimilarPreviewActivity.startActivity(
                                requireContext(),
                                startAddressSimilarActivityLauncher,
                                addressSimilarPageModel!!.saveAddressRequest,
                                addressSimilarPageModel!!.similarAddressList.toMutableList(),
                                it.toMutableList()
                            )
                        }
                    }
                }
            }
            setDynamicRoundCorner(6F)
        }
        viewBinding.tvAddressSimilarConfirm.onNoDoubleClickListener {
            // Nothing happens when the map has no selected address.
            viewBinding.mapView.getSelectedAddress()?.let { selectedAddress ->
                addressSimilarPageModel?.saveAddressRequest?.apply {
                    businessAddress(selectedAddress.businessAddress)
                    detailAddress(selectedAddress.detailAddress)
                    fullAddress(selectedAddress.fullAddress)
                    // Latitude and longitude arrive as strings; a value that does not parse
                    // becomes null.
                    latitude(selectedAddress.location?.lat?.toDoubleOrNull())
                    longitude(selectedAddress.location?.lon?.toDoubleOrNull())
                    placeId(selectedAddress.placeId)
                    addressSource(selectedAddress.addressSource)
                    checkAmbiguationConfirm(true)
                    ambiguousType(selectedAddress.ambiguousType)
                    // The same request object from the page model is changed in place and then
                    // submitted.
                    supportPresenter.onSubmitAddress(this)
                }
            }
        }
        viewBinding.tvAddressSimilarEdit.onNoDoubleClickListener {
            // Dismisses without setting any fragment result, so the caller receives nothing.
            dismissAllowingStateLoss()
        }
    }

    private fun initRecyclerView() {
        viewBinding.rvAddressSimilarList.apply {
            // Nested scrolling is turned off and the size is fixed.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusable = false

            layoutManager = LinearLayoutManager(context)
            addItemDecoration(AddressSimilarItemDecoration())

            adapter = addressAdapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        addressSimilarPageModel?.takeIf {
            // take(2).isEmpty() holds exactly when the full list is empty. With three similar
            // addresses, the list shows the first two, but the map gets every marker.
            !(it.markerDataList.take(2).isEmpty()
                    || it.similarAddressList.take(2).isEmpty())
        }?.let {
            addressAdapter.setNewData(it.similarAddressList.take(2).toMutableList())
            viewBinding.mapView.updateViewWithData(
                AddressSimilarMapMarkerViewModel(
                    AddressSimilarMapViewMode.SMALL,
                    it.markerDataList
                )
            )
            // Returning early skips the dismiss below.
            return
        }
        // Nothing to show, close the dialog
        dismissAllowingStateLoss()
    }

    private fun updateSelectedAddress(placeId: String?) {
        // The placeId must be non-blank and changeSelectedAddress must return true. Only then is
        // the confirm button marked selected; nothing here clears that state again.
        if (placeId.isNotNullOrEmptyOrBlank() && viewBinding.mapView.changeSelectedAddress(
                placeId!!
            )
        ) {
            viewBinding.tvAddressSimilarConfirm.isSelected = true
        }
    }

    override fun onSaveAddressSuccess(address: UserAddressModel?, isOnlySaveAddress: Boolean) {
        // A null address is ignored, and the dialog stays open.
        address?.let { setResultAndFinish(it, isOnlySaveAddress) }
    }

    private fun setResultAndFinish(userAddressModel: UserAddressModel, isOnlySaveAddress: Boolean) {
        // The result is set before the dismiss, so the parent receives it even though the dialog
        // is closing.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ADDRESS_SIMILAR,
            bundleOf(
                RESULT_KEY_ADDRESS_DATA to userAddressModel,
                RESULT_KEY_IS_ONLY_SAVE_TAG to isOnlySaveAddress
            )
        )
        dismissAllowingStateLoss()
    }


}
