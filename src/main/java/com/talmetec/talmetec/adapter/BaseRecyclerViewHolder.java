package com.talmetec.talmetec.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.managers.impression.Impression;
import com.talmetec.talmetec.managers.impression.ImpressionInterface;

/**
 * A row of the menus' lists: it shows the adapter's item at a position (`bind`, which rows also override as
 * `onBindData`), and may report an impression for tracking (none by default).
 */
public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder implements ImpressionInterface {

    public BaseRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(int position) {
        onBindData(position);
    }

    public void onBindData(int position) {
    }

    @Nullable
    @Override
    public Impression getImpression() {
        return null;
    }
}
