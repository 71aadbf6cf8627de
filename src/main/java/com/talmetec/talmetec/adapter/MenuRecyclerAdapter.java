/*
 * Binds meal menu cells for a RecyclerView and is meant to be subclassed, since the class is
 * abstract and most holder views are protected. onBindViewHolder fills each cell from a Meal:
 * availability, a new badge or rating summary, names, restaurant line, image and discount area. It
 * also wires a details button that forwards to MenuAdapterCallback.onClickMeal and a like button
 * tied to the favourites service. setMeals refills the list held since construction, and
 * MenuViewHolder looks up each view once so that binds only set content.
 */
package com.talmetec.talmetec.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.service.FavouriteService;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.GlideOptions;

public abstract class MenuRecyclerAdapter extends RecyclerView.Adapter<MenuRecyclerAdapter.MenuViewHolder> {
    /**
     * Fetched once when the adapter is built; every like button in every row reads and updates
     * favourites through this one service.
     */
    private final FavouriteService favoriteService = TalmetecApplication.getInstance().getUserService().getFavouriteService();
    /**
     * Starts as the constructor's list or an empty one, and setMeals changes that same list in
     * place instead of replacing it.
     */
    protected ArrayList<Meal> meals;
    protected MenuAdapterCallback callback;
    protected Activity activity;

    public MenuRecyclerAdapter(Activity activity, ArrayList<Meal> meals) {
        this.meals = meals == null ? new ArrayList<>() : meals;
        this.activity = activity;
    }

