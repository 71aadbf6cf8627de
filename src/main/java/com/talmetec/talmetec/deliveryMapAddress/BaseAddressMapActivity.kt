/*
 * Base activity for choosing a delivery address on a Google map with place autocomplete;
 * subclasses supply the views, the PlacesViewModel and renderState. The viewModel and views must
 * exist before setupView runs, which starts the map and wires the adapter, item click listener and
 * text watcher. Typed text of three or more characters goes to the view model's searchChannel, and
 * the suggestions LiveData refills the adapter. Picking a suggestion can first fetch its
 * coordinates to drop a marker, and then calls selectPlace. The resulting address fills the zip
 * field and re-enables confirm once observeViewModel has connected the observers.
 */
package com.talmetec.talmetec.deliveryMapAddress

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.BaseActivity
import com.talmetec.talmetec.adapter.PlacesAutoCompleteAdapter
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.service.AlertService
import com.talmetec.talmetec.service.GeoLocationService
import com.talmetec.talmetec.util.ktExt.toSuggestionItems
import com.talmetec.talmetec.view.TextInputAutoCompleteTextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseAddressMapActivity: BaseActivity(), OnMapReadyCallback {

    /**
     * Null until onMapReady runs, so every map call uses a safe call and does nothing before then.
     */
    private var mMap: GoogleMap? = null
    /**
     * Assigned in setupView; the item click listener and the suggestions observer both use it, so
     * neither may run before setupView.
     */
    lateinit var mAdapter: PlacesAutoCompleteAdapter
    private val geoLocationService: GeoLocationService = TalmetecApplication.getInstance().serviceManager.geoLocationService
    val alertService: AlertService = TalmetecApplication.getInstance().serviceManager.alertService
    /**
     * Subclasses must assign this before onResume, which calls refresh, and before setupView or
     * observeViewModel.
     */
    lateinit var viewModel: PlacesViewModel
    var marker: Marker? = null
    /**
     * Holds the last address emitted by viewModel.address and stays null until the first emission.
     */
    var address: Address? = null
    val serviceRegionManager: ServiceRegionManager = TalmetecApplication.getInstance().appComponent.provideServiceRegionManager()
    /**
     * Puts the chosen suggestion's text into the field with the cursor at the end. When Places is
     * enabled, the place's coordinates are fetched first so it can be marked on the map; otherwise
     * the suggestion's placeId is selected directly.
     */
    private var addressItemClickListener: AdapterView.OnItemClickListener =
        AdapterView.OnItemClickListener { _, _, position, _ ->
            val item = mAdapter.getItem(position)
            item ?: return@OnItemClickListener
            val placeId = item.placeId
            val addressInputText = item.text
            // This setText still reaches the attached text watcher, which disables confirm and,
            // for three or more characters, sends the text as another search.
            addressInput.setText(addressInputText)
            addressInput.setSelection(addressInputText.length)
            // Specify the fields to return.
            if (viewModel.isPlacesEnabled) {
                val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)

                // Construct a request object, passing the place ID and fields array.
                val request = FetchPlaceRequest.builder(placeId, placeFields).build()

                // Add a listener to handle the response
                val placesClient = Places.createClient(this)
                // Only the success path is handled here, and the selection happens inside it.
                placesClient.fetchPlace(request).addOnSuccessListener(object: OnSuccessListener<FetchPlaceResponse> {
                    override fun onSuccess(response: FetchPlaceResponse) {
                        suggestionsContainer.visibility = View.VISIBLE
                        val place = response.place
                        val latLng = place.latLng
                        // The previous marker is removed even when the new place has no
                        // coordinates, which leaves the map without a marker.
                        marker?.remove()
                        if (latLng != null) {
                            try {
                                marker = mMap?.addMarker(
                                    MarkerOptions().position(latLng).icon(
                                        BitmapDescriptorFactory.fromResource(R.drawable.ic_delivery_customer)
                                    )
                                )
                                // Zoom 15 matches moveCameraTo, so both camera moves frame the map
                                // the same way.
                                mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f))
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        // The selection uses the ID returned by the fetch rather than the
                        // suggestion's own placeId.
                        viewModel.selectPlace(place.id ?: "")
                    }
                })
            } else {
                viewModel.selectPlace(placeId)
            }

        }

    private val addressTextChangeListener: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Runs on Dispatchers.Default because Channel.send can suspend until the view model
            // takes the value; each edit launches its own coroutine.
            lifecycleScope.launch(Dispatchers.Default) {
                val data = s.toString()
                // Only search once at least three characters are typed
                if (data.length >= 3) {
                    viewModel.searchChannel.send(data)
                }
            }

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Runs on every keystroke, so confirm stays disabled until a new address arrives from
            // the view model; the views are left alone while the activity is closing.
            if (!isFinishing && !isDestroyed) {
                confirmButton.isEnabled = false
                // Spinner shows only once a search will be sent, at three or more characters.
                loadingView.visibility = if (s.length < 3) View.GONE else View.VISIBLE
            }
        }

    }

    private fun addAddressTextWatcher() {
        addressInput.addTextChangedListener(addressTextChangeListener)
    }

    private fun moveCameraTo(lng: LatLng) {
        mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, 15.0f))
    }

    private fun removeAddressTextWatcher() {
        addressInput.removeTextChangedListener(addressTextChangeListener)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap ?: return
        mMap = googleMap
        try {
            // The map is display-only: with gestures off, it moves only through camera animations
            // triggered in code.
            googleMap.uiSettings.setAllGesturesEnabled(false)
            googleMap.isMyLocationEnabled = false
            googleMap.uiSettings.isMapToolbarEnabled = false
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        // Centers the map on the user's best known location before any place is chosen.
        moveCameraTo(geoLocationService.userBestLocation.toLatLng())
    }

    /**
     * Subclasses draw each PlacesResult emitted by viewModel.results.
     */
    abstract fun renderState(results: PlacesViewModel.PlacesResult)

    abstract val loadingView: View

    abstract val suggestionsContainer: LinearLayout

    abstract val addressInput: TextInputAutoCompleteTextView

    abstract val zipCodeInput: TextInputEditText

    abstract val confirmButton: Button

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    fun setupView() {
        // Initializes the Maps SDK before the map fragment is asked for its map.
        MapsInitializer.initialize(applicationContext)

        val mapFragment = this.supportFragmentManager.findFragmentById(R.id.place_ac_map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        addressInput.setOnItemClickListener(addressItemClickListener)
        mAdapter = PlacesAutoCompleteAdapter(this)
        addressInput.setAdapter(mAdapter)
        addAddressTextWatcher()
        val window =  this.window
        window?.let {
            addressInput.requestFocus()
            // Focuses the address field and keeps the soft keyboard shown while the window is
            // visible.
            it.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

    }

    /**
     * An override should call super so that these three observers stay connected.
     */
    open fun observeViewModel() {
        viewModel.suggestions.observe(this, object : Observer<List<PlaceSuggestion>> {
            override fun onChanged(data: List<PlaceSuggestion>) {
                mAdapter.updateItems(data.toSuggestionItems())
            }
        })

        viewModel.address.observe(this, object : Observer<Address> {
            override fun onChanged(data: Address) {
                this@BaseAddressMapActivity.address = data
                // With no first address line, the field is cleared while the watcher is detached,
                // so the clearing neither disables confirm nor shows the spinner.
                if (data.address_1.isNullOrEmpty()) {
                    removeAddressTextWatcher()
                    addressInput.setText("")
                    addAddressTextWatcher()
                }
                // Every address that arrives, even one without address_1, enables confirm and
                // hides the spinner.
                zipCodeInput.setText(data.zip_code)
                confirmButton.isEnabled = true
                loadingView.visibility = View.GONE
            }
        })

        viewModel.results.observe(this, object : Observer<PlacesViewModel.PlacesResult> {
            override fun onChanged(data: PlacesViewModel.PlacesResult) {
                renderState(data)
            }
        })
    }

}
