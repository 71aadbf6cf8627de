package com.talmetec.talmetec.service;

import android.content.Context;

import com.talmetec.talmetec.api.promise.Callback;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.lunch.GetNearStopRequest;
import com.talmetec.talmetec.api.request.lunch.GetStopsRequest;
import com.talmetec.talmetec.api.request.meal.GetStopMealsRequest;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.lunch.Stop;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.user.Coordinate;

import java.util.ArrayList;

/**
 * The lunch (shuttle) menu: the stops, the stop the menu is for (also read as the last stop; its id, name and
 * address), the stop's meals for its browse date, and the cart of the lunch order ({@link MenuService}'s).
 */
public class LunchMenuService extends MenuService {
    private ArrayList<Stop> stops = new ArrayList<>();
    private Stop selectedStop;

    public LunchMenuService(Context context) {
        super(context);
    }

    /**
     * Loads the stops; resolves with them.
     */
    public Promise fetchStops() {
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new GetStopsRequest(response -> {
                    stops = response.stops;
                    callback.apply(stops);
                }, errorCallback::apply)));
    }

    public ArrayList<Stop> getStops() {
        return stops;
    }

    /**
     * Loads the stop nearest to a position; resolves with it.
     */
    public Promise fetchStop(Coordinate coordinate) {
        return new Promise((callback, errorCallback) -> TalmetecApplication.getRequestQueue().add(
                new GetNearStopRequest(coordinate, callback::apply, errorCallback::apply)));
    }

    /**
     * Loads the menu of a stop (or, without one, of the stop nearest to the position), which becomes the stop the
     * menu is for; resolves with its meals for the stop's browse date.
     */
    public Promise fetchMenu(Stop stop, Coordinate coordinate) {
        return new Promise((callback, errorCallback) -> {
            if (stop != null) {
                loadMeals(stop, callback, errorCallback);
            } else {
                TalmetecApplication.getRequestQueue().add(new GetNearStopRequest(coordinate,
                        nearStop -> loadMeals(nearStop, callback, errorCallback), errorCallback::apply));
            }
        });
    }

    private void loadMeals(Stop stop, Callback callback, Callback errorCallback) {
        TalmetecApplication.getRequestQueue().add(new GetStopMealsRequest(stop.id, stop.getBrowseDate(), response -> {
            selectedStop = stop;
            setMenuMeals(response.meals);
            callback.apply(response.meals);
        }, errorCallback::apply));
    }

    public Stop getStop() {
        return selectedStop;
    }

    public Stop getSelectedStop() {
        return selectedStop;
    }

    public Stop getLastStop() {
        return selectedStop;
    }

    public String getStopId() {
        return selectedStop == null ? null : selectedStop.id;
    }

    public String getSelectedStopId() {
        return getStopId();
    }

    public String getLastStopId() {
        return getStopId();
    }

    public String getLastStopName() {
        return selectedStop == null ? null : selectedStop.name;
    }

    public String getLastStopAddress() {
        return selectedStop == null || selectedStop.address == null ? null : selectedStop.address.getFullAddress();
    }

    public void clearStop() {
        selectedStop = null;
    }

    /**
     * The next order cutoff of the stop's route (it decides the date the menu is for).
     */
    public void setNextCutoffTime(String nextCutoffTime) {
        if (selectedStop != null && selectedStop.route != null) {
            selectedStop.route.next_cutoff_time = nextCutoffTime;
        }
    }

    /**
     * Forgets the loaded meals (a new stop's menu is loaded next).
     */
    public void clearCache() {
        setMenuMeals(null);
    }

    public void addSingleMeal(Meal meal) {
        addMeal(meal, 1);
    }

    /**
     * Closes the menu: its stop too.
     */
    @Override
    public void resetMenu() {
        super.resetMenu();
        clearStop();
    }
}
