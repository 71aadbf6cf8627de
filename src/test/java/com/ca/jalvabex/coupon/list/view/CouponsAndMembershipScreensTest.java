package com.ca.jalvabex.coupon.list.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.login.view.FTLoginActivity;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.android.vip.detail.view.MemberDetailActivity;
import com.ca.jalvabex.android.vip.manager.view.VipManagerActivity;
import com.ca.jalvabex.android.vip.manager.view.VipSubscribeCancelReasonActivity;
import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.couponsV2.view.CouponPackageLandingActivity;
import com.ca.jalvabex.customer.app.couponsV2.view.OrderPackageCouponsDetailActivity;
import com.ca.jalvabex.customer.app.couponsV2.view.MemberSelectCouponsActivity;
import ca.jalvabex.android.payment.paymentsdkui.ui.PaymentSelPayActivityV2;
import com.ca.jalvabex.customer.app.p_coupon.select.view.ErrandOrderSelectCouponActivity;
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.VoucherDetailActivity;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandOrderCouponCardView;
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.VoucherListActivity;
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.VoucherPaySuccessActivity;
import com.ca.jalvabex.customer.app.restaurantdetail.view.RestaurantActivity;
import com.ca.jalvabex.customer.app.order.model.ConfirmOrderParams;
import com.ca.jalvabex.customer.app.order.view.ConfirmOrderActivity;
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellDialogFragment;
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.VoucherPurchaseHistoryActivity;
import com.ca.jalvabex.customer.app.member_v2.view.MemberRestaurantListActivity;
import com.ca.jalvabex.coupon.code.view.RedeemCouponCodeActivity;
import com.ca.jalvabex.coupon.code.view.RedeemCouponResultActivity;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.logic.route.RouteEnums;
import com.ca.jalvabex.model.coupon.RedeemCouponCodeData;
import com.ca.jalvabex.android.vip.manager.view.VipCloseSubscribeSuccessDialogFragment;
import com.ca.jalvabex.model.vip.CloseReasonResult;
import com.ca.jalvabex.model.vip.VipCancelSubscribeReasonData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The user's coupons from the Account tab, the used ones, and the coupons a membership purchase can use. */
@RunWith(RobolectricTestRunner.class)
public class CouponsAndMembershipScreensTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @After
    public void logOut() {
        HomeTab.closeAll(); // a page's answer may still come after the test
        UserInfoHolder.getmInstance().clear();
    }

    private final BackendStore store = Backend.store();
    private BackendStore.User user;
    /** The coupons page openCodePage opened, and its intent to the code page. */
    private Activity coupons;
    private Intent toCode;

    /** A new user (given the new-user coupon) who also redeemed SAVE10. */
    private void logIn() {
        user = HomeTab.logInNewUser();
        store.redeemCoupon(user, "SAVE10");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The coupon list shown in a coupons screen, once it has loaded. */
    private static RecyclerView couponList(Activity screen) throws InterruptedException {
        HomeTab.idleUntil(() -> {
            RecyclerView list = screen.findViewById(R.id.rv_coupons);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return screen.findViewById(R.id.rv_coupons);
    }

    private static int couponsIn(RecyclerView list, String... descriptions) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = HomeTab.texts();
        int found = 0;
        for (String d : descriptions) if (texts.contains(d)) found++;
        return found;
    }

    /** How many coupons of the list (laid out by couponsIn) show the used/expired seal. */
    private static int seals(RecyclerView list) {
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View seal = list.getChildAt(i).findViewById(R.id.tv_invalid_seal);
            if (seal != null && seal.getVisibility() == View.VISIBLE) shown++;
        }
        return shown;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts as wide as drawn
    public void theCouponsEntryOfTheAccountTabListsTheUsersUnusedCoupons() throws Exception {
        logIn();
        Activity main = HomeTab.open();
        HomeTab.click(main.getString(R.string.main_tab_account));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Coupons")));

        HomeTab.click("Coupons");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MineCouponsActivity.class.getName(), started.getComponent().getClassName());
        Activity coupons = Robolectric.buildActivity(MineCouponsActivity.class, started).setup().get();
        RecyclerView list = couponList(coupons);

        assertEquals(2, couponsIn(list, "$3 off orders over $15", "10% off orders over $25"));
        assertEquals(0, seals(list));
        // each shows its amount (3 dollars, 10 percent), and no swell price: only a deity pack's coupon has one
        List<String> texts = HomeTab.texts(coupons);
        assertTrue(texts.toString(), texts.containsAll(List.of("CAD3", "10")) && !texts.contains("0") && !texts.contains("CAD0"));
        assertFalse(texts.toString(), texts.contains("Coupon swell price"));
        // the title bar and the code entry lie above the list, on the screen
        int[] listAt = new int[2], at = new int[2];
        coupons.findViewById(R.id.coupon_list_container).getLocationOnScreen(listAt);
        for (View above : new View[]{coupons.findViewById(R.id.cus_title), coupons.findViewById(R.id.layout_exchange)}) {
            above.getLocationOnScreen(at);
            assertTrue(HomeTab.whole(above) && at[1] + above.getHeight() <= listAt[1]);
        }
        // the title bar is one row: the back icon (drawn), the title, the enter-code and rule links side by side, each
        // across the centre line of the one before, the two links apart
        View back = coupons.findViewById(R.id.iv_coupon_list_left_back);
        android.graphics.Rect before = null;
        for (View part : new View[]{back, coupons.findViewById(R.id.tv_coupon_list_title),
                coupons.findViewById(R.id.tv_coupon_list_enter_code), coupons.findViewById(R.id.tv_coupon_list_rule)}) {
            android.graphics.Rect rect = new android.graphics.Rect();
            assertTrue(HomeTab.whole(part) && part.getGlobalVisibleRect(rect) && rect.width() > 0);
            int gap = part.getId() == R.id.tv_coupon_list_rule ? 1 : 0;
            assertTrue(before + " " + rect, before == null || before.right + gap <= rect.left && rect.top < before.centerY() && before.centerY() < rect.bottom);
            before = rect;
        }
        assertTrue(((android.widget.ImageView) back).getDrawable() != null);
        HomeTab.click(back);
        assertTrue(coupons.isFinishing());
    }

    /** Logged out, the Account tab shows the app's own entries (its default function list); Coupons asks for a login. */
    @Test
    public void loggedOutTheAccountTabsCouponsEntryAsksForALogin() throws Exception {
        Activity main = HomeTab.open();
        HomeTab.click(main.getString(R.string.main_tab_account));
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("Coupons") && HomeTab.texts().contains("Vouchers")));

        HomeTab.click("Coupons");
        assertEquals(FTLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The coupon-list link (a banner's or a message's) opens the user's coupons under the filter it names; a coupon
     *  with an end shows it (WELCOME3: 30 days after sign-up). */
    @Test
    public void theCouponListLinkOpensTheUsersCoupons() throws Exception {
        logIn();
        Activity main = HomeTab.open();
        Activity coupons = HomeTab.follow(main, HomeTab.link(RouteEnums.COUPON_LIST, "{\"source\":\"BANNER\",\"filterTag\":\"DEFAULT\"}"), MineCouponsActivity.class);

        assertEquals(2, couponsIn(couponList(coupons), "$3 off orders over $15", "10% off orders over $25"));
        assertTrue(HomeTab.texts().toString(), HomeTab.texts().contains(String.format("Valid until %tF", user.joinedAt + 30 * 86_400_000L)));
    }

    /** Confirm order for the logged-in user's two Beef Noodle Soups (29.00), its coupons row tapped: confirm order and
     *  the coupon page it opened. */
    private Activity[] couponsOfAnOrder() throws Exception {
        logIn();
        Activity main = HomeTab.open();
        BackendStore.Cart cart = store.changeItem(user, null, "r1g1", 2, false);
        main.startActivity(ConfirmOrderActivity.getIntent(main, new ConfirmOrderParams.Builder().setShippingType(BackendStore.PICKUP)
                .setRestaurantId(cart.restaurantId).setCartId(cart.id).build()));
        Activity confirm = HomeTab.start(main, ConfirmOrderActivity.class);
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.click("2 coupons")));
        Intent toCoupons = shadowOf(confirm).getNextStartedActivity();
        return new Activity[]{confirm, Robolectric.buildActivity(Class.forName(toCoupons.getComponent().getClassName())
                .asSubclass(Activity.class), toCoupons).setup().get()};
    }

    /** Taps the coupon's row in the list (laid out by couponsIn) as it lies on the screen. */
    private static void tapCoupon(RecyclerView list, String description) {
        list.requestLayout(); // laid out again on the screen, for the tap
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, description, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) HomeTab.click(list.getChildAt(i).findViewById(R.id.cl_coupon_content));
        }
    }

    /** A coupon chosen for an order that ends before the order is quoted again is refused: confirm order says why. */
    @Test
    public void aCouponThatEndedIsRefusedByTheOrdersQuote() throws Exception {
        Activity[] pages = couponsOfAnOrder();
        Activity confirm = pages[0], coupons = pages[1];
        RecyclerView list = couponList(coupons);
        user.joinedAt -= 31 * 86_400_000L; // WELCOME3 ends while its page is open

        assertTrue(HomeTab.idleUntil(() -> couponsIn(list, "$3 off orders over $15") == 1));
        tapCoupon(list, "$3 off orders over $15");
        Thread.sleep(400); // past the confirm button's double-tap guard, which counts real time
        HomeTab.click(coupons.findViewById(R.id.ll_confirm_selected));
        shadowOf(confirm).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("This coupon has ended")));
    }

    /** The coupon chosen on an order's coupon page: its confirm bar shows what the coupon takes off the order. */
    @Test
    public void theCouponChosenForAnOrderShowsItsDiscountOnTheConfirmBar() throws Exception {
        Activity coupons = couponsOfAnOrder()[1];
        RecyclerView list = couponList(coupons);
        assertTrue(HomeTab.idleUntil(() -> couponsIn(list, "$3 off orders over $15") == 1));

        tapCoupon(list, "$3 off orders over $15");
        assertEquals("3.00", ((TextView) coupons.findViewById(R.id.tv_discount_amount)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts as wide as drawn
    public void theVouchersEntryOfTheAccountTabAndTheMembershipScreensOpen() throws Exception {
        logIn();
        Activity main = HomeTab.open();
        HomeTab.click(main.getString(R.string.main_tab_account));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Vouchers")));

        HomeTab.click("Vouchers");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VoucherListActivity.class.getName(), started.getComponent().getClassName());
        Activity vouchers = Robolectric.buildActivity(VoucherListActivity.class, started).setup().get();
        assertTrue(!vouchers.isFinishing());
        // the title lies on one line between the back icon and the purchase-history link
        TextView title = vouchers.findViewById(R.id.tv_center_title);
        android.graphics.Rect titleRect = new android.graphics.Rect(), link = new android.graphics.Rect();
        title.getGlobalVisibleRect(titleRect);
        HomeTab.views(vouchers.getString(R.string.voucher_purchase_history_title)).get(0).getGlobalVisibleRect(link);
        assertTrue(titleRect + " " + link, !android.graphics.Rect.intersects(titleRect, link) && title.getLineCount() == 1);
        Thread.sleep(400); // the app's double-tap guard counts real time
        assertTrue(HomeTab.click(vouchers.getString(R.string.voucher_purchase_history_title))); // the toolbar's right text
        started = shadowOf(vouchers).getNextStartedActivity();
        assertEquals(VoucherPurchaseHistoryActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(!Robolectric.buildActivity(VoucherPurchaseHistoryActivity.class, started).setup().get().isFinishing());

        // the member restaurants' link: the city's member restaurants under their deals' tags
        Activity members = HomeTab.follow(main, RouteEnums.MEMBER_RESTAURANT_LANDING.fullLink(), MemberRestaurantListActivity.class);
        assertTrue(HomeTab.texts(members).toString(), HomeTab.idleUntil(() -> HomeTab.texts(members).containsAll(java.util.Arrays.asList("Free delivery", "Golden Dumpling"))));
        // the second tag beside the first, where a finger reaches it: its restaurants only
        assertTrue(HomeTab.click("Members' prices"));
        assertTrue(HomeTab.texts(members).toString(), HomeTab.idleUntil(() -> HomeTab.texts(members).contains("Golden Dumpling") && !HomeTab.texts(members).contains("Lanzhou Noodle House")));
        assertTrue(((android.widget.ImageView) members.findViewById(R.id.iv_back)).getDrawable() != null);

        MemberDetailActivity.Companion.start(main, null, null, null, null, null);
        started = shadowOf(main).getNextStartedActivity();
        assertTrue(!Robolectric.buildActivity(MemberDetailActivity.class, started).setup().get().isFinishing());
        assertTrue(!Robolectric.buildActivity(VipManagerActivity.class).setup().get().isFinishing());
        idle();
    }

    private JsonObject savedAddress(String address, double[] at) {
        return store.saveAddress(user, new Gson().fromJson("{\"name\":\"Ann\",\"mobile\":\"4165550100\",\"business_address\":\"" + address
                + "\",\"latitude\":" + at[0] + ",\"longitude\":" + at[1] + "}", JsonObject.class));
    }

    @Test
    public void theErrandPagesCouponCardOpensTheCouponsTheErrandMayTake() throws Exception {
        logIn();
        Activity main = HomeTab.open();
        // the errand page as the app reaches it, with two of the user's addresses picked on the landing page
        double[] from = {43.6532, -79.3832}, to = {43.6629, -79.3957};
        Activity errand = HomeTab.openErrand(main, savedAddress("1 King St W", from), savedAddress("100 Queens Park", to));
        String fee = BackendStore.money(BackendStore.errandFeeCents(from, to, 1));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().stream().anyMatch(t -> t.contains(fee)))); // the first quote came
        // with no item chosen yet, the page opens its item dialog over itself: the user chooses Food first
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("Food")));
        assertTrue(HomeTab.click("Food"));
        assertTrue(HomeTab.click("Select goods attr"));
        Thread.sleep(400); // past the double-tap guard, which counts real time
        assertTrue(HomeTab.idleUntil(() -> !HomeTab.texts().contains("Documents")));

        HomeTab.click(HomeTab.find(errand.getWindow().getDecorView(), ErrandOrderCouponCardView.class));
        idle();
        Intent started = shadowOf(errand).getNextStartedActivity();
        assertEquals(ErrandOrderSelectCouponActivity.class.getName(), started.getComponent().getClassName());
        Activity coupons = Robolectric.buildActivity(ErrandOrderSelectCouponActivity.class, started).setup().get();
        // the user's unused coupons, as the stand-in answers for this errand's quote
        assertEquals(HomeTab.texts().toString(), 2, couponsIn(couponList(coupons), "$3 off orders over $15", "10% off orders over $25"));
    }

    @Test
    public void theInvalidCouponsScreenListsOnlyTheUsedOnes() throws Exception {
        logIn();
        user.coupons.put("WELCOME3", true);

        Activity invalid = Robolectric.buildActivity(InvalidCouponsActivity.class).setup().get();
        RecyclerView list = couponList(invalid);
        idle();

        assertEquals(1, couponsIn(list, "$3 off orders over $15", "10% off orders over $25"));
        assertTrue(HomeTab.texts().contains("$3 off orders over $15"));
        assertEquals(1, seals(list));
    }

    @Test
    public void aMembershipPurchaseOffersTheUsersUnusedCoupons() throws Exception {
        logIn();
        logIn();
        user.coupons.put("WELCOME3", true);

        Activity select = Robolectric.buildActivity(MemberSelectCouponsActivity.class).setup().get();
        RecyclerView list = couponList(select);

        assertEquals(1, couponsIn(list, "$3 off orders over $15", "10% off orders over $25"));
        assertTrue(HomeTab.texts().contains("10% off orders over $25"));
    }

    /** The coupons page's code entry: the code typed is redeemed at the backend, the result page lists the coupon it gave. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the words' contrast
    public void aCodeEnteredFromTheCouponsPageIsRedeemedAndItsCouponShown() throws Exception {
        Activity code = openCodePage();
        // A members' coupon's code (GOLD5) from a user who is no member: refused with the backend's words, nothing given.
        ((TextView) code.findViewById(R.id.et_coupon_code)).setText("GOLD5");
        HomeTab.click(code.findViewById(R.id.tv_get_code_user_info));
        assertTrue(HomeTab.idleUntil(() -> ShadowToast.getLatestToast() != null && "This coupon is for members".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString())));
        assertEquals(null, user.coupons.get("GOLD5"));
        Thread.sleep(400); // past the double-tap guard, which counts real time
        // the button's words read on its colour at 4.5:1
        double button = HomeTab.wordsContrast(code.findViewById(R.id.tv_get_code_user_info));
        assertTrue(button + ":1", button >= 4.5);
        ((TextView) code.findViewById(R.id.et_coupon_code)).setText("SAVE10");
        HomeTab.click(code.findViewById(R.id.tv_get_code_user_info));

        Intent[] result = new Intent[1];
        HomeTab.idleUntil(() -> {
            for (ShadowActivity.IntentForResult i; (i = shadowOf(code).getNextStartedActivityForResult()) != null; ) {
                if (RedeemCouponResultActivity.class.getName().equals(i.intent.getComponent().getClassName())) result[0] = i.intent;
            }
            return result[0] != null;
        });
        RedeemCouponCodeData redeemed = result[0].getParcelableExtra("redeem_coupon_result");
        assertEquals("Redeemed 1 coupon", redeemed.getSummaryDesc());
        assertEquals(1, redeemed.getCouponList().size());
        Activity resultPage = Robolectric.buildActivity(RedeemCouponResultActivity.class, result[0]).setup().get();
        assertTrue(!resultPage.isFinishing());
        assertEquals(Boolean.FALSE, user.coupons.get("SAVE10"));

        // Back from the result page, then the code page: the coupons page lists the user's coupons again, SAVE10's too.
        ((androidx.activity.ComponentActivity) resultPage).getOnBackPressedDispatcher().onBackPressed();
        shadowOf(code).receiveResult(result[0], shadowOf(resultPage).getResultCode(), null);
        shadowOf(coupons).receiveResult(toCode, shadowOf(code).getResultCode(), null);
        couponsIn(couponList(coupons)); // lays the list out
        assertTrue(HomeTab.texts(coupons).containsAll(java.util.Arrays.asList("$3 off orders over $15", "10% off orders over $25")));
    }

    /** Rule: an empty code is not sent; the page asks for one. */
    @Test
    public void anEmptyCodeIsNotSent() throws Exception {
        Activity code = openCodePage();
        HomeTab.click(code.findViewById(R.id.tv_get_code_user_info));
        idle();

        for (ShadowActivity.IntentForResult i; (i = shadowOf(code).getNextStartedActivityForResult()) != null; ) {
            assertTrue(!RedeemCouponResultActivity.class.getName().equals(i.intent.getComponent().getClassName()));
        }
        assertEquals(code.getString(R.string.coupon_common_input_empty_tips),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString());
        assertEquals(null, user.coupons.get("SAVE10"));
    }

    /** A coupon package's link opens its landing page with its price; its description opens the package's coupons. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the back icon
    public void aCouponPackagesLinkOpensItsLandingPage() throws Exception {
        Activity landing = openLanding();
        HomeTab.drawn(landing.findViewById(R.id.iv_back));

        HomeTab.click(landing.findViewById(R.id.tv_buy_desc));
        assertTrue(HomeTab.idleUntil(() -> shadowOf(landing).peekNextStartedActivity() != null));
        Activity list = HomeTab.start(landing, OrderPackageCouponsDetailActivity.class);
        assertTrue(HomeTab.texts(list).toString(), HomeTab.idleUntil(() -> HomeTab.texts(list).contains("10% off orders over $25")));
    }

    /** The landing page's buy button orders the package at the backend; the cashier opens for it, unpaid. */
    @Test
    public void aCouponPackageBoughtFromItsLandingPageOpensTheCashier() throws Exception {
        Activity landing = openLanding();

        HomeTab.click(landing.findViewById(R.id.member_buy_view));
        Intent cashier = cashierStarted(landing);
        BackendStore.PackagePurchase bought = purchasePaidAt(cashier);
        assertEquals("cp1", bought.packageId);
        Activity pay = Robolectric.buildActivity(PaymentSelPayActivityV2.class, cashier).setup().get();
        assertTrue(HomeTab.texts(pay).toString(), HomeTab.idleUntil(() -> HomeTab.texts(pay).contains("Pay CAD 4.99")));
        assertTrue(!bought.paid);
        assertEquals(null, user.coupons.get("SAVE10")); // its coupons come once it is paid
    }

    /** A coupon package's landing page, opened by its link for a new user, once its price shows. */
    private Activity openLanding() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        Activity landing = HomeTab.follow(main, HomeTab.link(RouteEnums.COUPON_PACKAGE_LANDING, "{\"couponPackageId\":\"cp1\"}"),
                CouponPackageLandingActivity.class);
        assertTrue(HomeTab.texts(landing).toString(), HomeTab.idleUntil(() -> HomeTab.texts(landing).contains("Buy for $4.99")));
        return landing;
    }

    /** The cashier [from] started (the starts before it, [from]'s own first, are passed over). */
    private static Intent cashierStarted(Activity from) throws InterruptedException {
        Intent[] cashier = new Intent[1];
        assertTrue(HomeTab.idleUntil(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (PaymentSelPayActivityV2.class.getName().equals(i.getComponent().getClassName())) cashier[0] = i;
            }
            return cashier[0] != null;
        }));
        return cashier[0];
    }

    /** The package purchase the cashier was opened to pay. */
    private BackendStore.PackagePurchase purchasePaidAt(Intent cashier) {
        return store.purchaseByPayment(((ca.jalvabex.android.payment.api.bean.PaymentRequest)
                cashier.getSerializableExtra("key_payment_sel_pay_request")).getTxn());
    }

    /** The screen [from] started for a result that is of the type, set up; null when it started none. */
    private static Activity startedForResult(Activity from, Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        HomeTab.idleUntil(() -> {
            for (ShadowActivity.IntentForResult i; (i = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                if (type.getName().equals(i.intent.getComponent().getClassName())) found[0] = i.intent;
            }
            return found[0] != null;
        });
        return found[0] == null ? null : Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** A restaurant's voucher pack, from its page's offers: its detail, the purchase at the cashier (unpaid), and once the
     *  test settles the payment, the cashier's success opens the purchase's page. */
    @Test
    public void aVoucherPackFromARestaurantsOffersIsBoughtAtTheCashierAndItsPurchaseShown() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        Activity page = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT, "{\"id\":\"r1\"}"), RestaurantActivity.class);
        RecyclerView list = openOffers(page);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the packs come after the vouchers
        idle();
        Thread.sleep(400); // the app's double-tap guard counts real time
        assertTrue(HomeTab.texts().toString(), HomeTab.click("Noodle voucher pack")); // the pack's row
        Activity detail = startedForResult(page, VoucherDetailActivity.class);
        assertTrue(HomeTab.texts(detail).toString(), HomeTab.idleUntil(() -> HomeTab.texts(detail).contains("Lanzhou Noodle House")));
        assertTrue(HomeTab.texts(detail).contains("CAD20.0")); // the pack's price, for one
        TextView quantity = detail.findViewById(R.id.tv_voucher_price_number);
        assertEquals("1", quantity.getText().toString()); // the quantity
        // its "+" and "-" show art, each its own colour
        android.widget.ImageView add = detail.findViewById(R.id.tv_voucher_price_add), reduce = detail.findViewById(R.id.tv_voucher_price_reduce);
        for (android.widget.ImageView sign : List.of(add, reduce)) {
            assertTrue(sign.getDrawable() + " " + sign.getWidth(), sign.getDrawable() != null && sign.getWidth() > 0 && sign.getHeight() > 0);
        }
        assertFalse(((android.graphics.drawable.GradientDrawable) add.getDrawable()).getColor()
                .equals(((android.graphics.drawable.GradientDrawable) reduce.getDrawable()).getColor()));
        Thread.sleep(400);
        HomeTab.click(add);
        assertEquals("2", quantity.getText().toString());
        Thread.sleep(400);
        HomeTab.click(reduce);
        assertEquals("1", quantity.getText().toString());

        HomeTab.click(detail.findViewById(R.id.tv_voucher_detail_pay));
        Intent toCashier = cashierStarted(detail);
        BackendStore.PackagePurchase bought = purchasePaidAt(toCashier);
        assertEquals("vp1", bought.packageId);
        assertEquals(2000, bought.amountCents);

        store.settlePayment(bought.sn);
        Robolectric.buildActivity(PaymentSelPayActivityV2.class, toCashier).setup(); // finds it paid and reports success
        Activity paid = startedForResult(detail, VoucherPaySuccessActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(paid).contains("Lanzhou Noodle House")));
    }

    /** The vouchers page's purchase history lists the restaurant voucher packs the user paid for (not unpaid ones). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts as wide as drawn
    public void theVouchersPurchaseHistoryListsThePaidVoucherPacks() throws Exception {
        logIn();
        store.settlePayment(store.buyPackage(user, "vp1", 2).sn);
        store.buyPackage(user, "vp1", 1); // never paid
        assertEquals(Integer.valueOf(2), user.vouchers.get("v-r1-5")); // two packs, two vouchers
        Activity main = HomeTab.open();
        HomeTab.click(main.getString(R.string.main_tab_account));
        // the entries come with the user's answer (a loaded page shows its layout's texts first)
        HomeTab.idleUntil(() -> HomeTab.texts().contains("Vouchers") && HomeTab.texts().contains("2"));
        assertTrue(HomeTab.texts().contains("Vouchers"));
        assertTrue(HomeTab.texts().toString(), HomeTab.texts().contains("2")); // the Vouchers entry's count
        HomeTab.click("Vouchers");
        Activity vouchers = HomeTab.start(main, VoucherListActivity.class);
        // the voucher's row names its restaurant and its amount
        assertTrue(HomeTab.texts(vouchers).toString(), HomeTab.idleUntil(() -> HomeTab.texts(vouchers).contains("Lanzhou Noodle House")
                && HomeTab.texts(vouchers).stream().anyMatch(t -> t.endsWith("5.00"))));
        // and how many the user holds, whole within the screen's width
        TextView count = vouchers.findViewById(R.id.tv_voucher_list_tag);
        android.graphics.Rect seen = new android.graphics.Rect();
        boolean shown = count.getGlobalVisibleRect(seen);
        assertTrue(count.getText() + " " + seen, shown && seen.width() == count.getWidth());
        Thread.sleep(400); // the app's double-tap guard counts real time
        assertTrue(HomeTab.click(vouchers.getString(R.string.voucher_purchase_history_title)));
        Activity history = HomeTab.start(vouchers, VoucherPurchaseHistoryActivity.class);

        assertTrue(HomeTab.texts(history).toString(), HomeTab.idleUntil(() -> HomeTab.texts(history).containsAll(List.of("Lanzhou Noodle House", "Noodle voucher pack", "2", "40.00"))));
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.rv_voucher_purchase_history)).getAdapter().getItemCount());
        // the vouchers page lists the paid pack's voucher (not the user's platform coupons)
        assertTrue(HomeTab.texts(vouchers).toString(), HomeTab.idleUntil(() -> HomeTab.texts(vouchers).contains("Minimum spend 30.00")));
        assertFalse(HomeTab.texts(vouchers).toString(), HomeTab.texts(vouchers).contains("Minimum spend 25.00"));
    }

    /** The restaurant page's offers (its offers line opens them, tag "tip_fragment"): their list. */
    private static RecyclerView openOffers(Activity page) throws InterruptedException {
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains("Noodle voucher pack")));
        HomeTab.click("Noodle voucher pack"); // the offers line
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager();
        assertTrue(HomeTab.idleUntil(() -> fragments.findFragmentByTag("tip_fragment") != null
                && ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("tip_fragment")).getDialog() != null));
        return HomeTab.find(dialogTagged(fragments, "tip_fragment").getWindow().getDecorView(), RecyclerView.class);
    }

    /** The get/redeem button of the offer row whose rule is that text, the list scrolled to it on the screen. */
    private static View offerButton(RecyclerView offers, String rule) {
        for (int position = 0; position < offers.getAdapter().getItemCount(); position++) {
            offers.scrollToPosition(position);
            idle();
            for (int i = 0; i < offers.getChildCount(); i++) {
                ArrayList<View> found = new ArrayList<>();
                offers.getChildAt(i).findViewsWithText(found, rule, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) return offers.getChildAt(i).findViewById(R.id.tv_receive_coupon);
            }
        }
        throw new AssertionError("no offer " + rule + " in " + HomeTab.texts());
    }

    /** A non-member taps a members' coupon in a restaurant's offers: the membership is offered there (its buy sheet), bought
     *  through order/create at the cashier, unpaid until the test settles it; then the user is a member. */
    @Test
    public void aMembersCouponInARestaurantsOffersSellsTheMembership() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        Activity page = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT, "{\"id\":\"r1\"}"), RestaurantActivity.class);
        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(offerButton(openOffers(page), "Minimum spend 20.00")); // GOLD5, for members

        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager();
        assertTrue(HomeTab.idleUntil(() -> fragments.findFragmentByTag("vip_buy_fragment") != null));
        Thread.sleep(400);
        HomeTab.click(dialogTagged(fragments, "vip_buy_fragment").findViewById(R.id.create_order_view));
        Intent toCashier = cashierStarted(page);
        BackendStore.PackagePurchase bought = purchasePaidAt(toCashier);
        assertEquals("MONTH", bought.packageId);
        assertTrue(!store.memberships.containsKey(user.id));

        store.settlePayment(bought.sn);
        Robolectric.buildActivity(PaymentSelPayActivityV2.class, toCashier).setup(); // finds it paid and reports success
        assertTrue(HomeTab.idleUntil(() -> fragments.findFragmentByTag("vip_buy_fragment") == null));
        assertEquals("Gold monthly", store.memberships.get(user.id).plan);
    }

    /** The user's super coupon in a restaurant's offers swells there: the swell dialog's button reaches the stand-in, and
     *  an order at that restaurant is then quoted with the swollen amount. */
    @Test
    public void aSuperCouponSwellsAtARestaurantFromItsOffers() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        user.coupons.put("SUPER4", false);
        Activity page = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT, "{\"id\":\"r1\"}"), RestaurantActivity.class);
        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(offerButton(openOffers(page), "Minimum spend 15.00")); // SUPER4

        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager();
        assertTrue(HomeTab.idleUntil(() -> fragments.getFragments().stream().anyMatch(f -> f instanceof SuperCouponSwellDialogFragment)));
        Thread.sleep(400);
        androidx.fragment.app.DialogFragment swell = (androidx.fragment.app.DialogFragment) fragments.getFragments().stream()
                .filter(f -> f instanceof SuperCouponSwellDialogFragment).findFirst().get();
        HomeTab.click(swell.requireDialog().findViewById(R.id.tv_go_swell));
        assertTrue(HomeTab.idleUntil(() -> "r1".equals(user.swelled.get("SUPER4"))));
        BackendStore.Cart cart = store.changeItem(user, null, "r1g1", 2, false); // CAD29.00 of noodles
        assertEquals(800, store.quote(user, cart, BackendStore.PICKUP, "SUPER4", null).couponDiscountCents);
    }

    /** Restaurant r1's page for a new user who completed a CAD14.50 pick-up order there: 14 points there and on the platform. */
    private Activity restaurantPageAfterAnOrder() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        BackendStore.Order order = store.placeOrder(user, store.changeItem(user, null, "r1g1", 1, false).id, BackendStore.PICKUP, null, "card", null, null);
        store.settlePayment(order.sn);
        while (order.status != BackendStore.COMPLETED) store.advance(order.sn);
        return HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT, "{\"id\":\"r1\"}"), RestaurantActivity.class);
    }

    /** Taps the redeem button of the page's offer with that rule, then the exchange button of the dialog it opens (tag). */
    private static void redeemOffer(Activity page, String rule, String dialogTag) throws InterruptedException {
        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(offerButton(openOffers(page), rule));
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager();
        assertTrue(HomeTab.idleUntil(() -> fragments.findFragmentByTag(dialogTag) != null));
        assertNotNull(((View) dialogTagged(fragments, dialogTag).findViewById(R.id.tv_exchange_submit).getParent()).getBackground()); // its own page colour, not the offers under it
        HomeTab.drawn(dialogTagged(fragments, dialogTag).findViewById(R.id.iv_close));
        Thread.sleep(400);
        HomeTab.click(dialogTagged(fragments, dialogTag).findViewById(R.id.tv_exchange_submit));
    }

    /** A restaurant's voucher taken with the user's points there: the offers list it at its points price; redeemed in the
     *  points-exchange dialog, the stand-in spends the points (its $5 voucher costs 10) and the voucher is the user's. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the close icon
    public void aRestaurantsVoucherIsTakenWithItsPointsFromItsOffers() throws Exception {
        redeemOffer(restaurantPageAfterAnOrder(), "Minimum spend 30.00", "PointExchangeCouponDialogFragment");
        assertTrue(HomeTab.idleUntil(() -> user.pointCards.contains("v-r1-5")));
        assertEquals(4, store.restaurantPoints(user, "r1"));
    }

    /** A platform coupon from a restaurant's offers, taken with the platform points (the same completed order's 14): the
     *  platform points-exchange dialog's redemption spends 5 of them and the coupon is the user's. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the close icon
    public void aPlatformCouponIsTakenWithThePlatformPointsFromARestaurantsOffers() throws Exception {
        redeemOffer(restaurantPageAfterAnOrder(), "Minimum spend 25.00", "PlatformPointExchangeCouponDialogFragment"); // SAVE10
        assertTrue(HomeTab.idleUntil(() -> Boolean.FALSE.equals(user.coupons.get("SAVE10"))));
        assertEquals(9, store.platformPoints(user));
    }

    /** The code page as the coupons page's code entry opens it, for a new user. */
    private Activity openCodePage() throws Exception {
        HomeTab.open();
        user = HomeTab.logInNewUser();
        coupons = Robolectric.buildActivity(MineCouponsActivity.class).setup().get();
        couponList(coupons); // loaded: its loading dialog is gone
        HomeTab.click(coupons.findViewById(R.id.layout_exchange));
        idle();
        toCode = shadowOf(coupons).getNextStartedActivityForResult().intent;
        assertEquals(RedeemCouponCodeActivity.class.getName(), toCode.getComponent().getClassName());
        return Robolectric.buildActivity(RedeemCouponCodeActivity.class, toCode).setup().get();
    }

    // ---- VIP: the reason a member gives for ending the subscription ----

    /** The reasons screen as the VIP manager opens it, with two reasons. */
    private static Activity openCancelReasons() {
        ArrayList<VipCancelSubscribeReasonData> reasons = new ArrayList<>();
        reasons.add(new VipCancelSubscribeReasonData("Too expensive", "PRICE"));
        reasons.add(new VipCancelSubscribeReasonData("I rarely order", "RARELY"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipSubscribeCancelReasonActivity.class)
                .putParcelableArrayListExtra("data_close_reasons", reasons);
        Activity screen = Robolectric.buildActivity(VipSubscribeCancelReasonActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_reason_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return screen;
    }

    @Test
    public void theChosenCancelReasonGoesBackToTheVipManager() {
        Activity screen = openCancelReasons();
        RecyclerView list = screen.findViewById(R.id.rv_reason_list);

        HomeTab.click(list.getChildAt(1).findViewById(R.id.iv_reason_select));
        idle();
        assertEquals("", ((TextView) list.getChildAt(1).findViewById(R.id.et_reason_detail)).getText().toString()); // the box starts empty
        HomeTab.click(screen.findViewById(R.id.tv_continue_to_close_subscribe));
        idle();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        CloseReasonResult result = shadowOf(screen).getResultIntent().getParcelableExtra(VipSubscribeCancelReasonActivity.KEY_CLOSE_REASON_RESULT);
        assertEquals("RARELY", result.getReasonType());
    }

    @Test
    public void withoutAChosenReasonTheSubscriptionIsNotClosed() {
        Activity screen = openCancelReasons();

        HomeTab.click(screen.findViewById(R.id.tv_continue_to_close_subscribe));
        idle();

        assertTrue(!screen.isFinishing());
    }

    /** A member's management page (its link) ends auto-renewal with a reason: the stand-in keeps the reason, the page
     *  shows the success dialog and, reloaded, that the membership no longer renews. */
    @Test
    public void aMemberEndsAutoRenewalWithAReasonFromTheMembershipPage() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        store.subscribe(user, "Gold", 30);
        Activity manager = HomeTab.follow(main, RouteEnums.VIP_MANAGER.fullLink() + "?viptype=gold", VipManagerActivity.class);
        RecyclerView records = manager.findViewById(R.id.rv_vip_records);
        assertTrue(HomeTab.idleUntil(() -> managerShows(records, "Renews automatically")));

        androidx.fragment.app.FragmentManager fragments = cancelWithAReason(manager, records);
        HomeTab.click(dialogTagged(fragments, "vip_cancel_subscribe_dialog_fragment").findViewById(R.id.tv_left_btn));
        assertTrue(HomeTab.idleUntil(() -> fragments.getFragments().stream().anyMatch(f -> f instanceof VipCloseSubscribeSuccessDialogFragment)));

        assertEquals("PRICE", store.memberships.get(user.id).cancelReasonType);
        assertTrue(!store.memberships.get(user.id).autoRenew);
        assertTrue(HomeTab.idleUntil(() -> managerShows(records, "Auto-renew is off")));
    }

    /** A member offered free days to stay: ending renewal from the cancel dialog opens the reward dialog instead; taking
     *  the reward reaches the stand-in, the membership runs longer and still renews, as the reloaded page shows. */
    @Test
    public void aMemberAboutToEndRenewalTakesTheFreeDaysOffered() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        BackendStore.Membership membership = store.subscribe(user, "Gold", 30);
        membership.retentionDays = 7;
        long until = membership.expiresAt + 7 * 86_400_000L;
        Activity manager = HomeTab.follow(main, RouteEnums.VIP_MANAGER.fullLink() + "?viptype=gold", VipManagerActivity.class);
        RecyclerView records = manager.findViewById(R.id.rv_vip_records);
        assertTrue(HomeTab.idleUntil(() -> managerShows(records, "Renews automatically")));

        androidx.fragment.app.FragmentManager fragments = cancelWithAReason(manager, records);
        HomeTab.click(dialogTagged(fragments, "vip_cancel_subscribe_dialog_fragment").findViewById(R.id.tv_left_btn));
        idle();
        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(dialogTagged(fragments, "vip_reward_dialog_fragment").findViewById(R.id.tv_right_btn)); // claim

        assertTrue(HomeTab.idleUntil(() -> fragments.findFragmentByTag("vip_reward_dialog_fragment") == null));
        assertEquals(until, membership.expiresAt);
        assertTrue(membership.autoRenew);
        String date = java.time.LocalDate.ofEpochDay(until / 86_400_000L).toString();
        assertTrue(HomeTab.idleUntil(() -> managerShows(records, "Renews automatically on " + date)));
    }

    /** A membership bought from its page (the buy-member link): the second plan's tile opens the pay sheet with it, whose
     *  pay button orders that plan at the stand-in and opens the cashier for it, unpaid; the user pays it there from the
     *  wallet and is a member: the membership page, opened again, shows the member's grade and the manage entry. */
    @Test
    public void aMembershipBoughtFromItsPageIsPaidAtTheCashier() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        user.balanceCents = 10000;
        Activity page = HomeTab.follow(main, RouteEnums.BUY_MEMBER.fullLink(), MemberDetailActivity.class);
        assertTrue(HomeTab.texts(page).toString(), HomeTab.idleUntil(() -> HomeTab.texts(page).contains("Join for $9.99")));
        Thread.sleep(400); // the app's double-tap guard counts real time
        assertTrue(HomeTab.click("Gold yearly")); // the second plan's tile opens the pay sheet with it
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager();
        assertTrue(HomeTab.idleUntil(() -> fragments.findFragmentByTag("member_pay_fragment") != null));
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("Join for $99.00")));
        // the sheet's other plan lies beside the chosen one: a finger reaches it, and the chosen one again
        android.app.Dialog sheet = dialogTagged(fragments, "member_pay_fragment");
        HomeTab.click(shownIn(sheet, "Gold monthly"));
        assertTrue(HomeTab.idleUntil(() -> shownIn(sheet, "Join for $9.99") != null));
        Thread.sleep(400);
        HomeTab.click(shownIn(sheet, "Gold yearly"));
        assertTrue(HomeTab.idleUntil(() -> shownIn(sheet, "Join for $99.00") != null));
        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(sheet.findViewById(R.id.cl_pay_button));
        Intent toCashier = cashierStarted(page);
        BackendStore.PackagePurchase bought = purchasePaidAt(toCashier);
        assertEquals("YEAR", bought.packageId); // the plan chosen
        assertEquals(9900, bought.amountCents);
        assertTrue(!store.memberships.containsKey(user.id));

        // the cashier: the wallet, then pay; the pay screen pays it from the balance
        Activity cashier = Robolectric.buildActivity(PaymentSelPayActivityV2.class, toCashier).setup().get();
        assertTrue(HomeTab.texts(cashier).toString(), HomeTab.idleUntil(() -> HomeTab.texts(cashier).contains("Wallet")));
        Thread.sleep(400);
        assertTrue(HomeTab.click("Wallet"));
        Thread.sleep(400);
        HomeTab.click(cashier.findViewById(R.id.payment_pay_confirm));
        HomeTab.start(cashier, ca.jalvabex.android.payment.dropin.view.PaymentPayActivity.class);
        assertTrue(HomeTab.idleUntil(() -> store.memberships.containsKey(user.id)));
        assertEquals("Gold yearly", store.memberships.get(user.id).plan);
        assertEquals(100, user.balanceCents);
        HomeTab.closeAll(); // the cashier's screens; the page, opened again, hears from the cashier that it is paid
        Activity again = HomeTab.follow(HomeTab.open(), RouteEnums.BUY_MEMBER.fullLink(), MemberDetailActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(again).contains("5 more orders to the next grade")));
        // a member's page shows the manage entry, which opens the membership's management
        assertTrue(HomeTab.texts(again).toString(), HomeTab.texts(again).contains("Manage membership"));
        Thread.sleep(400);
        assertTrue(HomeTab.click("Manage membership"));
        assertTrue(startedForResult(again, VipManagerActivity.class) != null);
    }

    /** A membership from its page (the pay bar's method row opens the pay sheet) paid at the cashier: once the test
     *  settles it, the cashier, finding it paid, reports success; the app says the user is subscribed. */
    @Test
    public void aMembershipPaidAtTheCashierIsReportedSubscribed() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        Activity page = HomeTab.follow(main, RouteEnums.BUY_MEMBER.fullLink(), MemberDetailActivity.class);
        assertTrue(HomeTab.texts(page).toString(), HomeTab.idleUntil(() -> HomeTab.texts(page).contains("Join for $9.99")));
        HomeTab.click(page.findViewById(R.id.cl_pay_method_view));
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager();
        assertTrue(HomeTab.idleUntil(() -> fragments.findFragmentByTag("member_pay_fragment") != null));
        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(dialogTagged(fragments, "member_pay_fragment").findViewById(R.id.cl_pay_button));
        Intent toCashier = cashierStarted(page);
        BackendStore.PackagePurchase bought = purchasePaidAt(toCashier);

        store.settlePayment(bought.sn);
        org.robolectric.android.controller.ActivityController<PaymentSelPayActivityV2> paid =
                Robolectric.buildActivity(PaymentSelPayActivityV2.class, toCashier).setup(); // finds it paid and reports success
        String subscribed = page.getString(R.string.vip_subscribe_success_dialog_message);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains(subscribed)));
        assertEquals("Gold monthly", store.memberships.get(user.id).plan);
        paid.pause().stop().destroy(); // gone, the cashier leaves the page's dialog on top

        // The new member is asked to rate the app: five stars earn the member's points, then a store rating is asked for.
        Thread.sleep(400);
        assertTrue(HomeTab.click(page.getString(R.string.common_char_sequence_got_it)));
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("Enjoying the app?")));
        int points = store.platformPoints(user);
        HomeTab.click(HomeTab.find(com.ca.jalvabex.android.evaluate.view.dialog.AppEvaluateRateDialog.class)
                .<ca.jalvabex.android.widgets.ratingbar.BaseRatingBar>findViewById(R.id.scale_rating_bar).getChildAt(4)); // the fifth star
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("You earned 20 points")));
        assertEquals(points + 20, store.platformPoints(user));
        assertEquals(Integer.valueOf(5), store.appRates.get(user.id));
    }

    /** The Account tab's membership card shows the member's plan and renewal; tapping it opens the membership page. */
    @Test
    public void theAccountTabsMembershipCardOpensTheMembershipPage() throws Exception {
        user = HomeTab.logInNewUser();
        BackendStore.Membership membership = store.subscribe(user, "Gold", 30);
        Activity main = HomeTab.open();
        HomeTab.click(main.getString(R.string.main_tab_account));
        String renews = "Renews on " + java.time.LocalDate.ofEpochDay(membership.expiresAt / 86_400_000L);
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().containsAll(List.of("View benefits", renews))));

        HomeTab.click(main.findViewById(R.id.mine_member));
        Activity page = HomeTab.start(main, MemberDetailActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains("5 more orders to the next grade")));
    }

    /** A member who turned renewal off gets the home's bottom renew prompt; it opens the membership page and, closed with
     *  that, is not offered again. */
    @Test
    public void aMemberWhoTurnedRenewalOffIsAskedOnTheHomeToRenew() throws Exception {
        user = HomeTab.logInNewUser();
        BackendStore.Membership membership = store.subscribe(user, "Gold", 5);
        membership.autoRenew = false;
        Activity main = HomeTab.open();
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().containsAll(List.of("Renew to keep members' prices", "Renew"))));

        HomeTab.click("Renew");
        HomeTab.start(main, MemberDetailActivity.class);
        assertTrue(HomeTab.idleUntil(() -> membership.renewPromptClosed));
        assertTrue(!HomeTab.texts(main).contains("Renew"));
    }

    /** A coupon about to end (WELCOME3, valid 30 days, held by a user who signed up 28 days ago) is shown on the home's
     *  bottom prompt; its tap opens the user's coupons and ends the prompt. */
    @Test
    public void aCouponAboutToEndIsShownOnTheHomeAndItsTapOpensTheCoupons() throws Exception {
        user = HomeTab.logInNewUser();
        user.joinedAt -= 28 * 86_400_000L;
        Activity main = HomeTab.open();
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("$3 off orders over $15 ends soon")));

        HomeTab.click("$3 off orders over $15 ends soon");
        HomeTab.start(main, MineCouponsActivity.class);
        assertTrue(HomeTab.idleUntil(() -> user.couponExpiryClosed));
    }

    /** A member's page shows the grade's task (orders to the next grade, from the user's completed ones); its tips open
     *  the task's detail sheet. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the close icon
    public void aMembersPageOpensTheGradeTaskDetail() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        store.subscribe(user, "Gold", 30);
        Activity page = HomeTab.follow(main, RouteEnums.BUY_MEMBER.fullLink(), MemberDetailActivity.class);
        assertTrue(HomeTab.texts(page).toString(), HomeTab.idleUntil(() -> HomeTab.texts(page).contains("5 more orders to the next grade")));

        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(page.findViewById(R.id.ll_vip_task_tips));
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager();
        assertTrue(HomeTab.idleUntil(() -> fragments.findFragmentByTag("MemberTaskDetailDialogFragment") != null));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Complete 5 orders or spend $100")));
        assertNotNull(fragments.findFragmentByTag("MemberTaskDetailDialogFragment").requireView().getBackground()); // its own page colour, not the membership page under it
        // the sheet's own title, not the placeholder word of its layout
        assertEquals("Reach the next grade", ((TextView) fragments.findFragmentByTag("MemberTaskDetailDialogFragment").requireView().findViewById(R.id.tv_title)).getText().toString());
        HomeTab.drawn(fragments.findFragmentByTag("MemberTaskDetailDialogFragment").requireView().findViewById(R.id.iv_close));
    }

    /** On the membership page: its cancel button, the reasons page's first reason ("Too expensive") given back to it. */
    private static androidx.fragment.app.FragmentManager cancelWithAReason(Activity manager, RecyclerView records) throws InterruptedException {
        HomeTab.click(records.findViewById(R.id.tv_action_btn));
        Activity reasons = startedForResult(manager, VipSubscribeCancelReasonActivity.class);
        RecyclerView list = reasons.findViewById(R.id.rv_reason_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        HomeTab.click(list.getChildAt(0).findViewById(R.id.iv_reason_select));
        idle();
        HomeTab.click(reasons.findViewById(R.id.tv_continue_to_close_subscribe));
        shadowOf(manager).receiveResult(reasons.getIntent(), shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
        idle();
        return ((androidx.fragment.app.FragmentActivity) manager).getSupportFragmentManager();
    }

    /** The dialog of the dialog fragment shown under the tag. */
    private static android.app.Dialog dialogTagged(androidx.fragment.app.FragmentManager fragments, String tag) {
        return ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag(tag)).requireDialog();
    }

    /** The shown view in the dialog whose text holds the given one; null for none. */
    private static View shownIn(android.app.Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(View::isShown).findFirst().orElse(null);
    }

    /** Whether the membership page's list, laid out, shows a text that starts so. */
    private static boolean managerShows(RecyclerView records, String start) {
        records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        records.layout(0, 0, 1080, 1920);
        return HomeTab.texts().stream().anyMatch(t -> t.startsWith(start));
    }
}
