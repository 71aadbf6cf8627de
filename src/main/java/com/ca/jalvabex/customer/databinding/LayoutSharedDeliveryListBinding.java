/*
 * Wraps a layout whose root is itself the list view, so the binding has no child lookups. bind
 * only checks for null and casts, and the one public field and getRoot refer to the same
 * RecyclerView.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class LayoutSharedDeliveryListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSharedDeliver;

  private LayoutSharedDeliveryListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSharedDeliver) {
    this.rootView = rootView;
    this.rvSharedDeliver = rvSharedDeliver;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharedDeliveryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharedDeliveryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_shared_delivery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharedDeliveryListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findChildViewById call here because the root view is the list; a root of any
    // other type fails this cast with ClassCastException.
    RecyclerView rvSharedDeliver = (RecyclerView) rootView;

    return new LayoutSharedDeliveryListBinding((RecyclerView) rootView, rvSharedDeliver);
  }
}
