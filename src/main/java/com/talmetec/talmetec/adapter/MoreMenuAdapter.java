/*
 * Feeds a RecyclerView with a flat list of meals grouped under category title rows and tracks how
 * many of each meal the user has picked. setMenu flattens a category-to-meals map, inserting an
 * id-less placeholder Meal before each group. getItemViewType and onCreateViewHolder use that null
 * id to pick a CategoryViewHolder or a MealViewHolder. Meal rows show name, price, availability
 * colours, a count control and a favourite toggle. Count changes go into the shared selectedCounts
 * map and out to the OnMealSelectedChangedListener. updateSelectedCount lets the owner push counts
 * back in and redraw the matching row.
 */
package com.talmetec.talmetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.base.BaseNameModel;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.meal.category.Category;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.service.CartService;
import com.talmetec.talmetec.service.FavouriteService;
import com.talmetec.talmetec.util.AppUtils;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.CategoryItemBinding;
import unnamed.MealItemBinding;

public class MoreMenuAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The ordinals, TITLE 0 and MEAL 1, are the view type ids passed between getItemViewType and
     * onCreateViewHolder.
     */
    enum MoreMealViewType {
        TITLE,
        MEAL
    }

    /**
     * onMealSelectedChanged is also called with a null meal and a count of -1 when a meal is
     * tapped while there is no current cart.
     */
    public interface OnMealSelectedChangedListener {
        void onSelectCustomizableMeal(Meal meal);

        void onMealSelectedChanged(Meal meal, int count);
    }

    public class MealViewHolder extends BaseViewHolder {
        private final MealItemBinding binding;

        /**
         * The badge and background are reset before the id check because holders are recycled, and
         * the early return leaves every other view as it was.
         */
        @Override // com.talmetec.talmetec.adapter.BaseViewHolder
        void bind(final int position) {
            this.binding.mealLayout.badgeView.setVisibility(View.GONE);
            this.binding.mealLayout.containerView.setBackgroundResource(0);
            final Meal meal = MoreMenuAdapter.this.meals.get(position);
            if (meal.id == null) {
                return;
            }
            this.binding.mealLayout.nameTextView.setTypeface(TalmetecApplication.getInstance().getSemiboldTypeface());
            this.binding.mealLayout.nameTextView.setText(AppUtils.toTitleCase(meal.getName()));
            if (meal.isCanShowForeignName()) {
                this.binding.mealLayout.foreignNameTextView.setText(meal.getForeignName());
            } else {
                this.binding.mealLayout.foreignNameTextView.setText("");
            }
            this.binding.mealLayout.priceTextView.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());
            boolean hasCustomization = meal.can_customize;
            // For a price of 3.5 on a customizable meal this shows "+ 3.50 ⁺" in an English
            // locale. Non-customizable meals get no trailing mark, and the decimal separator
            // follows the device locale.
            this.binding.mealLayout.priceTextView.setText(String.format(Locale.getDefault(), "+ %.2f%s", Float.valueOf(meal.price), hasCustomization ? " ⁺" : ""));
            this.binding.mealLayout.countView.setSingleSelect(false);
            int titleColor;
            int priceColor;

            Restaurant restaurant = meal.restaurant;
            // A meal is drawn as orderable (black title, accent price) only when it is available
            // and its restaurant is missing or taking orders; otherwise both colours are grey.
            // onMealClicked applies the same test to ignore taps.
            if ((restaurant == null || restaurant.isTakingOrder()) && meal.isAvailable()) {
                titleColor = ResourcesCompat.getColor(MoreMenuAdapter.this.context.getResources(), android.R.color.black, MoreMenuAdapter.this.context.getTheme());
                priceColor = ResourcesCompat.getColor(MoreMenuAdapter.this.context.getResources(), R.color.colorAccent, MoreMenuAdapter.this.context.getTheme());
            } else {
                titleColor = priceColor = ResourcesCompat.getColor(MoreMenuAdapter.this.context.getResources(), R.color.grey, MoreMenuAdapter.this.context.getTheme());
            }
            this.binding.mealLayout.nameTextView.setTextColor(titleColor);
            this.binding.mealLayout.foreignNameTextView.setTextColor(titleColor);
            this.binding.mealLayout.priceTextView.setTextColor(priceColor);
            // Meals with no entry in selectedCounts show zero, so a recycled holder never keeps
            // the previous meal's count.
            Integer count = MoreMenuAdapter.this.selectedCounts.get(meal);
            if (count != null) {
                this.binding.mealLayout.countView.setCount(count, false);
            } else {
                this.binding.mealLayout.countView.setCount(0, false);
            }
            // The lambda captures the position at bind time and writes through updateCount into
            // the shared map and listener.
            this.binding.mealLayout.countView.setValueChangeListener((newCount) -> {
                this.onCountChanged(position, newCount);
            });

            itemView.setOnClickListener((view) -> {
                onMealClicked(meal, position, view);
            });

            // getIntegerId returns -1 for meals without a usable integer id; those always show as
            // not liked.
            int mealId = meal.getIntegerId();
            if (mealId == -1) {
                binding.likeButton.setLiked(false);
            } else {
                binding.likeButton.setLiked(MoreMenuAdapter.this.likeService.getFavouriteMealIds().contains(mealId));
            }

            // Logged-in users change server-side favourites; guests change the local list. The
            // same meal id is used in both paths.
            binding.likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    if (TalmetecApplication.getInstance().getServiceManager().getUserProfileService().isLoggedIn()) {
                        MoreMenuAdapter.this.likeService.addFavouriteMeal(true, mealId);
                    } else {
                        MoreMenuAdapter.this.likeService.addLocalFavouriteMeal(true, mealId);
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (TalmetecApplication.getInstance().getServiceManager().getUserProfileService().isLoggedIn()) {
                        MoreMenuAdapter.this.likeService.removeFavouriteMeal(true, mealId);
                    } else {
                        MoreMenuAdapter.this.likeService.removeLocalFavouriteMeal(true, mealId);
                    }
                }
            });
        }

        private void onCountChanged(int position, int newCount) {
            updateCount(position, newCount);
        }

        /**
         * Taps are ignored for unavailable meals, and when there is no cart the listener is told
         * with (null, -1) instead of changing any count. Customizable meals go to
         * onSelectCustomizableMeal so the owner can open options. Any other meal gains one, e.g. a
         * view showing 2 animates to 3 and stores 3.
         */
        private void onMealClicked(Meal meal, int position, View view) {
            Restaurant restaurant = meal.restaurant;
            if (restaurant != null && !restaurant.isTakingOrder() || !meal.isAvailable()) {
                return;
            }

            if (MoreMenuAdapter.this.cartService.getCurrentCart() == null && MoreMenuAdapter.this.listener != null) {
                MoreMenuAdapter.this.listener.onMealSelectedChanged(null, -1);
                return;
            }

            final Meal selectedMeal = MoreMenuAdapter.this.meals.get(position);

            if (selectedMeal != null && selectedMeal.can_customize && MoreMenuAdapter.this.listener != null) {
                MoreMenuAdapter.this.listener.onSelectCustomizableMeal(selectedMeal);
                return;
            }
            // The new count is read from the count view rather than from selectedCounts, so it
            // follows what the row currently displays.
            int clickedCount = this.binding.mealLayout.countView.getCount() + 1;
            this.binding.mealLayout.countView.setCountForAnimation(clickedCount);
            updateCount(position, clickedCount);


        }

        /**
         * A count of zero removes the meal's entry, so selectedCounts holds only positive picks
         * from this path; the listener is told in both cases.
         */
        private void updateCount(int position, int newCount) {
            if (newCount == 0) {
                MoreMenuAdapter.this.selectedCounts.remove(MoreMenuAdapter.this.meals.get(position));
            } else {
                MoreMenuAdapter.this.selectedCounts.put(MoreMenuAdapter.this.meals.get(position), newCount);
            }

            if (MoreMenuAdapter.this.listener != null) {
                MoreMenuAdapter.this.listener.onMealSelectedChanged(MoreMenuAdapter.this.meals.get(position), newCount);
            }
        }

        public MealViewHolder(View itemView) {
            super(itemView);
            this.binding = MealItemBinding.bind(itemView);
        }
    }

    public class CategoryViewHolder extends BaseViewHolder {
        private final CategoryItemBinding binding;

        @Override // com.talmetec.talmetec.adapter.BaseViewHolder
        void bind(int position) {
            // Title rows carry only their category; a placeholder with no category leaves the row
            // unbound.
            BaseNameModel category = MoreMenuAdapter.this.meals.get(position).category;
            if (category == null) {
                return;
            }
            this.binding.titleTextView.setText(category.getName().toUpperCase());
            this.binding.containerLayout.setBackgroundColor(ResourcesCompat.getColor(MoreMenuAdapter.this.context.getResources(), R.color.lightestGray, MoreMenuAdapter.this.context.getTheme()));
            this.binding.indicatorView.setVisibility(View.GONE);
        }

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.binding = CategoryItemBinding.bind(itemView);
        }
    }

    /**
     * The flat list holds title placeholders (id null) and real meals together, so adapter
     * positions index straight into it.
     */
    private final ArrayList<Meal> meals = new ArrayList<>();
    private final Context context;
    private final OnMealSelectedChangedListener listener;
    /**
     * Keyed by Meal objects from meals, so lookups depend on Meal equality.
     */
    private final Map<Meal, Integer> selectedCounts = new HashMap<>();

    private final FavouriteService likeService;
    private final CartService cartService;

    public MoreMenuAdapter(Context context, OnMealSelectedChangedListener listener) {
        this.likeService = TalmetecApplication.getInstance().getServiceManager().getFavouriteService();
        this.cartService = TalmetecApplication.getInstance().getServiceManager().getCartService();
        this.context = context;
        this.listener = listener;
    }

    /**
     * Rows follow the map's own iteration order, and each group's title comes right before its
     * meals. Callers must notify the adapter themselves, since this method does not.
     */
    public void setMenu(Map<Category, ArrayList<Meal>> menu) {
        this.meals.clear();
        for (Map.Entry<Category, ArrayList<Meal>> entry : menu.entrySet()) {
            // A meal without an id acts as the category title row
            Meal titleMeal = new Meal();
            titleMeal.category = entry.getKey();

            this.meals.add(titleMeal);
            this.meals.addAll(entry.getValue());
        }
    }

    @Override
    public int getItemCount() {
        return meals.size();
    }

    /**
     * A null id marks a title row; any non-null id marks a meal row.
     */
    @Override
    public int getItemViewType(int position) {
        MoreMealViewType viewType = MoreMealViewType.TITLE;
        if (meals.get(position).id != null) {
            viewType = MoreMealViewType.MEAL;
        }
        return viewType.ordinal();
    }

    /**
     * Only title rows are compared, matched by category id, so the result is a header position for
     * scrolling; -1 means the category is not in the current menu.
     */
    public int indexOfCategory(Category category) {
        for (int index = 0; index < this.meals.size(); index++) {
            Meal meal = this.meals.get(index);
            if (meal.id == null && meal.category.id.equals(category.id)) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TITLE rows use the category layout; every other view type gets the meal layout.
        if (viewType == MoreMealViewType.TITLE.ordinal()) {
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false));
        }
        return new MealViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.meal_item, parent, false));
    }

    /**
     * The count is stored as given, zero included, unlike the click path. A meal found in the list
     * redraws just its row; otherwise the whole list is refreshed.
     */
    public void updateSelectedCount(Meal meal, int count) {
        this.selectedCounts.put(meal, count);

        if (this.meals.indexOf(meal) != -1) {
            this.notifyItemChanged(this.meals.indexOf(meal));
        } else {
            this.notifyDataSetChanged();
        }
    }
}
