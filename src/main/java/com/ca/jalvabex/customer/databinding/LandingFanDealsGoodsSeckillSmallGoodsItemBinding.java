/*
 * Holds typed references to the views of the landing_fan_deals_goods_seckill_small_goods_item
 * layout, whose root is a ConstraintLayout. Callers either inflate the layout with one of the two
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which looks up
 * each child by ID and builds the object only when all eight are present. Every field is final and
 * set once in the private constructor, so an instance always reflects one inflated hierarchy.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LandingFanDealsGoodsSeckillSmallGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSmallGoodInfoView;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references, rather than it acting as a container of its own.
   */
  @NonNull
  public final Group gpSmallGoodSelectedView;

  @NonNull
  public final GlideImageViewCompat ivSmallGoodPhoto;

  @NonNull
  public final ImageView ivSmallGoodSelectedArrow;

  @NonNull
  public final GlideImageViewCompat ivSmallGoodSoldOut;

  @NonNull
  public final StrickTextView tvSmallGoodDashPrice;

  @NonNull
  public final AppCompatTextView tvSmallGoodPrice;

  @NonNull
  public final View vSmallGoodSelectedBg;

  private LandingFanDealsGoodsSeckillSmallGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSmallGoodInfoView, @NonNull Group gpSmallGoodSelectedView,
      @NonNull GlideImageViewCompat ivSmallGoodPhoto, @NonNull ImageView ivSmallGoodSelectedArrow,
      @NonNull GlideImageViewCompat ivSmallGoodSoldOut, @NonNull StrickTextView tvSmallGoodDashPrice,
      @NonNull AppCompatTextView tvSmallGoodPrice, @NonNull View vSmallGoodSelectedBg) {
    this.rootView = rootView;
    this.clSmallGoodInfoView = clSmallGoodInfoView;
    this.gpSmallGoodSelectedView = gpSmallGoodSelectedView;
    this.ivSmallGoodPhoto = ivSmallGoodPhoto;
    this.ivSmallGoodSelectedArrow = ivSmallGoodSelectedArrow;
    this.ivSmallGoodSoldOut = ivSmallGoodSoldOut;
    this.tvSmallGoodDashPrice = tvSmallGoodDashPrice;
    this.tvSmallGoodPrice = tvSmallGoodPrice;
    this.vSmallGoodSelectedBg = vSmallGoodSelectedBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFanDealsGoodsSeckillSmallGoodsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so root layout attributes that need a container are not applied and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFanDealsGoodsSeckillSmallGoodsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and inflate
    // returns the layout's own root. Attaching is done separately below, which keeps bind from
    // being handed the parent instead.
    View root = inflater.inflate(R.layout.landing_fan_deals_goods_seckill_small_goods_item, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingFanDealsGoodsSeckillSmallGoodsItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup fails, the block is left with this
    // still set, so the error below names the first missing view in lookup order.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception.
    missingId: {
      id = R.id.cl_small_good_info_view;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // view has the ID.
      ConstraintLayout clSmallGoodInfoView = ViewBindings.findChildViewById(rootView, id);
      if (clSmallGoodInfoView == null) {
        break missingId;
      }

      id = R.id.gp_small_good_selected_view;
      Group gpSmallGoodSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (gpSmallGoodSelectedView == null) {
        break missingId;
      }

      id = R.id.iv_small_good_photo;
      GlideImageViewCompat ivSmallGoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallGoodPhoto == null) {
        break missingId;
      }

      id = R.id.iv_small_good_selected_arrow;
      ImageView ivSmallGoodSelectedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallGoodSelectedArrow == null) {
        break missingId;
      }

      id = R.id.iv_small_good_sold_out;
      GlideImageViewCompat ivSmallGoodSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallGoodSoldOut == null) {
        break missingId;
      }

      id = R.id.tv_small_good_dash_price;
      StrickTextView tvSmallGoodDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallGoodDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_small_good_price;
      AppCompatTextView tvSmallGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallGoodPrice == null) {
        break missingId;
      }

      id = R.id.v_small_good_selected_bg;
      View vSmallGoodSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (vSmallGoodSelectedBg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Binding a view of another type fails
      // here with a ClassCastException, even after all children were found.
      return new LandingFanDealsGoodsSeckillSmallGoodsItemBinding((ConstraintLayout) rootView,
          clSmallGoodInfoView, gpSmallGoodSelectedView, ivSmallGoodPhoto, ivSmallGoodSelectedArrow,
          ivSmallGoodSoldOut, tvSmallGoodDashPrice, tvSmallGoodPrice, vSmallGoodSelectedBg);
    }
    // Reached only after a break. getResourceName turns the numeric ID into a readable name, for
    // example package:id/iv_small_good_photo when the photo view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
