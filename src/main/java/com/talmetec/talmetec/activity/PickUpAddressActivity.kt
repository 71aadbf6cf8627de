/*
 * Lets the user choose a pick-up address from a list, from the current position, or through the
 * map editor. onCreate inflates the binding and sets up the toolbar. It then observes the view
 * model's address list and current address and triggers each load, so each result is drawn into
 * the views. Tapping the current-position row copies the Address held in that row's tag into the
 * dinner menu service's selected address and updates the region from its coordinate, then closes
 * the screen. The list adapter's callback and a successful return from the map editor also close
 * it.
 */
package com.talmetec.talmetec.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.AddressListAdapter
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.deliveryMapAddress.DeliveryAddressMapActivity
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.visible
import com.talmetec.talmetec.viewmodel.PickUpAddressViewModel
import java.util.Locale
import unnamed.ActivityPickupLocationBinding

class PickUpAddressActivity : BaseActivity() {
    lateinit var binding: ActivityPickupLocationBinding
    private lateinit var adapter: AddressListAdapter

    val viewModel: PickUpAddressViewModel by lazy {
        ViewModelProvider(this).get(PickUpAddressViewModel::class.java)
    }

    private fun showAddressList(addresses: List<Address>) {
        // A new layout manager and adapter are built on each emission, so every reload replaces
        // the list outright; the adapter is given finish() as its callback.
        binding.addressList.layoutManager = LinearLayoutManager(this)
        adapter = AddressListAdapter(addresses) { finish() }.also {
            binding.addressList.adapter = it
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10001 must match the request code used when launching DeliveryAddressMapActivity below;
        // a cancelled result or any other code leaves this screen open.
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPickupLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar: Toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(R.string.pickup_location_title)
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        AnalyticsManager.trackEvent("pick-up location - choose to edit address")

        // Set up the address list
        viewModel.addressList.observe(this, { addresses -> showAddressList(addresses) })
        viewModel.loadAddressList()

        // Set up the current address
        viewModel.currentAddress.observe(this, { address: Address? ->
            if (address != null) {
                binding.currentPosition.allView.visible()
                // The tag carries the Address to the row's click listener; the null tag set in the
                // else branch makes a later tap close the screen without changing the selection.
                binding.currentPosition.allView.tag = address
                binding.currentPosition.street.text = address.fullAddress
                binding.currentPosition.city.visible()
                // For example, city "Austin", state "TX" and zip code "78701" give "Austin, TX,
                // 78701"; Locale.US keeps the formatting independent of the device locale.
                binding.currentPosition.city.text = String.format(
                    Locale.US, "%s, %s, %s",
                    address.city, address.state, address.zip_code
                )
            } else {
                binding.currentPosition.allView.tag = null
                binding.currentPosition.street.text = getString(R.string.current_position_unavailable)
                binding.currentPosition.city.gone()
            }
        })
        viewModel.loadCurrentAddress()

        binding.editAddressSection.editAddressButton.setOnClickListener {
            val intent = Intent(
                context,
                DeliveryAddressMapActivity::class.java
            )
            intent.putExtra("isFromPickUp", true)
            startActivityForResult(
                intent,
                10001
            )
        }
        // If the tag is null or not an Address, the selected address and the region stay as they
        // were, but the screen still finishes.
        binding.currentPosition.allView.setOnClickListener { view ->
            view.tag?.let {
                (it as? Address)?.let { address ->
                    TalmetecApplication.getInstance().serviceManager.dinnerMenuService.selectedAddress =
                        address
                    TalmetecApplication.getInstance().serviceManager.userService
                        .updateRegionByCoordinate(address.coordinate)
                }
            }
            finish()
        }
        binding.currentPosition.relocateButton.setOnClickListener {
            AnalyticsManager.trackEvent("pick-up location - clicked re-locate")
            // The load runs again, and the currentAddress observer above redraws the row,
            // including the unavailable text when the result is null.
            viewModel.loadCurrentAddress()
        }
    }

    private val context: Context by lazy { this }

    companion object
}
