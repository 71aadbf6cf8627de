package com.talmetec.talmetec.app;

import com.talmetec.talmetec.api.UrlEndpointProvider;

/**
 * Preference keys and the web pages the app opens. The pages are served beside the API, so they follow its
 * endpoint setting (UrlEndpointProvider).
 */
public final class AppConstants {
    private AppConstants() {
    }

    // Preference keys; the token keys are the ones UserProfileService writes.
    public static final String KEY_AUTH_TOKEN = "authToken";
    public static final String KEY_TOKEN_TYPE = "tokenType";
    public static final String SESSION_KEY = "session";
    public static final String ACCOUNT_KEY = "account";
    public static final String PREF_KEY_SESSION = "session";
    public static final String PREF_KEY_ACCOUNT = "account";
    public static final String PREF_KEY_SAVED_USER = "saved_user";
    public static final String PREF_KEY_SAVED_SESSION = "saved_session";
    public static final String PREF_ORDERED_RESTAURANTS = "ordered_restaurants";
    public static final String ORDERED_MEAL_IDS = "ordered_meal_ids";
    public static final String STORED_ORDER_IDS = "stored_order_ids";
    public static final String LIKED_MEAL_IDS_KEY = "liked_meal_ids";

    // Web pages
    public static final String TERMS_URL = UrlEndpointProvider.getBaseEndpoint() + "terms";
    public static final String PRIVACY_URL = UrlEndpointProvider.getBaseEndpoint() + "privacy";
    public static final String RESTAURANT_DISCLOSURE_URL = UrlEndpointProvider.getBaseEndpoint() + "restaurant-disclosure";
    public static final String PROMO_WEB_VIEW_URL = UrlEndpointProvider.getBaseEndpoint() + "promo";
    public static final String PLUS_LEARN_MORE_URL = UrlEndpointProvider.getBaseEndpoint() + "plus";
    public static final String DRIVER_URL = UrlEndpointProvider.getBaseEndpoint() + "drivers";
}
