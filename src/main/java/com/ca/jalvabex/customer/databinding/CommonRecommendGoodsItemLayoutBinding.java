/*
 * Wraps the inflated recommended-goods item layout and holds direct references to its nine
 * required child views, so callers do not look them up again. Both inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind finds each child by id in a
 * fixed order and throws on the first one it cannot find. Once built, the binding does not change,
 * and getRoot returns the ConstraintLayout that bind was given.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;

public final class CommonRecommendGoodsItemLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever view it receives to ConstraintLayout, so a
   * layout with a different root class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIcon;

  /**
   * Found under dash_price_view and assigned as StrickTextView. If the layout puts another view
   * class on that id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StrickTextView dashPriceView;

  @NonNull
  public final TextView goodsNameView;

  /**
   * Both this field and restaurantLogoView use the GlideImageView class, so the layout must
   * declare that class for goods_photo and restaurant_logo_view.
   */
  @NonNull
  public final GlideImageView goodsPhoto;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final GlideImageView restaurantLogoView;

  @NonNull
  public final LinearLayout restaurantNameLayout;

  @NonNull
  public final TextView restaurantNameView;

  @NonNull
  public final ImageView restaurantNewUserView;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind passes only
   * views it has checked are non-null.
   */
  private CommonRecommendGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addIcon, @NonNull StrickTextView dashPriceView,
      @NonNull TextView goodsNameView, @NonNull GlideImageView goodsPhoto,
      @NonNull TextView priceView, @NonNull GlideImageView restaurantLogoView,
      @NonNull LinearLayout restaurantNameLayout, @NonNull TextView restaurantNameView,
      @NonNull ImageView restaurantNewUserView) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.dashPriceView = dashPriceView;
    this.goodsNameView = goodsNameView;
    this.goodsPhoto = goodsPhoto;
    this.priceView = priceView;
    this.restaurantLogoView = restaurantLogoView;
    this.restaurantNameLayout = restaurantNameLayout;
    this.restaurantNameView = restaurantNameView;
    this.restaurantNewUserView = restaurantNewUserView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecommendGoodsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecommendGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, and false keeps the
    // inflated root as the return value. Attaching is done separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_recommend_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecommendGoodsItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the view that was not
    // found. For example, if goods_photo is absent, add_icon, dash_price_view and goods_name_view
    // have already been found, and the error names goods_photo.
    missingId: {
      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.dash_price_view;
      StrickTextView dashPriceView = ViewBindings.findChildViewById(rootView, id);
      if (dashPriceView == null) {
        break missingId;
      }

      id = R.id.goods_name_view;
      TextView goodsNameView = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameView == null) {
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

      id = R.id.restaurant_logo_view;
      GlideImageView restaurantLogoView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantLogoView == null) {
        break missingId;
      }

      id = R.id.restaurant_name_layout;
      LinearLayout restaurantNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameLayout == null) {
        break missingId;
      }

      id = R.id.restaurant_name_view;
      TextView restaurantNameView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameView == null) {
        break missingId;
      }

      id = R.id.restaurant_new_user_view;
      ImageView restaurantNewUserView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNewUserView == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded.
      return new CommonRecommendGoodsItemLayoutBinding((ConstraintLayout) rootView, addIcon,
          dashPriceView, goodsNameView, goodsPhoto, priceView, restaurantLogoView,
          restaurantNameLayout, restaurantNameView, restaurantNewUserView);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
