package com.talmetec.talmetec.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of plain text rows, one an item (the menus' small lists: reward offers, vouchers, a category's groceries);
 * the subclass sets each row's text and tap.
 */
public abstract class TextRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final ArrayList<T> items = new ArrayList<>();

    /** A plain text row, the width of its list. */
    static TextView newTextRow(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    protected void replaceItems(List<T> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
    }

    protected abstract void bindRow(TextView row, T item, RecyclerView.ViewHolder holder);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(newTextRow(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindRow((TextView) holder.itemView, items.get(position), holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
