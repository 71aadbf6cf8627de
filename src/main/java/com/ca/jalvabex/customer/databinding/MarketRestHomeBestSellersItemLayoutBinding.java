/*
 * Binds market_rest_home_best_sellers_item_layout to a holder exposing its ConstraintLayout root
 * and ten child views: two AppCompatImageViews, one GlideImageViewCompat and seven
 * AppCompatTextViews. Callers inflate a fresh view, optionally adding it to a parent, or pass an
 * existing view straight to bind. Every route ends in bind, which looks the ten ids up one after
 * another and stops at the first absent one. A holder therefore exists only when every child was
 * found, and each field is non-null for its whole life. A missing child surfaces as a
 * NullPointerException naming its resource id, and a child of the wrong type as a
 * ClassCastException.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MarketRestHomeBestSellersItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBestSellersAddPurchase;

  @NonNull
  public final GlideImageViewCompat ivBestSellersPhoto;

  @NonNull
  public final AppCompatImageView ivBestSellersRanking;

  @NonNull
  public final AppCompatTextView tvBestSellersAddNum;

  @NonNull
  public final AppCompatTextView tvBestSellersDashPrice;

  @NonNull
  public final AppCompatTextView tvBestSellersDiscountTag;

  @NonNull
  public final AppCompatTextView tvBestSellersName;

  @NonNull
  public final AppCompatTextView tvBestSellersNumber;

  @NonNull
  public final AppCompatTextView tvBestSellersPrice;

  @NonNull
  public final AppCompatTextView tvBestSellersTime;

  private MarketRestHomeBestSellersItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBestSellersAddPurchase,
      @NonNull GlideImageViewCompat ivBestSellersPhoto,
      @NonNull AppCompatImageView ivBestSellersRanking,
      @NonNull AppCompatTextView tvBestSellersAddNum,
      @NonNull AppCompatTextView tvBestSellersDashPrice,
      @NonNull AppCompatTextView tvBestSellersDiscountTag,
      @NonNull AppCompatTextView tvBestSellersName,
      @NonNull AppCompatTextView tvBestSellersNumber,
      @NonNull AppCompatTextView tvBestSellersPrice,
      @NonNull AppCompatTextView tvBestSellersTime) {
    // Only bind reaches this private constructor, and only after every lookup succeeded, so all
    // ten view fields are non-null once it returns.
    this.rootView = rootView;
    this.ivBestSellersAddPurchase = ivBestSellersAddPurchase;
    this.ivBestSellersPhoto = ivBestSellersPhoto;
    this.ivBestSellersRanking = ivBestSellersRanking;
    this.tvBestSellersAddNum = tvBestSellersAddNum;
    this.tvBestSellersDashPrice = tvBestSellersDashPrice;
    this.tvBestSellersDiscountTag = tvBestSellersDiscountTag;
    this.tvBestSellersName = tvBestSellersName;
    this.tvBestSellersNumber = tvBestSellersNumber;
    this.tvBestSellersPrice = tvBestSellersPrice;
    this.tvBestSellersTime = tvBestSellersTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRestHomeBestSellersItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRestHomeBestSellersItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach and the parent only supplies layout params;
    // addView attaches afterwards when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.market_rest_home_best_sellers_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRestHomeBestSellersItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Ids are checked in this order: iv_best_sellers_add_purchase, iv_best_sellers_photo,
    // iv_best_sellers_ranking, tv_best_sellers_add_num, tv_best_sellers_dash_price,
    // tv_best_sellers_discount_tag, tv_best_sellers_name, tv_best_sellers_number,
    // tv_best_sellers_price, tv_best_sellers_time. If tv_best_sellers_price is the only absent
    // view, eight lookups pass first and the exception names tv_best_sellers_price; if
    // tv_best_sellers_time is also absent it is never checked, because the block is left at the
    // first null.
    missingId: {
      id = R.id.iv_best_sellers_add_purchase;
      AppCompatImageView ivBestSellersAddPurchase = ViewBindings.findChildViewById(rootView, id);
      if (ivBestSellersAddPurchase == null) {
        break missingId;
      }

      id = R.id.iv_best_sellers_photo;
      // The lookup's result is cast to the variable's type, so a view with this id that is not a
      // GlideImageViewCompat throws ClassCastException at the assignment instead of reaching the
      // null check.
      GlideImageViewCompat ivBestSellersPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivBestSellersPhoto == null) {
        break missingId;
      }

      id = R.id.iv_best_sellers_ranking;
      AppCompatImageView ivBestSellersRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivBestSellersRanking == null) {
        break missingId;
      }

      id = R.id.tv_best_sellers_add_num;
      AppCompatTextView tvBestSellersAddNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBestSellersAddNum == null) {
        break missingId;
      }

      id = R.id.tv_best_sellers_dash_price;
      AppCompatTextView tvBestSellersDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBestSellersDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_best_sellers_discount_tag;
      AppCompatTextView tvBestSellersDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBestSellersDiscountTag == null) {
        break missingId;
      }

      id = R.id.tv_best_sellers_name;
      AppCompatTextView tvBestSellersName = ViewBindings.findChildViewById(rootView, id);
      if (tvBestSellersName == null) {
        break missingId;
      }

      id = R.id.tv_best_sellers_number;
      AppCompatTextView tvBestSellersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBestSellersNumber == null) {
        break missingId;
      }

      id = R.id.tv_best_sellers_price;
      AppCompatTextView tvBestSellersPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBestSellersPrice == null) {
        break missingId;
      }

      id = R.id.tv_best_sellers_time;
      AppCompatTextView tvBestSellersTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBestSellersTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast needs a ConstraintLayout
      // root or throws ClassCastException.
      return new MarketRestHomeBestSellersItemLayoutBinding((ConstraintLayout) rootView,
          ivBestSellersAddPurchase, ivBestSellersPhoto, ivBestSellersRanking, tvBestSellersAddNum,
          tvBestSellersDashPrice, tvBestSellersDiscountTag, tvBestSellersName, tvBestSellersNumber,
          tvBestSellersPrice, tvBestSellersTime);
    }
    // getResourceName turns the id left in id back into its resource name; an id the resources do
    // not know would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
