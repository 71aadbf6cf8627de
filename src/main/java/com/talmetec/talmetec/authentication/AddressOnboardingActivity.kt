/*
 * Collects the user's delivery address and service region during onboarding. onCreate inflates the
 * binding, builds the view model through its factory from the app's geolocation, user-profile and
 * service-region services plus a Places client, and wires two buttons. Save checks the inherited
 * address and the apartment and zip fields before calling onSaveClicked. Confirm resolves a
 * service region from the device location or from a picker list, then finishes with RESULT_OK.
 * renderState reacts to Places results, and the overridden view properties hand the base class the
 * views it drives.
 */
package com.talmetec.talmetec.authentication

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.deliveryMapAddress.BaseAddressMapActivity
import com.talmetec.talmetec.deliveryMapAddress.PlacesViewModel.PlacesResult
import com.talmetec.talmetec.model.app.ServiceRegion
import com.talmetec.talmetec.view.TextInputAutoCompleteTextView
import com.google.android.libraries.places.api.Places
import com.google.android.material.textfield.TextInputEditText
import unnamed.FragmentEnterAddressBinding

class AddressOnboardingActivity: BaseAddressMapActivity() {
    /**
     * Must be assigned in onCreate before any lazy view below or any overridden view property is
     * read, otherwise the lateinit access throws.
     */
    lateinit var binding: FragmentEnterAddressBinding

    // Views are resolved from the binding once, on first use.
    private val _saveButton by lazy { binding.btnSave }
    private val _cover: View by lazy { binding.viewCover }
    private val _streetAddress: TextInputAutoCompleteTextView by lazy { binding.etStreetAddress }
    private val _mapContainer: LinearLayout by lazy { binding.llMap }
    private val _zipCode: TextInputEditText by lazy { binding.etZipCode }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  FragmentEnterAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        TalmetecApplication.getInstance().appComponent.inject(this)
        val geoLocationService =
            TalmetecApplication.getInstance().serviceManager.geoLocationService
        val userService =
            TalmetecApplication.getInstance().serviceManager.userProfileService
        val serviceRegionManager =
            TalmetecApplication.getInstance().appComponent.provideServiceRegionManager()
        val placesClient = Places.createClient(this)
        val viewModelFactory = AddressOnboardingViewModelFactory(
            geoLocationService,
            userService,
            serviceRegionManager,
            placesClient
        )
        // ViewModelProvider reuses an existing view model for this activity across configuration
        // changes, so the factory only builds one the first time.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[AddressOnboardingViewModel::class.java]
        setupView()
        observeViewModel()
        binding.btnSave.setOnClickListener {
            // A null address means no place has been picked yet, so nothing is validated or saved.
            if (address == null) {
                showError(resources.getString(
                    R.string.main_delivery_edit_address_criteria_prompt_message
                ))
                return@setOnClickListener
            }
            // The apartment and zip fields only overwrite the address when non-empty, so a zip
            // already carried by the picked place survives an empty field.
            if (this.binding?.etEpt?.text.toString().isNotEmpty()) {
                address?.address_2 = this.binding?.etEpt?.text.toString()
            }
            if (this.binding?.etZipCode?.text.toString().isNotEmpty()) {
                address?.zip_code = this.binding?.etZipCode?.text.toString()
            }

            // Checks run after the field copies, so a zip typed by hand can satisfy the empty-zip
            // check below.
            if (address?.address_1.isNullOrEmpty()) {
                showError(resources.getString(R.string.main_delivery_edit_address_region_invalid_message))
                return@setOnClickListener
            }

            if (address?.zip_code.isNullOrEmpty()) {
                showError(resources.getString(R.string.main_delivery_edit_address_zip_code_empty_message))
                return@setOnClickListener
            }

            // The null check at the top of this listener returns early, so address is non-null
            // here.
            viewModel.onSaveClicked(address!!)
        }
        // reset runs first so each confirm starts a fresh region lookup.
        binding.btnConfirm.setOnClickListener {
            (viewModel as AddressOnboardingViewModel).reset()
            // With location permission the region is looked up from the device location,
            // otherwise the user picks one from the list.
            if (viewModel.serviceRegionManager.hasLocationPermission()) {
                (viewModel as AddressOnboardingViewModel).getServiceRegionByLocation{ completeWithResult() }
            } else {
                // Uses the same serviceRegionManager instance that was passed to the factory.
                serviceRegionManager.promptServiceRegionsList(this) {
                    onServiceRegionSelected(it)
                }
            }
        }
    }

    /**
     * The region's id is converted with getIntegerId, and the activity only finishes from the
     * update callback.
     */
    private fun onServiceRegionSelected(serviceRegion: ServiceRegion) {
        viewModel.updateServiceRegionForUser(serviceRegion.getIntegerId()) {
            completeWithResult()
        }
    }

    /**
     * Finishes with RESULT_OK and no data intent, unlike the Places paths in renderState.
     */
    fun completeWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Any other PlacesResult leaves the screen unchanged. Success and error both hide the loading
     * view and finish with RESULT_OK and the state's intent; an error shows a toast only when its
     * message is non-empty.
     */
    override fun renderState(state: PlacesResult) {
        if (state == PlacesResult.LoadingState) {
            alertService.showLoading(this)
        } else if (state is PlacesResult.PlacesSuccess) {
            alertService.hideLoading()
            setResult(RESULT_OK, state.intent)
            finish()
        } else if (state is PlacesResult.ErrorState) {
            alertService.hideLoading()
            if (!state.message.isNullOrEmpty()) {
                Toast.makeText(this, state.message ?: "", Toast.LENGTH_SHORT).show()
            }
            setResult(RESULT_OK, state.intent)
            finish()
        }
    }

    /**
     * These overrides give the base class the cover, suggestions container, save button and
     * inputs, each resolved lazily from the binding.
     */
    override val loadingView: View
        get() = _cover

    override val suggestionsContainer: LinearLayout
        get() = _mapContainer

    override val confirmButton: Button
        get() = _saveButton

    override val addressInput: TextInputAutoCompleteTextView
        get() = _streetAddress

    override val zipCodeInput: TextInputEditText
        get() = _zipCode
}
