/*
 * Binds a promotion row layout rooted in a RelativeLayout to typed references for one
 * GlideImageViewCompat and two text views. Both inflate overloads end in bind, and bind can also
 * be called on a root inflated elsewhere. bind resolves the children in a fixed order and stops at
 * the first missing id. The fields are final and set once in the private constructor, so any
 * binding that is returned holds all three children.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MaxShoppingCartPromotionInfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivPromotion;

  @NonNull
  public final AppCompatTextView tvPromotionName;

  @NonNull
  public final AppCompatTextView tvPromotionPrice;

  private MaxShoppingCartPromotionInfoItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GlideImageViewCompat ivPromotion, @NonNull AppCompatTextView tvPromotionName,
      @NonNull AppCompatTextView tvPromotionPrice) {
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
  public static MaxShoppingCartPromotionInfoItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxShoppingCartPromotionInfoItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params.
    // Attaching separately keeps the inflated view, not parent, as the root passed to bind. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.max_shopping_cart_promotion_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxShoppingCartPromotionInfoItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_promotion;
      GlideImageViewCompat ivPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotion == null) {
        break missingId;
      }

      id = R.id.tv_promotion_name;
      AppCompatTextView tvPromotionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionName == null) {
        break missingId;
      }

      id = R.id.tv_promotion_price;
      AppCompatTextView tvPromotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new MaxShoppingCartPromotionInfoItemLayoutBinding((RelativeLayout) rootView,
          ivPromotion, tvPromotionName, tvPromotionPrice);
    }
    // After a break, id still holds the lookup that failed. For a root lacking only
    // tv_promotion_price, the first two finds succeed and id was last set to
    // R.id.tv_promotion_price. getResourceName turns that id into its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
