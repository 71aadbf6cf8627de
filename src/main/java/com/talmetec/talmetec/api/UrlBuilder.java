/*
 * Builds the request URL strings for the app's backend calls, each a static method that appends a
 * path and often a query to UrlEndpointProvider.getBaseEndpoint(), plus a few absolute URLs on a
 * fixed external host. Two locale helpers shape the paths: getLocaleString gives a required "zh"
 * or "en" segment, while getLocalizeUrlString gives an optional segment that is empty outside
 * Chinese locales. Some methods read shared application state at call time, namely the
 * repository's language config and the dinner menu service's pre-order flag and time, so the same
 * call can return different URLs as that state changes. Many queries carry a JSON object written
 * by hand into one query parameter, and list parameters come from private helpers that turn models
 * into repeated key=value pairs. The class holds no fields.
 */
package com.talmetec.talmetec.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.di.Repository;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.model.base.BaseModel;
import com.talmetec.talmetec.model.order.Order;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.user.Coordinate;
import com.talmetec.talmetec.service.LocaleManager;
import com.talmetec.talmetec.service.DinnerMenuService;
import com.talmetec.talmetec.util.AppUtils;
import com.google.android.gms.maps.model.LatLng;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers that build request URLs by appending a path to
 * UrlEndpointProvider.getBaseEndpoint(). Most paths carry no leading slash, so the base endpoint
 * is expected to end with "/". Apart from the search term, nothing is URL-encoded here; ids and
 * JSON query values are inserted as given.
 */
public class UrlBuilder {
    /**
     * The private constructor keeps the class from being instantiated; every member is static.
     */
    private UrlBuilder() {}

    /**
     * Returns the optional segment that callers place directly after "api" with no slash in
     * between. A non-Chinese locale gives "" and a path like "api/dine_in/v2/restaurants", while
     * the fallback "/zh" gives "api/zh/dine_in/v2/restaurants". When a language config exists, its
     * simplified Chinese key is inserted the same way, so any leading slash has to come from that
     * value itself.
     */
    private static String getLocalizeUrlString() {
        String userLocaleStr;
        if (!LocaleManager.isChineseLocale()) {
            userLocaleStr = "";
        } else {
            // The repository is looked up from the application's component on every call rather
            // than kept in this class.
            Repository repository = TalmetecApplication.getInstance().getAppComponent().provideRepository();
            if (repository.getLanguageConfig() == null) {
                userLocaleStr = "/zh";
            } else {
                userLocaleStr = repository.getLanguageConfig().getSimplifiedChineseKey();
            }
        }
        return userLocaleStr;
    }

    /**
     * Uses the required two-letter segment, giving for example base +
     * "api/en/v2/restaurants/fetch".
     */
    static public String getRestaurantsUrl() {
        String userLocaleStr = getLocaleString();
        return UrlEndpointProvider.getBaseEndpoint() + "api/" + userLocaleStr + "/v2/restaurants/fetch";
    }

    /**
     * The coordinates become text through "" + concatenation, which uses Double.toString, so 40.5
     * stays "40.5" rather than the six-decimal form that %f gives elsewhere. The query names
     * longitude before latitude, and the arguments follow that same order.
     */
    static public String getPickupMealCollectionsUrl(double latitude, double longitude) {
        String userLocaleStr = getLocaleString();
        return String.format("%sapi/%s/pickup/v3/meal_collections?longitude=%s&latitude=%s&distinction=pickup", UrlEndpointProvider.getBaseEndpoint(), userLocaleStr, "" + longitude, "" + latitude);
    }

    /**
     * Voucher and deal paths sit under the "ruth/" prefix with the required locale segment, and
     * the methods below follow the same shape.
     */
    static public String getDealCheckoutUrl() {
        String userLocaleStr = getLocaleString();
        return UrlEndpointProvider.getBaseEndpoint() + "ruth/api/" + userLocaleStr + "/diner/v1/vouchers";
    }

    public static String getCancelVoucherUrl(@NonNull String voucherId) {
        String userLocaleStr = getLocaleString();
        return UrlEndpointProvider.getBaseEndpoint() + "ruth/api/" + userLocaleStr + "/diner/v1/vouchers/" + voucherId + "/cancel";
    }

