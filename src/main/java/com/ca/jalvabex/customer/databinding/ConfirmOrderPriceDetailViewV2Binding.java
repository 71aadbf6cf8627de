/*
 * Binds the confirm_order_price_detail_view_v2 layout, rooted at a ConstraintLayout, to seven
 * typed child views, including a nested ConstraintLayout and two GlideImageView instances. inflate
 * inflates the layout unattached, optionally adds it to a parent, and passes the root to bind.
 * bind resolves each child by id in a fixed order and builds the binding only if all seven are
 * found; otherwise it throws with the name of the first id that failed.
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

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;

public final class ConfirmOrderPriceDetailViewV2Binding implements ViewBinding {
  /**
   * The root is held privately and is a different view from clContent, which is a child found by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are assigned once in the constructor and are never null on a returned instance.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final StrickTextView confirmOrderPriceDetailDash;

  @NonNull
  public final ImageView confirmOrderPriceDetailExplain;

  @NonNull
  public final TextView confirmOrderPriceDetailPrice;

  @NonNull
  public final TextView confirmOrderPriceDetailTitle;

  @NonNull
  public final GlideImageView ivIcon;

  @NonNull
  public final GlideImageView ivRightIcon;

  /**
   * Private; bind is the only caller and supplies views it has already null-checked.
   */
  private ConfirmOrderPriceDetailViewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent,
      @NonNull StrickTextView confirmOrderPriceDetailDash,
      @NonNull ImageView confirmOrderPriceDetailExplain,
      @NonNull TextView confirmOrderPriceDetailPrice,
      @NonNull TextView confirmOrderPriceDetailTitle, @NonNull GlideImageView ivIcon,
      @NonNull GlideImageView ivRightIcon) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.confirmOrderPriceDetailDash = confirmOrderPriceDetailDash;
    this.confirmOrderPriceDetailExplain = confirmOrderPriceDetailExplain;
    this.confirmOrderPriceDetailPrice = confirmOrderPriceDetailPrice;
    this.confirmOrderPriceDetailTitle = confirmOrderPriceDetailTitle;
    this.ivIcon = ivIcon;
    this.ivRightIcon = ivRightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and must be attached by
   * the caller.
   */
  @NonNull
  public static ConfirmOrderPriceDetailViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; addView attaches the root after inflation.
   */
  @NonNull
  public static ConfirmOrderPriceDetailViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so root is the layout's own top view; with true,
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.confirm_order_price_detail_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before looking it up, so a null result can break out with id
   * identifying the missing view.
   */
  @NonNull
  public static ConfirmOrderPriceDetailViewV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search beneath the root, never the root itself, so cl_content must be a descendant
      // even though its type matches the root's.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.confirm_order_price_detail_dash;
      StrickTextView confirmOrderPriceDetailDash = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPriceDetailDash == null) {
        break missingId;
      }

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

      id = R.id.iv_icon;
      GlideImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      GlideImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast assumes the tree's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ConfirmOrderPriceDetailViewV2Binding((ConstraintLayout) rootView, clContent,
          confirmOrderPriceDetailDash, confirmOrderPriceDetailExplain,
          confirmOrderPriceDetailPrice, confirmOrderPriceDetailTitle, ivIcon, ivRightIcon);
    }
    // Only the first missing id is named, even when later views would also be absent, because
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so every caller of bind or inflate either gets a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
