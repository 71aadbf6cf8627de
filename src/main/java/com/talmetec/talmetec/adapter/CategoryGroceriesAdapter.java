package com.talmetec.talmetec.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.meal.category.Category;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * One grocery category's carousel on the grocery menu: its groceries, one cell each (name and price); a tap opens the
 * grocery (the menu listener's image tap).
 */
public class CategoryGroceriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The category these groceries are of. */
    private Category category;
    private final ArrayList<Meal> meals = new ArrayList<>();
    private GroceryMenuAdapter.GroceryMenuAdapterListener listener;

    public CategoryGroceriesAdapter(Category category, List<Meal> meals) {
        this.category = category;
        setMeals(meals);
    }

    public void setListener(GroceryMenuAdapter.GroceryMenuAdapterListener listener) {
        this.listener = listener;
    }

    public void setMeals(List<Meal> meals) {
        this.meals.clear();
        if (meals != null) this.meals.addAll(meals);
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = RestaurantSelectionItemAdapter.newTextRow(parent);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Meal meal = meals.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(AppUtils.toTitleCase(meal.getName()) + "\n" + PriceFormatter.formatAmount(meal.getFinalPrice()));
        view.setOnClickListener(v -> {
            if (listener != null) listener.didClickImage(v, meal);
        });
    }

    @Override
    public int getItemCount() {
        return meals.size();
    }
}
