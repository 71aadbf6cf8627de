/*
 * Binds the confirm_order_price_detail_view layout, rooted at a ConstraintLayout, to three typed
 * child views. inflate inflates and delegates to bind, which looks up each child by id and throws
 * naming the first one not found, so a returned binding always has all three.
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

public final class ConfirmOrderPriceDetailViewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView confirmOrderPriceDetailExplain;

  @NonNull
  public final TextView confirmOrderPriceDetailPrice;

  @NonNull
  public final TextView confirmOrderPriceDetailTitle;

  private ConfirmOrderPriceDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView confirmOrderPriceDetailExplain,
      @NonNull TextView confirmOrderPriceDetailPrice,
      @NonNull TextView confirmOrderPriceDetailTitle) {
    this.rootView = rootView;
    this.confirmOrderPriceDetailExplain = confirmOrderPriceDetailExplain;
    this.confirmOrderPriceDetailPrice = confirmOrderPriceDetailPrice;
    this.confirmOrderPriceDetailTitle = confirmOrderPriceDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderPriceDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ConfirmOrderPriceDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflater returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.confirm_order_price_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in order and stop at the first null. id then still holds that view's id,
   * which the exception reports.
   */
  @NonNull
  public static ConfirmOrderPriceDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_order_price_detail_explain;
      ImageView confirmOrderPriceDetailExplain = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPriceDetailExplain == null) {
        break missingId;
      }

      id = R.id.confirm_order_price_detail_price;
      TextView confirmOrderPriceDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPriceDetailPrice == null) {
        break missingId;
      }

      id = R.id.confirm_order_price_detail_title;
      TextView confirmOrderPriceDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPriceDetailTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the tree's root to be a ConstraintLayout.
      return new ConfirmOrderPriceDetailViewBinding((ConstraintLayout) rootView,
          confirmOrderPriceDetailExplain, confirmOrderPriceDetailPrice, confirmOrderPriceDetailTitle);
    }
    // Converts the failing id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
