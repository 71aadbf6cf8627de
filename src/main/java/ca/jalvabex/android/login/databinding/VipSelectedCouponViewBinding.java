/*
 * Binds a layout of an arrow image and two text views, a title and a discount price, inflated into
 * a caller-supplied parent that then serves as the binding's root. inflate attaches the views and
 * calls bind on the parent. bind finds the arrow, the price and the title in that order and builds
 * the binding only when all three exist. Otherwise it throws with the resource name of the first
 * absent view.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipSelectedCouponViewBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or the view passed to bind; never a view this class
   * creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvDiscountPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  private VipSelectedCouponViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView tvDiscountPrice,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSelectedCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", since there is no standalone root to inflate without
    // one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, which is why bind is given the parent
    // afterwards.
    inflater.inflate(R.layout.vip_selected_coupon_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VipSelectedCouponViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup, so after a break the error path knows
    // which view was missing.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      AppCompatTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VipSelectedCouponViewBinding(rootView, ivArrow, tvDiscountPrice, tvTitle);
    }
    // For example, with iv_arrow present but tv_discount_price absent, the message ends with
    // id/tv_discount_price and tv_title is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
