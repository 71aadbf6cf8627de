/*
 * Binds the views of the recommended-goods item layout into typed fields, so callers reach each
 * child without doing their own lookups. A caller gets an instance from either inflate overload,
 * or from bind on a view that is already inflated. Both inflate overloads end in bind, which looks
 * up twelve child views by resource ID and builds the object only when every one of them is found.
 * The fields are final and set once in the private constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodAddAndReduceView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.GoodTagsView;
import com.ca.jalvabex.customer.widget.StrickTextView;

public final class RestaurantDetailRecommendGoodsIemLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, and it is typed as
   * RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GoodAddAndReduceView goodsAddAndReduce;

  @NonNull
  public final StrickTextView goodsDashPrice;

  @NonNull
  public final FrameLayout goodsEstimatedPrice;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final GlideImageView goodsPhoto;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final GoodTagsView goodsTagsLayout;

  @NonNull
  public final ImageView ivAppointTimeDetail;

  @NonNull
  public final LinearLayout llAppointTime;

  @NonNull
  public final GlideImageView markIcon;

  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvAppointTimeWarning;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private RestaurantDetailRecommendGoodsIemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GoodAddAndReduceView goodsAddAndReduce, @NonNull StrickTextView goodsDashPrice,
      @NonNull FrameLayout goodsEstimatedPrice, @NonNull TextView goodsName,
      @NonNull GlideImageView goodsPhoto, @NonNull TextView goodsPrice,
      @NonNull GoodTagsView goodsTagsLayout, @NonNull ImageView ivAppointTimeDetail,
      @NonNull LinearLayout llAppointTime, @NonNull GlideImageView markIcon,
      @NonNull TextView tvAppointTime, @NonNull TextView tvAppointTimeWarning) {
    this.rootView = rootView;
    this.goodsAddAndReduce = goodsAddAndReduce;
    this.goodsDashPrice = goodsDashPrice;
    this.goodsEstimatedPrice = goodsEstimatedPrice;
    this.goodsName = goodsName;
    this.goodsPhoto = goodsPhoto;
    this.goodsPrice = goodsPrice;
    this.goodsTagsLayout = goodsTagsLayout;
    this.ivAppointTimeDetail = ivAppointTimeDetail;
    this.llAppointTime = llAppointTime;
    this.markIcon = markIcon;
    this.tvAppointTime = tvAppointTime;
    this.tvAppointTimeWarning = tvAppointTimeWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailRecommendGoodsIemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailRecommendGoodsIemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated from it, but attach is always
    // false here. Attaching is done by hand below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.restaurant_detail_recommend_goods_iem_layout, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // the @Nullable parent may only be omitted when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailRecommendGoodsIemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.goods_add_and_reduce;
      // findChildViewById searches only beneath rootView, so an ID that matches rootView itself
      // yields null and ends the lookup here.
      GoodAddAndReduceView goodsAddAndReduce = ViewBindings.findChildViewById(rootView, id);
      if (goodsAddAndReduce == null) {
        break missingId;
      }

      id = R.id.goods_dash_price;
      StrickTextView goodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsDashPrice == null) {
        break missingId;
      }

      id = R.id.goods_estimated_price;
      FrameLayout goodsEstimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsEstimatedPrice == null) {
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

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_tags_layout;
      GoodTagsView goodsTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTagsLayout == null) {
        break missingId;
      }

      id = R.id.iv_appoint_time_detail;
      ImageView ivAppointTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointTimeDetail == null) {
        break missingId;
      }

      id = R.id.ll_appoint_time;
      LinearLayout llAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (llAppointTime == null) {
        break missingId;
      }

      id = R.id.mark_icon;
      GlideImageView markIcon = ViewBindings.findChildViewById(rootView, id);
      if (markIcon == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time;
      TextView tvAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time_warning;
      TextView tvAppointTimeWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTimeWarning == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout,
      // even after all twelve children were found.
      return new RestaurantDetailRecommendGoodsIemLayoutBinding((RelativeLayout) rootView,
          goodsAddAndReduce, goodsDashPrice, goodsEstimatedPrice, goodsName, goodsPhoto, goodsPrice,
          goodsTagsLayout, ivAppointTimeDetail, llAppointTime, markIcon, tvAppointTime,
          tvAppointTimeWarning);
    }
    // Turns the numeric ID left by the failed step into its full resource name for the message.
    // For example, a missing goods_price view gives a name ending in ":id/goods_price".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException instead of returning null, so callers never receive a binding
    // with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
