/*
 * Shows meal search results in a RecyclerView, one row per Meal, and passes a tapped row's meal to
 * the listener given at construction. setMeals replaces the shown list and redraws every row.
 * isNewSearch lets a caller compare a fresh result list with the shown one by id before replacing
 * it. Each row is filled in MealViewHolder.bind, which sets or hides the name, foreign name,
 * restaurant line, image and price, and the click handler reads the same meals list at tap time.
 */
package com.talmetec.talmetec.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.service.LocaleManager;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.GlideOptions;
import unnamed.ItemMealSearchResultBinding;

public class MealSearchResultAdapter extends RecyclerView.Adapter<MealSearchResultAdapter.MealViewHolder> {
    @NonNull
    private ArrayList<Meal> meals = new ArrayList<>();
    private final OnClickMealResultListener listener;

    public MealSearchResultAdapter(OnClickMealResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MealViewHolder holder, int position) {
        // A position outside the current list leaves the row as it was.
        if (position < 0 || position >= this.meals.size()) {
            return;
        }
        Meal meal = this.meals.get(position);
        // A null entry in the list is skipped rather than bound.
        if (meal != null) {
            holder.bind(meal);
        }
    }

    @NonNull
    @Override
    public MealViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMealSearchResultBinding binding = ItemMealSearchResultBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MealViewHolder(binding);
    }

    public void setMeals(ArrayList<Meal> meals) {
        // Keeps the caller's list itself rather than a copy, so later changes the caller makes to
        // it appear at the next count or bind. The full notify redraws all rows because no finer
        // change is known.
        this.meals = meals == null ? new ArrayList<>() : meals;
        notifyDataSetChanged();
    }

    /**
     * True when these meals are not the ones shown (a new search, not an update of the same one).
     */
    public boolean isNewSearch(List<Meal> meals) {
        // Compares by position and id: shown [a, b] against incoming [a, b] gives false, while [b,
        // a], [a], or any incoming meal with a null id gives true.
        if (meals == null || meals.size() != this.meals.size()) return true;
        for (int i = 0; i < meals.size(); i++) {
            String id = meals.get(i).id;
            if (id == null || !id.equals(this.meals.get(i).id)) return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return this.meals.size();
    }

    public interface OnClickMealResultListener {
        void onClickMeal(Meal meal);
    }

    class MealViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final ItemMealSearchResultBinding binding;

        MealViewHolder(ItemMealSearchResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder and the meal is looked up at tap time, so a
            // recycled holder reports whichever meal it now shows.
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            if (listener != null) {
                int position = getAdapterPosition();
                // getAdapterPosition can be -1 while the list changes, and the list may have been
                // swapped since the row was drawn, so both bounds are checked.
                if (position >= 0 && position < meals.size()) {
                    listener.onClickMeal(meals.get(position));
                }
            }
        }

        void bind(Meal meal) {
            binding.nameView.setText(AppUtils.toTitleCase(meal.getDisplayName()));

            boolean isChinese = LocaleManager.isChineseLocale();
            String foreignName = "";
            // The foreign name is hidden in a Chinese locale or when the meal does not allow it.
            // An empty result hides the view so it takes no space.
            if (!isChinese && meal.isCanShowForeignName()) {
                foreignName = AppUtils.toTitleCase(meal.getForeignName());
            }
            binding.foreignNameView.setText(foreignName);
            if (TextUtils.isEmpty(foreignName)) {
                binding.foreignNameView.setVisibility(View.GONE);
            } else {
                binding.foreignNameView.setVisibility(View.VISIBLE);
            }

            // Uses the two-value format when the restaurant's foreign name may be shown and the
            // one-value format otherwise. With no restaurant the value stays null and the view is
            // hidden.
            String restaurantName = null;
            if (meal.restaurant != null) {
                if (meal.restaurant.isCanShowForeignName()) {
                    restaurantName = String.format(Locale.US,
                            itemView.getContext().getString(R.string.restaurant_name_foreign_format),
                            meal.restaurant.getName(), meal.restaurant.getForeignName());
                } else {
                    restaurantName = String.format(Locale.US,
                            itemView.getContext().getString(R.string.restaurant_name_format), meal.restaurant.getName());
                }
            }
            if (!TextUtils.isEmpty(restaurantName)) {
                binding.restaurantNameView.setText(restaurantName);
                binding.restaurantNameView.setVisibility(View.VISIBLE);
            } else {
                binding.restaurantNameView.setVisibility(View.GONE);
            }

            // The name's left margin depends on whether an image sits beside it, so the layout
            // params are changed here and set back at the end of bind to apply them.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.nameView.getLayoutParams();
            if (meal.isInvalidImageUrl()) {
                layoutParams.leftMargin = itemView.getResources().getDimensionPixelOffset(R.dimen.left_constrain_margin);
                binding.imageView.setVisibility(View.GONE);
            } else {
                layoutParams.leftMargin = itemView.getResources().getDimensionPixelOffset(R.dimen.left_constrain_margin_meal_search_result);
                // Images are centre-cropped and given 13 dp rounded corners, converted to pixels
                // through the application instance.
                Glide.with(itemView.getContext())
                        .load(meal.getImageUrl())
                        .apply(new com.bumptech.glide.request.RequestOptions()
                                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                        new RoundedCornersTransformation(
                                                Math.round(TalmetecApplication.getInstance().dpToPx(13.0F)),
                                                0)))
                        .transition(GlideOptions.defaultTransition())
                        .into(binding.imageView);
                binding.imageView.setVisibility(View.VISIBLE);
            }
            binding.nameView.setLayoutParams(layoutParams);

            if (meal.price != null && !meal.price.isEmpty()) {
                binding.priceView.setVisibility(View.VISIBLE);
                try {
                    float price = Float.parseFloat(meal.price);
                    // The rating is added only when it is above 4.0: price "12.5" with rating 4.3
                    // shows "$12.50 · 4.3★", while rating 4.0 shows "$12.50".
                    if (meal.getRating() > 4.0F) {
                        binding.priceView.setText(String.format(Locale.US, "$%.2f \u00B7 %.1f\u2605", price, meal.getRating()));
                    } else {
                        binding.priceView.setText(String.format(Locale.US, "$%.2f", price));
                    }
                    binding.priceView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    binding.priceView.setVisibility(View.GONE);
                }
            } else {
                binding.priceView.setVisibility(View.GONE);
            }
        }
    }
}
