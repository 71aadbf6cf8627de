/*
 * Binds the two price views of the goods detail info layout, a normal-price view and a
 * post-discount-price view, and both must be present. inflate places the layout's views straight
 * into the caller's parent and binds that parent, so the parent is what getRoot returns. bind
 * looks the two views up in order and throws on the first one it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.detail.view.widgets.GoodDetailInfoNormalPriceView;
import com.ca.jalvabex.customer.app.p_goods.detail.view.widgets.GoodDetailInfoPostDiscountPriceView;

public final class GoodDetailInfoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GoodDetailInfoNormalPriceView vNormalPriceView;

  @NonNull
  public final GoodDetailInfoPostDiscountPriceView vPostDiscountPriceView;

  private GoodDetailInfoViewLayoutBinding(@NonNull View rootView,
      @NonNull GoodDetailInfoNormalPriceView vNormalPriceView,
      @NonNull GoodDetailInfoPostDiscountPriceView vPostDiscountPriceView) {
    this.rootView = rootView;
    this.vNormalPriceView = vNormalPriceView;
    this.vPostDiscountPriceView = vPostDiscountPriceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailInfoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is needed because @NonNull is only an annotation. A null parent fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent directly, so bind runs on parent rather than on a separate
    // root.
    inflater.inflate(R.layout.good_detail_info_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodDetailInfoViewLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // If the normal-price view is missing, the second lookup never runs, and the error names
    // v_normal_price_view even when both views are absent.
    missingId: {
      id = R.id.v_normal_price_view;
      GoodDetailInfoNormalPriceView vNormalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (vNormalPriceView == null) {
        break missingId;
      }

      id = R.id.v_post_discount_price_view;
      GoodDetailInfoPostDiscountPriceView vPostDiscountPriceView = ViewBindings.findChildViewById(rootView, id);
      if (vPostDiscountPriceView == null) {
        break missingId;
      }

      return new GoodDetailInfoViewLayoutBinding(rootView, vNormalPriceView,
          vPostDiscountPriceView);
    }
    // id still holds whichever lookup failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
