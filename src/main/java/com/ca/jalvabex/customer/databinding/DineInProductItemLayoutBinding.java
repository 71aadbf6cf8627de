/*
 * Binds dine_in_product_item_layout, whose ConstraintLayout root doubles as clContainer, to a
 * product photo view and four text views for name, price, dashed price and discount tag. inflate
 * builds the tree and delegates to bind. bind resolves the children by id in field order and
 * throws a NullPointerException naming the first absent id. All fields are fixed at construction,
 * so one instance always refers to one inflated tree.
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

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.DineInProductPhotoView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DineInProductItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the root.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The generic lookup takes its type from the assignment in bind, so a product_photo of another
   * class fails there with ClassCastException rather than coming back null.
   */
  @NonNull
  public final DineInProductPhotoView productPhoto;

  @NonNull
  public final AppCompatTextView tvDashPrice;

  @NonNull
  public final AppCompatTextView tvDiscountTag;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvProductName;

  private DineInProductItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull DineInProductPhotoView productPhoto,
      @NonNull AppCompatTextView tvDashPrice, @NonNull AppCompatTextView tvDiscountTag,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvProductName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.productPhoto = productPhoto;
    this.tvDashPrice = tvDashPrice;
    this.tvDiscountTag = tvDiscountTag;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DineInProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the view itself. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dine_in_product_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DineInProductItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before any child
      // lookup. clContainer needs no null check because it is the root itself.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.product_photo;
      DineInProductPhotoView productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      // id is updated before each lookup so that the error path below reports the view that was
      // actually missing.
      id = R.id.tv_dash_price;
      AppCompatTextView tvDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_tag;
      AppCompatTextView tvDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTag == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new DineInProductItemLayoutBinding((ConstraintLayout) rootView, clContainer,
          productPhoto, tvDashPrice, tvDiscountTag, tvPrice, tvProductName);
    }
    // For example, if tv_price is absent, id still equals R.id.tv_price and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
