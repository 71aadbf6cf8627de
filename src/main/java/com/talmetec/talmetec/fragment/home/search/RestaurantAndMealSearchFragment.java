/*
 * Shows search results on two swipeable tabs: the first page lists restaurants and the second
 * lists meals. Each page is a RestaurantMealSearchResultFragment that is built by the pager
 * adapter. The fragment gets a MealRestaurantSearchViewModel scoped to the activity, so other
 * fragments in the same activity share that instance. Its empty-state event switches the pager to
 * the tab number it carries. The view binding exists only from onCreateView until onDestroyView.
 */
package com.talmetec.talmetec.fragment.home.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.fragment.home.delivery.search.RestaurantMealSearchResultFragment;

import unnamed.RestaurantAndMealSearchBinding;

public class RestaurantAndMealSearchFragment extends Fragment {

  /**
   * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
   * exists.
   */
  private RestaurantAndMealSearchBinding binding;

  private void setupViewPager() {
    SearchPagerAdapter pagerAdapter = new SearchPagerAdapter(getChildFragmentManager());
    binding.viewPager.setAdapter(pagerAdapter);
    // Tab views exist only after setupWithViewPager has built them from the adapter's titles, so
    // the typeface pass must come after it.
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    applyTypeface();
  }

  private class SearchPagerAdapter extends FragmentStatePagerAdapter {
    SearchPagerAdapter(FragmentManager fm) {
      // With this behaviour only the visible page reaches RESUMED, and the other page is held at
      // STARTED.
      super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
      // The flag passed is true only for page 0, which getPageTitle labels as restaurants; page 1
      // gets false.
      return RestaurantMealSearchResultFragment.Factory.createInstance(position == 0);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      return position == 0 ? getString(R.string.restaurants) : getString(R.string.meals);
    }

    @Override
    public int getCount() {
      return 2;
    }
  }

  /**
   * Any value above 1 is dropped because the adapter has only two pages. A null event is also
   * ignored.
   */
  private void setCurrentTab(Integer tab) {
    if (tab == null) {
      return;
    }
    if (tab <= 1) {
      binding.viewPager.setCurrentItem(tab);
    }
  }

  private void applyTypeface() {
    // Relies on the TabLayout's first child being the strip that holds one view per tab. Each
    // tab's TextView children get the semibold face.
    ViewGroup tabStrip = (ViewGroup) binding.tabLayout.getChildAt(0);
    int tabsCount = tabStrip.getChildCount();
    for (int j = 0; j < tabsCount; j++) {
      ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(j);
      int tabChildrenCount = tabView.getChildCount();
      for (int i = 0; i < tabChildrenCount; i++) {
        View tabViewChild = tabView.getChildAt(i);
        if (tabViewChild instanceof TextView) {
          ((TextView) tabViewChild).setTypeface(TalmetecApplication.getInstance().getSemiboldTypeface());
        }
      }
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = RestaurantAndMealSearchBinding.inflate(inflater, container, false);
    // Without an activity there is no scope for the shared view model, so the bare view is
    // returned with no pager or observer.
    if (getActivity() == null) {
      return binding.getRoot();
    }
    MealRestaurantSearchViewModel viewModel = new ViewModelProvider(getActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(MealRestaurantSearchViewModel.class);

    // Observed with the view lifecycle, so events stop when the view is destroyed and resume after
    // it is recreated.
    viewModel.getEmptyStateEvent().observe(getViewLifecycleOwner(), this::setCurrentTab);
    setupViewPager();
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

}
