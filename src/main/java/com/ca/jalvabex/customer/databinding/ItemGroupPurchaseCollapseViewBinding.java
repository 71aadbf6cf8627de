/*
 * Wraps the item_group_purchase_collapse_view layout, whose root is itself a
 * GroupPurchaseCollapseView. inflate builds the layout, and bind casts the root and stores that
 * same object both as the root and as cusCollapseView, so the two references are always one view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.GroupPurchaseCollapseView;

public final class ItemGroupPurchaseCollapseViewBinding implements ViewBinding {
  @NonNull
  private final GroupPurchaseCollapseView rootView;

  @NonNull
  public final GroupPurchaseCollapseView cusCollapseView;

  private ItemGroupPurchaseCollapseViewBinding(@NonNull GroupPurchaseCollapseView rootView,
      @NonNull GroupPurchaseCollapseView cusCollapseView) {
    this.rootView = rootView;
    this.cusCollapseView = cusCollapseView;
  }

  @Override
  @NonNull
  public GroupPurchaseCollapseView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupPurchaseCollapseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupPurchaseCollapseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root, so the cast in bind applies
    // to it; attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_purchase_collapse_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupPurchaseCollapseViewBinding bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup runs that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is another view type; the same reference is passed
    // twice to the constructor.
    GroupPurchaseCollapseView cusCollapseView = (GroupPurchaseCollapseView) rootView;

    return new ItemGroupPurchaseCollapseViewBinding((GroupPurchaseCollapseView) rootView,
        cusCollapseView);
  }
}
