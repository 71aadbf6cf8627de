/*
 * Gives typed access to a product card made of an ImageView, a GlideImageView and three text
 * views. The layout is inflated unattached and its root passed to bind. bind resolves the five
 * views by id in order, then either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id.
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

public final class ReviewsEvaluateItemProductCardBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must have one as its top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconArrow;

  @NonNull
  public final GlideImageView ivProductImage;

  @NonNull
  public final TextView tvDashPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRealPrice;

  private ReviewsEvaluateItemProductCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconArrow, @NonNull GlideImageView ivProductImage,
      @NonNull TextView tvDashPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvRealPrice) {
    this.rootView = rootView;
    this.ivIconArrow = ivIconArrow;
    this.ivProductImage = ivProductImage;
    this.tvDashPrice = tvDashPrice;
    this.tvProductName = tvProductName;
    this.tvRealPrice = tvRealPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsEvaluateItemProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsEvaluateItemProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the root itself for bind. A parent, when given, still supplies
    // the LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.reviews_evaluate_item_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsEvaluateItemProductCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed check jumps past the constructor call to the throw, so no partly filled binding
    // is ever made.
    missingId: {
      id = R.id.iv_icon_arrow;
      ImageView ivIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIconArrow == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      GlideImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tv_dash_price;
      TextView tvDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      return new ReviewsEvaluateItemProductCardBinding((ConstraintLayout) rootView, ivIconArrow,
          ivProductImage, tvDashPrice, tvProductName, tvRealPrice);
    }
    // getResourceName turns the int id back into its package:type/entry name. For example, with
    // only tv_real_price absent, the four earlier lookups pass and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
