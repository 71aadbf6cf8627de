/*
 * Wraps one private SharedPreferences file with typed getters and setters, each tied to a fixed
 * key, plus untyped access by keys the caller supplies. Every write goes through an editor and
 * apply(), so the in-memory values change at once and the disk write follows in the background.
 * Objects are turned into JSON text with the shared Gson and parsed back on read, and most getters
 * return a fixed default when their key is absent. Several methods are aliases that delegate to
 * one another and so read or write the same key.
 */
package com.talmetec.talmetec.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.talmetec.talmetec.app.AppConstants;
import com.talmetec.talmetec.managers.PromoModalManager;
import com.talmetec.talmetec.model.app.AppConfig;
import com.talmetec.talmetec.model.app.ServiceRegion;
import com.talmetec.talmetec.model.discount.Discount;
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod;
import com.talmetec.talmetec.model.user.User;
import com.talmetec.talmetec.service.UserProfileService;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The app's stored settings, in its own preferences file ("TalmetecSharedPreferences", where UserProfileService keeps
 * the tokens): values by key for the callers that name their own keys, and named ones (the signed-in user and their
 * subscription state, promo and referral codes, the preferred payment method, the service region, saved addresses,
 * recent searches, coupon markers, prompts already shown). Objects are stored as JSON (the shared Gson).
 */
public class SimplePreferences {
    /**
     * These are the key names as stored in the file; renaming one orphans any value saved under
     * the old name. PROMO_SHOWN and RESTAURANT_DISCOUNTS are prefixes, completed with a promo tag
     * or with a type and restaurant id.
     */
    private static final String USER = "user_info";
    private static final String SUBSCRIPTION_STATE = "user_subscription_state";
    private static final String PAYMENT_METHOD = "default_payment_method";
    private static final String PROMO_CODE = "promo_code";
    private static final String DEEPLINK_PROMO_CODE = "deeplink_promo_code";
    private static final String MULTI_USAGE_PROMO_CODE = "multi_usage_promo_code";
    private static final String PROMO_CHECKED = "promo_checked";
    private static final String REFERRAL_CODE = "referral_code";
    private static final String PLUS_RECOMMENDATION_SHOWN = "plus_recommendation_shown";
    private static final String ASKED_CAMERA_PERMISSION = "asked_camera_permission";
    private static final String PICKUP_BADGE_SEEN = "pickup_badge_seen";
    private static final String PROMO_SHOWN = "promo_shown_";
    private static final String WALLET_USER_ID = "wallet_user_id";
    private static final String LAST_COUPON_ID = "last_coupon_id";
    private static final String SHOWN_EXPIRED_COUPONS = "shown_expired_coupons";
    private static final String VOUCHER_COUNT = "voucher_count";
    private static final String RECENT_SEARCHES = "recent_searches";
    private static final String SAVED_ADDRESSES = "saved_addresses";
    private static final String SERVICE_REGION_ID = "service_region_id";
    private static final String SERVICE_REGIONS = "service_regions";
    private static final String APP_CONFIG = "app_config";
    private static final String RESTAURANT_DISCOUNTS = "restaurant_discounts_";
    private static final String SESSION_ACTIVE = "session_active";
    private static final String SIGNUP_SHOWN = "signup_shown";
    private static final String FREE_TRIAL_PROMPT = "free_trial_prompt_enabled";
    private static final String MINI_NOTICE = "show_mini_notice";
    private static final String SELECT_RESTAURANT_SHARE = "select_restaurant_share_enabled";
    private static final String REFRESH_PAYMENT_METHOD = "refresh_payment_method";
    private static final String BTS188_POP_UP_SHOWN = "bts188_pop_up_shown";
    private static final String SHARE_LINK_FETCHED = "share_link_fetched";
    private static final String GO_TO_WECHAT_REMINDER_DISABLED = "go_to_wechat_reminder_disabled";
    /**
     * Caps the stored recent searches; addRecentSearch applies it after each insert.
     */
    private static final int MAX_RECENT_SEARCHES = 10;

    private final SharedPreferences preferences;

    @Inject
    public SimplePreferences(Context context) {
        // Context.getSharedPreferences hands back one instance per file name within a process, so
        // every SimplePreferences, whatever context built it, sees the same values.
        preferences = context.getSharedPreferences("TalmetecSharedPreferences", Context.MODE_PRIVATE);
    }

