/*
 * Callers read the two id lists directly, `loadFavourites` refills them from the server, and
 * `addFavourite` or `removeFavourite` change a list at once, before any reply. The request is then
 * sent, and the local change is undone only when that request fails. The many one-line methods all
 * pass through to the four add and remove methods.
 */
package com.talmetec.talmetec.service;

import android.content.Context;

import com.android.volley.Request;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.request.user.GetUserFavouriteMealsRequest;
import com.talmetec.talmetec.api.response.user.GetUserFavouriteRestaurantResponse;
import com.talmetec.talmetec.app.TalmetecApplication;

import java.util.ArrayList;

/**
 * The user's favourite (pinned) meals and restaurants, by integer id; the first argument of each call says which kind
 * (true: meals, false: restaurants). A signed-in user's favourites are kept on the server (meal_users,
 * restaurant_users) and here; a guest's only here. The meal ids are read under several names, one list.
 */
public class FavouriteService extends BaseService {
    /**
     * The getters hand out these list objects themselves, so a caller holding one sees later loads
     * and edits. Loads clear and refill the list rather than replacing it.
     */
    private final ArrayList<Integer> favouriteMealIds = new ArrayList<>();
    private final ArrayList<Integer> favouriteRestaurantIds = new ArrayList<>();

    public FavouriteService(Context context) {
        super(context);
    }

    public ArrayList<Integer> getFavouriteMealIds() { return favouriteMealIds; }
    public ArrayList<Integer> favouriteMealIds() { return favouriteMealIds; }
    public ArrayList<Integer> getFavoriteMealIds() { return favouriteMealIds; }
    public ArrayList<Integer> getFavouriteIds() { return favouriteMealIds; }
    public ArrayList<Integer> getPinnedMealIds() { return favouriteMealIds; }

    /**
     * Every add, remove and rollback picks its list here, so the boolean alone decides meals or
     * restaurants.
     */
    private ArrayList<Integer> ids(boolean isMeal) {
        return isMeal ? favouriteMealIds : favouriteRestaurantIds;
    }

    /**
     * The DELETE in `removeFavourite` appends "/" and the id to this base; the POST in
     * `addFavourite` sends the id in its body instead.
     */
    private String url(boolean isMeal) {
        return isMeal ? UrlBuilder.getFavouriteMealUsersUrl() : UrlBuilder.getFavouriteRestaurantUsersUrl();
    }

    /** Loads the signed-in user's favourite meals (true) or restaurants (false), replacing those kept here. */
    public Promise loadFavourites(boolean isMeal) {
        return new Promise((callback, errorCallback) -> {
            if (isMeal) {
                TalmetecApplication.getRequestQueue().add(new GetUserFavouriteMealsRequest(response -> {
                    // Clearing and refilling keeps the same list object that callers may already
                    // hold.
                    favouriteMealIds.clear();
                    favouriteMealIds.addAll(response.getFavoriteMealIds());
                    callback.apply(favouriteMealIds);
                }, errorCallback::apply));
                return;
            }
            TalmetecApplication.getRequestQueue().add(new ApiRequest<GetUserFavouriteRestaurantResponse>(Request.Method.GET, url(false),
                    GetUserFavouriteRestaurantResponse.class, response -> {
                favouriteRestaurantIds.clear();
                // A null list of restaurant ids from the server leaves the restaurants empty.
                if (response.getFavoriteRestaurantIds() != null) {
                    favouriteRestaurantIds.addAll(response.getFavoriteRestaurantIds());
                }
                callback.apply(favouriteRestaurantIds);
            }, errorCallback::apply));
        });
    }

    /** A signed-in user's favourite: sent to the server and kept here. */
    public void addFavourite(boolean isMeal, int id) {
        // This is read before the local add so that a failed POST restores the earlier state.
        // Adding 7 when 7 is already held leaves 7 in place on failure; adding a new 7 removes it
        // again.
        boolean wasFavourite = ids(isMeal).contains(id);
        addLocalFavourite(isMeal, id);
        ApiRequest<Object> request = new ApiRequest<>(Request.Method.POST, url(isMeal), Object.class, response -> { }, error -> {
            if (!wasFavourite) {
                removeLocalFavourite(isMeal, id);
            }
        });
        // The body key follows the kind: meal_id for meals, restaurant_id for restaurants.
        request.setKeyValue(isMeal ? "meal_id" : "restaurant_id", id);
        TalmetecApplication.getRequestQueue().add(request);
    }

    public void removeFavourite(boolean isMeal, int id) {
        // This mirrors `addFavourite`: if the id was held and the DELETE fails, it is put back,
        // though at the end of the list rather than at its old place.
        boolean wasFavourite = ids(isMeal).contains(id);
        removeLocalFavourite(isMeal, id);
        TalmetecApplication.getRequestQueue().add(new ApiRequest<>(Request.Method.DELETE, url(isMeal) + "/" + id, Object.class,
                response -> { }, error -> {
                    if (wasFavourite) {
                        addLocalFavourite(isMeal, id);
                    }
                }));
    }

    /** A guest's favourite: kept here only. */
    public void addLocalFavourite(boolean isMeal, int id) {
        // This keeps the ids unique: adding 5 twice leaves one entry.
        if (!ids(isMeal).contains(id)) {
            ids(isMeal).add(id);
        }
    }

    public void removeLocalFavourite(boolean isMeal, int id) {
        // Boxing makes this call `remove(Object)` rather than `remove(int index)`. Removing 3 from
        // [3, 9] drops the value 3, not the element at index 3.
        ids(isMeal).remove(Integer.valueOf(id));
    }

    /**
     * These forward the boolean unchanged, so despite "Meal" in their names, false still acts on
     * restaurants.
     */
    public void favouriteMeal(boolean isMeal, int id) { addFavourite(isMeal, id); }
    public void addFavouriteMeal(boolean isMeal, int id) { addFavourite(isMeal, id); }
    public void addFavoriteMeal(boolean isMeal, int id) { addFavourite(isMeal, id); }
    public void unfavouriteMeal(boolean isMeal, int id) { removeFavourite(isMeal, id); }
    public void removeFavouriteMeal(boolean isMeal, int id) { removeFavourite(isMeal, id); }
    public void removeFavoriteMeal(boolean isMeal, int id) { removeFavourite(isMeal, id); }
    public void favouriteMealAsGuest(boolean isMeal, int id) { addLocalFavourite(isMeal, id); }
    public void addLocalFavouriteMeal(boolean isMeal, int id) { addLocalFavourite(isMeal, id); }
    public void addGuestFavoriteMeal(boolean isMeal, int id) { addLocalFavourite(isMeal, id); }
    public void unfavouriteMealAsGuest(boolean isMeal, int id) { removeLocalFavourite(isMeal, id); }
    public void removeLocalFavouriteMeal(boolean isMeal, int id) { removeLocalFavourite(isMeal, id); }
    public void removeGuestFavoriteMeal(boolean isMeal, int id) { removeLocalFavourite(isMeal, id); }
}
