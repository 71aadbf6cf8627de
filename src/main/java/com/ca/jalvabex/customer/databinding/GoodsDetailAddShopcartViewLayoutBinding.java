/*
 * Gives typed access to the views of the goods-detail add-to-cart layout, whose root is a
 * FrameLayout. Either inflate overload inflates the layout detached, may add it to a parent, and
 * hands the root to bind. bind looks up seven required children by id in a fixed order and builds
 * the binding only if every lookup succeeds. Otherwise the first missing id is named in a
 * NullPointerException and no partial binding is returned.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodsDetailAddShopcartViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout addStatusLayout;

  @NonNull
  public final ConstraintLayout countAddLayout;

  @NonNull
  public final AppCompatTextView goodsCount;

  @NonNull
  public final AppCompatTextView goodsStatusTv;

  @NonNull
  public final ImageView ivMinusSign;

  @NonNull
  public final ImageView ivPlusSign;

  @NonNull
  public final AppCompatTextView tvPlusMinusCount;

  private GoodsDetailAddShopcartViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout addStatusLayout, @NonNull ConstraintLayout countAddLayout,
      @NonNull AppCompatTextView goodsCount, @NonNull AppCompatTextView goodsStatusTv,
      @NonNull ImageView ivMinusSign, @NonNull ImageView ivPlusSign,
      @NonNull AppCompatTextView tvPlusMinusCount) {
    this.rootView = rootView;
    this.addStatusLayout = addStatusLayout;
    this.countAddLayout = countAddLayout;
    this.goodsCount = goodsCount;
    this.goodsStatusTv = goodsStatusTv;
    this.ivMinusSign = ivMinusSign;
    this.ivPlusSign = ivPlusSign;
    this.tvPlusMinusCount = tvPlusMinusCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailAddShopcartViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the
    // caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailAddShopcartViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, so parent only supplies the
    // root's layout params; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.goods_detail_add_shopcart_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static GoodsDetailAddShopcartViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // id is set before each lookup so a break still holds the view that failed; e.g. if
      // goods_count is absent, the first two views are found, the third check breaks with id equal
      // to R.id.goods_count, and the message names it.
      id = R.id.add_status_layout;
      ConstraintLayout addStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (addStatusLayout == null) {
        break missingId;
      }

      id = R.id.count_add_layout;
      ConstraintLayout countAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (countAddLayout == null) {
        break missingId;
      }

      id = R.id.goods_count;
      AppCompatTextView goodsCount = ViewBindings.findChildViewById(rootView, id);
      if (goodsCount == null) {
        break missingId;
      }

      id = R.id.goods_status_tv;
      AppCompatTextView goodsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsStatusTv == null) {
        break missingId;
      }

      id = R.id.iv_minus_sign;
      ImageView ivMinusSign = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusSign == null) {
        break missingId;
      }

      id = R.id.iv_plus_sign;
      ImageView ivPlusSign = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusSign == null) {
        break missingId;
      }

      id = R.id.tv_plus_minus_count;
      AppCompatTextView tvPlusMinusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMinusCount == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout and is reached only after all seven children
      // are found.
      return new GoodsDetailAddShopcartViewLayoutBinding((FrameLayout) rootView, addStatusLayout,
          countAddLayout, goodsCount, goodsStatusTv, ivMinusSign, ivPlusSign, tvPlusMinusCount);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