    // region Values by key
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * The stored value of the key (a boolean, number or string as it was put), or the default.
     */
    public Object get(String key, Object defaultValue) {
        // getAll returns each entry with the type it was written as, so put(k, 5) later gives an
        // Integer 5. put(k, 2.5) gives the String "2.5", because a Double falls to put's toString
        // branch.
        Object value = preferences.getAll().get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Stores a boolean, int, long, float or string under the key; other values as their text.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // The types are checked in this order and each maps to its typed editor call. A null value
        // removes the key, and any other value (a Double, an enum, a String) is stored as its
        // toString text.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value == null) editor.remove(key);
        else editor.putString(key, value.toString());
        editor.apply();
    }

    public void putValue(String key, Object value) {
        put(key, value);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void removeKey(String key) {
        remove(key);
    }

    /**
     * Removes every key in the file, including the auth token that getAccessToken reads and all
     * the one-time prompt flags.
     */
    public void clearPreferences() {
        preferences.edit().clear().apply();
    }
    // endregion

    // region User
    public String getAccessToken() {
        // This class only reads this key; none of its methods write it.
        return preferences.getString(AppConstants.KEY_AUTH_TOKEN, null);
    }

    public User getUser() {
        // Gson returns null for a null JSON string, so this gives null when no user is stored.
        return GsonHelper.getGson().fromJson(preferences.getString(USER, null), User.class);
    }

    public void saveUser(User user) {
        // Removing the entry for a null user makes getUser return null again.
        if (user == null) remove(USER);
        else preferences.edit().putString(USER, GsonHelper.getGson().toJson(user)).apply();
    }

    public UserProfileService.UserSubscriptionState getSubscriptionState() {
        String state = preferences.getString(SUBSCRIPTION_STATE, null);
        // A missing state counts as BrandNew. A stored name is mapped back by valueOf, which
        // throws IllegalArgumentException if the name matches no constant.
        return state == null ? UserProfileService.UserSubscriptionState.BrandNew : UserProfileService.UserSubscriptionState.valueOf(state);
    }

    public void saveSubscriptionState(UserProfileService.UserSubscriptionState state) {
        // Storing the enum's name rather than its ordinal keeps saved values readable if the
        // constants are reordered.
        preferences.edit().putString(SUBSCRIPTION_STATE, state.name()).apply();
    }

    public void clearUserData() {
        // One editor removes all four keys together. Promo codes, the referral code, addresses and
        // prompt flags survive this call.
        preferences.edit().remove(USER).remove(SUBSCRIPTION_STATE).remove(PAYMENT_METHOD).remove(WALLET_USER_ID).apply();
    }

    public boolean hasShownSignup() {
        return preferences.getBoolean(SIGNUP_SHOWN, false);
    }

    public void setSessionActive(boolean active) {
        putBoolean(SESSION_ACTIVE, active);
    }

    public void saveWalletUserId(long walletUserId) {
        preferences.edit().putLong(WALLET_USER_ID, walletUserId).apply();
    }

    /**
     * The wallet user id saved when the wallet was opened, or null before that.
     */
    public Long walletInfo() {
        // contains is checked first because getLong needs a non-null default, so the 0L is never
        // returned for a missing key.
        return preferences.contains(WALLET_USER_ID) ? preferences.getLong(WALLET_USER_ID, 0L) : null;
    }
    // endregion

    // region Promo and referral codes
    public String getPromoCode() {
        return preferences.getString(PROMO_CODE, null);
    }

    public void setPromoCode(String code) {
        // SharedPreferences treats putString with null as a removal, so setPromoCode(null) clears
        // the code just as clearPromoCode does.
        preferences.edit().putString(PROMO_CODE, code).apply();
    }

    public boolean hasPromoCode() {
        // TextUtils.isEmpty counts both a missing (null) code and an empty one as absent, here and
        // in the other has/should checks.
        return !TextUtils.isEmpty(getPromoCode());
    }

    public void clearPromoCode() {
        remove(PROMO_CODE);
    }

    public String getDeeplinkPromoCode() {
        return preferences.getString(DEEPLINK_PROMO_CODE, null);
    }

    public void clearDeeplinkPromoCode() {
        remove(DEEPLINK_PROMO_CODE);
    }

    public boolean shouldAutoApplyDeeplinkPromo() {
        return !TextUtils.isEmpty(getDeeplinkPromoCode());
    }

    /**
     * The deep-link promo is looked up until a check has settled it (markPromoChecked).
     */
    public boolean isDeepLinkPromoEnabled() {
        return !preferences.getBoolean(PROMO_CHECKED, false);
    }

    public void markPromoChecked() {
        putBoolean(PROMO_CHECKED, true);
    }

    public String getMultiUsagePromoCode() {
        return preferences.getString(MULTI_USAGE_PROMO_CODE, null);
    }

    public boolean hasMultiUsagePromoCode() {
        return !TextUtils.isEmpty(getMultiUsagePromoCode());
    }

    public void clearMultiUsagePromoCode() {
        remove(MULTI_USAGE_PROMO_CODE);
    }

    public String getReferralCode() {
        return preferences.getString(REFERRAL_CODE, null);
    }

    public void saveReferralCode(String code) {
        preferences.edit().putString(REFERRAL_CODE, code).apply();
    }

    public boolean hasReferralCode() {
        return !TextUtils.isEmpty(getReferralCode());
    }

    public void clearReferralCode() {
        remove(REFERRAL_CODE);
    }

    public boolean isPromoShown(PromoModalManager.PromoType type) {
        // The type's tag is appended to the prefix, giving one flag per promo type; each type is
        // marked separately and defaults to not shown.
        return preferences.getBoolean(PROMO_SHOWN + type.getTag(), false);
    }

    public void setPromoShown(PromoModalManager.PromoType type) {
        putBoolean(PROMO_SHOWN + type.getTag(), true);
    }

    public boolean isFreeTrialPromptEnabled() {
        // Defaults to true, so the prompt stays enabled until resetState stores false.
        return preferences.getBoolean(FREE_TRIAL_PROMPT, true);
    }

    /**
     * Called when the free-trial prompt is dismissed: it is not offered again.
     */
    public void resetState() {
        putBoolean(FREE_TRIAL_PROMPT, false);
    }
    // endregion

    // region Payment method
    /**
     * Remembers the chosen payment method by its id (for Alipay, "alipay").
     */
    public void setPaymentMethod(TalmetecPaymentMethod method) {
        // A null method removes the key, after which isPreferredPaymentMethod and
        // isAlipayPreferred both return false.
        if (method == null) remove(PAYMENT_METHOD);
        else preferences.edit().putString(PAYMENT_METHOD, method.paymentId()).apply();
    }

    /**
     * This alias, saveDefaultPaymentMethod and saveSelectedPaymentMethod all delegate to
     * setPaymentMethod and share its one key, so the latest call of any of them wins.
     */
    public void setDefaultPaymentMethod(TalmetecPaymentMethod method) {
        setPaymentMethod(method);
    }

    public void saveDefaultPaymentMethod(TalmetecPaymentMethod method) {
        setPaymentMethod(method);
    }

    public void saveSelectedPaymentMethod(TalmetecPaymentMethod method) {
        setPaymentMethod(method);
    }

    public boolean isPreferredPaymentMethod(TalmetecPaymentMethod method) {
        String preferred = preferences.getString(PAYMENT_METHOD, null);
        // The argument must be non-null, since its paymentId() is called; a missing stored id
        // gives false.
        return preferred != null && preferred.equals(method.paymentId());
    }

    public boolean isAlipayPreferred() {
        // equals is called on the constant, so a missing stored id gives false instead of
        // throwing.
        return TalmetecPaymentMethod.ALIPAY.equals(preferences.getString(PAYMENT_METHOD, null));
    }

    public boolean shouldRefreshPaymentMethod() {
        return preferences.getBoolean(REFRESH_PAYMENT_METHOD, false);
    }

    public boolean shouldReloadPaymentMethod() {
        return shouldRefreshPaymentMethod();
    }

    public boolean shouldShowMiniNotice() {
        return preferences.getBoolean(MINI_NOTICE, false);
    }
    // endregion

    // region Prompts shown
    public boolean hasShownPlusRecommendation() {
        return preferences.getBoolean(PLUS_RECOMMENDATION_SHOWN, false);
    }

    public void setPlusRecommendationShown() {
        putBoolean(PLUS_RECOMMENDATION_SHOWN, true);
    }

    public boolean hasSeenPlusRecommendation() {
        return hasShownPlusRecommendation();
    }

    public void setPlusRecommendationSeen() {
        setPlusRecommendationShown();
    }

    public boolean hasAskedCameraPermission() {
        return preferences.getBoolean(ASKED_CAMERA_PERMISSION, false);
    }

    public void setAskedCameraPermission(boolean asked) {
        putBoolean(ASKED_CAMERA_PERMISSION, asked);
    }

    public boolean shouldShowPickupBadge() {
        // The flag is inverted: the badge shows until markPickupBadgeSeen stores true.
        return !preferences.getBoolean(PICKUP_BADGE_SEEN, false);
    }

    public void markPickupBadgeSeen() {
        putBoolean(PICKUP_BADGE_SEEN, true);
    }

    public void markBts188PopUpShown() {
        putBoolean(BTS188_POP_UP_SHOWN, true);
    }

    public boolean isSelectRestaurantShareEnabled() {
        return preferences.getBoolean(SELECT_RESTAURANT_SHARE, true);
    }

    public void markShareLinkFetched() {
        putBoolean(SHARE_LINK_FETCHED, true);
    }

    public boolean shouldSkipGoToWechatDialog() {
        return preferences.getBoolean(GO_TO_WECHAT_REMINDER_DISABLED, false);
    }

    public void disableGoToWechatReminder() {
        putBoolean(GO_TO_WECHAT_REMINDER_DISABLED, true);
    }
    // endregion

    // region Coupons
    public String getLastCouponId() {
        // The coupon values default to empty text, and putString with null removes a key, so these
        // getters do not return null.
        return preferences.getString(LAST_COUPON_ID, "");
    }

    public void setLastCouponId(String id) {
        preferences.edit().putString(LAST_COUPON_ID, id).apply();
    }

    public String getShownExpiredCoupons() {
        return preferences.getString(SHOWN_EXPIRED_COUPONS, "");
    }

    public void setShownExpiredCoupons(String coupons) {
        preferences.edit().putString(SHOWN_EXPIRED_COUPONS, coupons).apply();
    }

    public String getVoucherCount() {
        return preferences.getString(VOUCHER_COUNT, "");
    }

    public void setVoucherCount(String counts) {
        preferences.edit().putString(VOUCHER_COUNT, counts).apply();
    }
    // endregion

    // region Searches, addresses, regions, config
    public ArrayList<String> getRecentSearches() {
        // Each call parses a new list. Gson gives null when nothing is stored, and that is
        // replaced by an empty list. Changing the returned list changes nothing stored; only
        // addRecentSearch writes the list back.
        ArrayList<String> searches = GsonHelper.getGson().fromJson(preferences.getString(RECENT_SEARCHES, null),
                new TypeToken<ArrayList<String>>() {}.getType());
        return searches == null ? new ArrayList<>() : searches;
    }

    /**
     * Puts the term first (once), keeping the latest ten.
     */
    public void addRecentSearch(String term) {
        ArrayList<String> searches = getRecentSearches();
        // remove(Object) drops the first equal entry, so adding a term again moves it to the front
        // without a duplicate: [a, b, c] plus b becomes [b, a, c].
        searches.remove(term);
        // With ten entries stored, a new term makes eleven, and the loop below drops the last,
        // oldest one.
        searches.add(0, term);
        while (searches.size() > MAX_RECENT_SEARCHES) searches.remove(searches.size() - 1);
        // The whole list is written back as one JSON array, replacing the previous one.
        preferences.edit().putString(RECENT_SEARCHES, GsonHelper.getGson().toJson(searches)).apply();
    }

    public String getSavedAddresses() {
        // The addresses are kept as the caller's raw text; this class never parses them.
        return preferences.getString(SAVED_ADDRESSES, null);
    }

    public String getAddressJson() {
        return getSavedAddresses();
    }

    public void setSavedAddresses(String addresses) {
        preferences.edit().putString(SAVED_ADDRESSES, addresses).apply();
    }

    /**
     * The chosen service region's id, or -1 when none is stored.
     */
    public int getServiceRegionId() {
        return preferences.getInt(SERVICE_REGION_ID, -1);
    }

    public void setServiceRegionId(int id) {
        preferences.edit().putInt(SERVICE_REGION_ID, id).apply();
    }

    public void setServiceRegions(ArrayList<ServiceRegion> regions) {
        // A null list removes the entry; otherwise the regions are stored as one JSON array.
        if (regions == null) remove(SERVICE_REGIONS);
        else preferences.edit().putString(SERVICE_REGIONS, GsonHelper.getGson().toJson(regions)).apply();
    }

    public void saveAppConfig(AppConfig config) {
        preferences.edit().putString(APP_CONFIG, GsonHelper.getGson().toJson(config)).apply();
    }

    public void saveRestaurantDiscounts(String type, String restaurantId, ArrayList<Discount> discounts) {
        // For example, type "delivery" and restaurant "42" give the key
        // restaurant_discounts_delivery_42, one entry for each type and restaurant pair.
        preferences.edit().putString(RESTAURANT_DISCOUNTS + type + "_" + restaurantId, GsonHelper.getGson().toJson(discounts)).apply();
    }
    // endregion
}
