package com.talmetec.talmetec.service;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.meal.GetMealCollectionsRequest;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.cart.Cart;
import com.talmetec.talmetec.model.cart.CartMeal;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.user.Address;
import com.talmetec.talmetec.util.SimplePreferences;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The grocery menu: the address's grocery stores, the store whose menu is open, and its cart, which is also kept in
 * the app's preferences so that it outlives the menu: when a store's menu loads again, the kept items of that store
 * can be restored onto its meals, and items kept from another store are offered by their store.
 */
public class GroceryMenuService extends DinnerMenuService {
    private static final String SAVED_CART = "grocery_saved_cart";

    public GroceryMenuService(Context context) {
        super(context);
    }

    /**
     * The grocery menu delivers to the address the delivery menu delivers to.
     */
    @Override
    public Address getDeliveryAddress() {
        return TalmetecApplication.getInstance().getServiceManager().getDinnerMenuService().getDeliveryAddress();
    }

    // region Stores

    /**
     * The grocery stores that deliver to the address; the open store stays when it is among them, else the menu is
     * for these stores.
     */
    public void updateGroceryRestaurants(ArrayList<Restaurant> restaurants) {
        allRestaurants = restaurants == null ? new ArrayList<>() : new ArrayList<>(restaurants);
        if (selectedRestaurants.isEmpty() || !allRestaurants.containsAll(selectedRestaurants)) {
            setSelectedRestaurants(allRestaurants);
        }
    }

    public void updateRestaurants(ArrayList<Restaurant> restaurants) {
        setRestaurants(restaurants);
    }

    public Restaurant getRestaurant(String id) {
        return findRestaurant(id);
    }

    /**
     * True when there are several stores to choose from (the grocery home lists them).
     */
    public boolean shouldNavigateHome() {
        return getGroceryRestaurants().size() > 1;
    }

    /**
     * True when every delivery restaurant of the address is a grocery store.
     */
    public boolean isGroceryOnly() {
        ArrayList<Restaurant> restaurants = TalmetecApplication.getInstance().getServiceManager().getDinnerMenuService()
                .getAllRestaurants();
        if (restaurants.isEmpty()) {
            return false;
        }
        for (Restaurant restaurant : restaurants) {
            if (!restaurant.isGrocery()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Loads the store's meal collections (its menu's sections); resolves with the response.
     */
    public Promise fetchMealCollections(Restaurant restaurant) {
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new GetMealCollectionsRequest(restaurant, callback::apply, errorCallback::apply)));
    }

    /**
     * True when the menu held here is not this store's.
     */
    public boolean needsMenuReload(Restaurant restaurant) {
        return restaurant != null && !getRestaurants().contains(restaurant);
    }

    // endregion

    // region The cart and its kept copy

    @Override
    public void addMeal(Meal meal, int quantity) {
        super.addMeal(meal, quantity);
        saveCart();
    }

    @Override
    public void setMealCount(Meal meal, int count) {
        super.setMealCount(meal, count);
        saveCart();
    }

    @Override
    public void clearCart() {
        super.clearCart();
        saveCart();
    }

    @Override
    public void clearAddedMeals() {
        super.clearAddedMeals();
        saveCart();
    }

    public void discardCart() {
        clearCart();
    }

    /**
     * True when the cart holds items of a store other than this one.
     */
    public boolean hasCartFromOtherStore(Restaurant restaurant) {
        for (Meal meal : mealQuantities.keySet()) {
            if (restaurant == null || !TextUtils.equals(meal.getRestaurantId(), restaurant.id)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasCartItemsFromOtherStore(Restaurant restaurant) {
        return hasCartFromOtherStore(restaurant);
    }

    /**
     * The stores, other than these, whose items are kept and not in the cart now.
     */
    public Set<String> findOtherSavedRestaurantIds(List<Restaurant> currentRestaurants) {
        Set<String> currentIds = new LinkedHashSet<>();
        for (Restaurant restaurant : currentRestaurants) {
            currentIds.add(restaurant.id);
        }
        Set<String> ids = new LinkedHashSet<>();
        for (Map.Entry<CartMeal, Integer> item : pendingItems()) {
            if (!currentIds.contains(item.getKey().restaurantId)) {
                ids.add(item.getKey().restaurantId);
            }
        }
        return ids;
    }

    public Set<String> getOtherCartRestaurantIds(List<Restaurant> currentRestaurants) {
        return findOtherSavedRestaurantIds(currentRestaurants);
    }

    /**
     * True when kept items not in the cart now are among these meals (a menu just loaded).
     */
    public boolean hasSavedCart(List<Meal> meals) {
        for (Map.Entry<CartMeal, Integer> item : pendingItems()) {
            if (item.getKey().getMeal(meals) != null) {
                return true;
            }
        }
        return false;
    }

    public boolean hasOtherStoreItems(List<Meal> meals) {
        return hasSavedCart(meals);
    }

    /**
     * Puts the kept items back in the cart, on these meals (items whose meal is not among them are dropped).
     */
    public void restoreCart(List<Meal> meals) {
        List<Map.Entry<CartMeal, Integer>> saved = savedItems();
        mealQuantities.clear();
        for (Map.Entry<CartMeal, Integer> entry : saved) {
            Meal meal = entry.getKey().getMeal(meals);
            if (meal != null) {
                super.addMeal(meal, entry.getValue());
            }
        }
        saveCart();
    }

    private void saveCart() {
        Map<String, Integer> items = new LinkedHashMap<>();
        ObjectMapper mapper = new ObjectMapper();
        try {
            for (Map.Entry<Meal, Integer> entry : mealQuantities.entrySet()) {
                items.put(mapper.writeValueAsString(new CartMeal(entry.getKey())), entry.getValue());
            }
            Cart cart = new Cart(mapper.writeValueAsString(items), null, new ArrayList<>(rewardOffers));
            preferences().put(SAVED_CART, new Gson().toJson(cart));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The kept items, each with its quantity.
     */
    private List<Map.Entry<CartMeal, Integer>> savedItems() {
        List<Map.Entry<CartMeal, Integer>> items = new ArrayList<>();
        String json = preferences().getString(SAVED_CART, null);
        if (TextUtils.isEmpty(json)) {
            return items;
        }
        Cart cart = new Gson().fromJson(json, Cart.class);
        if (cart == null || TextUtils.isEmpty(cart.getAddedMeals())) {
            return items;
        }
        ObjectMapper mapper = new ObjectMapper();
        try {
            Map<?, ?> stored = mapper.readValue(cart.getAddedMeals(), Map.class);
            for (Map.Entry<?, ?> entry : stored.entrySet()) {
                items.add(new AbstractMap.SimpleEntry<>(mapper.readValue((String) entry.getKey(), CartMeal.class),
                        ((Number) entry.getValue()).intValue()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * The kept items that the cart does not hold now.
     */
    private List<Map.Entry<CartMeal, Integer>> pendingItems() {
        ArrayList<Meal> cartMeals = getCartItems();
        List<Map.Entry<CartMeal, Integer>> pending = new ArrayList<>();
        for (Map.Entry<CartMeal, Integer> entry : savedItems()) {
            Meal meal = entry.getKey().getMeal(cartMeals);
            if (meal == null || !mealQuantities.containsKey(meal)) {
                pending.add(entry);
            }
        }
        return pending;
    }

    private SimplePreferences preferences() {
        return TalmetecApplication.getInstance().getAppComponent().provideSimplePreferences();
    }

    // endregion
}
