/*
 * Binds item_skeleton_market_home_view, which exposes no child views. Its only state is the
 * NestedScrollView root, and bind merely checks for null and casts it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

/**
 * A view binding class for the item layout file item_skeleton_market_home_view.xml.
 */
public final class ItemSkeletonMarketHomeViewBinding implements ViewBinding {
private final NestedScrollView rootView;

private ItemSkeletonMarketHomeViewBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
}

@Override
@NonNull
public NestedScrollView getRoot() {
  return rootView;
}

@NonNull
public static ItemSkeletonMarketHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemSkeletonMarketHomeViewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_skeleton_market_home_view, parent, false);
  if (attachToParent) {
    // parent must be non-null here. The inflate call keeps attachToRoot false so that it returns
    // the new root rather than parent.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemSkeletonMarketHomeViewBinding bind(@NonNull View rootView) {
  // The check is explicit because no child lookup follows that would reject a null root. A root
  // that is not a NestedScrollView fails the cast below with ClassCastException.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  return new ItemSkeletonMarketHomeViewBinding((NestedScrollView) rootView);
}
}
