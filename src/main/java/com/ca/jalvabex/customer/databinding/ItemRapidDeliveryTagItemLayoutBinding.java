/*
 * Wraps the item_rapid_delivery_tag_item_layout layout, whose root is a single TextView, and
 * exposes it only through getRoot since no child views are bound.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class ItemRapidDeliveryTagItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRapidDeliveryTagItemLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRapidDeliveryTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRapidDeliveryTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the TextView root itself because attachToRoot is false, even when a parent is given.
    View root = inflater.inflate(R.layout.item_rapid_delivery_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRapidDeliveryTagItemLayoutBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ItemRapidDeliveryTagItemLayoutBinding((TextView) rootView);
  }
}
