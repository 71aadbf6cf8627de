package com.talmetec.talmetec.service;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.delivery.GetDeliveryGroupsRequest;
import com.talmetec.talmetec.api.request.meal.GetMealsRequest;
import com.talmetec.talmetec.api.request.meal.GetSearchMealRequest;
import com.talmetec.talmetec.api.request.restaurant.GetRestaurantDiscountsRequest;
import com.talmetec.talmetec.api.request.restaurant.GetRestaurantSequenceCollectionsRequest;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.model.delivery.DeliveryGroup;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.restaurant.RestaurantSortItem;
import com.talmetec.talmetec.model.user.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * The on-demand (delivery) menu: the address the app delivers to, the delivery groups that serve it and their
 * restaurants, the restaurants a menu is opened for, their meals, meal search and the delivery restaurants' order;
 * its cart is {@link MenuService}'s. The grocery menu works on the same delivery groups.
 */
public class DinnerMenuService extends MenuService {
    private static final String SEARCH_REQUEST_TAG = "search_meals";

    private Address deliveryAddress;
    private ArrayList<DeliveryGroup> deliveryGroups = new ArrayList<>();
    private ArrayList<Restaurant> dinnerRestaurants;
    private ArrayList<RestaurantSortItem> restaurantSortItemsFromApi = new ArrayList<>();

    public DinnerMenuService(Context context) {
        super(context);
    }

    // region Address

    /**
     * The address chosen for delivery (null until one is chosen).
     */
    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

