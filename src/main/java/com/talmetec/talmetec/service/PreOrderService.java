package com.talmetec.talmetec.service;

import android.content.Context;

import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.delivery.GetDeliveryTimesRequest;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.user.Address;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pre-orders: the delivery restaurants that take them (they come with the delivery restaurants, marked
 * {@code has_preorder}), the share of each pre-order meal's quota already taken, and the delivery times of a day for
 * some pre-order meals.
 */
public class PreOrderService extends BaseService {
    private ArrayList<Restaurant> preOrderRestaurants = new ArrayList<>();
    private final HashMap<String, Integer> quotaPercents = new HashMap<>();
    private Address address;

    public PreOrderService(Context context) {
        super(context);
    }

    /**
     * The pre-order restaurants at an address: they are among the delivery restaurants loaded for it (see
     * {@link #updateDeliveryRestaurants}); resolves with those known.
     */
    public Promise fetchPreOrderRestaurants(Address address) {
        this.address = address;
        return new Promise((callback, errorCallback) -> callback.apply(preOrderRestaurants));
    }

    public void updateDeliveryRestaurants(ArrayList<Restaurant> restaurants) {
        preOrderRestaurants = new ArrayList<>();
        quotaPercents.clear();
        if (restaurants == null) return;
        for (Restaurant restaurant : restaurants) {
            if (!restaurant.has_preorder) continue;
            preOrderRestaurants.add(restaurant);
            for (Meal meal : restaurant.getFeaturedMeals()) {
                if (meal.id != null) quotaPercents.put(meal.id, meal.quota_percent);
            }
        }
    }

    /**
     * What is known of pre-orders here: the pre-order restaurants, null when there are none.
     */
    public ArrayList<Restaurant> getPreOrderInfo() {
        return preOrderRestaurants.isEmpty() ? null : preOrderRestaurants;
    }

    public Address getAddress() {
        return address;
    }

    public int getQuotaPercent(String mealId) {
        Integer percent = quotaPercents.get(mealId);
        return percent == null ? 0 : percent;
    }

    /**
     * The delivery times of a day ("yyyy-MM-dd") for pre-order meals, from their restaurant's delivery group;
     * resolves with the response.
     */
    public Promise getDeliveryTimes(String date, ArrayList<Meal> meals) {
        ArrayList<Integer> mealInstanceIds = new ArrayList<>();
        String deliveryGroupId = null;
        DinnerMenuService dinnerMenuService = TalmetecApplication.getInstance().getServiceManager().getDinnerMenuService();
        if (meals != null) {
            for (Meal meal : meals) {
                mealInstanceIds.add(meal.getIntegerId());
                // a delivery cart's meal: its restaurant as the delivery list holds it, with its group (as getDeliveryZone)
                Restaurant restaurant = meal.restaurant != null && dinnerMenuService.getMealQuantities().containsKey(meal)
                        ? dinnerMenuService.findRestaurant(meal.restaurant.id) : null;
                if (restaurant == null) {
                    restaurant = meal.restaurant;
                }
                if (deliveryGroupId == null && restaurant != null && restaurant.deliveryGroup != null) {
                    deliveryGroupId = restaurant.deliveryGroup.id;
                }
            }
        }
        String groupId = deliveryGroupId;
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new GetDeliveryTimesRequest(date, groupId, mealInstanceIds, callback::apply, errorCallback::apply)));
    }
}
