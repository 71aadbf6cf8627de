/*
 * Shows the list of search keys held by the activity-scoped MealRestaurantSearchViewModel in a
 * vertical RecyclerView with custom dividers. onCreateView fetches the view model first and then
 * sets up the list. The adapter and the observer are attached only when the host is a
 * MealRestaurantSearchActivity, which is passed to the adapter. Each update of the keys replaces
 * the adapter's results.
 */
package com.talmetec.talmetec.fragment.home.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.MealRestaurantSearchActivity;
import com.talmetec.talmetec.adapter.RestaurantMealSearchKeyResultAdapter;

import java.util.ArrayList;

import unnamed.RestaurantMealSearchKeyBinding;

public class RestaurantMealSearchKeyFragment extends Fragment {

  private RestaurantMealSearchKeyBinding binding;
  /**
   * Shared with other fragments of the same activity because it is obtained with the activity as
   * owner. It stays null when the fragment has no activity.
   */
  private MealRestaurantSearchViewModel viewModel;
  /**
   * Created only when the host is a MealRestaurantSearchActivity. updateResults is registered only
   * in that case, so it never sees a null adapter.
   */
  private RestaurantMealSearchKeyResultAdapter adapter;

  private void setupRecyclerView() {
    if (getActivity() == null) {
      return;
    }
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
    Drawable divider = ResourcesCompat.getDrawable(getResources(), R.drawable.divider_restaurant, getActivity().getTheme());
    // If the drawable cannot be loaded, the decoration keeps its default divider.
    if (divider != null) {
      itemDecoration.setDrawable(divider);
    }
    binding.recyclerView.addItemDecoration(itemDecoration);
    if (getActivity() instanceof MealRestaurantSearchActivity) {
      adapter = new RestaurantMealSearchKeyResultAdapter((MealRestaurantSearchActivity) getActivity());
      binding.recyclerView.setAdapter(adapter);
      // The observer is tied to the view lifecycle, so a recreated view registers a fresh observer
      // without leaving the old one active.
      viewModel.getSearchKeys().observe(getViewLifecycleOwner(), this::updateResults);
    }
  }

  private void updateResults(ArrayList results) {
    adapter.setResults(results);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = RestaurantMealSearchKeyBinding.inflate(inflater, container, false);
    if (getActivity() != null) {
      viewModel = new ViewModelProvider(getActivity(),
              ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(MealRestaurantSearchViewModel.class);
    }
    // Must run after the view model is set, because it subscribes to the view model's search keys.
    // When there is no activity, it returns before touching the null view model.
    setupRecyclerView();
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }
}
