/*
 * Binds the views of the daily_special_card_item_layout resource to typed final fields, so callers
 * can reach them without repeated lookups. inflate adds the layout into a given parent and hands
 * that parent to bind. bind resolves 23 child ids in a fixed order and passes them to the private
 * constructor. Because bind is the only caller of that constructor, every field is non-null once
 * an instance exists, and a missing id aborts with a NullPointerException that names it. getRoot
 * returns the view bind was given, which after inflate is the parent itself.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.textview.AppCompatStrikeTextView;

public final class DailySpecialCardItemLayoutBinding implements ViewBinding {
  /**
   * This is the view that every lookup in bind searched under; after inflate it is the ViewGroup
   * the layout was added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clGoodsLayout;

  @NonNull
  public final FrameLayout flActivityTitle;

  @NonNull
  public final AppCompatImageView ivActivityLogo;

  @NonNull
  public final AppCompatImageView ivDailySpecialCorner;

  @NonNull
  public final GlideImageViewCompat ivGoods;

  @NonNull
  public final AppCompatImageView ivGoodsMask;

  @NonNull
  public final AppCompatImageView ivSpecialInfoBg;

  @NonNull
  public final LinearLayoutCompat llGoodsCorner;

  @NonNull
  public final LinearLayoutCompat llGoodsPrice;

  /**
   * This field is a ConstraintLayout even though its name starts with ll; the declared type must
   * match the view under ll_left_info, or the assignment in bind fails on the cast.
   */
  @NonNull
  public final ConstraintLayout llLeftInfo;

  @NonNull
  public final LinearLayoutCompat llSpecialInfo;

  @NonNull
  public final AppCompatTextView tvActivitySubTitle;

  @NonNull
  public final AppCompatTextView tvActivityThirdTitle;

  @NonNull
  public final AppCompatTextView tvActivityTitle;

  @NonNull
  public final AppCompatTextView tvDailySpecialThirdTitle;

  @NonNull
  public final AppCompatTextView tvDailySpecialTitle;

  @NonNull
  public final AppCompatTextView tvGoodsCorner;

  /**
   * The declared type is the strike-through text view class, so callers reach its own methods here
   * without a cast.
   */
  @NonNull
  public final AppCompatStrikeTextView tvGoodsDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  /**
   * This is an image view, not a text view, even though its name starts with tv; code that sets
   * text on it will not compile.
   */
  @NonNull
  public final AppCompatImageView tvHotIcon;

  @NonNull
  public final AppCompatTextView tvRestaurantName;

  /**
   * This is kept as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewItemTopBg;

  /**
   * Only bind calls this, after it has checked that each argument is non-null, so the constructor
   * only stores them.
   */
  private DailySpecialCardItemLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clGoodsLayout, @NonNull FrameLayout flActivityTitle,
      @NonNull AppCompatImageView ivActivityLogo, @NonNull AppCompatImageView ivDailySpecialCorner,
      @NonNull GlideImageViewCompat ivGoods, @NonNull AppCompatImageView ivGoodsMask,
      @NonNull AppCompatImageView ivSpecialInfoBg, @NonNull LinearLayoutCompat llGoodsCorner,
      @NonNull LinearLayoutCompat llGoodsPrice, @NonNull ConstraintLayout llLeftInfo,
      @NonNull LinearLayoutCompat llSpecialInfo, @NonNull AppCompatTextView tvActivitySubTitle,
      @NonNull AppCompatTextView tvActivityThirdTitle, @NonNull AppCompatTextView tvActivityTitle,
      @NonNull AppCompatTextView tvDailySpecialThirdTitle,
      @NonNull AppCompatTextView tvDailySpecialTitle, @NonNull AppCompatTextView tvGoodsCorner,
      @NonNull AppCompatStrikeTextView tvGoodsDashPrice, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvGoodsPrice, @NonNull AppCompatImageView tvHotIcon,
      @NonNull AppCompatTextView tvRestaurantName, @NonNull View viewItemTopBg) {
    this.rootView = rootView;
    this.clGoodsLayout = clGoodsLayout;
    this.flActivityTitle = flActivityTitle;
    this.ivActivityLogo = ivActivityLogo;
    this.ivDailySpecialCorner = ivDailySpecialCorner;
    this.ivGoods = ivGoods;
    this.ivGoodsMask = ivGoodsMask;
    this.ivSpecialInfoBg = ivSpecialInfoBg;
    this.llGoodsCorner = llGoodsCorner;
    this.llGoodsPrice = llGoodsPrice;
    this.llLeftInfo = llLeftInfo;
    this.llSpecialInfo = llSpecialInfo;
    this.tvActivitySubTitle = tvActivitySubTitle;
    this.tvActivityThirdTitle = tvActivityThirdTitle;
    this.tvActivityTitle = tvActivityTitle;
    this.tvDailySpecialThirdTitle = tvDailySpecialThirdTitle;
    this.tvDailySpecialTitle = tvDailySpecialTitle;
    this.tvGoodsCorner = tvGoodsCorner;
    this.tvGoodsDashPrice = tvGoodsDashPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvHotIcon = tvHotIcon;
    this.tvRestaurantName = tvRestaurantName;
    this.viewItemTopBg = viewItemTopBg;
  }

  /**
   * Returns the view bind received; for an instance made by inflate that is the parent, not a
   * child of it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is added into parent and then parent is bound, so the result's root is parent;
   * calling this twice on one parent adds a second copy of the views.
   */
  @NonNull
  public static DailySpecialCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is caught here, with
    // the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater's two-argument inflate attaches the new views to
    // parent, so no addView call is needed and the return value can be ignored.
    inflater.inflate(R.layout.daily_special_card_item_layout, parent);
    return bind(parent);
  }

  /**
   * Resolves every required id under rootView; it also works on a view inflated elsewhere, such as
   * a list item, as long as that view holds all 23 ids.
   */
  @NonNull
  public static DailySpecialCardItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a failed lookup the code below the
    // block knows which id to report.
    int id;
    // Any break in this labeled block jumps past the return to the error path below; only a run in
    // which all 23 lookups succeed returns from inside it.
    missingId: {
      id = R.id.cl_goods_layout;
      // The generic lookup casts to the declared type, so a view of another class under this id
      // fails with a ClassCastException rather than the missing-id error.
      ConstraintLayout clGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsLayout == null) {
        break missingId;
      }

      id = R.id.fl_activity_title;
      FrameLayout flActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (flActivityTitle == null) {
        break missingId;
      }

      id = R.id.iv_activity_logo;
      AppCompatImageView ivActivityLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLogo == null) {
        break missingId;
      }

      id = R.id.iv_daily_special_corner;
      AppCompatImageView ivDailySpecialCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySpecialCorner == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      GlideImageViewCompat ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_goods_mask;
      AppCompatImageView ivGoodsMask = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsMask == null) {
        break missingId;
      }

      id = R.id.iv_special_info_bg;
      AppCompatImageView ivSpecialInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialInfoBg == null) {
        break missingId;
      }

      id = R.id.ll_goods_corner;
      LinearLayoutCompat llGoodsCorner = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsCorner == null) {
        break missingId;
      }

      id = R.id.ll_goods_price;
      LinearLayoutCompat llGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsPrice == null) {
        break missingId;
      }

      id = R.id.ll_left_info;
      ConstraintLayout llLeftInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLeftInfo == null) {
        break missingId;
      }

      id = R.id.ll_special_info;
      LinearLayoutCompat llSpecialInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialInfo == null) {
        break missingId;
      }

      id = R.id.tv_activity_sub_title;
      AppCompatTextView tvActivitySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySubTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_third_title;
      AppCompatTextView tvActivityThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityThirdTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      AppCompatTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_daily_special_third_title;
      AppCompatTextView tvDailySpecialThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySpecialThirdTitle == null) {
        break missingId;
      }

      id = R.id.tv_daily_special_title;
      AppCompatTextView tvDailySpecialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySpecialTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_corner;
      AppCompatTextView tvGoodsCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCorner == null) {
        break missingId;
      }

      id = R.id.tv_goods_dash_price;
      AppCompatStrikeTextView tvGoodsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      AppCompatTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_hot_icon;
      AppCompatImageView tvHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvHotIcon == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      AppCompatTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.view_item_top_bg;
      View viewItemTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTopBg == null) {
        break missingId;
      }

      // This is reached only when every lookup above found its view, so callers can use each
      // public field without a null check.
      return new DailySpecialCardItemLayoutBinding(rootView, clGoodsLayout, flActivityTitle,
          ivActivityLogo, ivDailySpecialCorner, ivGoods, ivGoodsMask, ivSpecialInfoBg, llGoodsCorner,
          llGoodsPrice, llLeftInfo, llSpecialInfo, tvActivitySubTitle, tvActivityThirdTitle,
          tvActivityTitle, tvDailySpecialThirdTitle, tvDailySpecialTitle, tvGoodsCorner,
          tvGoodsDashPrice, tvGoodsName, tvGoodsPrice, tvHotIcon, tvRestaurantName, viewItemTopBg);
    }
    // id still holds the first id that failed, because the lookups stop at the first miss; for
    // example, if both iv_goods and tv_goods_name are absent, only iv_goods is named.
    // getResourceName gives the package:type/entry form of that id.
    String missingId = rootView.getResources().getResourceName(id);
    // This fails at once rather than returning a partly bound object, so a mismatch between layout
    // and binding shows up when bind is called, not at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
