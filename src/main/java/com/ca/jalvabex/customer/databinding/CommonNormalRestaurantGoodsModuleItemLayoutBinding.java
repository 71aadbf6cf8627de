/*
 * Binds the goods item layout inside a restaurant module: a ConstraintLayout root holding a
 * struck-through price view of the app's StrickTextView type, a name TextView, a GlideImageView
 * photo and a price TextView. inflate builds the layout and passes it to bind, which finds the
 * four children by id in field order. bind returns only when every lookup succeeds and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;

public final class CommonNormalRestaurantGoodsModuleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as StrickTextView: if the view under dash_price_view is a plain TextView, the lookup
   * finds it but the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final StrickTextView dashPriceView;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final GlideImageView goodsPhoto;

  @NonNull
  public final TextView priceView;

  private CommonNormalRestaurantGoodsModuleItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull StrickTextView dashPriceView, @NonNull TextView goodsName,
      @NonNull GlideImageView goodsPhoto, @NonNull TextView priceView) {
    this.rootView = rootView;
    this.dashPriceView = dashPriceView;
    this.goodsName = goodsName;
    this.goodsPhoto = goodsPhoto;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNormalRestaurantGoodsModuleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNormalRestaurantGoodsModuleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; the root is attached to parent in the
    // next step, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_normal_restaurant_goods_module_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNormalRestaurantGoodsModuleItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Order matters for the message: with goods_photo and price_view both absent, id still holds
    // goods_photo when the block exits, so that is the name reported.
    missingId: {
      id = R.id.dash_price_view;
      StrickTextView dashPriceView = ViewBindings.findChildViewById(rootView, id);
      if (dashPriceView == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_photo;
      GlideImageView goodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (goodsPhoto == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the cast needs the root to be a
      // ConstraintLayout.
      return new CommonNormalRestaurantGoodsModuleItemLayoutBinding((ConstraintLayout) rootView,
          dashPriceView, goodsName, goodsPhoto, priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
