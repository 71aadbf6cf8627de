/*
 * Binds the discount list card item layout, whose root is a LinearLayoutCompat, and exposes its
 * child views as final fields. Both inflate overloads create a fresh root from the layout and hand
 * it to bind, optionally adding it to a parent. bind looks up each required child by id in a fixed
 * order and then casts the root. It throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateDiscountListCardItemLayoutBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayoutCompat, so bind requires a root of that class and getRoot
   * returns it without a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final ConstraintLayout clDiscountLayout;

  @NonNull
  public final AppCompatTextView discountAmountTv;

  @NonNull
  public final AppCompatTextView discountNameTv;

  @NonNull
  public final AdapterLinearlayout llSubDiscountList;

  /**
   * This field is written with its fully qualified androidx name because the other text fields use
   * the imported common-widgets class of the same simple name. The layout must declare this id
   * with the androidx class for the cast in bind to pass.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDiscountDesc;

  private OrderCreateDiscountListCardItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull ConstraintLayout clDiscountLayout,
      @NonNull AppCompatTextView discountAmountTv, @NonNull AppCompatTextView discountNameTv,
      @NonNull AdapterLinearlayout llSubDiscountList,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvDiscountDesc) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.clDiscountLayout = clDiscountLayout;
    this.discountAmountTv = discountAmountTv;
    this.discountNameTv = discountNameTv;
    this.llSubDiscountList = llSubDiscountList;
    this.tvDiscountDesc = tvDiscountDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateDiscountListCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This form inflates without a parent and never attaches, so the root's layout params from the
    // layout file are not applied and the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateDiscountListCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for the root. attachToRoot
    // stays false so that the returned view is the new root and can be given to bind.
    View root = inflater.inflate(R.layout.order_create_discount_list_card_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateDiscountListCardItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start here and stop at the first null. For example, if both arrow_icon and
      // tv_discount_desc are absent, arrow_icon is the one reported.
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.cl_discount_layout;
      ConstraintLayout clDiscountLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDiscountLayout == null) {
        break missingId;
      }

      id = R.id.discount_amount_tv;
      AppCompatTextView discountAmountTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (discountAmountTv == null) {
        break missingId;
      }

      id = R.id.discount_name_tv;
      AppCompatTextView discountNameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (discountNameTv == null) {
        break missingId;
      }

      id = R.id.ll_sub_discount_list;
      AdapterLinearlayout llSubDiscountList = (AdapterLinearlayout) ViewBindings.findChildViewById(rootView, id);
      if (llSubDiscountList == null) {
        break missingId;
      }

      id = R.id.tv_discount_desc;
      // The lookup searches only below rootView. The cast targets the androidx class, unlike the
      // other text views in this binding.
      androidx.appcompat.widget.AppCompatTextView tvDiscountDesc = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another class fails with ClassCastException only
      // after all child lookups have succeeded.
      return new OrderCreateDiscountListCardItemLayoutBinding((LinearLayoutCompat) rootView,
          arrowIcon, clDiscountLayout, discountAmountTv, discountNameTv, llSubDiscountList,
          tvDiscountDesc);
    }
    // Reached only after a break, with id holding the missing view. getResourceName converts it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
