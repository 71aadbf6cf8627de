/*
 * Binds the item_promotion_info layout: an image view plus name and price text views under a
 * RelativeLayout root. inflate builds the tree and delegates to bind. bind looks each child up by
 * ID in a fixed order and constructs the binding only once all three are found. The fields are
 * final, so one binding stays tied to the view tree it was created from.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class ItemPromotionInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID iv_promotion must be a GlideImageView, since the lookup result is assigned to
   * this type.
   */
  @NonNull
  public final GlideImageView ivPromotion;

  @NonNull
  public final TextView tvPromotionName;

  @NonNull
  public final TextView tvPromotionPrice;

  private ItemPromotionInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull GlideImageView ivPromotion, @NonNull TextView tvPromotionName,
      @NonNull TextView tvPromotionPrice) {
    this.rootView = rootView;
    this.ivPromotion = ivPromotion;
    this.tvPromotionName = tvPromotionName;
    this.tvPromotionPrice = tvPromotionPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the inflated layout rather than parent.
    View root = inflater.inflate(R.layout.item_promotion_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run image, then name, then price. If several are missing, only the first in this
      // order is reported; for example, missing name and price reports tv_promotion_name.
      id = R.id.iv_promotion;
      GlideImageView ivPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotion == null) {
        break missingId;
      }

      id = R.id.tv_promotion_name;
      TextView tvPromotionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionName == null) {
        break missingId;
      }

      id = R.id.tv_promotion_price;
      TextView tvPromotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionPrice == null) {
        break missingId;
      }

      return new ItemPromotionInfoBinding((RelativeLayout) rootView, ivPromotion, tvPromotionName,
          tvPromotionPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
