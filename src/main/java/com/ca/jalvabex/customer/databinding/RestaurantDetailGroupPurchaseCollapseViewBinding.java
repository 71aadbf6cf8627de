/*
 * Binds the group-purchase collapse view, whose ConstraintLayout root doubles as the expand view
 * layout and holds an arrow icon and a content text. Both inflate overloads inflate the resource
 * and call bind. bind looks up only the two children, because the expand layout needs no lookup,
 * and it throws a NullPointerException naming the first missing ID.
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

public final class RestaurantDetailGroupPurchaseCollapseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns, since bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout expandViewLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  private RestaurantDetailGroupPurchaseCollapseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout expandViewLayout, @NonNull ImageView ivArrow,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.expandViewLayout = expandViewLayout;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseCollapseViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseCollapseViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_detail_group_purchase_collapse_view, parent, false);
    // The root is added by hand after a non-attaching inflate, so the binding wraps the inflated
    // layout rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseCollapseViewBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException and never reaches the missing-ID report.
    missingId: {
      // The root view itself is the expand view layout.
      ConstraintLayout expandViewLayout = (ConstraintLayout) rootView;

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Passing expandViewLayout twice fills both rootView and the public expandViewLayout field
      // with the root.
      return new RestaurantDetailGroupPurchaseCollapseViewBinding(expandViewLayout, expandViewLayout,
          ivArrow, tvContent);
    }
    // With both children missing, the block breaks at iv_arrow, so the message names iv_arrow
    // rather than tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
