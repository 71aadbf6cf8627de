/*
 * Binds the twenty child views of order_create_vip_card_layout: layout containers, image and text
 * views, and several custom card and widget types. inflate attaches the layout to a required
 * parent and passes the result to bind. bind looks up each child by id in a fixed order, and all
 * of them are mandatory. The first missing id stops the lookups and is turned into a
 * NullPointerException. When every view is found, bind passes them all to the private constructor,
 * so every public field of a returned binding is non-null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateVipCreateBubbleWidget;
import com.ca.jalvabex.android.vip.restaurant.view.widget.VipBenefitsListCardView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderVipRightsSubCardView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateVipCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Bound as a plain ConstraintLayout, so callers get container-level access such as visibility
   * and layout params; any children are reached through their own fields, not through this one.
   */
  @NonNull
  public final ConstraintLayout clPayTypeLayout;

  @NonNull
  public final ConstraintLayout clVipTitle;

  @NonNull
  public final ConstraintLayout clVipTopLayout;

  /**
   * Held as androidx AppCompatImageView; the view under iv_order_vip_select must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivOrderVipSelect;

  @NonNull
  public final AppCompatImageView ivViewMoreRights;

  /**
   * Typed LinearLayout, so the view under ll_pay_switch has to be a LinearLayout or subclass, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout llPaySwitch;

  /**
   * Declared as VipBenefitsListCardView from the vip restaurant widget package; the view found
   * under order_vip_rights_overview_sub_card_view must be that class or a subclass.
   */
  @NonNull
  public final VipBenefitsListCardView orderVipRightsOverviewSubCardView;

  @NonNull
  public final OrderVipRightsSubCardView orderVipRightsSubCardView;

  /**
   * Typed ConstraintLayout; the view inflated for rl_pay_method_tips has to be a ConstraintLayout
   * or subclass for the assignment in bind to hold.
   */
  @NonNull
  public final ConstraintLayout rlPayMethodTips;

  /**
   * Typed as the custom bubble widget, so the view under tv_bubble_view must be that widget or a
   * subclass, whatever else its id suggests.
   */
  @NonNull
  public final OrderCreateVipCreateBubbleWidget tvBubbleView;

  /**
   * This field and the text-view fields after it use the common widgets AppCompatTextView type,
   * not the androidx one imported for the image views.
   */
  @NonNull
  public final AppCompatTextView tvOrderVipPrice;

  @NonNull
  public final AppCompatTextView tvOrderVipTitle;

  @NonNull
  public final AppCompatTextView tvOrderVipTitleDesc;

  @NonNull
  public final AppCompatTextView tvPayMethodTipsTitle;

  @NonNull
  public final AppCompatTextView tvViewMoreRights;

  @NonNull
  public final AppCompatTextView tvVipPayAuthTips;

  @NonNull
  public final AppCompatTextView tvVipRenewalInstructions;

  @NonNull
  public final AppCompatTextView tvVipSlogan;

  @NonNull
  public final ConstraintLayout vipSloganLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null before calling it.
   */
  private OrderCreateVipCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clPayTypeLayout, @NonNull ConstraintLayout clVipTitle,
      @NonNull ConstraintLayout clVipTopLayout, @NonNull AppCompatImageView ivOrderVipSelect,
      @NonNull AppCompatImageView ivViewMoreRights, @NonNull LinearLayout llPaySwitch,
      @NonNull VipBenefitsListCardView orderVipRightsOverviewSubCardView,
      @NonNull OrderVipRightsSubCardView orderVipRightsSubCardView,
      @NonNull ConstraintLayout rlPayMethodTips,
      @NonNull OrderCreateVipCreateBubbleWidget tvBubbleView,
      @NonNull AppCompatTextView tvOrderVipPrice, @NonNull AppCompatTextView tvOrderVipTitle,
      @NonNull AppCompatTextView tvOrderVipTitleDesc,
      @NonNull AppCompatTextView tvPayMethodTipsTitle,
      @NonNull AppCompatTextView tvViewMoreRights, @NonNull AppCompatTextView tvVipPayAuthTips,
      @NonNull AppCompatTextView tvVipRenewalInstructions, @NonNull AppCompatTextView tvVipSlogan,
      @NonNull ConstraintLayout vipSloganLayout) {
    this.rootView = rootView;
    this.clPayTypeLayout = clPayTypeLayout;
    this.clVipTitle = clVipTitle;
    this.clVipTopLayout = clVipTopLayout;
    this.ivOrderVipSelect = ivOrderVipSelect;
    this.ivViewMoreRights = ivViewMoreRights;
    this.llPaySwitch = llPaySwitch;
    this.orderVipRightsOverviewSubCardView = orderVipRightsOverviewSubCardView;
    this.orderVipRightsSubCardView = orderVipRightsSubCardView;
    this.rlPayMethodTips = rlPayMethodTips;
    this.tvBubbleView = tvBubbleView;
    this.tvOrderVipPrice = tvOrderVipPrice;
    this.tvOrderVipTitle = tvOrderVipTitle;
    this.tvOrderVipTitleDesc = tvOrderVipTitleDesc;
    this.tvPayMethodTipsTitle = tvPayMethodTipsTitle;
    this.tvViewMoreRights = tvViewMoreRights;
    this.tvVipPayAuthTips = tvVipPayAuthTips;
    this.tvVipRenewalInstructions = tvVipRenewalInstructions;
    this.tvVipSlogan = tvVipSlogan;
    this.vipSloganLayout = vipSloganLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateVipCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected first, because the layout cannot be attached without one and bind
    // expects the attached container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, inflate attaches the layout and returns parent, so getRoot on the
    // result returns the caller's container.
    View view = inflater.inflate(R.layout.order_create_vip_card_layout, parent);
    return bind(view);
  }

  @NonNull
  public static OrderCreateVipCardLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The nineteen child lookups follow field order and stop at the first miss; if both
    // tv_order_vip_price and vip_slogan_layout are absent, only tv_order_vip_price is reported.
    missingId: {
      id = R.id.cl_pay_type_layout;
      ConstraintLayout clPayTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPayTypeLayout == null) {
        break missingId;
      }

      id = R.id.cl_vip_title;
      ConstraintLayout clVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (clVipTitle == null) {
        break missingId;
      }

      id = R.id.cl_vip_top_layout;
      ConstraintLayout clVipTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clVipTopLayout == null) {
        break missingId;
      }

      id = R.id.iv_order_vip_select;
      AppCompatImageView ivOrderVipSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderVipSelect == null) {
        break missingId;
      }

      id = R.id.iv_view_more_rights;
      AppCompatImageView ivViewMoreRights = ViewBindings.findChildViewById(rootView, id);
      if (ivViewMoreRights == null) {
        break missingId;
      }

      id = R.id.ll_pay_switch;
      LinearLayout llPaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (llPaySwitch == null) {
        break missingId;
      }

      // The two rights cards are looked up separately, so a layout that keeps only one of them
      // still fails binding.
      id = R.id.order_vip_rights_overview_sub_card_view;
      VipBenefitsListCardView orderVipRightsOverviewSubCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderVipRightsOverviewSubCardView == null) {
        break missingId;
      }

      id = R.id.order_vip_rights_sub_card_view;
      OrderVipRightsSubCardView orderVipRightsSubCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderVipRightsSubCardView == null) {
        break missingId;
      }

      id = R.id.rl_pay_method_tips;
      ConstraintLayout rlPayMethodTips = ViewBindings.findChildViewById(rootView, id);
      if (rlPayMethodTips == null) {
        break missingId;
      }

      id = R.id.tv_bubble_view;
      OrderCreateVipCreateBubbleWidget tvBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleView == null) {
        break missingId;
      }

      id = R.id.tv_order_vip_price;
      AppCompatTextView tvOrderVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_vip_title;
      AppCompatTextView tvOrderVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_vip_title_desc;
      AppCompatTextView tvOrderVipTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVipTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_method_tips_title;
      AppCompatTextView tvPayMethodTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_more_rights;
      AppCompatTextView tvViewMoreRights = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreRights == null) {
        break missingId;
      }

      id = R.id.tv_vip_pay_auth_tips;
      AppCompatTextView tvVipPayAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPayAuthTips == null) {
        break missingId;
      }

      id = R.id.tv_vip_renewal_instructions;
      AppCompatTextView tvVipRenewalInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRenewalInstructions == null) {
        break missingId;
      }

      id = R.id.tv_vip_slogan;
      AppCompatTextView tvVipSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSlogan == null) {
        break missingId;
      }

      id = R.id.vip_slogan_layout;
      ConstraintLayout vipSloganLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipSloganLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Neighbouring parameters share
      // types: the first three ConstraintLayouts, the two image views and the eight text views
      // from tvOrderVipPrice to tvVipSlogan. Swapping two of the same type would still compile but
      // would bind the wrong views.
      return new OrderCreateVipCardLayoutBinding(rootView, clPayTypeLayout, clVipTitle,
          clVipTopLayout, ivOrderVipSelect, ivViewMoreRights, llPaySwitch,
          orderVipRightsOverviewSubCardView, orderVipRightsSubCardView, rlPayMethodTips,
          tvBubbleView, tvOrderVipPrice, tvOrderVipTitle, tvOrderVipTitleDesc, tvPayMethodTipsTitle,
          tvViewMoreRights, tvVipPayAuthTips, tvVipRenewalInstructions, tvVipSlogan,
          vipSloganLayout);
    }
    // The name comes from the id stored just before the failed lookup, so it identifies exactly
    // which required child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
