/*
 * Keeps the full list of section and restaurant items and derives the shown list from it in
 * showItems. The search text first drops unmatched restaurants and any section left with none, and
 * on the dine-in menu a join row then follows each restaurant not on the wait list. Section titles
 * can be swapped through a LiveData list, matched to sections by their order, and any change to it
 * rebinds the rows. The sort type decides each restaurant row's second line, and taps go to the
 * listener's onClickRestaurant or onClickJoinWaitList. setMenuType does not rebuild the shown
 * list, so the next setItems or filterRestaurants applies it.
 */
package com.talmetec.talmetec.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.model.app.Tag;
import com.talmetec.talmetec.model.delivery.Banner;
import com.talmetec.talmetec.model.delivery.DeliveryGroupHour;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.voucher.Deal;
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantSort;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A home tab's restaurant list: section titles, each followed by its restaurants (a tap opens one). The list can be
 * narrowed by a search text; a section shows its title as the list's index names it ({@link #getSectionTitles()},
 * one title per section in order); the row's second line tells what the list is sorted by. When the list is empty,
 * the views put above it (banners, filters) are cleared. On the dine-in list, a restaurant whose wait list the user
 * is not in is followed by its "Join waitlist" button.
 */
public class RestaurantSelectionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds: a bold section title, a restaurant, or the join button that follows a restaurant.
     */
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_RESTAURANT = 1;
    private static final int TYPE_JOIN_WAIT_LIST = 2;

    /**
     * One row: a section's title, or a restaurant.
     */
    public static class Item {
        public final String sectionTitle;
        public final Restaurant restaurant;
        /**
         * Marks a row built by joinWaitList. That row still carries its restaurant, so it is not a
         * section.
         */
        private final boolean joinWaitList;

        private Item(String sectionTitle, Restaurant restaurant) {
            this(sectionTitle, restaurant, false);
        }

        private Item(String sectionTitle, Restaurant restaurant, boolean joinWaitList) {
            this.sectionTitle = sectionTitle;
            this.restaurant = restaurant;
            this.joinWaitList = joinWaitList;
        }

        /**
         * Join rows are only produced inside showItems, never passed in by callers.
         */
        static Item joinWaitList(Restaurant restaurant) {
            return new Item(null, restaurant, true);
        }

        public static Item section(String title) {
            return new Item(title, null);
        }

        public static Item restaurant(Restaurant restaurant) {
            return new Item(null, restaurant);
        }

        /**
         * An item is a section exactly when it has no restaurant. This is why join rows, which
         * keep their restaurant, fall outside it.
         */
        public boolean isSection() {
            return restaurant == null;
        }
    }

    /**
     * What the screens hear from the list's rows; each overrides what it handles.
     */
    public interface OnRestaurantSelectionItemAdapterListener {
        /**
         * By default a tap is forwarded to didSelectRestaurant, so a screen can override either
         * method.
         */
        default void onClickRestaurant(Restaurant restaurant) {
            didSelectRestaurant(restaurant);
        }

        default void didSelectRestaurant(Restaurant restaurant) {
        }

        default void onClickSearch() {
        }

        default void onClickFeaturedMeal(Meal meal) {
        }

        default void onClickVoucherDeal(String sectionTitle, Deal deal) {
        }

        default void onClickPreorderMeal(String sectionTitle, Meal meal) {
        }

        default void onClickPreOrder(Restaurant restaurant) {
        }

        default void onClickBanner(Banner banner) {
        }

        default void onClickPickupBanner() {
        }

        default void onClickPickupBanner(Banner banner) {
        }

        default void onClickDineInBanner() {
        }

        default void onClickPickupMap(ArrayList<Restaurant> restaurants) {
        }

        default void onClickDeliveryCutoffTimeIndicator(ArrayList<DeliveryGroupHour> availableHours) {
        }

        default void onCuisineSelected(int position, Tag tag) {
        }

        default void onClickJoinWaitList(Restaurant restaurant) {
        }
    }

    /**
     * allItems is the unfiltered input. items is what the rows show: allItems itself, or a new
     * list after search or join rows.
     */
    private List<Item> allItems;
    private List<Item> items;
    /**
     * Kept trimmed and lowercased in the default locale, so showItems can compare it directly.
     */
    private String searchText = "";
    protected final OnRestaurantSelectionItemAdapterListener listener;
    protected MenuType menuType = MenuType.ON_DEMAND;
    private RestaurantSort sortType = RestaurantSort.RECOMMENDED;
    private ViewGroup headerContainer;
    private final MutableLiveData<List<String>> sectionTitles = new MutableLiveData<>();

    public RestaurantSelectionItemAdapter(ArrayList<Item> items, OnRestaurantSelectionItemAdapterListener listener,
                                          LifecycleOwner lifecycleOwner) {
        this.allItems = items;
        this.items = items;
        this.listener = listener;
        setLifecycleOwner(lifecycleOwner);
    }

    public void setItems(List<Item> items) {
        // A null list becomes empty, so getItemCount and the filter loop never meet null.
        allItems = items == null ? new ArrayList<>() : items;
        showItems();
    }

    /**
     * Replaces the full list. The current search text and the menu type still apply to it.
     */
    public void applyFilter(List<Item> filteredItems) {
        setItems(filteredItems);
    }

    /**
     * Keeps the restaurants whose name holds the text (any case; both names), with their sections' titles.
     */
    public void filterRestaurants(Context context, String text) {
        // Example: "  Pho " becomes "pho". A null text clears the search and shows every item
        // again.
        searchText = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        showItems();
    }

    private void showItems() {
        // With no search, the full list itself is shown, not a copy.
        if (searchText.isEmpty()) {
            items = allItems;
        } else {
            ArrayList<Item> found = new ArrayList<>();
            // Holds the last section seen and adds it only before its first matching restaurant.
            // Example: [A, r1, r2, B, r3] with r2 and r3 matching gives [A, r2, B, r3], and a
            // section with no match is dropped.
            Item section = null;
            for (Item item : allItems) {
                if (item.isSection()) {
                    section = item;
                } else if (item.restaurant.getEnglishChineseName().toLowerCase(Locale.getDefault()).contains(searchText)) {
                    if (section != null) {
                        found.add(section);
                        section = null;
                    }
                    found.add(item);
                }
            }
            items = found;
        }
        // Join rows are added after filtering, so they follow only the restaurants still shown,
        // each right after its own restaurant.
        if (menuType == MenuType.DINE_IN) {
            ArrayList<Item> withJoin = new ArrayList<>();
            for (Item item : items) {
                withJoin.add(item);
                if (!item.isSection() && !item.restaurant.isWaitlist()) {
                    withJoin.add(Item.joinWaitList(item.restaurant));
                }
            }
            items = withJoin;
        }
        // With nothing to show, the views above the list are removed. Nothing here puts them back
        // when items return.
        if (items.isEmpty() && headerContainer != null) {
            headerContainer.removeAllViews();
        }
        notifyDataSetChanged();
    }

    public MutableLiveData<List<String>> getSectionTitles() {
        return sectionTitles;
    }

    public void setMenuType(MenuType menuType) {
        this.menuType = menuType;
    }

    public void setSortType(RestaurantSort sortType) {
        // A null sort falls back to RECOMMENDED. The rows refresh because their second line
        // depends on the sort.
        this.sortType = sortType == null ? RestaurantSort.RECOMMENDED : sortType;
        notifyDataSetChanged();
    }

    public void setHeaderContainer(ViewGroup headerContainer) {
        this.headerContainer = headerContainer;
    }

    /**
     * The filter container and the header container are the same field.
     */
    public ViewGroup getFilterContainer() {
        return headerContainer;
    }

    public void setFilterContainer(ViewGroup filterContainer) {
        setHeaderContainer(filterContainer);
    }

    /**
     * Section titles given for the index are shown as soon as they change, while the owner's views live.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner != null) {
            // Each change of the titles rebinds every row. With a null owner, title changes do not
            // refresh the list.
            sectionTitles.observe(lifecycleOwner, titles -> notifyDataSetChanged());
        }
    }

    public void observeLifecycle(LifecycleOwner lifecycleOwner) {
        setLifecycleOwner(lifecycleOwner);
    }

    public List<Item> getItems() {
        // The shown list, including generated join rows.
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Item item = items.get(position);
        // The section test comes first, so a join row never reads as a section.
        return item.isSection() ? TYPE_SECTION : item.joinWaitList ? TYPE_JOIN_WAIT_LIST : TYPE_RESTAURANT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The join row is a Button, which is a TextView, so the cast in onBindViewHolder holds for
        // every row type.
        if (viewType == TYPE_JOIN_WAIT_LIST) {
            Button join = new Button(parent.getContext());
            join.setText(R.string.join_waitlist);
            join.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(join) {
            };
        }
        TextView view = TextRowAdapter.newTextRow(parent);
        if (viewType == TYPE_SECTION) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setTextSize(18);
        } else {
            view.setTextSize(16);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds for every row: a Button is a TextView.
        TextView view = (TextView) holder.itemView;
        Item item = items.get(position);
        if (item.isSection()) {
            view.setText(sectionTitle(item, position));
            // Section rows take no tap.
            view.setOnClickListener(null);
            return;
        }
        Restaurant restaurant = item.restaurant;
        // A join row keeps the text it got at creation. Only its tap is bound, to this restaurant.
        if (item.joinWaitList) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickJoinWaitList(restaurant);
                }
            });
            return;
        }
        String text = restaurant.getDisplayName();
        String sortedBy = sortedByText(restaurant);
        // Example with RATING: "Name\n4.5 (12)". With no sort line, only the name shows.
        view.setText(sortedBy == null ? text : text + "\n" + sortedBy);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickRestaurant(restaurant);
            }
        });
    }

    /**
     * The title the index gives this section (the n-th section gets the n-th title), else its own.
     */
    private String sectionTitle(Item item, int position) {
        // Before any titles are posted, each section shows its own title.
        List<String> titles = sectionTitles.getValue();
        if (titles == null) {
            return item.sectionTitle;
        }
        int index = 0;
        // Counts the sections above this position to get its index. Example: in [S, r, J, S, r],
        // position 3 is section index 1, so it shows titles[1].
        for (int i = 0; i < position; i++) {
            if (items.get(i).isSection()) index++;
        }
        // If there are fewer titles than sections, the rest keep their own titles.
        return index < titles.size() ? titles.get(index) : item.sectionTitle;
    }

    protected String sortedByText(Restaurant restaurant) {
        switch (sortType) {
            case RATING:
                // Locale.US keeps the decimal point fixed. Example: a rating of 4.5 with 12
                // reviews gives "4.5 (12)".
                return String.format(Locale.US, "%.1f (%d)", restaurant.average_rating, restaurant.review_count);
            case DISTANCE:
                // Divides by 1609.344 metres per mile. Example: 3218.688 gives "2.0 mi".
                return String.format(Locale.US, "%.1f mi", restaurant.distanceFromUser / 1609.344f);
            default:
                // Any other sort, RECOMMENDED included, adds no second line.
                return null;
        }
    }
}
