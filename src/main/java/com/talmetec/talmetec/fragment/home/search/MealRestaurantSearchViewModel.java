/*
 * Backs a search screen for meals and restaurants. The constructor injects dependencies, then
 * loads restaurants from DinnerMenuService, local name lists from raw JSON resources and the
 * trending entry for the current service region, and posts the first suggestion keys.
 * onSuggestionQueryChanged rebuilds autocomplete keys from restaurant and local names for a
 * non-empty query, or recent and trending sections for an empty one. onSearchTermChanged filters
 * restaurants locally right away and sends a remote meal search after a 500 ms delay. Results go
 * out through LiveData along with one-shot events and analytics, and a second set of accessors
 * exposes the same objects under other names.
 */
package com.talmetec.talmetec.fragment.home.search;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.di.Repository;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.app.Tag;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.restaurant.ForeignName;
import com.talmetec.talmetec.model.restaurant.Name;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.search.SearchTrendingTerm;
import com.talmetec.talmetec.service.DinnerMenuService;
import com.talmetec.talmetec.service.LocaleManager;
import com.talmetec.talmetec.util.DateUtils2;
import com.talmetec.talmetec.util.SimplePreferences;
import com.talmetec.talmetec.util.SingleLiveEvent;
import com.google.gson.Gson;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

import com.google.gson.reflect.TypeToken;

public class MealRestaurantSearchViewModel extends AndroidViewModel {
    /**
     * Stores recent searches; read when the query is empty and written by saveSearchHistory.
     */
    @Inject
    SimplePreferences searchHistoryManager;

    @Inject
    Repository repository;

    /**
     * Filled from the raw name and foreign_name resources; they stay empty lists if reading fails
     * before assignment.
     */
    private ArrayList<Name> localNames = new ArrayList<>();
    private ArrayList<ForeignName> localForeignNames = new ArrayList<>();

    /**
     * Open restaurants first, then closed ones; both searchRestaurants and updateSearchKeys scan
     * it in this order.
     */
    private ArrayList<Restaurant> allRestaurants = new ArrayList<>();

    private final MutableLiveData<ArrayList<SearchKey>> searchKeys = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<Restaurant>> restaurantResults = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<Meal>> mealResults = new MutableLiveData<>();

    /**
     * Created with no looper argument, so it uses the looper of the thread that builds the
     * ViewModel; its only queued work is the pending meal request.
     */
    private final Handler searchHandler = new Handler();
    /**
     * The most recently posted result lists, kept for the analytics counts.
     */
    private ArrayList<Restaurant> lastRestaurants = new ArrayList<>();
    private ArrayList<Meal> lastMeals = new ArrayList<>();

    /**
     * Fired once for each non-empty meal search, before its request is scheduled.
     */
    private final SingleLiveEvent<Void> refreshTrigger = new SingleLiveEvent<>();
    /**
     * Posts 0 when a restaurant search finds anything, and 1 when meals are found while the
     * restaurant results are empty.
     */
    private final SingleLiveEvent<Integer> emptyStateEvent = new SingleLiveEvent<>();

    // the search page's newer form (delivery/search, SearchMealAndRestaurantViewModel): a tapped key, the page shown
    private final SingleLiveEvent<String> searchQuery = new SingleLiveEvent<>();
    /**
     * Written only by setShowResult with setValue, so that call must come from the main thread.
     */
    private final MutableLiveData<Boolean> showResult = new MutableLiveData<>();
    private String searchKey = "";

    private String suggestionQuery = "";
    /**
     * Sent as the "term" in every analytics event and compared with suggestion keys in
     * trackMealSearch.
     */
    private String searchTerm = "";

    @Nullable
    private SearchTrendingTerm trendingTerm;

    public MealRestaurantSearchViewModel(@NonNull Application application) {
        super(application);

        ((TalmetecApplication) getApplication()).getAppComponent().inject(this);

        loadLocalNames();
        loadAllRestaurants();
        loadTrendingTerm();

        // Posting the empty list and then updateSearchKeys' list before the main thread runs
        // delivers only the later value, as LiveData.postValue keeps the latest pending one.
        searchKeys.postValue(new ArrayList<>());
        updateSearchKeys(suggestionQuery);
        restaurantResults.postValue(new ArrayList<>());
        mealResults.postValue(new ArrayList<>());
    }

    public SingleLiveEvent<Integer> getEmptyStateEvent() {
        return emptyStateEvent;
    }

