/*
 * Shows a grocery menu as a vertical list built from category-to-meals entries. setItems flattens
 * the entries into GroceryRow objects, getItemViewType picks a holder kind from whether a row
 * carries a single meal and whether a search is active, and each holder's bind reads its row back
 * by position. Outside search, each category becomes a title row plus a horizontal strip of up to
 * ten meals; during search it becomes a title row plus one item row per meal. Taps flow back
 * through GroceryMenuAdapterListener, while cart counts come from the shared GroceryMenuService.
 * Call setListener and setCategoryPage before the first setItems: CategoryRowViewHolder hands the
 * listener to its inner adapter once, when built, and both setItems and GroceryItemViewHolder read
 * isCategoryPage at that time.
 */
package com.talmetec.talmetec.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.di.Repository;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.meal.category.Category;
import com.talmetec.talmetec.service.GroceryMenuService;
import com.talmetec.talmetec.service.LocaleManager;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.RoundedCornersTransformation;
import com.talmetec.talmetec.util.recyclerview.SpaceItemDecoration;
import com.talmetec.talmetec.util.recyclerview.SpaceMarginType;
import com.talmetec.talmetec.view.GroceryCountButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import unnamed.CategoryGridBinding;
import unnamed.GroceryBannerBinding;
import unnamed.GroceryHeaderBinding;
import unnamed.GroceryItemBinding;
import unnamed.GlideOptions;