    /**
     * The boolean is written as include_pending=true or include_pending=false, and page is
     * inserted as given with no range check.
     */
    static public String getVouchersUrl(int page, boolean voucher_hidden) {
        String userLocaleStr = getLocaleString();
        return UrlEndpointProvider.getBaseEndpoint() + "ruth/api/" + userLocaleStr + "/diner/v1/vouchers?page=" + page + "&include_pending=" + voucher_hidden;
    }

    static public String getDealCollectionsUrl() {
        String userLocaleStr = getLocaleString();
        return UrlEndpointProvider.getBaseEndpoint() + "ruth/api/" + userLocaleStr + "/diner/v1/deal_collections";
    }

    static public String getDealDetailUrl(@NonNull String dealId) {
        String userLocaleStr = getLocaleString();
        return UrlEndpointProvider.getBaseEndpoint() + "ruth/api/" + userLocaleStr + "/diner/v1/deals/" + dealId + "/detail";
    }

    /**
     * Assignment URLs carry no locale segment and take the id as a path segment exactly as passed.
     */
    static public String getPickupAssignmentUrl(String assignmentId) {
        return UrlEndpointProvider.getBaseEndpoint() + "sona/api/diner/v1/pickup_asgmts/" + assignmentId;
    }

    static public String getDeliveryAssignmentUrl(String assignmentId) {
        return UrlEndpointProvider.getBaseEndpoint() + "sona/api/diner/v1/delivery_asgmts/" + assignmentId;
    }

    /**
     * The bounding box is fixed in the JSON query, so this URL does not depend on the user's
     * position.
     */
    static public String getStopsUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/by_route/v2/stops?query={\"min_latitude\":22.394374,\"max_latitude\":52.404833,\"min_longitude\":-128.97263,\"max_longitude\":-51.01365}";
    }

    /**
     * The coordinate values go into the JSON as bare numbers through concatenation, and the time
     * segment is the fixed literal "lunch".
     */
    static public String getStop(Coordinate coordinate) {
        return UrlEndpointProvider.getBaseEndpoint() + "api/by_route/v2/stops/nearest?query={\"latitude\":" + coordinate.getLatitude() + ",\"longitude\":" + coordinate.getLongitude() + ",\"route_delivery_time_segment\":\"lunch\"}";
    }

    static public String getCancellationReasons() {
        String userLocaleStr = getLocaleString();
        return UrlEndpointProvider.getBaseEndpoint() + "api/" + userLocaleStr + "/v2/subscription_cancellation_reasons";
    }

    /**
     * Builds the same URL as getSubscriptionsUrl; both name the v5 subscriptions collection.
     */
    static public String createSubscriptionUrl() {
        String userLocaleStr = getLocaleString();
        return UrlEndpointProvider.getBaseEndpoint() + "api/" + userLocaleStr + "/v5/subscriptions";
    }

    static public String getSubscriptionsUrl() {
        String userLocaleStr = getLocaleString();
        return UrlEndpointProvider.getBaseEndpoint() + "api/" + userLocaleStr + "/v5/subscriptions";
    }

    static public String getSubscriptionsUrlWithId(@NonNull String subscriptionId) {
        String userLocaleStr = getLocaleString();
        return UrlEndpointProvider.getBaseEndpoint() + "api/" + userLocaleStr + "/v5/subscriptions/" + subscriptionId;
    }

    static public String getCancelMembershipSubscriptionUrlWithId(String subscriptionId) {
        String userLocaleStr = getLocaleString();
        return UrlEndpointProvider.getBaseEndpoint() + "api/" + userLocaleStr + "/v5/subscriptions/" + subscriptionId + "/cancel";
    }

    static public String getUpdateSubscriptionPaymentMethodUrlWithId(String subscriptionId) {
        String userLocaleStr = getLocaleString();
        return UrlEndpointProvider.getBaseEndpoint() + "api/" + userLocaleStr + "/v5/subscriptions/" + subscriptionId + "/change_payment_method";
    }

    public static String getCancelUpdateSubscriptionPaymentMethodUrlWithId(String subscriptionId) {
        String userLocaleStr = getLocaleString();
        return UrlEndpointProvider.getBaseEndpoint() + "api/" + userLocaleStr + "/v5/subscriptions/" + subscriptionId + "/change_payment_method/cancel";
    }

