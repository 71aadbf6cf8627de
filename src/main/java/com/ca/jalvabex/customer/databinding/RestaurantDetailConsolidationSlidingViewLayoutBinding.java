/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so that parent,
 * not a new view, becomes the binding's root. inflate requires the parent, adds the layout into
 * it, then hands the parent to bind, which finds six required children by id and throws naming the
 * first one missing. There is no overload without a parent and no attach flag, because the views
 * cannot exist apart from the container.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.shadow.ShadowConstraintLayout;

public final class RestaurantDetailConsolidationSlidingViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView goodName;

  @NonNull
  public final GlideImageViewCompat goodPhoto;

  @NonNull
  public final AppCompatTextView goodPrice;

  @NonNull
  public final AppCompatImageView ivBtnAdd;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final ShadowConstraintLayout singleGoodLayout;

  private RestaurantDetailConsolidationSlidingViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView goodName, @NonNull GlideImageViewCompat goodPhoto,
      @NonNull AppCompatTextView goodPrice, @NonNull AppCompatImageView ivBtnAdd,
      @NonNull RecyclerView rvGoodsList, @NonNull ShadowConstraintLayout singleGoodLayout) {
    this.rootView = rootView;
    this.goodName = goodName;
    this.goodPhoto = goodPhoto;
    this.goodPrice = goodPrice;
    this.ivBtnAdd = ivBtnAdd;
    this.rvGoodsList = rvGoodsList;
    this.singleGoodLayout = singleGoodLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailConsolidationSlidingViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with a named
    // exception before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of
    // parent; its return value, which is parent again, is not needed.
    inflater.inflate(R.layout.restaurant_detail_consolidation_sliding_view_layout, parent);
    // bind receives the parent, so getRoot later returns the caller's container rather than any
    // view created by this inflation.
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailConsolidationSlidingViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in field order; the first null leaves its id in id and skips the rest,
    // so at most one missing view is reported per call.
    missingId: {
      id = R.id.good_name;
      AppCompatTextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.good_photo;
      GlideImageViewCompat goodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (goodPhoto == null) {
        break missingId;
      }

      id = R.id.good_price;
      AppCompatTextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.iv_btn_add;
      AppCompatImageView ivBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnAdd == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.single_good_layout;
      ShadowConstraintLayout singleGoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleGoodLayout == null) {
        break missingId;
      }

      // No cast here: the root is kept as a plain View, though lookups only succeed when it is a
      // ViewGroup, since the child search needs children to look in.
      return new RestaurantDetailConsolidationSlidingViewLayoutBinding(rootView, goodName, goodPhoto,
          goodPrice, ivBtnAdd, rvGoodsList, singleGoodLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
