/*
 * Wraps the item_group_delivery_title layout, whose LinearLayout root is the only view it exposes;
 * inflate builds the layout, and bind stores the root without any child lookups.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class ItemGroupDeliveryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGroupDeliveryTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDeliveryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDeliveryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_delivery_title, parent, false);
    // parent must be non-null when attachToParent is true; inflating with attachToRoot false first
    // keeps the returned view as the new root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDeliveryTitleBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookups run that would otherwise fail on a null root; a
    // root that is not a LinearLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGroupDeliveryTitleBinding((LinearLayout) rootView);
  }
}
