/*
 * Lets the user pick a delivery address. Logged-in users see their saved addresses, and the map
 * page is used to add new ones. Guests go straight to the map. When the map page returns, its
 * address is added to the list or, for a guest, passed straight back to the caller. The Done
 * button resolves a service region for the selected address on the main thread. The result decides
 * whether the address is returned or the unavailable-address screen is shown.
 */
package com.talmetec.talmetec.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.AddressItemAdapter
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager
import com.talmetec.talmetec.deliveryMapAddress.DeliveryAddressMapActivity
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.app.ServiceRegion
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.model.user.User
import com.talmetec.talmetec.service.DinnerMenuService
import com.talmetec.talmetec.service.UserProfileService
import androidx.recyclerview.widget.DividerItemDecoration
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityPickupLocationSelectionBinding

class DeliveryAddressSelectionActivity : BaseActivity(), AddressItemAdapter.OnEditAddressClickListener {

    /**
     * Set by the app component injection in onCreate. It must not be used before that point.
     */
    @Inject
    lateinit var serviceRegionManager: ServiceRegionManager

    /**
     * Read from the application's service manager when the activity is constructed.
     */
    private val userProfileService: UserProfileService =
        TalmetecApplication.getInstance().serviceManager.userProfileService

    private val dinnerMenuService: DinnerMenuService =
        TalmetecApplication.getInstance().serviceManager.dinnerMenuService
    /**
     * Stays null until showAddresses runs after the user fetch finishes, so every use checks for
     * null.
     */
    private var addressAdapter: AddressItemAdapter? = null
    lateinit var binding: ActivityPickupLocationSelectionBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the address map page
        if (requestCode == 7) {
            if (resultCode == RESULT_OK) {
                val address = data!!.getSerializableExtra("address") as Address?
                if (userProfileService.isLoggedIn()) {
                    addressAdapter?.apply {
                        // When the adapter holds exactly one item before the new address is added,
                        // a result with "not_close_profile" is set, but the activity stays open.
                        if (itemCount == 1) {
                            val retData = Intent()
                            retData.putExtra("address", address)
                            retData.putExtra("not_close_profile", true)
                            setResult(RESULT_OK, retData)
                        }
                        addAddress(address)
                    }
                } else {
                    val resultIntent = Intent()
                    resultIntent.putExtra("address", address)
                    setResult(RESULT_OK, data)
                    finish()
                }
            } else if (!userProfileService.isLoggedIn()) {
                finish()
            }
        }
    }

    override fun onClickEditAddress() {
        AnalyticsManager.logAction("Press address edit button")
        openMapPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickupLocationSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection runs after the content view is set and before any use of serviceRegionManager.
        TalmetecApplication.getInstance().getAppComponent().inject(this)

        // The toolbar is looked up by an id from the Intercom SDK resource class.
        val toolbar = findViewById<Toolbar>(io.intercom.android.sdk.R.id.toolbar)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(R.string.delivery_address)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Logged-in users get their addresses refreshed from the server. Guests only get the map
        // page.
        if (userProfileService.isLoggedIn()) {
            userProfileService.fetchUser()
                .then(object : ThrowableCallback<User, User> {
                    override fun apply(user: User): User {
                        // A null or empty address list shows an empty list and sends the user to
                        // the map to add one.
                        if (user.addresses?.size ?: 0 > 0) {
                            showAddresses(user.addresses!!)
                        } else {
                            showAddresses(ArrayList<Address>())
                            openMapPage()
                        }

                        return user
                    }
                })
                .fail(object : ThrowableCallback<Exception?, Exception?> {
                    // When the fetch fails, the user is treated as having no addresses: an empty
                    // list is shown and the map opens.
                    override fun apply(result: Exception?): Exception? {
                        showAddresses(ArrayList<Address>())
                        openMapPage()
                        return result
                    }
                })
        } else {
            openMapPage()
        }

        binding.btnDone.setOnClickListener {
            val address = addressAdapter?.getSelectedAddress()
            // An address without an id counts as no selection.
            if (address == null || TextUtils.isEmpty(address.id)) {
                Toast.makeText(this, R.string.please_select_address, Toast.LENGTH_SHORT).show()
            } else {
                // The region lookup runs in the activity's lifecycle scope. Its callback passes
                // the region to onServiceRegionSelected.
                lifecycleScope.launch(Dispatchers.Main) {
                    serviceRegionManager.updateServiceRegionForAddress(addressAdapter!!.getSelectedAddress()) {
                        onServiceRegionSelected(it)
                    }
                }
            }
        }
    }

    /**
     * Checks the selection again when the region arrives. A serviceable region for on-demand
     * returns the selected address as RESULT_OK. Otherwise it opens UnavailableAddressActivity and
     * sets no result. The activity finishes in both cases. Guests finish without a result.
     */
    fun onServiceRegionSelected(serviceRegion: ServiceRegion) {
        if (addressAdapter == null) {
            return
        }
        if (addressAdapter!!.getSelectedAddress() == null
                || TextUtils.isEmpty(addressAdapter!!.getSelectedAddress().id)) {
            Toast.makeText(this, R.string.please_select_address, Toast.LENGTH_SHORT).show()
            return
        }

        if (!userProfileService.isLoggedIn()) {
            finish()
        } else {
            AnalyticsManager.logAction("user press done button in address page")
            // Compared with true, so both null and false count as not serviceable.
            if (serviceRegion.is_serviceable_for_on_demand == true) {
                val data = Intent()
                data.putExtra("address", addressAdapter!!.getSelectedAddress())
                setResult(RESULT_OK, data)
            } else {
                val intent = Intent(this, UnavailableAddressActivity::class.java)
                intent.putExtra("isFromAddAddressPage", true)
                startActivity(intent)
            }
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.trackScreen("Address Page")
    }

    /**
     * Its result comes back in onActivityResult under request code 7.
     */
    private fun openMapPage() {
        val intent = Intent(this, DeliveryAddressMapActivity::class.java)
        startActivityForResult(intent, 7)
    }

    /**
     * Builds a new adapter from the given addresses each time it is called and replaces the
     * current one. The dinner menu service's current address is passed in as well.
     */
    private fun showAddresses(addresses: List<Address>) {
        val addressList: RecyclerView = findViewById(R.id.list)
        val layoutManager = LinearLayoutManager(this)
        addressList.layoutManager = layoutManager
        val divider = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.divider_tab_setting_item)
        divider.setDrawable(drawable!!)
        addressList.addItemDecoration(divider)

        addressAdapter = AddressItemAdapter(addresses, dinnerMenuService.getCurrentAddress())
        // Edit clicks from the rows come back through onClickEditAddress, which opens the map
        // page.
        addressAdapter!!.setOnEditAddressClickListener(this)
        addressList.adapter = addressAdapter
    }
}
