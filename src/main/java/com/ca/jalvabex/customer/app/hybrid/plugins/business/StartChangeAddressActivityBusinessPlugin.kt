/*
 * Handles the hybrid "openChangeRegionalAddress" call by opening the address change screen and
 * returning the chosen address, search result or city as a flat map. executeInner stores the
 * callback and maps the pageSource param to an AddressChangePageSource, using UNKNOWN when nothing
 * matches. It starts the screen with a hand-built launcher whose launch calls the legacy
 * startActivityForResult of the fragment or activity. The answer therefore arrives through
 * onActivityResult and not through the launcher's contract. Only an OK result for this request
 * code is converted and sent through the stored callback.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.business

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.plugins.OnActivityResultListener

import com.ca.jalvabex.address.change.view.activity.AddressChangeActivity
import com.ca.jalvabex.address.change.view.activity.AddressChangePageSource
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.CityBean
import com.ca.jalvabex.model.user.UserAddressModel
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["openChangeRegionalAddress"])
class StartChangeAddressActivityBusinessPlugin : HBAsyncPluginImpl(), OnActivityResultListener {

    companion object {
        private const val REQUEST_CODE_CHANGE_ADDRESS = 1003
        private const val KEY_PARAMS_PAGE_SOURCE = "pageSource"
        const val KEY_CITY_ID = "cityId"
        const val KEY_ADDRESS_NAME = "addressName"
        const val KEY_CITY_NAME = "cityName"
        const val KEY_LONGITUDE = "longitude"
        const val KEY_LATITUDE = "latitude"
        const val KEY_ADDRESS_ID = "addressId"
        const val KEY_PLACE_ID = "placeId"

        /**
         * Contract that passes the intent through unchanged and discards the result; the launchers
         * below need a contract object only to satisfy the type, since results are read in
         * onActivityResult.
         */
        val EmptyActivityResultContract: ActivityResultContract<Intent, Unit> = object : ActivityResultContract<Intent, Unit>() {
            override fun createIntent(context: Context, input: Intent): Intent = input
            override fun parseResult(resultCode: Int, intent: Intent?) = Unit
        }
    }

    private var callback: OnHybridInvokeCallback? = null
    private var handleCallback: String? = null

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        this.callback = callback
        this.handleCallback = handleCallback
        val sourceText = params?.get(KEY_PARAMS_PAGE_SOURCE)?.toString()
        // The match is exact on the source string, so a missing or unrecognised value falls back
        // to UNKNOWN.
        val pageSource = AddressChangePageSource.entries.find { it.source == sourceText } ?: AddressChangePageSource.UNKNOWN

        // The elvis branch runs only when fragment is null, because let returns a non-null Unit
        // whenever the fragment path runs.
        fragment?.let { startChangeAddressActivityFromFragment(it, pageSource) }
            ?: startChangeAddressActivityFromActivity(activity, pageSource)
    }

    private fun startChangeAddressActivityFromFragment(fragment: Fragment, pageSource: AddressChangePageSource) {
        // The activity is passed to the starter, while the launcher built here starts the intent
        // from the fragment so that the fragment receives the result.
        AddressChangeActivity.startChangeAddressActivity(
            fragment.requireActivity(),
            createChangeAddressLauncher(fragment),
            pageSource
        )
    }

    private fun startChangeAddressActivityFromActivity(
        activity: FragmentActivity,
        pageSource: AddressChangePageSource
    ) {
        AddressChangeActivity.startChangeAddressActivity(
            activity,
            createChangeAddressLauncher(activity),
            pageSource
        )
    }

    /**
     * Adapter that satisfies ActivityResultLauncher without registering with any result registry:
     * launch ignores options and calls the fragment's startActivityForResult with this plugin's
     * request code.
     */
    private fun createChangeAddressLauncher(fragment: Fragment): ActivityResultLauncher<Intent> {
        return object : ActivityResultLauncher<Intent>() {
            override val contract: ActivityResultContract<Intent, *>
                get() = EmptyActivityResultContract

            override fun launch(input: Intent, options: ActivityOptionsCompat?) {
                fragment.startActivityForResult(input, REQUEST_CODE_CHANGE_ADDRESS)
            }

            override fun unregister() {
                // Nothing to release here.
            }
        }
    }

    /**
     * Same adapter for an activity host, so the result reaches onActivityResult through the
     * activity.
     */
    private fun createChangeAddressLauncher(activity: FragmentActivity): ActivityResultLauncher<Intent> {
        return object : ActivityResultLauncher<Intent>() {
            override val contract: ActivityResultContract<Intent, *>
                get() = EmptyActivityResultContract

            override fun launch(input: Intent, options: ActivityOptionsCompat?) {
                activity.startActivityForResult(input, REQUEST_CODE_CHANGE_ADDRESS)
            }

            override fun unregister() {
                // Nothing to release here.
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results and other request codes are dropped, so the web side gets no reply in
        // those cases.
        if (requestCode == REQUEST_CODE_CHANGE_ADDRESS && resultCode == Activity.RESULT_OK) {
            handleActivityResult(data)
        }
    }

    private fun handleActivityResult(data: Intent?) {
        val result = getSelectedAddressResult(data)
        callback?.callback(handleCallback, HBResultEntity.success(result))
    }

    private fun getSelectedAddressResult(intent: Intent?): Map<String, Any?> {
        // With no intent or no selection extra, an empty map is returned and is still sent as a
        // success.
        val selectedAddress = intent?.getSelectedAddressExtra() ?: return emptyMap()
        // The extra's concrete type decides which fields are returned; any other Parcelable type
        // yields an empty map.
        return when (selectedAddress) {
            is UserAddressModel -> selectedAddress.toResultMap()
            is AddressSearchModel -> selectedAddress.toResultMap()
            is CityBean -> selectedAddress.toResultMap()
            else -> emptyMap()
        }
    }

    private fun Intent.getSelectedAddressExtra(): Parcelable? {
        // API 33 and later use the typed overload; older versions fall back to the deprecated
        // untyped one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra("key_select_address", Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelableExtra("key_select_address")
        }
    }

    /**
     * Coordinates become Doubles and the id a string; the business address is used as the name
     * when it has non-blank text, and the full address otherwise.
     */
    private fun UserAddressModel.toResultMap() = mapOf(
        KEY_LONGITUDE to longitude.toDouble(),
        KEY_LATITUDE to latitude.toDouble(),
        KEY_PLACE_ID to placeId,
        KEY_ADDRESS_ID to id.toString(),
        KEY_ADDRESS_NAME to if (businessAddress.isNotNullOrEmptyOrBlank()) businessAddress else realFullAddress
    )

    /**
     * Coordinates here come from a nullable location and parse leniently, giving null instead of
     * throwing on absent or non-numeric text; no address id is included.
     */
    private fun AddressSearchModel.toResultMap() = mapOf(
        KEY_LONGITUDE to location?.lon?.toDoubleOrNull(),
        KEY_LATITUDE to location?.lat?.toDoubleOrNull(),
        KEY_PLACE_ID to placeId,
        KEY_ADDRESS_NAME to if (businessAddress.isNotNullOrEmptyOrBlank()) businessAddress else fullAddress
    )

    /**
     * City results carry a city id and name in place of place or address fields.
     */
    private fun CityBean.toResultMap() = mapOf(
        KEY_LONGITUDE to lng.toDouble(),
        KEY_LATITUDE to lat.toDouble(),
        KEY_CITY_ID to cityId,
        KEY_CITY_NAME to city
    )
}
