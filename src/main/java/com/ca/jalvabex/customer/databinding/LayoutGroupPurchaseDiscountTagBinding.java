/*
 * Binds layout_group_purchase_discount_tag, whose ConstraintLayout root also serves as
 * clGroupPurchaseDiscountTagLayout, together with the tvDiscountTag text inside it. inflate
 * funnels into bind, which performs the single child lookup. When tv_discount_tag is absent, bind
 * throws a NullPointerException with its resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutGroupPurchaseDiscountTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot, assigned in bind from the root itself rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clGroupPurchaseDiscountTagLayout;

  @NonNull
  public final TextView tvDiscountTag;

  private LayoutGroupPurchaseDiscountTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupPurchaseDiscountTagLayout,
      @NonNull TextView tvDiscountTag) {
    this.rootView = rootView;
    this.clGroupPurchaseDiscountTagLayout = clGroupPurchaseDiscountTagLayout;
    this.tvDiscountTag = tvDiscountTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupPurchaseDiscountTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupPurchaseDiscountTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens afterwards and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_group_purchase_discount_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupPurchaseDiscountTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if tv_discount_tag exists. Only the text lookup can break to the
      // missing-id path.
      ConstraintLayout clGroupPurchaseDiscountTagLayout = (ConstraintLayout) rootView;

      id = R.id.tv_discount_tag;
      TextView tvDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTag == null) {
        break missingId;
      }

      return new LayoutGroupPurchaseDiscountTagBinding((ConstraintLayout) rootView,
          clGroupPurchaseDiscountTagLayout, tvDiscountTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
