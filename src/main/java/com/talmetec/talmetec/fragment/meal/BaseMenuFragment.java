/*
 * Shows a meal menu as a ViewPager with one page per category, plus a trailing page for meals
 * without an image unless the subclass is an ImageOnlyMenuFragment. onCreateView wires the pager,
 * tabs, page indicator, action button and analytics listeners. onViewCreated then calls setupMenu,
 * and onResume reloads lunch menus. MenuPagerAdapter builds pages from the inherited
 * mealsByCategory, categories and mealsWithoutImage fields and caches live page fragments by
 * position. This lets selectPage, refreshMenu and updateIndicator reach them. currentPosition is
 * set by the page listener and ties the indicator and refreshes to the visible page.
 */
package com.talmetec.talmetec.fragment.meal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.view.TalmetecViewPager;
import com.google.android.material.tabs.TabLayout;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HomeFragmentHolder;

public abstract class BaseMenuFragment extends MenuFragment {
    /**
     * Index of the page last reported by onPageSelected, starting at 0; refreshCurrentFragment and
     * updateIndicator read it to find the visible page.
     */
    protected int currentPosition;

    protected Button actionButton;
    protected PageIndicatorView pageIndicator;

    protected LinearLayout headerLayout;
    protected TextView messageView;

    protected TalmetecViewPager viewPager;
    protected MenuPagerAdapter pagerAdapter;

    protected TabLayout tabLayout;

    /**
     * Remembers that a drag began, so exactly one horizontal-scroll event is logged when that drag
     * comes to rest; it starts as ViewPager.SCROLL_STATE_IDLE (0).
     */
    private int scrollState = 0;

    /**
     * Makes the no-image-category analytics event fire at most once per fragment instance.
     */
    private boolean noImageTabReached = false;

    /**
     * Called by loadLunchMenu with the lunch cart's last stop and clearCache false.
     */
    abstract void loadMenuItems(Object data, boolean clearCache);

    /**
     * Decides whether the extra trailing page exists; getCount, getItem, getPageTitle and
     * onPageSelected all branch on it, so they agree on the page count.
     */
    public boolean hasMealsWithoutImage() {
        return !(this instanceof ImageOnlyMenuFragment) && !mealsWithoutImage.isEmpty();
    }

