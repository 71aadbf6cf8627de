/*
 * Shows similar addresses as markers on a large map and returns the user's pick to the caller.
 * Callers open it through startActivity with an ActivityResultLauncher, which packs the save
 * request, candidate list and marker list into one AddressSimilarPageModel extra. initData reads
 * that model back and closes the screen at once if there is nothing to show. Leaving by the
 * toolbar's left button or by system back both go through finishAndSetResult. That method reports
 * RESULT_OK along with the selected place id, when there is one.
 */
package com.ca.jalvabex.address.create.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import ca.jalvabex.android.address.databinding.AddressSimilarActivityLayoutBinding
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.address.create.contact.AddressSimilarPreviewContact
import com.ca.jalvabex.address.create.presenter.AddressSimilarPreviewPresenter
import com.ca.jalvabex.address.create.view.fragment.AddressSimilarPageModel
import com.ca.jalvabex.address.create.view.widgets.AddressSimilarMapMarkerViewModel
import com.ca.jalvabex.address.create.view.widgets.AddressSimilarMapViewMode
import com.ca.jalvabex.address.create.view.widgets.AddressSimilarMarkerDrawerModel
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.request.SaveAddressRequest

class AddressSimilarPreviewActivity : KTXSupportBaseActivity<AddressSimilarActivityLayoutBinding, AddressSimilarPreviewPresenter>(),
    AddressSimilarPreviewContact.View {

    /**
     * Read through IntentParcelableProperty using KEY_DATA, the same key startActivity stores the
     * page model under.
     */
    private var addressSimilarPageModel: AddressSimilarPageModel? by IntentParcelableProperty(KEY_DATA)

    override fun createViewBinding(): AddressSimilarActivityLayoutBinding {
        return AddressSimilarActivityLayoutBinding.inflate(inflater)
    }

    override fun createFactory(): IPresenter.Factory<AddressSimilarPreviewPresenter> {
        return IPresenter.Factory {
            return@Factory AddressSimilarPreviewPresenter()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.toolbar.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finishAndSetResult()
            }

            override fun onRightClickCallback() {
                //no op
            }
        })
        initBackPressedAction()
    }

    private fun initBackPressedAction() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so system
        // back goes through finishAndSetResult instead of a plain finish and the result is always
        // set.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAndSetResult()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // take(2).isNotEmpty() is true whenever the list has at least one marker; a missing model
        // or an empty marker list finishes without setting a result, so the caller receives
        // RESULT_CANCELED, and the return skips the map setup.
        val model = addressSimilarPageModel
            ?.takeIf {
                it.markerDataList.take(2).isNotEmpty()
            } ?: run {
            finish()
            return
        }

        viewBinding.mapView.updateViewWithData(
            AddressSimilarMapMarkerViewModel(
                mapMode = AddressSimilarMapViewMode.BIG,
                markerDataList = model.markerDataList,
            )
        )
    }

    private fun finishAndSetResult() {
        val finalIntent = Intent().apply {
            // When nothing is selected, or the selection has no placeId, the apply block exits
            // early and the intent carries no extra, so a RESULT_OK caller must check for the key.
            val selectPlaceId = viewBinding.mapView.getSelectedAddress()?.placeId?:return@apply
            putExtra(RESULT_KEY_SELECTED_PLACE_ID, selectPlaceId)
        }
        // The result must be set before finish so it is delivered with the finishing activity.
        setResult(Activity.RESULT_OK, finalIntent)
        finish()
    }

    companion object {
        private const val KEY_DATA = "KEY_DATA"
        /**
         * The context is used only to build the intent; the result comes back to the callback
         * registered with the given launcher.
         */
        fun startActivity(
            context: Context, launcher: ActivityResultLauncher<Intent>,
            saveAddressRequest: SaveAddressRequest,
            similarAddressList: MutableList<AddressSearchModel>,
            markerDataList: MutableList<AddressSimilarMarkerDrawerModel>
        ) {

            launcher.launch(
                context.createIntent<AddressSimilarPreviewActivity>(
                    KEY_DATA to AddressSimilarPageModel(
                        saveAddressRequest, similarAddressList, markerDataList
                    )
                )
            )
        }
    }
}
