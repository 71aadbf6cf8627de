/*
 * Binds the after-sales goods item layout, exposing the goods icon, the name, attribute, number
 * and price texts, a purchase container and a tag flow layout as typed fields. The inflate
 * overloads build the tree, attach it if asked, then pass it to bind, which looks up seven
 * children in a fixed order. A binding around the ConstraintLayout root is created only when every
 * lookup succeeds; otherwise a NullPointerException names the first missing id. The fields are
 * final, so binding a different tree needs a new instance.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class ItemAfterSalesDetailGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailGoodsAttrs;

  @NonNull
  public final GlideImageView detailGoodsIcon;

  @NonNull
  public final TextView detailGoodsName;

  @NonNull
  public final TextView detailGoodsNumber;

  @NonNull
  public final LinearLayout detailGoodsPurchaseView;

  @NonNull
  public final TextView detailPrice;

  @NonNull
  public final MaterialTagFlowLayout goodsTagView;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every field
   * refers to a view already checked to be non-null.
   */
  private ItemAfterSalesDetailGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailGoodsAttrs, @NonNull GlideImageView detailGoodsIcon,
      @NonNull TextView detailGoodsName, @NonNull TextView detailGoodsNumber,
      @NonNull LinearLayout detailGoodsPurchaseView, @NonNull TextView detailPrice,
      @NonNull MaterialTagFlowLayout goodsTagView) {
    this.rootView = rootView;
    this.detailGoodsAttrs = detailGoodsAttrs;
    this.detailGoodsIcon = detailGoodsIcon;
    this.detailGoodsName = detailGoodsName;
    this.detailGoodsNumber = detailGoodsNumber;
    this.detailGoodsPurchaseView = detailGoodsPurchaseView;
    this.detailPrice = detailPrice;
    this.goodsTagView = goodsTagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAfterSalesDetailGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAfterSalesDetailGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes layout params; the inflate(inflater) overload
    // passes null and false, which gives a fully detached tree.
    View root = inflater.inflate(R.layout.item_after_sales_detail_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAfterSalesDetailGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order, from detail_goods_attrs first to goods_tag_view last. If
      // detail_goods_number and goods_tag_view are both missing, the break at the number check
      // fires first, so the message names detail_goods_number and the later views are never
      // searched.
      id = R.id.detail_goods_attrs;
      TextView detailGoodsAttrs = ViewBindings.findChildViewById(rootView, id);
      if (detailGoodsAttrs == null) {
        break missingId;
      }

      id = R.id.detail_goods_icon;
      GlideImageView detailGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailGoodsIcon == null) {
        break missingId;
      }

      id = R.id.detail_goods_name;
      TextView detailGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (detailGoodsName == null) {
        break missingId;
      }

      id = R.id.detail_goods_number;
      TextView detailGoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (detailGoodsNumber == null) {
        break missingId;
      }

      id = R.id.detail_goods_purchase_view;
      LinearLayout detailGoodsPurchaseView = ViewBindings.findChildViewById(rootView, id);
      if (detailGoodsPurchaseView == null) {
        break missingId;
      }

      id = R.id.detail_price;
      TextView detailPrice = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice == null) {
        break missingId;
      }

      id = R.id.goods_tag_view;
      MaterialTagFlowLayout goodsTagView = ViewBindings.findChildViewById(rootView, id);
      if (goodsTagView == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root. It runs only after all seven children are found,
      // so a wrong root type shows up as a ClassCastException rather than the missing-view error.
      return new ItemAfterSalesDetailGoodsLayoutBinding((ConstraintLayout) rootView,
          detailGoodsAttrs, detailGoodsIcon, detailGoodsName, detailGoodsNumber,
          detailGoodsPurchaseView, detailPrice, goodsTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
