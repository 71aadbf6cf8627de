/*
 * Lunch menu screen: it fetches the menu for the last lunch stop, or for the device's current
 * coordinate when there is none, and shows one tab per meal category in a ViewPager. onResume
 * calls loadStop, which decides whether to fetch. On success, loadMenu and applyMenu update the
 * title, the meals, the tabs and the page indicator. On failure, onStopError either clears the
 * stop and reloads or offers a retry. The hasPendingUpdate flag blocks overlapping fetches and is
 * cleared on both outcomes. The pager adapter tracks its live page fragments, so the indicator and
 * refresh logic can reach the current page by position. A checkout button fetches the user and
 * routes to checkout, phone verification or login.
 */
package com.talmetec.talmetec.fragment.meal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.IntroActivity;
import com.talmetec.talmetec.activity.VerifyUserPhoneNumberActivity;
import com.talmetec.talmetec.activity.checkout.CheckoutActivity;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.fragment.home.delivery.RestaurantSelectionFragment;
import com.talmetec.talmetec.home.HomeActivity;
import com.talmetec.talmetec.home.enums.HomeTab;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.lunch.Stop;
import com.talmetec.talmetec.model.user.Coordinate;
import com.talmetec.talmetec.model.user.User;
import com.talmetec.talmetec.service.GeoLocationService;
import com.talmetec.talmetec.service.LocaleManager;
import com.talmetec.talmetec.util.ColorTextSpan;
import com.talmetec.talmetec.util.DateUtils2;
import com.talmetec.talmetec.view.TalmetecViewPager;
import com.google.android.material.tabs.TabLayout;
import com.rd.PageIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LunchMenuFragment extends MenuFragment {
    /**
     * Always LUNCH here. As a result, restoreTabPosition always returns to tab 0, and
     * reloadIfLunch always fetches.
     */
    protected MenuType menuType2 = MenuType.LUNCH;
    /**
     * The currently selected page index, updated in onPageSelected. updateIndicator and
     * refreshCurrentFragment read it.
     */
    protected int currentPosition;
    protected Button restaurantSelectButton;
    protected TabLayout tabLayout;
    protected MenuPagerAdapter pagerAdapter;
    protected TalmetecViewPager viewPager;
    protected PageIndicatorView pageIndicator;
    protected TextView headerText;
    protected LinearLayout emptyLayout;
    /**
     * Remembers whether a drag started, so the horizontal-scroll event is logged only once, when a
     * user drag settles to idle.
     */
    private int scrollState = 0;
    private final GeoLocationService locationManager = TalmetecApplication.getInstance().getUserService().getGeoLocationService();
    @Override
    void refreshMenu() {
        // Only the page at currentPosition is refreshed. Nothing happens if that page is not
        // currently instantiated.
        pagerAdapter.refreshCurrentFragment();
    }

    protected void setupCheckoutButton() {
        // getView() is null until onCreateView has returned, which is why this runs from
        // onViewCreated.
        if (getView() == null) {
            return;
        }

        cartButton = getView().findViewById(R.id.cart_button);
        // The button starts hidden. Its visibility is left to updateCartButton.
        cartButton.setVisibility(View.GONE);
        cartButton.setTypeface(TalmetecApplication.getInstance().getSemiboldTypeface());
        cartButton.setOnClickListener(this::onCheckoutClicked);
    }

    public void refreshTabs() {
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page from the current
        // category data. The tabs then jump to the first position, and any pending meal selection
        // is restored.
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setScrollPosition(0, 0, true);
        restoreTabPosition();
    }

    void restoreTabPosition() {
        // Only on-demand and dine-in menus reopen the previously selected category. Every other
        // type, including LUNCH, returns to the first tab.
        viewPager.setCurrentItem(menuType2 == MenuType.ON_DEMAND || menuType2 == MenuType.DINE_IN ? selectedCategoryIndex : 0);
        // A selectedItemIndex of -1 means no meal is waiting to be shown, and resetSelection
        // restores that value.
        if (selectedItemIndex != -1) {
            Fragment fragment = pagerAdapter.getFragmentAt(selectedCategoryIndex);
            if (fragment instanceof RecyclerViewPageListFragment) {
                RecyclerViewPageListFragment recyclerViewPageListFragment = (RecyclerViewPageListFragment) fragment;
                recyclerViewPageListFragment.scrollToPosition(selectedItemIndex);
                // Posted with a 50 ms delay so the indicator is updated and the selection cleared
                // after the list has scrolled to the item.
                new Handler().postDelayed(this::resetSelection, 50);
            }
            requestedMeal = null;
            highlightedMeal = null;
        }
    }

    public void updateIndicator(boolean changeSelection) {
        // The fragment is null when the current page has not been instantiated, and the method
        // then does nothing.
        Fragment fragment = pagerAdapter.getFragmentAt(currentPosition);
        if (!(fragment instanceof RecyclerViewPageListFragment)) {
            return;
        }
        RecyclerViewPageListFragment pageFragment = (RecyclerViewPageListFragment) fragment;
        RecyclerView recyclerView = pageFragment.recyclerView;
        if (recyclerView != null && recyclerView.getAdapter() != null && pageFragment.recyclerView.getLayoutManager() != null) {
            LinearLayoutManager manager = (LinearLayoutManager) pageFragment.recyclerView.getLayoutManager();
            // findFirstVisibleItemPosition returns -1 for an empty list, so the selection below is
            // clamped to 0.
            int firstItem = manager.findFirstVisibleItemPosition();
            // The indicator shows one dot per meal in the current category. For example, a
            // category with 6 meals, scrolled so that item 2 is first visible, gets 6 dots with
            // dot 2 selected.
            int mealCount = mealsByCategory.get(categories.get(currentPosition)).size();

            pageIndicator.setCount(mealCount);

                if (changeSelection) {
                    pageIndicator.setSelection(Math.max(firstItem, 0));
                } else {
                    pageIndicator.setSelected(Math.max(firstItem, 0));
                }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_meal, container, false);

        try {
            JSONObject props = new JSONObject();
            // Sets a super property through AnalyticsManager every time the view is created.
            props.put("At Least See Menu Once", "true");
            AnalyticsManager.setSuperProperties(props);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        viewPager = v.findViewById(R.id.view_pager);
        // A limit this large keeps every category page alive once it is created, so the fragments
        // map holds all of them for indicator and refresh lookups.
        viewPager.setOffscreenPageLimit(9999);
        pagerAdapter = new MenuPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        
        tabLayout = v.findViewById(R.id.tab_layout);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Map<String, Object> properties = new HashMap<>();
                // Category selections are logged only when the tab has a title.
                if (tab.getText() != null) {
                    properties.put("name", tab.getText().toString());
                    AnalyticsManager.logEvent("User selects category", properties);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Must be set before updateIndicator, which reads the page at currentPosition.
                currentPosition = position;
                updateIndicator(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // SETTLING is ignored. A programmatic setCurrentItem goes from settling to idle
                // without dragging, so it logs nothing.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    scrollState = ViewPager.SCROLL_STATE_DRAGGING;
                } else if (state == ViewPager.SCROLL_STATE_IDLE){
                    if (scrollState != ViewPager.SCROLL_STATE_IDLE) {
                        AnalyticsManager.logEvent("user scrolls menu horizontally");
                        scrollState = ViewPager.SCROLL_STATE_IDLE;
                    }
                }
            }
        });

        restaurantSelectButton = v.findViewById(R.id.restaurant_select_button);
        restaurantSelectButton.setTypeface(TalmetecApplication.getInstance().getSemiboldTypeface());
        restaurantSelectButton.setOnClickListener(this::openRestaurantSelection);

        pageIndicator = v.findViewById(R.id.pager_indicator);
        pageIndicator.setRadius(4);
        pageIndicator.setPadding(5);
        // A placeholder single dot until applyMenu supplies the real meal count.
        pageIndicator.setCount(1);
        pageIndicator.setSelected(0);

        // When a login is observed, the cart button is refreshed, but only while the fragment is
        // added.
        repository.getLoginEvent().observe(getViewLifecycleOwner(), isLoggedIn -> {
            onLoginStateChanged(isLoggedIn);
        });

        emptyLayout = v.findViewById(R.id.empty_layout);
        headerText = v.findViewById(R.id.header_text);

        restaurantSelectButton.setVisibility(View.GONE);
        // The initial state shows the empty layout and hides the restaurant button until a menu is
        // applied.
        emptyLayout.setVisibility(View.VISIBLE);
        headerText.setText(R.string.lunch);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAdded()) {
            // Every resume re-checks the last stop. loadStop skips the fetch when meals are
            // already loaded for the same stop.
            reloadIfLunch();
        }
        AnalyticsManager.trackScreen("Stop lunch");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupCheckoutButton();
    }

    public class MenuPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Live page fragments by position. instantiateItem adds them and destroyItem removes them,
         * so lookups return null for pages that do not exist.
         */
        SparseArray<Fragment> fragments = new SparseArray<Fragment>();
        public MenuPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        Fragment getFragmentAt(int position) {
            return fragments.get(position);
        }

         public void refreshCurrentFragment() {
             Fragment fragment = getFragmentAt(currentPosition);
             if (fragment instanceof RecyclerViewPageListFragment) {
                 RecyclerViewPageListFragment recyclerViewPageListFragment = (RecyclerViewPageListFragment) fragment;
                 recyclerViewPageListFragment.refresh();
             }
         }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so tabs
            // always match the latest categories.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // The count comes from the map's keys while pages are looked up through categories by
            // index, so categories must have at least this many entries.
            return mealsByCategory.keySet().size();
        }

        @Override
        public Fragment getItem(int position) {
            RecyclerViewPageListFragment fragment = new RecyclerViewPageListFragment();
            // Each page gets its own copy of the category's meal list, so changes to the page list
            // do not alter mealsByCategory.
            fragment.meals = new ArrayList<>(mealsByCategory.get(categories.get(position)));
            fragment.listener = LunchMenuFragment.this;
            fragment.menuFragment = LunchMenuFragment.this;
            fragment.menuType = menuType2;
            fragment.category = categories.get(position);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getName();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // After a state restore, FragmentStatePagerAdapter can return a saved fragment without
            // calling getItem. The fields are therefore set again here, and the data is rebound.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            if (fragment instanceof RecyclerViewPageListFragment) {
                RecyclerViewPageListFragment recyclerViewPageListFragment = (RecyclerViewPageListFragment) fragment;
                recyclerViewPageListFragment.listener = LunchMenuFragment.this;
                recyclerViewPageListFragment.menuFragment = LunchMenuFragment.this;
                recyclerViewPageListFragment.meals = new ArrayList<>(mealsByCategory.get(categories.get(position)));
                recyclerViewPageListFragment.menuType = menuType2;
                recyclerViewPageListFragment.category = categories.get(position);
                recyclerViewPageListFragment.bindData();
            }

            return fragment;
        }

    }

    private void openRestaurantSelection(View view) {
        Intent intent = new Intent(getActivity(), RestaurantSelectionFragment.class);
        if (getActivity() != null)
        getActivity().startActivityForResult(intent, 11);
    }

    private void onLoginStateChanged(Boolean isLoggedIn) {
        // The Boolean is checked for null before unboxing. Only a true value while the fragment is
        // added refreshes the cart button.
        if (isLoggedIn != null && isLoggedIn && isAdded()) {
            updateCartButton();
        }
    }

    private Promise applyMenu(ArrayList list) throws Exception {
        if (list == null) {
            // A null result is treated as an empty menu, so the update steps below still run.
            list = new ArrayList();
        }

        updateTitle();
        // The meals must be updated before refreshTabs and updateIndicator, which read
        // mealsByCategory and categories.
        updateMeals(list);
        refreshTabs();
        updateIndicator(false);
        updateSubtitle();
        // Inside HomeActivity, the loading dialog is dismissed only when the lunch tab is the
        // selected tab. In any other host it is always dismissed.
        if (getActivity() instanceof HomeActivity) {
            if (((HomeActivity)getActivity()).getSelectedTab() == HomeTab.LUNCH) {
                dialogService.dismissLoading();
            }
        } else {
            dialogService.dismissLoading();
        }
        // Clearing the flag allows the next loadStop to fetch again.
        hasPendingUpdate = false;
        return null;
    }

    private Object handleStopError(Object stopObject, boolean forceReload, Throwable it) throws Exception {
        // The loading dialog is dismissed and the pending flag cleared before any branch, so the
        // loadStop calls below are not blocked by hasPendingUpdate.
        dialogService.dismissLoading();
        hasPendingUpdate = false;
        if (it instanceof VolleyError) {
            NetworkResponse networkResponse = ((VolleyError) it).networkResponse;
            // An HTTP 422 response clears the saved stop and reloads with forceReload set. Because
            // the stop is then null, loadStop fetches by the current coordinate.
            if (networkResponse != null && networkResponse.statusCode == 422) {
                lunchCart.clearStop();
                loadStop((Stop)null, true);
            } else {
                // Other network errors show an alert whose retry calls loadStop with the same stop
                // and flag.
                dialogService.showAlert(getActivity(), R.string.failed, R.string.failed_load_stop, R.string.retry, () -> {
                    loadStop((Stop)stopObject, forceReload);
                });
            }
        } else {
            dialogService.showAlert(getActivity(), R.string.failed, R.string.failed_load_stop, R.string.retry, () -> {
                loadStop((Stop)stopObject, forceReload);
            });
        }

        return it;
    }

    private User handleCheckoutUser(User user) throws Exception {
        dialogService.dismissLoading();
        // An unverified user is sent to phone verification instead of checkout.
        if (!user.verified) {
            AnalyticsManager.logEvent("Press checkout button but not verified");
            Toast.makeText(getActivity(), R.string.must_verify_phone_number_to_checkout, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(getActivity(), VerifyUserPhoneNumberActivity.class);
            if (getActivity() != null)
            getActivity().startActivityForResult(intent, 4);
        } else {

            Intent intent = CheckoutActivity.Companion.createMenuIntent(requireActivity(), MenuType.LUNCH);
            if (getActivity() != null)
            getActivity().startActivityForResult(intent, 1);
        }
        return user;
    }

    private Object handleLoginRequired(Exception it) throws Exception {
        dialogService.dismissLoading();
        Intent intent = new Intent(getActivity(), IntroActivity.class);
        intent.putExtra("login_from_main_app", true);
        if (getActivity() != null)
        getActivity().startActivityForResult(intent, 4);
        return it;
    }

    private void onCheckoutClicked(View v) {
        AnalyticsManager.logEvent("Press checkout button");
        // An empty cart shows a message and refreshes the button instead of fetching the user.
        if (lunchCart.getCartMeals().length == 0) {
            Toast.makeText(getActivity(), R.string.no_item, Toast.LENGTH_LONG).show();
            updateCartButton();
        } else {
            // The loading dialog is shown only when no user is cached. handleCheckoutUser and
            // handleLoginRequired both dismiss it.
            if (userProfileService.getUser() == null) {
                dialogService.showLoading(getActivity());
            }

            // A resolved user goes to onCheckoutUser, and any failure is treated as needing a
            // login.
            userProfileService.fetchUser().then(user -> onCheckoutUser((User) user))
                    .fail(e -> onLoginRequired((Exception) e));
        }

    }

    private void resetSelection() {
        // Runs after the delayed scroll from restoreTabPosition. It marks the indicator, posts
        // null to the selected-meal event, and resets the indices to their idle values of -1 and
        // 0.
        pageIndicator.setSelected(selectedItemIndex);
        repository.getSelectedMealEvent().postValue(null);
        selectedItemIndex = -1;
        selectedCategoryIndex = 0;
    }

    private void reloadIfLunch() {
        // Retrieve the last stop.
        if (menuType2 == MenuType.LUNCH) {
            Stop lastStop = lunchCart.getLastStop();
            loadStop(lastStop, false);
        }
    }

    private void loadStop(Object stopObject, boolean forceReload) {
        // A fetch already in flight makes later calls return immediately until applyMenu or
        // handleStopError clears the flag.
        if (hasPendingUpdate) {
            return;
        }

        // The cart button is updated even when no fetch follows.
        updateCartButton();

        Coordinate coordinate;
        Stop stop = (Stop) stopObject;
        // The device coordinate is used only when there is no stop, and the coordinate is null
        // otherwise.
        if (stopObject == null) {
            coordinate = locationManager.getCurrentCoordinate();
        } else {
            coordinate = null;
        }

        // With both a given stop and a saved stop, the stop counts as changed when the IDs differ.
        // Otherwise it counts as changed only when nothing is saved and a stop is given. For
        // example, a null stop is never a change.
        boolean isRestaurantChanged = (stopObject != null && lunchCart.getLastStop() != null) ? (!lunchCart.getLastStopId().equals(stop.id)) :
                                                                         ((lunchCart.getLastStop() == null) && stop != null);

        // A fetch happens only when no categories are loaded, the stop changed, or a reload is
        // forced.
        if ((mealsByCategory.size() != 0) && !isRestaurantChanged && !forceReload) {
             updateSubtitle();
        } else {
            hasPendingUpdate = true;
            dialogService.showLoading(getActivity());
            lunchCart.fetchMenu(stop, coordinate).then(list -> loadMenu((ArrayList) list))
                    .fail(e -> onStopError(stopObject, forceReload, (Throwable) e));
        }
    }

    private void updateSubtitle() {
        // There is nothing to update without an activity.
        if ((HomeActivity) getActivity() == null) {
            return;
        }

        String address = lunchCart.getLastStopAddress();
        if (address == null) {
            SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.lunch_address_guide));
            text.setSpan(new ColorTextSpan("", TalmetecApplication.getInstance().getSemiboldTypeface()),
                    0,
                    text.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        else {
            Stop stop = lunchCart.getLastStop();
            if (stop == null) {
                return;
            }

            // The browse date must be in yyyy-MM-dd form. If parsing fails, date stays null and
            // the method returns.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = format.parse(stop.getBrowseDate());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (date == null) {
                return;
            }

            Calendar todayCal = Calendar.getInstance();
            Calendar resultCal = Calendar.getInstance();
            resultCal.setTime(date);
            int dayOfYear = todayCal.get(Calendar.DAY_OF_YEAR);
            int resultDay = resultCal.get(Calendar.DAY_OF_YEAR);
            String dateStr = "";
            // The label is chosen from the day-of-year difference. For example, today at day 100
            // and a browse date at day 100 give today, day 101 gives tomorrow, and any other
            // difference gives the weekday name. Across a year end, the difference is negative, so
            // the weekday name is used.
            switch (resultDay - dayOfYear) {

                case 0:
                    dateStr = getString(R.string.today);
                    break;
                case 1:
                    dateStr = getString(R.string.tomorrow);
                    break;
                default:
                    int dayOfWeek = resultCal.get(Calendar.DAY_OF_WEEK);
                    dateStr = DateUtils2.getDayOfWeekName(getContext(), dayOfWeek);
                    break;
            }

            SpannableStringBuilder text = new SpannableStringBuilder(dateStr + getString(R.string.space) + address);
            // For Chinese text, one semibold span covers the whole string.
            if (LocaleManager.isChinese()) {
                text.setSpan(new ColorTextSpan("", TalmetecApplication.getInstance().getSemiboldTypeface()),
                        0,
                        text.length(),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                // The fixed offsets 9 and 11, limited to the text length, split the styling into
                // three runs: a semibold run up to dateStr.length()+9, a regular run for the next
                // two characters, and a semibold run for the rest.
                int firstEnd = Math.min(dateStr.length() + 9, text.length());
                int secondEnd = Math.min(dateStr.length() + 11, text.length());
                // For example, with a date label of 5 characters and a 30-character text, the runs
                // cover 0–14, 14–16 and 16–30. A 12-character text clamps both ends to 12, so only
                // the first run is non-empty.
                text.setSpan(new ColorTextSpan("", TalmetecApplication.getInstance().getSemiboldTypeface()),
                        0,
                        firstEnd,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                text.setSpan(new ColorTextSpan("", TalmetecApplication.getInstance().getRegularTypeface()),
                        firstEnd,
                        secondEnd,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                text.setSpan(new ColorTextSpan("", TalmetecApplication.getInstance().getSemiboldTypeface()),
                        secondEnd,
                        text.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }

    private void updateTitle() {

        String name = lunchCart.getLastStopName();
        // A stop name becomes the lunch string, then a space, then the name in upper case. A null
        // or empty name leaves just the lunch string.
        if (name != null && !name.isEmpty()) {
            name = name.toUpperCase();
            String title = String.format(Locale.getDefault(), "%s %s", getString(R.string.lunch), name);

            headerText.setText(title);
        } else {
            headerText.setText(getString(R.string.lunch));
        }
    }

    public Promise loadMenu(ArrayList list) {
        try {
            // These public wrappers let promise callbacks call methods declared to throw
            // Exception, rethrowing anything unchecked through sneakyThrow.
            return applyMenu(list);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object onStopError(Object stopObject, boolean forceReload, Throwable t) {
        try {
            return handleStopError(stopObject, forceReload, t);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public User onCheckoutUser(User user) {
        try {
            return handleCheckoutUser(user);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object onLoginRequired(Exception e) {
        try {
            return handleLoginRequired(e);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
