/*
 * Binds the VIP icon variant of the discount tag layout: a root ConstraintLayout with a coupon
 * icon and a coupon name text view, both required. inflate inflates the layout resource,
 * optionally adds it to a parent, and delegates to bind. bind resolves each child by id, in order,
 * and throws naming the first one it cannot find, so a returned binding always has non-null
 * fields.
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
 * A view Binding object can inflate R.layout.ui_restaurant_list_discount_tag_icon_vip_layout.
 */
public final class UiRestaurantListDiscountTagIconVipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCouponIcon;

  @NonNull
  public final AppCompatTextView tvCouponName;

  private UiRestaurantListDiscountTagIconVipLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static UiRestaurantListDiscountTagIconVipLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from its layout_ attributes, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantListDiscountTagIconVipLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root instead of the parent, so bind searches
    // the right tree. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.ui_restaurant_list_discount_tag_icon_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantListDiscountTagIconVipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id is the lookup that failed. For example, if the icon is missing, id is
    // R.id.iv_coupon_icon, and the name lookup never runs.
    missingId: {
      id = R.id.iv_coupon_icon;
      AppCompatImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      AppCompatTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      // Both children were found at this point. The cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new UiRestaurantListDiscountTagIconVipLayoutBinding((ConstraintLayout) rootView,
          ivCouponIcon, tvCouponName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
