/*
 * Drives the shared behaviour of the menu screens (lunch, on-demand dinner, pickup and dine-in),
 * with subclasses supplying the layout and refreshMenu. updateMeals groups the meal list by
 * category and orders each category. It then puts the "saved", "recommendation" and "hot dish"
 * sections in front of the real categories and finds the meal to scroll to. Add and remove taps
 * from the adapter are sent to the cart service that matches menuType, and each change ends with
 * refreshMenu and a post to repository.cartChanged(). Customizable non-lunch meals first fetch
 * their details asynchronously and then open a customization dialog before anything reaches the
 * cart. onCreate must inject the dependencies and setupMenu must find cartButton before the cart
 * paths use them.
 */
package com.talmetec.talmetec.fragment.meal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.DeliveryAddressSelectionActivity;
import com.talmetec.talmetec.activity.IntroActivity;
import com.talmetec.talmetec.activity.StopSelectionActivity;
import com.talmetec.talmetec.activity.VerifyUserPhoneNumberActivity;
import com.talmetec.talmetec.adapter.MenuRecyclerAdapter;
import com.talmetec.talmetec.app.AppConstants;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.di.Repository;
import com.talmetec.talmetec.fragment.base.BaseFragment;
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.app.DeepLinkInfo;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.meal.category.Category;
import com.talmetec.talmetec.service.AlertService;
import com.talmetec.talmetec.service.DeliveryService;
import com.talmetec.talmetec.service.DinnerMenuService;
import com.talmetec.talmetec.service.FavouriteService;
import com.talmetec.talmetec.service.LunchMenuService;
import com.talmetec.talmetec.service.MenuService;
import com.talmetec.talmetec.service.PickupService;
import com.talmetec.talmetec.service.UserProfileService;
import com.talmetec.talmetec.util.ErrorMessages;
import com.talmetec.talmetec.util.SimplePreferences;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import com.google.gson.reflect.TypeToken;
import unnamed.MenuDetailsDialogFragment;

public abstract class MenuFragment extends BaseFragment implements MenuRecyclerAdapter.MenuAdapterCallback {

    public interface OnDemandMealAddedListener {
        void onDemandMealAdded(int quantity);
    }

    /**
     * Injected in onCreate, so it is null before that; organizeMeals and every cart path read it.
     */
    @Inject Repository repository;
    @Inject SimplePreferences preferences;

    protected ArrayList<Category> categories;
    /**
     * Insertion order is display order, and selectedCategoryIndex counts positions in this order.
     */
    protected LinkedHashMap<Category, List<Meal>> mealsByCategory = new LinkedHashMap<>();
    /** Meals a menu shows on a page of their own for want of an image (organizeMeals keeps every meal in its category). */
    protected ArrayList<Meal> mealsWithoutImage = new ArrayList<>();
    /**
     * The cart and helper services are read from the application's user service once, when the
     * fragment is constructed.
     */
    protected DinnerMenuService onDemandCart = TalmetecApplication.getInstance().getUserService().getDinnerMenuService();
    protected LunchMenuService lunchCart = TalmetecApplication.getInstance().getUserService().getLunchMenuService();
    protected PickupService pickupCart = TalmetecApplication.getInstance().getUserService().getPickupService();
    protected DeliveryService dineInCart = TalmetecApplication.getInstance().getUserService().getDeliveryService();
    protected FavouriteService pinnedMealService = TalmetecApplication.getInstance().getUserService().getFavouriteService();
    protected AlertService dialogService = TalmetecApplication.getInstance().getUserService().getAlertService();
    protected UserProfileService userProfileService = TalmetecApplication.getInstance().getUserService().getUserProfileService();
    /**
     * Chooses which cart the add and remove paths use, and the analytics event names; the default
     * is LUNCH until a subclass sets it.
     */
    protected MenuType menuType = MenuType.LUNCH;
    /**
     * Matched against meal ids when organizeMeals picks the meal to highlight.
     */
    protected Meal requestedMeal;
    /**
     * When set, meals are matched by name followed by foreign name instead of by id.
     */
    protected Meal highlightedMeal;
    protected Map<Category, ArrayList<Meal>> pinnedMealsByCategory = new HashMap<>();
    /**
     * Position of the highlighted meal's category in the organized map; updateMeals resets it to
     * 0.
     */
    protected int selectedCategoryIndex = 0;
    /**
     * -1 means no meal matched; organizeMeals breaks out of its searches as soon as this changes.
     */
    protected int selectedItemIndex = -1;
    /**
     * The full list last given to updateMeals; the pickup and dine-in carts receive it before
     * adds, and updateCartButton counts against it.
     */
    public ArrayList<Meal> meals;
    public Button cartButton;
    protected boolean hasPendingUpdate = false;

