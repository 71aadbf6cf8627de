/*
 * Binds daily_special_card_item_compat_layout content that is inflated into a parent supplied by
 * the caller. It exposes 23 of its views as typed final fields, including the goods image, mask,
 * name, prices, corner labels, activity titles and backgrounds. inflate attaches the content to
 * parent and then calls bind on parent, so parent becomes the root. bind looks up each view by ID
 * in field order and throws a NullPointerException naming the first ID it cannot find. A view
 * found with a different class from its field throws ClassCastException instead.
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

/**
 * A {@link ViewBinding} implementation for this layout
 */
public final class DailySpecialCardItemCompatLayoutBinding implements ViewBinding {
    
    /**
     * The root view*/
    @NonNull
    private final View rootView;
    
    /**
     * 商品部分信息*/
    @NonNull
    public final ConstraintLayout clGoodsLayout;
    
    /**
     * 活动标题区域*/
    @NonNull
    public final FrameLayout flActivityTitle;
    
    /**
     * 活动样式 icon*/
    @NonNull
    public final AppCompatImageView ivActivityLogo;
    
    /**
     * 标签角标*/
    @NonNull
    public final AppCompatImageView ivDailySpecialCorner;
    
    /**
     * 展示商品图*/
    @NonNull
    public final GlideImageViewCompat ivGoods;
    
    /**
     * 商品遮罩*/
    @NonNull
    public final AppCompatImageView ivGoodsMask;
    
    /**
     * 特价信息区域背景图*/
    @NonNull
    public final AppCompatImageView ivSpecialInfoBg;
    
    /**
     * 商品标签区域*/
    @NonNull
    public final LinearLayoutCompat llGoodsCorner;
    
    /**
     * 商品价格区域*/
    @NonNull
    public final LinearLayoutCompat llGoodsPrice;
    
    /**
     * 商品左边信息*/
    @NonNull
    public final ConstraintLayout llLeftInfo;
    
    /**
     * 特价信息区域*/
    @NonNull
    public final LinearLayoutCompat llSpecialInfo;
    
    /**
     * 副标题*/
    @NonNull
    public final AppCompatTextView tvActivitySubTitle;
    
    /**
     * 活动第三行标题*/
    @NonNull
    public final AppCompatTextView tvActivityThirdTitle;
    
    /**
     * 主标题*/
    @NonNull
    public final AppCompatTextView tvActivityTitle;
    
    /**
     * 第三行标题*/
    @NonNull
    public final AppCompatTextView tvDailySpecialThirdTitle;
    
    /**
     * 每日特价标题*/
    @NonNull
    public final AppCompatTextView tvDailySpecialTitle;
    
    /**
     * 标签角标*/
    @NonNull
    public final AppCompatTextView tvGoodsCorner;
    
    /**
     * 商品原价*/
    @NonNull
    public final AppCompatStrikeTextView tvGoodsDashPrice;
    
    /**
     * 商品名称*/
    @NonNull
    public final AppCompatTextView tvGoodsName;
    
    /**
     * 商品价格*/
    @NonNull
    public final AppCompatTextView tvGoodsPrice;
    
    /**
     * 热品icon*/
    @NonNull
    public final AppCompatImageView tvHotIcon;
    
    /**
     * 商户名称*/
    @NonNull
    public final AppCompatTextView tvRestaurantName;
    
    /**
     * 顶部背景视图*/
    @NonNull
    public final View viewItemTopBg;
    
    /**
     * Takes every view already resolved by bind. Arguments must keep the field order exactly: many
     * neighbours share a type, so swapping two AppCompatTextView arguments would still compile but
     * bind the wrong views.
     */
    private DailySpecialCardItemCompatLayoutBinding(@NonNull View rootView,
        @NonNull ConstraintLayout clGoodsLayout, @NonNull FrameLayout flActivityTitle,
        @NonNull AppCompatImageView ivActivityLogo,
        @NonNull AppCompatImageView ivDailySpecialCorner, @NonNull GlideImageViewCompat ivGoods,
        @NonNull AppCompatImageView ivGoodsMask, @NonNull AppCompatImageView ivSpecialInfoBg,
        @NonNull LinearLayoutCompat llGoodsCorner, @NonNull LinearLayoutCompat llGoodsPrice,
        @NonNull ConstraintLayout llLeftInfo, @NonNull LinearLayoutCompat llSpecialInfo,
        @NonNull AppCompatTextView tvActivitySubTitle,
        @NonNull AppCompatTextView tvActivityThirdTitle,
        @NonNull AppCompatTextView tvActivityTitle,
        @NonNull AppCompatTextView tvDailySpecialThirdTitle,
        @NonNull AppCompatTextView tvDailySpecialTitle, @NonNull AppCompatTextView tvGoodsCorner,
        @NonNull AppCompatStrikeTextView tvGoodsDashPrice, @NonNull AppCompatTextView tvGoodsName,
        @NonNull AppCompatTextView tvGoodsPrice, @NonNull AppCompatImageView tvHotIcon,
        @NonNull AppCompatTextView tvRestaurantName, @NonNull View viewItemTopBg) {
        // rootView is the parent given to inflate, or whatever view a caller passed directly to
        // bind.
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

    @Override
    @NonNull
    public View getRoot() {
        // Returns that parent, which may also hold views that are not part of this layout.
        return rootView;
    }

    @NonNull
    public static DailySpecialCardItemCompatLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // The content has nowhere to go without a parent, so this check fails with the message
        // parent before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent; calling inflate twice on the
        // same parent adds a second copy.
        inflater.inflate(R.layout.daily_special_card_item_compat_layout, parent);
        // bind searches parent's whole subtree, not just the views added by the line above.
        return bind(parent);
    }

    @NonNull
    public static DailySpecialCardItemCompatLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; on a miss, id holds the missing view's ID.
        int id;
        // Each break skips the return below and falls to the error path that follows this block.
        missingId: {
            // Lookups run in field order, so the first absent ID is reported: with cl_goods_layout
            // present but fl_activity_title missing, the message names fl_activity_title and no
            // later ID is checked.
            id = R.id.cl_goods_layout;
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
      // The local's type sets the class the view must have; an iv_goods that is not a
      // GlideImageViewCompat throws ClassCastException here.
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
      // ll_left_info is expected to be a ConstraintLayout; a LinearLayoutCompat under that ID
      // would throw ClassCastException.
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
      // tv_goods_dash_price must be an AppCompatStrikeTextView, not a plain AppCompatTextView.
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
      // tv_hot_icon is looked up as an AppCompatImageView, so a text view under that ID would fail
      // the cast.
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
      // Because the type is plain View, any class is accepted here; the only failure is absence.
      View viewItemTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTopBg == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded, so no field of the new binding is ever null.
      return new DailySpecialCardItemCompatLayoutBinding(rootView, clGoodsLayout, flActivityTitle,
          ivActivityLogo, ivDailySpecialCorner, ivGoods, ivGoodsMask, ivSpecialInfoBg,
          llGoodsCorner, llGoodsPrice, llLeftInfo, llSpecialInfo, tvActivitySubTitle,
          tvActivityThirdTitle, tvActivityTitle, tvDailySpecialThirdTitle, tvDailySpecialTitle,
          tvGoodsCorner, tvGoodsDashPrice, tvGoodsName, tvGoodsPrice, tvHotIcon, tvRestaurantName,
          viewItemTopBg);
    }
    // Every miss ends here, so bind either returns a fully filled binding or throws; the int ID
    // becomes its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