public class GroceryMenuAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    /**
     * Dependency injection fills repository here. Field initializers such as cartManager have
     * already run by this point, and BannerViewHolder needs repository to be set before any holder
     * is created.
     */
    public GroceryMenuAdapter() {
        TalmetecApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Passed to RecyclerView as ordinals. getItemViewType and onCreateViewHolder both go through
     * ordinal(), so they agree whatever the constant order.
     */
    public enum GroceryViewType {
        TITLE,
        CATEGORY_GROCERIES,
        SEARCH_GROCERY,
        BANNER
    }

    /**
     * Callbacks for the screen that hosts the list. The same listener object is also handed to
     * each CategoryGroceriesAdapter when its holder is built.
     */
    public interface GroceryMenuAdapterListener {
        void didClickImage(View view, Meal meal);
        void didUpdateMeal(Meal meal, int countToAdd, boolean byUserTap);
        void didClickMore(Category category);
        void needDeliveryAddress(Meal meal);
    }

    /**
     * One list row. A title row has category and its full meal list, with meal null. A search item
     * row has only meal. A category row has category, at most ten meals, and meal set to the first
     * meal, which is what makes getItemViewType treat it as a non-title row.
     */
    private class GroceryRow {
        private final Category category;
        private final ArrayList<Meal> meals;
        private final Meal meal;

        GroceryRow(Category category, ArrayList<Meal> meals, Meal meal) {
            this.category = category;
            this.meals = meals;
            this.meal = meal;
        }
    }

    private GroceryRow getItem(int index) {
        return items.get(index);
    }

    // GroceryItemViewHolder

    class GroceryItemViewHolder extends BaseRecyclerViewHolder {
        private final GroceryItemBinding binding;

        GroceryItemViewHolder(View itemView) {
            super(itemView);
            binding = GroceryItemBinding.bind(itemView);

            // Count changes are reported for whichever row this holder shows now. The row is
            // looked up by the current adapter position rather than captured at bind, so a
            // recycled holder reports the meal it currently displays.
            binding.countButton.setListener(new GroceryCountButton.OnCountChangeListener() {
                @Override
                public void onCountChanged(int newCount, boolean byUserTap) {
                    if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return; // a row just replaced, not laid out again yet: no row to change
                    GroceryRow row = getOuterAdapter().getItem(getAbsoluteAdapterPosition());
                    Meal meal = row.meal;
                    if (listener != null && meal != null) {
                        listener.didUpdateMeal(meal, newCount, byUserTap);
                    }
                }

                @Override
                public void onNeedDeliveryAddress() {
                    if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return; // a row just replaced, not laid out again yet: no row to change
                    GroceryRow row = getOuterAdapter().getItem(getAbsoluteAdapterPosition());
                    if (listener != null) {
                        listener.needDeliveryAddress(row.meal);
                    }
                }
            });

            // Read once at construction, so changing isCategoryPage later affects only holders
            // created afterwards.
            binding.countButton.setCategoryPage(isCategoryPage);

            binding.imageView.setOnClickListener(v -> onImageClick(v));
            binding.addButton.setOnClickListener(v -> onAddClick(v));
        }

        /**
         * Only a meal with a usable image opens it and is logged, along with whether the list is
         * on a category page.
         */
        private void onImageClick(View v) {
            if (listener == null) {
                return;
            }

            if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return; // a row just replaced, not laid out again yet: no row to change
            GroceryRow row = getItem(getAbsoluteAdapterPosition());
            Meal clickedMeal = row.meal;

            if (clickedMeal != null && !clickedMeal.isInvalidImageUrl()) {
                listener.didClickImage(v, clickedMeal);
                Map<String, Object> attributes = new HashMap<>();
                attributes.put("in category page", isCategoryPage);
                AnalyticsManager.logEventWithProperties("user press grocery item image", attributes);
            }
        }

        /**
         * Uses the same gate as the dimmed add button in bind: with no restaurant or an
         * unavailable meal the tap does nothing. Otherwise the count rises by one with both flags
         * true, where bind passes false.
         */
        private void onAddClick(View v) {
            if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return; // a row just replaced, not laid out again yet: no row to change
            GroceryRow row = getItem(getAbsoluteAdapterPosition());
            Meal clickedMeal = row.meal;
            if (clickedMeal == null || clickedMeal.restaurant == null || !clickedMeal.isAvailable()) {
                return;
            }
            binding.countButton.setCount(binding.countButton.getCount() + 1, true, true);
        }

        @Override
        public void bind(int position) {
            GroceryRow row = getItem(position);
            Meal meal = row.meal;

            if (meal == null) {
                return;
            }

            Glide.with(binding.imageView.getContext())
                    .load(meal.getImageUrl())
                    .apply(RequestOptions.centerCropTransform())
                    .transition(GlideOptions.defaultTransition())
                    .into(binding.imageView);

            binding.nameText.setText(meal.getName());
            binding.foreignNameText.setText(meal.getForeignName());

            // A null or empty price leaves the text blank. Otherwise the string is parsed and
            // shown with two decimals; for example "3.5" becomes "$3.50", with the decimal mark
            // following the default locale.
            String priceStr = "";
            if (meal.price != null && !meal.price.isEmpty()) {
                float priceFloat = Float.parseFloat(meal.price);
                priceStr = String.format(Locale.getDefault(), "$%.2f", priceFloat);
            }
            binding.priceText.setText(priceStr);

            binding.countButton.setMeal(meal);
            // The shown quantity is read from the cart on each bind, so a rebound row reflects the
            // current cart.
            int count = cartManager.getCartCount(meal);
            binding.countButton.setCount(count, false, false);

            // Dimmed to 0.3 alpha under the same condition that makes onAddClick return early.
            if (meal.restaurant == null || !meal.isAvailable()) {
                binding.addButton.setAlpha(0.3f);
            } else {
                binding.addButton.setAlpha(1f);
            }
        }

        final GroceryMenuAdapter getOuterAdapter() {
            return GroceryMenuAdapter.this;
        }
    }

    // CategoryRowViewHolder

    class CategoryRowViewHolder extends BaseRecyclerViewHolder {
        private final CategoryGridBinding binding;
        private CategoryGroceriesAdapter groceriesAdapter;
        private Category category;
        private final boolean isCollapsed = false;

        public CategoryRowViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = CategoryGridBinding.bind(itemView);

            // Builds the horizontal strip once per holder. The inner adapter starts empty and is
            // refilled on every bind. The listener is captured here, so a later setListener does
            // not reach this inner adapter.
            if (groceriesAdapter == null) {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
                groceriesAdapter = new CategoryGroceriesAdapter(null, new ArrayList<>());
                groceriesAdapter.setListener(listener);
                binding.recyclerView.setAdapter(groceriesAdapter);
                int marginBottom = itemView.getResources().getDimensionPixelOffset(R.dimen.triple_space_margin);
                binding.recyclerView.addItemDecoration(new SpaceItemDecoration(marginBottom, SpaceMarginType.ALL));
            }
        }

        @Override
        public void bind(int position) {
            GroceryRow row = getItem(position);
            category = row.category;

            // Copies the row's meals into a new list so the inner adapter never holds the row's
            // own list. A null list yields an empty strip.
            ArrayList<Meal> meals = new ArrayList<>();
            if (row.meals != null) {
                meals.addAll(row.meals);
            }
            groceriesAdapter.setMeals(meals);
            groceriesAdapter.setCategory(row.category);
            groceriesAdapter.notifyDataSetChanged();
        }
    }

    // TitleViewHolder

    class TitleViewHolder extends BaseRecyclerViewHolder {
        private final GroceryHeaderBinding binding;

        TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = GroceryHeaderBinding.bind(itemView);

            binding.moreButton.setOnClickListener(v -> onMoreClick(v));
        }

        /**
         * Passes the row's category so the host can show all of its meals.
         */
        private void onMoreClick(View v) {
            if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return; // a row just replaced, not laid out again yet: no row to change
            GroceryRow row = getItem(getAbsoluteAdapterPosition());
            if (listener != null) {
                listener.didClickMore(row.category);
            }
        }

        @Override
        public void bind(int position) {
            GroceryRow row = getItem(position);
            if (row == null) {
                return;
            }

            if (row.category == null) {
                return;
            }

            if (TextUtils.isEmpty(row.category.getDisplayName())) {
                binding.titleText.setText("");
            } else {
                binding.titleText.setText(AppUtils.toTitleCase(row.category.getDisplayName()));
            }

            // The title row keeps the full meal list, so "more" shows only outside search when the
            // category has over ten meals, which is when the strip was cut. For example, 14 meals
            // shows it and exactly 10 hides it.
            if (isSearching || row.meals == null || row.meals.size() <= 10) {
                binding.moreButton.setVisibility(View.GONE);
            } else {
                binding.moreButton.setVisibility(View.VISIBLE);
            }

            // No divider above the first row of the list.
            if (position == 0) {
                binding.divider.setVisibility(View.GONE);
            } else {
                binding.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    // BannerViewHolder

    class BannerViewHolder extends BaseRecyclerViewHolder {
        BannerViewHolder(View itemView) {
            super(itemView);
            GroceryBannerBinding binding = GroceryBannerBinding.bind(itemView);

            // The banner height is 0.47 of the width left after both side margins. For example, a
            // 1080 px screen with 48 px margins gives (1080 - 96) * 0.47 = 462.48, truncated to
            // 462 px.
            int width = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = binding.bannerImage.getLayoutParams();
            int margins = 2 * itemView.getContext().getResources().getDimensionPixelSize(R.dimen.category_left_margin);
            params.height = (int) ((width - margins) * 0.47);
            binding.bannerImage.setLayoutParams(params);

            // The image URL is chosen by locale and loaded once here. Because bind does nothing, a
            // recycled banner keeps this image. Nothing loads if the app config is null.
            if (repository.getAppConfig() != null) {
                String bannerUrl = LocaleManager.isChinese() ? repository.getAppConfig().getGroceryBannerImageUrlCn() : repository.getAppConfig().getGroceryBannerImageUrlEn();
                RequestOptions options = new RequestOptions()
                        .transform(
                                new FitCenter(),
                                new RoundedCornersTransformation(
                                        Math.round(TalmetecApplication.getInstance().dpToPx(10)),
                                        0
                                )
                        );
                Glide.with(itemView.getContext())
                        .load(bannerUrl)
                        .apply(options)
                        .transition(GlideOptions.defaultTransition())
                        .into(binding.bannerImage);
            }
        }

        @Override
        public void bind(int position) {
        }
    }

    // Instance var

    @Inject
    Repository repository;

    private final ArrayList<GroceryRow> items = new ArrayList<>();
    private final HashMap<Category, Integer> categoryCounts = new HashMap<>();
    /**
     * The cart source bind uses for counts; it is fetched once when the adapter is built.
     */
    private final GroceryMenuService cartManager = TalmetecApplication.getInstance().getUserService().getGroceryMenuService();

    private GroceryMenuAdapterListener listener;
    /**
     * Set only through setItems. It changes the rows built there, the view types, and the
     * more-button rule.
     */
    private boolean isSearching = false;
    private boolean isCategoryPage = false;

    // Instance method

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A row with a meal is an item and any other row is a title. Search mode picks the single-item
     * layout; otherwise the horizontal-strip layout is used. A search with 3 meals in one category
     * gives TITLE, then SEARCH_GROCERY three times.
     */
    @Override
    public int getItemViewType(int position) {
        GroceryRow row = items.get(position);
        if (isSearching) {
            return (row.meal != null ? GroceryViewType.SEARCH_GROCERY : GroceryViewType.TITLE).ordinal();
        } else {
            return (row.meal != null ? GroceryViewType.CATEGORY_GROCERIES : GroceryViewType.TITLE).ordinal();
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps each view type ordinal to a holder. Any type not matched, including
        // CATEGORY_GROCERIES, gets a CategoryRowViewHolder.
        if (viewType == GroceryViewType.BANNER.ordinal()) {
            return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_neighbourhood_grocery, parent, false));
        } else if (viewType == GroceryViewType.TITLE.ordinal()) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.meal_title_row, parent, false));
        } else if (viewType == GroceryViewType.SEARCH_GROCERY.ordinal()) {
            return new GroceryItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grocery_item, parent, false));
        } else {
            return new CategoryRowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_grid_1, parent, false));
        }
    }

    public void setListener(GroceryMenuAdapter.GroceryMenuAdapterListener listener) {
        this.listener = listener;
    }

    public void setCategoryPage(boolean isCategoryPage) {
        this.isCategoryPage = isCategoryPage;
    }

    /**
     * Rebuilds all rows from scratch and refreshes the whole list; a null argument yields an empty
     * list. On a category page, title rows are left out. For example, when not searching and not
     * on a category page, a category with 14 meals gives a title row holding all 14 and a category
     * row holding the first 10.
     */
    public void setItems(ArrayList<Map.Entry<Category, List<Meal>>> categorizedMeals, boolean isSearching) {
        this.isSearching = isSearching;
        items.clear();
        ArrayList<Map.Entry<Category, List<Meal>>> newItems = categorizedMeals == null ? new ArrayList<>() : categorizedMeals;
        for (Map.Entry<Category, List<Meal>> menuItem : newItems) {
            if (!this.isCategoryPage) {
                items.add(new GroceryRow(menuItem.getKey(), new ArrayList<>(menuItem.getValue()), null));
            }
            if (isSearching) {
                // Each meal becomes its own row with no category.
                for (Meal meal : menuItem.getValue()) {
                    items.add(new GroceryRow(null, null, meal));
                }
            } else {
                int maxItemCount = 10;
                // Caps the strip at ten meals. The sublist is copied so the row does not keep a
                // view into the caller's list.
                List<Meal> result = menuItem.getValue().size() > maxItemCount
                        ? new ArrayList<>(menuItem.getValue().subList(0, maxItemCount))
                        : menuItem.getValue();
                items.add(new GroceryRow(menuItem.getKey(), new ArrayList<>(result), menuItem.getValue().get(0)));
            }
        }

        notifyDataSetChanged();
    }
}
