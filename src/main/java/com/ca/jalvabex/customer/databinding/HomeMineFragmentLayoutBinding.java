/*
 * Binds the home_mine_fragment_layout layout, whose root is a ConstraintLayout, and exposes 22 of
 * its descendants as typed fields. Callers either inflate it, which creates the views and hands
 * the new root to bind, or call bind on a view tree they already hold. bind checks the 22 IDs one
 * after another and builds the binding only if every one is present; the first absent ID ends the
 * search and is reported in a NullPointerException. The fields are final, so a binding keeps
 * pointing at the tree it was built from and must be rebuilt if that tree is replaced.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.scrollview.IncludeRecyclerViewNestedScrollView;

import com.ca.jalvabex.android.vip.mine.card.MineVipCardLayout;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.mainv2.view.notification.CustomNotificationBottomView;
import com.ca.jalvabex.customer.app.mine_v3.view.cards.MineBenefitCardView;
import com.ca.jalvabex.customer.app.mine_v3.view.cards.MineCeilingTopView;
import com.ca.jalvabex.customer.app.mine_v3.view.cards.MineCooperationCardView;
import com.ca.jalvabex.customer.app.mine_v3.view.cards.MineFavouriteCardView;
import com.ca.jalvabex.customer.app.mine_v3.view.cards.MineFixedFunctionCardLayout;
import com.ca.jalvabex.customer.app.mine_v3.view.cards.MineFunctionCardLayout;
import com.ca.jalvabex.customer.app.mine_v3.view.cards.MineInStorePayCardLayout;
import com.ca.jalvabex.customer.app.mine_v3.view.cards.MineOneRowTwoBannerView;
import com.ca.jalvabex.customer.app.mine_v3.view.cards.MineUserInfoCardLayout;
import com.ca.jalvabex.customer.app.mine_v3.view.cards.MineWalletRechargeCardView;
import com.ca.jalvabex.customer.app.p_order.main.widgets.OrderFloatView;
import com.ca.jalvabex.customer.widget.TopCropImageView;

public final class HomeMineFragmentLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout; bind casts the view it is given to this type, so
   * binding any other kind of root fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MineBenefitCardView benefitCard;

  /**
   * Declared as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View bottomPaddingView;

  @NonNull
  public final LinearLayout clContentLayout;

  @NonNull
  public final ConstraintLayout clFloatView;

  @NonNull
  public final ConstraintLayout clHeaderContainer;

  @NonNull
  public final MineCooperationCardView cooperationCard;

  @NonNull
  public final MineFavouriteCardView favouriteCard;

  @NonNull
  public final MineFixedFunctionCardLayout fixedFunctionCard;

  @NonNull
  public final MineFunctionCardLayout functionCard;

  @NonNull
  public final AppCompatImageView ivMineVipBottomBg;

  @NonNull
  public final TopCropImageView ivMineVipTopBg;

  @NonNull
  public final AppCompatImageView ivToTop;

  @NonNull
  public final MineOneRowTwoBannerView mineDoubleBanner;

  @NonNull
  public final OrderFloatView mineFloatView;

  @NonNull
  public final MineInStorePayCardLayout mineInStorePay;

  @NonNull
  public final MineVipCardLayout mineMember;

  @NonNull
  public final CustomNotificationBottomView mineNotificationBottomView;

  @NonNull
  public final IncludeRecyclerViewNestedScrollView mineScrollView;

  @NonNull
  public final MineWalletRechargeCardView mineWalletRecharge;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final MineUserInfoCardLayout userInfoCard;

  @NonNull
  public final MineCeilingTopView vCeilingTopView;

  /**
   * Private so that instances come only from bind, after all 22 lookups have succeeded, which is
   * what makes the NonNull annotations on the fields hold.
   */
  private HomeMineFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MineBenefitCardView benefitCard, @NonNull View bottomPaddingView,
      @NonNull LinearLayout clContentLayout, @NonNull ConstraintLayout clFloatView,
      @NonNull ConstraintLayout clHeaderContainer,
      @NonNull MineCooperationCardView cooperationCard,
      @NonNull MineFavouriteCardView favouriteCard,
      @NonNull MineFixedFunctionCardLayout fixedFunctionCard,
      @NonNull MineFunctionCardLayout functionCard, @NonNull AppCompatImageView ivMineVipBottomBg,
      @NonNull TopCropImageView ivMineVipTopBg, @NonNull AppCompatImageView ivToTop,
      @NonNull MineOneRowTwoBannerView mineDoubleBanner, @NonNull OrderFloatView mineFloatView,
      @NonNull MineInStorePayCardLayout mineInStorePay, @NonNull MineVipCardLayout mineMember,
      @NonNull CustomNotificationBottomView mineNotificationBottomView,
      @NonNull IncludeRecyclerViewNestedScrollView mineScrollView,
      @NonNull MineWalletRechargeCardView mineWalletRecharge, @NonNull RecyclerView rvRecommend,
      @NonNull MineUserInfoCardLayout userInfoCard, @NonNull MineCeilingTopView vCeilingTopView) {
    this.rootView = rootView;
    this.benefitCard = benefitCard;
    this.bottomPaddingView = bottomPaddingView;
    this.clContentLayout = clContentLayout;
    this.clFloatView = clFloatView;
    this.clHeaderContainer = clHeaderContainer;
    this.cooperationCard = cooperationCard;
    this.favouriteCard = favouriteCard;
    this.fixedFunctionCard = fixedFunctionCard;
    this.functionCard = functionCard;
    this.ivMineVipBottomBg = ivMineVipBottomBg;
    this.ivMineVipTopBg = ivMineVipTopBg;
    this.ivToTop = ivToTop;
    this.mineDoubleBanner = mineDoubleBanner;
    this.mineFloatView = mineFloatView;
    this.mineInStorePay = mineInStorePay;
    this.mineMember = mineMember;
    this.mineNotificationBottomView = mineNotificationBottomView;
    this.mineScrollView = mineScrollView;
    this.mineWalletRecharge = mineWalletRecharge;
    this.rvRecommend = rvRecommend;
    this.userInfoCard = userInfoCard;
    this.vCeilingTopView = vCeilingTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers can use
    // constraint-specific methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static HomeMineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent while leaving the attach decision to the step below.
    View root = inflater.inflate(R.layout.home_mine_fragment_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the newly created root whether or not it was attached, so attaching has no
    // effect on which views are found.
    return bind(root);
  }

  @NonNull
  public static HomeMineFragmentLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on any break, it still names the view that could not be
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block to the one shared error path after it;
    // the block itself can only end in the return at its bottom.
    missingId: {
      id = R.id.benefit_card;
      // Lookups run in a fixed order, and that order decides which ID is reported when several are
      // absent: only the first one checked is ever named.
      MineBenefitCardView benefitCard = ViewBindings.findChildViewById(rootView, id);
      if (benefitCard == null) {
        break missingId;
      }

      id = R.id.bottom_padding_view;
      View bottomPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingView == null) {
        break missingId;
      }

      id = R.id.cl_content_layout;
      // The generic lookup infers its result type from this local, so a view with this ID that is
      // not a LinearLayout causes ClassCastException here instead of a null result.
      LinearLayout clContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clContentLayout == null) {
        break missingId;
      }

      id = R.id.cl_float_view;
      // Same rule with ConstraintLayout: a view with this ID is only accepted if it is that class
      // or a subclass of it.
      ConstraintLayout clFloatView = ViewBindings.findChildViewById(rootView, id);
      if (clFloatView == null) {
        break missingId;
      }

      id = R.id.cl_header_container;
      ConstraintLayout clHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderContainer == null) {
        break missingId;
      }

      id = R.id.cooperation_card;
      MineCooperationCardView cooperationCard = ViewBindings.findChildViewById(rootView, id);
      if (cooperationCard == null) {
        break missingId;
      }

      id = R.id.favourite_card;
      MineFavouriteCardView favouriteCard = ViewBindings.findChildViewById(rootView, id);
      if (favouriteCard == null) {
        break missingId;
      }

      id = R.id.fixed_function_card;
      MineFixedFunctionCardLayout fixedFunctionCard = ViewBindings.findChildViewById(rootView, id);
      if (fixedFunctionCard == null) {
        break missingId;
      }

      id = R.id.function_card;
      MineFunctionCardLayout functionCard = ViewBindings.findChildViewById(rootView, id);
      if (functionCard == null) {
        break missingId;
      }

      id = R.id.iv_mine_vip_bottom_bg;
      AppCompatImageView ivMineVipBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineVipBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_mine_vip_top_bg;
      TopCropImageView ivMineVipTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineVipTopBg == null) {
        break missingId;
      }

      id = R.id.iv_to_top;
      AppCompatImageView ivToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.mine_double_banner;
      MineOneRowTwoBannerView mineDoubleBanner = ViewBindings.findChildViewById(rootView, id);
      if (mineDoubleBanner == null) {
        break missingId;
      }

      id = R.id.mine_float_view;
      OrderFloatView mineFloatView = ViewBindings.findChildViewById(rootView, id);
      if (mineFloatView == null) {
        break missingId;
      }

      id = R.id.mine_in_store_pay;
      MineInStorePayCardLayout mineInStorePay = ViewBindings.findChildViewById(rootView, id);
      if (mineInStorePay == null) {
        break missingId;
      }

      id = R.id.mine_member;
      MineVipCardLayout mineMember = ViewBindings.findChildViewById(rootView, id);
      if (mineMember == null) {
        break missingId;
      }

      id = R.id.mine_notification_bottom_view;
      CustomNotificationBottomView mineNotificationBottomView = ViewBindings.findChildViewById(rootView, id);
      if (mineNotificationBottomView == null) {
        break missingId;
      }

      id = R.id.mine_scroll_view;
      IncludeRecyclerViewNestedScrollView mineScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mineScrollView == null) {
        break missingId;
      }

      id = R.id.mine_wallet_recharge;
      MineWalletRechargeCardView mineWalletRecharge = ViewBindings.findChildViewById(rootView, id);
      if (mineWalletRecharge == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.user_info_card;
      MineUserInfoCardLayout userInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCard == null) {
        break missingId;
      }

      id = R.id.v_ceiling_top_view;
      MineCeilingTopView vCeilingTopView = ViewBindings.findChildViewById(rootView, id);
      if (vCeilingTopView == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast to ConstraintLayout happens last, so
      // a missing child is reported before a wrong root type would be.
      return new HomeMineFragmentLayoutBinding((ConstraintLayout) rootView, benefitCard,
          bottomPaddingView, clContentLayout, clFloatView, clHeaderContainer, cooperationCard,
          favouriteCard, fixedFunctionCard, functionCard, ivMineVipBottomBg, ivMineVipTopBg,
          ivToTop, mineDoubleBanner, mineFloatView, mineInStorePay, mineMember,
          mineNotificationBottomView, mineScrollView, mineWalletRecharge, rvRecommend, userInfoCard,
          vCeilingTopView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; for
    // example, a missing rv_recommend is reported as an id resource called rv_recommend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