    static public String getTokenExchangeUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v1/token_exchange";
    }

    /**
     * An overload of getStop keyed by stop id rather than by coordinate, and the id is used as a
     * path segment without encoding.
     */
    static public String getStop(String stopId) {
        return UrlEndpointProvider.getBaseEndpoint() + "api/by_route/v2/stops/" + stopId;
    }

    /**
     * stop_id is written without quotes, so it is sent as a JSON number and needs a numeric id to
     * form valid JSON, while date is quoted as a string. For stopId "12" and a date D, the query
     * reads {"stop_id":12,"date":"D"}.
     */
    static public String getStopMeals(String stopId, String date) {
        return UrlEndpointProvider.getBaseEndpoint() + "api/by_route/v2/meal_instances?query={\"stop_id\":" + stopId + ",\"date\":\"" + date + "\"}";
    }

    static public String getRestaurantMealsUrl(String restaurantId) {
        return UrlEndpointProvider.getBaseEndpoint() + "api/" + restaurantId + "/v2/meal_instances/fetch";
    }

    /**
     * The ids are joined by AppUtils.joinStrings and placed between the brackets of a JSON array
     * to filter by customized option ids. The method below has the same shape but filters by meal
     * instance ids.
     */
    static public String getCustomizedPropertiesWithIdsUrl(ArrayList<String> ids) {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v2/meal_customizations?query={\"customized_option_ids\":[" + AppUtils.joinStrings(ids) + "]}";
    }

    static public String getCustomizedPropertiesMealsUrl(ArrayList<String> ids) {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v2/meal_customizations?query={\"meal_instance_ids\":[" + AppUtils.joinStrings(ids) + "]}";
    }

    static public String getMealsWithMealIds() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v2/meal_instances/fetch";
    }

    static public String getLocationUrl(int locationId) {
        return UrlEndpointProvider.getBaseEndpoint() + "api/locations/" + locationId;
    }

    /**
     * The flag is encoded the same way as in getVouchersUrl, but this path has no locale segment.
     */
    static public String getOrdersUrl(int page, boolean running_hidden) {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v5/orders?page=" + page + "&include_pending=" + running_hidden;
    }

    static public String getInventoriesUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v2/inventories/fetch";
    }

    /**
     * The pre-order variant differs from getInventoriesUrl only by API version, v3 instead of v2.
     */
    static public String getInventoriesPreorderUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v3/inventories/fetch";
    }

    /**
     * An addressId of -1 marks that there is no address, and the query then carries coordinates
     * instead. Locale.US keeps a dot as the decimal separator and %f prints six decimals, so
     * latitude 37.5 becomes 37.500000 and the query reads {"latitude":37.500000,"longitude":...}.
     * With addressId 42 it is {"address_id":42}.
     */
    static public String getDinnerNoticesUrl(int addressId, double latitude, double longitude) {
        String paramsString;
        if (addressId == -1) {
            paramsString = String.format(Locale.US, "{\"latitude\":%f,\"longitude\":%f}", latitude, longitude);
        } else {
            paramsString = String.format(Locale.US, "{\"address_id\":%d}", addressId);
        }
        return UrlEndpointProvider.getBaseEndpoint() + "api/v2/diner_notices?query=" + paramsString;
    }

    /**
     * The menu type picks the path. PICKUP gets the optional locale segment, DINE_IN a fixed v3
     * path, and every other type, ON_DEMAND included, the on-demand v3 path.
     */
    static public String getRestaurantDiscountsUrl(MenuType menuType, ArrayList<Restaurant> restaurants) {
        String url;
        ArrayList<String> ids = new ArrayList<>();
        for (Restaurant restaurant : restaurants) {
            if (!ids.contains(restaurant.id)) {
                ids.add(restaurant.id);
            }
        }
        switch (menuType) {
            case PICKUP:
                url = String.format(Locale.US, "api%s/pickup/v2/discounts/fetch", getLocalizeUrlString());
                break;
            case DINE_IN:
                url = "api/dine_in/v3/discounts/fetch";
                break;
            default:
                url = "api/on_demand/v3/discounts/fetch";
                break;
        }
        return UrlEndpointProvider.getBaseEndpoint() + url;
    }

    static public String getMemberSavings() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v2/user/member_savings";
    }

    /**
     * Collects each model's id in list order, keeping duplicates and null ids as they are.
     */
    private static ArrayList<String> getObjectIdsArray(ArrayList<BaseModel> objects) {
        ArrayList<String> ids = new ArrayList<>();
        for (BaseModel object : objects) {
            ids.add(object.id);
        }
        return ids;
    }

    /**
     * Uses each order's number, not its id, as the parameter value.
     */
    private static String getObjectListQueryParamsForOrders(@NonNull String key, ArrayList<Order> objects) {
        ArrayList<String> ids = new ArrayList<>();
        for (Order object : objects) {
            ids.add(object.number);
        }
        return getStringListQueryParams(key, ids);
    }

    /**
     * The copy into an ArrayList<BaseModel> is needed because Java generics are invariant, so an
     * ArrayList<Restaurant> cannot be passed where an ArrayList<BaseModel> is expected.
     */
    private static String getObjectListQueryParams(@NonNull String key, ArrayList<Restaurant> objects) {
        ArrayList<BaseModel> array = new ArrayList<>(objects);
        ArrayList<String> ids = getObjectIdsArray(array);
        return getStringListQueryParams(key, ids);
    }

    /**
     * Repeats the key once per value and joins the pairs with "&", leaving no trailing separator.
     * For example, key "restaurant_ids[]" with ids ["3","7"] gives
     * "restaurant_ids[]=3&restaurant_ids[]=7". A null or empty list gives "", and the values are
     * appended without encoding.
     */
    private static String getStringListQueryParams(@NonNull String key, ArrayList<String> ids) {
        StringBuilder params = new StringBuilder();
        if (ids != null && !ids.isEmpty()) {
            for (int i = 0; i < ids.size(); i++) {
                params.append(key);
                params.append("=");
                params.append(ids.get(i));
                if (i != ids.size() - 1) {
                    params.append("&");
                }
            }
        }
        return params.toString();
    }

    /**
     * Pickup restaurants use a path with no locale segment, while dine-in restaurants take the
     * optional segment from getLocalizeUrlString.
     */
    static public String getRestaurantsUrl(boolean pickup) {
        String url;
        if (pickup) {
            url = String.format("api/pickup/v2/restaurants");
        } else {
            url = String.format(Locale.US, "api%s/dine_in/v2/restaurants", getLocalizeUrlString());
        }
        return UrlEndpointProvider.getBaseEndpoint() + url;
    }

    static public String joinWaitListUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "tako/api/diner/v1/diner_parties";
    }

    /**
     * Wait statistics come in two forms: this one is keyed by restaurant id, and
     * getWaitListStatisticsUrl below is keyed by diner party id.
     */
    static public String getWaitListUrl(String restaurantId) {
        return UrlEndpointProvider.getBaseEndpoint() + "tako/api/diner/v1/restaurants/" + restaurantId + "/wait_stats";
    }

    static public String getWaitListStatisticsUrl(String dinerPartyId) {
        return UrlEndpointProvider.getBaseEndpoint() + "tako/api/diner/v1/diner_parties/" + dinerPartyId + "/wait_stats";
    }

    static public String removeWaitListUrl(String dinerPartyId) {
        return UrlEndpointProvider.getBaseEndpoint() + "tako/api/diner/v1/diner_parties/" + dinerPartyId;
    }

    /**
     * Builds homepage collections by coordinate. The overload below swaps the coordinates for an
     * address id, and the pickup variants differ only by the pickup path and distinction=pickup.
     */
    static public String getMealCollectionsUrl(double latitude, double longitude) {
        String userLocaleStr = getLocaleString();

        return String.format("%sapi/%s/on_demand/v3/meal_collections?longitude=%s&latitude=%s&distinction=homepage", UrlEndpointProvider.getBaseEndpoint(), userLocaleStr, "" + longitude, "" + latitude);
    }

    static public String getMealCollectionsUrl(String addressId) {
        String userLocaleStr = getLocaleString();
        return String.format("%sapi/%s/on_demand/v3/meal_collections?address_id=%s&distinction=homepage", UrlEndpointProvider.getBaseEndpoint(), userLocaleStr, addressId);
    }

    static public String getPickupMealCollectionsUrl(String addressId) {
        String userLocaleStr = getLocaleString();
        return String.format("%sapi/%s/pickup/v3/meal_collections?address_id=%s&distinction=pickup", UrlEndpointProvider.getBaseEndpoint(), userLocaleStr, addressId);
    }

    static public String getMealCollectionsUrlWithRestaurant(@NonNull String restaurantId) {
        String userLocaleStr = getLocaleString();
        return String.format("%sapi/%s/v2/meal_collections?restaurant_id=%s", UrlEndpointProvider.getBaseEndpoint(), userLocaleStr, restaurantId);
    }

    /**
     * Pickup times are requested for the fixed value "asap", and unlike the on-demand methods no
     * delivery group id is sent.
     */
    static public String getPickupDeliveryGroupTimesUrl(ArrayList<Integer> mealInstanceIds) {
        return UrlEndpointProvider.getBaseEndpoint() + "api/pickup/v3/delivery_times?query={\"meal_instance_ids\":[" + AppUtils.joinIntegers(mealInstanceIds) + "],\"delivery_time\":\"asap\"}";
    }

    /**
     * A null or empty requestedTime falls back to "asap". restaurantId fills delivery_group_id
     * without quotes, so it is sent as a JSON number, while the time is quoted as a string.
     */
    static public String getDeliveryGroupTimesUrl(String restaurantId, ArrayList<Integer> mealInstanceIds, String requestedTime) {
        if (TextUtils.isEmpty(requestedTime)) {
            requestedTime = "asap";
        }

        return UrlEndpointProvider.getBaseEndpoint() + "api/on_demand/v3/delivery_times?query={\"delivery_group_id\":" + restaurantId + ",\"meal_instance_ids\":[" + AppUtils.joinIntegers(mealInstanceIds) + "],\"delivery_time\":\"" + requestedTime + "\"}";
    }

    /**
     * Chooses the delivery_time value in this order: "asap" by default, then tomorrow's date when
     * forTomorrow is set. The dinner menu service's pre-order time overrides both, but only for
     * ON_DEMAND, only when pre-order is on, and only when that time is non-empty.
     */
    static public String getDeliveryGroupTimesUrl(MenuType menuType, String restaurantId, ArrayList<Integer> mealInstanceIds, boolean forTomorrow) {
        String requestedTime = "asap";
        if (forTomorrow) {
            // Tomorrow is taken as now plus 86,400,000 ms (60 × 60 × 24 × 1000, which fits in an
            // int). It is then formatted as yyyy-MM-dd in the device's default time zone.
            long tomorrowDate = Calendar.getInstance().getTimeInMillis() + (60 * 60 * 24 * 1000 /* tomorrow */);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            requestedTime = format.format(new Date(tomorrowDate));
        }
        DinnerMenuService dinerService = TalmetecApplication.getInstance().getUserService().getDinnerMenuService();
        if (menuType == MenuType.ON_DEMAND && dinerService.isPreOrder() && !TextUtils.isEmpty(dinerService.getPreOrderDeliveryTime())) {
            requestedTime = dinerService.getPreOrderDeliveryTime();
        }

        return UrlEndpointProvider.getBaseEndpoint() + "api/on_demand/v3/delivery_times?query={\"delivery_group_id\":" + restaurantId + ",\"meal_instance_ids\":[" + AppUtils.joinIntegers(mealInstanceIds) + "],\"delivery_time\":\"" + requestedTime + "\"}";
    }

    /**
     * The localized path comes before the query. The LatLng fields are written by Double
     * concatenation, and the time is the fixed value "asap".
     */
    static public String getDeliveryGroupsUrl(LatLng point) {
        String path = String.format(Locale.US, "api%s/on_demand/v2/delivery_groups", getLocalizeUrlString());
        return UrlEndpointProvider.getBaseEndpoint() + path + "?query={\"time\":\"asap\",\"latitude\":" + point.latitude + ",\"longitude\":" + point.longitude + "}";
    }


    /**
     * With a non-empty address id, the JSON ends with address_id written without quotes. With a
     * null or empty id, it ends with latitude and longitude printed to six decimals by %f under
     * Locale.US. Backslashes are escaped before quotes, because the reverse order would double the
     * backslash just added in front of each quote.
     */
    static public String getSearchMealUrl(String searchTerm, String addressId, double latitude, double longitude) {
        // The term is escaped for the JSON string value and then URL-encoded, so characters such
        // as quotes, "&", "#", "+" and spaces cannot split the query string or the JSON.
        searchTerm = searchTerm.replace("\\", "\\\\").replace("\"", "\\\"");
        // URLEncoder turns spaces into "+", so those are swapped for %20. A "+" typed by the user
        // has already become %2B and is not affected. For the term he"s, the escaping step gives
        // he\"s and encoding then gives he%5C%22s. Every Java platform must support UTF-8, so the
        // catch branch is not expected to run; if it did, only "&" would be replaced.
        try {
            searchTerm = URLEncoder.encode(searchTerm, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            searchTerm = searchTerm.replaceAll("&", "%26");
        }

        // The query is built in two steps. This step opens the object with the term and a trailing
        // comma, and the branch below adds the location fields and the closing brace.
        String query = String.format(Locale.US, "{\"search_term\":\"%s\",", searchTerm);

        if (TextUtils.isEmpty(addressId)) {
            query = String.format(Locale.US, "%s\"latitude\":%f,\"longitude\":%f}", query, latitude, longitude);
        } else {
            query = String.format(Locale.US, "%s\"address_id\":%s}", query, addressId);
        }

        return UrlEndpointProvider.getBaseEndpoint() + "api/on_demand/v2/meal_instances/search?query=" + query;
    }

    static public String getIntercomCredentials() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/user/intercom_credentials";
    }

    static public String postCreditCardUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/credit-cards";
    }

    static public String getCreditCardsUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/credit-cards";
    }

    /**
     * A referrerId of 0 means there is no referrer, and the query parameter is then left off
     * entirely.
     */
    static public String getReferralCodeUrl(int referrerId) {
        return UrlEndpointProvider.getBaseEndpoint() + "api/user/referral_code" + (referrerId != 0 ? "?referrer_id=" + referrerId : "");
    }

    static public String getCreditTransactionsUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/user/credit_transactions";
    }

    /**
     * These absolute URLs point at a fixed external host and do not use the base endpoint, so
     * changing the base endpoint leaves them unchanged.
     */
    static public String getIntercomCreateUserUrl() {
        return "https://api.intercom.io/contacts";
    }

    static public String getIntercomUserInfo() {
        return "https://api.intercom.io/contacts/search";
    }

    static public String getCreateIntercomMessage() {
        return "https://api.intercom.io/conversations";
    }

    static public String getUserUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/user";
    }

    static public String signUpUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/user/sign-up";
    }

    static public String locationRequestUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/location-request";
    }

    /**
     * The private checkout helpers below are reached only through getCheckoutOrderUrl.
     */
    private static String preOrderUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/preorder/v4/orders";
    }

    private static String dineInCheckoutUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/dine_in/v4/orders";
    }

    private static String dinnerCheckoutUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/on_demand/v4/orders";
    }

    private static String shuttleOrderUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/by_route/v4/orders";
    }

    private static String pickupCheckoutUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/pickup/v4/orders";
    }

    /**
     * ON_DEMAND goes to the pre-order path when the dinner menu service reports pre-order, and
     * otherwise to the on-demand path, which GROCERY shares. PICKUP and DINE_IN have their own
     * paths, and any other type falls through to the by-route path.
     */
    static public String getCheckoutOrderUrl(MenuType menuType) {
        switch (menuType) {
            case ON_DEMAND: {
                DinnerMenuService dinerService = TalmetecApplication.getInstance().getUserService().getDinnerMenuService();
                if (dinerService.isPreOrder()) {
                    return preOrderUrl();
                }
                return dinnerCheckoutUrl();
            }
            case PICKUP:
                return pickupCheckoutUrl();
            case GROCERY:
                return dinnerCheckoutUrl();
            case DINE_IN:
                return dineInCheckoutUrl();
            default:
                return shuttleOrderUrl();
        }
    }

    /**
     * Unlike getLocalizeUrlString, this always returns a segment, and callers place it between
     * slashes, as in "api/zh/v5/subscriptions".
     */
    private static String getLocaleString() {
        return LocaleManager.isChineseLocale() ? "zh" : "en";
    }

    static public String cancelOrderUrl(String orderNumber) {
        return UrlEndpointProvider.getBaseEndpoint() + "api/orders/" + orderNumber + "/cancel";
    }

    static public String loginAuthUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "oauth/token";
    }

    /**
     * A null or empty id yields the collection URL, and any other value yields the URL for that
     * single address.
     */
    static public String addresses(String addressId) {
        if (addressId == null || addressId.isEmpty()) {
            return UrlEndpointProvider.getBaseEndpoint() + "api/addresses";
        }
        return UrlEndpointProvider.getBaseEndpoint() + "api/addresses/" + addressId;
    }

    static public String getConfigUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/app-config";
    }

    /**
     * putCodeUrl and postCodeUrl return the same URL, so only the method name tells which request
     * it is meant for.
     */
    static public String putCodeUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/verification";
    }

    static public String postCodeUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/verification";
    }

    static public String postReviewUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/reviews";
    }

    static public String postDriverReviewUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "sona/api/diner/v1/reviews";
    }

    static public String postStopSelectionUrl () {
        return UrlEndpointProvider.getBaseEndpoint() + "api/stop_selections";
    }

    static public String putResetPassword() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/password";
    }

    /**
     * A null or empty currency leaves off the query. Otherwise the value is sent unencoded as the
     * api_version parameter.
     */
    static public String getStripeTokenUrl(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return UrlEndpointProvider.getBaseEndpoint() + "api/checkout/client-token";
        }
        return UrlEndpointProvider.getBaseEndpoint() + "api/checkout/client-token?api_version=" + currency;
    }

    static public String postResetPasswordSendEmail() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/password/reset";
    }

    static public String postResetPasswordVerifyCode() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/password/verify";
    }

    static public String getUserPreferenceUrl(String userId) {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v1/users/" + userId + "/user_preference";

    }

    static public String getUserConsentUrl(String userId) {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v1/users/" + userId + "/consent";
    }

    static public String getUpdateUserConsentUrl(String userId) {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v1/users/" + userId + "/update_consent";
    }

    static public String getFavouriteRestaurantUsersUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/restaurant_users";
    }

    static public String getFavouriteMealUsersUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/meal_users";
    }

    static public String getSubscribedMembershipsUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/user/subscribed_memberships";
    }

    static public String getMembershipsUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v2/memberships";
    }

    static public String getServiceRegionsUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/service_regions";
    }

    static public String getServiceRegionsV2Url() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v2/service_regions";
    }

    static public String getUserReferralPromoUrl(String userId) {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v2/users/" + userId + "/referral_promo";
    }

    static public String getSendRewardUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "reward/api/diner/v1/transactions";
    }

    static public String getUserRewardBalanceUrl(String userId) {
        return UrlEndpointProvider.getBaseEndpoint() + "reward/api/diner/v1/users/" + userId + "/balances";
    }

    /**
     * Builds a repeated order_number[] list from the orders' numbers. With no orders, the URL ends
     * in "/?" and carries no filter.
     */
    static public String getOrderRewardTransactionsUrl(ArrayList<Order> orders) {
        return UrlEndpointProvider.getBaseEndpoint() + "reward/api/diner/v1/transactions/?" + getObjectListQueryParamsForOrders("order_number[]", orders);
    }

    /**
     * Uses the same list format, filled with restaurant ids. The overload below takes the ids
     * directly and treats a null list as empty.
     */
    static public String getRestaurantsRewardOffersUrl(ArrayList<Restaurant> restaurants) {
        return UrlEndpointProvider.getBaseEndpoint() + "reward/api/diner/v1/offers/?" + getObjectListQueryParams("restaurant_ids[]", restaurants);
    }

    public static String getRestaurantsRewardOffersUrlWithIds(ArrayList<String> restaurantIds) {
        return UrlEndpointProvider.getBaseEndpoint() + "reward/api/diner/v1/offers/?" + getStringListQueryParams("restaurant_ids[]", restaurantIds);
    }

    public static String getRestaurantCouponCountUrl(String userId) {
        String userLocaleStr = getLocaleString();
        return UrlEndpointProvider.getBaseEndpoint() + "api/" + userLocaleStr + "/v2/users/" + userId + "/restaurant_coupons_count";
    }

    public static String getTagsUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/tags";
    }

    /**
     * Estimates use a fixed path with no locale segment, while refund requests take the optional
     * segment from getLocalizeUrlString.
     */
    public static String getRefundUrl(boolean isEstimate) {
        if (isEstimate) {
            return getRefundEstimateUrl();
        } else {
            return getRefundRequestUrl();
        }
    }

    private static String getRefundRequestUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + String.format("api%s/v2/refund_requests", getLocalizeUrlString());
    }

    private static String getRefundEstimateUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v2/refund_requests/estimate";
    }

    public static String getRestaurantSortItemsUrl() {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v2/restaurant_collections";
    }

    /**
     * The promo code is used as a path segment without encoding, so its characters pass through as
     * given.
     */
    public static String getPromoCodeUrl(String promoCode) {
        return UrlEndpointProvider.getBaseEndpoint() + "api/v2/promos/" + promoCode + "/eligible";
    }
}
