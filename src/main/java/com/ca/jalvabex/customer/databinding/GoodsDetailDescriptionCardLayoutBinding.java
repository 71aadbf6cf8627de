/*
 * Binds the goods description card, a FrameLayout root holding a description view and an AI deals
 * description card. bind finds the description view, takes the root itself as flDesc, then finds
 * the AI card. Both lookups are required, and a miss throws a NullPointerException naming that id.
 * inflate builds the layout detached and may attach it before binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.restaurant.gooddetail.views.GoodDetailDescriptionView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsDetailAIFanDealsDescriptionCardView;

/**
 * GoodsDetail 描述信息View
 * @see com.ca.jalvabex.android.restaurant.gooddetail.views.GoodDetailDescriptionView
 */
public final class GoodsDetailDescriptionCardLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoodDetailDescriptionView descriptionCardView;

  /**
   * This is the same object as the root: bind fills it from rootView, not from an id lookup.
   */
  @NonNull
  public final FrameLayout flDesc;

  @NonNull
  public final GoodsDetailAIFanDealsDescriptionCardView goodsDescAiTv;

  private GoodsDetailDescriptionCardLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull GoodDetailDescriptionView descriptionCardView, @NonNull FrameLayout flDesc,
      @NonNull GoodsDetailAIFanDealsDescriptionCardView goodsDescAiTv) {
    this.rootView = rootView;
    this.descriptionCardView = descriptionCardView;
    this.flDesc = flDesc;
    this.goodsDescAiTv = goodsDescAiTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailDescriptionCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailDescriptionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.goods_detail_description_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailDescriptionCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.description_card_view;
      GoodDetailDescriptionView descriptionCardView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCardView == null) {
        break missingId;
      }

      // This cast runs between the two lookups, so a root that is not a FrameLayout fails with
      // ClassCastException before goods_desc_ai_tv is searched. No id is set for it because the
      // root itself cannot be missing.
      FrameLayout flDesc = (FrameLayout) rootView;

      id = R.id.goods_desc_ai_tv;
      GoodsDetailAIFanDealsDescriptionCardView goodsDescAiTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsDescAiTv == null) {
        break missingId;
      }

      // rootView and flDesc are passed as the same instance.
      return new GoodsDetailDescriptionCardLayoutBinding((FrameLayout) rootView,
          descriptionCardView, flDesc, goodsDescAiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
