package com.ca.jalvabex.customer.app.restaurantdetail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.login.view.FTLoginActivity;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantStorePointsCardView;
import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.detail.view.GoodsRankingListActivity;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantCategoryTitleView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.dialog.RestaurantStatusDialog;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantPointsDetailActivity;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.logic.route.LinkRouteManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** A restaurant's menu as a signed-in user uses it: adding dishes to the cart, the mini cart, a dish's own page. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantMenuCartTest {

    private BackendStore.User user;

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @After
    public void signOut() {
        UserInfoHolder.getmInstance().clear();
        HomeTab.closeAll(); // a window a test left (a dialog) would take the next test's taps
    }

    /** The restaurant page opened by the home feed's app link for restaurant r1, once its menu shows. */
    private static Activity openRestaurant(Activity main) throws Exception {
        String link = "ft_link://app/skip/restaurant?query=" + URLEncoder.encode("{\"id\":\"r1\"}", StandardCharsets.UTF_8);
        LinkRouteManager.INSTANCE.navigate(main, link, null, null, null, null);
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(RestaurantActivity.class, next).setup().get();
        assertTrue(HomeTab.idleUntil(() -> row(page.getWindow().getDecorView(), "Beef Noodle Soup") != null));
        return page;
    }

    /** The menu row (a RecyclerView child, not the recommended strip's) that shows the text. */
    private static View row(View view, String text) {
        if (!view.isShown() || view.getId() == R.id.recommend_goods_card) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(Activity page, String dish, int button) {
        tap(page.getWindow().getDecorView(), dish, button);
    }

    private static void tap(View root, String dish, int button) {
        View row = row(root, dish);
        assertNotNull(dish + " is on the menu", row);
        HomeTab.click(row.findViewById(button));
    }

    /** Whether the view's middle shows on the screen, above [foot] (a bar over the page's foot) if given, where a finger
     *  taps it. */
    private static boolean middleShows(View view, View foot) {
        Rect shown = new Rect();
        int[] at = new int[2], footAt = new int[2];
        view.getLocationOnScreen(at);
        int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
        if (foot != null) foot.getLocationOnScreen(footAt);
        return view.getGlobalVisibleRect(shown) && shown.contains(x, y) && (foot == null || y < footAt[1]);
    }

    /** The list showing the text (a page's RecyclerView). */
    private static RecyclerView listShowing(String text) {
        View view = HomeTab.views(text).get(0);
        while (!(view instanceof RecyclerView)) view = (View) view.getParent();
        return (RecyclerView) view;
    }

    /** Restaurant r1's page for a new signed-in user. */
    private Activity openRestaurantSignedIn() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        return openRestaurant(main);
    }

    /** Whether the plus of the dish's menu row shows above the mini cart (when shown), where a finger taps it. */
    private static boolean plusShows(Activity page, String dish) {
        View row = row(page.getWindow().getDecorView(), dish), cart = page.findViewById(R.id.shop_cart_card);
        return row != null && middleShows(row.findViewById(R.id.iv_plus_sign), cart.isShown() ? cart : null);
    }

    /** Fails unless the row's "-" is drawn (see HomeTab.drawn) in another colour than its "+". */
    private static void minusDrawnApartFromPlus(View row) {
        View minus = row.findViewById(R.id.iv_minus_sign);
        HomeTab.drawn(minus);
        assertNotEquals(middleColour(row.findViewById(R.id.iv_plus_sign)), middleColour(minus));
    }

    /** The colour the view draws at its middle. */
    private static int middleColour(View view) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Whether the mini cart's list and the top-up dishes under it lie below its words (the discount strip, the clear
     *  button, the count line lowest), so neither is drawn over them. */
    private static boolean belowTheWords(View miniCartList) {
        View count = miniCartList.findViewById(R.id.goods_count_tv), rows = miniCartList.findViewById(R.id.goods_list_rv);
        return rows.getTop() >= count.getBottom() && miniCartList.findViewById(R.id.consolidation_sliding_view).getTop() >= rows.getBottom();
    }

    private static void tapPlus(Activity page, String dish) {
        tap(page, dish, R.id.iv_plus_sign);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measured as drawn: the list's top-up row lies within the list
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h560dp") // a small phone, its text size 1.3
    public void addingAndTakingAwayDishesChangesTheCartAndTheMiniCartShowsCountAndPrice() throws Exception {
        org.robolectric.RuntimeEnvironment.setFontScale(1.3f);
        Activity page = openRestaurantSignedIn();

        BackendStore.Cart cart = Backend.store().cartFor(user, "r1");
        int plusLeft = row(page.getWindow().getDecorView(), "Beef Noodle Soup").findViewById(R.id.iv_plus_sign).getLeft();
        tapPlus(page, "Beef Noodle Soup");
        assertTrue(HomeTab.idleUntil(() -> cart.items.getOrDefault("r1g1", 0) == 1));
        // the "-" and the count come in before the "+", which keeps its place under the finger
        assertTrue(HomeTab.idleUntil(() -> row(page.getWindow().getDecorView(), "Beef Noodle Soup").findViewById(R.id.iv_minus_sign).isShown()));
        assertEquals(plusLeft, row(page.getWindow().getDecorView(), "Beef Noodle Soup").findViewById(R.id.iv_plus_sign).getLeft());
        // under the voucher's minimum spend the mini cart offers to top the cart up: a finger drags the menu until the
        // dish's plus shows above it
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains("Add CAD15.50 more for $5 off $30")));
        assertTrue(HomeTab.scrollUntil(page.findViewById(R.id.content_page), () -> plusShows(page, "Beef Noodle Soup")));
        Thread.sleep(400); // the app's double-tap guard counts real time
        tapPlus(page, "Beef Noodle Soup");
        assertTrue(HomeTab.idleUntil(() -> cart.items.getOrDefault("r1g1", 0) == 2));

        // The mini cart shows the backend's count and subtotal.
        View miniCart = page.findViewById(R.id.shop_cart_card);
        TextView count = miniCart.findViewById(R.id.count);
        assertTrue(HomeTab.idleUntil(() -> "2".contentEquals(count.getText()) && count.isShown()));
        assertTrue(HomeTab.texts(page).contains("29.00"));
        // no dash price (the price before a discount, struck through) equal to the price beside it
        assertFalse(miniCart.findViewById(R.id.dash_price_tv).isShown());

        // Taking one away by its "-" (drawn): the backend's cart and the mini cart follow.
        minusDrawnApartFromPlus(row(page.getWindow().getDecorView(), "Beef Noodle Soup"));
        tap(page, "Beef Noodle Soup", R.id.iv_minus_sign);
        assertTrue(HomeTab.idleUntil(() -> cart.items.getOrDefault("r1g1", 0) == 1 && "1".contentEquals(count.getText())));
        assertTrue(HomeTab.texts(page).contains("14.50"));

        // The bar opens the cart's list over the menu; its + adds one more of the dish.
        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(miniCart.findViewById(R.id.shop_cart_layout));
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager();
        assertTrue(HomeTab.idleUntil(() -> fragments.findFragmentByTag(MiniShopCartPopupWindowKt.MINI_SHOP_CART_TAG) != null
                && fragments.findFragmentByTag(MiniShopCartPopupWindowKt.MINI_SHOP_CART_TAG).getView() != null));
        View list = fragments.findFragmentByTag(MiniShopCartPopupWindowKt.MINI_SHOP_CART_TAG).requireView();
        assertTrue(HomeTab.idleUntil(() -> row(list, "Beef Noodle Soup") != null));
        // its name shows whole, beside its photo
        Rect nameShown = new Rect();
        View name = row(list, "Beef Noodle Soup").findViewById(R.id.goods_name_tv);
        assertTrue(name.getGlobalVisibleRect(nameShown) && nameShown.width() == name.getWidth() && nameShown.height() == name.getHeight());
        // its row, as the bar, strikes no price through beside the dish's own (it has no deal)
        assertEquals("", ((TextView) row(list, "Beef Noodle Soup").findViewById(R.id.tv_mini_cart_origin_price)).getText().toString());
        assertTrue(HomeTab.idleUntil(() -> row(list, "Soy Milk") != null)); // the dishes to top the cart up with
        // under them the cart's row shows whole, nothing drawn over the words above it
        assertTrue(HomeTab.whole(row(list, "Beef Noodle Soup")) && belowTheWords(list));
        // and the first dish to top up with whole (its name over its price), its "+" drawn
        assertTrue(HomeTab.whole(row(list, "Soy Milk")));
        HomeTab.drawn(row(list, "Soy Milk").findViewById(R.id.iv_btn_add));
        // a top-up dish with options, Hot picked on its options page: the page's bar counts it
        assertTrue(HomeTab.idleUntil(() -> middleShows(row(list, "Soy Milk").findViewById(R.id.iv_btn_add), null)));
        tap(list, "Soy Milk", R.id.iv_btn_add);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Temperature") && HomeTab.optionsAnswered(page)));
        assertTrue(HomeTab.scrollUntil(listShowing("Temperature"), () -> HomeTab.texts().contains("Hot")));
        assertTrue(HomeTab.click("Hot"));
        assertTrue(HomeTab.click(page.getString(R.string.good_attributes_add_to_cart, "CAD3.50")));
        assertTrue(HomeTab.idleUntil(() -> cart.items.getOrDefault("r1g4/Hot", 0) == 1 && !HomeTab.texts().contains("Temperature")));
        assertTrue(HomeTab.idleUntil(() -> "2".contentEquals(count.getText())));
        assertNotNull(((View) list.findViewById(R.id.clear_shop_cart_tv).getParent()).getBackground()); // its words on its own background, not the menu's
        tap(list, "Beef Noodle Soup", R.id.iv_plus_sign);
        assertTrue(HomeTab.idleUntil(() -> cart.items.getOrDefault("r1g1", 0) == 2));
        // and its "-" (drawn) takes one out
        minusDrawnApartFromPlus(row(list, "Beef Noodle Soup"));
        Thread.sleep(400);
        tap(list, "Beef Noodle Soup", R.id.iv_minus_sign);
        assertTrue(HomeTab.idleUntil(() -> cart.items.getOrDefault("r1g1", 0) == 1));
        // every row within a finger's reach: the list, bounded above the page's bar, is dragged up till Soy Milk's row
        // (its option over its name) shows whole
        View rows = list.findViewById(R.id.goods_list_rv);
        assertTrue(HomeTab.scrollUntil(rows, () -> row(rows, "Soy Milk") != null && HomeTab.whole(row(rows, "Soy Milk"))
                && middleShows(row(rows, "Soy Milk").findViewById(R.id.iv_minus_sign), miniCart)));
        // and so it is with one dish left to top up with, shown alone in a row (its "+" and price whole) under the list,
        // its "+" adding it: Cucumber Salad's row is dragged into sight whole
        Thread.sleep(400);
        tap(list, "Cucumber Salad", R.id.iv_btn_add);
        assertTrue(HomeTab.idleUntil(() -> cart.items.getOrDefault("r1g3", 0) == 1 && "3".contentEquals(count.getText())
                && list.findViewById(R.id.single_good_layout).isShown()));
        assertTrue(belowTheWords(list) && HomeTab.whole(list.findViewById(R.id.iv_btn_add)) && HomeTab.whole(list.findViewById(R.id.good_price)));
        Thread.sleep(400);
        HomeTab.click(list.findViewById(R.id.iv_btn_add));
        assertTrue(HomeTab.idleUntil(() -> cart.items.getOrDefault("r1g2", 0) == 1 && "4".contentEquals(count.getText())));
        assertTrue(HomeTab.scrollUntil(rows, () -> row(rows, "Cucumber Salad") != null && HomeTab.whole(row(rows, "Cucumber Salad"))));
        // Soy Milk's "-" takes it out
        Thread.sleep(400); // the app's double-tap guard counts real time
        tap(rows, "Soy Milk", R.id.iv_minus_sign);
        assertTrue(HomeTab.idleUntil(() -> "3".contentEquals(count.getText())));

        // Clearing, once confirmed, empties the backend's cart.
        Thread.sleep(400);
        HomeTab.click(list.findViewById(R.id.clear_shop_cart_tv));
        assertTrue(HomeTab.click(page.getString(R.string.max_cart_clear)));
        assertTrue(HomeTab.idleUntil(cart.items::isEmpty));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the other dishes' "+"
    public void aDishWithOptionsGoesIntoTheCartWithTheOptionChosenOnItsAttributesPage() throws Exception {
        Activity page = openRestaurantSignedIn();
        BackendStore.Cart cart = Backend.store().cartFor(user, "r1");

        // Soy Milk has a required temperature: its plus opens the dish's attributes page.
        // a finger drags the restaurant's header away, picks the dish's category, then drags the menu up to the dish
        RecyclerView menu = HomeTab.find(page.findViewById(R.id.goods_list_view_en), RecyclerView.class);
        assertTrue(HomeTab.scrollUntil(page.findViewById(R.id.content_page), () -> HomeTab.whole(menu)));
        // the category strip is high enough for its titles' padded text, its "more" icon drawn at its end
        View strip = page.findViewById(R.id.goods_category_tab);
        TextView title = HomeTab.find(strip, RestaurantCategoryTitleView.class);
        assertTrue(HomeTab.whole(title) && title.getHeight() >= title.getPaddingTop() + title.getLayout().getHeight() + title.getPaddingBottom());
        ImageView more = page.findViewById(R.id.more_category_view);
        assertTrue(more.getDrawable() != null && HomeTab.whole(more) && more.getRight() == ((View) more.getParent()).getWidth()
                && more.getTop() >= strip.getTop() && more.getBottom() <= strip.getBottom());
        assertTrue(HomeTab.click("Sides"));
        assertTrue(HomeTab.scrollUntil(menu, () -> HomeTab.texts(page).contains("Soy Milk")));
        tapPlus(page, "Soy Milk");
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Temperature") && HomeTab.optionsAnswered(page)));
        // the options lie under the dish and the option's title: a finger drags the page's list up to them
        RecyclerView options = listShowing("Temperature");
        assertTrue(HomeTab.scrollUntil(options, () -> HomeTab.texts().containsAll(Arrays.asList("Temperature", "Hot", "Iced"))));
        // Added with no temperature chosen: nothing goes into the cart.
        assertTrue(HomeTab.click(page.getString(R.string.good_attributes_add_to_cart, "CAD3.50")));
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(cart.items.isEmpty());
        // at the page's foot, the restaurant's other dishes, each with its whole name and price and a "+" drawn: a finger
        // on Cucumber Salad's adds it
        assertTrue(HomeTab.scrollUntil(options, () -> !options.canScrollVertically(1)));
        assertTrue(HomeTab.texts().contains("More from Lanzhou Noodle House"));
        RecyclerView others = HomeTab.find(HomeTab.find(options, com.ca.jalvabex.customer.app.p_goods.common.widgets.RecommendGoodsListCardView.class), RecyclerView.class);
        assertTrue(HomeTab.views("More from Lanzhou Noodle House").get(0).getBottom() <= others.getTop()); // the heading over its dishes
        for (int i = 0; i < others.getChildCount(); i++) {
            for (int id : new int[] {R.id.tv_recommend_goods_name, R.id.tv_recommend_goods_price}) {
                Rect shown = new Rect();
                TextView text = others.getChildAt(i).findViewById(id);
                assertTrue(text.getText().toString(), text.getGlobalVisibleRect(shown) && shown.width() == text.getWidth() && shown.height() == text.getHeight());
            }
            HomeTab.drawn(others.getChildAt(i).findViewById(R.id.iv_recommend_goods_add));
        }
        tap(others, "Cucumber Salad", R.id.iv_recommend_goods_add);
        assertTrue(HomeTab.idleUntil(() -> cart.items.getOrDefault("r1g3", 0) == 1));

        assertTrue(HomeTab.scrollUntil(options, () -> HomeTab.texts().contains("Iced"))); // the page went back to the option's title
        assertTrue(HomeTab.click("Iced"));
        assertTrue(HomeTab.click(page.getString(R.string.good_attributes_add_to_cart, "CAD3.50")));
        assertTrue(HomeTab.idleUntil(() -> cart.items.getOrDefault("r1g4/Iced", 0) == 1));
        // The attributes page is gone and the mini cart counts the dish (and the Cucumber Salad).
        TextView count = page.findViewById(R.id.shop_cart_card).findViewById(R.id.count);
        assertTrue(HomeTab.idleUntil(() -> "2".contentEquals(count.getText()) && !HomeTab.texts().contains("Temperature")));
        // Again, Hot: a line of its own beside the iced one in the mini cart's list, whose plus adds to that line alone.
        Thread.sleep(400); // the app's double-tap guard counts real time
        tapPlus(page, "Soy Milk");
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Temperature") && HomeTab.optionsAnswered(page)));
        assertTrue(HomeTab.scrollUntil(listShowing("Temperature"), () -> HomeTab.texts().contains("Hot")));
        assertTrue(HomeTab.click("Hot"));
        assertTrue(HomeTab.click(page.getString(R.string.good_attributes_add_to_cart, "CAD3.50")));
        assertTrue(HomeTab.idleUntil(() -> "3".contentEquals(count.getText()) && !HomeTab.texts().contains("Temperature")));
        HomeTab.click(page.findViewById(R.id.shop_cart_card).findViewById(R.id.shop_cart_layout));
        assertTrue(HomeTab.idleUntil(() -> page.findViewById(R.id.goods_list_rv) != null));
        View list = page.findViewById(R.id.goods_list_rv), miniCart = page.findViewById(R.id.shop_cart_card);
        assertTrue(HomeTab.scrollUntil(list, () -> row(list, "Iced") != null && middleShows(row(list, "Iced").findViewById(R.id.iv_plus_sign), miniCart)));
        tap(list, "Iced", R.id.iv_plus_sign);
        assertTrue(HomeTab.idleUntil(() -> cart.items.getOrDefault("r1g4/Iced", 0) == 2 && cart.items.getOrDefault("r1g4/Hot", 0) == 1
                && "2".contentEquals(((TextView) row(list, "Iced").findViewById(R.id.tv_plus_minus_count)).getText())));
        assertTrue(HomeTab.scrollUntil(list, () -> row(list, "Hot") != null
                && "1".contentEquals(((TextView) row(list, "Hot").findViewById(R.id.tv_plus_minus_count)).getText())));
    }

    /** A set dish: its part with parts of its own (the Bento's side) opens the attributes page's sub-page. */
    @Test
    public void aSetDishsPartOpensItsOwnOptionsPage() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        Activity page = openHarbourSushi(main);
        // a finger drags the restaurant's header away, then the menu up to the dish
        RecyclerView menu = HomeTab.find(page.findViewById(R.id.goods_list_view_en), RecyclerView.class);
        assertTrue(HomeTab.scrollUntil(page.findViewById(R.id.content_page), () -> HomeTab.whole(menu)));
        assertTrue(HomeTab.scrollUntil(menu, () -> HomeTab.texts(page).contains("Sushi Set")));
        tapPlus(page, "Sushi Set");
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Set")));
        // the parts lie under the dish and the set's title: a finger drags the page's list up to them
        assertTrue(HomeTab.scrollUntil(listShowing("Set"), () -> HomeTab.texts().containsAll(Arrays.asList("Set", "Bento"))));
        assertTrue(HomeTab.click("Bento"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().containsAll(Arrays.asList("Side", "Edamame", "Seaweed Salad"))));
    }

    /** r3's page: its menu opens with a dish on a fan deal, whose deal the category title's tip gives. */
    @Test
    public void aCategoryOpeningWithADealGivesItAsItsTitlesTip() throws Exception {
        Activity page = openHarbourSushi(HomeTab.open());
        Thread.sleep(400); // the app's double-tap guard counts real time
        // at rest (the list's header empty here) the category tabs, shown once the menu is past its header, are hidden:
        // a finger reaches the one category's title
        assertFalse(page.findViewById(R.id.category_card).isShown());
        HomeTab.click(row(HomeTab.find(page.findViewById(R.id.goods_list_view_en), RecyclerView.class), "Rolls"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Fan deal: CAD7.50 instead of CAD9.00")));
        HomeTab.closeAll();
    }

    /** Restaurant r3's page, opened by its app link, once its menu shows. */
    private static Activity openHarbourSushi(Activity main) throws Exception {
        Activity page = HomeTab.follow(main, HomeTab.link(com.ca.jalvabex.domain.logic.route.RouteEnums.RESTAURANT, "{\"id\":\"r3\"}"), RestaurantActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains("Salmon Roll")));
        return page;
    }

    @Test
    public void aGuestTappingAddIsSentToLoginAndNothingIsAdded() throws Exception {
        Activity main = HomeTab.open();
        Activity page = openRestaurant(main);
        shadowOf(page).getNextStartedActivity();

        tapPlus(page, "Beef Noodle Soup");
        HomeTab.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);

        assertEquals(FTLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the share sheet's close icon
    public void tappingADishOpensItsPage() throws Exception {
        Activity page = openRestaurantSignedIn();
        shadowOf(page).getNextStartedActivity();

        assertTrue(HomeTab.click("Clear broth, hand-pulled"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailV2Activity.class.getName(), next.getComponent().getClassName());
        Activity dish = Robolectric.buildActivity(GoodsDetailV2Activity.class, next).setup().get();
        // The dish's page shows it as the backend describes it.
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(dish).containsAll(Arrays.asList("Beef Noodle Soup", "Clear broth, hand-pulled", "CAD14.50"))));
        // its words on the sheet's own page colour, not on the backdrop's dim
        TextView name = (TextView) HomeTab.views("Clear broth, hand-pulled").stream().filter(v -> v.getRootView() == dish.getWindow().getDecorView() && HomeTab.middleShows(v)).findFirst().get();
        double onPage = HomeTab.wordsContrast(name);
        assertTrue(onPage + ":1", onPage >= 4.5);
        // Its share: a finger on the share icon opens the share sheet, whose close icon is seen against what lies under it
        // and closes it; opened again, a finger on its poster opens the dish's share picture.
        assertTrue(HomeTab.idleUntil(() -> dish.findViewById(R.id.share_iv).isShown()));
        HomeTab.drawn(dish.findViewById(R.id.back_iv), dish.findViewById(R.id.share_iv));
        HomeTab.click(dish.findViewById(R.id.share_iv));
        String poster = dish.getString(R.string.share_poster);
        View close = HomeTab.views(poster).get(0).getRootView().findViewById(R.id.share_close_iv);
        double contrast = HomeTab.contrastWithWhatLiesUnder(close);
        assertTrue(contrast + ":1", contrast >= 3);
        assertNotNull(((View) close.getParent()).getBackground()); // the sheet's own page, not the dish page's words under it
        // its entries' names under their icons: no word broken across lines
        TextView entry = (TextView) HomeTab.views(poster).get(0);
        for (int i = 0; i + 1 < entry.getLineCount(); i++) assertEquals(' ', poster.charAt(entry.getLayout().getLineEnd(i) - 1));
        HomeTab.click(close);
        assertTrue(HomeTab.idleUntil(() -> !HomeTab.texts().contains(poster)));
        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(dish.findViewById(R.id.share_iv));
        assertTrue(HomeTab.click(poster));
        assertEquals(ShareGoodsPhotoActivity.class.getName(), shadowOf(dish).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the back icon
    public void aDishsRankingTagOpensTheRanking() throws Exception {
        Activity page = openRestaurant(HomeTab.open());
        // Beef Noodle Soup heads r1's best sellers: its tag opens that ranking, under its description
        assertTrue(HomeTab.click("No.1 best seller\u2003"));
        Activity ranking = HomeTab.start(page, GoodsRankingListActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(ranking).contains("The dishes ordered most at Lanzhou Noodle House")));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(ranking).contains("Beef Noodle Soup"))); // its dishes listed
        // at rest, the white back icon is seen against what lies under it; the dishes' "+" drawn
        double back = HomeTab.contrastWithWhatLiesUnder(ranking.findViewById(R.id.iv_ranking_list_back));
        assertTrue(back + ":1", back >= 3);
        android.widget.ImageView plus = (android.widget.ImageView) HomeTab.withId(ranking.getWindow().getDecorView(), R.id.iv_plus_sign).get(0);
        assertTrue(plus.getDrawable() != null);
        // a finger drags the dishes up: the header scrolls away and the title shows
        HomeTab.drag(HomeTab.views("Beef Noodle Soup").get(0), 150);
        assertTrue(ranking.findViewById(R.id.tv_ranking_list_title).getAlpha() > 0);
    }

    @Test
    public void theReviewsTabThenTheInformationTabShowTheRestaurantsAddressAndHours() throws Exception {
        Activity main = HomeTab.open();
        Activity page = openRestaurant(main);
        // the tab titles the backend names lie whole in their strip, the reviews' with their count (r1's four)
        assertTrue(HomeTab.whole("Reviews") && HomeTab.whole("Merchant"));
        List<String> shown = HomeTab.texts(page);
        assertEquals(shown.toString(), "4", shown.get(shown.indexOf("Reviews") + 1));
        assertTrue(shown.toString(), !shown.contains("Switch bar evalute"));
        assertTrue(HomeTab.click("Reviews"));

        assertTrue(HomeTab.click("Merchant"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).containsAll(Arrays.asList("388 Spadina Ave, Toronto", "11:00-22:00", "Hand-pulled noodles daily"))));
        // the merchant part's help entry is drawn
        ImageView help = page.findViewById(R.id.iv_service);
        assertTrue(help.isShown() && help.getDrawable() != null);
    }

    @Test
    public void theReviewsTabListsTheRestaurantsReviewsAndAFilterNarrowsThem() throws Exception {
        Activity main = HomeTab.open();
        Activity page = openRestaurant(main);
        assertTrue(HomeTab.click("Reviews"));
        // The backend's reviews of r1, under filters that count them (a finger drags the restaurant's header away, then
        // the reviews up to the last).
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains("Ana")));
        RecyclerView reviews = listShowing("Ana");
        assertTrue(HomeTab.scrollUntil(page.findViewById(R.id.app_bar_layout), () -> middleShows(reviews, null)));
        assertTrue(HomeTab.scrollUntil(reviews, () -> HomeTab.texts(page).containsAll(Arrays.asList("Mei", "Tom", "Ana", "Evaluate filter count Negative 1"))));
        // the filters stand above the reviews
        int[] filter = new int[2], review = new int[2];
        HomeTab.views("Evaluate filter count Negative 1").get(0).getLocationOnScreen(filter);
        HomeTab.views("Mei").get(0).getLocationOnScreen(review);
        assertTrue(filter[1] < review[1]);

        assertTrue(HomeTab.click("Evaluate filter count Negative 1"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains("Ana") && !HomeTab.texts(page).contains("Mei")));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the back
    public void theSearchBoxFindsTheRestaurantsDishesByNameOrDescription() throws Exception {
        Activity main = HomeTab.open();
        Activity page = openRestaurant(main);
        shadowOf(page).getNextStartedActivity();

        HomeTab.click(page.findViewById(R.id.iv_search));
        org.robolectric.android.controller.ActivityController<GoodsSearchV2Activity> controller =
                Robolectric.buildActivity(GoodsSearchV2Activity.class, shadowOf(page).getNextStartedActivity()).setup();
        Activity search = controller.get();
        EditText box = HomeTab.find(search.getWindow().getDecorView(), EditText.class);
        box.setText("broth");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Thread.sleep(400); // the search key's search and the typed word's own (300 ms on) come due together
        // The dish whose description holds the word, and no other dish of the menu.
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(search).contains("Beef Noodle Soup")));
        assertTrue(!HomeTab.texts(search).contains("Soy Milk"));
        // one result list; dragged to its end, the list ends right below the dish
        assertEquals(1, HomeTab.withId(search.getWindow().getDecorView(), R.id.rv_search_goods).size());
        RecyclerView list = search.findViewById(R.id.rv_search_goods);
        assertTrue(HomeTab.scrollUntil(list, () -> HomeTab.texts(search).contains("No more data")));
        assertEquals(1, list.getChildAdapterPosition(list.findContainingItemView(HomeTab.views("No more data").get(0))));
        // a word no dish holds: the list's placeholder says so
        box.setText("zzz");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(search).contains("Empty view goods")));
        // its top: the back drawn, no other back or close; a finger on the back closes the search
        HomeTab.drawn(search.findViewById(R.id.v_top_left_back));
        assertFalse(search.findViewById(R.id.iv_left_back_title).isShown() || search.findViewById(R.id.iv_close_btn_search_restaurant).isShown());
        HomeTab.click(search.findViewById(R.id.v_top_left_back));
        assertTrue(search.isFinishing());
        // Closed as the user leaves it: its cart observer goes with it (the cart's observers outlive a test).
        controller.pause().stop().destroy();
    }

    @Test
    public void tappingTheInformationTabsMapOpensTheRestaurantsMap() throws Exception {
        Activity main = HomeTab.open();
        Activity page = openRestaurant(main);
        shadowOf(page).getNextStartedActivity();
        assertTrue(HomeTab.click("Merchant"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains("388 Spadina Ave, Toronto")));

        View map = HomeTab.find(page.findViewById(R.id.merchant_map_view), com.mapbox.maps.MapView.class);
        long now = android.os.SystemClock.uptimeMillis();
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(HomeTab.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(com.ca.jalvabex.customer.app.p_restaurant.detail.map.view.RestaurantMapActivity.class.getName(), next.getComponent().getClassName());
        // The full map opens for the restaurant's address, with its address bubble.
        assertEquals("388 Spadina Ave, Toronto", next.getStringExtra("address"));
        Activity full = Robolectric.buildActivity(com.ca.jalvabex.customer.app.p_restaurant.detail.map.view.RestaurantMapActivity.class, next).setup().get();
        assertTrue(HomeTab.idleUntil(() -> full.findViewById(R.id.rl_bubble_address) != null));
    }

    @Test
    public void theStorePointsCardOpensTheSamePointsPageAsTheChinesePage() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        // a completed CAD14.50 pick-up order at r1: 14 points there, the card the detail data brings
        BackendStore store = Backend.store();
        BackendStore.Order order = store.placeOrder(user, store.changeItem(user, null, "r1g1", 1, false).id, BackendStore.PICKUP, null, "card", null, null);
        store.settlePayment(order.sn);
        while (order.status != BackendStore.COMPLETED) store.advance(order.sn);
        Activity page = openRestaurant(main);
        shadowOf(page).getNextStartedActivity();
        View root = page.getWindow().getDecorView();
        assertTrue(HomeTab.idleUntil(() -> HomeTab.find(root, RestaurantStorePointsCardView.class) != null));
        View card = HomeTab.find(root, RestaurantStorePointsCardView.class);
        // the restaurant's header is higher than the screen: a finger drags it up until the middle of its last card shows
        assertTrue(HomeTab.scrollUntil(page.findViewById(R.id.content_page), () -> middleShows(card, null)));
        HomeTab.click(card);
        Activity points = HomeTab.start(page, RestaurantPointsDetailActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(points).containsAll(Arrays.asList("14", "Cucumber Salad"))));
        // the earning task lies in its card's row, its text on one line
        TextView task = HomeTab.find(points.findViewById(R.id.ll_tasks), TextView.class);
        assertTrue(task.getWidth() > 0 && task.getLineCount() == 1);
        // the dishes' title carries the first dish's price in points as its tip (a finger drags the page up until the title
        // stands above the tab bar and the mini cart over the page's foot)
        View title = HomeTab.views(points.getString(R.string.restaurant_points_redeem_goods_title)).get(0);
        assertTrue(HomeTab.scrollUntil(points.findViewById(R.id.content_page), () -> middleShows(title, points.findViewById(R.id.points_exchange_switch_bar))));
        Thread.sleep(400);
        assertTrue(HomeTab.click(points.getString(R.string.restaurant_points_redeem_goods_title)));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("12 points: one for each 50 cents of its price")));
    }

    @Test
    public void aClosedRestaurantsPageOffersTheOpenOnesNearbyAndOpensTheOneTapped() throws Exception {
        Activity main = HomeTab.open();
        Activity other = HomeTab.openTheOpenOneFromAClosedRestaurant(main, RestaurantActivity.class, RestaurantStatsEnBottomSheetDialogFragment.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(other).contains("Beef Noodle Soup")));
    }

    @Test
    public void aLinkToARestaurantThatIsGoneSaysSoAndClosesThePage() throws Exception {
        Activity main = HomeTab.open();
        LinkRouteManager.INSTANCE.navigate(main, "ft_link://app/skip/restaurant?query=" + URLEncoder.encode("{\"id\":\"r404\"}", StandardCharsets.UTF_8), null, null, null, null);
        org.robolectric.android.controller.ActivityController<RestaurantActivity> controller =
                Robolectric.buildActivity(RestaurantActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Activity page = controller.get();
        // The status dialog (the backend's code 1301: not found) takes the page's place; confirming it closes the page.
        assertTrue(HomeTab.idleUntil(() -> HomeTab.find(RestaurantStatusDialog.class) != null));
        HomeTab.click(HomeTab.find(RestaurantStatusDialog.class).findViewById(R.id.tv_confirm));
        assertTrue(page.isFinishing());
        controller.destroy(); // as the system ends a finished page (its cart observer goes with it)
    }

    /** A product coupon the user holds there: the menu's coupons row lists the dishes it is exchanged for, and the one
     *  picked goes into the cart with the coupon. */
    @Test
    public void aProductCouponIsExchangedForADishOfItsList() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        Backend.store().productCouponsHeld.put(user.id, new java.util.HashSet<>(Arrays.asList("pc1")));
        Activity page = HomeTab.follow(main, HomeTab.link(com.ca.jalvabex.domain.logic.route.RouteEnums.RESTAURANT, "{\"id\":\"r1\"}"), RestaurantActivity.class);
        assertTrue(HomeTab.texts(page).toString(), HomeTab.idleUntil(() -> HomeTab.texts(page).contains("A free side")));
        HomeTab.click(row(page.getWindow().getDecorView(), "A free side"));
        View[] list = new View[1];
        assertTrue(HomeTab.idleUntil(() -> {
            for (String name : android.view.WindowManagerGlobal.getInstance().getViewRootNames()) {
                View root = android.view.WindowManagerGlobal.getInstance().getRootView(name);
                if (root != null && root.findViewById(R.id.rv_exchange_goods_list) != null) list[0] = root;
            }
            return list[0] != null && row(list[0], "Cucumber Salad") != null;
        }));
        tap(list[0], "Cucumber Salad", R.id.tv_exchange_good_exchange);
        BackendStore.Cart cart = Backend.store().cartFor(user, "r1");
        assertTrue(HomeTab.idleUntil(() -> "pc1".equals(Backend.store().cartCoupons.get(cart.id + "/r1g3")))); // the add's last write
        assertEquals(1, (int) cart.items.getOrDefault("r1g3", 0));
        assertTrue(Backend.store().productCouponsHeld.get(user.id).isEmpty());
    }

    /** A restaurant selling group buys: its shipping type tabs, and the group buy tab's page with the voucher packs sold. */
    @Test
    public void theGroupBuyTabListsTheRestaurantsVoucherPacks() throws Exception {
        Activity main = HomeTab.open();
        Backend.store().groupBuyRestaurants.add("r1");
        try {
            Activity page = openRestaurant(main);
            assertTrue(HomeTab.idleUntil(() -> HomeTab.click("Group buy")));
            androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager();
            assertTrue(HomeTab.idleUntil(() -> fragments.getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                    .anyMatch(f -> f instanceof com.ca.jalvabex.customer.app.restaurantdetail.view.fragment.GroupPurchaseFragment && f.isVisible())));
            assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).containsAll(Arrays.asList("Noodle voucher pack", "CAD20.00"))));
        } finally {
            Backend.store().groupBuyRestaurants.remove("r1");
        }
    }
}
