/*
 * Binds a mini-cart discount layout that is inflated into a parent supplied by the caller. It
 * gives typed access to eleven children: three ConstraintLayouts, a FrameLayout, a
 * MiniShopDiscountVipView, a GlideImageViewCompat, an AppCompatImageView, three text views and a
 * plain View. inflate adds the layout's content to parent and passes parent itself to bind, so
 * getRoot returns that parent. bind resolves the children in a fixed order and returns a binding
 * only when all eleven are present. Otherwise it throws a NullPointerException that names the
 * first absent id.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.MiniShopDiscountVipView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MiniShopCartPicksAndDiscountViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clDiscountBtnView;

  @NonNull
  public final ConstraintLayout clDiscountPicks;

  @NonNull
  public final GlideImageViewCompat discountInfoIcon;

  @NonNull
  public final AppCompatTextView discountInfoView;

  @NonNull
  public final MiniShopDiscountVipView discountVipView;

  @NonNull
  public final FrameLayout flTopUpView;

  @NonNull
  public final AppCompatImageView ivSingleArtifact;

  @NonNull
  public final ConstraintLayout restaurantDiscountLayout;

  @NonNull
  public final AppCompatTextView tvConsolidationTopUpView;

  @NonNull
  public final AppCompatTextView tvDiscountTopUpView;

  @NonNull
  public final View vMiniShopCartShadow;

  private MiniShopCartPicksAndDiscountViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clDiscountBtnView, @NonNull ConstraintLayout clDiscountPicks,
      @NonNull GlideImageViewCompat discountInfoIcon, @NonNull AppCompatTextView discountInfoView,
      @NonNull MiniShopDiscountVipView discountVipView, @NonNull FrameLayout flTopUpView,
      @NonNull AppCompatImageView ivSingleArtifact,
      @NonNull ConstraintLayout restaurantDiscountLayout,
      @NonNull AppCompatTextView tvConsolidationTopUpView,
      @NonNull AppCompatTextView tvDiscountTopUpView, @NonNull View vMiniShopCartShadow) {
    this.rootView = rootView;
    this.clDiscountBtnView = clDiscountBtnView;
    this.clDiscountPicks = clDiscountPicks;
    this.discountInfoIcon = discountInfoIcon;
    this.discountInfoView = discountInfoView;
    this.discountVipView = discountVipView;
    this.flTopUpView = flTopUpView;
    this.ivSingleArtifact = ivSingleArtifact;
    this.restaurantDiscountLayout = restaurantDiscountLayout;
    this.tvConsolidationTopUpView = tvConsolidationTopUpView;
    this.tvDiscountTopUpView = tvDiscountTopUpView;
    this.vMiniShopCartShadow = vMiniShopCartShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniShopCartPicksAndDiscountViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before the inflater or bind can
    // touch it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated content is added under parent and no separate root is kept. Later lookups
    // therefore search parent, including any views it held before this call.
    inflater.inflate(R.layout.mini_shop_cart_picks_and_discount_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MiniShopCartPicksAndDiscountViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.cl_discount_btn_view;
      ConstraintLayout clDiscountBtnView = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountBtnView == null) {
        break missingId;
      }

      id = R.id.cl_discount_picks;
      ConstraintLayout clDiscountPicks = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountPicks == null) {
        break missingId;
      }

      id = R.id.discount_info_icon;
      GlideImageViewCompat discountInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoIcon == null) {
        break missingId;
      }

      id = R.id.discount_info_view;
      AppCompatTextView discountInfoView = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoView == null) {
        break missingId;
      }

      id = R.id.discount_vip_view;
      // MiniShopDiscountVipView is a project widget. If the view under this id is some other
      // class, the assignment fails with ClassCastException. Only a missing id leads to the
      // missing-view error.
      MiniShopDiscountVipView discountVipView = ViewBindings.findChildViewById(rootView, id);
      if (discountVipView == null) {
        break missingId;
      }

      id = R.id.fl_top_up_view;
      FrameLayout flTopUpView = ViewBindings.findChildViewById(rootView, id);
      if (flTopUpView == null) {
        break missingId;
      }

      id = R.id.iv_single_artifact;
      AppCompatImageView ivSingleArtifact = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleArtifact == null) {
        break missingId;
      }

      id = R.id.restaurant_discount_layout;
      ConstraintLayout restaurantDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantDiscountLayout == null) {
        break missingId;
      }

      id = R.id.tv_consolidation_top_up_view;
      AppCompatTextView tvConsolidationTopUpView = ViewBindings.findChildViewById(rootView, id);
      if (tvConsolidationTopUpView == null) {
        break missingId;
      }

      id = R.id.tv_discount_top_up_view;
      AppCompatTextView tvDiscountTopUpView = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTopUpView == null) {
        break missingId;
      }

      id = R.id.v_mini_shop_cart_shadow;
      // The variable is typed as plain View, so this lookup accepts a view of any class; only an
      // absent id makes bind fail here.
      View vMiniShopCartShadow = ViewBindings.findChildViewById(rootView, id);
      if (vMiniShopCartShadow == null) {
        break missingId;
      }

      // rootView is stored uncast as the View the caller passed, which after inflate is the parent
      // ViewGroup.
      return new MiniShopCartPicksAndDiscountViewBinding(rootView, clDiscountBtnView,
          clDiscountPicks, discountInfoIcon, discountInfoView, discountVipView, flTopUpView,
          ivSingleArtifact, restaurantDiscountLayout, tvConsolidationTopUpView,
          tvDiscountTopUpView, vMiniShopCartShadow);
    }
    // With only fl_top_up_view missing, the five finds before it succeed, id holds
    // R.id.fl_top_up_view when the break fires, and the five finds after it never run. The message
    // then carries that id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