    public Address deliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Address address) {
        deliveryAddress = address;
    }

    public Address getActiveAddress() {
        return deliveryAddress;
    }

    public Address selectedAddress() {
        return deliveryAddress;
    }

    public Address getSelectedAddress() {
        return deliveryAddress;
    }

    public void setSelectedAddress(Address address) {
        setDeliveryAddress(address);
    }

    public void cacheAddress(Address address) {
        setDeliveryAddress(address);
    }

    /**
     * The address saved on the server replaces the one chosen.
     */
    public void updateActiveAddress(Address address) {
        setDeliveryAddress(address);
    }

    /**
     * The address last picked on this device: the newest of the saved addresses (the places screen keeps them, newest
     * first), or null.
     */
    public Address getLastSelectedAddress() {
        String saved = TalmetecApplication.getInstance().getAppComponent().provideSimplePreferences().getSavedAddresses();
        if (TextUtils.isEmpty(saved)) {
            return null;
        }
        List<Address> addresses = new Gson().fromJson(saved, new TypeToken<List<Address>>() {}.getType());
        return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
    }

    public Address getDefaultAddress() {
        return getLastSelectedAddress();
    }

    /**
     * The address the menus are for: the one chosen for delivery, else the one last picked.
     */
    public Address getCurrentAddress() {
        return deliveryAddress != null ? deliveryAddress : getLastSelectedAddress();
    }

    public Address currentAddress() {
        return getCurrentAddress();
    }

    public Address getAvailableAddress() {
        return getCurrentAddress();
    }

    public Address getAddress() {
        return getCurrentAddress();
    }

    // endregion

    // region Delivery groups and restaurants

    /**
     * Loads the delivery groups that serve the address, and with them the delivery restaurants; resolves with the
     * groups, or fails with the request's error.
     */
    public Promise fetchDeliveryGroups(Address address) {
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new GetDeliveryGroupsRequest(address.getLatLng(), response -> {
                    setDeliveryGroups(response.mDeliveryGroups);
                    callback.apply(deliveryGroups);
                }, errorCallback::apply)));
    }

    public Promise loadDeliveryGroups(Address address) {
        return fetchDeliveryGroups(address);
    }

    private void setDeliveryGroups(ArrayList<DeliveryGroup> groups) {
        deliveryGroups = groups == null ? new ArrayList<>() : groups;
        ArrayList<Restaurant> restaurants = new ArrayList<>();
        for (DeliveryGroup group : deliveryGroups) {
            if (group.restaurants == null) {
                continue;
            }
            for (Restaurant restaurant : group.restaurants) {
                if (!restaurants.contains(restaurant)) {
                    restaurants.add(restaurant);
                }
            }
        }
        allRestaurants = restaurants;
        // the reward offers of the restaurants giving rewards come with them: a menu adds its rewards row only when they
        // are known as it builds its rows
        RewardsService rewardsService = TalmetecApplication.getInstance().getServiceManager().getRewardsService();
        for (Restaurant restaurant : restaurants) {
            if (restaurant.hasReward()) rewardsService.getRewardOffers(restaurant, false);
        }
    }

    /**
     * The delivery groups that serve the address (empty until loaded).
     */
    public ArrayList<DeliveryGroup> getDeliveryGroups() {
        return deliveryGroups;
    }

    public int getDeliveryGroupCount() {
        return deliveryGroups.size();
    }

    /**
     * The delivery group of the order: that of the cart's meals' restaurant, else of the restaurants the menu is open
     * for; null when there is none.
     */
    public DeliveryGroup getDeliveryZone() {
        for (Meal meal : mealQuantities.keySet()) {
            Restaurant restaurant = meal.restaurant == null ? null : findRestaurant(meal.restaurant.id);
            if (restaurant == null) {
                restaurant = meal.restaurant;
            }
            if (restaurant != null && restaurant.deliveryGroup != null) {
                return restaurant.deliveryGroup;
            }
        }
        for (Restaurant restaurant : getDinnerRestaurants()) {
            if (restaurant.deliveryGroup != null) {
                return restaurant.deliveryGroup;
            }
        }
        return null;
    }

    public DeliveryGroup getDeliveryLocation() {
        return getDeliveryZone();
    }

    public ArrayList<Restaurant> getMenuRestaurants() {
        return allRestaurants;
    }

    public ArrayList<Restaurant> getGroceryRestaurants() {
        ArrayList<Restaurant> groceries = new ArrayList<>();
        for (Restaurant restaurant : allRestaurants) {
            if (restaurant.isGrocery()) {
                groceries.add(restaurant);
            }
        }
        return groceries;
    }

    /**
     * True when the cart's restaurants are all among these.
     */
    public boolean containsRestaurants(List<String> restaurantIds) {
        for (Meal meal : mealQuantities.keySet()) {
            if (restaurantIds == null || !restaurantIds.contains(meal.getRestaurantId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when some delivery restaurant of the address gives rewards.
     */
    public boolean isRewardsEnabled() {
        for (Restaurant restaurant : allRestaurants) {
            if (restaurant.hasReward()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the order of the delivery restaurants' sections; resolves with the response.
     */
    public Promise fetchDeliveryRestaurantSequence() {
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new GetRestaurantSequenceCollectionsRequest(response -> {
                    restaurantSortItemsFromApi = response.restaurantSortItems;
                    callback.apply(response);
                }, errorCallback::apply)));
    }

    public ArrayList<RestaurantSortItem> getRestaurantSortItemsFromApi() {
        return restaurantSortItemsFromApi;
    }

    // endregion

    // region The menu's restaurants

    /**
     * The restaurants the dinner menu is open for (empty when none).
     */
    public ArrayList<Restaurant> getDinnerRestaurants() {
        return dinnerRestaurants == null ? new ArrayList<>() : dinnerRestaurants;
    }

    public void setDinnerRestaurants(ArrayList<Restaurant> restaurants) {
        setSelectedRestaurants(restaurants);
    }

    @Override
    public void setSelectedRestaurants(ArrayList<Restaurant> restaurants) {
        super.setSelectedRestaurants(restaurants);
        dinnerRestaurants = new ArrayList<>(selectedRestaurants);
    }

    /**
     * The dinner menu now open (its restaurants), or null when none is.
     */
    public ArrayList<Restaurant> getCurrentDinnerMenu() {
        return dinnerRestaurants;
    }

    public ArrayList<Restaurant> getCurrentMenu() {
        return dinnerRestaurants;
    }

    /**
     * The delivery groups of the restaurants the menu is open for: a restaurant of another group can't join the order.
     */
    public ArrayList<DeliveryGroup> getSelectedRestaurants() {
        ArrayList<DeliveryGroup> groups = new ArrayList<>();
        for (Restaurant restaurant : getDinnerRestaurants()) {
            if (restaurant.deliveryGroup != null && !groups.contains(restaurant.deliveryGroup)) {
                groups.add(restaurant.deliveryGroup);
            }
        }
        return groups;
    }

    public int getSelectedCount() {
        return getDinnerRestaurants().size();
    }

    public int getSelectedDeliveryGroupCount() {
        return getSelectedRestaurants().size();
    }

    /**
     * Closes the dinner menu: its restaurants and its cart.
     */
    public void clearDinnerMenu() {
        resetMenu();
    }

    public void clearSelectedRestaurants() {
        resetMenu();
    }

    public void clearSelection() {
        resetMenu();
    }

    @Override
    public void resetMenu() {
        super.resetMenu();
        dinnerRestaurants = null;
    }

    // endregion

    // region Meals

    /**
     * Loads the discounts of these restaurants for the menu (set on them when {@code updateRestaurants}); resolves when
     * done.
     */
    public Promise requestMealsWithMenu(ArrayList<Restaurant> restaurants, MenuType menuType, boolean updateRestaurants) {
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new GetRestaurantDiscountsRequest(restaurants, menuType, updateRestaurants, callback::apply, errorCallback::apply)));
    }

    /**
     * Loads the meals of these restaurants (the request type says which menu's); resolves with them.
     */
    public Promise requestMeals(ArrayList<Restaurant> restaurants, GetMealsRequest.GetMealsRequestType type) {
        ArrayList<String> ids = new ArrayList<>();
        for (Restaurant restaurant : restaurants) {
            ids.add(restaurant.id);
        }
        return requestMealsWithIds(ids, type);
    }

    public Promise fetchMeals(ArrayList<Restaurant> restaurants, GetMealsRequest.GetMealsRequestType type) {
        return requestMeals(restaurants, type);
    }

    /**
     * Loads these meals' details (their options); resolves with the meals.
     */
    public Promise fetchMealDetails(ArrayList<String> mealIds) {
        return requestMealsWithIds(mealIds, GetMealsRequest.GetMealsRequestType.MEAL_INFO);
    }

    private Promise requestMealsWithIds(ArrayList<String> ids, GetMealsRequest.GetMealsRequestType type) {
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new GetMealsRequest(ids, type, response -> callback.apply(response.meals), errorCallback::apply)));
    }

    /**
     * Searches the meals delivered to the current address (by its id, or its position when it is not saved); resolves
     * with the meals found.
     */
    public Promise searchMeals(String term) {
        Address address = getCurrentAddress();
        return new Promise((callback, errorCallback) -> {
            boolean located = address != null && address.hasAvailableLocation();
            double latitude = located ? address.getLatLng().latitude : 0;
            double longitude = located ? address.getLatLng().longitude : 0;
            GetSearchMealRequest request = new GetSearchMealRequest(term, address == null ? null : address.id, latitude,
                    longitude, response -> callback.apply(response.meals), errorCallback::apply);
            request.setTag(SEARCH_REQUEST_TAG);
            TalmetecApplication.getRequestQueue().add(request);
        });
    }

    /**
     * Drops the meal searches still under way (a newer term replaces them).
     */
    public void cancelSearchRequests() {
        TalmetecApplication.getRequestQueue().cancelAll(SEARCH_REQUEST_TAG);
    }

    // endregion

    // region Cart state

    public boolean isScheduled() {
        return isPreOrder();
    }

    public boolean hasMealWithoutImage() {
        for (Meal meal : mealQuantities.keySet()) {
            if (meal.isInvalidImageUrl()) {
                return true;
            }
        }
        return false;
    }

    // endregion
}