    public MenuFragment() {
    }

    public MenuFragment(@LayoutRes int layout) {
        super(layout);
    }

    /**
     * Adds to the on-demand, pickup or dine-in cart; lunch adds go through lunchCart.addSingleMeal
     * in onClickAddMeal and never reach the cart code here.
     */
    private void addMealToCart(Meal meal, int quantity) {
        if (menuType == MenuType.ON_DEMAND) {
            onDemandCart.addMeal(meal, quantity);
        } else if (menuType == MenuType.PICKUP) {
            // Pickup and dine-in carts are handed the current menu's meals before each add, and
            // updateCartButton counts only those meals for these two types.
            pickupCart.setMenuMeals(meals);
            pickupCart.addMeal(meal, quantity);
        } else if (menuType == MenuType.DINE_IN) {
            int menuItemCountBeforeAdd = dineInCart.getItemCount();
            dineInCart.setMenuMeals(meals);
            dineInCart.addMeal(meal, quantity);
            int menuItemCountAfterAdd = dineInCart.getItemCount();
            // The one-at-a-time reservation notice appears only on the add that takes an empty
            // cart to a single item. Example: 0 items before, 1 after, and one dine-in cart meal
            // that has a reservation shows the dialog; a second add (1 to 2) does not.
            if (meal.getReservation() != null
                    && menuItemCountBeforeAdd == 0
                    && menuItemCountAfterAdd == 1
                    && dineInCart.getCartMeals(MenuType.DINE_IN).size() == 1) {
                showReservationDialog();
            }
            if (meal.getReservation() != null) {
                AnalyticsManager.track("user added reservation to cart");
            }
        }
        // Runs for every add: redraw, notify cart observers, then log the analytics event.
        refreshMenu();
        repository.cartChanged().postValue(true);
        trackAddMealEvent(meal);
    }

    /**
     * Keys on meal.category, so meals fall into one list only if their Category objects are equal;
     * meals keep their input order within a list, and the HashMap's key order is arbitrary until
     * organizeMeals sorts it.
     */
    private HashMap<Category, List<Meal>> groupMealsByCategory(ArrayList<Meal> meals) {
        HashMap<Category, List<Meal>> groupedMeals = new HashMap<>();
        for (Meal meal : meals) {
            if (groupedMeals.containsKey(meal.category)) {
                groupedMeals.get(meal.category).add(meal);
            } else {
                List<Meal> categorizedMeals = new ArrayList<>();
                categorizedMeals.add(meal);
                groupedMeals.put(meal.category, categorizedMeals);
            }
        }
        return groupedMeals;
    }

    /**
     * Closes the details dialog found by its "Menu Details" tag before the cart opens; does
     * nothing when no such dialog is showing.
     */
    private void dismissMenuDetailsDialog() {
        MenuDetailsDialogFragment menuDetailsDialogFragment = (MenuDetailsDialogFragment) requireActivity().getSupportFragmentManager().findFragmentByTag("Menu Details");
        if (menuDetailsDialogFragment != null) {
            menuDetailsDialogFragment.dismiss();
        }
    }

