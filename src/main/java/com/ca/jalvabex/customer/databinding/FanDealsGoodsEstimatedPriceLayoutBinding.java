/*
 * Binds a small price row whose LinearLayout root holds an icon and a label. inflate builds the
 * root, optionally attaches it, and passes it to bind, which finds the icon and the label by id.
 * llContent is not looked up: it is the root itself, so it and getRoot share one object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FanDealsGoodsEstimatedPriceLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivIcon;

  public final LinearLayout llContent;

  public final AppCompatTextView tvLabel;

  private FanDealsGoodsEstimatedPriceLayoutBinding(LinearLayout rootView,
      AppCompatImageView ivIcon, LinearLayout llContent,
      AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvLabel = tvLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FanDealsGoodsEstimatedPriceLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FanDealsGoodsEstimatedPriceLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; the explicit addView below does
    // the attaching only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fan_deals_goods_estimated_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FanDealsGoodsEstimatedPriceLayoutBinding bind(View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This cast runs after the icon lookup, so a missing iv_icon is reported first. A root that
      // is not a LinearLayout throws ClassCastException only once iv_icon has been found.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new FanDealsGoodsEstimatedPriceLayoutBinding((LinearLayout) rootView, ivIcon,
          llContent, tvLabel);
    }
    // Only a failed lookup reaches here; id names either iv_icon or tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
