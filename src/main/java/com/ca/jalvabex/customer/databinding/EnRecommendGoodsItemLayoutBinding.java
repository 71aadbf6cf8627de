/*
 * Binds the item layout for one recommended good: a ConstraintLayout root holding a
 * GlideImageViewCompat photo and four AppCompatTextViews. inflate creates the tree and passes it
 * to bind. bind looks up each child by ID in a fixed order, stores it in a public final field, and
 * fails fast if any child is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class EnRecommendGoodsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor from bind's lookups. None is null afterward,
   * because bind builds no binding if a lookup fails.
   */
  @NonNull
  public final GlideImageViewCompat ivGoodPhoto;

  @NonNull
  public final AppCompatTextView tvGoodDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodName;

  @NonNull
  public final AppCompatTextView tvGoodPrice;

  @NonNull
  public final AppCompatTextView tvRestaurantName;

  private EnRecommendGoodsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivGoodPhoto, @NonNull AppCompatTextView tvGoodDashPrice,
      @NonNull AppCompatTextView tvGoodName, @NonNull AppCompatTextView tvGoodPrice,
      @NonNull AppCompatTextView tvRestaurantName) {
    this.rootView = rootView;
    this.ivGoodPhoto = ivGoodPhoto;
    this.tvGoodDashPrice = tvGoodDashPrice;
    this.tvGoodName = tvGoodName;
    this.tvGoodPrice = tvGoodPrice;
    this.tvRestaurantName = tvRestaurantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnRecommendGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnRecommendGoodsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned root the ConstraintLayout that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.en_recommend_goods_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnRecommendGoodsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path. id is assigned before
    // each lookup, so on break it holds the ID of the first view that could not be found.
    missingId: {
      id = R.id.iv_good_photo;
      GlideImageViewCompat ivGoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodPhoto == null) {
        break missingId;
      }

      id = R.id.tv_good_dash_price;
      AppCompatTextView tvGoodDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      AppCompatTextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      AppCompatTextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      AppCompatTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed. The cast requires the root to be
      // a ConstraintLayout.
      return new EnRecommendGoodsItemLayoutBinding((ConstraintLayout) rootView, ivGoodPhoto,
          tvGoodDashPrice, tvGoodName, tvGoodPrice, tvRestaurantName);
    }
    // getResourceName turns the numeric ID into its resource name. For example, a layout without
    // tv_good_price yields a message ending in id/tv_good_price, so the missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
