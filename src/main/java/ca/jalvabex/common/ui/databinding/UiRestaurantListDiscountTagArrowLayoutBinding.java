/*
 * Binds a discount tag layout whose root is a ConstraintLayout holding a coupon icon and a coupon
 * name text view. inflate inflates the layout resource, attaches it by hand if asked, and
 * delegates to bind. bind finds both children by id and builds the binding only if both exist;
 * otherwise it throws, naming the missing view.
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
 * A view Binding object can inflate R.layout.ui_restaurant_list_discount_tag_arrow_layout.
 */
public final class UiRestaurantListDiscountTagArrowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCouponIcon;

  @NonNull
  public final AppCompatTextView tvCouponName;

  private UiRestaurantListDiscountTagArrowLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static UiRestaurantListDiscountTagArrowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The view is left detached, and its root layout_ attributes get no LayoutParams, because no
    // parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRestaurantListDiscountTagArrowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind, even when a parent is
    // given for layout params. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ui_restaurant_list_discount_tag_arrow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRestaurantListDiscountTagArrowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in order, icon first and then name. If only the name is missing, id ends
    // as R.id.tv_coupon_name when the break jumps to the exception.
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

      // The cast assumes the layout's root is a ConstraintLayout. Another root type fails here
      // with a ClassCastException rather than the missing-view exception.
      return new UiRestaurantListDiscountTagArrowLayoutBinding((ConstraintLayout) rootView,
          ivCouponIcon, tvCouponName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
