/*
 * Posts a cart with its delivery, payment, discount and reservation details to a URL chosen by
 * menu type, and parses the reply as a JSON:API Order. The constructor only stores its inputs,
 * turning a null note into an empty one and deriving the pickup flag from the menu type, then asks
 * the app component to inject its fields. When Volley sends the request it calls getBody, which
 * builds one JSON object from the stored fields and adds optional keys only when their inputs are
 * present. getResponse then maps the returned order together with its addresses, deductions, line
 * items, fortune cookies and financial disclosures.
 */
package com.talmetec.talmetec.api.request.order;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.model.meal.CustomizedOption;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.meal.Reservation;
import com.talmetec.talmetec.model.order.AmountDeduction;
import com.talmetec.talmetec.model.order.FinancialDisclosure;
import com.talmetec.talmetec.model.order.FortuneCookie;
import com.talmetec.talmetec.model.order.LineItem;
import com.talmetec.talmetec.model.order.Order;
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod;
import com.talmetec.talmetec.model.user.Address;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.SimplePreferences;
import com.github.jasminb.jsonapi.JSONAPIDocument;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderCheckoutRequest extends ApiRequest<Order> {
    private final String deliveryGroupId;
    private final String stopId;
    private final String deliveryDateTime;
    private final String addressId;
    private final TalmetecPaymentMethod paymentMethod;
    private final String tips;
    /**
     * Holds the couponId argument, whose optional suffix getBody uses to pick the JSON key it is
     * sent under.
     */
    private final String promoCode;
    private final String note;
    /**
     * Each key is a meal and its value the ordered quantity; getBody writes one line item per
     * entry, in the map's iteration order.
     */
    private final Map<Meal, Integer> mealIntegerMap;
    private final ArrayList<String> rewardIds;
    private final boolean isPickup;
    private final boolean isCheckOut;
    private final boolean returnMembershipPrice;
    private final ArrayList<Reservation> reservations;

    /**
     * Null until the inject call at the end of the constructor returns; it is package-private so
     * the injector in this package can assign it directly.
     */
    @Inject
    SimplePreferences simplePreferences;

    public OrderCheckoutRequest(Map<Meal, Integer> mealIntegerMap, String deliveryGroupId, String stopId, String addressId, String deliveryDateTime, TalmetecPaymentMethod paymentMethod, ArrayList<String> rewardIds, String tips, String couponId, String note, boolean isCheckOut, MenuType menuType, boolean returnMembershipPrice, ArrayList<Reservation> reservations, Response.Listener<Order> listener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlBuilder.getCheckoutOrderUrl(menuType), Order.class, listener, errorListener);
        this.mealIntegerMap = mealIntegerMap;
        this.deliveryGroupId = deliveryGroupId;
        this.addressId = addressId;
        this.stopId = stopId;
        this.deliveryDateTime = deliveryDateTime;
        this.paymentMethod = paymentMethod;
        this.rewardIds = rewardIds;
        this.tips = tips;
        this.promoCode = couponId;
        this.isCheckOut = isCheckOut;
        this.returnMembershipPrice = returnMembershipPrice;
        this.reservations = reservations;
        // Normalising to an empty string means getBody always writes the note key, since putting
        // null into a JSONObject removes the key instead.
        if(note == null) {
            this.note = "";
        } else {
            this.note = note;
        }
        this.isPickup = menuType == MenuType.PICKUP;
        // Runs last, after every final field is set, so the injected field is ready once
        // construction finishes.
        TalmetecApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Volley reads the POST body here. Meal, option and address ids are sent as ints, while tips,
     * promo data and dates are sent as strings.
     */
    @Override
    public byte[] getBody() {
        try {
            final JSONObject createOrderJson = new JSONObject();
            try {
                final JSONArray lineItemJson = new JSONArray();
                Set<Map.Entry<Meal, Integer>> entrySet = mealIntegerMap.entrySet();
                for (Map.Entry<Meal, Integer> entry : entrySet) {
                    final JSONObject mealInstance = new JSONObject();
                    Meal meal = entry.getKey();
                    mealInstance.put("meal_instance_id", Integer.valueOf(meal.id).intValue());
                    mealInstance.put("meal_instance_quantity", entry.getValue().intValue());
                    Map<CustomizedOption, Integer> orderedCustomizedOptions = meal.orderedCustomizedOptions;
                    // Options are added only when the meal has any. Each entry becomes an id and
                    // quantity pair, so option 7 ordered twice becomes {"id":7,"quantity":2}.
                    if(orderedCustomizedOptions != null && !orderedCustomizedOptions.isEmpty()) {
                        JSONArray customizedOptionArray = new JSONArray();
                        Set<Map.Entry<CustomizedOption, Integer>> entrySet2 = meal.orderedCustomizedOptions.entrySet();
                        for(Map.Entry<CustomizedOption, Integer> entry2: entrySet2) {
                            final JSONObject option = new JSONObject();
                            CustomizedOption customizedOption = entry2.getKey();
                            option.put("id", Integer.valueOf(customizedOption.id).intValue());
                            option.put("quantity", entry2.getValue().intValue());
                            customizedOptionArray.put(option);
                        }
                        mealInstance.put("customized_options", customizedOptionArray);
                    }
                    if(meal.note != null && !meal.note.isEmpty()) {
                        mealInstance.put("note", meal.note);
                    }
                    lineItemJson.put(mealInstance);
                }
                // Stop and delivery group ids are optional and left out of the body entirely when
                // null.
                if(this.stopId != null){
                    createOrderJson.put("stop_id", this.stopId);
                }
                if(this.deliveryGroupId != null){
                    createOrderJson.put("delivery_group_id", this.deliveryGroupId);
                }
                createOrderJson.put("line_items", lineItemJson);
                if(this.deliveryDateTime != null) {
                    createOrderJson.put("delivery_datetime", this.deliveryDateTime);
                }
                // A null or empty tip is sent as the string "0", while "2.50" is sent unchanged.
                createOrderJson.put("tips", TextUtils.isEmpty(this.tips)?"0":this.tips);
                if(this.rewardIds != null && !this.rewardIds.isEmpty()) {
                    JSONArray rewardJsonArray = new JSONArray();
                    for(String rewardId : this.rewardIds) {
                        rewardJsonArray.put(rewardId);
                    }
                    createOrderJson.put("reward_offer_ids", rewardJsonArray);
                }
                if(this.promoCode != null) {
                    // The last three characters choose the key and are stripped: "SAVE10##1" sends
                    // promo_code "SAVE10", "42##2" sends coupon_id "42", and "SAVE10" with no
                    // suffix goes to promo_code unchanged.
                    if(this.promoCode.endsWith("##1")) {
                        createOrderJson.put("promo_code", this.promoCode.substring(0, this.promoCode.length() - 3));
                    } else if(this.promoCode.endsWith("##2")){
                        createOrderJson.put("coupon_id", this.promoCode.substring(0, this.promoCode.length() - 3));
                    } else {
                        createOrderJson.put("promo_code", this.promoCode);
                    }

                }
                if(addressId != null) {
                    // A non-numeric address id throws NumberFormatException. That is not a
                    // JSONException, so it skips the inner catch, and the outer catch makes
                    // getBody return null.
                    createOrderJson.put("address_id", Integer.valueOf(addressId).intValue());
                }

                // Only the first match in this order is sent: a Stripe method, then a Braintree
                // nonce, then a non-empty Alipay vendor. With none of these, no payment key is
                // written.
                if(paymentMethod != null) {
                    if(paymentMethod.getStripePaymentMethod() != null) {
                        // For Stripe only this fixed marker string is sent, not an id taken from
                        // the payment method.
                        createOrderJson.put("payment_method_id", "new_stripe_flow_enabled");
                    } else if(paymentMethod.getBraintreePaymentMethodNonce() != null) {
                        createOrderJson.put("payment_method_nonce", paymentMethod.getBraintreePaymentMethodNonce().getNonce());
                    } else if (!TextUtils.isEmpty(paymentMethod.getAlipayVendor())) {
                        createOrderJson.put("payment_vendor", paymentMethod.getAlipayVendor());
                    }
                }
                createOrderJson.put("note", this.note);

                // isPickup is true when the order is for pickup
                if(isPickup) {
                    // flag that the meal ids are the pickup ones
                    createOrderJson.put("has_correct_pickup_meal_ids", true);
                }

                if (returnMembershipPrice) {
                    createOrderJson.put("return_member_price", true);
                }

                // Only the last reservation in the list is sent, so with three reservations the
                // one at index 2 goes out.
                if(reservations != null && !reservations.isEmpty())
                    createOrderJson.put("reservation", reservations.get(reservations.size()-1).getJSONObject());

                // Always written, whether true or false.
                createOrderJson.put("checkout_mode", isCheckOut);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return createOrderJson.toString().getBytes();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    @Override
    protected Response<Order> getResponse(NetworkResponse response) {
        try {
            String jsonString = this.getStringResponse(response);
            // FinancialDisclosure is registered here in addition to the types the orders list
            // uses, so a checkout reply can resolve it too.
            final JSONAPIDocument<Order> orderJsonApi = AppUtils.createJsonApiConverterIgnoringMaps(Order.class, Address.class, AmountDeduction.class, LineItem.class, FortuneCookie.class, FinancialDisclosure.class).readDocument(jsonString.getBytes(), Order.class);
            Order order = orderJsonApi.get();
            return Response.success(order, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(e));
        }

    }

}
