/*
 * Opens an address picker for either the pickup or the delivery address and hands back the chosen
 * address. startSelectAddressActivity passes AddressRouteDelegate the launcher that matches the
 * type, and it stores the caller's block. When the picker returns RESULT_OK, that launcher tags
 * the result with its own type, and onAddressSelectedResult parses the returned JSON into a
 * UserAddressModel for the stored block. Cancelled results are dropped silently.
 */
package com.ca.jalvabex.customer.app.p_order.errand.delegate

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.json.JsonParseUtils
import com.ca.jalvabex.customer.app.address.AddressRouteDelegate
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandAddressType
import com.ca.jalvabex.model.user.UserAddressModel

/**
 * The launchers are registered at construction, so this delegate, like the location one, must be
 * created before the activity is STARTED.
 */
class ErrandSelectAddressDelegate(private val activity: FragmentActivity) :
    ErrandSelectAddressInterface {
    /**
     * One block serves both address types, so the most recent call's block receives any result,
     * including one started for the other type.
     */
    private var selectAddressBlock: ((addressModel: UserAddressModel, type: ErrandAddressType) -> Unit)? =
        null

    override fun startSelectAddressActivity(
        type: ErrandAddressType,
        block: ((addressModel: UserAddressModel, type: ErrandAddressType) -> Unit)?
    ) {
        // The type chooses the launcher, and the launcher, not the picker, later decides which
        // type is reported back.
        AddressRouteDelegate.startErrandSelectUserAddress(
            activity, when (type) {
                ErrandAddressType.PICKUP_ADDRESS -> {
                    selectPickupAddressLauncher
                }
                ErrandAddressType.DELIVERY_ADDRESS -> {
                    selectDeliveryAddressLauncher
                }
            }
        )
        selectAddressBlock = block
    }

    private fun onAddressSelectedResult(data: Intent?, type: ErrandAddressType) {
        val jsonString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data?.getStringExtra("address_data")
        } else {
            data?.getStringExtra("address_data")
        }
        // The block is skipped when the extra is missing or parsing yields null, so a failed parse
        // is not reported to the caller.
        val addressModel = JsonParseUtils.parseObjectJson(jsonString, UserAddressModel::class.java)
        addressModel?.let {
            selectAddressBlock?.invoke(it, type)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // ActivityResultLauncher
    ///////////////////////////////////////////////////////////////////////////
    private val selectPickupAddressLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data: Intent? = result.data
            // Anything other than RESULT_OK, such as the user backing out, leaves the stored block
            // uncalled.
            if (resultCode == Activity.RESULT_OK) {
                onAddressSelectedResult(data, ErrandAddressType.PICKUP_ADDRESS)
            }
        }
    private val selectDeliveryAddressLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data: Intent? = result.data
            if (resultCode == Activity.RESULT_OK) {
                onAddressSelectedResult(data, ErrandAddressType.DELIVERY_ADDRESS)
            }
        }
}
