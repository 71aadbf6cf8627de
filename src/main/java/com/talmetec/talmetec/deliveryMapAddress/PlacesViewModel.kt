/*
 * Backs an address-entry screen. Text sent to searchChannel becomes place suggestions, through the
 * Google Places SDK when Play services are available or through a direct HTTP call to the Places
 * autocomplete web endpoint otherwise, and is exposed as suggestions. Choosing a suggestion
 * resolves its id into an Address through geoLocationService and posts it to address. saveAddress
 * keeps a newest-first JSON list of addresses in the app's simple preferences, capped at eight.
 * Subclasses decide what onSaveClicked does.
 */
package com.talmetec.talmetec.deliveryMapAddress

import android.app.Application
import android.content.Intent
import android.graphics.Typeface.BOLD
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.place.WebPlacesResponse
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.service.GeoLocationService
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.ktExt.await
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.ktx.api.net.awaitFindAutocompletePredictions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.URLEncoder

abstract class PlacesViewModel(
  application: Application,
  val geoLocationService: GeoLocationService,
  val userProfileService: UserProfileService,
  val serviceRegionManager: ServiceRegionManager,
  val placesClient: PlacesClient,
) : AndroidViewModel(application) {

  /**
   * Outcomes a screen can render: loading, success carrying the Intent to launch, an error with an
   * optional message and Intent, or unavailable.
   */
  sealed class PlacesResult {
    object LoadingState : PlacesResult()
    class PlacesSuccess(val intent: Intent, private val address: Address) : PlacesResult()
    class ErrorState(val message: String?, val intent: Intent? = null) : PlacesResult()
    object UnavailableState : PlacesResult()
  }

  val address = MutableLiveData<Address>()

  val results: MutableLiveData<PlacesResult> = MutableLiveData()

  /**
   * CONFLATED keeps only the latest unread query, so strings typed faster than they are consumed
   * are replaced rather than queued.
   */
  val searchChannel = Channel<String>(Channel.CONFLATED)
  /**
   * Lazy, so the Play services check runs once, on the first read of isPlacesEnabled, and its
   * answer is reused for the life of the view model.
   */
  private val hasGooglePlayService: Lazy<Boolean> = lazy {
    isGooglePlayAvailable()
  }
  val okHttpClient: OkHttpClient by lazy {
    val application: TalmetecApplication = TalmetecApplication.getInstance()
    return@lazy application.appComponent.provideOkHttpClient()
  }

  /**
   * A query is sent only after 300 ms with no newer one, and mapLatest cancels the lookup for an
   * older query when a newer one arrives. For example, "pi" followed by "piz" within 300 ms
   * produces one request, for "piz".
   */
  private val internalSearch: Flow<List<PlaceSuggestion>> = searchChannel
    .receiveAsFlow()
    .debounce(300)
    .mapLatest { query ->
      if (!this.isPlacesEnabled) {
        // Without Google Play services the Places web API is queried directly
        val apiKey = "YOUR_API_KEY"
        // Encoding keeps spaces and ampersands from breaking the query string, so "Main St & 5th"
        // is sent as "Main+St+%26+5th".
        val encodedQuery = URLEncoder.encode(query, "UTF-8")
        val url =
          "https://maps.googleapis.com/maps/api/place/autocomplete/json?input=$encodedQuery&key=$apiKey"
        val request = Request.Builder().url(url).build()

        // Any earlier web call is cancelled before being replaced. The reference is kept in
        // autocompleteCall so reset() can cancel it as well.
        this.autocompleteCall?.cancel()
        this.autocompleteCall = this.okHttpClient.newCall(request)
        val response = this.autocompleteCall!!.await()
        if (response.isSuccessful && response.body != null) {
          val body = response.body!!.string()
          // The parsed response is kept in placesResponse until reset() clears it. Missing
          // predictions give an empty list.
          this.placesResponse = Gson().fromJson(body, WebPlacesResponse::class.java)
          this.placesResponse?.predictions?.map { location ->
            PlaceSuggestion(
              location.place_id.toString(),
              SpannableString(location.structured_formatting?.main_text),
              SpannableString(location.structured_formatting?.secondary_text),
            )
          } ?: listOf()
        } else {
          // Closing the body releases the connection. A failed status yields no suggestions
          // instead of an error.
          response.body?.close()
          listOf<PlaceSuggestion>()
        }
      } else {
        // Create a new token for the autocomplete session.
        val token: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

        // Use the builder to create a FindAutocompletePredictionsRequest.
        val request =
          FindAutocompletePredictionsRequest.builder()
            .setSessionToken(token)
            .setQuery(query)
            .build()

        // Any exception from the SDK lookup gives an empty suggestion list, so the screen shows no
        // suggestions rather than failing.
        try {
          // The SDK applies styleBold to the parts of each text that match the query, so matched
          // characters appear bold.
          placesClient.awaitFindAutocompletePredictions(request).autocompletePredictions.map { prediction ->
            PlaceSuggestion(
              prediction.placeId,
              prediction.getPrimaryText(styleBold),
              prediction.getSecondaryText(styleBold))
          }
        } catch (e: Exception) {

          listOf<PlaceSuggestion>()
        }
      }
    }
  /**
   * asLiveData collects the flow only while the LiveData has active observers, so no search runs
   * until a screen observes suggestions.
   */
  val suggestions: LiveData<List<PlaceSuggestion>> = internalSearch.asLiveData()

  var autocompleteCall: Call? = null
  var placesResponse: WebPlacesResponse? = null

  private val maxSavedAddresses = 8

  private fun isGooglePlayAvailable(): Boolean {
    val gmsApi = GoogleApiAvailability.getInstance()
    return gmsApi.isGooglePlayServicesAvailable(TalmetecApplication.getInstance()) ==
        ConnectionResult.SUCCESS
  }

  val isPlacesEnabled: Boolean
    get() = hasGooglePlayService.value

  companion object {
    private val styleBold: CharacterStyle = StyleSpan(BOLD)
  }


  abstract fun onSaveClicked(address: Address)

  /**
   * The lookup starts on the IO dispatcher. postValue is used because the callback may run off the
   * main thread.
   */
  fun selectPlace(placeId: String) {
    viewModelScope.launch(Dispatchers.IO) {
      geoLocationService.fetchPlaceAddress(placeId).then(object: ThrowableCallback<Address, Any> {
        override fun apply(address: Address): Any {
          this@PlacesViewModel.address.postValue(address)
          return address
        }
      })
    }

  }

  /**
   * The region is selected locally, and the caller is notified, only inside the completion handed
   * to the manager, so both steps follow the update.
   */
  fun updateServiceRegionForUser(serviceRegionId: Int, onServiceRegionSelected: () -> Unit) {
    viewModelScope.launch(Dispatchers.IO) {
      serviceRegionManager.updateServiceRegionForUser(serviceRegionId) {
        serviceRegionManager.selectServiceRegion(serviceRegionId)
        onServiceRegionSelected.invoke()
      }
    }
  }

  /** The screen is back: the chosen address is shown again (confirm enabled, no spinner). */
  fun refresh() {
    // Assigning the current value again makes LiveData notify its observers once more. setValue
    // requires the main thread.
    address.value?.let { address.value = it }
  }

  /** The screen is left: a lookup still running is cancelled and its response dropped. */
  open fun reset() {
    autocompleteCall?.cancel()
    autocompleteCall = null
    placesResponse = null
  }

  /** The new pick-up location is kept among the saved addresses, as a delivery address is. */
  fun setPickupAddress(address: Address) = saveAddress(address)

  fun trackAddAddressPage() {
    AnalyticsManager.trackScreen("Add Address Page")
  }

  fun trackSkipAddressPage() {
    AnalyticsManager.trackEvent("user press skip button in add address page")
  }

  /**
   * Read-modify-write of the saved list in preferences, done on the Default dispatcher.
   */
  fun saveAddress(address: Address) {
    viewModelScope.launch(Dispatchers.Default) {
      val gson = Gson()
      // get saved places prefs
      val application: TalmetecApplication = TalmetecApplication.getInstance()
      val savedAddressesRaw =
        application.appComponent
          .provideSimplePreferences()
          .getSavedAddresses()
      val addressList: ArrayList<Address>

      // parse the saved addresses json into a list
      if (savedAddressesRaw.isNullOrEmpty()) {
        addressList = arrayListOf<Address>()
      } else {
        val type = object : TypeToken<List<Address>>() {}.type
        addressList = gson.fromJson(savedAddressesRaw, type)
      }

      // The newest address goes first. No duplicate check is made, so saving the same address
      // twice stores two entries.
      addressList.add(0, address)

      // If the list held 8 entries, adding one makes 9, and removeAt(8) drops the oldest, leaving
      // 8.
      if (addressList.size > maxSavedAddresses) {
        addressList.removeAt(maxSavedAddresses)
      }

      // set shared pref
      val addressListStr: String = gson.toJson(addressList)
      val preferencesApplication: TalmetecApplication = TalmetecApplication.getInstance()
      preferencesApplication.appComponent
        .provideSimplePreferences()
        .setSavedAddresses(addressListStr)
    }
  }
}
