/*
 * Binds the dine_in_product_list_view_container_layout resource to typed fields: a FrameLayout
 * root and two ViewStubs under it. Both inflate overloads end in bind, which casts the root, finds
 * each stub by id and builds an instance whose fields are all final. Code that already has the
 * inflated root can call bind directly.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class DineInProductListViewContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final FrameLayout clContainer;

  @NonNull
  public final ViewStub vsListView;

  @NonNull
  public final ViewStub vsSingleView;

  private DineInProductListViewContainerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clContainer, @NonNull ViewStub vsListView,
      @NonNull ViewStub vsSingleView) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.vsListView = vsListView;
    this.vsSingleView = vsSingleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInProductListViewContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DineInProductListViewContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the returned root stays
    // the layout's FrameLayout; attaching happens just below.
    View root = inflater.inflate(R.layout.dine_in_product_list_view_container_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DineInProductListViewContainerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a FrameLayout, or this cast throws ClassCastException before any id is
      // checked.
      FrameLayout clContainer = (FrameLayout) rootView;

      id = R.id.vs_list_view;
      ViewStub vsListView = ViewBindings.findChildViewById(rootView, id);
      if (vsListView == null) {
        break missingId;
      }

      id = R.id.vs_single_view;
      ViewStub vsSingleView = ViewBindings.findChildViewById(rootView, id);
      if (vsSingleView == null) {
        break missingId;
      }

      return new DineInProductListViewContainerLayoutBinding((FrameLayout) rootView, clContainer,
          vsListView, vsSingleView);
    }
    // id still holds the last id tried, so if vs_list_view is found but vs_single_view is not, the
    // message names vs_single_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
