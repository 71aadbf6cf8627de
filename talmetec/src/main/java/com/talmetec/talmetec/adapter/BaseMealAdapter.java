package com.talmetec.talmetec.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The grocery lists' adapter base (meals, categories): the rows show {@link #getItems()}, replaced whole by
 * {@link #setMeals} (also {@link #submitList}); each row binds its position, and a meal row
 * ({@link BaseMealViewHolder}) is told when it is shown and hidden.
 */
public abstract class BaseMealAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    private List<T> items = new ArrayList<>();

    @NonNull
    public List<T> getItems() {
        return items;
    }

    /** The rows show these items now (none for null). */
    public void setMeals(@Nullable List<T> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void submitList(@Nullable List<T> items) {
        setMeals(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseRecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof BaseMealViewHolder) ((BaseMealViewHolder) holder).onViewAttached();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseRecyclerViewHolder holder) {
        if (holder instanceof BaseMealViewHolder) ((BaseMealViewHolder) holder).onViewDetached();
        super.onViewDetachedFromWindow(holder);
    }
}
