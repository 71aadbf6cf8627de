/*
 * Holds the signed-in user's account state and runs the server calls that change it: tokens,
 * profile, addresses, service region, membership plans and subscriptions, phone verification,
 * password reset and referral promo. Most network operations wrap a Volley request in a Promise
 * and queue it on the application's request queue. On success they update the in-memory user and
 * persist it through the injected SimplePreferences store. Tokens are cached in fields and backed
 * by a private SharedPreferences file. loadCurrentUser chains user fetch, region sync, favourites
 * and addresses; afterwards a ready flag makes the last two answer at once until resetReady clears
 * it.
 */
package com.talmetec.talmetec.service;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;
import com.braze.Braze;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.promise.Callback;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.api.request.intercom.GetIntercomCredentialsRequest;
import com.talmetec.talmetec.api.request.intercom.GetMembershipCancellationOptionsRequest;
import com.talmetec.talmetec.api.request.lunch.PostLocationRequest;
import com.talmetec.talmetec.api.request.membership.CancelMembershipRequest;
import com.talmetec.talmetec.api.request.membership.CancelSubscriptionPaymentMethodUpdateRequest;
import com.talmetec.talmetec.api.request.membership.CreateSubscriptionRequest;
import com.talmetec.talmetec.api.request.membership.GetMembershipsRequest;
import com.talmetec.talmetec.api.request.membership.GetSubscriptionPaymentsRequest;
import com.talmetec.talmetec.api.request.membership.GetSubscriptionRequest;
import com.talmetec.talmetec.api.request.membership.GetSubscriptionsRequest;
import com.talmetec.talmetec.api.request.membership.UpdateSubscriptionPaymentMethodRequest;
import com.talmetec.talmetec.api.request.payment.GetMemberSavingsRequest;
import com.talmetec.talmetec.api.request.user.GetUserPreferenceRequest;
import com.talmetec.talmetec.api.request.user.GetUserReferralPromoRequest;
import com.talmetec.talmetec.api.request.user.GetUserRequest;
import com.talmetec.talmetec.api.request.user.RefreshTokenRequest;
import com.talmetec.talmetec.api.request.user.TokenExchangeRequest;
import com.talmetec.talmetec.api.request.user.UpdateUserInfoRequest;
import com.talmetec.talmetec.api.request.user.UpdateUserPreference;
import com.talmetec.talmetec.api.response.base.BaseResponse;
import com.talmetec.talmetec.api.response.membership.GetMembershipsResponse;
import com.talmetec.talmetec.api.response.membership.PaymentArrayResponse;
import com.talmetec.talmetec.api.response.membership.SubscriptionArrayResponse;
import com.talmetec.talmetec.api.response.user.GetUserResponse;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager;
import com.talmetec.talmetec.di.Repository;
import com.talmetec.talmetec.managers.ActivityStateManager;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.app.ServiceRegion;
import com.talmetec.talmetec.model.benefit.ReferralPromo;
import com.talmetec.talmetec.model.intercom.IntercomCredential;
import com.talmetec.talmetec.model.membership.Membership;
import com.talmetec.talmetec.model.membership.Subscription;
import com.talmetec.talmetec.model.order.OrderPaymentProcessResult;
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod;
import com.talmetec.talmetec.model.payment.PaymentInfo;
import com.talmetec.talmetec.model.payment.PaymentMethodChange;
import com.talmetec.talmetec.model.user.Address;
import com.talmetec.talmetec.model.user.AuthInfo;
import com.talmetec.talmetec.model.user.Coordinate;
import com.talmetec.talmetec.model.user.User;
import com.talmetec.talmetec.service.optimizely.helpers.OptimizelyTalmetecPlusHelper;
import com.talmetec.talmetec.util.SimplePreferences;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileService extends BaseService {

    /**
     * The values taken by the subscription LiveData and its stored copy. onSubscriptionsLoaded
     * picks BrandNew when the server lists no subscriptions, UsedButNotActive when it lists some
     * but none is active, and Active when at least one is active.
     */
    public enum UserSubscriptionState {
        BrandNew, UsedButNotActive, Active
    }

    /**
     * DELETE request for one saved address, addressed by its id in the URL; the listeners go to
     * ApiRequest and are also kept in fields.
     */
    private class AddressDeleteRequest extends ApiRequest<Address> {
        Response.Listener<Address> successListener;
        Response.ErrorListener errorListener;

        public AddressDeleteRequest(final @NonNull Address address, Response.Listener<Address> responseListener, Response.ErrorListener errorListener) {
            super(Request.Method.DELETE, UrlBuilder.addresses(address.id), Address.class, responseListener, errorListener);
            this.successListener = responseListener;
            this.errorListener = errorListener;
        }
    }

    /**
     * PUT request that rewrites one saved address by id, with the body built in getBody from the
     * address captured at construction.
     */
    private class AddressUpdateRequest extends ApiRequest<Address> {
        Response.Listener<Address> successListener;
        Response.ErrorListener errorListener;
        private final Address address;

        public AddressUpdateRequest(final @NonNull Address address, Response.Listener<Address> responseListener, Response.ErrorListener errorListener) {
            super(Request.Method.PUT, UrlBuilder.addresses(address.id), Address.class, responseListener, errorListener);
            this.successListener = responseListener;
            this.errorListener = errorListener;
            this.address = address;
        }

        /**
         * Builds the JSON body from the captured address. A blank country falls back to the
         * country of the current region's locale, so the body carries a country either way. A
         * JSONException stops adding keys but still sends whatever was put before it. Any other
         * failure returns null, and the request then has no body. getBytes uses the platform
         * default charset.
         */
        @Nullable
        @Override
        public byte[] getBody() {
            try {
                JSONObject addressObj = new JSONObject();
                try {
                    addressObj.put("address_1", this.address.address_1);
                    addressObj.put("address_2", this.address.address_2);
                    addressObj.put("city", this.address.city);
                    addressObj.put("state", this.address.state);
                    addressObj.put("zip_code", this.address.zip_code);
                    addressObj.put("latitude", this.address.latitude);
                    addressObj.put("longitude", this.address.longitude);
                    addressObj.put("country", TextUtils.isEmpty(this.address.country) ? getRegionLocale().getCountry() : this.address.country);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return addressObj.toString().getBytes();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Cached copies of the values in the TalmetecSharedPreferences file, together with tokenType
     * and refreshToken below. The getters fill them lazily and the setters write both the field
     * and the file.
     */
    private String authToken;
    private String tokenType;
    private String refreshToken;
    /**
     * Starts as BrandNew, posted in the constructor. loadFromStore replaces it from the store,
     * onSubscriptionsLoaded from the server and activatePlus directly.
     */
    private final MutableLiveData<UserProfileService.UserSubscriptionState> subscriptionState = new MutableLiveData<>();
    /**
     * The only URLs isUrlAllowed accepts besides an empty one; filled once in the constructor.
     */
    private final ArrayList<String> allowedUrls = new ArrayList<String>();
    /**
     * Published copy of the user's referral promo, also kept on the user object; null after a
     * failed fetch.
     */
    private final MutableLiveData<ReferralPromo> referralPromo = new MutableLiveData<>();

    /**
     * The in-memory signed-in user: null before loading and after logout. Most methods check it
     * first; saveUser persists whatever it holds.
     */
    @Nullable
    public User user;
    @Inject
    SimplePreferences userStore;
    @Inject
    Repository repository;
    /**
     * Plans from the memberships URL, set by onMembershipsLoaded(false). Null until the first such
     * load, which subscribeFirstMembership relies on having happened.
     */
    public ArrayList<Membership> memberships;
    /**
     * Entries from the subscribed-memberships URL, set by onMembershipsLoaded(true).
     */
    public ArrayList<Membership> subscribedMemberships;
    /**
     * First entry of memberships, or null when that list came back empty.
     */
    @Nullable
    private Membership membership;
    private int pendingRegionId = 0;
    /**
     * Set true once fetchUserAddresses finishes, whether it succeeds or fails. While true,
     * loadMembershipState and fetchUserAddresses skip their requests and just hand back the user.
     */
    private boolean ready = false;
    /**
     * Region found from a coordinate when the user has no region of their own; -1 means none.
     * getServiceRegionId falls back to it.
     */
    private int fallbackRegionId = -1;
    /**
     * -1 means no distance is known; hasLocation is true for any value of 0 or more.
     */
    private float distance = -1;

    /**
     * Injection must run first so userStore and repository are set before any method uses them.
     * postValue delivers on the main thread later, so getValue directly after construction can
     * still be null and isBrandNew then returns false.
     */
    public UserProfileService(Context context) {
        super(context);
        TalmetecApplication.getInstance().getAppComponent().inject(this);
        this.subscriptionState.postValue(UserSubscriptionState.BrandNew);

        allowedUrls.add(UrlBuilder.loginAuthUrl());
        allowedUrls.add(UrlBuilder.getTagsUrl());
        allowedUrls.add(UrlBuilder.getServiceRegionsUrl());
        allowedUrls.add(UrlBuilder.getServiceRegionsV2Url());
        allowedUrls.add(UrlBuilder.getConfigUrl());
        allowedUrls.add(UrlBuilder.signUpUrl());
        allowedUrls.add(UrlBuilder.putCodeUrl());
    }

    /**
     * Resolves with the computed UserSubscriptionState rather than the list; getSubscriptionList
     * returns the list itself.
     */
    public Promise getSubscriptions() {
        return new Promise((callback, errorCallback) -> {
            fetchSubscriptions(callback, errorCallback);
        });
    }

    /**
     * Derives the state from the server list, records it as analytics user properties and saves
     * it. It posts the state only when it differs from the LiveData's current value, then resolves
     * with it. Example: two subscriptions, one active, gives Active and "talmetec plus member"
     * true. An empty list gives BrandNew with "no subscription".
     */
    private void onSubscriptionsLoaded(Callback callback, SubscriptionArrayResponse response) {
        boolean hasActive = false;
        for (Subscription sub: response.getSubscriptions()) {
            if (sub.isActive())
                hasActive = true;
        }

        UserSubscriptionState state;
        final Map<String, Object> properties = new HashMap<>();
        if (response.getSubscriptions().size() > 0) {
            if (!hasActive) {
                state = UserSubscriptionState.UsedButNotActive;
                properties.put("talmetec plus member status", "used but not active");
                properties.put("talmetec plus member", false);
            } else {
                state = UserSubscriptionState.Active;
                properties.put("talmetec plus member status", "active");
                properties.put("talmetec plus member", true);
            }
        } else {
            state = UserSubscriptionState.BrandNew;
            properties.put("talmetec plus member status", "no subscription");
            properties.put("talmetec plus member", false);
        }
        AnalyticsManager.setUserProperties(properties);
        userStore.saveSubscriptionState(state);
        // Skipping an unchanged state keeps observers from firing again for the same value.
        if (state != this.subscriptionState.getValue()) {
            this.subscriptionState.postValue(state);
        }

        callback.apply(state);
    }

    /**
     * A failed request rejects with the VolleyError; nothing is saved in that case.
     */
    private void fetchSubscriptions(Callback callback, Callback errorCallback) throws Exception {
        GetSubscriptionsRequest request = new GetSubscriptionsRequest(response -> {
            onSubscriptionsLoaded(callback, response);
        }, error -> {
            errorCallback.apply(error);
        });
        TalmetecApplication.getRequestQueue().add(request);
    }

    /**
     * False only when a user is loaded and the store records that signup was already shown; either
     * missing condition returns true.
     */
    public boolean shouldShowSignup() {
        if (this.user == null)
            return true;
        if (!userStore.hasShownSignup())
            return true;
        return false;
    }

    @Nullable
    public User getUser() {
        return user;
    }

    /** The signed-in user under the name most screens read and set it by. */
    public User getCurrentUser() {
        return getUser();
    }

    public void setCurrentUser(User user) {
        setUser(user);
    }

    /** The signed-in user as the restaurant coupons read it (their request takes its id). */
    public User getCurrentModel() {
        return getUser();
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * Package-private; this class only stores the value for getPendingRegionId.
     */
    void setPendingRegionId(int pendingRegionId) {
        this.pendingRegionId = pendingRegionId;
    }

    public int getPendingRegionId() {
        return pendingRegionId;
    }

    @Nullable
    public Membership getMembership() {
        return membership;
    }

    /**
     * Changes only the local copy: appends to the user's list, creating it if null, and persists.
     * Nothing is sent to the server, and nothing happens without a user.
     */
    public void addAddress(final @NonNull Address address) {
        if (this.user != null) {
            if (this.user.addresses != null) {
                this.user.addresses.add(address);
            } else {
                ArrayList<Address> addresses = new ArrayList<>();
                addresses.add(address);
                this.user.addresses = addresses;
            }

            saveUser();
        }
    }

    /**
     * Writes the current user to the store, including null when no user is held.
     */
    public void saveUser() { userStore.saveUser(this.user); }

    /**
     * Restores user and subscription state from the store without any network call. The promo
     * LiveData is updated only when a stored user exists; otherwise it keeps its previous value.
     */
    public void loadFromStore() {
        this.user = userStore.getUser();
        this.subscriptionState.postValue(userStore.getSubscriptionState());
        if (this.user != null) {
            this.referralPromo.postValue(this.user.getReferralPromo());
        }
    }

    public boolean hasLocation() {
        return this.distance >= 0;
    }

    /**
     * Resolves with the User and runs no other steps; loadCurrentUser is the full chain with
     * region, favourites and addresses.
     */
    public Promise fetchUser() {
        return new Promise((callback, errorCallback) -> {
            this.fetchUser(callback, errorCallback);
        });
    }

    /**
     * Rejects at once without a network call when no auth token is stored.
     */
    private void fetchUser(Callback callback, Callback errorCallback) throws Exception {
        if (!isLoggedIn()) {
            errorCallback.apply(new VolleyError("User is not logged in"));
            return;
        }

        GetUserRequest request = new GetUserRequest(userResponse -> {
            handleUserResponse(callback, errorCallback, userResponse);
        }, error -> {
            errorCallback.apply(error);
        });
        TalmetecApplication.getRequestQueue().add(request);
    }

    public static class UserNotExistException extends Exception {}

    /**
     * Runs only when an auth token exists but no refresh token. It trades the token for a full set
     * through saveAuthInfo. A failed exchange leaves the tokens as they were. The tag matches
     * refreshAccessToken's, so cancelling that tag on the queue drops either request.
     */
    public void exchangeTokenIfNeeded() {
        if (!TextUtils.isEmpty(getAuthToken()) && TextUtils.isEmpty(getRefreshToken())) {
            TokenExchangeRequest request = new TokenExchangeRequest(
                    response -> {
                        saveAuthInfo(response);
                    }, error -> {
                        /* Nothing to do with failed token exchange request */
                    }
            );
            TalmetecApplication.getRequestQueue().add(request).setTag("refresh_token_request");
        }
    }

    /**
     * Writes all three values, so a field missing from the response is stored as null.
     */
    private void saveAuthInfo(AuthInfo response) {
        setAuthToken(response.getAccess_token());
        setTokenType(response.getToken_type());
        setRefreshToken(response.getRefresh_token());
    }

    /**
     * Stores the promo on the user and publishes it. The user is not persisted here, and the
     * LiveData is updated even when no user is loaded.
     */
    private void onReferralPromoLoaded(Callback callback, ReferralPromo promo) {
        if (this.user != null) {
            this.user.setReferralPromo(promo);
        }
        this.referralPromo.postValue(promo);
        callback.apply(promo);
    }

    /**
     * The callback given here is the error callback from fetchReferralPromo, so clearing the promo
     * is followed by rejecting with the VolleyError.
     */
    private void onReferralPromoFailed(Callback callback, VolleyError error) {
        if (this.user != null) {
            this.user.setReferralPromo(null);
        }
        this.referralPromo.postValue(null);
        callback.apply(error);
    }

    /**
     * Reads the server's new-user flag; false when no user is loaded.
     */
    public boolean isNewUser() {
        if (this.user != null) {
            return this.user.is_new_user;
        }
        return false;
    }

    /**
     * Compares the LiveData value, so a state posted but not yet delivered is not seen yet.
     */
    public boolean isBrandNew() {
        return this.subscriptionState.getValue() == UserSubscriptionState.BrandNew;
    }

    public MutableLiveData<ReferralPromo> getReferralPromo() {
        return referralPromo;
    }

    /**
     * Reads the promo on the user object, not the LiveData; the two can differ after loadFromStore
     * without a user.
     */
    public boolean hasReferralPromo() {
        if (this.user != null) {
            return this.user.getReferralPromo() != null;
        }
        return false;
    }

    public MutableLiveData<ReferralPromo> getReferralPromoLive() {
        return this.referralPromo;
    }

    /**
     * Returns the cached token once one is read. While none is stored, every call reads
     * preferences again because the cache stays null.
     */
    public String getAuthToken() {
        if (this.authToken != null)
            return this.authToken;
        final SharedPreferences prefs = context.getSharedPreferences("TalmetecSharedPreferences", Context.MODE_PRIVATE);
        this.authToken = prefs.getString("authToken", null);
        return this.authToken;
    }

    /**
     * Updates the cache and writes asynchronously with apply(). A null value makes putString
     * remove the key, which is how clearTokens empties the file.
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
        final SharedPreferences.Editor editor = context .getSharedPreferences("TalmetecSharedPreferences", Context.MODE_PRIVATE).edit();
        editor.putString("authToken", authToken);
        editor.apply();
    }

    /**
     * Uses an emptiness check rather than a null check, so an empty cached value also causes a
     * fresh read from preferences.
     */
    public String getRefreshToken() {
        if (!TextUtils.isEmpty(this.refreshToken))
            return this.refreshToken;
        final SharedPreferences prefs = context.getSharedPreferences("TalmetecSharedPreferences", Context.MODE_PRIVATE);
        this.refreshToken = prefs.getString("refreshToken", null);
        return this.refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        final SharedPreferences.Editor editor = context .getSharedPreferences("TalmetecSharedPreferences", Context.MODE_PRIVATE).edit();
        editor.putString("refreshToken", refreshToken);
        editor.apply();
    }

    /**
     * Unlike the other two getters, this one reads preferences on every call and overwrites the
     * field.
     */
    public String getTokenType() {
        final SharedPreferences prefs = context.getSharedPreferences("TalmetecSharedPreferences", Context.MODE_PRIVATE);
        this.tokenType = prefs.getString("tokenType", null);
        return this.tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
        final SharedPreferences.Editor editor = context .getSharedPreferences("TalmetecSharedPreferences", Context.MODE_PRIVATE).edit();
        editor.putString("tokenType", tokenType);
        editor.apply();
    }

    /**
     * After this, getAuthToken reads preferences, finds no key and returns null, so isLoggedIn
     * turns false.
     */
    public void clearTokens() {
        setAuthToken(null);
        setTokenType(null);
        setRefreshToken(null);
    }

    /** The session is the saved tokens: {@link #clearTokens()} under the home screen's name. */
    public void clearSession() {
        clearTokens();
    }

    /** Signs the user out: no user, no tokens. */
    public void logout() {
        setUser(null);
        clearTokens();
    }

    /**
     * A null or empty URL counts as allowed. Anything else needs an exact string match, so an
     * added query string or trailing slash does not match.
     */
    public boolean isUrlAllowed(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return allowedUrls.contains(url);
    }

    /**
     * Returns true if the current service region is one of the Canadian service regions.
     */
    public boolean isCanadaRegion() {
        // The region id is turned into a string before the lookup because the config lists the ids
        // as strings. Returns false when no region resolves or no config is loaded.
        return getServiceRegion() != null && repository.getConfig() != null &&
                repository.getConfig().getCanadaServiceRegionIds().contains(String.valueOf(getServiceRegion().getId()));
    }

    /**
     * Signed in means any non-null stored auth token; no server check is made.
     */
    public boolean isLoggedIn() {
        return getAuthToken() != null;
    }

    public boolean isActiveSubscriber() {
        return this.subscriptionState.getValue() == UserSubscriptionState.Active;
    }

    /** Whether the user is a Plus member: {@link #isActiveSubscriber()} under the checkout and review screens' names. */
    public boolean isMember() {
        return isActiveSubscriber();
    }

    /**
     * Same check as isActiveSubscriber, as is isTalmetecPlusMember below.
     */
    public boolean isPlusMember() {
        return isActiveSubscriber();
    }

    public boolean isTalmetecPlusMember() {
        return isActiveSubscriber();
    }

    /**
     * Makes the next loadCurrentUser load favourites and addresses from the server again.
     */
    public void resetReady() {
        this.ready = false;
    }

    /** {@link #resetReady()} under the sign-out code's names. */
    public void clearReady() {
        resetReady();
    }

    public void reset() {
        resetReady();
    }

    /** The account's data on sign-out: {@link #logout()}. */
    public void clearAccountData() {
        logout();
    }

    /**
     * Refreshes the plan list only, not the subscribed list; the returned promise is not kept.
     * onServiceRegionChanged schedules it three seconds after a region change.
     */
    private void reloadMemberships() {
        loadMemberships(false);
    }

    public MutableLiveData<UserSubscriptionState> getSubscriptionState() {
        return subscriptionState;
    }

    /** The signed-in user has not ordered yet (the server's new-user flag). */
    public boolean isNewCustomer() {
        return this.user != null && this.user.is_new_user;
    }

    /**
     * No user returns true and a user who is not new returns false. A new user gets true only when
     * the config is loaded and its disable flag is off; a missing config returns false.
     */
    public boolean shouldShowFreeDeliveryPopup() {
        if (this.user == null) {
            return true;
        }

        if (!this.user.is_new_user) {
            return false;
        }

        // Server side enabled the screen
        if (repository.getConfig() != null && !repository.getConfig().isShouldDisableNewCustomerFreeDeliveryPopup()) {
            return true;
        }

        return false;
    }

    public Promise savePreferences(Map<String, String> preferenceMap) {
        return new Promise((callback, errorCallback) -> {
            this.updatePreferences(preferenceMap, callback, errorCallback);
        });
    }

    /**
     * Requires a loaded user, since the request is built from user.id. It resolves with the raw
     * response and leaves the local user unchanged.
     */
    private void updatePreferences(Map preferencesMap, Callback callback, Callback errorCallback) throws Exception {
        UpdateUserPreference request = new UpdateUserPreference(this.user.id, preferencesMap,
                response -> {
                    callback.apply(response);
                }, error -> {
                    errorCallback.apply(error);
                });
        TalmetecApplication.getRequestQueue().add(request);
    }

    /**
     * Resolves with the raw response; nothing is cached here.
     */
    public Promise getMemberSavings() {
        return new Promise((callback, errorCallback) -> {
            GetMemberSavingsRequest request = new GetMemberSavingsRequest(
                    response -> {
                        callback.apply(response);
                    }, error -> {
                errorCallback.apply(error);
            });
            TalmetecApplication.getRequestQueue().add(request);
        });
    }

    /**
     * For a user with a non-empty id, it registers the user with ActivityStateManager first. It
     * then sets Braze's push subscription type from the system notification setting: SUBSCRIBED
     * when notifications are enabled, UNSUBSCRIBED otherwise. A null or id-less user only replaces
     * the field. The field is assigned last, so code run during these steps still sees the
     * previous user.
     */
    public void setUser(User user) {
        if (TalmetecApplication.getInstance() != null) {
            if (user != null && !TextUtils.isEmpty(user.id)) {
                ActivityStateManager.setCurrentUser(user);

                if (TalmetecApplication.getInstance() != null) {
                    boolean areNotificationsEnabled = NotificationManagerCompat.from(TalmetecApplication.getInstance()).areNotificationsEnabled();
                    BrazeUser appboyUser = Braze.getInstance(TalmetecApplication.getInstance()).getCurrentUser();
                    if (appboyUser != null) {
                        appboyUser.setPushNotificationSubscriptionType(areNotificationsEnabled ? NotificationSubscriptionType.SUBSCRIBED : NotificationSubscriptionType.UNSUBSCRIBED);
                    }
                }
            }
        }
        
        this.user = user;
    }

    public Promise getCancellationOptions() {
        return new Promise((callback, errorCallback) -> {
            GetMembershipCancellationOptionsRequest request = new GetMembershipCancellationOptionsRequest(
                    response -> {
                        callback.apply(response);
                    }, error -> {
                errorCallback.apply(error);
            });
            TalmetecApplication.getRequestQueue().add(request);
        });
    }

    /**
     * Loads favourites rather than membership data: both loadFavourites(false) and
     * loadFavourites(true) run together. The step resolves with the user even when they fail,
     * through notifyUserError. When ready is set, it answers on a Handler after 50 ms, so the
     * callback still runs after this call returns, as on the network path. new Handler() needs a
     * Looper on the calling thread.
     */
    private void loadMembershipState(Callback callback, Callback errorCallback) throws Exception {
        if (this.ready) {
            new Handler().postDelayed(() -> {
                this.notifyCurrentUserDelayed(callback);
            }, 50);
            return;
        }

        FavouriteService favouriteService = TalmetecApplication.getInstance().getUserService().getFavouriteService();
        Promise.all(favouriteService.loadFavourites(false), favouriteService.loadFavourites(true))
                .then(results -> {
                    callback.apply(user);
                    return null;
                })
                .fail(error -> notifyUserError(callback, (Throwable) error));
    }

    /**
     * Resolves with the user held at the moment the callback runs, not when it was scheduled.
     */
    private void notifyCurrentUserDelayed(Callback callback) {
        callback.apply(user);
    }

    private void notifyCurrentUser(Callback callback) {
        callback.apply(user);
    }

    /**
     * Marks the loaded user verified and persists it. It then resolves with the server result,
     * whether or not a user was loaded.
     */
    private void markVerified(Callback callback, Object result) {
        final User user = this.user;
        if (user != null) {
            user.verified = true;
            saveUser();
        }
        callback.apply(result);
    }

    /**
     * The flag picks the target: true fills subscribedMemberships, false fills memberships and
     * sets membership to its first entry or null. A non-empty list from either URL sets the
     * analytics property "talmetec plus member" to true; an empty list leaves it unchanged.
     */
    private void onMembershipsLoaded(boolean memberships, Callback callback, GetMembershipsResponse response) {
        if (memberships) {
            this.subscribedMemberships = response.mMemberships;
        } else {
            this.memberships = response.mMemberships;
            if (!this.memberships.isEmpty()) {
                this.membership = this.memberships.get(0);
            } else {
                this.membership = null;
            }
        }
        if (!response.mMemberships.isEmpty()) {
            final Map<String, Object> properties = new HashMap<>();
            properties.put("talmetec plus member", true);
            AnalyticsManager.setUserProperties(properties);
        }
        callback.apply(response.mMemberships);
    }

    /**
     * The analytics label is the activity's class name, or the fixed sign-up label when no
     * activity is given.
     */
    public void startPlusSignUp(@Nullable Activity activity) {
        activatePlus(activity != null ? activity.getClass().getName() : "TalmetecPlusSignUpActivity");
    }

    /**
     * Activate plus membership status immediately
     */
    public void activatePlus(@NonNull String method) {
        // Marks the user Active locally, without a server call; the next getSubscriptions
        // recomputes the state from the server. Requires a loaded user, because the trial flag is
        // cleared on this.user before saveUser persists it.
        AnalyticsManager.trackPlusSubscribed(method);
        final Map<String, Object> properties = new HashMap<>();
        properties.put("talmetec plus member status", "active");
        properties.put("talmetec plus member", true);
        AnalyticsManager.setUserProperties(properties);
        this.subscriptionState.postValue(UserSubscriptionState.Active);
        userStore.saveSubscriptionState(UserSubscriptionState.Active);

        // Update user to disable additional trial
        user.is_eligible_for_additional_free_trial = false;

        OptimizelyTalmetecPlusHelper.userSubscribedTalmetecPlus();
        saveUser();
    }

    /**
     * The flag chooses between the subscribed and the plain memberships URL and is also passed to
     * the request itself.
     */
    private void fetchMemberships(boolean memberships, Callback callback, Callback errorCallback) throws Exception {
        GetMembershipsRequest request = new GetMembershipsRequest(memberships ? UrlBuilder.getSubscribedMembershipsUrl() : UrlBuilder.getMembershipsUrl(),
                response -> {
                    onMembershipsLoaded(memberships, callback, response);
                }, error -> {
            errorCallback.apply(error);
        }, memberships);
        TalmetecApplication.getRequestQueue().add(request);
    }

    private void updateUserInfo(final @NonNull JSONObject updateInfo, final Callback callback, Callback errorCallback) throws Exception {
        UpdateUserInfoRequest request = new UpdateUserInfoRequest(updateInfo, response -> {
            onUserInfoUpdated(updateInfo, callback, response);
        },
                error -> {
                    errorCallback.apply(error);
                });
        TalmetecApplication.getRequestQueue().add(request);
    }

    /**
     * Mirrors only two keys of a successful update into the local user: service_region_id and
     * email; any other key, such as language, is sent but not copied. Both are skipped when no
     * user is loaded. The region id goes through optInt with -1 as default, so a non-numeric value
     * is stored as "-1".
     */
    private void onUserInfoUpdated(JSONObject updateInfo, Callback callback, BaseResponse response) {
        if (updateInfo.has("service_region_id")) {
            if (this.user != null) {
                getRegionLocale();
                int serviceRegionId = updateInfo.optInt("service_region_id", -1);
                this.user.service_region_id = String.valueOf(serviceRegionId);
                // The string was just produced from an int, so parsing it back here cannot fail.
                // The id is also kept as LastUsedServiceRegionId in app preferences.
                TalmetecApplication.getInstance().getAppPreferences().edit().putInt("LastUsedServiceRegionId", Integer.parseInt(user.service_region_id)).apply();
                saveUser();
            }
        }
        if (updateInfo.has("email")) {
            if (this.user != null) {
                // Keeps the current email if the key holds no usable string.
                this.user.email = updateInfo.optString("email", this.user.email);
                saveUser();
            }
        }
        callback.apply(response);
    }

    /**
     * The cancellation event is tracked only after the callback runs and only on success.
     * cancelMembershipByUrl passes its values to CancelMembershipRequest in another order: reason,
     * cancelImmediately, null, then promo in the fourth slot, and tracks nothing.
     */
    public Promise cancelMembership(String promo, String reason, @NonNull String cancelImmediately) {
        return new Promise((callback, errorCallback) -> {
            CancelMembershipRequest request = new CancelMembershipRequest(promo, reason, cancelImmediately, null, response -> {
                callback.apply(response);
                AnalyticsManager.trackMembershipCancelled();
            }, error -> errorCallback.apply(error));
            TalmetecApplication.getRequestQueue().add(request);
        });
    }

    public Promise cancelPaymentMethodUpdate(String promo, @NonNull String subscriptionId) {
        return new Promise((callback, errorCallback) -> {
            CancelSubscriptionPaymentMethodUpdateRequest request = new CancelSubscriptionPaymentMethodUpdateRequest(promo, subscriptionId, response -> callback.apply(response), error -> errorCallback.apply(error));
            TalmetecApplication.getRequestQueue().add(request);
        });
    }

    public Promise cancelMembershipByUrl(@NonNull String promo, String reason, String cancelImmediately) {
        return new Promise((callback, errorCallback) -> {
            CancelMembershipRequest request = new CancelMembershipRequest(reason, cancelImmediately, null, promo, response -> callback.apply(response), error -> errorCallback.apply(error));
            TalmetecApplication.getRequestQueue().add(request);
        });
    }

    /**
     * Works in two stages. First it creates the subscription, and an empty response body rejects.
     * Then handleSubscriptionPayment decides whether a Stripe confirmation is needed. The stripe,
     * activity and fragment arguments are only used in that second stage.
     */
    public Promise subscribeMembership(@NonNull String promo, @NonNull TalmetecPaymentMethod talmetecPaymentMethod, @Nullable final Stripe stripe,
                                       @Nullable final ComponentActivity activity, @Nullable final Fragment fragment) {
        return new Promise((callback, errorCallback) -> {
            CreateSubscriptionRequest request = new CreateSubscriptionRequest(promo, talmetecPaymentMethod, subscription -> {
                if (subscription == null) {
                    errorCallback.apply(new VolleyError("Failed to subscribe membership"));
                } else {
                    callback.apply(subscription);
                }
            }, error -> errorCallback.apply(error));

            TalmetecApplication.getRequestQueue().add(request);
        }).then(subscription -> handleSubscriptionPayment(talmetecPaymentMethod, activity, fragment, stripe, (Subscription) subscription));
    }

    /**
     * A subscription is confirmed through Stripe only when the server reports it unauthorized and
     * the method is a continuation payment. It fetches completion info from the subscription's
     * continue URL, and a blank URL resolves at once with STRIPE_PAYMENT_FAILED rather than
     * rejecting. Every other case, including an unauthorized subscription with a non-continuation
     * method, activates Plus locally. That uses the fragment's activity when no activity is given.
     */
    private Object handleSubscriptionPayment(@NonNull TalmetecPaymentMethod talmetecPaymentMethod, @Nullable ComponentActivity activity, @Nullable Fragment fragment, @Nullable final Stripe stripe, Subscription subscription) throws Exception {
        if (subscription.isUnauthorized() && talmetecPaymentMethod.isContinuationPaymentForPlusMembership()) {
            if (TextUtils.isEmpty(subscription.getContinuePaymentInfoUrl())) {
                subscription.setPaymentProcessResult(OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED);
                return subscription;
            }

            return PaymentService.getPaymentCompletionInfo(subscription.getContinuePaymentInfoUrl(), 2)
                    .then(paymentInfo -> confirmSubscriptionPayment(subscription, activity, fragment, stripe, talmetecPaymentMethod, (PaymentInfo) paymentInfo));
        } else {
            startPlusSignUp((activity == null && fragment != null) ? fragment.getActivity() : activity);
            return subscription;
        }
    }

    /**
     * && binds tighter than ||, so confirmation fails when both hosts are null, when stripe is
     * null, or when the intent secret is blank. Otherwise it confirms through the activity in
     * preference to the fragment. It marks the result STRIPE_PAYMENT_PROCESSING without waiting
     * for confirmPayment's outcome, and resolves with the subscription in every branch.
     */
    private static Object confirmSubscriptionPayment(Subscription subscription, ComponentActivity activity, Fragment fragment, Stripe stripe,
                                                     TalmetecPaymentMethod talmetecPaymentMethod, PaymentInfo paymentInfo) {
        if (paymentInfo == null) {
            subscription.setPaymentProcessResult(OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED);
        } else if (activity == null && fragment == null || stripe == null
                || TextUtils.isEmpty(paymentInfo.stripePaymentIntentSecret())) {
            subscription.setPaymentProcessResult(OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED);
        } else {
            ConfirmPaymentIntentParams params = ConfirmPaymentIntentParams.createWithPaymentMethodId(talmetecPaymentMethod.paymentId(),
                    paymentInfo.stripePaymentIntentSecret());
            if (activity != null) {
                stripe.confirmPayment(activity, params);
            } else if (fragment != null) {
                stripe.confirmPayment(fragment, params);
            }
            subscription.setPaymentProcessResult(OrderPaymentProcessResult.STRIPE_PAYMENT_PROCESSING);
        }
        return subscription;
    }

    /**
     * A null change rejects. A completed change resolves as is. A pending change with a
     * continuation method is confirmed through Stripe, after fetching completion info from its
     * continue URL. Every other case, including a blank URL, resolves with STRIPE_PAYMENT_FAILED
     * set rather than rejecting.
     */
    public Promise updateSubscriptionPaymentMethod(@NonNull String subscriptionId, @NonNull TalmetecPaymentMethod talmetecPaymentMethod,
                                                   @Nullable final Stripe stripe, @NonNull final Fragment fragment) {
        return new Promise((callback, errorCallback) -> {
            UpdateSubscriptionPaymentMethodRequest request = new UpdateSubscriptionPaymentMethodRequest(subscriptionId, talmetecPaymentMethod, change -> {
                if (change == null) {
                    errorCallback.apply(new VolleyError("Failed to subscribe membership"));
                } else {
                    callback.apply(change);
                }
            }, error -> errorCallback.apply(error));

            TalmetecApplication.getRequestQueue().add(request);
        }).then(result -> {
            final PaymentMethodChange change = (PaymentMethodChange) result;
            if (change.isCompleted()) {
                return change;
            }
            if (change.isPending()) {
                if (talmetecPaymentMethod.isContinuationPaymentForPlusMembership()) {
                    if (TextUtils.isEmpty(change.getContinuePaymentInfoUrl())) {
                        change.setPaymentProcessResult(OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED);
                        return change;
                    }
                    return PaymentService.getPaymentCompletionInfo(change.getContinuePaymentInfoUrl(), 2)
                            .then(paymentInfo -> confirmPaymentMethodChange(change, stripe, talmetecPaymentMethod, fragment, (PaymentInfo) paymentInfo));
                }
                change.setPaymentProcessResult(OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED);
                return change;
            }
            change.setPaymentProcessResult(OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED);
            return change;
        });
    }

    /**
     * Needs both a stripe instance and a non-blank intent secret to start confirmation on the
     * fragment; otherwise the change is marked failed. The change is returned in every branch.
     */
    private static Object confirmPaymentMethodChange(PaymentMethodChange change, Stripe stripe, TalmetecPaymentMethod talmetecPaymentMethod,
                                                     Fragment fragment, PaymentInfo paymentInfo) {
        if (paymentInfo == null) {
            change.setPaymentProcessResult(OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED);
        } else if (stripe != null && !TextUtils.isEmpty(paymentInfo.stripePaymentIntentSecret())) {
            stripe.confirmPayment(fragment,
                    ConfirmPaymentIntentParams.createWithPaymentMethodId(talmetecPaymentMethod.paymentId(),
                            paymentInfo.stripePaymentIntentSecret()));
            change.setPaymentProcessResult(OrderPaymentProcessResult.STRIPE_PAYMENT_PROCESSING);
        } else {
            change.setPaymentProcessResult(OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED);
        }
        return change;
    }

    /**
     * The user's own region wins: "12" gives 12, while a non-numeric value such as "abc" gives -1
     * without consulting the fallback. With no user or a blank region, it returns
     * fallbackRegionId, for example 7, or -1 when none was found.
     */
    public int getServiceRegionId() {
        if (this.user != null) {
            if (this.user.service_region_id != null && !this.user.service_region_id.isEmpty()) {
                try {
                    return Integer.parseInt(this.user.service_region_id);
                } catch (Exception e) {
                    return -1;
                }
            }
        }

        return fallbackRegionId != -1 ? fallbackRegionId : -1;
    }

    /**
     * Resolved fresh from ServiceRegionManager on each call; may be null, which callers check.
     */
    private ServiceRegion getServiceRegion() {
        ServiceRegionManager serviceRegionManager = TalmetecApplication.getInstance()
                .getAppComponent()
                .provideServiceRegionManager();
        return serviceRegionManager.resolveServiceRegion();
    }

    private Locale getRegionLocale() {
        return TalmetecApplication.getInstance()
                .getAppComponent()
                .provideServiceRegionManager()
                .getRegionLocale();
    }

    /**
     * Four chained steps: fetch the user, cached when it already has an address list; sync its
     * service region; load favourites; load addresses. The chain resolves with the User. Only the
     * first step rejects through its error callback. The later ones call their success callback
     * with the user even when their own request fails.
     */
    public Promise loadCurrentUser() {
        return new Promise((callback, errorCallback) -> {
            fetchCurrentUser(callback, errorCallback);
        }).then(userResponse -> {
            return fetchAddressesAfterUser((GetUserResponse) userResponse);
        }).then(user -> {
            return prepareMembershipState((User) user);
        }).then(user -> {
            return fetchUserAddressesPromise((User) user);
        });
    }

    /**
     * Ignores the response and only syncs the service region. The next steps read this.user, which
     * the cached path or handleUserLoaded already holds.
     */
    private Promise fetchAddressesAfterUser(GetUserResponse response) throws Exception {
        return new Promise((callback, errorCallback) -> {
            syncServiceRegion(callback, errorCallback);
        });
    }

    /**
     * Requires a loaded user. It resolves after 50 ms without a request when the user already has
     * a region or the manager has none (-1). Otherwise it sends the manager's region to the
     * server. Example: user region "" and manager region 5 sends {"service_region_id":5}. A failed
     * update still resolves with the user.
     */
    private void syncServiceRegion(Callback callback, Callback errorCallback) throws Exception {
        ServiceRegionManager serviceRegionManager = TalmetecApplication.getInstance()
                .getAppComponent()
                .provideServiceRegionManager();

        int serviceRegionId = serviceRegionManager.getServiceRegionId();
        if (this.user.service_region_id != null && !this.user.service_region_id.isEmpty() || serviceRegionId == -1) {
            new Handler().postDelayed(() -> {
                this.notifyCurrentUserNow(callback);
            }, 50);
        } else {
            final JSONObject updateInfo = new JSONObject();
            updateInfo.put("service_region_id", serviceRegionId);
            UpdateUserInfoRequest request = new UpdateUserInfoRequest(updateInfo, response -> {
                onServiceRegionUpdated(updateInfo, callback, response);
            }, error -> {
                notifyUserFailed(callback, error);
            });

            TalmetecApplication.getRequestQueue().add(request);
        }
    }

    private void notifyCurrentUserNow(Callback callback) { callback.apply(user); }

    /**
     * The error is dropped and the step resolves with the current user, so the load chain goes on.
     */
    private void notifyUserFailed(Callback callback, VolleyError error) { callback.apply(user); }

    /**
     * Subscribes to the first plan in memberships, so loadMemberships(false) must have filled that
     * list beforehand. An empty list rejects after 50 ms with "No available membership".
     */
    public Promise subscribeWithPaymentMethod(@NonNull TalmetecPaymentMethod talmetecPaymentMethod, @Nullable final Stripe stripe, @Nullable ComponentActivity activity) {
        return new Promise((callback, errorCallback) -> {
            subscribeFirstMembership(talmetecPaymentMethod, stripe, activity, callback, errorCallback);
        });
    }

    private void subscribeFirstMembership(@NonNull TalmetecPaymentMethod talmetecPaymentMethod, @Nullable Stripe stripe, @Nullable ComponentActivity activity, Callback callback, Callback errorCallback) throws Exception {
        if (memberships.size() == 0) {
            new Handler().postDelayed(() -> {
                errorCallback.apply(new VolleyError("No available membership"));
            }, 50);
            return;
        }

        // No fragment is passed, so Stripe confirmation can only use the activity. When the
        // subscription goes straight through, activatePlus has already tracked it under the
        // activity's name, and this sends the event again under the checkout label.
        subscribeMembership(memberships.get(0).id, talmetecPaymentMethod, stripe, activity, null).then(response -> {
            AnalyticsManager.trackPlusSubscribed("checkout_popup");
            callback.apply(response);
            return null;
        }).fail(error -> {
            errorCallback.apply(error);
            return error;
        });
    }

    /**
     * With the flag set and a payment-history URL present, the payments are fetched and set on the
     * subscription before it resolves; otherwise it resolves with the subscription alone.
     */
    public Promise getSubscription(String subscription, boolean includePaymentHistoryRecords) {
        return new Promise((callback, errorCallback) -> {
            GetSubscriptionRequest request = new GetSubscriptionRequest(subscription, response -> callback.apply(response), error -> errorCallback.apply(error));
            TalmetecApplication.getRequestQueue().add(request);
        }).then(result -> attachPaymentHistory(includePaymentHistoryRecords, (Subscription) result));
    }

    private Object attachPaymentHistory(boolean includePaymentHistoryRecords, Subscription subscription) throws Exception {
        if (includePaymentHistoryRecords && subscription.getPaymentHistoryInfoUrl() != null) {
            return getPaymentHistory(subscription.getPaymentHistoryInfoUrl()).then(response -> {
                subscription.setPayments(((PaymentArrayResponse) response).getPaymentsArray());
                return subscription;
            });
        }

        return subscription;
    }

    /**
     * Resolves with the subscription list itself and, unlike getSubscriptions, changes no state.
     */
    public Promise getSubscriptionList() {
        return new Promise((callback, errorCallback) -> {
            GetSubscriptionsRequest request = new GetSubscriptionsRequest(response -> callback.apply(response.getSubscriptions()), error -> errorCallback.apply(error));
            TalmetecApplication.getRequestQueue().add(request);
        });
    }

    public Promise getPaymentHistory(@NonNull String url) {
        return new Promise((callback, errorCallback) -> {
            GetSubscriptionPaymentsRequest request = new GetSubscriptionPaymentsRequest(url, response -> callback.apply(response), error -> errorCallback.apply(error));
            TalmetecApplication.getRequestQueue().add(request);
        });
    }

    /**
     * Like onUserInfoUpdated for the region key, but it also registers the user with Intercom once
     * the region is saved. It resolves with the user rather than the server response, since the
     * load chain passes the user on.
     */
    private void onServiceRegionUpdated(final @NonNull JSONObject updateInfo, final Callback callback, BaseResponse response) {
        if (updateInfo.has("service_region_id")) {
            if (this.user != null) {
                int serviceRegionId = updateInfo.optInt("service_region_id", -1);
                this.user.service_region_id = String.valueOf(serviceRegionId);
                TalmetecApplication.getInstance().getAppPreferences().edit().putInt("LastUsedServiceRegionId", Integer.parseInt(user.service_region_id)).apply();
                saveUser();

                loadIntercomCredentials();
            }
        }
        callback.apply(this.user);
    }

    /**
     * The argument is not used; the step works from this.user.
     */
    private Promise prepareMembershipState(User userObj) throws Exception {
        return new Promise((callback, errorCallback) -> {
            loadMembershipState(callback, errorCallback);
        });
    }

    /**
     * Swallows the favourites failure and resolves with the user; the null return is the value
     * handed back to fail().
     */
    private Object notifyUserError(Callback callback, Throwable throwable) throws Exception {
        callback.apply(user);
        return null;
    }

    private Promise fetchUserAddressesPromise(User userObj) throws Exception {
        return new Promise((callback, errorCallback) -> {
            fetchUserAddresses(userObj, callback, errorCallback);
        });
    }

    /**
     * Sets ready on failure as well as success, so a failed address load is not retried until
     * resetReady runs. When ready is already set, it answers after 50 ms on a Handler without a
     * request.
     */
    private void fetchUserAddresses(User userObj, Callback callback, Callback errorCallback) throws Exception {
        if (this.ready) {
            new Handler().postDelayed(() -> {
                this.notifyCurrentUser(callback);
            }, 50);
            return;
        }

        AddressService addressService = TalmetecApplication.getInstance().getUserService().getAddressService();
        addressService.fetchAddresses(userObj.id).then(result -> {
            ready = true;
            callback.apply(user);
            return null;
        }).fail(error -> {
            ready = true;
            callback.apply(user);
            return null;
        });
    }

    /**
     * The cached path needs a user whose address list is non-null, even if empty. It wraps that
     * user in a GetUserResponse and skips every side effect of handleUserLoaded. Without a stored
     * token it rejects before any request.
     */
    private void fetchCurrentUser(Callback callback, Callback errorCallback) throws Exception {
        if (this.user != null && this.user.addresses != null) {
            callback.apply(new GetUserResponse(this.user));
            return;
        }

        if (!isLoggedIn()) {
            errorCallback.apply(new VolleyError("User is not logged in"));
            return;
        }

        GetUserRequest request = new GetUserRequest(userResponse -> {
            handleUserLoaded(callback, errorCallback, userResponse);
        }, error -> {
            errorCallback.apply(error);
        });

        TalmetecApplication.getRequestQueue().add(request);
    }

    /**
     * The order matters. It saves the region as LastUsedServiceRegionId, identifies the user for
     * analytics, sets and persists the user, and registers with Intercom only if a region is set.
     * Then it resolves and fetches the referral promo. The membership, subscription, address and
     * order refreshes run whether or not a user came back, and their returned promises are not
     * kept.
     */
    private void handleUserLoaded(Callback callback, Callback errorCallback, GetUserResponse response) {
        final User loadedUser = response.mUser;
        if (loadedUser != null) {
            if (loadedUser.service_region_id != null && !loadedUser.service_region_id.isEmpty()) {
                TalmetecApplication.getInstance().getAppPreferences().edit().putInt("LastUsedServiceRegionId", Integer.parseInt(loadedUser.service_region_id)).apply();
            }
            AnalyticsManager.identifyUser(loadedUser);
            setUser(response.mUser);
            saveUser();

            if (this.user.service_region_id != null && !this.user.service_region_id.isEmpty()) {
                loadIntercomCredentials();
            }

            callback.apply(response);

            // Fetched after the caller has resolved, so callers continue before the promo arrives;
            // watch getReferralPromo for it.
            fetchReferralPromise(loadedUser.id);
        } else {
            errorCallback.apply(new VolleyError("Can not retrieve user"));
        }

        loadMemberships(false);
        getSubscriptions();
        normalizeAddresses();
        TalmetecApplication.getInstance().getUserService().getOrderService().refresh();
    }

    // Fix the country of addresses whose country doesn't match their zip code
    private void normalizeAddresses() {
        // For each address whose country doesn't fit its zip code, rewrites the country on the
        // local copy and sends a PUT. The results are ignored and the local user is not saved
        // here.
        User user = getUser();
        if (user != null && user.addresses != null) {
            for (Address address: user.addresses) {
                if (!address.isMatchCountryAndZipCode()) {
                    address.country = address.getCountryBasedOnZipCode();
                    normalizeAddress(user, address);
                }
            }
        }
    }

    /**
     * Sends the address as given through a PUT and resolves with the Address the server returns;
     * the local user list is not changed.
     */
    public Promise normalizeAddress(User user, Address address) {
        return new Promise((callback, errorCallback) -> {
            saveAddressRemote(user, address, callback, errorCallback);
        });
    }

    /**
     * The user is only checked for presence; a null user rejects with an Exception naming the
     * address, and no request is sent.
     */
    private void saveAddressRemote(User user, Address address, Callback callback, Callback errorCallback) throws Exception {
        if (user != null) {
            AddressUpdateRequest request = new AddressUpdateRequest(address, (result) -> {
                callback.apply(result);
            }, error -> errorCallback.apply(error));
            TalmetecApplication.getRequestQueue().add(request);
        } else {
            errorCallback.apply(new Exception("User doesn't exist for " + address.toString()));
        }
    }

    /**
     * Sets and persists the user and resolves with it; a response without a user rejects and
     * leaves the current user unchanged.
     */
    private void handleUserResponse(Callback callback, Callback errorCallback, GetUserResponse response) {
        final User fetchedUser = response.mUser;
        if (fetchedUser != null) {
            setUser(response.mUser);
            saveUser();

            callback.apply(fetchedUser);
        } else {
            errorCallback.apply(new VolleyError("Can not retrieve user"));
        }
    }

    /**
     * Same three writes as saveAuthInfo, exposed for callers that obtain AuthInfo themselves, such
     * as sign-in.
     */
    public void storeAuthInfo(final @NonNull AuthInfo jsonResponse) {
        setAuthToken(jsonResponse.getAccess_token());
        setTokenType(jsonResponse.getToken_type());
        setRefreshToken(jsonResponse.getRefresh_token());
    }

    public Promise refreshToken() {
        return new Promise((callback, errorCallback) -> {
            refreshAccessToken(callback, errorCallback);
        });
    }

    /**
     * Sends whatever refresh token is stored, null included. The tag matches
     * exchangeTokenIfNeeded's request.
     */
    private void refreshAccessToken(Callback callback, Callback errorCallback) throws Exception {
        String refreshToken = getRefreshToken();
        RefreshTokenRequest request = new RefreshTokenRequest(refreshToken,
                response -> handleRefreshedAuth(errorCallback, callback, response),
                error -> errorCallback.apply(error));
        TalmetecApplication.getRequestQueue().add(request).setTag("refresh_token_request");
    }

    /**
     * Takes the error callback first. A null body rejects and keeps the old tokens; otherwise all
     * three are replaced before resolving with the AuthInfo.
     */
    private void handleRefreshedAuth(Callback errorCallback, Callback callback, AuthInfo response) {
        if (response == null) {
            errorCallback.apply(new VolleyError("Failed to get refresh token"));
            return;
        }

        setAuthToken(response.getAccess_token());
        setTokenType(response.getToken_type());
        setRefreshToken(response.getRefresh_token());

        // Call with non null response
        callback.apply(response);
    }

    public Promise loadMemberships(boolean loadSubscribedMemeberships) {
        return new Promise((callback, errorCallback) -> {
            fetchMemberships(loadSubscribedMemeberships, callback, errorCallback);
        });
    }

    public Promise sendPhoneVerification(final @NonNull String phoneNumber) {
        return new Promise((callback, errorCallback) -> {
            sendPhoneCode(phoneNumber, callback, errorCallback);
        });
    }

    /**
     * POSTs the number as phone_number. On success the number is written to the local user before
     * the code is verified.
     */
    private void sendPhoneCode(String phoneNumber, Callback callback, Callback errorCallback) throws Exception {
        ApiRequest request = new ApiRequest<>(Request.Method.POST, UrlBuilder.postCodeUrl(), Object.class,
                (result) -> {
                    onPhoneUpdated(phoneNumber, callback, result);
                }, (error) -> {
            errorCallback.apply(error);
        }).setKeyValue("phone_number", phoneNumber);
        TalmetecApplication.getRequestQueue().add(request);
    }

    private void onPhoneUpdated(String phoneNumber, Callback callback, Object result) {
        final User user = this.user;
        if (user != null) {
            user.phone_number = phoneNumber;
            saveUser();
        }
        callback.apply(result);
    }

    public Promise verifyPhoneCode(final @NonNull String verifyCode) {
        return new Promise((callback, errorCallback) -> {
            verifyCode(verifyCode, callback, errorCallback);
        });
    }

    /**
     * PUTs the code; success marks the local user verified through markVerified.
     */
    private void verifyCode(String verifyCode, Callback callback, Callback errorCallback) throws Exception {
        ApiRequest request = new ApiRequest<>(Request.Method.PUT, UrlBuilder.putCodeUrl(), Object.class,
                (result) -> {
                    markVerified(callback, result);
                }, (error) -> {
            errorCallback.apply(error);
        }).setKeyValue("code", verifyCode);
        TalmetecApplication.getRequestQueue().add(request);
    }

    /**
     * Passes every argument straight to PostLocationRequest and resolves with its response;
     * nothing is stored locally.
     */
    public Promise postLocation(String addressName, String postalCode, String country, String city, String state, String streetNumber, Address selectedAddress, String type) {
        return new Promise((callback, errorCallback) -> {
            PostLocationRequest request = new PostLocationRequest(addressName, postalCode, country, city, state, streetNumber, selectedAddress, type, response -> {
                callback.apply(response);
            }, errorCallback::apply);
            TalmetecApplication.getRequestQueue().add(request);
        });
    }

    public Promise getPreferences() {
        return new Promise((callback, errorCallback) -> {
            loadPreferences(callback, errorCallback);
        });
    }

    /**
     * Requires a loaded user, since the request is built from user.id.
     */
    private void loadPreferences(Callback callback, Callback errorCallback) throws Exception {
        GetUserPreferenceRequest request = new GetUserPreferenceRequest(user.id, response -> callback.apply(response), error -> errorCallback.apply(error));

        TalmetecApplication.getRequestQueue().add(request);
    }

    /**
     * First of three password-reset steps: send a code to the email, verify it, then reset with
     * email, password and code. None of them changes the local user or the tokens.
     */
    public Promise sendResetPasswordCode(String to) {
        return new Promise((callback, errorCallback) -> {
            ApiRequest request = new ApiRequest<>(Request.Method.POST, UrlBuilder.postResetPasswordSendEmail(), Object.class,
                    (result) -> {
                        callback.apply(result);
                    }, (error) -> {
                errorCallback.apply(error);
            }).setKeyValue("email", to);
            TalmetecApplication.getRequestQueue().add(request);
        });
    }

    public Promise verifyResetPasswordCode(String to, String code) {
        return new Promise((callback, errorCallback) -> {
            ApiRequest request = new ApiRequest<>(Request.Method.POST, UrlBuilder.postResetPasswordVerifyCode(), Object.class,
                    (result) -> {
                        callback.apply(result);
                    }, (error) -> {
                errorCallback.apply(error);
            }).setKeyValue("email", to).setKeyValue("code", code);
            TalmetecApplication.getRequestQueue().add(request);
        });
    }

    /**
     * The key values are set on the request after construction but before it is queued, so they
     * are part of what is sent.
     */
    public Promise resetPassword(String to, String password, String code) {
        return new Promise((callback, errorCallback) -> {
            ApiRequest request = new ApiRequest<>(Request.Method.PUT, UrlBuilder.putResetPassword(), Object.class,
                    (result) -> {
                        callback.apply(result);
                    }, (error) -> {
                errorCallback.apply(error);
            });
            request.setKeyValue("email", to).setKeyValue("password", password).setKeyValue("code", code);
            TalmetecApplication.getRequestQueue().add(request);
        });
    }

    Promise updateLanguage() {
        return new Promise((callback, errorCallback) -> {
            // Sends "chinese" when LocaleManager reports Chinese and "english" otherwise. The
            // request bypasses onUserInfoUpdated, so the local user is not changed.
            String language = LocaleManager.isChinese() ? "chinese" : "english";
            JSONObject updateInfo = new JSONObject();
            try {
                updateInfo.put("language", language);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UpdateUserInfoRequest request = new UpdateUserInfoRequest(updateInfo, response -> callback.apply(response),
                    error -> errorCallback.apply(error));
            TalmetecApplication.getRequestQueue().add(request);
        });
    }

    public Promise updateRegionByCoordinate(Coordinate coordinate) {
        return new Promise((callback, errorCallback) -> {
            changeRegionByCoordinate(coordinate, callback, errorCallback);
        });
    }

    /**
     * Three outcomes, each resolving with a boolean. If the user's region, say 3, is also the
     * closest region, or no region is found, it resolves false. If the closest is another one, say
     * 8, the server is updated and onServiceRegionChanged resolves true. Without a user region,
     * the closest region becomes fallbackRegionId, -1 included, and it resolves false after 50 ms.
     * A failed update rejects with false rather than the error.
     */
    private void changeRegionByCoordinate(Coordinate coordinate, Callback callback, Callback errorCallback) throws Exception {
        ServiceRegionManager serviceRegionManager = TalmetecApplication.getInstance()
                .getAppComponent()
                .provideServiceRegionManager();

        if (this.user != null) {
            String serviceRegionId = user.service_region_id;
            if (serviceRegionId != null && !serviceRegionId.isEmpty()) {
                ServiceRegion serviceRegion = serviceRegionManager.findServiceRegionById(Integer.parseInt(user.service_region_id));
                int newServiceRegionId = serviceRegionManager.findClosestServiceRegionId(coordinate);
                // && binds tighter than ||, so -1 returns early even when the current region can't
                // be found.
                if (serviceRegion != null && serviceRegion.getId() == newServiceRegionId || newServiceRegionId == -1) {
                    // if the region is same or not find, do nothing.
                    callback.apply(false);
                    return;
                }

                try {
                    JSONObject updateInfo = new JSONObject();
                    updateInfo.put("service_region_id", newServiceRegionId);
                    // Goes through updateUserProfile, so onUserInfoUpdated has already copied the
                    // new id to the user and to LastUsedServiceRegionId before
                    // onServiceRegionChanged runs.
                    updateUserProfile(updateInfo)
                            .then(result -> onServiceRegionChanged(serviceRegionManager, newServiceRegionId, callback, result))
                            .fail(error -> {
                                errorCallback.apply(false);
                                return null;
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.apply(false);
                }
                return;
            }
        }

        // Without a user region, remember the closest region for later lookups
        this.fallbackRegionId = serviceRegionManager.findClosestServiceRegionId(coordinate);
        new Handler().postDelayed(() -> callback.apply(false), 50);
    }

    /**
     * Applies the new region in the manager and registers its name as an analytics super property.
     * It schedules a plan reload 3000 ms later, resolves true, then refetches the referral promo
     * for the user. A region id the manager doesn't know skips the apply and the analytics but
     * still resolves true.
     */
    private Object onServiceRegionChanged(ServiceRegionManager serviceRegionManager, int serviceRegionId, Callback callback, Object result) throws Exception {
        ServiceRegion serviceRegion = serviceRegionManager.findServiceRegionById(serviceRegionId);
        if (serviceRegion != null) {
            serviceRegionManager.applyServiceRegion(serviceRegion);
            try {
                final JSONObject properties = new JSONObject();
                properties.put("Service Region", serviceRegion.getFormalizedName());
                AnalyticsManager.registerSuperProperties(properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new Handler().postDelayed(() -> reloadMemberships(), 3000);
        callback.apply(true);
        fetchReferralPromise(this.user.id);
        return null;
    }

    private Promise fetchReferralPromise(@NonNull String userId) {
        return new Promise((callback, errorCallback) -> {
            fetchReferralPromo(userId, callback, errorCallback);
        });
    }

    /**
     * Failure goes through onReferralPromoFailed with the error callback, clearing the promo
     * before rejecting.
     */
    private void fetchReferralPromo(String userId, Callback callback, Callback errorCallback) throws Exception {
        GetUserReferralPromoRequest request = new GetUserReferralPromoRequest(userId,
                result -> onReferralPromoLoaded(callback, result),
                error -> onReferralPromoFailed(errorCallback, error)
        );

        TalmetecApplication.getRequestQueue().add(request);
    }

    /** A new customer's promo (the referral promo) of the current user, fetched again. */
    public Promise fetchPromoCodes() {
        return fetchReferralPromise(this.user.id);
    }

    /**
     * Sends any keys the JSON holds; on success only service_region_id and email are copied into
     * the local user.
     */
    public Promise updateUserProfile(JSONObject object) {
        return new Promise((callback, errorCallback) -> {
            updateUserInfo(object, callback, errorCallback);
        });
    }

    /**
     * Does nothing without a user. Success registers the user with Intercom; failure still records
     * the service region for analytics.
     */
    private void loadIntercomCredentials() {
        if (this.user == null)
            return;

        GetIntercomCredentialsRequest request = new GetIntercomCredentialsRequest(this::registerIntercom, this::onIntercomError);
        TalmetecApplication.getRequestQueue().add(request);
    }

    /**
     * The user hash is set before registration whenever the credential carries a digest. Without a
     * user it stops after that. Otherwise it registers by user id and sends name, email, phone,
     * profile link, user type, region and device language. String.format prints a null first or
     * last name as "null"; null email and phone are sent as empty strings.
     */
    private void registerIntercom(IntercomCredential credential) {
        if (credential != null && !TextUtils.isEmpty(credential.getHmac_digest())) {
            Intercom.client().setUserHash(credential.getHmac_digest());
        }

        if (this.user == null) {
            return;
        }

        Registration registration = Registration.create().withUserId(this.user.id);
        Intercom.client().registerIdentifiedUser(registration);

        final UserAttributes.Builder intercomBuilder = new UserAttributes.Builder()
                .withName(String.format(Locale.US, "%s %s", this.user.first_name, this.user.last_name))
                .withEmail(this.user.email == null ? "" : this.user.email)
                .withPhone(this.user.phone_number == null ? "" : this.user.phone_number)
                .withCustomAttribute("Profile Page", "https://api.app.example/backend/users/" + this.user.id)
                .withCustomAttribute("User Type", "Diner");
        // The region attribute is omitted when no region resolves.
        final ServiceRegion serviceRegion = getServiceRegion();
        if (serviceRegion != null) {
            intercomBuilder.withCustomAttribute("Service Region", serviceRegion.getFormalizedName());
        }
        intercomBuilder.withCustomAttribute("Language", Locale.getDefault().getDisplayLanguage());
        final UserAttributes attributes = intercomBuilder.build();
        Intercom.client().updateUser(attributes);

        trackServiceRegion();
    }

    /**
     * Registers the current region's name as an analytics super property; with no region it does
     * nothing, and a JSON failure is only printed.
     */
    private void trackServiceRegion() {
        final ServiceRegion serviceRegion = getServiceRegion();
        if (serviceRegion != null) {
            try {
                final JSONObject properties = new JSONObject();
                properties.put("Service Region", serviceRegion.getFormalizedName());
                AnalyticsManager.registerSuperProperties(properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The error itself is ignored; the region is still tracked, as on success.
     */
    private void onIntercomError(VolleyError volleyError) {
        trackServiceRegion();
    }

    public Promise deleteAddress(final Address address) {
        return new Promise((callback, errorCallback) -> {
            deleteAddressRemote(address, callback, errorCallback);
        });
    }

    /**
     * The local list changes only after the server confirms the delete; a failed request rejects
     * and leaves it intact.
     */
    private void deleteAddressRemote(Address address, Callback callback, Callback errorCallback) throws Exception {
        final Request request = new AddressDeleteRequest(address, (result) -> {
            removeAddressLocal(address, callback, result);
        }, (error) -> {
            errorCallback.apply(error);
        });
        TalmetecApplication.getRequestQueue().add(request);
    }

    /**
     * Removes every local entry whose id equals the deleted one, duplicates included, through the
     * iterator so removal during the loop is allowed. It persists only when the list had entries,
     * and resolves with the server's result either way.
     */
    private void removeAddressLocal(Address address, Callback callback, Address result) {
        if (this.user != null && this.user.addresses != null && !this.user.addresses.isEmpty()) {
            for (Iterator<Address> iterator = this.user.addresses.iterator(); iterator.hasNext(); ) {
                final Address item = iterator.next();
                if (item.id.equals(address.id)) {
                    iterator.remove();
                }
            }
            saveUser();
        }
        callback.apply(result);
    }

    /**
     * Ignores every event.
     */
    @Override
    public void handleEvent(ServiceEvent event) {}
}
