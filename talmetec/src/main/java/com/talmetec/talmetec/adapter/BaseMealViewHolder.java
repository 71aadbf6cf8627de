package com.talmetec.talmetec.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A meal row of the grocery lists that observes app state while it is on screen: it is its own lifecycle owner,
 * started when shown ({@link #onViewAttached()}, where rows register their observers) and ended when hidden, which
 * drops those observers; a row shown again starts a new lifecycle.
 */
public abstract class BaseMealViewHolder extends BaseRecyclerViewHolder implements LifecycleOwner {
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public BaseMealViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void onViewAttached() {
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    public void onViewDetached() {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        }
        lifecycle = new LifecycleRegistry(this);
    }
}
