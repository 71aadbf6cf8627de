/*
 * Binds the order deity pack item layout, whose root is a LinearLayoutCompat holding fourteen
 * required views: two ConstraintLayouts, three image views, an inner LinearLayoutCompat and eight
 * text views. inflate creates the root and passes it to bind, which resolves the children one at a
 * time in a fixed order and stores them in final fields through the private constructor. A missing
 * child stops the process with a NullPointerException naming its id, so the binding is created
 * with all fourteen views or not at all.
 */
package ca.jalvabex.android.coupon.databinding;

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

import ca.jalvabex.android.coupon.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateDeityPackItemLayoutBinding implements ViewBinding {
  /**
   * The item's root, returned by getRoot; every other field is a descendant of this view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clCouponCardPriceAndNumber;

  @NonNull
  public final AppCompatImageView ivCouponMultiplyBy;

  @NonNull
  public final AppCompatImageView ivCouponTriangle;

  @NonNull
  public final AppCompatImageView ivOrderDeityPackMultipleChoice;

  @NonNull
  public final LinearLayoutCompat llDeityPackInfo;

  @NonNull
  public final AppCompatTextView tvCouponExplain;

  @NonNull
  public final AppCompatTextView tvCouponNumber;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponRule;

  @NonNull
  public final AppCompatTextView tvOrderDeityBreakEvenLabel;

  @NonNull
  public final AppCompatTextView tvOrderDeityPackDashPrice;

  @NonNull
  public final AppCompatTextView tvOrderDeityPackDiscount;

  @NonNull
  public final AppCompatTextView tvOrderDeityPackPrice;

  /**
   * Private, so instances come only from bind after every view has been found. The argument order
   * must match the call at the end of bind.
   */
  private OrderCreateDeityPackItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clBottomView,
      @NonNull ConstraintLayout clCouponCardPriceAndNumber,
      @NonNull AppCompatImageView ivCouponMultiplyBy,
      @NonNull AppCompatImageView ivCouponTriangle,
      @NonNull AppCompatImageView ivOrderDeityPackMultipleChoice,
      @NonNull LinearLayoutCompat llDeityPackInfo, @NonNull AppCompatTextView tvCouponExplain,
      @NonNull AppCompatTextView tvCouponNumber, @NonNull AppCompatTextView tvCouponPrice,
      @NonNull AppCompatTextView tvCouponRule,
      @NonNull AppCompatTextView tvOrderDeityBreakEvenLabel,
      @NonNull AppCompatTextView tvOrderDeityPackDashPrice,
      @NonNull AppCompatTextView tvOrderDeityPackDiscount,
      @NonNull AppCompatTextView tvOrderDeityPackPrice) {
    this.rootView = rootView;
    this.clBottomView = clBottomView;
    this.clCouponCardPriceAndNumber = clCouponCardPriceAndNumber;
    this.ivCouponMultiplyBy = ivCouponMultiplyBy;
    this.ivCouponTriangle = ivCouponTriangle;
    this.ivOrderDeityPackMultipleChoice = ivOrderDeityPackMultipleChoice;
    this.llDeityPackInfo = llDeityPackInfo;
    this.tvCouponExplain = tvCouponExplain;
    this.tvCouponNumber = tvCouponNumber;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRule = tvCouponRule;
    this.tvOrderDeityBreakEvenLabel = tvOrderDeityBreakEvenLabel;
    this.tvOrderDeityPackDashPrice = tvOrderDeityPackDashPrice;
    this.tvOrderDeityPackDiscount = tvOrderDeityPackDiscount;
    this.tvOrderDeityPackPrice = tvOrderDeityPackPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root's layout_ attributes from the layout are not
   * applied as layout params.
   */
  @NonNull
  public static OrderCreateDeityPackItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateDeityPackItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps the layout params derived from
    // parent while leaving attachment to the flag. When the flag is true, the root is appended as
    // the last child of parent.
    View root = inflater.inflate(R.layout.order_create_deity_pack_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateDeityPackItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so when a break exits this block, the code after it
    // can report exactly which of the fourteen ids was absent.
    missingId: {
      id = R.id.cl_bottom_view;
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      // Lookups search every descendant of rootView, so a view nested inside another bound group
      // is found the same way as a direct child.
      id = R.id.cl_coupon_card_price_and_number;
      ConstraintLayout clCouponCardPriceAndNumber = ViewBindings.findChildViewById(rootView, id);
      if (clCouponCardPriceAndNumber == null) {
        break missingId;
      }

      id = R.id.iv_coupon_multiply_by;
      AppCompatImageView ivCouponMultiplyBy = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponMultiplyBy == null) {
        break missingId;
      }

      id = R.id.iv_coupon_triangle;
      AppCompatImageView ivCouponTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponTriangle == null) {
        break missingId;
      }

      // Each field's declared type is applied by an unchecked generic cast, so a view of another
      // class under this id throws ClassCastException here instead of the missing-view error.
      id = R.id.iv_order_deity_pack_multiple_choice;
      AppCompatImageView ivOrderDeityPackMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDeityPackMultipleChoice == null) {
        break missingId;
      }

      id = R.id.ll_deity_pack_info;
      LinearLayoutCompat llDeityPackInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeityPackInfo == null) {
        break missingId;
      }

      id = R.id.tv_coupon_explain;
      AppCompatTextView tvCouponExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExplain == null) {
        break missingId;
      }

      id = R.id.tv_coupon_number;
      AppCompatTextView tvCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNumber == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_rule;
      AppCompatTextView tvCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRule == null) {
        break missingId;
      }

      id = R.id.tv_order_deity_break_even_label;
      AppCompatTextView tvOrderDeityBreakEvenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeityBreakEvenLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_deity_pack_dash_price;
      AppCompatTextView tvOrderDeityPackDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeityPackDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_deity_pack_discount;
      AppCompatTextView tvOrderDeityPackDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeityPackDiscount == null) {
        break missingId;
      }

      id = R.id.tv_order_deity_pack_price;
      AppCompatTextView tvOrderDeityPackPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeityPackPrice == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; the root cast requires rootView
      // to be a LinearLayoutCompat.
      return new OrderCreateDeityPackItemLayoutBinding((LinearLayoutCompat) rootView, clBottomView,
          clCouponCardPriceAndNumber, ivCouponMultiplyBy, ivCouponTriangle,
          ivOrderDeityPackMultipleChoice, llDeityPackInfo, tvCouponExplain, tvCouponNumber,
          tvCouponPrice, tvCouponRule, tvOrderDeityBreakEvenLabel, tvOrderDeityPackDashPrice,
          tvOrderDeityPackDiscount, tvOrderDeityPackPrice);
    }
    // Example: with the first thirteen views present and tv_order_deity_pack_price absent, id
    // equals R.id.tv_order_deity_pack_price, and the exception reads Missing required view with
    // ID: followed by its package:id/tv_order_deity_pack_price name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
