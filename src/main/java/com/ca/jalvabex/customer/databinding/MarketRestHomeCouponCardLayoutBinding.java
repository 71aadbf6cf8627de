/*
 * Binds the coupon card layout: inflate creates the tree, and bind finds the coupon list, the tag
 * flow and the more label under a ConstraintLayout root. The result exposes these views as final
 * fields. A failed lookup aborts bind with a NullPointerException naming the missing id, so a
 * caller never gets a partly filled binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;

public final class MarketRestHomeCouponCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCouponsList;

  @NonNull
  public final MaterialTagFlowLayout tagLayout;

  @NonNull
  public final TextView tvMore;

  private MarketRestHomeCouponCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCouponsList, @NonNull MaterialTagFlowLayout tagLayout,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvCouponsList = rvCouponsList;
    this.tagLayout = tagLayout;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestHomeCouponCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params. Callers add it to a hierarchy
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestHomeCouponCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. attachToRoot stays false so the
    // returned view is the card root that bind expects.
    View root = inflater.inflate(R.layout.market_rest_home_coupon_card_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestHomeCouponCardLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.rv_coupons_list;
      RecyclerView rvCouponsList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponsList == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      MaterialTagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Only reached when all three lookups returned views. The root cast fails if the card root
      // is not a ConstraintLayout.
      return new MarketRestHomeCouponCardLayoutBinding((ConstraintLayout) rootView, rvCouponsList,
          tagLayout, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
