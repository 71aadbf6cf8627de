/*
 * Binds dine_in_product_list_item_group_layout: the ConstraintLayout root, also exposed as
 * clInstoreInfo, an image view, a nested ConstraintLayout under product_photo, five text views and
 * an outline View. inflate creates the tree from the layout and delegates to bind, which looks up
 * the eight children in a fixed order. Any absent child stops the lookup and yields a
 * NullPointerException carrying the id's resource name. Otherwise the views are kept in final
 * fields.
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
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DineInProductListItemGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a looked-up child, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clInstoreInfo;

  /**
   * Found under iv_product_image. Its class is checked only by the assignment in bind, which
   * throws ClassCastException on a mismatch.
   */
  @NonNull
  public final GlideImageViewCompat ivProductImage;

  /**
   * Here product_photo is a ConstraintLayout container, whereas the item and single layouts bind
   * the same id as a DineInProductPhotoView. Code that handles product_photo across these bindings
   * cannot assume one type.
   */
  @NonNull
  public final ConstraintLayout productPhoto;

  @NonNull
  public final AppCompatTextView tvDashPrice;

  @NonNull
  public final AppCompatTextView tvDiscountTagView;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvVoucherContent;

  /**
   * Typed as a plain View, so any subclass-specific use needs a cast.
   */
  @NonNull
  public final View viewOutline;

  private DineInProductListItemGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInstoreInfo, @NonNull GlideImageViewCompat ivProductImage,
      @NonNull ConstraintLayout productPhoto, @NonNull AppCompatTextView tvDashPrice,
      @NonNull AppCompatTextView tvDiscountTagView, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvVoucherContent,
      @NonNull View viewOutline) {
    this.rootView = rootView;
    this.clInstoreInfo = clInstoreInfo;
    this.ivProductImage = ivProductImage;
    this.productPhoto = productPhoto;
    this.tvDashPrice = tvDashPrice;
    this.tvDiscountTagView = tvDiscountTagView;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvVoucherContent = tvVoucherContent;
    this.viewOutline = viewOutline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInProductListItemGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment, so the returned root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DineInProductListItemGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and addView below does the attaching. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dine_in_product_list_item_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DineInProductListItemGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the child that was not found.
    missingId: {
      ConstraintLayout clInstoreInfo = (ConstraintLayout) rootView;

      id = R.id.iv_product_image;
      GlideImageViewCompat ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      // A view with this id that is not a ConstraintLayout fails at this assignment with
      // ClassCastException, not through the null check.
      id = R.id.product_photo;
      ConstraintLayout productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      id = R.id.tv_dash_price;
      AppCompatTextView tvDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_tag_view;
      AppCompatTextView tvDiscountTagView = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTagView == null) {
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

      id = R.id.tv_voucher_content;
      AppCompatTextView tvVoucherContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherContent == null) {
        break missingId;
      }

      // This is the last required child. Only after it passes does construction happen, so a
      // partly bound instance never exists.
      id = R.id.view_outline;
      View viewOutline = ViewBindings.findChildViewById(rootView, id);
      if (viewOutline == null) {
        break missingId;
      }

      // The root cast repeats the earlier one and cannot fail once that one has passed.
      return new DineInProductListItemGroupLayoutBinding((ConstraintLayout) rootView, clInstoreInfo,
          ivProductImage, productPhoto, tvDashPrice, tvDiscountTagView, tvPrice, tvProductName,
          tvVoucherContent, viewOutline);
    }
    // For example, a missing view_outline leaves id at R.id.view_outline, and the message ends
    // with its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