    /**
     * Click handler for the action button; starts HomeFragmentHolder for a result with request
     * code 11, only while attached to an activity.
     */
    private void openMenuActivity(View view) {
        Intent intent = new Intent(getActivity(), HomeFragmentHolder.class);

        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, 11);
        }
    }

    public class MenuPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Maps a position to its live page fragment. instantiateItem fills it and destroyItem
         * clears it, so getFragment returns null for pages not currently instantiated.
         */
        SparseArray<Fragment> fragments = new SparseArray<>();

        public MenuPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        Fragment getFragment(int position) {
            return fragments.get(position);
        }

        /**
         * Only category pages are refreshed; the no-image page, or no cached page at
         * currentPosition, is a no-op.
         */
        public void refreshCurrentFragment() {
            Fragment fragment = getFragment(currentPosition);
            if (fragment instanceof RecyclerViewPageListFragment) {
                ((RecyclerViewPageListFragment) fragment).refresh();
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Dropped from the cache before the superclass tears it down, so getFragment never
            // hands out a destroyed page.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // With 3 categories and some meals lacking images this returns 4, the no-image page
            // sitting at index 3.
            if (hasMealsWithoutImage()) {
                return mealsByCategory.keySet().size()+1;
            } else {
                return mealsByCategory.keySet().size();
            }
        }

        @Override
        public Fragment getItem(int position) {
            // The index equal to the category count is the no-image page; every lower index maps
            // directly into categories, which must have a mealsByCategory entry each.
            if (hasMealsWithoutImage() && position == mealsByCategory.keySet().size()) {
                return MealsWithoutImageFragment.newInstance(mealsWithoutImage, menuType);
            } else {
                RecyclerViewPageListFragment fragment = new RecyclerViewPageListFragment();

                fragment.meals = new ArrayList<>(mealsByCategory.get(categories.get(position)));
                fragment.menuFragment = BaseMenuFragment.this;
                fragment.listener = BaseMenuFragment.this;

                fragment.menuType = menuType;
                fragment.category = categories.get(position);

                return fragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (!hasMealsWithoutImage()) {
                return categories.get(position).getName();
            } else {
                if (position == mealsByCategory.keySet().size()) {
                    return getString(R.string.meal_category_no_image);
                } else {
                    return categories.get(position).getName();
                }
            }
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass may return a fragment restored from saved state instead of calling
            // getItem. Rebinding the fields here keeps such pages attached to this fragment and to
            // current data, and bindData redraws them.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);

            // The no-image page is skipped, so categories is never indexed at the category count.
            if (fragment instanceof RecyclerViewPageListFragment) {
                RecyclerViewPageListFragment foodFragment = (RecyclerViewPageListFragment) fragment;
                foodFragment.menuFragment = BaseMenuFragment.this;
                foodFragment.listener = BaseMenuFragment.this;
                foodFragment.meals = new ArrayList<>(mealsByCategory.get(categories.get(position)));
                foodFragment.menuType = menuType;
                foodFragment.category = categories.get(position);

                foodFragment.bindData();
            }
            return fragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged recreate every page, so
            // refreshTabs rebuilds all categories rather than reusing stale ones.
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    void refreshMenu() {
        // Delegates to whichever page is currently visible.
        pagerAdapter.refreshCurrentFragment();
    }

    /**
     * Rebuilds every page, snaps the tab strip back to the first tab, then lets selectPage move to
     * the preferred category.
     */
    public void refreshTabs() {
        pagerAdapter.notifyDataSetChanged();

        tabLayout.setScrollPosition(0, 0, true);

        selectPage();
    }

    /**
     * Observer of the repository's menu-refresh signal. Null and false are ignored, and isAdded
     * prevents refreshing after the fragment has detached.
     */
    private void onRefreshSignal(Boolean refresh) {
        if (refresh != null) {
            if (refresh && isAdded()) {
                refreshMenu();
            }
        }
    }

    /**
     * ON_DEMAND and DINE_IN menus open at selectedCategoryIndex, all others at the first page. A
     * pending item selection is then applied only for SelectableMenuFragment.
     */
    void selectPage() {
        viewPager.setCurrentItem(menuType == MenuType.ON_DEMAND || menuType == MenuType.DINE_IN ? selectedCategoryIndex : 0);

        if (this instanceof SelectableMenuFragment && (menuType == MenuType.ON_DEMAND || menuType == MenuType.DINE_IN) && selectedItemIndex != -1) {
            // May be null if that page is not instantiated; then neither branch runs, but the
            // requested and highlighted meals are still cleared below.
            Fragment fragment = pagerAdapter.getFragment(selectedCategoryIndex);

            if (fragment instanceof RecyclerViewPageListFragment) {
                RecyclerViewPageListFragment foodFragment = (RecyclerViewPageListFragment) fragment;

                foodFragment.scrollToPosition(selectedItemIndex);

                // The indicator update and the clearing of the selection run 50 ms later, after
                // the list has had a chance to apply scrollToPosition.
                new Handler().postDelayed(this::resetSelection, 50);
            } else if (fragment instanceof MealsWithoutImageFragment) {
                MealsWithoutImageFragment imageFragment = (MealsWithoutImageFragment) fragment;

                imageFragment.selectItem(selectedItemIndex);

                // Clears the selected-meal event and index immediately, so the selection is
                // applied once. Unlike resetSelection, selectedCategoryIndex is left as is.
                repository.getSelectedMealEvent().postValue(null);

                selectedItemIndex = -1;
            }

            // Cleared after handling whatever page type was found, so a request is consumed even
            // if it could not be shown.
            requestedMeal = null;
            highlightedMeal = null;
        }
    }

    /**
     * Sets one indicator dot per meal in the current category and selects the list's first visible
     * item; smooth picks setSelection, otherwise setSelected.
     */
    public void updateIndicator(boolean smooth) {
        Fragment fragment = pagerAdapter.getFragment(currentPosition);

        if (!(fragment instanceof RecyclerViewPageListFragment)) {
            return;
        }

        RecyclerViewPageListFragment fragmentGrid = (RecyclerViewPageListFragment) fragment;

        // Bails out while the page's list is not yet created or configured, for example before its
        // first layout.
        if (fragmentGrid.recyclerView == null
                || fragmentGrid.recyclerView.getAdapter() == null
                || fragmentGrid.recyclerView.getLayoutManager() == null) {
            return;
        }

        // The cast requires the page's list to use a LinearLayoutManager or a subclass. An empty
        // list yields -1 here, which the Math.max calls below clamp to 0.
        int currentVisible = ((LinearLayoutManager) fragmentGrid.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        int count = mealsByCategory.get(categories.get(currentPosition)).size();

        pageIndicator.setCount(count);

        if (smooth) {
            pageIndicator.setSelection(Math.max(currentVisible, 0));
        } else {
            pageIndicator.setSelected(Math.max(currentVisible, 0));
        }
    }

    /**
     * Runs 50 ms after selectPage scrolls the list. It marks the requested item on the indicator,
     * then resets both indices so the next selectPage opens the first category without reapplying
     * the selection.
     */
    private void resetSelection() {
        pageIndicator.setSelected(selectedItemIndex);
        repository.getSelectedMealEvent().postValue(null);

        selectedItemIndex = -1;

        selectedCategoryIndex = 0;
    }

    /**
     * Only lunch menus reload on resume, using the lunch cart's last stop and keeping the cache.
     */
    private void loadLunchMenu() {
        if (menuType == MenuType.LUNCH) {
            loadMenuItems(lunchCart.getLastStop(), false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View resultView = inflater.inflate(R.layout.fragment_meal, container, false);

        // Records an analytics property that the menu was seen; a JSON failure is only logged and
        // view creation continues.
        try {
            JSONObject data = new JSONObject();
            data.put("At Least See Menu Once", "true");
            AnalyticsManager.instance.registerProperties(data);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        viewPager = resultView.findViewById(R.id.view_pager);
        // Keeps pages within 9999 of the current one alive, so for any realistic category count
        // every page stays instantiated and present in the cache that selectPage reads.
        viewPager.setOffscreenPageLimit(9999);
        pagerAdapter = new MenuPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout = resultView.findViewById(R.id.tab_layout);
        // Tabs are generated from getPageTitle, one per adapter page.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Logs the selected category by its tab text; tabs without text are not logged.
                Map<String, String> properties = new HashMap<>();
                if (tab.getText() != null) {
                    properties.put("name", tab.getText().toString());
                    AnalyticsManager.trackEventWithProperties("User selects category", properties);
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
                // Stored before updateIndicator runs, because that method reads currentPosition.
                currentPosition = position;
                updateIndicator(false);
                if (pagerAdapter == null) return;
                // Only the last page counts, and only when it is the no-image page and has not
                // already been logged.
                if (!hasMealsWithoutImage() || position != pagerAdapter.getCount() - 1 || noImageTabReached) {
                    return;
                }
                AnalyticsManager.trackEvent("user did scroll to meals without image category");
                noImageTabReached = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag that settles to idle logs once. Settling without a drag, as from
                // setCurrentItem, leaves scrollState idle and logs nothing.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    scrollState = ViewPager.SCROLL_STATE_DRAGGING;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (scrollState != ViewPager.SCROLL_STATE_IDLE) {
                        AnalyticsManager.trackEvent("user scrolls menu horizontally");
                        scrollState = ViewPager.SCROLL_STATE_IDLE;
                    }
                }
            }
        });

        actionButton = resultView.findViewById(R.id.restaurant_select_button);
        actionButton.setTypeface(TalmetecApplication.getInstance().getSemiboldTypeface());
        actionButton.setOnClickListener(this::openMenuActivity);

        pageIndicator = resultView.findViewById(R.id.pager_indicator);

        // Starts with a single selected dot until updateIndicator sets the real count.
        pageIndicator.setRadius(4);
        pageIndicator.setPadding(5);
        pageIndicator.setCount(1);
        pageIndicator.setSelected(0);

        // Bound to the view lifecycle, so refresh signals stop arriving once the view is
        // destroyed.
        repository.getMenuRefresh().observe(getViewLifecycleOwner(), this::onRefreshSignal);

        headerLayout = resultView.findViewById(R.id.empty_layout);
        messageView = resultView.findViewById(R.id.header_text);

        return resultView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isAdded()) {
            loadLunchMenu();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has assigned the pager, adapter and tabs that setupMenu may use.
        setupMenu();
    }
}