    private void onMealButtonClick(Meal meal, View v) {
        if (this.callback != null) {
            this.callback.onClickMeal(meal);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        final Meal meal = meals.get(position);
        // Both are reset to hidden first because holders are reused, so a row never keeps a badge
        // or rating from a meal it showed earlier.
        holder.newBadge.setVisibility(View.GONE);
        holder.reviewContainer.setVisibility(View.GONE);
        holder.unavailableButton.setVisibility(meal.isAvailable() ? View.GONE : View.VISIBLE);
        holder.unavailableButton.setText(R.string.not_available_message);

        // A new meal shows only the badge. Otherwise the rating summary appears when there is at
        // least one review and the rating is above 4.0: 3 reviews at 4.5 shows "4.5" and "3",
        // while a rating of 4.0 shows nothing.
        if (meal.newly_created) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else if (meal.review_count > 0 && meal.getRating() > 4.0) {
            holder.reviewContainer.setVisibility(View.VISIBLE);
            holder.ratingView.setText(String.format(Locale.getDefault(), "%.1f", meal.getRating()));
            holder.reviewCountView.setText(String.valueOf(meal.review_count));
        }

        // toUpperCase with no argument uses the device's default locale.
        holder.nameView.setText(meal.getName().toUpperCase());
        if (meal.isCanShowForeignName()) {
            holder.foreignNameView.setText(meal.getForeignName());
            holder.foreignNameView.setVisibility(View.VISIBLE);
        } else {
            holder.foreignNameView.setVisibility(View.GONE);
        }
        // There are three cases. A restaurant with a showable foreign name gets the two-value
        // format, any other restaurant gets the one-value format, and no restaurant gets an empty
        // string, which clears text left by a recycled row.
        String restaurantName;
        if (meal.restaurant != null && meal.restaurant.isCanShowForeignName()) {
            restaurantName = String.format(Locale.US,
                    holder.itemView.getContext().getString(R.string.restaurant_name_foreign_format),
                    meal.restaurant.getName(), meal.restaurant.getForeignName());
        } else if (meal.restaurant != null) {
            restaurantName = String.format(Locale.US,
                    holder.itemView.getContext().getString(R.string.restaurant_name_format), meal.restaurant.getName());
        } else {
            restaurantName = "";
        }
        holder.restaurantNameView.setText(restaurantName);
        Glide.with(this.activity)
                .load(meal.getImageUrl())
                .apply(com.bumptech.glide.request.RequestOptions.centerCropTransform())
                .transition(GlideOptions.defaultTransition())
                .into(holder.imageView);
        holder.detailsButton.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());
        // Only whether the discount description is empty is used here, to show or hide the
        // discount area; its text is not set in this method.
        if (!TextUtils.isEmpty(meal.getMealDescriptionWithDiscount(activity))) {
            holder.discountContainer.setVisibility(View.VISIBLE);
        } else {
            holder.discountContainer.setVisibility(View.GONE);
        }

        // The lambda captures this row's meal and is replaced on each bind, so a reused holder
        // reports its current meal.
        holder.detailsButton.setOnClickListener(v -> this.onMealButtonClick(meal, v));

        // Captured by the like listener below, so each toggle acts on the meal bound at that time.
        int mealId = meal.getIntegerId();
        // -1 means the meal has no integer id
        if (mealId == -1) {
            holder.likeButton.setLiked(false);
        } else {
            // The liked state comes from the service's set of favourite ids at the time of the
            // bind.
            holder.likeButton.setLiked(favoriteService.getFavoriteMealIds().contains(mealId));
        }
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Signed-in users and guests use separate add and remove calls on the service. The
                // choice is made at the moment of each toggle, not at bind time.
                if (TalmetecApplication.getInstance().getUserService().getAccountService().isLoggedIn()) {
                    favoriteService.addFavoriteMeal(true, mealId);
                } else {
                    favoriteService.addGuestFavoriteMeal(true, mealId);
                }

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (TalmetecApplication.getInstance().getUserService().getAccountService().isLoggedIn()) {
                    favoriteService.removeFavoriteMeal(true, mealId);
                } else {
                    favoriteService.removeGuestFavoriteMeal(true, mealId);
                }
            }
        });
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.meal_menu_fragment_cell, parent, false);
        return new MenuViewHolder(view);
    }

    public void setCallback(MenuAdapterCallback callback) {
        this.callback = callback;
    }

    public void setMeals(ArrayList<Meal> meals) {
        // Clears and refills the existing list, so a list given to the constructor is changed in
        // place; all rows are then redrawn.
        this.meals.clear();
        this.meals.addAll(meals);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.meals.size();
    }

    /**
     * In this class only onClickMeal is called; the other methods are left for subclasses or
     * callers.
     */
    public interface MenuAdapterCallback {
        void onClickAddMeal(Meal meal);

        void onClickMeal(Meal meal);

        void onClickDeleteMeal(Meal meal);

        void onClickSelectAddress();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        protected View rootView;
        protected TextView nameView;
        protected TextView foreignNameView;
        private final View newBadge;
        private final View reviewContainer;
        private final TextView ratingView;
        private final TextView reviewCountView;
        protected ImageView imageView;
        protected TextView restaurantNameView;
        protected Button addButton;
        protected Button deleteButton;
        protected Button unavailableButton;
        protected ImageButton moreButton;
        protected LinearLayout actionContainer;
        protected Button detailsButton;
        protected LinearLayout discountContainer;
        protected LikeButton likeButton;

        /**
         * Views are found and typefaces set once per holder here, so each bind only changes
         * content and visibility.
         */
        public MenuViewHolder(View v) {
            super(v);

            this.rootView = v;
            nameView = v.findViewById(R.id.meal_name);
            nameView.setTypeface(TalmetecApplication.getInstance().getMediumTypeface());

            foreignNameView = v.findViewById(R.id.meal_foreign_name);
            foreignNameView.setTypeface(TalmetecApplication.getInstance().getChineseTypeface());

            newBadge = v.findViewById(R.id.new_badge);
            reviewContainer = v.findViewById(R.id.review_container);
            ratingView = v.findViewById(R.id.review_score);
            reviewCountView = v.findViewById(R.id.review_count);
            imageView = v.findViewById(R.id.menu_icon);

            restaurantNameView = v.findViewById(R.id.restaurant_name);
            restaurantNameView.setTypeface(TalmetecApplication.getInstance().getChineseTypeface());
            addButton = v.findViewById(R.id.button_add);
            deleteButton = v.findViewById(R.id.button_delete);
            unavailableButton = v.findViewById(R.id.btn_unavailable);
            unavailableButton.setTypeface(TalmetecApplication.getInstance().getSemiboldTypeface());

            moreButton = v.findViewById(R.id.like_button);
            actionContainer = v.findViewById(R.id.action_container);
            detailsButton = v.findViewById(R.id.button_details);
            discountContainer = v.findViewById(R.id.discount_container);
            likeButton = v.findViewById(R.id.favourite_button);
        }
    }
}
