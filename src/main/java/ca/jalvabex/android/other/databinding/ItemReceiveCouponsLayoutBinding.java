/*
 * Wraps one inflated coupon list item, with a ConstraintLayout root and seven required children:
 * an image view, a LinearLayoutCompat and five text views. The no-parent inflate overload yields a
 * detached root. The parent-aware overload builds layout params for the given parent and attaches
 * only when asked. Either way the tree goes to bind, which looks up the seven ids in order, throws
 * with the resource name of the first one missing, and otherwise builds a binding whose final
 * fields all refer to views in that tree.
 */
package ca.jalvabex.android.other.databinding;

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

import ca.jalvabex.android.other.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemReceiveCouponsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCouponsType;

  @NonNull
  public final LinearLayoutCompat llRestaurantItem;

  @NonNull
  public final AppCompatTextView tvCouponDescription;

  @NonNull
  public final AppCompatTextView tvCouponName;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponsPercent;

  @NonNull
  public final AppCompatTextView tvRestaurantName;

  private ItemReceiveCouponsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCouponsType, @NonNull LinearLayoutCompat llRestaurantItem,
      @NonNull AppCompatTextView tvCouponDescription, @NonNull AppCompatTextView tvCouponName,
      @NonNull AppCompatTextView tvCouponPrice, @NonNull AppCompatTextView tvCouponsPercent,
      @NonNull AppCompatTextView tvRestaurantName) {
    this.rootView = rootView;
    this.ivCouponsType = ivCouponsType;
    this.llRestaurantItem = llRestaurantItem;
    this.tvCouponDescription = tvCouponDescription;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponsPercent = tvCouponsPercent;
    this.tvRestaurantName = tvRestaurantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item root is detached and has no layout params
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent to create layout params; the view
    // joins parent only through the explicit addView when attachToParent is true. That branch
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_receive_coupons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveCouponsLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each lookup first records its id, so a break carries the failing id out of the block. If
    // iv_coupons_type and ll_restaurant_item are found but tv_coupon_description is not, id is
    // R.id.tv_coupon_description, the four later lookups are skipped and the message names that
    // view.
    missingId: {
      id = R.id.iv_coupons_type;
      AppCompatImageView ivCouponsType = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponsType == null) {
        break missingId;
      }

      id = R.id.ll_restaurant_item;
      LinearLayoutCompat llRestaurantItem = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurantItem == null) {
        break missingId;
      }

      id = R.id.tv_coupon_description;
      AppCompatTextView tvCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDescription == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      AppCompatTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupons_percent;
      AppCompatTextView tvCouponsPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsPercent == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      AppCompatTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast then requires the root itself
      // to be a ConstraintLayout, otherwise a ClassCastException is raised.
      return new ItemReceiveCouponsLayoutBinding((ConstraintLayout) rootView, ivCouponsType,
          llRestaurantItem, tvCouponDescription, tvCouponName, tvCouponPrice, tvCouponsPercent,
          tvRestaurantName);
    }
    // The int left in id by the break is converted with getResourceName, so the exception text
    // carries the view's resource name and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