    public MutableLiveData<ArrayList<SearchKey>> getSearchKeys() {
        return searchKeys;
    }

    public MutableLiveData<ArrayList<Meal>> getMealResults() {
        return mealResults;
    }

    public MutableLiveData<ArrayList<Restaurant>> getRestaurantResults() {
        return restaurantResults;
    }

    public SingleLiveEvent<Void> getRefreshTrigger() {
        return refreshTrigger;
    }

    /**
     * Drops null entries and splits the rest by isTakingOrder. Each group is sorted by parsed
     * created_at, oldest first, with unparsable dates after parsable ones. Example: open A with a
     * date, open B without one, and closed C with the oldest date give A, B, C, because closed
     * restaurants are always appended after open ones. Collections.sort is stable, so ties keep
     * the service's order.
     */
    public void loadAllRestaurants() {
        final DinnerMenuService dinnerMenuService = ((TalmetecApplication) getApplication())
                .getUserService()
                .getDinnerMenuService();

        final List<Restaurant> allRestaurants = new ArrayList<>();

        final ArrayList<Restaurant> openRestaurants = new ArrayList<>();
        final ArrayList<Restaurant> closedRestaurants = new ArrayList<>();

        final List<Restaurant> originalRestaurants = dinnerMenuService.getAllRestaurants();

        for (Restaurant restaurant: originalRestaurants) {
            if (restaurant == null) {
                continue;
            }

            if (restaurant.isTakingOrder()) {
                openRestaurants.add(restaurant);
            } else {
                closedRestaurants.add(restaurant);
            }
        }

        Collections.sort(openRestaurants, (r1, r2) -> {
            Date d1 = DateUtils2.parseDate(r1.created_at);
            Date d2 = DateUtils2.parseDate(r2.created_at);

            if (d1 != null && d2 != null) {
                return d1.compareTo(d2);
            } else if (d1 != null) {
                return -1;
            } else if (d2 != null) {
                return 1;
            }

            return 0;
        });

        Collections.sort(closedRestaurants, (r1, r2) -> {
            Date d1 = DateUtils2.parseDate(r1.created_at);
            Date d2 = DateUtils2.parseDate(r2.created_at);

            if (d1 != null && d2 != null) {
                return d1.compareTo(d2);
            } else if (d1 != null) {
                return -1;
            } else if (d2 != null) {
                return 1;
            }

            return 0;
        });

        allRestaurants.addAll(openRestaurants);
        allRestaurants.addAll(closedRestaurants);

        this.allRestaurants = new ArrayList<>(allRestaurants);
    }

