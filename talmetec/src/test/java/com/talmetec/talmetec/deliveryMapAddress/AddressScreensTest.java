/*
 * Robolectric UI tests for choosing a delivery address and service region against the in-process
 * Backend, reusing the sign-in helpers. Signed-in tests open DeliveryAddressSelectionActivity from
 * the home and pick a saved address or add or edit one through DeliveryAddressMapActivity. The
 * test itself passes each finished screen's result back with receiveResult, then checks the stored
 * addresses and service_region_id. Guest tests reach AddressOnboardingActivity by denying location
 * at the intro and check its prompts, the region list and the saved address. In every test, the
 * Los Angeles address or region leads to region "2".
 */
package com.talmetec.talmetec.deliveryMapAddress;

import static com.talmetec.talmetec.authentication.SignInActivityTest.account;
import static com.talmetec.talmetec.authentication.SignInActivityTest.messageShown;
import static com.talmetec.talmetec.authentication.SignInActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talmetec.backend.Backend;
import com.talmetec.backend.BackendStore;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.DeliveryAddressSelectionActivity;
import com.talmetec.talmetec.activity.IntroActivity;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.authentication.AddressOnboardingActivity;
import com.talmetec.talmetec.authentication.SignInActivityTest;
import com.talmetec.talmetec.fragment.home.grocery.v1.GroceryMenuFragment;
import com.talmetec.talmetec.fragment.reward.MyWalletFragment;
import com.talmetec.talmetec.home.HomeActivity;
import com.talmetec.talmetec.home.enums.HomeTab;
import com.talmetec.talmetec.model.user.Address;
import com.talmetec.talmetec.start.PlayServicesShadow;
import com.talmetec.talmetec.start.Screens;
import com.talmetec.talmetec.view.ChoBottomTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

