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
import java.util.List;

import ca.jalvabex.android.address.city.view.SelectCityActivity;
import ca.jalvabex.app.ft_flutter_util.FTFlutterFragmentActivity;
import ca.jalvabex.android.widgets.selectcountry.FTSelectCountryActivity;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.app.main.view.MainActivityV2;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.address.change.view.activity.AddressChangeActivity;
import com.ca.jalvabex.address.list.view.PointDeliveryAddressActivity;
import com.ca.jalvabex.customer.app.address.model.BulkAddressBean;
import com.ca.jalvabex.customer.app.address.view.BulkAddressActivity;
import com.ca.jalvabex.customer.app.address_v2.view.SelectAddressListActivity;
import com.ca.jalvabex.customer.app.order.model.ConfirmOrderParams;
import com.ca.jalvabex.customer.app.order.view.ConfirmOrderActivity;
import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.android.restaurant.maxshoppingcart.view.MaxShoppingCartActivity;
import com.ca.jalvabex.domain.logic.route.LinkRouteManager;
import com.ca.jalvabex.domain.logic.route.RouteEnums;
import com.ca.jalvabex.domain.logic.route.RouteLinkBuilder;
import com.ca.jalvabex.address.create.view.widgets.AddressDetailRecommendPhoneView;
import com.ca.jalvabex.model.address.AddressSearchModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
        HomeTab.closeAll(); // a page's answer may still come after the test
        UserInfoHolder.getmInstance().clear();
    }

    private BackendStore.User user;

    private Activity form;
    private Activity searchPage;

    @Test
    public void theNewAddressFormOpensAndItsSearchCardOpensTheAddressSearch() throws Exception {
        Activity main = HomeTab.open();
        assertEquals("success", com.ca.jalvabex.customer.start.CityConfig.load(45.5019, -73.5674)); // the user in Montreal
        user = HomeTab.logInNewUser();
        Intent create = AddressCreateActivity.Companion.getCreateAddressActivityIntent(main, null,
                AddressCreatePageSource.MODIFY_ORDER_ADDRESS.getSource());
        form = Robolectric.buildActivity(AddressCreateActivity.class, create).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        // The phone offers the user's own mobile.
        AddressDetailRecommendPhoneView phones = form.findViewById(R.id.recommend_phone_view);
        assertTrue(HomeTab.idleUntil(() -> phones.getViewData() != null && !phones.getViewData().isEmpty()));
        assertEquals(user.mobile, phones.getViewData().get(0).getMobile());
        HomeTab.click(form.findViewById(R.id.phone_edit_view)); // the empty phone field offers it in a bubble
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(phones.isShown());

        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(form.findViewById(R.id.tv_address_detail_search)); // the title's search (the card shows on the map page)
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult search = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull(search);
        assertEquals(AddressSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        searchPage = Robolectric.buildActivity(AddressSearchActivity.class, search.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(searchPage.isFinishing());
    }

    /** Words typed in the address search list the places near the city that hold them; the one tapped (a one-line row)
     *  is looked up by its place id and goes back to the form in full. */
    @Test
    public void theAddressSearchListsThePlacesHoldingTheWordsAndTheTappedOneGoesBackInFull() throws Exception {
        theNewAddressFormOpensAndItsSearchCardOpensTheAddressSearch();
        ((TextView) searchPage.findViewById(R.id.et_address_input)).setText("king st");
        RecyclerView rows = searchPage.findViewById(R.id.rv_search_address_list);
        assertTrue(HomeTab.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));

        assertTrue(HomeTab.texts().toString(), HomeTab.click("200 King St E, Toronto, ON"));
        assertTrue(HomeTab.idleUntil(searchPage::isFinishing));
        AddressSearchModel picked = shadowOf(searchPage).getResultIntent().getParcelableExtra(AddressSearchActivity.RESULT_KEY_SEARCH_RESULT_DATA);
        assertEquals(Activity.RESULT_OK, shadowOf(searchPage).getResultCode());
        assertEquals(java.util.Arrays.asList("p-200ke", "43.6517"), java.util.Arrays.asList(picked.getPlaceId(), picked.getLocation().getLat()));
    }

    /** Rule: a searched address in the form without the receiver's name is not sent; the name field asks for it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the sheet's icons
    public void aFormWithoutTheReceiversNameIsNotSentAndTheNameFieldAsksForIt() throws Exception {
        theNewAddressFormOpensAndItsSearchCardOpensTheAddressSearch();
        AddressSearchModel picked = new Gson().fromJson("{\"fullAddress\":\"200 King St W, Toronto\",\"placeId\":\"p-200\","
                + "\"businessAddress\":\"200 King St W\",\"location\":{\"lat\":\"43.6474\",\"lon\":\"-79.3866\"}}", AddressSearchModel.class);
        left(searchPage);
        Intent searchIntent = new Intent(form, AddressSearchActivity.class);
        shadowOf(form).receiveResult(searchIntent, Activity.RESULT_OK,
                new Intent().putExtra(AddressSearchActivity.RESULT_KEY_SEARCH_RESULT_DATA, picked));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the form waits for the keyboard to hide

        assertTrue(HomeTab.click(form.getString(R.string.address_detail_building_type_house))); // the building-type picker
        assertTrue(HomeTab.texts(form).toString(), HomeTab.idleUntil(() -> HomeTab.texts(form).toString().contains("Meet at my door")));
        // The phone's country code opens the country picker, which lists the countries.
        Thread.sleep(400); // past the double-tap guard, which counts real time
        HomeTab.click(form.findViewById(R.id.tv_country_code));
        shadowOf(Looper.getMainLooper()).idle();
        Activity countries = Robolectric.buildActivity(FTSelectCountryActivity.class, shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(countries).contains("Canada")));
        left(countries);

        HomeTab.click(form.findViewById(R.id.btn_save_address));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(user.addresses.isEmpty());
        assertFalse(form.isFinishing());
        TextView name = form.findViewById(R.id.name_edit_text);
        assertEquals(form.getString(R.string.address_detail_name_input_tip), String.valueOf(name.getHint()));
        HomeTab.drag(form.findViewById(R.id.scroll_view), -form.findViewById(R.id.scroll_view).getHeight()); // back up to the delivery option card
        HomeTab.click(form.findViewById(R.id.address_delivery_option_layout)); // which opens its sheet
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) form).getSupportFragmentManager();
        assertTrue(HomeTab.idleUntil(() -> fragments.findFragmentByTag("DeliveryOptionsSelectedDialogFragment") != null));
        assertNotNull(fragments.findFragmentByTag("DeliveryOptionsSelectedDialogFragment").requireView().getBackground()); // not the form under it
        // its close drawn, the chosen option marked (the others not), no option's disable prompt shown, no call switch
        // for a hand-over
        android.view.View sheet = fragments.findFragmentByTag("DeliveryOptionsSelectedDialogFragment").requireView();
        List<android.view.View> marks = HomeTab.withId(sheet, R.id.iv_sub_option_checkbox);
        HomeTab.drawn(sheet.findViewById(R.id.iv_close), marks.stream().filter(android.view.View::isSelected).findFirst().get());
        assertFalse(sheet.findViewById(R.id.iv_switch_button).isShown());
        assertTrue(HomeTab.contrastWithWhatLiesUnder(marks.stream().filter(m -> !m.isSelected()).findFirst().get()) < 1.1);
        assertFalse(HomeTab.texts().contains("Disable prompt"));
        // another option shows its call switch; the submit button within a finger's reach, though the sheet is taller
        // than the screen: the form's card shows the choice
        assertTrue(HomeTab.click("Leave it"));
        HomeTab.drawn(sheet.findViewById(R.id.iv_switch_button));
        HomeTab.click(sheet.findViewById(R.id.tv_submit));
        assertTrue(HomeTab.idleUntil(() -> fragments.findFragmentByTag("DeliveryOptionsSelectedDialogFragment") == null));
        assertTrue(HomeTab.texts(form).toString().contains("Leave at my door"));
    }

    /** An address like one the user saved (200 King St W, 200 King St E saved): the form's delivery-option card gets
     *  its receiving ways, the save is answered 30104 with both, the app asks which one in its dialog, and the dialog's
     *  map opens the similar-address preview. */
    @Test
    public void anAddressLikeASavedOneIsAskedAboutAndTheDialogsMapOpensTheSimilarAddressPreview() throws Exception {
        theNewAddressFormOpensAndItsSearchCardOpensTheAddressSearch();
        Backend.store().saveAddress(user, JsonParser.parseString("{\"name\":\"Ann Lee\",\"mobile\":\"4165550123\",\"placeId\":\"p-200ke\","
                + "\"business_address\":\"200 King St E\",\"full_address\":\"200 King St E, Toronto, ON\",\"latitude\":43.6517,\"longitude\":-79.3676}").getAsJsonObject());
        AddressSearchModel picked = new Gson().fromJson("{\"fullAddress\":\"200 King St W, Toronto, ON\",\"placeId\":\"p-200kw\","
                + "\"businessAddress\":\"200 King St W\",\"errorType\":0,\"location\":{\"lat\":\"43.6474\",\"lon\":\"-79.3866\"}}", AddressSearchModel.class);
        left(searchPage);
        shadowOf(form).receiveResult(new Intent(form, AddressSearchActivity.class), Activity.RESULT_OK,
                new Intent().putExtra(AddressSearchActivity.RESULT_KEY_SEARCH_RESULT_DATA, picked));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(HomeTab.click(form.getString(R.string.address_detail_building_type_house))); // the building-type picker
        assertTrue(HomeTab.texts(form).toString(), HomeTab.idleUntil(() -> HomeTab.texts(form).toString().contains("Meet at my door")));
        ((TextView) form.findViewById(R.id.name_edit_text)).setText("Ann Lee");
        ((TextView) form.findViewById(R.id.phone_edit_view)).setText("4165550123");

        HomeTab.click(form.findViewById(R.id.btn_save_address));
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) form).getSupportFragmentManager();
        assertTrue(HomeTab.idleUntil(() -> fragments.findFragmentByTag("ADDRESS_AMBIGUITY_DIALOG") != null));
        assertEquals(1, user.addresses.size());
        // no note was written: the address keeps none (the note field's hint is no note)
        com.google.gson.JsonElement note = user.addresses.values().iterator().next().get("addressNotes");
        assertTrue(String.valueOf(note), note == null || note.isJsonNull() || note.getAsString().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the dialog's map draws the two 200 ms later
        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("ADDRESS_AMBIGUITY_DIALOG"))
                .requireView().findViewById(R.id.iv_show_big_map));
        Intent preview = started(form, AddressSimilarPreviewActivity.class);
        assertFalse(Robolectric.buildActivity(AddressSimilarPreviewActivity.class, preview).setup().get().isFinishing());
    }

    /** An address saved through the form (Save tapped at the form's foot) comes back with its phone country, building
     *  type and delivery option: opened again in the form, a new name is saved at once, nothing picked again. */
    @Test
    public void aSavedAddressEditedInTheFormIsSavedWithoutPickingAgain() throws Exception {
        theNewAddressFormOpensAndItsSearchCardOpensTheAddressSearch();
        AddressSearchModel picked = new Gson().fromJson("{\"fullAddress\":\"200 King St W, Toronto, ON\",\"placeId\":\"p-200kw\","
                + "\"businessAddress\":\"200 King St W\",\"errorType\":0,\"location\":{\"lat\":\"43.6474\",\"lon\":\"-79.3866\"}}", AddressSearchModel.class);
        left(searchPage);
        shadowOf(form).receiveResult(new Intent(form, AddressSearchActivity.class), Activity.RESULT_OK,
                new Intent().putExtra(AddressSearchActivity.RESULT_KEY_SEARCH_RESULT_DATA, picked));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the map's pin moves to the picked place: the search card names the city of the place there (the app's is Montreal)
        assertTrue(HomeTab.idleUntil(() -> "Toronto".contentEquals(((TextView) form.findViewById(R.id.tv_address_city)).getText())));
        assertTrue(HomeTab.click(form.getString(R.string.address_detail_building_type_house)));
        assertTrue(HomeTab.texts(form).toString(), HomeTab.idleUntil(() -> HomeTab.texts(form).toString().contains("Meet at my door")));
        ((TextView) form.findViewById(R.id.name_edit_text)).setText("Ann Lee");
        ((TextView) form.findViewById(R.id.phone_edit_view)).setText("4165550123");
        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(form.findViewById(R.id.btn_save_address));
        assertTrue(HomeTab.idleUntil(form::isFinishing));
        // the saved address as the address list answers it (the list's rows open the form to edit)
        com.ca.jalvabex.model.user.UserAddressModel saved = new Gson().fromJson(user.addresses.values().iterator().next(),
                com.ca.jalvabex.model.user.UserAddressModel.class);

        Intent edit = AddressCreateActivity.Companion.getModifyAddressActivityIntent(form, saved, null,
                AddressCreatePageSource.MODIFY_ORDER_ADDRESS.getSource());
        Activity editing = Robolectric.buildActivity(AddressCreateActivity.class, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView name = editing.findViewById(R.id.name_edit_text);
        assertEquals("Ann Lee", name.getText().toString());
        name.setText("Ann Smith");
        Thread.sleep(400);
        HomeTab.click(editing.findViewById(R.id.btn_save_address));
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(editing::isFinishing));
        JsonObject stored = user.addresses.get(String.valueOf(saved.getId()));
        assertEquals(1, user.addresses.size());
        assertEquals(java.util.Arrays.asList("Ann Smith", "CA", "MEET_AT_DOOR"), java.util.Arrays.asList(stored.get("name").getAsString(),
                stored.get("mobile_country_name").getAsString(), stored.get("receivingWay").getAsString()));
    }

    /** A saved address of the user at the backend stand-in, held as a save stores it; returns its id. */
    private static String savedAddress(BackendStore.User user, String name) {
        return Backend.store().saveAddress(user, JsonParser.parseString("{\"name\":\"" + name + "\",\"mobile\":\"4165550000\","
                + "\"business_address\":\"" + name + " Street\",\"latitude\":43.65,\"longitude\":-79.38,\"in_range\":1}").getAsJsonObject()).get("id").getAsString();
    }

    private BackendStore.Order order;
    private String otherAddressId;

    /** A paid delivery order to "Home" and the native address list its detail's "Change address" opens, with the user's
     *  other address, named as given. */
    private Activity addressListOfAPaidOrder(String otherName) throws Exception {
        BackendStore store = Backend.store();
        Activity main = HomeTab.open();
        BackendStore.User user = HomeTab.logInNewUser();
        String home = savedAddress(user, "Home");
        otherAddressId = savedAddress(user, otherName);
        order = store.placeOrder(user, store.changeItem(user, null, "r1g1", 2, false).id,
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
        assertTrue(HomeTab.idleUntil(() -> rows.getAdapter().getItemCount() == 4)); // current: title, Home; others: title, the other
        return list;
    }

    /** Choosing another address for a paid delivery order: with the remote switch on the native page, the order detail's
     *  "Change address" opens SelectAddressListActivity; the other saved address, once confirmed, is the order's. */
    @Test
    public void aPaidDeliveryOrderMovesToAnotherSavedAddressChosenFromTheList() throws Exception {
        Activity list = addressListOfAPaidOrder("Work");
        assertTrue(HomeTab.texts().toString(), HomeTab.click("Work 4165550000"));
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("Deliver this order to the new address?")));
        HomeTab.click(list.getString(R.string.dialogBtn_confirm));

        assertTrue(HomeTab.idleUntil(list::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(otherAddressId, order.addressId);
    }

    /** Rule: the order's restaurant takes receiver names in English letters only; an address named otherwise is not taken,
     *  the app asks for its name to be edited first, and the order keeps its address. */
    @Test
    public void anAddressNamedInOtherLettersIsNotTakenForTheOrder() throws Exception {
        Activity list = addressListOfAPaidOrder("Zoë");
        String home = order.addressId;
        assertTrue(HomeTab.texts().toString(), HomeTab.click("Zoë 4165550000"));

        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains(list.getString(R.string.address_order_address_only_english_name))));
        assertEquals(home, order.addressId);
        assertFalse(list.isFinishing());
    }

    /** A restaurant that delivers to its delivery points only: the cart's checkout is refused (70303) and the app opens the
     *  points page; the point tapped goes into the check again, which passes, and confirm order opens. */
    @Test
    public void aRestaurantDeliveringToItsPointsOnlyHasOneChosenBeforeConfirmOrderOpens() throws Exception {
        BackendStore store = Backend.store();
        Activity main = HomeTab.open();
        BackendStore.User user = HomeTab.logInNewUser();
        store.changeItem(user, null, "r2g1", 2, false);
        store.addDeliveryPlace(store.deliveryPoints, "r2", "Lobby of Tower A", "1 Front St W, Toronto", 43.6465, -79.3780);
        JsonObject side = store.addDeliveryPlace(store.deliveryPoints, "r2", "Side door", "9 Front St W, Toronto", 43.6466, -79.3790);

        LinkRouteManager.INSTANCE.navigate(main, RouteEnums.MAX_CART.fullLink(), null, null, null, null);
        Activity cart = Robolectric.buildActivity(MaxShoppingCartActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(cart).contains("Golden Dumpling"))); // the cart's own: the home feed lists it too
        HomeTab.click(cart.findViewById(R.id.tv_checkout));
        Intent toPoints = started(cart, PointDeliveryAddressActivity.class);

        Activity points = Robolectric.buildActivity(PointDeliveryAddressActivity.class, toPoints).setup().get();
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("Side door")));
        HomeTab.click("Side door");
        assertTrue(points.isFinishing());
        shadowOf(cart).receiveResult(toPoints, shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());

        Intent confirm = started(cart, ConfirmOrderActivity.class);
        ConfirmOrderParams params = confirm.getParcelableExtra("key_params");
        assertEquals(side.get("id").getAsLong(), params.getAddressId());
    }

    /** A screen the user left (its answer going back): finished and its window taken off, as the system does. */
    private static void left(Activity screen) {
        screen.finish();
        android.view.WindowManagerGlobal.getInstance().removeView(screen.getWindow().getDecorView(), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started, once it has: one of that type. */
    private static Intent started(Activity from, Class<? extends Activity> type) throws Exception {
        assertTrue(HomeTab.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A group delivery's drop-off addresses, as the checkout opens them for its order (70302): nearest first; the one
     *  tapped goes back to the checkout. */
    @Test
    public void aGroupDeliverysDropOffsAreListedNearestFirstAndTheTappedOneGoesBack() throws Exception {
        BackendStore store = Backend.store();
        Activity main = HomeTab.open();
        assertEquals("success", com.ca.jalvabex.customer.start.CityConfig.load(45.5019, -73.5674)); // the user in Montreal: east of both
        HomeTab.logInNewUser();
        BackendStore.GroupDelivery group = store.openGroupDelivery("Office lunch", "2026-12-14", "Lunch", "Noon", "r1");
        store.addDeliveryPlace(store.dropOffs, group.sn, "", "500 University Ave, Toronto", 43.6590, -79.3900);
        JsonObject near = store.addDeliveryPlace(store.dropOffs, group.sn, "", "20 Bay St, Toronto", 43.6420, -79.3770);

        Activity drops = Robolectric.buildActivity(BulkAddressActivity.class, BulkAddressActivity.getIntent(main, group.sn)).setup().get();
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("1.  20 Bay St, Toronto")));
        assertTrue(HomeTab.texts().contains("2.  500 University Ave, Toronto"));
        HomeTab.click("1.  20 Bay St, Toronto");

        assertTrue(drops.isFinishing());
        BulkAddressBean chosen = shadowOf(drops).getResultIntent().getParcelableExtra(BulkAddressActivity.KEY_BULK_DELIVERY_ADDRESS);
        assertEquals(near.get("id").getAsLong(), chosen.getId());
    }

    /** The Home tab's address bar opens the address change page, which lists the user's saved addresses; the one tapped
     *  goes back to the main screen, which makes it the delivery place (the city config for it). */
    @Test
    public void theHomeTabsAddressBarOpensTheAddressChangePageAndTheTappedAddressBecomesTheDeliveryPlace() throws Exception {
        Activity main = HomeTab.open();
        BackendStore.User user = HomeTab.logInNewUser();
        String cottage = savedAddress(user, "Cottage");

        Activity change = addressChangePage(main);
        assertTrue(HomeTab.texts(change).toString(), HomeTab.idleUntil(() -> HomeTab.texts(change).toString().contains("Cottage")));
        assertFalse(change.findViewById(R.id.login_button).isShown()); // logged in: no login button
        assertTrue(HomeTab.texts(change).toString(), HomeTab.click("Cottage"));
        backToTheMainScreen(main, change);
        assertTrue(HomeTab.idleUntil(() -> String.valueOf(FTApplication.getConfig().getShippingAddressBean().getId()).equals(cottage)));
        assertEquals("Cottage Street", FTApplication.getConfig().getShippingAddressBean().getBusinessAddress());
    }

    /** On the address change page, a searched place chosen among the suggestions becomes the delivery place. */
    @Test
    public void aPlaceSearchedOnTheAddressChangePageBecomesTheDeliveryPlace() throws Exception {
        Activity main = HomeTab.open();
        HomeTab.logInNewUser();
        Activity change = addressChangePage(main);
        TextView input = change.findViewById(R.id.et_address_input);
        input.requestFocus(); // the suggestions show while the input has focus
        input.setText("king st e");
        assertTrue(HomeTab.texts(change).toString(), HomeTab.idleUntil(() -> HomeTab.texts(change).contains("200 King St E, Toronto, ON")));

        HomeTab.click("200 King St E, Toronto, ON");
        assertTrue(HomeTab.idleUntil(change::isFinishing));
        backToTheMainScreen(main, change);
        assertTrue(HomeTab.idleUntil(() -> "200 King St E".equals(FTApplication.getConfig().getShippingAddressBean().getBusinessAddress())));
        assertEquals(43.6517, FTApplication.getConfig().getSelectedLatitude(), 1e-6);
    }

    /** Back on the address change page, the places near the delivery place (the one searched, 200 King St E) are listed
     *  under the nearby title, nearest first; the one tapped becomes the delivery place. */
    @Test
    public void theAddressChangePageListsThePlacesNearTheDeliveryPlaceAndTheTappedOneBecomesIt() throws Exception {
        aPlaceSearchedOnTheAddressChangePageBecomesTheDeliveryPlace();
        Activity change = addressChangePage(mainAgain);
        assertTrue(HomeTab.texts(change).toString(), HomeTab.idleUntil(() -> HomeTab.texts(change).contains("200 King St W")));
        List<String> shown = HomeTab.texts(change);
        assertTrue(shown.toString(), shown.indexOf(change.getString(ca.jalvabex.android.address.R.string.address_change_nearby_address))
                < shown.indexOf("100 Queen St W") && shown.indexOf("100 Queen St W") < shown.indexOf("200 King St W"));

        HomeTab.click("200 King St W");
        backToTheMainScreen(mainAgain, change);
        assertTrue(HomeTab.idleUntil(() -> "200 King St W".equals(FTApplication.getConfig().getShippingAddressBean().getBusinessAddress())));
    }

    /** On the address change page, a city picked and then browsed ("browse first" in the page's prompt) becomes the
     *  city delivered to. */
    @Test
    public void aCityPickedOnTheAddressChangePageBecomesTheCityDeliveredTo() throws Exception {
        Activity main = HomeTab.open();
        Activity change = addressChangePage(main);
        assertTrue(change.findViewById(R.id.login_button).isShown()); // logged out: the bottom bar offers the login
        HomeTab.click(change.findViewById(R.id.tv_address_city));
        Intent toCities = shadowOf(change).getNextStartedActivity();
        Activity cities = Robolectric.buildActivity(SelectCityActivity.class, toCities).setup().get();
        assertTrue(HomeTab.texts(cities).toString(), HomeTab.idleUntil(() -> HomeTab.texts(cities).contains("Vancouver")));
        HomeTab.click("Vancouver");
        assertTrue(cities.isFinishing());
        left(cities);
        shadowOf(change).receiveResult(toCities, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());

        assertTrue(HomeTab.idleUntil(() -> HomeTab.click(change.getString(R.string.address_change_select_city_dialog_btn_left))));
        backToTheMainScreen(main, change);
        assertTrue(HomeTab.idleUntil(() -> FTApplication.getConfig().getWechatId() == 2));
        assertEquals("Vancouver", FTApplication.getConfig().getShippingAddressBean().getCity());
    }

    /** Home in the city picked there lists that city's deals and restaurants (Vancouver's Salmon Roll and Harbour Sushi,
     *  not Toronto's), and its feed dragged by a finger reaches Harbour Sushi, which a tap opens. */
    @Test
    public void homeInACityPickedOnTheAddressChangePageListsThatCitysDealsAndRestaurants() throws Exception {
        aCityPickedOnTheAddressChangePageBecomesTheCityDeliveredTo();
        Activity main = mainAgain;
        assertTrue(HomeTab.texts(main).toString(), HomeTab.scrollUntil(main.findViewById(R.id.app_bar_layout),
                HomeTab.seen(main, java.util.Arrays.asList("Salmon Roll", "Harbour Sushi"))));
        assertFalse(HomeTab.texts(main).toString(), HomeTab.texts(main).contains("Lanzhou Noodle House") || HomeTab.texts(main).contains("Dan Dan Noodles"));
        Thread.sleep(400); // the app's double-tap guard counts real time
        assertTrue(HomeTab.click("Harbour Sushi"));
        Activity restaurant = HomeTab.start(main, com.ca.jalvabex.customer.app.restaurantdetail.view.RestaurantActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(restaurant).contains("Harbour Sushi")));
    }

    /** The address change page as the Home tab's address bar opens it. */
    private Intent toChange;

    private Activity addressChangePage(Activity main) {
        HomeTab.click(main.findViewById(R.id.ll_address));
        shadowOf(Looper.getMainLooper()).idle();
        toChange = shadowOf(main).getNextStartedActivity();
        assertEquals(AddressChangeActivity.class.getName(), toChange.getComponent().getClassName());
        return Robolectric.buildActivity(AddressChangeActivity.class, toChange).setup().get();
    }

    /** The main screen the address change page's choice brought up. */
    private Activity mainAgain;

    /** The page's choice handed back to the main screen, which its launcher brings up with it. */
    private void backToTheMainScreen(Activity main, Activity change) {
        assertTrue(change.isFinishing());
        shadowOf(main).receiveResult(toChange, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        mainAgain = HomeTab.start(main, MainActivityV2.class);
    }

    /** The select_user_address link (the confirm order's address row builds it) opens the Flutter address page for the
     *  order's cart; the page itself is Dart, which the Flutter stand-in does not run. */
    @Test
    public void theSelectUserAddressLinkOpensTheFlutterAddressPageForTheCart() throws Exception {
        Activity main = HomeTab.open();
        HomeTab.logInNewUser();
        String link = RouteLinkBuilder.INSTANCE.buildSelectUserAddressLink("r1", 0, false, null, null, true, "cart-7", null, null);

        Activity page = HomeTab.follow(main, link, FTFlutterFragmentActivity.class);
        String route = page.getIntent().getStringExtra("route");
        assertTrue(route, route.startsWith("jalvabex://takeout/select-delivery-address?") && route.contains("cartId=cart-7"));
    }
}
