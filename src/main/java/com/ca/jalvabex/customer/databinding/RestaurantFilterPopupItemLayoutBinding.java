/*
 * Binds restaurant_filter_popup_item_layout, a ConstraintLayout row with a name TextView and a
 * select ImageView. inflate inflates the layout and hands its root to bind. bind finds name_tv and
 * then select_iv beneath the root and returns a binding holding both, or throws
 * NullPointerException naming the first one that is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class RestaurantFilterPopupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView selectIv;

  private RestaurantFilterPopupItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantFilterPopupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantFilterPopupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached unless attachToParent is true, in which case parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.restaurant_filter_popup_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantFilterPopupItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds that child's resource ID.
    int id;
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // Both children are found before the root is cast, so a root of another type passes the
      // lookups and then fails here with ClassCastException.
      return new RestaurantFilterPopupItemLayoutBinding((ConstraintLayout) rootView, nameTv,
          selectIv);
    }
    // When name_tv is missing the select_iv lookup never runs, so the message names only name_tv
    // even if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
