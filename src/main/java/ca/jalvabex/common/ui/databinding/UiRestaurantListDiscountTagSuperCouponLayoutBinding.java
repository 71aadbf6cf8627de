/*
 * Binds the super coupon discount tag layout. Unlike the other tag bindings, its root is a
 * LinearLayoutCompat, holding a coupon icon and a coupon name text view. inflate inflates the
 * layout resource and hands the root to bind. bind finds both children by id before building the
 * binding, and throws naming the first missing one.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view Binding object can inflate R.layout.ui_restaurant_list_discount_tag_super_coupon_layout.
 */
public final class UiRestaurantListDiscountTagSuperCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCouponIcon;

  @NonNull
  public final AppCompatTextView tvCouponName;

  private UiRestaurantListDiscountTagSuperCouponLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCouponIcon, @NonNull AppCompatTextView tvCouponName) {
    this.rootView = rootView;
    this.ivCouponIcon = ivCouponIcon;
    this.tvCouponName = tvCouponName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRestaurantListDiscountTagSuperCouponLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the view comes back detached, and its root layout_ attributes
    // produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantListDiscountTagSuperCouponLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayoutCompat root rather than the parent, so bind
    // searches the right tree. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.ui_restaurant_list_discount_tag_super_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantListDiscountTagSuperCouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    // If the icon exists but the name does not, the exception reports R.id.tv_coupon_name.
    missingId: {
      id = R.id.iv_coupon_icon;
      // findChildViewById searches below rootView only, and returns null for a root that is not a
      // ViewGroup.
      AppCompatImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      AppCompatTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      // Reached only with both children present. The root must be a LinearLayoutCompat, or this
      // cast throws ClassCastException.
      return new UiRestaurantListDiscountTagSuperCouponLayoutBinding((LinearLayoutCompat) rootView,
          ivCouponIcon, tvCouponName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
