package com.ca.jalvabex.address.create.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.start.HomeTab;
import com.google.gson.Gson;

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
    }

    @After
    public void logOut() {
        UserInfoHolder.getmInstance().clear();
    }

    private void logIn() {
        BackendStore store = Backend.store();
        String mobile = "613" + String.format("%07d", System.nanoTime() % 10_000_000);
        String[] t = store.login(mobile, store.sendCode(mobile));
        String answer = "{\"idToken\":\"" + t[0] + "\",\"refreshToken\":\"" + t[1] + "\",\"userId\":\"" + t[2]
                + "\",\"userInfoVo\":{\"userId\":\"" + t[2] + "\",\"mobile\":\"" + mobile + "\"}}";
        UserInfoHolder.getmInstance().setUserCenterBean(new Gson().fromJson(answer, UserCenterInfo.class));
    }

    @Test
    public void theNewAddressFormOpensAndItsSearchCardOpensTheAddressSearch() throws Exception {
        Activity main = HomeTab.open();
        logIn();
        Intent create = AddressCreateActivity.Companion.getCreateAddressActivityIntent(main, null,
                AddressCreatePageSource.MODIFY_ORDER_ADDRESS.getSource());
        Activity form = Robolectric.buildActivity(AddressCreateActivity.class, create).setup().get();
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
}
