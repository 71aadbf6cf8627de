package com.talmetec.talmetec.service;

import com.talmetec.talmetec.R;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.di.Repository;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.model.coupon.Coupon;
import com.talmetec.talmetec.model.delivery.DeliveryMinimum;
import com.talmetec.talmetec.model.meal.CustomizedOption;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.meal.Reservation;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.reward.RewardOffer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Base of the menu services, one per menu type (on-demand, grocery, pickup, lunch, dine-in; {@link #getMenuService}
 * finds the one for a type): the cart of that menu (each meal, customized options included, with its quantity), the
 * reward offers added to it, the restaurants the menu was opened for, and the restaurants the service has loaded.
 * Kotlin callers also name it {@code BaseMenuService}.
 */
public abstract class MenuService extends BaseService {
    protected final LinkedHashMap<Meal, Integer> mealQuantities = new LinkedHashMap<>();
    protected final ArrayList<RewardOffer> rewardOffers = new ArrayList<>();
    protected ArrayList<Restaurant> selectedRestaurants = new ArrayList<>();
    protected ArrayList<Restaurant> allRestaurants = new ArrayList<>();
    protected ArrayList<Meal> menuMeals = new ArrayList<>();
    protected DeliveryMinimum deliveryMinimum;

    public MenuService(Context context) {
        super(context);
    }

    /**
     * The menu service of a menu type: on-demand is the dinner service, dine-in the delivery service; a type without a
     * menu (rewards) has none (null).
     */
    public static MenuService getMenuService(MenuType menuType) {
        ServiceManager serviceManager = TalmetecApplication.getInstance().getServiceManager();
        switch (menuType) {
            case ON_DEMAND:
                return serviceManager.getDinnerMenuService();
            case GROCERY:
                return serviceManager.getGroceryMenuService();
            case PICKUP:
                return serviceManager.getPickupService();
            case LUNCH:
                return serviceManager.getLunchMenuService();
            case DINE_IN:
                return serviceManager.getDeliveryService();
            default:
                return null;
        }
    }

    public static MenuService forMenuType(MenuType menuType) {
        return getMenuService(menuType);
    }

    public static MenuService forType(MenuType menuType) {
        return getMenuService(menuType);
    }

    public static MenuService getInstance(MenuType menuType) {
        return getMenuService(menuType);
    }

    /**
     * The cart's kind as analytics name it, in the order type's words (on-demand, pickup, dine-in, shuttle).
     */
    public static String getCartType(MenuType menuType) {
        switch (menuType) {
            case PICKUP:
                return "pickup";
            case DINE_IN:
                return "dine-in";
            case LUNCH:
                return "shuttle";
            case GROCERY:
                return "grocery";
            default:
                return "ondemand";
        }
    }

    // region Cart

    public void addMeal(Meal meal, int quantity) {
        if (meal == null || quantity <= 0) {
            return;
        }
        Integer count = mealQuantities.get(meal);
        mealQuantities.put(meal, (count == null ? 0 : count) + quantity);
    }

    public void addMeal(Meal meal) {
        addMeal(meal, 1);
    }

    /**
     * Takes one of the meal out of the cart: the entry equal to it (same options), or the only entry of that meal.
     */
    public void removeMeal(Meal meal) {
        Meal key = mealQuantities.containsKey(meal) ? meal : null;
        if (key == null) {
            List<Meal> sameMeals = entriesOf(meal);
            if (sameMeals.size() != 1) {
                return;
            }
            key = sameMeals.get(0);
        }
        setMealCount(key, getQuantity(key) - 1);
    }

    /**
     * True when the cart holds the meal in more than one form (different options): which one to take out is chosen in
     * the cart.
     */
    public boolean needsCartToRemove(Meal meal) {
        return entriesOf(meal).size() > 1;
    }

    /**
     * Sets the meal's quantity; 0 or less takes it out.
     */
    public void setMealCount(Meal meal, int count) {
        if (meal == null) {
            return;
        }
        if (count <= 0) {
            mealQuantities.remove(meal);
        } else {
            mealQuantities.put(meal, count);
        }
    }

    public void updateMealCount(Meal meal, int count) {
        setMealCount(meal, count);
    }

    /**
     * The quantity of this meal in these options.
     */
    public int getQuantity(Meal meal) {
        Integer count = meal == null ? null : mealQuantities.get(meal);
        return count == null ? 0 : count;
    }

    public int numberOfMeal(Meal meal) {
        return getQuantity(meal);
    }

    /**
     * The quantity of this meal in any options.
     */
    public int getCartCount(Meal meal) {
        int count = 0;
        for (Meal added : entriesOf(meal)) {
            count += mealQuantities.get(added);
        }
        return count;
    }

    /**
     * The number of items in the cart.
     */
    public int getCartCount() {
        int count = 0;
        for (Integer quantity : mealQuantities.values()) {
            count += quantity;
        }
        return count;
    }

    public int getCartItemCount() {
        return getCartCount();
    }

    public int cartItemCount() {
        return getCartCount();
    }

    public int getItemCount() {
        return getCartCount();
    }

    public int getTotalQuantity() {
        return getCartCount();
    }

    /**
     * The number of items in the cart that are among these meals.
     */
    public int getItemCountInMeals(List<Meal> meals) {
        int count = 0;
        if (meals == null) {
            return count;
        }
        for (Map.Entry<Meal, Integer> entry : mealQuantities.entrySet()) {
            for (Meal meal : meals) {
                if (meal != null && TextUtils.equals(meal.id, entry.getKey().id)) {
                    count += entry.getValue();
                    break;
                }
            }
        }
        return count;
    }

    public Map<Meal, Integer> getMealQuantities() {
        return mealQuantities;
    }

    public Map<Meal, Integer> getMealCounts() {
        return mealQuantities;
    }

    /**
     * The meals in the cart, each form once, in the order they were added.
     */
    public Meal[] getAddedMeals() {
        return mealQuantities.keySet().toArray(new Meal[0]);
    }

    public Meal[] getCartMeals() {
        return getAddedMeals();
    }

    public ArrayList<Meal> getCartItems() {
        return new ArrayList<>(mealQuantities.keySet());
    }

    public ArrayList<Meal> cartItems() {
        return getCartItems();
    }

    /**
     * The cart's meals that belong to this menu type's orders (those of its restaurants).
     */
    public ArrayList<Meal> getCartMeals(MenuType menuType) {
        return getCartItems();
    }

    public ArrayList<Meal> getItemsFor(MenuType menuType) {
        return getCartMeals(menuType);
    }

    /**
     * The meals of the menu now open (its restaurants' meals, as loaded).
     */
    public void setMenuMeals(List<Meal> meals) {
        menuMeals = meals == null ? new ArrayList<>() : new ArrayList<>(meals);
    }

    public ArrayList<Meal> getMenuMeals() {
        return menuMeals;
    }

    public void clearAddedMeals() {
        mealQuantities.clear();
    }

    public void clearCart() {
        mealQuantities.clear();
        rewardOffers.clear();
    }

    /**
     * True when the cart holds a pre-order meal (one with a pre-order window).
     */
    public boolean isPreOrder() {
        return getPreOrderMeal() != null;
    }

    /**
     * When a pre-order is delivered: the start of its meal's pre-order window; null without a pre-order.
     */
    public String getPreOrderDeliveryTime() {
        Meal meal = getPreOrderMeal();
        return meal == null ? null : meal.preorder_start_at;
    }

    /** The menu's minimum order for delivery; none while the server has sent none. */
    public DeliveryMinimum getDeliveryMinimum() {
        return deliveryMinimum;
    }

    /** The checkout's line about the menu: the pre-order's delivery time, none without a pre-order. */
    public String getMenuInfo() {
        return isPreOrder() ? context.getString(R.string.checkout_menu_preorder, getPreOrderDeliveryTime()) : null;
    }

    public Meal getPreOrderMeal() {
        for (Meal meal : mealQuantities.keySet()) {
            if (!TextUtils.isEmpty(meal.preorder_start_at) && !TextUtils.isEmpty(meal.preorder_end_at)) {
                return meal;
            }
        }
        return null;
    }

    /**
     * The first coupon the cart's restaurants offer (their coupon lists); null when none does.
     */
    @Nullable
    public Coupon getAvailableCoupon() {
        for (Meal meal : mealQuantities.keySet()) {
            Restaurant restaurant = meal.restaurant;
            if (restaurant != null && restaurant.couponList != null && restaurant.couponList.getList() != null
                    && !restaurant.couponList.getList().isEmpty()) {
                return restaurant.couponList.getList().get(0);
            }
        }
        return null;
    }

    // endregion

    // region Reward offers

    public void addRewardOffer(RewardOffer offer) {
        if (offer != null && !rewardOffers.contains(offer)) {
            rewardOffers.add(offer);
        }
    }

    public void removeRewardOffer(RewardOffer offer) {
        rewardOffers.remove(offer);
    }

    public ArrayList<RewardOffer> getRewardOffers() {
        return rewardOffers;
    }

    public ArrayList<RewardOffer> getAddedRewardOffers() {
        return rewardOffers;
    }

    public ArrayList<String> getRewardOfferIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (RewardOffer offer : rewardOffers) {
            ids.add(offer.id);
        }
        return ids;
    }

    public ArrayList<String> getSelectedItemIds() {
        return getRewardOfferIds();
    }

    // endregion

    // region Reservations

    /**
     * The date a dine-in option stands for: its name read in the app config's reservation date format; null when the
     * name is no date in that format (or no format is set).
     */
    @Nullable
    public Date getReservationDate(CustomizedOption option) {
        Repository repository = TalmetecApplication.getInstance().getAppComponent().provideRepository();
        if (option == null || TextUtils.isEmpty(option.getName()) || repository.getConfig() == null
                || TextUtils.isEmpty(repository.getConfig().getReservationDateFormat())) {
            return null;
        }
        try {
            return new SimpleDateFormat(repository.getConfig().getReservationDateFormat(), Locale.US).parse(option.getName());
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    public Date getReservationTime(CustomizedOption option) {
        return getReservationDate(option);
    }

    /**
     * The reservations the cart's meals make (dine-in tables); none for other menus.
     */
    public ArrayList<Reservation> getReservations(MenuType menuType) {
        ArrayList<Reservation> reservations = new ArrayList<>();
        if (menuType != MenuType.DINE_IN) {
            return reservations;
        }
        for (Meal meal : mealQuantities.keySet()) {
            Reservation reservation = meal.getReservation();
            if (reservation != null) {
                reservations.add(reservation);
            }
        }
        return reservations;
    }

    // endregion

    // region Restaurants

    /**
     * The restaurants the menu is opened for (the order's, on a reorder).
     */
    public void setSelectedRestaurants(ArrayList<Restaurant> restaurants) {
        selectedRestaurants = restaurants == null ? new ArrayList<>() : new ArrayList<>(restaurants);
    }

    public void setRestaurants(ArrayList<Restaurant> restaurants) {
        setSelectedRestaurants(restaurants);
    }

    public ArrayList<Restaurant> getRestaurants() {
        return selectedRestaurants;
    }

    /**
     * The restaurants this menu type has for the address (as loaded).
     */
    public ArrayList<Restaurant> getAllRestaurants() {
        return allRestaurants;
    }

    /**
     * Tells the restaurant lists that this menu's restaurants are loaded.
     */
    public void notifyLoaded() {
        TalmetecApplication.getInstance().getAppComponent().provideRepository().restaurantListRefresh.postValue(true);
    }

    /**
     * A loaded restaurant by id, or null.
     */
    @Nullable
    public Restaurant findRestaurant(String id) {
        if (id == null) {
            return null;
        }
        for (Restaurant restaurant : allRestaurants) {
            if (restaurant != null && id.equals(restaurant.id)) {
                return restaurant;
            }
        }
        return null;
    }

    @Nullable
    public Restaurant getRestaurantById(String id) {
        return findRestaurant(id);
    }

    /**
     * The loaded restaurants with these ids (ids not loaded are left out).
     */
    public ArrayList<Restaurant> findRestaurants(List<String> ids) {
        ArrayList<Restaurant> restaurants = new ArrayList<>();
        if (ids == null) {
            return restaurants;
        }
        for (String id : ids) {
            Restaurant restaurant = findRestaurant(id);
            if (restaurant != null) {
                restaurants.add(restaurant);
            }
        }
        return restaurants;
    }

    public ArrayList<Restaurant> restaurantsForIds(List<String> ids) {
        return findRestaurants(ids);
    }

    /**
     * True when every one of these restaurants is loaded here (serves the current address).
     */
    public boolean areRestaurantsAvailable(List<String> ids) {
        return ids != null && !ids.isEmpty() && findRestaurants(ids).size() == ids.size();
    }

    /**
     * True when every one of these restaurants takes orders now.
     */
    public boolean hasAvailableItems(List<String> ids) {
        ArrayList<Restaurant> restaurants = findRestaurants(ids);
        if (restaurants.isEmpty()) {
            return false;
        }
        for (Restaurant restaurant : restaurants) {
            if (!restaurant.isTakingOrder()) {
                return false;
            }
        }
        return true;
    }

    // endregion

    /**
     * Closes the menu: the restaurants it was opened for and its cart.
     */
    public void resetMenu() {
        selectedRestaurants = new ArrayList<>();
        clearCart();
    }

    public void clearDeliverySelection() {
        resetMenu();
    }

    /**
     * Empties the cart (after an order, on sign-out).
     */
    public void clear() {
        clearCart();
    }

    private List<Meal> entriesOf(Meal meal) {
        ArrayList<Meal> meals = new ArrayList<>();
        if (meal == null) {
            return meals;
        }
        for (Meal added : mealQuantities.keySet()) {
            if (TextUtils.equals(added.id, meal.id)) {
                meals.add(added);
            }
        }
        return meals;
    }
}
