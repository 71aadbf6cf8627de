/*
 * Holds typed references to the views of a card layout, found once so callers reach them without
 * repeated searches. inflate puts the layout's views into a required parent and binds that parent.
 * bind then searches for nineteen ids in a fixed order and builds the binding only when every one
 * is found. Otherwise it stops at the first absent id and throws a NullPointerException naming
 * that id's resource. All fields are final and set once in the private constructor.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateVipCreateBubbleWidget;
import com.ca.jalvabex.android.vip.restaurant.view.widget.VipBenefitsListCardView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_vip.order.widget.OrderVipAllRightsView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipOrderVipCardViewLayoutBinding implements ViewBinding {
  /**
   * The parent given to inflate or the view given to bind, stored as a plain View without any
   * cast.
   */
  private final View rootView;

  public final Barrier brVipInfo;

  public final ConstraintLayout clVipTitle;

  /**
   * Typed as plain View, so callers get only View methods here; its concrete class comes from the
   * layout file.
   */
  public final View ivOrderVipSelect;

  public final ImageView ivViewMoreRights;

  public final LinearLayout llPaySwitch;

  public final ConstraintLayout rlPayMethodTips;

  public final OrderCreateVipCreateBubbleWidget tvBubbleView;

  public final AppCompatTextView tvOrderVipPrice;

  public final AppCompatTextView tvOrderVipSubTitle;

  public final AppCompatTextView tvOrderVipTitle;

  public final AppCompatTextView tvOrderVipTitleDesc;

  public final AppCompatTextView tvPayMethodTipsTitle;

  public final AppCompatTextView tvViewMoreRights;

  public final AppCompatTextView tvVipPayAuthTips;

  public final AppCompatTextView tvVipRenewalInstructions;

  public final AppCompatTextView tvVipSlogan;

  /**
   * Also a plain View, like ivOrderVipSelect.
   */
  public final View vGradientBg;

  public final OrderVipAllRightsView vipAllRightsView;

  public final VipBenefitsListCardView vipRightsDoubleCardView;

  /**
   * Private, so bind is the only caller, and it passes each view argument only after checking that
   * it is non-null.
   */
  private VipOrderVipCardViewLayoutBinding(View rootView, Barrier brVipInfo,
      ConstraintLayout clVipTitle, View ivOrderVipSelect, ImageView ivViewMoreRights,
      LinearLayout llPaySwitch, ConstraintLayout rlPayMethodTips,
      OrderCreateVipCreateBubbleWidget tvBubbleView, AppCompatTextView tvOrderVipPrice,
      AppCompatTextView tvOrderVipSubTitle, AppCompatTextView tvOrderVipTitle,
      AppCompatTextView tvOrderVipTitleDesc, AppCompatTextView tvPayMethodTipsTitle,
      AppCompatTextView tvViewMoreRights, AppCompatTextView tvVipPayAuthTips,
      AppCompatTextView tvVipRenewalInstructions, AppCompatTextView tvVipSlogan, View vGradientBg,
      OrderVipAllRightsView vipAllRightsView, VipBenefitsListCardView vipRightsDoubleCardView) {
    this.rootView = rootView;
    this.brVipInfo = brVipInfo;
    this.clVipTitle = clVipTitle;
    this.ivOrderVipSelect = ivOrderVipSelect;
    this.ivViewMoreRights = ivViewMoreRights;
    this.llPaySwitch = llPaySwitch;
    this.rlPayMethodTips = rlPayMethodTips;
    this.tvBubbleView = tvBubbleView;
    this.tvOrderVipPrice = tvOrderVipPrice;
    this.tvOrderVipSubTitle = tvOrderVipSubTitle;
    this.tvOrderVipTitle = tvOrderVipTitle;
    this.tvOrderVipTitleDesc = tvOrderVipTitleDesc;
    this.tvPayMethodTipsTitle = tvPayMethodTipsTitle;
    this.tvViewMoreRights = tvViewMoreRights;
    this.tvVipPayAuthTips = tvVipPayAuthTips;
    this.tvVipRenewalInstructions = tvVipRenewalInstructions;
    this.tvVipSlogan = tvVipSlogan;
    this.vGradientBg = vGradientBg;
    this.vipAllRightsView = vipAllRightsView;
    this.vipRightsDoubleCardView = vipRightsDoubleCardView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views are added into parent, and parent itself becomes the root. bind therefore
   * searches all of parent's children, including any that were there before this call.
   */
  public static VipOrderVipCardViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.vip_order_vip_card_view_layout, parent);
    return bind(parent);
  }

  /**
   * Looks up the ids in the order below. Example: if tv_order_vip_price is absent, the seven
   * lookups before it succeed, id equals R.id.tv_order_vip_price at the break, and the ten lookups
   * after it never run.
   */
  public static VipOrderVipCardViewLayoutBinding bind(View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // Every path through this block either returns a binding or breaks out, so the code after the
    // block runs only when a view is missing.
    missingId: {
      // Each id is assigned before its lookup; a lookup moved ahead of its assignment would make a
      // failure report the previous view's id. findChildViewById searches rootView's descendants,
      // not rootView itself.
      id = R.id.br_vip_info;
      Barrier brVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (brVipInfo == null) {
        break missingId;
      }

      id = R.id.cl_vip_title;
      ConstraintLayout clVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (clVipTitle == null) {
        break missingId;
      }

      id = R.id.iv_order_vip_select;
      View ivOrderVipSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderVipSelect == null) {
        break missingId;
      }

      id = R.id.iv_view_more_rights;
      ImageView ivViewMoreRights = ViewBindings.findChildViewById(rootView, id);
      if (ivViewMoreRights == null) {
        break missingId;
      }

      id = R.id.ll_pay_switch;
      LinearLayout llPaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (llPaySwitch == null) {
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

      id = R.id.tv_order_vip_sub_title;
      AppCompatTextView tvOrderVipSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVipSubTitle == null) {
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

      id = R.id.v_gradient_bg;
      View vGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (vGradientBg == null) {
        break missingId;
      }

      id = R.id.vip_all_rights_view;
      OrderVipAllRightsView vipAllRightsView = ViewBindings.findChildViewById(rootView, id);
      if (vipAllRightsView == null) {
        break missingId;
      }

      id = R.id.vip_rights_double_card_view;
      VipBenefitsListCardView vipRightsDoubleCardView = ViewBindings.findChildViewById(rootView, id);
      if (vipRightsDoubleCardView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null.
      return new VipOrderVipCardViewLayoutBinding(rootView, brVipInfo, clVipTitle, ivOrderVipSelect,
          ivViewMoreRights, llPaySwitch, rlPayMethodTips, tvBubbleView, tvOrderVipPrice,
          tvOrderVipSubTitle, tvOrderVipTitle, tvOrderVipTitleDesc, tvPayMethodTipsTitle,
          tvViewMoreRights, tvVipPayAuthTips, tvVipRenewalInstructions, tvVipSlogan, vGradientBg,
          vipAllRightsView, vipRightsDoubleCardView);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the same exception type as the null checks in inflate and bind, so a single catch of
    // NullPointerException covers every failure this class raises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
