/*
 * Binds the daily_special_offer_card_layout resource to three fields: a LinearLayout and two
 * custom item views typed LandingFanDealsGoodsItemLeftView and LandingFanDealsGoodsItemRightView.
 * inflate attaches the layout to a parent and passes that parent to bind. bind looks up left_view,
 * ll_content and right_view in that order and builds the object only when all three exist.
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
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsGoodsItemLeftView;
import com.ca.jalvabex.customer.app.p_goods.group.widgets.LandingFanDealsGoodsItemRightView;

public final class DailySpecialOfferCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The field is typed as the custom view class so callers reach its own methods directly; bind
   * casts the view it finds to this type.
   */
  @NonNull
  public final LandingFanDealsGoodsItemLeftView leftView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LandingFanDealsGoodsItemRightView rightView;

  private DailySpecialOfferCardLayoutBinding(@NonNull View rootView,
      @NonNull LandingFanDealsGoodsItemLeftView leftView, @NonNull LinearLayout llContent,
      @NonNull LandingFanDealsGoodsItemRightView rightView) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.llContent = llContent;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException with the message parent if parent is null, before any inflating;
   * otherwise parent becomes the binding's root.
   */
  @NonNull
  public static DailySpecialOfferCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.daily_special_offer_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DailySpecialOfferCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break here leaves id set to the first id not found, for example right_view when only that
    // view is absent, and skips the constructor.
    missingId: {
      id = R.id.left_view;
      LandingFanDealsGoodsItemLeftView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.right_view;
      LandingFanDealsGoodsItemRightView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      return new DailySpecialOfferCardLayoutBinding(rootView, leftView, llContent, rightView);
    }
    // Reports that id by its resource name instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
