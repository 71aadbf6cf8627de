/*
 * Binding for a layout whose root is an OrderTaskStatusView. Both inflate overloads end in bind,
 * which checks the root for null, casts it and keeps it. getRoot then returns that same view with
 * its own type, so callers need no cast.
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

/**
 * 首页Collect取单任务状态
 */
public final class EnHomeInformationCollectOrderTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final OrderTaskStatusView rootView;

  private EnHomeInformationCollectOrderTaskLayoutBinding(@NonNull OrderTaskStatusView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OrderTaskStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnHomeInformationCollectOrderTaskLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnHomeInformationCollectOrderTaskLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can build layout params from
    // parent but still return the inflated view itself. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.en_home_information_collect_order_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnHomeInformationCollectOrderTaskLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view to be an OrderTaskStatusView; any other class throws
    // ClassCastException.
    return new EnHomeInformationCollectOrderTaskLayoutBinding((OrderTaskStatusView) rootView);
  }
}
