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
import com.talmetec.talmetec.model.meal.category.Category;

import java.util.ArrayList;

/**
 * One category's page of the lunch menu's pager: its meals in a list, each row's taps handed to the menu (the
 * listener). The menu sets the fields, then binds the page again after a restore.
 */
public class RecyclerViewPageListFragment extends Fragment {
    public ArrayList<Meal> meals = new ArrayList<>();
    public MenuRecyclerAdapter.MenuAdapterCallback listener;
    public MenuFragment menuFragment;
    public MenuType menuType;
    public Category category;
    public RecyclerView recyclerView;
    private MenuRecyclerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new MenuRecyclerAdapter(getActivity(), new ArrayList<>(meals)) {};
        adapter.setCallback(listener);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /** Shows the meals and listener the menu set (a restored page gets them after its view is made). */
    public void bindData() {
        if (adapter != null) {
            adapter.setCallback(listener);
            adapter.setMeals(new ArrayList<>(meals));
        }
    }

    /** Redraws the rows (the cart's counts changed). */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void scrollToPosition(int position) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }
}