    /**
     * Success callback of checkMealAvailability; it hides the progress indicator that method
     * showed. No details means the meal is added once and the listener hears 1. Otherwise the
     * first result's options and properties are copied onto the tapped meal before the
     * customization dialog opens. Returns checkResult unchanged for the promise chain.
     */
    public ArrayList addOnDemandMeal(final Meal meal, final OnDemandMealAddedListener listener, ArrayList checkResult) {
        // check customization for on demand
        TalmetecApplication.getInstance().getUserService()
                .getAlertService().hideProgress();
        if ((checkResult == null || checkResult.isEmpty())) {
            addMealToCart(meal, 1);
            if (listener != null) {
                listener.onDemandMealAdded(1);
            }
        } else {
            Meal detailsMeal = ((Meal) checkResult.get(0));
            meal.customizedOptions = detailsMeal.customizedOptions;
            meal.customizedProperties = detailsMeal.customizedProperties;
            showCustomizationDialog(meal, listener);
        }
        return checkResult;
    }

    /**
     * Shows progress, then asks the dinner menu service for details of this one meal id; success
     * continues in addOnDemandMeal and failure in showRetryDialog.
     */
    public void checkMealAvailability(final Meal meal, final OnDemandMealAddedListener listener) {

        TalmetecApplication.getInstance().getUserService().getAlertService().showProgress(getActivity());

        ArrayList<String> mealID = new ArrayList<>();
        mealID.add(meal.id);
        TalmetecApplication.getInstance().getUserService().getDinnerMenuService().fetchMealDetails(mealID)
                .then(result -> addOnDemandMeal(meal, listener, (ArrayList) result))
                .fail(error -> showRetryDialog(meal, (Throwable) error));

    }

    /**
     * Retrying goes through onClickAddMeal, so the whole tap path runs again, including its
     * analytics events.
     */
    private void retryAddMeal(Meal meal) {
        onClickAddMeal(meal);
    }

    /**
     * Uses a generic message unless the error is a VolleyError, which ErrorMessages turns into
     * text; the "try again" action retries the add. Returns null to satisfy the fail callback.
     */
    public Object showRetryDialog(Meal meal, Throwable th) {
        String errorMessage = getString(R.string.sorry_something_went_wrong);
        if (th instanceof VolleyError) {
            errorMessage = ErrorMessages.getMessage((VolleyError) th);
        }
        dialogService.showActionDialog(getActivity(), getString(R.string.information), errorMessage, getString(R.string.try_again),
                () -> retryAddMeal(meal));
        return null;
    }

    /**
     * A null meal from the customization dialog adds nothing and does not notify the listener;
     * otherwise meal.copyOf(), not the dialog's instance, is added with the chosen quantity.
     */
    private void addCustomizedMeal(OnDemandMealAddedListener listener, Meal meal, int quantity) {
        if (meal != null) {

            addMealToCart(meal.copyOf(), quantity);

            if (listener != null) {
                listener.onDemandMealAdded(quantity);
            }
        }
    }

    /**
     * Event name ends with getMenuTypeName, e.g. "Press + button in Pickup" for the pickup menu.
     */
    private void trackAddMealEvent(Meal meal) {
        Map trackData = new HashMap<String, Object>();
        trackData.put("Meal Name", meal.getName());
        // True only when the meal is available and its image URL is valid.
        trackData.put("Meal has image", meal.isAvailable() && !meal.isInvalidImageUrl());
        trackData.put("Meal is Reservation", meal.getReservation() != null);
        trackData.put("Meal Chinese Name", meal.getForeignName());
        if (meal.restaurant != null) {
            trackData.put("Restaurant Name", meal.restaurant.getName());
            // The restaurant properties are tracked only when the meal has a restaurant.
            trackData.put("Restaurant Chinese Name", meal.restaurant.getForeignName());
            // A missing delivery group and an empty cutoff_time both count as having no cut-off
            // time.
            if (meal.restaurant.deliveryGroup == null || TextUtils.isEmpty(meal.restaurant.deliveryGroup.cutoff_time)) {
                trackData.put("Restaurant has cut-off time", false);
            } else {
                trackData.put("Restaurant has cut-off time", true);
            }
        }
        String menuType = getMenuTypeName();
        AnalyticsManager.trackWithProperties("Press + button in " + menuType, trackData);
    }

