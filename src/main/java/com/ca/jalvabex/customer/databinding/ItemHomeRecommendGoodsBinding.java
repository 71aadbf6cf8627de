/*
 * Gives typed access to the five child views of the item_home_recommend_goods layout. inflate
 * creates the layout and forwards its root to bind. bind finds each child by ID in a fixed order
 * and stops with an exception at the first one absent; otherwise it builds the holder. Unlike the
 * group-purchase bindings, no public field refers to the root, so the root is reachable only
 * through getRoot.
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

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.widgets.CustomPriceView;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view Binding object can inflate resources based layouts.
 * This class contains a {@link ConstraintLayout} rootView and a specific set of view references.
 */
public final class ItemHomeRecommendGoodsBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatTextView recommendGoodsDashPrice;

  @NonNull public final TextView recommendGoodsDiscount;

  @NonNull public final AppCompatTextView recommendGoodsName;

  @NonNull public final GlideImageViewCompat recommendGoodsPhoto;

  /**
   * The lookup in bind returns whatever view has this ID, so a view of another type in the layout
   * fails with ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull public final CustomPriceView recommendGoodsPrice;

  private ItemHomeRecommendGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView recommendGoodsDashPrice, @NonNull TextView recommendGoodsDiscount,
      @NonNull AppCompatTextView recommendGoodsName,
      @NonNull GlideImageViewCompat recommendGoodsPhoto,
      @NonNull CustomPriceView recommendGoodsPrice) {
    this.rootView = rootView;
    this.recommendGoodsDashPrice = recommendGoodsDashPrice;
    this.recommendGoodsDiscount = recommendGoodsDiscount;
    this.recommendGoodsName = recommendGoodsName;
    this.recommendGoodsPhoto = recommendGoodsPhoto;
    this.recommendGoodsPrice = recommendGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the item gets no container layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if asked for, happens through addView
    // below.
    View root = inflater.inflate(R.layout.item_home_recommend_goods, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this call throws.
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendGoodsBinding bind(@NonNull View rootView) {
    // Each step writes the next ID into this variable before searching, so after a break it
    // identifies the absent view.
    int id;
    // Labeled block: reaching the return means all five lookups succeeded; any break skips to the
    // throw.
    missingId: {
      id = R.id.recommend_goods_dash_price;
      AppCompatTextView recommendGoodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsDashPrice == null) {
        break missingId;
      }

      id = R.id.recommend_goods_discount;
      TextView recommendGoodsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsDiscount == null) {
        break missingId;
      }

      id = R.id.recommend_goods_name;
      AppCompatTextView recommendGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsName == null) {
        break missingId;
      }

      id = R.id.recommend_goods_photo;
      GlideImageViewCompat recommendGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.recommend_goods_price;
      CustomPriceView recommendGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsPrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, and
      // this happens only after all five children were found.
      return new ItemHomeRecommendGoodsBinding((ConstraintLayout) rootView,
          recommendGoodsDashPrice, recommendGoodsDiscount, recommendGoodsName, recommendGoodsPhoto,
          recommendGoodsPrice);
    }
    // For example, if recommend_goods_photo is missing, the name and the two views before it were
    // found, id holds R.id.recommend_goods_photo, and the price lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
