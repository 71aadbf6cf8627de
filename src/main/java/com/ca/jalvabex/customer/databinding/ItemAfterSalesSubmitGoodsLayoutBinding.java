/*
 * Binds the item_after_sales_submit_goods_layout resource to typed fields: a ConstraintLayout root
 * plus eight children, which are text views, image views, one GlideImageView and a LinearLayout.
 * inflate creates the tree and passes it to bind. bind finds each child by id and builds the
 * holder only if every lookup returned a view. Otherwise it throws a NullPointerException that
 * names the missing id, so every public field is non-null once an instance exists.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class ItemAfterSalesSubmitGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView submitGoodsAttrs;

  @NonNull
  public final GlideImageView submitGoodsIcon;

  @NonNull
  public final ImageView submitGoodsMinusSign;

  @NonNull
  public final TextView submitGoodsName;

  @NonNull
  public final TextView submitGoodsNumber;

  @NonNull
  public final TextView submitGoodsPlusMinusCount;

  @NonNull
  public final ImageView submitGoodsPlusSign;

  @NonNull
  public final LinearLayout submitGoodsPurchaseView;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null.
   */
  private ItemAfterSalesSubmitGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView submitGoodsAttrs, @NonNull GlideImageView submitGoodsIcon,
      @NonNull ImageView submitGoodsMinusSign, @NonNull TextView submitGoodsName,
      @NonNull TextView submitGoodsNumber, @NonNull TextView submitGoodsPlusMinusCount,
      @NonNull ImageView submitGoodsPlusSign, @NonNull LinearLayout submitGoodsPurchaseView) {
    this.rootView = rootView;
    this.submitGoodsAttrs = submitGoodsAttrs;
    this.submitGoodsIcon = submitGoodsIcon;
    this.submitGoodsMinusSign = submitGoodsMinusSign;
    this.submitGoodsName = submitGoodsName;
    this.submitGoodsNumber = submitGoodsNumber;
    this.submitGoodsPlusMinusCount = submitGoodsPlusMinusCount;
    this.submitGoodsPlusSign = submitGoodsPlusSign;
    this.submitGoodsPurchaseView = submitGoodsPurchaseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAfterSalesSubmitGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and is left for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAfterSalesSubmitGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root pick up layout params from that
    // parent without being added to it yet.
    View root = inflater.inflate(R.layout.item_after_sales_submit_goods_layout, parent, false);
    // Attaching here needs a non-null parent; with a null parent and true, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAfterSalesSubmitGoodsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported after the break.
    int id;
    // The lookups run in constructor-parameter order, and the first null decides which id is
    // reported. For example, if both submit_goods_icon and submit_goods_name are missing, the
    // message names submit_goods_icon, because the break happens before the name is searched.
    missingId: {
      id = R.id.submit_goods_attrs;
      TextView submitGoodsAttrs = ViewBindings.findChildViewById(rootView, id);
      if (submitGoodsAttrs == null) {
        break missingId;
      }

      id = R.id.submit_goods_icon;
      GlideImageView submitGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (submitGoodsIcon == null) {
        break missingId;
      }

      id = R.id.submit_goods_minus_sign;
      ImageView submitGoodsMinusSign = ViewBindings.findChildViewById(rootView, id);
      if (submitGoodsMinusSign == null) {
        break missingId;
      }

      id = R.id.submit_goods_name;
      TextView submitGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (submitGoodsName == null) {
        break missingId;
      }

      id = R.id.submit_goods_number;
      TextView submitGoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (submitGoodsNumber == null) {
        break missingId;
      }

      id = R.id.submit_goods_plus_minus_count;
      TextView submitGoodsPlusMinusCount = ViewBindings.findChildViewById(rootView, id);
      if (submitGoodsPlusMinusCount == null) {
        break missingId;
      }

      id = R.id.submit_goods_plus_sign;
      ImageView submitGoodsPlusSign = ViewBindings.findChildViewById(rootView, id);
      if (submitGoodsPlusSign == null) {
        break missingId;
      }

      id = R.id.submit_goods_purchase_view;
      LinearLayout submitGoodsPurchaseView = ViewBindings.findChildViewById(rootView, id);
      if (submitGoodsPurchaseView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException, even after all eight children were found.
      return new ItemAfterSalesSubmitGoodsLayoutBinding((ConstraintLayout) rootView,
          submitGoodsAttrs, submitGoodsIcon, submitGoodsMinusSign, submitGoodsName,
          submitGoodsNumber, submitGoodsPlusMinusCount, submitGoodsPlusSign,
          submitGoodsPurchaseView);
    }
    // Java lets id be read here because every break out of the block follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
