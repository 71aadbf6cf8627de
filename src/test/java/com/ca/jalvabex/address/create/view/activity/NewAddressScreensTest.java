package com.ca.jalvabex.address.create.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.address_v2.view.SelectAddressListActivity;
import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.model.address.AddressSearchModel;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The new-address screens as the checkout's address list opens them: the form, then its address search. */
@RunWith(RobolectricTestRunner.class)
public class NewAddressScreensTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
        // the app reads its remote config at start: the native address list for changing an order's address
        Backend.store().remoteConfig.put("modify_delivery_info_config", "0");
    }

    @After
    public void logOut() {
        UserInfoHolder.getmInstance().clear();
    }

    private BackendStore.User user;

    private Activity form;

    @Test
    public void theNewAddressFormOpensAndItsSearchCardOpensTheAddressSearch() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        Intent create = AddressCreateActivity.Companion.getCreateAddressActivityIntent(main, null,
                AddressCreatePageSource.MODIFY_ORDER_ADDRESS.getSource());
        form = Robolectric.buildActivity(AddressCreateActivity.class, create).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());

        form.findViewById(R.id.address_search_card_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult search = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull(search);
        assertEquals(AddressSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        Activity searchPage = Robolectric.buildActivity(AddressSearchActivity.class, search.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(searchPage.isFinishing());
    }

    /** Rule: a searched address in the form without the receiver's name is not sent; the name field asks for it. */
    @Test
    public void aFormWithoutTheReceiversNameIsNotSentAndTheNameFieldAsksForIt() throws Exception {
        theNewAddressFormOpensAndItsSearchCardOpensTheAddressSearch();
        AddressSearchModel picked = new Gson().fromJson("{\"fullAddress\":\"200 King St W, Toronto\",\"placeId\":\"p-200\","
                + "\"businessAddress\":\"200 King St W\",\"location\":{\"lat\":\"43.6474\",\"lon\":\"-79.3866\"}}", AddressSearchModel.class);
        Intent searchIntent = new Intent(form, AddressSearchActivity.class);
        shadowOf(form).receiveResult(searchIntent, Activity.RESULT_OK,
                new Intent().putExtra(AddressSearchActivity.RESULT_KEY_SEARCH_RESULT_DATA, picked));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the form waits for the keyboard to hide

        form.findViewById(R.id.btn_save_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(user.addresses.isEmpty());
        assertFalse(form.isFinishing());
        TextView name = form.findViewById(R.id.name_edit_text);
        assertEquals(form.getString(R.string.address_detail_name_input_tip), String.valueOf(name.getHint()));
    }

    /** A saved address of the user at the backend stand-in; returns its id. */
    private static String savedAddress(BackendStore.User user, String name) {
        return Backend.store().saveAddress(user, JsonParser.parseString("{\"name\":\"" + name + "\",\"mobile\":\"4165550000\","
                + "\"businessAddress\":\"" + name + " Street\",\"latitude\":43.65,\"longitude\":-79.38}").getAsJsonObject()).get("id").getAsString();
    }

    /** Choosing another address for a paid delivery order: with the remote switch on the native page, the order detail's
     *  "Change address" opens SelectAddressListActivity; the other saved address, once confirmed, is the order's. */
    @Test
    public void aPaidDeliveryOrderMovesToAnotherSavedAddressChosenFromTheList() throws Exception {
        BackendStore store = Backend.store();
        Activity main = HomeTab.open();
        BackendStore.User user = HomeTab.logInNewUser();
        String home = savedAddress(user, "Home");
        String work = savedAddress(user, "Work");
        BackendStore.Order order = store.placeOrder(user, store.changeItem(user, null, "r1g1", 2, false).id,
                BackendStore.DELIVERY, home, "card", null, null);
        store.settlePayment(order.sn);

        OrderDetailActivity.startOrderDetailActivity(main, order.sn);
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("Change address")));
        HomeTab.click("Change address");
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SelectAddressListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(SelectAddressListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.address_layout);
        assertTrue(HomeTab.idleUntil(() -> rows.getAdapter().getItemCount() == 4)); // current: title, Home; others: title, Work
        assertTrue(HomeTab.texts().toString(), HomeTab.click("Work 4165550000"));
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("Deliver this order to the new address?")));
        HomeTab.click(list.getString(R.string.dialogBtn_confirm));

        assertTrue(HomeTab.idleUntil(list::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(work, order.addressId);
    }
}
