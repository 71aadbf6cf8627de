/*
 * Wraps the layout_choose_day layout, whose root is a LinearLayout holding a RecyclerView, so
 * callers reach that list through a typed field instead of repeated lookups. Both inflate
 * overloads end in bind, which finds the child by id and builds the holder. If the child is
 * missing, construction stops with a NullPointerException.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutChooseDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChooseDay;

  private LayoutChooseDayBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvChooseDay) {
    this.rootView = rootView;
    this.rvChooseDay = rvChooseDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with the parent's layout params
    // while leaving attachment to the next step. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_choose_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_choose_day;
      RecyclerView rvChooseDay = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseDay == null) {
        break missingId;
      }

      return new LayoutChooseDayBinding((LinearLayout) rootView, rvChooseDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
