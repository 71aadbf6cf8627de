/*
 * Wraps the category view layout, whose root is itself a RecyclerView, so no child lookups are
 * needed. bind does not search the tree; it casts the root and stores it both as getRoot() and as
 * categoryRv, so the two refer to one object. A null root throws immediately with the message
 * rootView, and a root of another type fails the cast.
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

public final class LayoutCategoryViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView categoryRv;

  private LayoutCategoryViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView categoryRv) {
    this.rootView = rootView;
    this.categoryRv = categoryRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would produce a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView categoryRv = (RecyclerView) rootView;

    return new LayoutCategoryViewBinding((RecyclerView) rootView, categoryRv);
  }
}
