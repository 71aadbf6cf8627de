/*
 * Lets the user confirm a street address from place suggestions and save it as either a pick-up
 * location or a delivery address. onCreate sets the binding first, since every lazy view property
 * reads it. It then builds the view model from application-wide services and a Places client, and
 * wires observers and view setup before the save handler. The save handler validates the selected
 * address, copies the typed apartment and zip values onto it, and then either finishes at once or
 * waits for renderState to act on a view-model result.
 */
package com.talmetec.talmetec.deliveryMapAddress

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.UnavailableAddressActivity
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.deliveryMapAddress.PlacesViewModel.PlacesResult
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.view.CHOButton
import com.talmetec.talmetec.view.TextInputAutoCompleteTextView
import com.google.android.libraries.places.api.Places
import com.google.android.material.textfield.TextInputEditText
import unnamed.DeliveryAddressBinding

class DeliveryAddressMapActivity : BaseAddressMapActivity() {
    lateinit var binding: DeliveryAddressBinding
    /**
     * Set from whether the launching intent carries the "isFromPickUp" extra at all; the extra's
     * value is never read.
     */
    private var fromPickUp: Boolean = false
    private val context: DeliveryAddressMapActivity by lazy {
        this
    }

    /**
     * Each of these lazy views reads binding on first access, so touching one before onCreate
     * assigns binding throws an uninitialized-property exception.
     */
    private val saveButton: CHOButton by lazy {
        binding.saveButton
    }

    private val cover: View by lazy {
        binding.viewCover
    }

    private val streetAddress: TextInputAutoCompleteTextView by lazy {
        binding.etStreetAddress
    }

    private val mapContainer: LinearLayout by lazy {
        binding.llMap
    }

    private val zipCode: TextInputEditText by lazy {
        binding.etZipCode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeliveryAddressBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        // Only the presence of the extra selects pick-up mode, so an extra holding false still
        // counts as pick-up.
        fromPickUp = intent.hasExtra("isFromPickUp")
        if (fromPickUp) {
            AnalyticsManager.logEvent("pick-up location - add  new location page viewed")
        }

        val geoLocationService = TalmetecApplication.getInstance().serviceManager.geoLocationService
        val userProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
        val serviceRegionManager = TalmetecApplication.getInstance().appComponent.provideServiceRegionManager()

        val factory = DeliveryAddressMapViewModelFactory(geoLocationService, userProfileService, serviceRegionManager, Places.createClient(this))
        // The factory supplies the constructor arguments, and ViewModelProvider keeps the same
        // instance across configuration changes.
        viewModel = ViewModelProvider(this, factory)[DeliveryAddressMapViewModel::class.java]

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.deliver_to_title)
        }

        // Up navigation resets the view model first and then follows the normal back path.
        binding.toolbar.setNavigationOnClickListener {
            viewModel.reset()
            onBackPressed()
        }

        // Called after viewModel is assigned and the toolbar is set up.
        observeViewModel()
        setupView()
        binding.saveButton.setOnClickListener() {
            // A null address means no suggestion has been confirmed, so saving is refused with a
            // toast.
            if (address == null) {
                Toast.makeText(context, R.string.invalid_address_please_confirm_addresses_from_suggestions, Toast.LENGTH_SHORT).show()
                if (fromPickUp) {
                    AnalyticsManager.logEvent("pick-up location - add a new location failed")
                }
            } else {
                // Non-empty inputs overwrite the selected address's fields, and blank inputs keep
                // its own values. For example, a suggestion carrying zip 12345 with an empty zip
                // box still passes the zip check below.
                if (binding.etEpt.text.toString().length > 0) {
                    address?.address_2 = binding.etEpt.text.toString()
                }

                if (binding.etZipCode.text.toString().length > 0) {
                    address?.zip_code = binding.etZipCode.text.toString()
                }

                // These checks run after the overrides, so the zip check sees the typed value.
                if (address?.address_1.isNullOrEmpty()) {
                    Toast.makeText(context, R.string.street_address_empty, Toast.LENGTH_SHORT)
                        .show()
                } else if (address?.zip_code.isNullOrEmpty()) {
                    Toast.makeText(context, R.string.zip_code_empty, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // The pick-up flow stores the address and closes at once. The delivery flow
                    // keeps it among the saved addresses too and closes only when renderState
                    // later gets a success, error or unavailable result from onSaveClicked.
                    if (fromPickUp) {
                        TalmetecApplication.getInstance().serviceManager.pickupService.pickupCoordinate =
                            address?.coordinate
                        TalmetecApplication.getInstance().serviceManager.pickupService.pickupAddress =
                            address

                        viewModel.setPickupAddress(address!!)
                        AnalyticsManager.logEvent("pick-up location - add a new location succeed")
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        viewModel.saveAddress(address!!)
                        viewModel.onSaveClicked(address!!)
                    }
                }
            }
        }
    }

    override fun renderState(state: PlacesResult) {
        // LoadingState is compared by equality, while the other results are matched by type.
        if (state == PlacesResult.LoadingState) {
            alertService.showLoading(this)
        } else if (state is PlacesResult.PlacesSuccess) {
            alertService.dismissLoading()
            setResult(RESULT_OK, state.intent)
            finish()
        } else if (state is PlacesResult.ErrorState) {
            alertService.dismissLoading()
            // An error always dismisses the loader and shows any non-empty message. The activity
            // closes only when the error carries an intent, which is passed back as RESULT_OK;
            // otherwise the page stays open so the user can try again.
            if (!state.message.isNullOrEmpty()) {
                Toast.makeText(this, state.message, Toast.LENGTH_SHORT)
                    .show()
            }
            val error = state.intent
            if (error != null) {
                setResult(RESULT_OK, error)
                finish()
            }
        } else if (state is PlacesResult.UnavailableState) {
            // An unavailable address opens UnavailableAddressActivity, flagged as coming from the
            // add-address page, and closes this page without setting a result.
            val intent = Intent(this, UnavailableAddressActivity::class.java)
            intent.putExtra("isFromAddAddressPage", true)
            startActivity(intent)
            finish()
        }
    }

    companion object {}

    /**
     * These overrides expose the bound views to the base class under its generic names, and each
     * getter resolves the binding the first time it is read.
     */
    override val loadingView: View
        get() = cover

    override val suggestionsContainer: LinearLayout
        get() = mapContainer

    override val confirmButton: Button
        get() = saveButton

    override val addressInput: TextInputAutoCompleteTextView
        get() = streetAddress

    override val zipCodeInput: TextInputEditText
        get() = zipCode
}