    /**
     * Each resource is read whole, sized by available() and read in a single call. If the second
     * read fails, localNames has already been replaced while localForeignNames keeps its earlier
     * value.
     */
    public void loadLocalNames() {
        try {
            InputStream stream = getApplication().getResources().openRawResource(R.raw.name);
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();

            String content = new String(buffer, StandardCharsets.UTF_8);

            localNames = new Gson().fromJson(content, new TypeToken<ArrayList<Name>>(){}.getType());

            stream = getApplication().getResources().openRawResource(R.raw.foreign_name);
            buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();

            content = new String(buffer, StandardCharsets.UTF_8);

            localForeignNames =  new Gson().fromJson(content, new TypeToken<ArrayList<ForeignName>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A region id of -1 returns early and leaves trendingTerm unchanged. Terms from the app config
     * win over the bundled raw file, and the first term whose region matches is kept.
     */
    public void loadTrendingTerm() {
        final int id = ((TalmetecApplication) getApplication())
                .getAppComponent()
                .provideServiceRegionManager()
                .getServiceRegionId();

        if (id == -1) {
            return;
        }

        ArrayList<SearchTrendingTerm> trendingTerms = new ArrayList<>();

        if (repository.getAppConfig() != null && repository.getAppConfig().getGlobalSearchTrendingTerms() != null) {
            trendingTerms = repository.getAppConfig().getGlobalSearchTrendingTerms();
        } else {
            try {
                final InputStream stream = getApplication().getResources()
                        .openRawResource(R.raw.trading_term);
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();

                final String content = new String(buffer, StandardCharsets.UTF_8);
                final ArrayList<SearchTrendingTerm> temp = new Gson().fromJson(content,
                        new TypeToken<ArrayList<SearchTrendingTerm>>(){}.getType());

                if (temp != null) {
                    trendingTerms = temp;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (SearchTrendingTerm term: trendingTerms) {
            if (term.getServiceRegionId() == id) {
                this.trendingTerm = term;
                break;
            }
        }
    }

    // MARK: Actions

    public void saveSearchHistory(@Nullable String term) {
        // Null or empty terms are not recorded.
        if (TextUtils.isEmpty(term)) {
            return;
        }

        searchHistoryManager.addRecentSearch(term);
    }

    /**
     * An empty term clears meal results without a request. Otherwise earlier in-flight searches
     * are cancelled and the request is sent after 500 ms. A delayed request that was already
     * scheduled is dropped.
     */
    public void searchMeals(@Nullable String term) {
        // Clearing comes before the empty check, so erasing the query also stops a queued request
        // from posting meals later.
        searchHandler.removeCallbacksAndMessages(null);

        if (TextUtils.isEmpty(term)) {
            mealResults.postValue(new ArrayList<>());
            return;
        }

        refreshTrigger.call();

        final DinnerMenuService dinnerMenuService = ((TalmetecApplication) getApplication())
                .getUserService()
                .getDinnerMenuService();
        dinnerMenuService.cancelSearchRequests();

        // The request runs on the handler's thread after 500 ms; a later call within that window
        // clears it first.
        searchHandler.postDelayed(() -> requestMeals(dinnerMenuService, term), 500);
    }

    /**
     * Matches case-insensitively on name or foreign name, or on any tag whose containsName accepts
     * the term; restaurants with a null id are skipped. Example: "piz" matches "Pizza Place". An
     * empty term posts an empty list, and emptyStateEvent is posted only for a non-empty result.
     */
    public void searchRestaurants(@Nullable String term) {
        final ArrayList<Restaurant> restaurants = new ArrayList<>();

        if (!TextUtils.isEmpty(term)) {
            for (Restaurant restaurant: allRestaurants) {
                if (restaurant.id == null) {
                    continue;
                }

                boolean isTagResult = false;
                final ArrayList<Tag> tags = restaurant.getTags();

                if (tags != null && !tags.isEmpty()) {
                    for (Tag tag: tags) {
                        if (tag.containsName(term)) {
                            isTagResult = true;
                            break;
                        }
                    }
                }

                if (isTagResult
                        || (restaurant.getName() != null
                        && restaurant.getName().toLowerCase().contains(term.toLowerCase()))
                        || (restaurant.getForeignName() != null
                        && restaurant.getForeignName().toLowerCase().contains(term.toLowerCase()))) {
                    restaurants.add(restaurant);
                }
            }
        }

        lastRestaurants = restaurants;
        restaurantResults.postValue(restaurants);

        if (!restaurants.isEmpty()) {
            emptyStateEvent.postValue(0);
        }

        trackRestaurantsCount();
    }

    // MARK: Actions

    public void onSuggestionQueryChanged(String query) {
        // Suggestions are rebuilt synchronously on every change; no delay applies here.
        this.suggestionQuery = query;
        updateSearchKeys(query);
    }

    public void onSearchTermChanged(@Nullable String term) {
        // Stored before searching so the analytics in both searches report this term.
        this.searchTerm = term;
        search(term);
    }

    // The newer form's names: the same values and actions.
    public SingleLiveEvent<Integer> getSelectedTab() { return emptyStateEvent; }
    public MutableLiveData<ArrayList<SearchKey>> getSearchKeyResults() { return searchKeys; }
    public SingleLiveEvent<Void> getNoResultEvent() { return refreshTrigger; }
    public SingleLiveEvent<String> getSearchQuery() { return searchQuery; }
    public SingleLiveEvent<String> searchEvent() { return searchQuery; }
    public MutableLiveData<Boolean> showResultLiveData() { return showResult; }
    /**
     * setValue, unlike the postValue used elsewhere, applies the value at once.
     */
    public void setShowResult(boolean show) { showResult.setValue(show); }
    public String currentSearchKey() { return searchKey; }
    public void onQueryChanged(String query) { onSuggestionQueryChanged(query); }
    public void searchFor(@Nullable String term) { onSearchTermChanged(term); }

    /** The chosen term becomes the current key and goes into the recent searches. */
    public void saveSearchKey(String term) {
        searchKey = term;
        saveSearchHistory(term);
    }

    // MARK: Privates

    private void updateSearchKeys(String query) {
        final ArrayList<SearchKey> searchKeys = new ArrayList<>();

        if (query == null) {
            this.searchKeys.postValue(new ArrayList<>());

            return;
        }

        final Pattern p = Pattern.compile("[a-zA-Z]+");

        if (!query.isEmpty()) {
            // Contains foreign characters
            boolean isValidName = !p.matcher(query.replaceAll(" ", "").replaceAll("&", "")
                    .replace(".", "")).matches();

            for (final Restaurant restaurant: allRestaurants) {
                final String name;
                if (isValidName) {
                    name = restaurant.getForeignName();
                } else {
                    name = restaurant.getName();
                }

                if (name != null
                        && name.toLowerCase().contains(query.toLowerCase())) {
                    searchKeys.add(new SearchKey(SearchKeyType.LOCAL_SEARCH, name));
                }

                if (searchKeys.size() >= 3) {
                    break;
                }
            }

            if (!isValidName) {
                for (final Name name: localNames) {
                    if (name != null && name.getName() != null
                            && name.getName().toLowerCase().contains(query.toLowerCase())) {
                        searchKeys.add(new SearchKey(SearchKeyType.LOCAL_SEARCH, name.getName()));

                        if (searchKeys.size() >= 7) {
                            break;
                        }
                    }
                }
            } else {
                for (ForeignName name: localForeignNames) {
                    if (name != null && name.getForeignName() != null
                            && name.getForeignName().toLowerCase().contains(query.toLowerCase())) {
                        searchKeys.add(new SearchKey(SearchKeyType.LOCAL_SEARCH, name.getForeignName()));

                        if (searchKeys.size() >= 7) {
                            break;
                        }
                    }
                }
            }
        } else {
            final ArrayList<String> history = searchHistoryManager.getRecentSearches();

            if (history != null && !history.isEmpty()) {
                searchKeys.add(new SearchKey(SearchKeyType.SECTION, getApplication()
                        .getResources().getString(R.string.home_search_recent_search)));

                for (String term: history) {
                    searchKeys.add(new SearchKey(SearchKeyType.RECENT_SEARCH, term));
                }
            }

            if (trendingTerm != null) {
                final ArrayList<String> terms;
                if (LocaleManager.isForeignLocale()) {
                    terms = trendingTerm.getForeignTrendingSearchTerms();
                } else {
                    terms = trendingTerm.getTrendingSearchTerms();
                }

                if (terms != null && !terms.isEmpty()) {
                    searchKeys.add(new SearchKey(SearchKeyType.SECTION, getApplication()
                            .getResources().getString(R.string.home_search_trending_search)));

                    for (String term: terms) {
                        searchKeys.add(new SearchKey(SearchKeyType.TRENDING_SEARCH, term));
                    }
                }
            }
        }

        this.searchKeys.postValue(searchKeys);
    }

    private void search(@Nullable String term) {
        // Restaurants are filtered first, so lastRestaurants and restaurantResults hold this
        // term's results before the meal request runs.
        searchRestaurants(term);
        searchMeals(term);
    }

    private void requestMeals(DinnerMenuService dinnerMenuService, String term) {
        // The promise result is cast to a meal list; a failure is cast to VolleyError and handled
        // by onMealsError.
        dinnerMenuService.searchMeals(term)
                .then((result) -> processMeals(dinnerMenuService, (ArrayList<Meal>) result))
                .fail((error) -> onMealsError((VolleyError) error));
    }

    /**
     * Removes meals whose restaurant is a grocery. For a meal with no restaurant or no
     * deliveryGroup, it attaches the menu restaurant whose id equals the meal's restaurant id;
     * meals with no match keep what they had.
     */
    private Object processMeals(DinnerMenuService dinnerMenuService, ArrayList<Meal> meals) throws Exception {
        final ArrayList<Restaurant> restaurants = dinnerMenuService.getMenuRestaurants();

        final Iterator<Meal> iterator = meals.iterator();
        while (iterator.hasNext()) {
            final Meal meal = iterator.next();

            if (meal.restaurant != null && meal.restaurant.isGrocery()) {
                iterator.remove();
            }

            if (meal.restaurant == null || meal.restaurant.deliveryGroup == null) {
                for (final Restaurant restaurant: restaurants) {
                    if (meal.getRestaurantId().equals(restaurant.id)) {
                        meal.restaurant = restaurant;

                        break;
                    }
                }
            }
        }

        onMealsLoaded(meals);

        return null;
    }

    /**
     * Meals with a valid image come first and those with an invalid image after, each sorted by
     * rating, highest first. Example: image ratings 4.2 and 4.8 plus an imageless 5.0 give 4.8,
     * 4.2, 5.0.
     */
    private void onMealsLoaded(@Nullable ArrayList<Meal> meals) {
        if (meals == null) {
            meals = new ArrayList<>();
        }

        final ArrayList<Meal> normal = new ArrayList<>();
        final ArrayList<Meal> noImage = new ArrayList<>();

        for (Meal meal: meals) {
            if (meal.isInvalidImageUrl()) {
                noImage.add(meal);
            } else {
                normal.add(meal);
            }
        }

        Comparator<Meal> comparator = (m1, m2) -> -1 * Float.compare(m1.getRating(), m2.getRating());

        Collections.sort(normal, comparator);
        Collections.sort(noImage, comparator);

        normal.addAll(noImage);

        lastMeals = normal;
        mealResults.postValue(normal);

        // The check uses the filtered input list, so a search whose meals were all groceries does
        // not post 1.
        if (!meals.isEmpty()
                && (restaurantResults.getValue() == null || restaurantResults.getValue().isEmpty())) {
            emptyStateEvent.postValue(1);
        }

        trackMealsCount();
        trackMealSearch();
    }

    /**
     * Reports the failure as an empty result, so the meal count event and the search event still
     * fire, and then shows a short toast.
     */
    private Object onMealsError(VolleyError error) throws Exception {
        onMealsLoaded(new ArrayList<>());

        Toast.makeText(getApplication(), R.string.unable_to_fetch_data, Toast.LENGTH_SHORT).show();

        return null;
    }

    private void trackMealSearch() {
        // The search counts as from autocomplete when the term equals, ignoring case, the text of
        // any current key, section headers included. The result count adds the last meal and
        // restaurant lists.
        boolean fromAutoComplete = false;
        int resultCount = 0;

        if (searchKeys.getValue() != null) {
            for (SearchKey searchKey: searchKeys.getValue()) {
                if (searchTerm.equalsIgnoreCase(searchKey.getText())) {
                    fromAutoComplete = true;

                    break;
                }
            }
        }

        if (lastMeals != null) {
            resultCount += lastMeals.size();
        }

        if (lastRestaurants != null) {
            resultCount += lastRestaurants.size();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("term", searchTerm);
        params.put("from autocomplete", fromAutoComplete);
        params.put("number of results", resultCount);

        AnalyticsManager.trackEvent("meal search result analytics", params);
    }

    private void trackMealsCount() {
        // The event name depends on the count: a positive count and zero are reported under
        // different events, each with the term.
        int count = 0;

        if (lastMeals != null) {
            count += lastMeals.size();
        }

        String event;
        if (count > 0) {
            event = "Searched Meals Count";
        } else {
            event = "No Meals Found";
        }

        Map<String, Object> params = new HashMap<>();
        params.put("term", searchTerm);
        params.put("number of results", count);

        AnalyticsManager.trackEvent(event, params);
    }

    private void trackRestaurantsCount() {
        // Same pattern as trackMealsCount, counting lastRestaurants, which searchRestaurants sets
        // before calling this.
        int count = 0;

        if (lastRestaurants != null) {
            count += lastRestaurants.size();
        }

        String event;
        if (count > 0) {
            event = "Searched Restaurants Count";
        } else {
            event = "No Restaurants Found";
        }

        Map<String, Object> params = new HashMap<>();
        params.put("term", searchTerm);
        params.put("number of results", count);

        AnalyticsManager.trackEvent(event, params);
    }

    // MARK: Struct

    public enum SearchKeyType {
        /**
         * SECTION rows carry a header string; the other types carry a searchable term from
         * history, trending lists or local names.
         */
        SECTION,
        RECENT_SEARCH,
        TRENDING_SEARCH,
        LOCAL_SEARCH,
    }

    /**
     * An immutable pair of a key type and its text; getType2 returns the type.
     */
    public static class SearchKey {
        private final SearchKeyType type;
        private final String text;

        public SearchKey(SearchKeyType type, String text) {
            this.type = type;
            this.text = text;
        }

        public SearchKeyType getType2() {
            return type;
        }

        public String getText() {
            return text;
        }
    }
}
