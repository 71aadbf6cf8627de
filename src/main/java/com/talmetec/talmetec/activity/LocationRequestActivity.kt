/*
 * Builds in code a form of six text fields and a send button. On send it posts the typed place
 * together with the delivery address currently selected in the dinner menu service. A blank place
 * name stops the send and puts an error on that field. Otherwise a loading indicator shows until
 * the request either succeeds, which shows a toast and closes the screen, or fails, which shows an
 * error toast and keeps the form.
 */
package com.talmetec.talmetec.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication

/**
 * Asks for service at a place the user names (the profile's location request): the place's street number, street,
 * city, state, postal code and country, sent with the chosen delivery address (UserProfileService.postLocation).
 * The kind of request (`type`) is named nowhere, so none is sent. A sent request closes the screen.
 */
class LocationRequestActivity : BaseActivity() {

    private val userProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
    private val alertService = TalmetecApplication.getInstance().serviceManager.alertService

    private fun field(hint: Int) = EditText(this).apply { setHint(hint) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val streetNumber = field(R.string.location_request_street_number)
        val addressName = field(R.string.location_request_address_name)
        val city = field(R.string.location_request_city)
        val state = field(R.string.location_request_state)
        val postalCode = field(R.string.location_request_postal_code)
        val country = field(R.string.location_request_country)
        val send = Button(this).apply { setText(R.string.location_request_send) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOf(streetNumber, addressName, city, state, postalCode, country, send).forEach { addView(it) }
        })
        send.setOnClickListener {
            if (addressName.text.isBlank()) {
                addressName.error = getString(R.string.location_request_address_name)
                return@setOnClickListener
            }
            alertService.showLoading(this)
            // The selected address is read at send time rather than when the screen is created, so
            // a change made in the meantime is the one sent.
            val selectedAddress = TalmetecApplication.getInstance().serviceManager.dinnerMenuService.selectedAddress
            // Arguments follow postLocation's order, which differs from the form's order: name,
            // postal code, country, city, state, then street number, then the selected address.
            userProfileService.postLocation(
                addressName.text.toString(), postalCode.text.toString(), country.text.toString(),
                city.text.toString(), state.text.toString(), streetNumber.text.toString(), selectedAddress, null
            ).then {
                alertService.hideLoading()
                Toast.makeText(this, R.string.location_request_sent, Toast.LENGTH_SHORT).show()
                finish()
                null
            }.fail {
                alertService.hideLoading()
                Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show()
                null
            }
        }
    }
}
