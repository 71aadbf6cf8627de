package com.talmetec.talmetec.fragment.meal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.adapter.MenuRecyclerAdapter;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.model.meal.Meal;

import java.util.ArrayList;

/**
 * The last page of a menu's pager: the meals that have no image, in a list whose taps go to the menu holding the page.
 */
public class MealsWithoutImageFragment extends Fragment {
    private ArrayList<Meal> meals = new ArrayList<>();
    private RecyclerView recyclerView;

    public static MealsWithoutImageFragment newInstance(ArrayList<Meal> meals, MenuType menuType) {
        MealsWithoutImageFragment fragment = new MealsWithoutImageFragment();
        fragment.meals = new ArrayList<>(meals);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        MenuRecyclerAdapter adapter = new MenuRecyclerAdapter(getActivity(), meals) {};
        if (getParentFragment() instanceof MenuRecyclerAdapter.MenuAdapterCallback) {
            adapter.setCallback((MenuRecyclerAdapter.MenuAdapterCallback) getParentFragment());
        }
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /** Scrolls the list to the meal at this position (a meal the menu was asked to show). */
    public void selectItem(int position) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }
}
