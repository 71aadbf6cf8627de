/*
 * Wraps a layout whose root is an OrderTaskStatusView and gives typed access to that root. Both
 * inflate overloads end in bind, which casts the inflated view. The binding holds no child views,
 * only the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskStatusView;

import com.ca.jalvabex.customer.R;

public final class HomeFlowOrderTaskItemViewBinding implements ViewBinding {
    @NonNull
    private final OrderTaskStatusView rootView;

    private HomeFlowOrderTaskItemViewBinding(@NonNull OrderTaskStatusView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public OrderTaskStatusView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFlowOrderTaskItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFlowOrderTaskItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets the parent supply layout params while attaching stays under the
        // caller's control below.
        View root = inflater.inflate(R.layout.home_flow_order_task_item_view, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFlowOrderTaskItemViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails this cast with a ClassCastException.
        return new HomeFlowOrderTaskItemViewBinding((OrderTaskStatusView) rootView);
    }
}
