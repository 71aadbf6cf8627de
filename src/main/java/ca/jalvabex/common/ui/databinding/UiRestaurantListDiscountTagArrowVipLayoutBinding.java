/*
 * Binds the VIP arrow variant of the discount tag layout. It has the same shape as the arrow
 * binding: a ConstraintLayout root with a required coupon icon and coupon name. inflate inflates
 * its own layout resource and passes the root to bind. bind checks that both children exist before
 * calling the private constructor, so the public fields are never null.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view Binding object can inflate R.layout.ui_restaurant_list_discount_tag_arrow_vip_layout.
 */
public final class UiRestaurantListDiscountTagArrowVipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCouponIcon;

  @NonNull
  public final AppCompatTextView tvCouponName;

  private UiRestaurantListDiscountTagArrowVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCouponIcon, @NonNull AppCompatTextView tvCouponName) {
    this.rootView = rootView;
    this.ivCouponIcon = ivCouponIcon;
    this.tvCouponName = tvCouponName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestaurantListDiscountTagArrowVipLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and its root layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantListDiscountTagArrowVipLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root needed by bind. Attachment is then
    // done explicitly and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_restaurant_list_discount_tag_arrow_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantListDiscountTagArrowVipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for any missing child. id holds the last id tried, so
    // after a break it is exactly the view that was not found.
    missingId: {
      id = R.id.iv_coupon_icon;
      // findChildViewById looks only among descendants of rootView. A root that is not a ViewGroup
      // makes it return null, which leads to the missing-view exception.
      AppCompatImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      AppCompatTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new UiRestaurantListDiscountTagArrowVipLayoutBinding((ConstraintLayout) rootView,
          ivCouponIcon, tvCouponName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
