/*
 * Holds app-wide values in memory, some as plain fields that callers set and read, the rest as
 * LiveData holders that one screen posts to and others observe. setAppConfig is the one setter
 * that does more than assign: it stores the config, then fires an event with no payload. Every
 * config, tip-rate and language getter reads that single config field. Many getters are aliases
 * returning the same holder instance, so a post under one name reaches observers under all of
 * them, while the public fields at the end are used directly. Nothing is persisted, so each new
 * instance starts empty apart from localeCheckPending.
 */
package com.talmetec.talmetec.di;

import androidx.lifecycle.MutableLiveData;

import com.talmetec.talmetec.model.app.AppConfig;
import com.talmetec.talmetec.model.app.DeepLinkInfo;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.order.FortuneCookie;
import com.talmetec.talmetec.model.order.Order;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.restaurant.RestaurantCollectionSequence;
import com.talmetec.talmetec.model.waitlist.WaitlistDeepLink;
import com.talmetec.talmetec.util.SingleLiveEvent;

import java.util.List;

import javax.inject.Inject;

/**
 * The app's shared state, one per application (AppComponent hands out the same one): the app config the splash screen
 * loads (also read as the language config), the deep links waiting for a screen to handle them, and the events screens
 * post to one another (cart changes, refreshes, sign-in and sign-out, membership). Some are read under two names; each
 * pair is one value.
 */
public class Repository {
    private AppConfig appConfig;
    private String referralDownloadLink;
    /**
     * Starts true, so a fresh instance reports the locale check as still to do until a caller
     * clears it with setLocaleCheckPending(false).
     */
    private boolean localeCheckPending = true;
    private FortuneCookie fortuneCookie;
    private RestaurantCollectionSequence restaurantCollectionSequence;
    private int countTime;

    /**
     * Carries no value (Void); observers react to its arrival, then read the config through
     * getAppConfig or one of its aliases.
     */
    private final SingleLiveEvent<Void> appConfigEvent = new SingleLiveEvent<>();
    /**
     * Each holder keeps its last value for the life of this object, and LiveData hands that value
     * to any observer that registers later, so a screen opening after a post still sees it.
     */
    private final MutableLiveData<DeepLinkInfo> deepLinkInfo = new MutableLiveData<>();
    private final MutableLiveData<WaitlistDeepLink> waitListDeepLink = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cartChanged = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loginEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> logoutEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> membershipConfirmedEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> plusActivatedEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> menuRefresh = new MutableLiveData<>();
    private final MutableLiveData<Meal> selectedMealEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> groceryRefreshed = new MutableLiveData<>();
    private final MutableLiveData<Restaurant> deliveryRestaurant = new MutableLiveData<>();
    private final MutableLiveData<Restaurant> pickupRestaurant = new MutableLiveData<>();
    private final MutableLiveData<Order> trackedOrder = new MutableLiveData<>();
    private final MutableLiveData<Boolean> reloadOrderList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> reorder = new MutableLiveData<>();

    /**
     * Screens post to and observe these public fields directly; final keeps each instance fixed,
     * so observers already registered stay attached to the one that gets posted to.
     */
    public final MutableLiveData<Boolean> restaurantListRefresh = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> ordersClearedEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cancellationResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isHomeLaunched = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isRefreshOrdersCount = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isRefreshSubscriptions = new MutableLiveData<>();

    /**
     * An empty constructor marked for injection, so the dependency graph can create the
     * repository; every holder is built by its field initialiser.
     */
    @Inject
    public Repository() {
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    /**
     * Keeps the config the server sent and tells the screens that wait for it.
     */
    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
        // The field is assigned before the post, so an observer woken by the event reads the new
        // config. postValue may be called off the main thread and delivers on it, and several
        // posts made before delivery arrive as one.
        appConfigEvent.postValue(null);
    }

    public AppConfig getConfig() {
        return appConfig;
    }

    /**
     * The config's language keys (such as the simplified-Chinese path segment) come with the app config.
     */
    public AppConfig getLanguageConfig() {
        return appConfig;
    }

    public SingleLiveEvent<Void> getAppConfigEvent() {
        return appConfigEvent;
    }

    public SingleLiveEvent<Void> getConfigUpdatedEvent() {
        return appConfigEvent;
    }

    /**
     * Tip rates for lunch (route) orders, from the app config; null until it is loaded.
     */
    public float[] getLunchTipRates() {
        // Returns null in two cases: no config has been loaded yet, or the config's route list is
        // null, since toArray passes null through. Each call builds a fresh array, so a caller may
        // change its copy without touching the config or other callers.
        return appConfig == null ? null : toArray(appConfig.getRouteOrderTipsPercentage());
    }

    public float[] getLunchTipOptions() {
        return getLunchTipRates();
    }

    /**
     * Tip rates for on-demand orders, from the app config; the config has one list for delivery and pickup alike.
     */
    public float[] getTipRates(boolean isPickup) {
        return appConfig == null ? null : toArray(appConfig.getOnDemandOrderTipsPercentage());
    }