    /**
     * Shown only when the host is an AppCompatActivity; its single OK button has a no-op listener
     * and only closes the dialog.
     */
    private void showReservationDialog() {
        if (getActivity() instanceof AppCompatActivity) {
            ArrayList<View.OnClickListener> listClick = new ArrayList<>();
            listClick.add(v -> {});
            new TalmetecAlertDialogFragment.AlertDialogBuilder(getActivity())
                    .setIcon(R.drawable.ic_reservation)
                    .setTitle(R.string.reservations_can_be_only_added_one_at_a_time)
                    .setMessage(getString(R.string.you_may_want_to_finish_the_first_reservation))
                    .setButtonTitles(new String[]{getString(R.string.ok)})
                    .setButtonBackgrounds(new Integer[]{R.drawable.blue_button})
                    .setButtonListeners(listClick)
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * Skipped when the fragment is detached; the dialog's finish callback sends the chosen meal
     * and quantity to addCustomizedMeal.
     */
    private void showCustomizationDialog(Meal detailsMeal, final OnDemandMealAddedListener listener) {
        if (getActivity() == null) {
            return;
        }
        MealCustomizationDialogFragment menuItemCustomizationFragment = MealCustomizationDialogFragment
                .newInstance(detailsMeal, 1, false);
        menuItemCustomizationFragment.setOnFinishListener((meal, quantity) -> addCustomizedMeal(listener, meal, quantity));
        menuItemCustomizationFragment.show(getActivity().getSupportFragmentManager(), "Meal Customization");
    }

    @Override
    public void onClickAddMeal(Meal meal) {
        // Lunch adds only available meals and does not post cartChanged; other menu types go
        // through addMealToCart, directly or after the details check.
        if (menuType == MenuType.LUNCH) {
            if (meal != null && meal.isAvailable()) {
                lunchCart.addSingleMeal(meal);
                refreshMenu();
                trackAddMealEvent(meal);
            }
        } else {
            if (meal != null) {
                if (meal.can_customize) {
                    // Customizable meals take the asynchronous path, so the cart changes only
                    // after the fetch, and the dialog when there are options.
                    checkMealAvailability(meal, null);
                } else {
                    addMealToCart(meal, 1);
                }
            }
        }
        // Runs for every non-null meal whatever the menu type or outcome, so a non-customizable
        // pickup add logs both "Press + button in Pickup" and this "Press + button in dinner"
        // event.
        if (meal != null) {
            Map trackData = new HashMap<String, Object>();
            trackData.put("Meal Name", meal.getName());
            trackData.put("Meal has image", meal.isAvailable() && !meal.isInvalidImageUrl());
            if (meal.restaurant != null) {
                trackData.put("Restaurant Name", meal.restaurant.getName());
                if (meal.restaurant.deliveryGroup == null || TextUtils.isEmpty(meal.restaurant.deliveryGroup.cutoff_time)) {
                    trackData.put("Restaurant has cut-off time", false);
                } else {
                    trackData.put("Restaurant has cut-off time", true);
                }
            }
            AnalyticsManager.trackWithProperties("Press + button in dinner", trackData);
            AnalyticsManager.onAddMealPressed();
        }
    }

    @Override
    public void onClickDeleteMeal(Meal meal) {
        // In each branch, a cart that reports needsCartToRemove is opened by clicking cartButton
        // instead of removing here; the details dialog is closed first. cartButton must already be
        // set by setupMenu.
        if (menuType == MenuType.PICKUP) {
            if (pickupCart.needsCartToRemove(meal)) {
                dismissMenuDetailsDialog();
                cartButton.performClick();
            } else {
                pickupCart.removeMeal(meal);
            }
            AnalyticsManager.track("Press - button in pickup");
        } else if (menuType == MenuType.ON_DEMAND) {
            if (onDemandCart.needsCartToRemove(meal)) {
                dismissMenuDetailsDialog();
                cartButton.performClick();
            } else {
                onDemandCart.removeMeal(meal);
            }

            AnalyticsManager.track("Press - button in dinner");
        } else if (menuType == MenuType.DINE_IN) {
            if (dineInCart.needsCartToRemove(meal)) {
                dismissMenuDetailsDialog();
                cartButton.performClick();
            } else {
                dineInCart.removeMeal(meal);
            }
            AnalyticsManager.track("Press - button in dine-in");
        } else if (menuType == MenuType.LUNCH) {
            if (meal.isAvailable()) {
                if (lunchCart.needsCartToRemove(meal)) {
                    dismissMenuDetailsDialog();
                    cartButton.performClick();
                } else {
                    lunchCart.removeMeal(meal);
                }
                AnalyticsManager.track("Press - button in lunch");
            }
        }
        refreshMenu();
        repository.cartChanged().postValue(true);
    }

    @Override
    public void onClickMeal(Meal meal) {
        // Taps on meals with no description do nothing, not even the analytics event.
        if (!TextUtils.isEmpty(meal.getMealDescriptionWithDiscount(getActivity()))) {
            Map trackData = new HashMap<String, Object>();
            trackData.put("Meal Name", meal.getName());
            trackData.put("Meal Chinese Name", meal.getForeignName());
            if (meal.restaurant != null) {
                trackData.put("Restaurant Name", meal.restaurant.getName());
                trackData.put("Restaurant Chinese Name", meal.restaurant.getForeignName());
            }
            // Every non-lunch menu type is logged as a Dinner detail view.
            if (menuType != MenuType.LUNCH) {
                AnalyticsManager.trackWithProperties("User Enter Meal Detail in Dinner", trackData);
            } else {
                AnalyticsManager.trackWithProperties("User Enter Meal Detail in Lunch", trackData);
            }
            dialogService.showDialog(getActivity(), meal.getMoreDetailDialogTitle(getContext()),
                    meal.getMealDescriptionWithDiscount(getContext()), getString(R.string.got_it), null);
        }
    }

    @Override
    public void onClickSelectAddress() {
        if (menuType == MenuType.LUNCH) {
            AnalyticsManager.track("Press Select an pick up location button");
            Intent intent = new Intent(getActivity(), StopSelectionActivity.class);
            if (getActivity() != null) {
                getActivity().startActivityForResult(intent, 3);
            }
        } else {
            AnalyticsManager.track("Press Select an address button");
            Intent intent = new Intent(getActivity(), DeliveryAddressSelectionActivity.class);
            if (getActivity() != null) {
                getActivity().startActivityForResult(intent, 7);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills repository and preferences; both must be set before updateMeals runs
        // organizeMeals.
        TalmetecApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Returns the map updateMeals stores. The synthetic "saved", "recommendation" and "hot dish"
     * sections come first, in that order and only when not empty, followed by the real categories
     * in ascending sequence. As a side effect it sets selectedCategoryIndex and selectedItemIndex
     * for the meal to scroll to.
     */
    private LinkedHashMap<? extends Category, ? extends List<Meal>> organizeMeals(HashMap<Category, List<Meal>> map) {
        List<Map.Entry<Category, List<Meal>>> list = new ArrayList<>(map.entrySet());
        // Orders real categories by ascending sequence before any per-category work.
        Collections.sort(list, (h1, h2) -> h1.getKey().sequence - h2.getKey().sequence);
        LinkedHashMap<Category, List<Meal>> mealsByCategory = new LinkedHashMap<>();
        for (Map.Entry<Category, List<Meal>> category : list) {
            mealsByCategory.put(category.getKey(), category.getValue());
        }

        ArrayList<Integer> pinnedMealIds =
                TalmetecApplication.getInstance().getUserService().getFavouriteService().getPinnedMealIds();
        //Building Pinned list
        pinnedMealsByCategory.clear();
        Iterator<Map.Entry<Category, List<Meal>>> iterator = mealsByCategory.entrySet().iterator();
        ArrayList<Meal> pinnedMeals = new ArrayList<>();
        ArrayList<Meal> hotDishMeals = new ArrayList<>();
        ArrayList<Meal> recommendMeals = new ArrayList<>();

        // Liked meal ids are stored as a JSON array of strings; an empty preference leaves the
        // list empty.
        String data = preferences.getString(AppConstants.LIKED_MEAL_IDS_KEY, "");
        ArrayList<String> likedMealIds = new ArrayList<>();
        if (!data.isEmpty()) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            likedMealIds = new Gson().fromJson(data, type);
        }

        while (iterator.hasNext()) {
            // sort by score, then availability; move pinned meals to the top of its own category
            List<Meal> mealInCatagory = iterator.next().getValue();
            // Orders a category by descending score.
            Collections.sort(mealInCatagory, (s1, s2) -> Double.compare(s2.score, s1.score));
            // Collections.sort is stable, so this pass moves available meals first and keeps the
            // score order within each group. Example: A(5, unavailable), B(3, available), C(4,
            // available) becomes A, C, B after the score sort and C, B, A after this one.
            Collections.sort(mealInCatagory, (s1, s2) -> {
                if (s1.isAvailable() != s2.isAvailable()) {
                    return s1.isAvailable() ? -1 : 1;
                }
                return 0;
            });

            ArrayList<Meal> unSortedPinnedMeals = new ArrayList<>();
            for (Iterator<Meal> it = mealInCatagory.iterator(); it.hasNext(); ) {
                Meal meal = it.next();
                // Meals with a discounted price and a valid image join the hot dish section
                // whether or not they are pinned.
                if (meal.getDiscountedPrice() != null && !meal.isInvalidImageUrl()) {
                    hotDishMeals.add(meal);
                }
                // Pinned meals are pulled out and re-added at the front of their category in their
                // sorted order. Liked meals that are not pinned go to the recommendation list,
                // with duplicates skipped.
                if (pinnedMealIds.contains(meal.getIntegerId())) {
                    unSortedPinnedMeals.add(meal);
                    it.remove();
                } else {
                    if (likedMealIds.contains(meal.id) && !recommendMeals.contains(meal)) {
                        recommendMeals.add(meal);
                    }
                }
            }

            mealInCatagory.addAll(0, unSortedPinnedMeals);

            pinnedMeals.addAll(unSortedPinnedMeals);

            // Drops a category whose list is empty so it gets no section.
            if (mealInCatagory.isEmpty()) {
                iterator.remove();
            }
        }

        if (!pinnedMealsByCategory.isEmpty()) {
            List<Map.Entry<Category, ArrayList<Meal>>> pinnedEntries = new ArrayList<>(pinnedMealsByCategory.entrySet());
            Collections.sort(list, (h1, h2) -> h1.getKey().sequence - h2.getKey().sequence);
            LinkedHashMap<Category, ArrayList<Meal>> sortedMap = new LinkedHashMap<>();
            for (Map.Entry<Category, ArrayList<Meal>> category : pinnedEntries) {
                sortedMap.put(category.getKey(), category.getValue());
            }
            pinnedMealsByCategory = sortedMap;
        }

        // Meal to highlight: from a pending deep link, else the requested or highlighted meal
        String selectedMealId = null;
        // A pending deep link for this menu type wins and is consumed by posting null, so it is
        // handled only once. When any deep link is pending, requestedMeal and highlightedMeal are
        // not consulted.
        if (repository.getDeepLinkInfo().getValue() != null) {
            DeepLinkInfo deepLinkInfo = repository.getDeepLinkInfo().getValue();
            if (deepLinkInfo.isNeedToHandleDeepLinkForMenuType(menuType)) {
                selectedMealId =
                        !TextUtils.isEmpty(repository.getDeepLinkInfo().getValue().getMealId()) ? repository.getDeepLinkInfo().getValue().getMealId() : null;
                repository.getDeepLinkInfo().postValue(null);
            }
        } else if (requestedMeal != null) {
            selectedMealId = requestedMeal.id;
        } else if (highlightedMeal != null) {
            // Builds a name key from name then foreign name, e.g. "Noodles" and "Soup" give
            // "NoodlesSoup"; the searches below compare it case-insensitively.
            selectedMealId = String.format(Locale.US, "%s%s", highlightedMeal.getName(), highlightedMeal.getForeignName());
        }

        boolean isAddPositionOffset = false;
        if (selectedMealId != null) {
            int pos = 0;
            // pos counts categories in display order and k is the meal's index inside that
            // category; the first match wins.
            for (Map.Entry<? extends Category, ? extends List<Meal>> entry : mealsByCategory.entrySet()) {
                for (int k = 0; k < entry.getValue().size(); k++) {
                    if ((highlightedMeal == null && entry.getValue().get(k).id.equalsIgnoreCase(selectedMealId))
                            || (highlightedMeal != null && selectedMealId.equalsIgnoreCase(String.format(Locale.US, "%s%s",
                            entry.getValue().get(k).getName(), entry.getValue().get(k).getForeignName())))) {
                        selectedItemIndex = k;
                        selectedCategoryIndex = pos;
                        isAddPositionOffset = true;
                        break;
                    }
                }
                if (selectedItemIndex != -1) {
                    break;
                }
                pos++;
            }
        }

        // Fallback search runs only when the real categories held no match; on a match the
        // category index becomes the position just past the real categories.
        if (selectedMealId != null && selectedItemIndex == -1) {
            int pos = 0;
            for (Map.Entry<? extends Category, ? extends List<Meal>> entry : pinnedMealsByCategory.entrySet()) {
                for (int k = 0; k < entry.getValue().size(); k++) {
                    if ((highlightedMeal == null && entry.getValue().get(k).id.equalsIgnoreCase(selectedMealId))
                            || (highlightedMeal != null && selectedMealId.equalsIgnoreCase(
                            String.format(Locale.US, "%s%s", entry.getValue().get(k).getName(), entry.getValue().get(k).getForeignName())))) {
                        selectedItemIndex = pos;
                        selectedCategoryIndex = mealsByCategory.size();
                        isAddPositionOffset = true;
                        break;
                    }
                }
                if (selectedItemIndex != -1) {
                    break;
                }
                pos++;
            }
        }

        LinkedHashMap<Category, List<Meal>> newMealsByCategory;
        // Each synthetic section placed in front shifts a found category index by one. Example: a
        // match in real category 2 with saved and hot dish sections present ends as 4.
        if (!pinnedMeals.isEmpty() || !recommendMeals.isEmpty() || !hotDishMeals.isEmpty()) {
            newMealsByCategory = new LinkedHashMap();
            if (!pinnedMeals.isEmpty()) {

                Category category = new Category();
                category.setName(getString(R.string.title_my_saved));
                newMealsByCategory.put(category, pinnedMeals);
                if (isAddPositionOffset) {
                    selectedCategoryIndex += 1;
                }
            }
            if (!recommendMeals.isEmpty()) {

                Category category = new Category();
                category.setName(getString(R.string.title_talmetec_recommendation));
                newMealsByCategory.put(category, recommendMeals);
                if (isAddPositionOffset) {
                    selectedCategoryIndex += 1;
                }
            }
            if (!hotDishMeals.isEmpty()) {

                Category hotDishCategory = new Category();
                hotDishCategory.setName(getString(R.string.chinese_name_hot_dish));
                newMealsByCategory.put(hotDishCategory, hotDishMeals);
                if (isAddPositionOffset) {
                    selectedCategoryIndex += 1;
                }
            }
            // Real categories follow the synthetic ones in their sorted order; the synthetic
            // Category objects are new on every call.
            newMealsByCategory.putAll(mealsByCategory);
            return newMealsByCategory;
        }
        return mealsByCategory;
    }

    /**
     * Gives the suffix for analytics event names; an unlisted menu type yields an empty string.
     */
    String getMenuTypeName() {
        String menuType;
        switch (this.menuType) {
            case ON_DEMAND:
                menuType = "Dinner";
                break;
            case LUNCH:
                menuType = "Lunch";
                break;
            case PICKUP:
                menuType = "Pickup";
                break;
            case DINE_IN:
                menuType = "Dine-In";
                break;
            default:
                menuType = "";
                break;
        }
        return menuType;
    }

    /** A user who must verify the phone number before checking out this menu: the verification page (as the lunch menu sends one). */
    protected void showVerifyNumberPage(Fragment fragment, MenuType type) {
        // Request code 4 is the same one showSignInPage uses.
        Toast.makeText(fragment.getActivity(), R.string.must_verify_phone_number_to_checkout, Toast.LENGTH_LONG).show();
        fragment.requireActivity().startActivityForResult(new Intent(fragment.getActivity(), VerifyUserPhoneNumberActivity.class), 4);
    }

    /** A signed-out user checking out this menu: the sign-in page (as the lunch menu sends one). */
    protected void showSignInPage(Fragment fragment, MenuType type) {
        Intent intent = new Intent(fragment.getActivity(), IntroActivity.class);
        // The intro screen receives login_from_main_app set to true; the result returns to the
        // host activity under request code 4.
        intent.putExtra("login_from_main_app", true);
        fragment.requireActivity().startActivityForResult(intent, 4);
    }

    /** Finds the menu's cart button in its view, hidden until updateCartButton counts meals in the cart. */
    void setupMenu() {
        // Needs the fragment's view, so call it after the view exists; the add and remove paths
        // and updateCartButton rely on cartButton afterwards.
        cartButton = requireView().findViewById(R.id.cart_button);
        cartButton.setVisibility(View.GONE);
    }

    public void setRequestedMeal(Meal requestedMeal) {
        this.requestedMeal = requestedMeal;
    }

    public void setHighlightedMeal(Meal meal) {
        this.highlightedMeal = meal;
    }

    void updateCartButton() {
        // Does nothing while the fragment is detached, because getResources needs a host.
        if (!isAdded()) {
            return;
        }
        MenuService menuService = MenuService.forMenuType(menuType);
        int selectedMenuCount;
        // Pickup and dine-in count only the cart items that are in this menu's meals; lunch and
        // on-demand count the whole cart.
        if (menuType == MenuType.PICKUP || menuType == MenuType.DINE_IN) {
            selectedMenuCount = menuService.getItemCountInMeals(meals);
        } else {
            selectedMenuCount = menuService.getItemCount();
        }
        if (selectedMenuCount != 0) {
            cartButton.setVisibility(View.VISIBLE);
            // Uses the plural resource with the count as both quantity and argument, e.g. 3
            // selects the "other" form with 3 filled in; a count of 0 hides the button.
            cartButton.setText(getResources().getQuantityString(R.plurals.pluar_cart_button, selectedMenuCount, selectedMenuCount));
        } else {
            cartButton.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the scroll target before organizeMeals, which changes the indices only on a match.
     * categories is then a snapshot of keys in display order, so selectedCategoryIndex indexes it
     * directly.
     */
    protected void updateMeals(ArrayList<Meal> meals) {
        selectedCategoryIndex = 0;
        selectedItemIndex = -1;
        this.meals = meals;
        mealsByCategory.clear();
        mealsByCategory.putAll(organizeMeals(groupMealsByCategory(meals)));
        categories = new ArrayList<>(mealsByCategory.keySet());
    }

    /**
     * Redraws the subclass's menu; it is called after every cart change.
     */
    abstract void refreshMenu();
}
