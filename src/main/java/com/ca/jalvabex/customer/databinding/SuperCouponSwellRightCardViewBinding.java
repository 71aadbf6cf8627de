/*
 * Binds a layout that is inflated directly into a caller-supplied parent. It holds a LinearLayout,
 * an AnimatorTextView for the coupon price and three AppCompatTextViews, and the binding's root is
 * the parent itself. inflate adds the layout's views to the parent, then runs bind on it. bind
 * looks up the five children by id in a fixed order and throws naming the first one absent, so a
 * binding only exists when all five are present.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.textview.AnimatorTextView;

public final class SuperCouponSwellRightCardViewBinding implements ViewBinding {
  /**
   * This is the container the layout was inflated into, so it may also hold children that did not
   * come from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llTopContent;

  /**
   * Its type is AnimatorTextView, unlike the AppCompatTextView bound under the same
   * tv_coupon_price id in the left card binding.
   */
  @NonNull
  public final AnimatorTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponRule;

  @NonNull
  public final AppCompatTextView tvCurrent;

  @NonNull
  public final AppCompatTextView tvSwellTag;

  private SuperCouponSwellRightCardViewBinding(@NonNull View rootView,
      @NonNull LinearLayout llTopContent, @NonNull AnimatorTextView tvCouponPrice,
      @NonNull AppCompatTextView tvCouponRule, @NonNull AppCompatTextView tvCurrent,
      @NonNull AppCompatTextView tvSwellTag) {
    this.rootView = rootView;
    this.llTopContent = llTopContent;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponRule = tvCouponRule;
    this.tvCurrent = tvCurrent;
    this.tvSwellTag = tvSwellTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperCouponSwellRightCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The inflated views need a container, so null is rejected here with the parameter name as the
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent is non-null, so the two-argument inflate attaches the inflated views to it.
    inflater.inflate(R.layout.super_coupon_swell_right_card_view, parent);
    // bind searches from parent, whose children now include the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static SuperCouponSwellRightCardViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.ll_top_content;
      LinearLayout llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      // The found view is converted to AnimatorTextView on assignment. A view of another type
      // under this id throws ClassCastException rather than counting as missing.
      AnimatorTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_rule;
      AppCompatTextView tvCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRule == null) {
        break missingId;
      }

      id = R.id.tv_current;
      AppCompatTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_swell_tag;
      AppCompatTextView tvSwellTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSwellTag == null) {
        break missingId;
      }

      // No cast is applied to the root, so it can be any container type.
      return new SuperCouponSwellRightCardViewBinding(rootView, llTopContent, tvCouponPrice,
          tvCouponRule, tvCurrent, tvSwellTag);
    }
    // id holds the first missing view. If tv_current is absent, the layout and both coupon texts
    // were found, tv_swell_tag is never looked up, and the message names tv_current.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
