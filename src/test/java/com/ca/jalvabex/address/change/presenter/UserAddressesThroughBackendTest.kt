/*
 * Robolectric tests that save addresses for a freshly logged-in user and then read the list back.
 * The backend starts once for the class, each test logs in a new user first, and the user holder
 * is cleared after each test. AddressDetailPresenter saves each address and
 * UserAndLocationAddressPresenter lists them. Each presenter gets a stub view that records its
 * callback and the same lifecycle owner, held at RESUMED. await pumps the main looper until the
 * stub has recorded an answer.
 */
package com.ca.jalvabex.address.change.presenter

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import ca.jalvabex.common.ui.deliveryoptions.DeliveryOptionClickViewType
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.address.change.UserAndLocationAddressContact
import com.ca.jalvabex.address.create.contact.AddressDetailContact
import com.ca.jalvabex.address.create.delegate.AddressLocationDelegate
import com.ca.jalvabex.address.create.presenter.AddressDetailPresenter
import com.ca.jalvabex.backend.Backend
import com.ca.jalvabex.customer.start.HomeTab
import com.ca.jalvabex.model.address.AddressDefaultContactModel
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.UserAddressExpandModel
import com.ca.jalvabex.model.address.UserLocationAddressTypeModelDelegate
import com.ca.jalvabex.model.address.UserLocationTypeModel
import com.ca.jalvabex.model.address.request.SaveAddressRequest
import com.ca.jalvabex.model.address.request.saveAddressRequest
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel
import com.ca.jalvabex.model.user.UserAddressModel
import com.jalvabex.ca.map.model.LatLngCompat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A logged-in user's saved addresses: a new one is sent to the backend stand-in and the list shows what it holds. */
@RunWith(RobolectricTestRunner::class)
class UserAddressesThroughBackendTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { Backend.start() }
    }

    /** The app's user holder lives for the JVM: log out for the next tests. */
    @After
    fun logOut() { UserInfoHolder.getmInstance().clear() }

    /**
     * One lifecycle owner is handed to every presenter these tests create, so each presenter sees
     * it in the state logIn set.
     */
    private val page = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Only a successful save is recorded. Every error callback is ignored, so a failed save leaves
     * saved null, await runs out of rounds, and save returns null.
     */
    private inner class FormPage : AddressDetailContact.View {
        var saved: UserAddressModel? = null
        override fun onAddressSimilar(request: SaveAddressRequest, addressSimilarList: MutableList<AddressSearchModel?>?) {}
        override fun onSaveAddressSuccess(address: UserAddressModel?, isOnlySaveAddress: Boolean) { saved = address }
        override fun onAddressInfoError(request: SaveAddressRequest?, msg: String?) {}
        override fun onUserMobileError(request: SaveAddressRequest?, msg: String?) {}
        override fun onAddressOutRange(request: SaveAddressRequest?, msg: String?) {}
        override fun setAddressDefaultContact(defaultContact: AddressDefaultContactModel?) {}
        override fun getLocationDelegate(): AddressLocationDelegate? = null
        override fun updateDeliveryOptionCard(data: OrderDeliveryOptionModel?, buildType: Int, addressLocation: LatLngCompat?) {}
        override fun displayDeliveryOptionDialog(data: OrderDeliveryOptionModel, clickViewType: DeliveryOptionClickViewType) {}
    }

    /**
     * answered is set even when the list arrives as null, so await stops on a null answer as well
     * as on rows.
     */
    private inner class ListPage : UserAndLocationAddressContact.View {
        var rows: List<UserLocationTypeModel<*>>? = null
        var answered = false
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
        override fun displayUserAddressView(addressTypeModels: List<UserLocationTypeModel<*>>?) { rows = addressTypeModels; answered = true }
        override fun displayRelocationView(addressTypeModels: List<UserLocationTypeModel<*>>?) {}
        override fun displayNearbyAddressView(addressTypeModels: List<UserLocationTypeModel<*>>?) {}
        override fun getLocationDelegate(): AddressLocationDelegate? = null
        override fun onNearbyAddressClick(address: AddressSearchModel) {}
        override fun startLocationServiceSetting() {}
        override fun startAppLocationPermissionSetting() {}
        override fun finishWithResult(addressSearchModel: AddressSearchModel) {}
    }

    /** Logs a fresh mobile in at the stand-in and keeps its answer as the app keeps a login. */
    @Before
    fun logIn() {
        // This is set before any presenter is attached; LifecycleRegistry moves up through the
        // earlier states to RESUMED.
        page.registry.currentState = Lifecycle.State.RESUMED
        HomeTab.logInNewUser()
    }

    /**
     * Runs at most 500 rounds, each idling the looper and then sleeping 20 ms, which is about 10 s
     * of sleep. It returns without failing when time runs out, so the caller only sees the missing
     * answer.
     */
    private fun await(done: () -> Boolean) {
        repeat(500) {
            // Runs the tasks queued on the main looper, which is where answers posted back to the
            // main thread get delivered to the stub views.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Each call uses a new presenter and a new view, so an answer left over from an earlier save
     * cannot fill saved. Only the name varies: "Home" is sent with business address "Home Street".
     */
    private fun save(name: String): UserAddressModel? {
        val view = FormPage()
        AddressDetailPresenter().apply { attachView(view); setLifecycleOwner(page) }.submitAddress(saveAddressRequest {
            name(name)
            mobile("4165550000")
            businessAddress("$name Street")
            latitude(43.65)
            longitude(-79.38)
        })
        await { view.saved != null }
        return view.saved
    }

    private fun list(): List<UserLocationTypeModel<*>>? {
        val view = ListPage()
        // The list is queried at the same coordinates the saves use.
        UserAndLocationAddressPresenter().apply { attachView(view); setLifecycleOwner(page) }
            .queryUserAddressList(LatLngCompat(43.65, -79.38), "CA")
        await { view.answered }
        return view.rows
    }

    @Test
    fun aSavedAddressIsSentAndThenListedUnderTheTitle() {
        val saved = save("Home")!!
        assertEquals("Home", saved.name)

        val rows = list()!!
        // Row 0 is the title and every later row carries one UserAddressModel.
        assertEquals(UserLocationAddressTypeModelDelegate.TYPE_USER_TITLE, rows[0].type)
        assertEquals(listOf("Home"), rows.drop(1).map { (it.data as UserAddressModel).name })
        // The listed row carries the same id the save answered.
        assertEquals(saved.id, (rows[1].data as UserAddressModel).id)
    }

    @Test
    fun beyondFourAddressesTheRestFoldIntoAnExpandRow() {
        (1..6).forEach { save("A$it") }

        val rows = list()!!
        // Six saves give six rows: the title, four addresses and one expand row.
        assertEquals(6, rows.size)
        assertEquals(listOf("A1", "A2", "A3", "A4"), rows.subList(1, 5).map { (it.data as UserAddressModel).name })
        val expand = rows[5]
        assertEquals(UserLocationAddressTypeModelDelegate.TYPE_USER_ADDRESS_EXPAND, expand.type)
        // The expand row holds the other two addresses, in the order they were saved.
        assertEquals(listOf("A5", "A6"), (expand.data as UserAddressExpandModel).source.map { it.data.name })
    }
}
