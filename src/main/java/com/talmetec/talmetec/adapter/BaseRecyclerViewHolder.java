package com.talmetec.talmetec.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.talmetec.managers.impression.Impression;
import com.talmetec.talmetec.managers.impression.ImpressionInterface;

/**
 * A row of the menus' lists: it shows the adapter's item at a position, and may report an impression for tracking
 * (none by default).
 */
public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder implements ImpressionInterface {

    public BaseRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(int position);

    @Nullable
    @Override
    public Impression getImpression() {
        return null;
    }
}
