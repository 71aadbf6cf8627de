/*
 * Shows a list of restaurant names with check marks, optionally topped by one header row. The
 * header exists only while showHeader is true and a title has been set, and that one test moves
 * every restaurant row down by one position. setRestaurants and setShowHeader only store their
 * values, while updateRestaurants also refreshes the whole list. isNewSearch compares restaurant
 * ids position by position, so the caller can tell a different result set from a refresh of the
 * same one.
 */
package com.talmetec.talmetec.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.model.restaurant.Restaurant;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain list of restaurants (a delivery group's, a bundle's, a search's): each row its name, ticked when the
 * restaurant is picked ({@code checked}); a tap tells the listener. Above them, when shown, a header with the title
 * the list was given.
 */
public class RestaurantSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the optional row at position 0.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_RESTAURANT = 1;

    /**
     * Never null: the constructor and setRestaurants replace a null list with an empty one. The
     * given list is held by reference, not copied.
     */
    private ArrayList<Restaurant> restaurants;
    private final RestaurantSelectionItemAdapter.OnRestaurantSelectionItemAdapterListener listener;
    private String headerTitle;
    /**
     * A header also needs a non-null headerTitle, so a null title hides it even while this is
     * true.
     */
    private boolean showHeader = true;

    public RestaurantSelectionAdapter(ArrayList<Restaurant> restaurants,
                                      RestaurantSelectionItemAdapter.OnRestaurantSelectionItemAdapterListener listener) {
        this.restaurants = restaurants == null ? new ArrayList<>() : restaurants;
        this.listener = listener;
    }

    /**
     * The restaurants to show, with the header's title (none: no header), in the given context's list.
     */
    public void setRestaurants(ArrayList<Restaurant> restaurants, String headerTitle, Context context) {
        // Does not notify the adapter, so call updateRestaurants, or notify afterwards, for the
        // change to appear.
        this.restaurants = restaurants == null ? new ArrayList<>() : restaurants;
        this.headerTitle = headerTitle;
    }

    public void updateRestaurants(ArrayList<Restaurant> restaurants, String headerTitle, Context context) {
        setRestaurants(restaurants, headerTitle, context);
        // A full refresh is needed because a header title appearing or going away shifts every
        // restaurant position by one.
        notifyDataSetChanged();
    }

    /**
     * Takes effect at the next refresh, since nothing is notified here.
     */
    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    /**
     * True when these restaurants are not the ones shown (a new search, not an update of the same one).
     */
    public boolean isNewSearch(List<Restaurant> restaurants) {
        // A null list or a different size counts as new: for example, 3 shown and 4 given returns
        // true without comparing ids.
        if (restaurants == null || restaurants.size() != this.restaurants.size()) return true;
        for (int i = 0; i < restaurants.size(); i++) {
            String id = restaurants.get(i).id;
            // Order matters, so the same ids in a different order count as a new search, and a
            // null id in the given list is always new.
            if (id == null || !id.equals(this.restaurants.get(i).id)) return true;
        }
        return false;
    }

    private boolean hasHeader() {
        return showHeader && headerTitle != null;
    }

    @Override
    public int getItemCount() {
        // Example: 5 restaurants with a header give 6 rows, and 5 without one.
        return restaurants.size() + (hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return hasHeader() && position == 0 ? TYPE_HEADER : TYPE_RESTAURANT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckedTextView view = new CheckedTextView(parent.getContext());
        // Converts 16dp to pixels. At density 2 this gives 32 px at the sides and 16 px above and
        // below.
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == TYPE_HEADER) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // Only restaurant rows get a check box, and it starts unticked. onBindViewHolder sets
            // the real state.
            view.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CheckedTextView view = (CheckedTextView) holder.itemView;
        if (getItemViewType(position) == TYPE_HEADER) {
            view.setText(headerTitle);
            return;
        }
        // Removes the header offset: with a header, position 1 is restaurants[0].
        Restaurant restaurant = restaurants.get(position - (hasHeader() ? 1 : 0));
        view.setText(restaurant.getDisplayName());
        view.setChecked(restaurant.checked);
        // The drawable is set again on every bind because a recycled view may still show the
        // previous restaurant's state.
        view.setCheckMarkDrawable(restaurant.checked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        // The click captures the restaurant bound now. With no listener, a tap does nothing.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickRestaurant(restaurant);
            }
        });
    }
}