/** Choosing the delivery address (a signed-in user's saved ones, a place found by search) and the onboarding's service region, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressScreensTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void aSavedAddressIsChosenWithItsServiceRegion() throws Exception {
        BackendStore.User user = account("ming@talmetec.example", "congee11");
        TalmetecApplication.getInstance().getAppComponent().provideSimplePreferences().saveWalletUserId(Long.parseLong(user.id)); // the wallet was opened
        // The deep copy keeps every field of the seeded address not overwritten here, such as
        // state and zip code, and changes only id, street, city and coordinates.
        JsonObject losAngeles = user.json.getAsJsonArray("addresses").get(0).getAsJsonObject().deepCopy();
        losAngeles.addProperty("id", "la" + user.id);
        losAngeles.addProperty("address_1", "200 N Spring St");
        losAngeles.addProperty("city", "Los Angeles");
        losAngeles.addProperty("latitude", 34.054);
        losAngeles.addProperty("longitude", -118.243);
        user.json.getAsJsonArray("addresses").add(losAngeles);
        // Both addresses are in place before sign-in, so the picker lists two rows.
        Activity home = signIn("ming@talmetec.example", "congee11");
        ChoBottomTabLayout bar = home.findViewById(R.id.bottom_tab_layout);

        // from the GROCERY tab, no address chosen yet: the "+" of a grocery searched for opens the picker
        Screens.click(bar.findTabItem(HomeTab.GROCERY));
        // Waits until the grocery list shows at least one row, then narrows it by search.
        assertTrue(Screens.idleUntil(() -> home.findViewById(R.id.rv_grocery) != null // the store's groceries, listed
                && ((ViewGroup) home.findViewById(R.id.rv_grocery)).getChildCount() > 0, Screens.NETWORK_TIMEOUT_MILLIS));
        ((TextView) home.findViewById(R.id.et_search)).setText("bok");
        View[] add = new View[1];
        // Takes the first add_button found among the filtered list's rows.
        assertTrue(Screens.idleUntil(() -> (add[0] = home.findViewById(R.id.rv_grocery).findViewById(R.id.add_button)) != null,
                Screens.NETWORK_TIMEOUT_MILLIS));
        Screens.click(add[0]);
        // Picking the second address returns its id. The next assertion shows the user's region
        // moved from "1" to "2".
        assertEquals("la" + user.id, chosen(home, "200 N Spring St").id);
        assertEquals("2", user.json.get("service_region_id").getAsString());

        // the home's tabs are those of Los Angeles now (no GROCERY), each showing its own page alone
        assertTrue(Screens.idleUntil(() -> bar.findTabItem(HomeTab.WALLET) != null, Screens.NETWORK_TIMEOUT_MILLIS));
        Screens.click(bar.findTabItem(HomeTab.WALLET));
        assertTrue(Screens.idleUntil(() -> shownAlone(home, MyWalletFragment.class), Screens.NETWORK_TIMEOUT_MILLIS));

        // and from the DELIVERY tab, by its title, back to San Francisco: its GROCERY tab shows the store alone
        Screens.click(bar.findTabItem(HomeTab.DELIVERY));
        // The title on the DELIVERY tab opens the same picker.
        Screens.click(home.findViewById(R.id.dinner_text_view));
        // The first address has the id account gave it, "a" plus the user id.
        assertEquals("a" + user.id, chosen(home, "1 Market St").id);
        assertTrue(Screens.idleUntil(() -> bar.findTabItem(HomeTab.GROCERY) != null, Screens.NETWORK_TIMEOUT_MILLIS));
        Screens.click(bar.findTabItem(HomeTab.GROCERY));
        assertTrue(Screens.idleUntil(() -> shownAlone(home, GroceryMenuFragment.class), Screens.NETWORK_TIMEOUT_MILLIS));
    }

    /** The saved address picked in the picker the home opened, and Done: the address the picker hands the home. */
    static Address chosen(Activity home, String street) throws Exception {
        // Returns the picker the home started, so the caller must already have tapped something
        // that opens it.
        DeliveryAddressSelectionActivity screen = (DeliveryAddressSelectionActivity) Screens.follow(home);
        RecyclerView list = screen.findViewById(R.id.list);
        // Waits for exactly two rows, so this helper fits only a user with two saved addresses.
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == 2, Screens.NETWORK_TIMEOUT_MILLIS));
        // Taps the row view whose text equals the street.
        Screens.click(viewWithText(list, street));
        Screens.click(screen.findViewById(R.id.btn_done));

        assertTrue(Screens.idleUntil(screen::isFinishing, Screens.NETWORK_TIMEOUT_MILLIS));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Passes the picker's result back to the home, with the picker's own intent as the
        // request.
        shadowOf(home).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The result carries the chosen Address as the serializable extra "address".
        return (Address) shadowOf(screen).getResultIntent().getSerializableExtra("address");
    }

    /** Whether the home's tab pages show one page alone, the selected tab's, and it is a {@code page}. */
    static boolean shownAlone(Activity home, Class<?> page) {
        // True when nav_host_container has exactly one child and some visible child of the primary
        // navigation fragment is an instance of page.
        return ((ViewGroup) home.findViewById(R.id.nav_host_container)).getChildCount() == 1
                && ((HomeActivity) home).getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()
                .stream().anyMatch(shown -> page.isInstance(shown) && shown.isVisible());
    }

    @Test
    public void onboardingWantsAnAddressOrAServiceRegion() throws Exception {
        AddressOnboardingActivity screen = openOnboardingAsAGuest();

        // Saving with no address entered shows the prompt dialog asking for an address.
        Screens.click(screen.findViewById(R.id.btn_save));
        assertTrue(messageShown(screen.getString(R.string.main_delivery_edit_address_criteria_prompt_message)));
        // Dismissing it makes the region list the latest dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // Location was denied on the way in, so confirming lists the regions.
        Screens.click(screen.findViewById(R.id.btn_confirm)); // no position: the regions are listed
        Screens.idle();
        View regions = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The region row is found by the region's name text, "los_angeles".
        Screens.click(viewWithText(regions, "los_angeles"));
        Screens.click(SignInActivityTest.button(regions, screen.getString(android.R.string.ok)));

        assertTrue(Screens.idleUntil(screen::isFinishing, Screens.NETWORK_TIMEOUT_MILLIS));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The app's current service region is now id "2".
        assertEquals("2", TalmetecApplication.getInstance().getAppComponent().provideServiceRegionManager().getCurrentServiceRegion().id);
    }

    /** The intro's "get started" for a guest who refuses the position: the onboarding asks for an address. */
    static AddressOnboardingActivity openOnboardingAsAGuest() throws Exception {
        IntroActivity intro = SignInActivityTest.openIntro();
        Screens.click(intro.binding.getStartedButton);
        // Takes the permission request that the get-started tap made. The test answers it itself
        // instead of a user.
        ShadowActivity.PermissionsRequest asked = shadowOf(intro).getLastRequestedPermission();
        intro.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        return (AddressOnboardingActivity) Screens.follow(intro);
    }

    @Test
    public void aPickedPlaceNeedsItsZipCode() throws Exception {
        AddressOnboardingActivity screen = openOnboardingAsAGuest();
        // Sets the view model's address directly, as a picked suggestion would, with no zip code.
        screen.viewModel.getAddress().setValue(placeInLosAngeles());

        Screens.click(screen.findViewById(R.id.btn_save));
        // Saving is refused with the prompt for the missing zip code.
        assertTrue(messageShown(screen.getString(R.string.main_delivery_edit_address_zip_code_empty_message)));
        ShadowDialog.getLatestDialog().dismiss();

        ((TextView) screen.findViewById(R.id.et_zip_code)).setText("90012");
        // Once a zip code is typed, saving succeeds and the result carries it.
        assertEquals("90012", saved(screen).zip_code);
    }

    /** The onboarding's save: the screen closes with the address, now the chosen one, in Los Angeles' service region. */
    static Address saved(AddressOnboardingActivity screen) throws Exception {
        // Callers must have given a street and zip code first, or the screen never finishes.
        Screens.click(screen.findViewById(R.id.btn_save));
        assertTrue(Screens.idleUntil(screen::isFinishing, Screens.NETWORK_TIMEOUT_MILLIS));
        Address chosen = (Address) shadowOf(screen).getResultIntent().getSerializableExtra("address");
        // The DinnerMenuService's selected address has the same zip code as the result, so the
        // choice reached the rest of the app.
        assertEquals(chosen.zip_code, TalmetecApplication.getInstance().getServiceManager().getDinnerMenuService().getSelectedAddress().zip_code);
        // Region "2" is expected, so this helper fits only Los Angeles places.
        assertEquals("2", TalmetecApplication.getInstance().getAppComponent().provideServiceRegionManager().getCurrentServiceRegion().id);
        return chosen;
    }

    /** A place picked among the suggestions, as a place the geocoder knows no zip code for gives it. */
    static Address placeInLosAngeles() {
        // zip_code is left unset, which is what the zip-code prompts in the tests rely on.
        Address place = new Address();
        place.address_1 = "200 N Spring St";
        place.city = "Los Angeles";
        place.latitude = 34.054f;
        place.longitude = -118.243f;
        return place;
    }

    /**
     * Runs with PlayServicesShadow, which this test relies on for its single suggestion and for
     * the zip code that picking it fills in.
     */
    @Test
    @Config(shadows = PlayServicesShadow.class)
    public void aSearchedPlaceIsPickedAndChosen() throws Exception {
        AddressOnboardingActivity screen = openOnboardingAsAGuest();
        AutoCompleteTextView street = screen.findViewById(R.id.et_street_address);

        street.setText("n spring");
        // Waits until the field's adapter holds exactly one suggestion.
        assertTrue(Screens.idleUntil(() -> street.getAdapter().getCount() == 1, Screens.NETWORK_TIMEOUT_MILLIS));
        street.showDropDown(); // a phone's shows it as the suggestions come (the field has the window's focus)
        Screens.idle();
        ListView suggestions = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // The suggestion row's text joins street, city and state.
        View picked = viewWithText(suggestions, "200 N Spring St, Los Angeles, CA");
        Screens.click(picked);
        // The zip code field fills in after the pick, so the test waits for it.
        assertTrue(Screens.idleUntil(() -> "90012".contentEquals(((TextView) screen.findViewById(R.id.et_zip_code)).getText()),
                Screens.NETWORK_TIMEOUT_MILLIS));
        assertEquals("200 N Spring St", saved(screen).address_1);
    }

    @Test
    public void aNewAddressIsSavedToTheAccount() throws Exception {
        // Signing up without account() leaves the user with no saved address. Setting verified
        // lets sign-in reach the home.
        BackendStore.User user = Backend.store().signUp("hua@talmetec.example", "Hua", "Li", "4155550166", "mantou44");
        user.json.addProperty("verified", true);
        Activity home = signIn("hua@talmetec.example", "mantou44");
        Screens.click(home.findViewById(R.id.dinner_text_view));
        DeliveryAddressSelectionActivity selection = (DeliveryAddressSelectionActivity) Screens.follow(home);
        // Following the picker returns the map screen it opened on its own.
        DeliveryAddressMapActivity map = (DeliveryAddressMapActivity) Screens.follow(selection); // none saved yet

        map.viewModel.getAddress().setValue(placeInLosAngeles());
        ((TextView) map.findViewById(R.id.et_zip_code)).setText("90012");
        Screens.click(map.findViewById(R.id.save_button));
        assertTrue(Screens.idleUntil(map::isFinishing, Screens.NETWORK_TIMEOUT_MILLIS));
        // Passes the map screen's result back to the picker before Done.
        shadowOf(selection).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        Screens.click(selection.findViewById(R.id.btn_done));

        assertTrue(Screens.idleUntil(selection::isFinishing, Screens.NETWORK_TIMEOUT_MILLIS));
        // The user had no addresses, so the new one is at index 0.
        JsonObject saved = user.json.getAsJsonArray("addresses").get(0).getAsJsonObject();
        assertEquals("90012", saved.get("zip_code").getAsString());
        // The picker returns the saved address with the id the backend gave it.
        assertEquals(saved.get("id").getAsString(), ((Address) shadowOf(selection).getResultIntent().getSerializableExtra("address")).id);
        // Saving a Los Angeles address sets the user's region to "2".
        assertEquals("2", user.json.get("service_region_id").getAsString());
    }

    @Test
    public void anEditedAddressIsSavedOnceItHasAStreetAndAZipCode() throws Exception {
        BackendStore.User user = account("edit@talmetec.example", "wonton21");
        Activity home = signIn("edit@talmetec.example", "wonton21");
        Screens.click(home.findViewById(R.id.dinner_text_view));
        DeliveryAddressSelectionActivity selection = (DeliveryAddressSelectionActivity) Screens.follow(home);
        RecyclerView list = selection.findViewById(R.id.list);
        // One row: the address account seeded.
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == 1, Screens.NETWORK_TIMEOUT_MILLIS));
        // The row's second child is its edit control.
        Screens.click(((ViewGroup) list.getChildAt(0)).getChildAt(1)); // the saved address's edit
        DeliveryAddressMapActivity map = (DeliveryAddressMapActivity) Screens.follow(selection);
        TextView save = map.findViewById(R.id.save_button);
        // For an edit, the save button is on screen and reads "Save".
        assertTrue(Screens.onScreen(save) && "Save".contentEquals(save.getText()));

        Address place = placeInLosAngeles(); // no zip code
        // Without a street, the map screen refuses with a toast rather than a dialog.
        place.address_1 = null;
        map.viewModel.getAddress().setValue(place);
        Screens.click(save);
        assertEquals(map.getString(R.string.street_address_empty), ShadowToast.getTextOfLatestToast());
        map.viewModel.getAddress().setValue(placeInLosAngeles());
        Screens.click(save);
        // With a street but no zip code, it refuses with the zip-code toast.
        assertEquals(map.getString(R.string.zip_code_empty), ShadowToast.getTextOfLatestToast());

        ((TextView) map.findViewById(R.id.et_zip_code)).setText("90012");
        Screens.click(save);
        assertTrue(Screens.idleUntil(map::isFinishing, Screens.NETWORK_TIMEOUT_MILLIS));
        shadowOf(selection).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        Screens.idle();
        // The edited address is read at index 1 of the stored list, after the seeded one at index
        // 0.
        assertEquals("90012", user.json.getAsJsonArray("addresses").get(1).getAsJsonObject().get("zip_code").getAsString());
        // After idling, the picker list shows the new street.
        assertTrue(viewWithText(list, "200 N Spring St") != null);
    }

    /**
     * The same depth-first search as SignInActivityTest.button but for any TextView, so it also
     * matches list row labels. It returns the first match in child order, or null.
     */
    static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
