package com.ca.jalvabex.customer.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import ca.jalvabex.app.ft_flutter_util.FTFlutterFragmentActivity;
import ca.jalvabex.app.jalvabex_flutter_plugin.generated.FlutterUniEvent;
import ca.jalvabex.app.jalvabex_flutter_plugin.generated.UniApiRequest;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.hybrid.flutter.JalvabexUniApiManagerImpl;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.attributes.common.view.GoodAttributesFirstFragment;
import com.ca.jalvabex.customer.app.p_order.errand.view.activity.ErrandLandingActivity;
import com.ca.jalvabex.customer.app.p_order.errand.view.activity.ErrandOrderActivity;
import com.ca.jalvabex.domain.logic.route.LinkRouteManager;
import com.ca.jalvabex.domain.logic.route.RouteEnums;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.PluginRegistry;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** The start walk for other packages' tests: a new user on the main screen's Home tab, and what it shows. */
public final class HomeTab {

    private HomeTab() {
    }

    /** The device located at Toronto's city hall, as the app's location client reads it (made once a process, over the
     *  system service of the test that first used it, so that service is given the place too). */
    public static void locateInToronto() throws Exception {
        java.lang.reflect.Field held = com.jalvabex.ca.common.location.LocationClientCompat.class.getDeclaredField("locationClient$delegate");
        held.setAccessible(true);
        Object client = ((kotlin.Lazy<?>) held.get(com.jalvabex.ca.common.location.LocationClientCompat.Companion.getInstance())).getValue();
        java.lang.reflect.Field clientsManager = client.getClass().getDeclaredField("locationManager");
        clientsManager.setAccessible(true);
        for (Object manager : List.of(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class), clientsManager.get(client))) {
            for (String provider : List.of(android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER)) {
                shadowOf((android.location.LocationManager) manager).setProviderEnabled(provider, true);
                android.location.Location at = new android.location.Location(provider);
                at.setLatitude(43.6532);
                at.setLongitude(-79.3832);
                at.setTime(System.currentTimeMillis());
                shadowOf((android.location.LocationManager) manager).simulateLocation(at);
            }
        }
    }

    /** Launcher to the main screen, back on its Home tab; returns the main screen. */
    public static Activity open() throws Exception {
        Activity main = new NewUserWalk().walk(name -> { });
        Screens.click(main.getString(R.string.main_tab_home));
        return main;
    }

    /** As open(), for a new user who picks simplified Chinese on the first-run screen. */
    public static Activity openInChinese() throws Exception {
        NewUserWalk walk = new NewUserWalk();
        walk.language = R.string.language_zh_cn;
        Activity main = walk.walk(name -> { });
        Screens.click(main.getString(R.string.main_tab_home));
        return main;
    }

    public static boolean click(String text) {
        return Screens.click(text);
    }

    /** Taps the view as a finger does (see Screens.click). */
    public static void click(View view) {
        Screens.click(view);
    }

    /** Long-presses the view as a finger does (see Screens.longPress). */
    public static void longPress(View view) {
        Screens.longPress(view);
    }

    /** Drags the view's middle up by dy px as a finger does (see Screens.drag). */
    public static void drag(View view, int dy) {
        Screens.drag(view, dy);
    }

    /** Drags the page up until the condition holds (see Screens.scrollUntil); whether it holds. */
    public static boolean scrollUntil(View page, BooleanSupplier condition) throws InterruptedException {
        return Screens.scrollUntil(page, condition);
    }

    public static List<String> texts() {
        return Screens.texts();
    }

    /** The shown views whose text is the given one, in the order they are drawn. */
    public static List<View> views(String text) {
        return Screens.views(text);
    }

    /** Whether a view shown with the text is drawn whole (a height, nothing of it cut off). */
    public static boolean whole(String text) {
        return Screens.views(text).stream().anyMatch(Screens::whole);
    }

    /** A condition that holds once the texts have all been shown on the screen, counting those it saw at earlier checks
     *  (as scrollUntil drags a list, it shows a few rows at a time). */
    public static BooleanSupplier seen(Activity screen, List<String> texts) {
        Set<String> seen = new HashSet<>();
        return () -> {
            seen.addAll(texts(screen));
            return seen.containsAll(texts);
        };
    }

    /** Whether the view is drawn whole (see Screens.whole). */
    public static boolean whole(View view) {
        return Screens.whole(view);
    }

    /** The contrast ratio of the view's middle as its window draws it to what lies there with the view hidden (in the
     *  native graphics mode, which draws). */
    public static double contrastWithWhatLiesUnder(View view) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int[] drawn = new int[2];
        for (int i = 0; i < 2; i++) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            drawn[i] = bitmap.getPixel(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
            view.setVisibility(View.INVISIBLE);
        }
        view.setVisibility(View.VISIBLE);
        return ColorUtils.calculateContrast(drawn[0], drawn[1]);
    }

    /** Fails unless each icon is drawn at 3:1 or more against what lies under it (see contrastWithWhatLiesUnder). */
    public static void drawn(View... icons) {
        for (View icon : icons) {
            double contrast = contrastWithWhatLiesUnder(icon);
            if (contrast < 3) throw new AssertionError(icon.getResources().getResourceEntryName(icon.getId()) + " " + contrast + ":1");
        }
    }

    /** The contrast ratio of a text's colour to what lies under its middle as its window draws it with the words
     *  left out (its own background and what lies behind), in the native graphics mode, which draws. */
    public static double wordsContrast(TextView text) {
        View root = text.getRootView();
        int[] at = new int[2];
        text.getLocationInWindow(at);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        android.content.res.ColorStateList colours = text.getTextColors();
        int words = text.getCurrentTextColor();
        text.setTextColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        text.setTextColor(colours);
        return ColorUtils.calculateContrast(words, bitmap.getPixel(at[0] + text.getWidth() / 2, at[1] + text.getHeight() / 2));
    }

    /** Whether the view's middle is on the screen, not under its window's edge. */
    public static boolean middleShows(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return view.getGlobalVisibleRect(shown) && shown.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    /** The texts shown on one screen. */
    public static List<String> texts(Activity screen) {
        return Screens.texts(screen.getWindow().getDecorView());
    }

    /** Whether the dish's options page shows the dish as the backend answers it now. A page opened from the dish as
     *  last fetched asks the backend again, and that answer redraws the options, taking back a choice made before it:
     *  a finger waits for it. */
    public static boolean optionsAnswered(Activity page) {
        return fragments(((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager())
                .filter(f -> f instanceof GoodAttributesFirstFragment && f.isVisible()).map(f -> (GoodAttributesFirstFragment<?>) f)
                .anyMatch(f -> Boolean.TRUE.equals(f.getGoodsAttributePageModel().isLatest())
                        || ReflectionHelpers.getField(f, "goodsDetailBean") != f.getGoodsAttributePageModel().getGoodsDetail());
    }

    /** The manager's fragments and, within each, theirs. */
    private static java.util.stream.Stream<androidx.fragment.app.Fragment> fragments(androidx.fragment.app.FragmentManager manager) {
        return manager.getFragments().stream().flatMap(f -> java.util.stream.Stream.concat(java.util.stream.Stream.of(f), fragments(f.getChildFragmentManager())));
    }

    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        return Screens.idleUntil(condition, NewUserWalk.NETWORK_TIMEOUT_MILLIS);
    }

    /** After a test: its screens finished and their windows closed (see Screens.closeAll). */
    public static void closeAll() {
        Screens.closeAll();
    }

    /** Logs a new mobile in at the backend stand-in and keeps its answer as the app's login does; returns the user. */
    public static BackendStore.User logInNewUser() {
        BackendStore store = Backend.store();
        // a Canadian number: its exchange (the three digits after the area code) starts with 2-9, else the number is
        // not valid and the bill pay refuses it as not Canadian
        long n = System.nanoTime();
        String mobile = "647" + (2 + n / 1_000_000 % 8) + String.format("%06d", n % 1_000_000);
        String[] t = store.login(mobile, store.sendCode(mobile));
        BackendStore.User user = store.auth(t[0]);
        user.mobileCountryCode = "+1"; // as a login from the +1 form sends them
        user.mobileCountryName = "CA";
        String answer = "{\"idToken\":\"" + t[0] + "\",\"refreshToken\":\"" + t[1] + "\",\"userId\":\"" + t[2]
                + "\",\"userInfoVo\":" + userInfo(t[0]) + "}";
        UserInfoHolder.getmInstance().setUserCenterBean(new Gson().fromJson(answer, UserCenterInfo.class));
        return user;
    }

    /** The user info the backend answers for a login's token (its queryUserInfo). */
    private static JsonObject userInfo(String idToken) {
        try {
            java.net.URLConnection info = new java.net.URL(Backend.start() + "api/usercenter/public/queryUserInfo").openConnection();
            info.setRequestProperty("idToken", idToken);
            return new Gson().fromJson(new String(info.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** An app link in the form the app's routes read: its parameters as JSON in "query". */
    public static String link(RouteEnums route, String query) {
        return route.fullLink() + "?query=" + URLEncoder.encode(query, StandardCharsets.UTF_8);
    }

    /** Follows an app link from [from] as the app does; returns the screen it started, which must be [expected], set up. */
    public static Activity follow(Activity from, String link, Class<? extends Activity> expected) {
        LinkRouteManager.INSTANCE.navigate(from, link, null, null, null, null);
        return start(from, expected);
    }

    /** The screen [from] started, which must be [expected], set up as the system would. */
    public static Activity start(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The first shown view of the type in [view]'s tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (!view.isShown()) return null;
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown views in [view]'s tree with the id, in the order they are drawn. */
    public static List<View> withId(View view, int id) {
        List<View> found = new java.util.ArrayList<>();
        if (!view.isShown()) return found;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(withId(((ViewGroup) view).getChildAt(i), id));
        }
        return found;
    }

    /** The first shown view of the type in the windows shown (a popup's own, a dialog's, a screen's), top first, or null. */
    public static <T extends View> T find(Class<T> type) {
        List<View> windows = Screens.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            T found = find(windows.get(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Restaurant r2's page ([pageType], English or Chinese) while the stand-in has r2 closed: its status sheet
     *  ([sheetType]) says so and lists the open Lanzhou Noodle House nearby; tapping it opens that page, returned. */
    public static Activity openTheOpenOneFromAClosedRestaurant(Activity main, Class<? extends Activity> pageType, Class<?> sheetType) throws Exception {
        Backend.store().closedRestaurants.add("r2");
        try {
            Activity page = follow(main, link(RouteEnums.RESTAURANT, "{\"id\":\"r2\"}"), pageType);
            androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager();
            Assert.assertTrue(idleUntil(() -> sheetType.isInstance(fragments.findFragmentByTag("RestaurantStatusChBottomSheetDialogFragment"))));
            Assert.assertTrue(idleUntil(() -> texts().containsAll(java.util.Arrays.asList("Closed today", "Lanzhou Noodle House"))));
            Assert.assertNotNull(fragments.findFragmentByTag("RestaurantStatusChBottomSheetDialogFragment").requireView().getBackground()); // its own page colour
            Assert.assertTrue(click("Lanzhou Noodle House"));
            return start(page, pageType);
        } finally {
            Backend.store().closedRestaurants.remove("r2");
        }
    }

    /** The errand page as the app reaches it: the errand link opens the landing page, which locates its pick-up (the map's
     *  centre, asked of the backend); then [pickUp] (unless null: the located one stays) and [dropOff] are picked from the
     *  user's addresses in the app's address picker, and with both the landing page starts the errand page, returned. */
    public static Activity openErrand(Activity main, JsonObject pickUp, JsonObject dropOff) throws Exception {
        Activity landing = follow(main, RouteEnums.RUN_ERRAND.fullLink(), ErrandLandingActivity.class);
        View pickUpView = landing.findViewById(R.id.address_top);
        TextView located = pickUpView.findViewById(R.id.tv_address);
        Assert.assertTrue(texts(landing).toString(), idleUntil(() -> located.isShown()
                && !located.getText().toString().equals(landing.getString(R.string.errand_landing_page_map_getting_location))));
        if (pickUp != null) pickAddress(landing, pickUpView, pickUp); // asked of the backend again, by the address's id
        Thread.sleep(400); // past the double-tap guard, which counts real time
        pickAddress(landing, landing.findViewById(R.id.address_bottom), dropOff);
        Assert.assertTrue(idleUntil(() -> shadowOf(landing).peekNextStartedActivity() != null));
        return start(landing, ErrandOrderActivity.class);
    }

    /** Taps the address view, and the address picker it opens (a Flutter page: no Dart runs here) answers as its page does
     *  for the address chosen from the user's list: the app's finishActivityWithResult call, whose result goes back. */
    private static void pickAddress(Activity from, View addressView, JsonObject address) throws Exception {
        Screens.click(addressView);
        Assert.assertTrue(idleUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        Assert.assertEquals("jalvabex://takeout/user-address?errandType=select", asked.intent.getStringExtra("route"));
        Activity picker = Robolectric.buildActivity(FTFlutterFragmentActivity.class, asked.intent).setup().get();
        ActivityPluginBinding binding = new ActivityPluginBinding() {
            public Activity getActivity() { return picker; }
            public void addActivityResultListener(PluginRegistry.ActivityResultListener l) { }
            public void removeActivityResultListener(PluginRegistry.ActivityResultListener l) { }
            public void addOnNewIntentListener(PluginRegistry.NewIntentListener l) { }
            public void removeOnNewIntentListener(PluginRegistry.NewIntentListener l) { }
            public void addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener l) { }
            public void removeRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener l) { }
        };
        new JalvabexUniApiManagerImpl().create(binding, new FlutterUniEvent(null)).invoke(
                new UniApiRequest("finishActivityWithResult", java.util.Map.of("address_data", address.toString())), r -> kotlin.Unit.INSTANCE);
        Assert.assertTrue(idleUntil(picker::isFinishing));
        shadowOf(from).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TextView shown = addressView.findViewById(R.id.tv_address);
        Assert.assertTrue(idleUntil(() -> shown.getText().toString().equals(address.get("business_address").getAsString())));
    }
}
