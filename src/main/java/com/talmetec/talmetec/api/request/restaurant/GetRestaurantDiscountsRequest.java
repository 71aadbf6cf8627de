/*
 * Posts a set of restaurant ids to the discounts endpoint and spreads the returned discounts over
 * those restaurants. The response is a JSON:API collection of Discount resources, and its meta
 * holds a list of associations, each with a restaurant_id, a discount_id and a
 * left_limit_count_desc. For each restaurant, the matching discounts are picked, given their limit
 * text, sorted for display, optionally attached to the Restaurant, and saved in SimplePreferences
 * under the menu type and restaurant id. The listener receives only an empty Object, so callers
 * read the results from the restaurants or from the preferences.
 */
package com.talmetec.talmetec.api.request.restaurant;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.model.discount.Discount;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.SimplePreferences;
import com.github.jasminb.jsonapi.JSONAPIDocument;
import com.github.jasminb.jsonapi.ResourceConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRestaurantDiscountsRequest extends ApiRequest<Object> {
    /**
     * When true, getResponse also sets the discounts on each passed Restaurant. The preference
     * save happens either way.
     */
    private final boolean isNeedUpdateRestaurantsInfo;
    /**
     * The same list drives the URL, the request body and the spreading of results, and getResponse
     * may change its Restaurant objects.
     */
    private final ArrayList<Restaurant> restaurants;
    /**
     * Its name() is the first key under which discounts are saved.
     */
    private final MenuType type;

    /**
     * Filled in the constructor through GetRestaurantDiscountsRequest_MembersInjector, and
     * getResponse needs it to be set.
     */
    @Inject
    SimplePreferences simplePreferences;

    public GetRestaurantDiscountsRequest(ArrayList<Restaurant> restaurant, MenuType type, boolean isNeedUpdateRestaurantsInfo, Response.Listener<Object> listener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlBuilder.getRestaurantDiscountsUrl(type, restaurant), Object.class, listener, errorListener);

        this.isNeedUpdateRestaurantsInfo = isNeedUpdateRestaurantsInfo;
        this.restaurants = restaurant;
        this.type = type;

        // Injection runs here, before the request can be queued, because getResponse writes
        // through simplePreferences.
        TalmetecApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public byte[] getBody() {
        // The body is a single object whose restaurant_ids array lists the ids in the order of the
        // restaurants list.
        JSONArray ids = new JSONArray();
        for (Restaurant restaurant : restaurants) {
            ids.put(restaurant.id);
        }

        JSONObject param = new JSONObject();
        try {
            param.put("restaurant_ids", ids);
        } catch (JSONException e) {
            // If the put fails, the error is only printed, and the body goes out as an empty
            // object.
            e.printStackTrace();
        }

        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        return param.toString().getBytes();
    }

    @Override
    protected Response<Object> getResponse(NetworkResponse response) {
        try {
            String responseStr = getStringResponse(response);
            ResourceConverter jsonApiConverter = AppUtils.createJsonApiConverterIgnoringMaps(Discount.class);

            // The whole JSONAPIDocument is kept, not just its data, because the associations live
            // in the document's meta.
            JSONAPIDocument jsonObject = jsonApiConverter.readDocumentCollection(responseStr.getBytes(), Discount.class);
            // This first parse only checks that discounts are present. The objects attached to
            // restaurants come from the separate parse done for each restaurant below.
            List<Discount> discounts = (List<Discount>) jsonObject.get();

            // If either the meta list or the discount list is null, no restaurant is touched or
            // saved, and success is still returned.
            ArrayList<Map> discountRestaurantMap =
                    (ArrayList<Map>) jsonObject.getMeta().get("discount_restaurant_associations");
            if (discountRestaurantMap != null && discounts != null) {
                for (Restaurant restaurant : restaurants) {
                    ArrayList<Discount> discountsOfRestaurant = new ArrayList<>();
                    List<Discount> restaurantDiscounts = (List<Discount>) jsonApiConverter.readDocumentCollection(responseStr.getBytes(), Discount.class).get();

                    // Association order sets the order before sorting. A restaurant named in two
                    // associations gets two discounts, and an association whose discount_id has no
                    // matching resource adds nothing.
                    for (Map discountRes : discountRestaurantMap) {
                        // Ids are compared with equals against the raw meta value, so that value
                        // must have the same type as restaurant.id for a match.
                        if (restaurant.id.equals(discountRes.get("restaurant_id"))) {
                            for (Discount discount : restaurantDiscounts) {
                                if (discount.id.equals(discountRes.get("discount_id"))) {
                                    // Each restaurant gets its own parsed Discount objects, so
                                    // this setter only affects this restaurant's copy.
                                    discount.setLeftLimitCountDesc((String) discountRes.get("left_limit_count_desc"));
                                    discountsOfRestaurant.add(discount);
                                    // Only the first discount with that id is taken, so duplicate
                                    // resources don't add the same association twice.
                                    break;
                                }
                            }
                        }
                    }

                    // When both discounts have a display index they sort ascending by it, so 1
                    // comes before 3. A discount with an index comes before one without. Two
                    // without an index are ordered by Boolean.compare on isIs_member_only, which
                    // puts false before true.
                    Collections.sort(discountsOfRestaurant, (o1, o2) -> {
                        if (o1.getClient_display_index() == null && o2.getClient_display_index() == null) {
                            return Boolean.compare(o1.isIs_member_only(), o2.isIs_member_only());
                        } else if (o1.getClient_display_index() != null && o2.getClient_display_index() != null) {
                            return Integer.compare(o1.getClient_display_index(), o2.getClient_display_index());
                        } else if (o1.getClient_display_index() != null) {
                            return -1;
                        } else if (o2.getClient_display_index() != null) {
                            return 1;
                        } else {
                            return 0;
                        }
                    });

                    if (isNeedUpdateRestaurantsInfo) {
                        restaurant.setDiscounts(discountsOfRestaurant);
                    }

                    // Called for every restaurant, even when its list is empty.
                    simplePreferences.saveRestaurantDiscounts(type.name(), restaurant.id, discountsOfRestaurant);
                }

            }
            // The success value is a placeholder Object that carries no data.
            return Response.success(new Object(), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any exception becomes a VolleyError, for example a meta value that is not a list of
            // maps.
            return Response.error(new VolleyError(e));
        }
    }
}