    public float[] getTipOptions(boolean isPickup) {
        return getTipRates(isPickup);
    }

    /**
     * Unboxes each Float into a new primitive array of the same length. For [10.0, 15.0, 20.0] it
     * returns {10f, 15f, 20f}, an empty list gives an empty array and a null list gives null.
     * Every element must be non-null, since unboxing null throws NullPointerException.
     */
    private static float[] toArray(List<Float> rates) {
        if (rates == null) return null;
        float[] array = new float[rates.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = rates.get(i);
        }
        return array;
    }

    public void setReferralDownloadLink(String referralDownloadLink) {
        this.referralDownloadLink = referralDownloadLink;
    }

    /**
     * Reads what setReferralDownloadLink stored; null until that setter has been called.
     */
    public String getDownloadLink() {
        return referralDownloadLink;
    }

    public boolean isLocaleCheckPending() {
        return localeCheckPending;
    }

    public void setLocaleCheckPending(boolean localeCheckPending) {
        this.localeCheckPending = localeCheckPending;
    }

    public FortuneCookie getFortuneCookie() {
        return fortuneCookie;
    }

    public void setFortuneCookie(FortuneCookie fortuneCookie) {
        this.fortuneCookie = fortuneCookie;
    }

    /**
     * Same effect as setFortuneCookie.
     */
    public void saveFortuneCookie(FortuneCookie fortuneCookie) {
        setFortuneCookie(fortuneCookie);
    }

    public RestaurantCollectionSequence getRestaurantCollectionSequence() {
        return restaurantCollectionSequence;
    }

    public void setRestaurantCollectionSequence(RestaurantCollectionSequence restaurantCollectionSequence) {
        this.restaurantCollectionSequence = restaurantCollectionSequence;
    }

    public int getCountTime() {
        return countTime;
    }

    public MutableLiveData<DeepLinkInfo> getDeepLinkInfo() {
        return deepLinkInfo;
    }

    public MutableLiveData<DeepLinkInfo> getDeepLinkInfoLiveData() {
        return deepLinkInfo;
    }

    public MutableLiveData<WaitlistDeepLink> getWaitListDeepLink() {
        return waitListDeepLink;
    }

    public MutableLiveData<WaitlistDeepLink> getWaitlistDeepLink() {
        return waitListDeepLink;
    }

    /**
     * Six getters here return this one cartChanged holder, so a post under any of these names
     * reaches observers registered under any other.
     */
    public MutableLiveData<Boolean> cartChanged() {
        return cartChanged;
    }

    public MutableLiveData<Boolean> getCartChangedEvent() {
        return cartChanged;
    }

    public MutableLiveData<Boolean> getCartUpdated() {
        return cartChanged;
    }

    public MutableLiveData<Boolean> getCartUpdatedEvent() {
        return cartChanged;
    }

    public MutableLiveData<Boolean> cartChangeLiveData() {
        return cartChanged;
    }

    public MutableLiveData<Boolean> getRepositoryFlag() {
        return cartChanged;
    }

    public MutableLiveData<Boolean> getLoginEvent() {
        return loginEvent;
    }

    public MutableLiveData<Boolean> getLogoutEvent() {
        return logoutEvent;
    }

    /**
     * Alias of getLogoutEvent; both return the same holder.
     */
    public MutableLiveData<Boolean> getLoggedOut() {
        return logoutEvent;
    }

    public MutableLiveData<Boolean> getMembershipConfirmedEvent() {
        return membershipConfirmedEvent;
    }

    public MutableLiveData<Boolean> getPlusActivatedEvent() {
        return plusActivatedEvent;
    }

    public MutableLiveData<Boolean> getMenuRefresh() {
        return menuRefresh;
    }

    public MutableLiveData<Meal> getSelectedMealEvent() {
        return selectedMealEvent;
    }

    public MutableLiveData<Boolean> getGroceryRefreshed() {
        return groceryRefreshed;
    }

    public MutableLiveData<Boolean> getRefreshGroceries() {
        return groceryRefreshed;
    }

    public MutableLiveData<Restaurant> getDeliveryRestaurant() {
        return deliveryRestaurant;
    }

    public MutableLiveData<Restaurant> getDeliverySelectedRestaurant() {
        return deliveryRestaurant;
    }

    public MutableLiveData<Restaurant> getPickupRestaurant() {
        return pickupRestaurant;
    }

    public MutableLiveData<Restaurant> getPickupSelectedRestaurant() {
        return pickupRestaurant;
    }

    /**
     * trackedOrder, reloadOrderList and isReorder drop the get prefix; each returns its holder
     * rather than a current value.
     */
    public MutableLiveData<Order> trackedOrder() {
        return trackedOrder;
    }

    public MutableLiveData<Boolean> reloadOrderList() {
        return reloadOrderList;
    }

    public MutableLiveData<Boolean> isReorder() {
        return reorder;
    }
}
