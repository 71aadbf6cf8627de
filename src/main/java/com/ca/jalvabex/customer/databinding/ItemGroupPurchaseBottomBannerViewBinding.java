/*
 * Connects the item_group_purchase_bottom_banner_view layout to its ConstraintLayout root and a
 * single GlideImageViewCompat found under iv_bottom_banner. inflate builds the layout and passes
 * the root to bind. bind returns a binding only when that view exists and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

public final class ItemGroupPurchaseBottomBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivBottomBanner;

  private ItemGroupPurchaseBottomBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivBottomBanner) {
    this.rootView = rootView;
    this.ivBottomBanner = ivBottomBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupPurchaseBottomBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupPurchaseBottomBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's root, not the parent, reaches bind; a
    // non-null parent is required if attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_purchase_bottom_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupPurchaseBottomBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block has a single break; leaving it means
    // iv_bottom_banner was not found under the root.
    missingId: {
      id = R.id.iv_bottom_banner;
      GlideImageViewCompat ivBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGroupPurchaseBottomBannerViewBinding((ConstraintLayout) rootView, ivBottomBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
