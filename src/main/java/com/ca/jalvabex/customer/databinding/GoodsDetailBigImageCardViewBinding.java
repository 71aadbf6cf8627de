/*
 * Binds the big-image card of goods detail, inflating its layout directly into a required parent
 * that then serves as the root. bind looks up five children in order: the seckill view, the goods
 * image, the appoint-time row and its text, and the image-page details text. The binding is built
 * only if all five are found. Otherwise the first missing id is named in a NullPointerException.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.detail.widgets.GoodsDetailSeckillView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodsDetailBigImageCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GoodsDetailSeckillView goodSeckillView;

  @NonNull
  public final GlideImageViewCompat ivGoodsImg;

  @NonNull
  public final LinearLayout llAppointTime;

  @NonNull
  public final AppCompatTextView tvAppointTime;

  @NonNull
  public final AppCompatTextView tvImagePageDetails;

  private GoodsDetailBigImageCardViewBinding(@NonNull View rootView,
      @NonNull GoodsDetailSeckillView goodSeckillView,
      @NonNull GlideImageViewCompat ivGoodsImg, @NonNull LinearLayout llAppointTime,
      @NonNull AppCompatTextView tvAppointTime, @NonNull AppCompatTextView tvImagePageDetails) {
    this.rootView = rootView;
    this.goodSeckillView = goodSeckillView;
    this.ivGoodsImg = ivGoodsImg;
    this.llAppointTime = llAppointTime;
    this.tvAppointTime = tvAppointTime;
    this.tvImagePageDetails = tvImagePageDetails;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailBigImageCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused at once with a NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate puts the layout's views inside parent, so bind searches from parent rather
    // than from a new root.
    inflater.inflate(R.layout.goods_detail_big_image_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailBigImageCardViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Each lookup assigns id first, so a break at any check carries the failed view; e.g. a
      // missing ll_appoint_time leaves id at R.id.ll_appoint_time after the seckill view and the
      // image were found.
      id = R.id.good_seckill_view;
      GoodsDetailSeckillView goodSeckillView = ViewBindings.findChildViewById(rootView, id);
      if (goodSeckillView == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      GlideImageViewCompat ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.ll_appoint_time;
      LinearLayout llAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (llAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time;
      AppCompatTextView tvAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_image_page_details;
      AppCompatTextView tvImagePageDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvImagePageDetails == null) {
        break missingId;
      }

      // The root stays typed as View, matching getRoot, because it is whatever parent the caller
      // passed.
      return new GoodsDetailBigImageCardViewBinding(rootView, goodSeckillView, ivGoodsImg,
          llAppointTime, tvAppointTime, tvImagePageDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
