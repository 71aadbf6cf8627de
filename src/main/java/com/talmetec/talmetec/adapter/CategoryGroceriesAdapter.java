package com.talmetec.talmetec.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.model.meal.Meal;
import com.talmetec.talmetec.model.meal.category.Category;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.PriceFormatter;

import java.util.List;

/**
 * One grocery category's carousel on the grocery menu: its groceries, one cell each (name and price); a tap opens the
 * grocery (the menu listener's image tap).
 */
public class CategoryGroceriesAdapter extends TextRowAdapter<Meal> {
    /** The category these groceries are of. */
    private Category category;
    private GroceryMenuAdapter.GroceryMenuAdapterListener listener;

    public CategoryGroceriesAdapter(Category category, List<Meal> meals) {
        this.category = category;
        setMeals(meals);
    }

    public void setListener(GroceryMenuAdapter.GroceryMenuAdapterListener listener) {
        this.listener = listener;
    }

    public void setMeals(List<Meal> meals) {
        replaceItems(meals);
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /** The cells of the carousel are as wide as their text. */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return holder;
    }

    @Override
    protected void bindRow(TextView row, Meal meal, RecyclerView.ViewHolder holder) {
        row.setText(AppUtils.toTitleCase(meal.getName()) + "\n" + PriceFormatter.formatAmount(meal.getFinalPrice()));
        row.setOnClickListener(v -> {
            if (listener != null) listener.didClickImage(v, meal);
        });
    }
}
