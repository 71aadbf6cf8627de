/*
 * Inflates the order_create_activity_layout resource and returns one object that holds typed
 * references to its root and to 31 child views, each found by id. Both inflate overloads end in
 * bind, which does every lookup. bind is also the only caller of the private constructor, so each
 * public field is set once and is non-null in any instance. If any one id is missing from the view
 * tree, bind throws instead of returning a partly filled object. Callers then read the fields
 * directly and use getRoot as the view to display.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateBenefitZhCardView;
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateChExpiryDiscountView;
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateExchangePurchaseCardView;
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateExchangePurchaseFloatingView;
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateGroupPurchaseCombinedCardView;
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateTipSelectCardView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderAgreementCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderBottomPayCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderCouponPackageCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderCreateExtraGroupCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderCreateVoucherPackageCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderDeityPackCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderPayMethodDiscountCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderPayMethodGroupCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderRestaurantGroupCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderTopGroupCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderUserPartGroupCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderVipCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.AddressFloatingLayout;
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.BottomVipCardView;
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.DiffResultLinearLayout;
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.ShippingTypeTabLayout;
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.TopSpaceView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * All fields are final and assigned once in the constructor, so a binding stays tied to the one
 * view tree it was built from; a different tree needs a new call to bind.
 */
public final class OrderCreateActivityLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which meets the ViewBinding contract; its type comes
   * from the cast in bind, so the layout's top element must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The class of each field must match the element class declared in the layout for that id;
   * changing a view's class in the layout means changing both the field here and its local in
   * bind.
   */
  @NonNull
  public final BottomVipCardView bottomVipView;

  @NonNull
  public final ConstraintLayout clBackLayout;

  /**
   * Holds the ViewStub itself; inflating a ViewStub replaces it in its parent with the inflated
   * content, and this final field keeps pointing at the detached stub rather than at that content.
   */
  @NonNull
  public final ViewStub errorLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AddressFloatingLayout llAddressFloating;

  @NonNull
  public final OrderAgreementCardView orderAgreementCardView;

  @NonNull
  public final OrderCreateBenefitZhCardView orderBenefitZhCardView;

  @NonNull
  public final View orderBottomEmptyView;

  @NonNull
  public final DiffResultLinearLayout orderCardGroupLayout;

  @NonNull
  public final ConstraintLayout orderContentLayout;

  @NonNull
  public final OrderCouponPackageCardView orderCouponPackageCardView;

  @NonNull
  public final OrderDeityPackCardView orderDeityPackCardView;

  @NonNull
  public final OrderCreateExchangePurchaseCardView orderExchangePurchaseCardView;

  @NonNull
  public final OrderCreateExchangePurchaseFloatingView orderExchangePurchaseFloatingView;

  @NonNull
  public final OrderCreateExtraGroupCardView orderExtraGroupCardView;

  @NonNull
  public final OrderCreateGroupPurchaseCombinedCardView orderGroupPurchaseCombinedCardView;

  @NonNull
  public final OrderPayMethodDiscountCardView orderPayMethodDiscountCardView;

  @NonNull
  public final OrderPayMethodGroupCardView orderPayMethodGroupCardView;

  @NonNull
  public final OrderRestaurantGroupCardView orderRestaurantGroupCardView;

  @NonNull
  public final OrderCreateTipSelectCardView orderTipSelectCard;

  @NonNull
  public final OrderTopGroupCardView orderTopGroupCardView;

  @NonNull
  public final OrderUserPartGroupCardView orderUserPartGroupCardView;

  @NonNull
  public final OrderVipCardView orderVipCardView;

  @NonNull
  public final OrderCreateVoucherPackageCardView orderVoucherPackageCardView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShippingTypeTabLayout shippingTypeTabLayout;

  @NonNull
  public final View skeletonLayout;

  @NonNull
  public final OrderBottomPayCardView submitOrderView;

  @NonNull
  public final TopSpaceView topSpaceView;

  /**
   * This AppCompatTextView is the class from the imported common widgets package, not the
   * androidx.appcompat.widget one, so the layout must declare that same class for the cast in bind
   * to succeed.
   */
  @NonNull
  public final AppCompatTextView tvBottomTipMessage;

  @NonNull
  public final OrderCreateChExpiryDiscountView vExpiryDiscountView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it performs no
   * checks of its own and just stores each argument, relying on bind for the non-null guarantee of
   * every field.
   */
  private OrderCreateActivityLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BottomVipCardView bottomVipView, @NonNull ConstraintLayout clBackLayout,
      @NonNull ViewStub errorLayout, @NonNull AppCompatImageView ivBack,
      @NonNull AddressFloatingLayout llAddressFloating,
      @NonNull OrderAgreementCardView orderAgreementCardView,
      @NonNull OrderCreateBenefitZhCardView orderBenefitZhCardView,
      @NonNull View orderBottomEmptyView, @NonNull DiffResultLinearLayout orderCardGroupLayout,
      @NonNull ConstraintLayout orderContentLayout,
      @NonNull OrderCouponPackageCardView orderCouponPackageCardView,
      @NonNull OrderDeityPackCardView orderDeityPackCardView,
      @NonNull OrderCreateExchangePurchaseCardView orderExchangePurchaseCardView,
      @NonNull OrderCreateExchangePurchaseFloatingView orderExchangePurchaseFloatingView,
      @NonNull OrderCreateExtraGroupCardView orderExtraGroupCardView,
      @NonNull OrderCreateGroupPurchaseCombinedCardView orderGroupPurchaseCombinedCardView,
      @NonNull OrderPayMethodDiscountCardView orderPayMethodDiscountCardView,
      @NonNull OrderPayMethodGroupCardView orderPayMethodGroupCardView,
      @NonNull OrderRestaurantGroupCardView orderRestaurantGroupCardView,
      @NonNull OrderCreateTipSelectCardView orderTipSelectCard,
      @NonNull OrderTopGroupCardView orderTopGroupCardView,
      @NonNull OrderUserPartGroupCardView orderUserPartGroupCardView,
      @NonNull OrderVipCardView orderVipCardView,
      @NonNull OrderCreateVoucherPackageCardView orderVoucherPackageCardView,
      @NonNull NestedScrollView scrollView, @NonNull ShippingTypeTabLayout shippingTypeTabLayout,
      @NonNull View skeletonLayout, @NonNull OrderBottomPayCardView submitOrderView,
      @NonNull TopSpaceView topSpaceView, @NonNull AppCompatTextView tvBottomTipMessage,
      @NonNull OrderCreateChExpiryDiscountView vExpiryDiscountView) {
    this.rootView = rootView;
    this.bottomVipView = bottomVipView;
    this.clBackLayout = clBackLayout;
    this.errorLayout = errorLayout;
    this.ivBack = ivBack;
    this.llAddressFloating = llAddressFloating;
    this.orderAgreementCardView = orderAgreementCardView;
    this.orderBenefitZhCardView = orderBenefitZhCardView;
    this.orderBottomEmptyView = orderBottomEmptyView;
    this.orderCardGroupLayout = orderCardGroupLayout;
    this.orderContentLayout = orderContentLayout;
    this.orderCouponPackageCardView = orderCouponPackageCardView;
    this.orderDeityPackCardView = orderDeityPackCardView;
    this.orderExchangePurchaseCardView = orderExchangePurchaseCardView;
    this.orderExchangePurchaseFloatingView = orderExchangePurchaseFloatingView;
    this.orderExtraGroupCardView = orderExtraGroupCardView;
    this.orderGroupPurchaseCombinedCardView = orderGroupPurchaseCombinedCardView;
    this.orderPayMethodDiscountCardView = orderPayMethodDiscountCardView;
    this.orderPayMethodGroupCardView = orderPayMethodGroupCardView;
    this.orderRestaurantGroupCardView = orderRestaurantGroupCardView;
    this.orderTipSelectCard = orderTipSelectCard;
    this.orderTopGroupCardView = orderTopGroupCardView;
    this.orderUserPartGroupCardView = orderUserPartGroupCardView;
    this.orderVipCardView = orderVipCardView;
    this.orderVoucherPackageCardView = orderVoucherPackageCardView;
    this.scrollView = scrollView;
    this.shippingTypeTabLayout = shippingTypeTabLayout;
    this.skeletonLayout = skeletonLayout;
    this.submitOrderView = submitOrderView;
    this.topSpaceView = topSpaceView;
    this.tvBottomTipMessage = tvBottomTipMessage;
    this.vExpiryDiscountView = vExpiryDiscountView;
  }

  /**
   * Returns the same view that was passed to bind, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: layout params on the layout's root are not resolved against any
   * container, and the result is left detached for the caller to add, for example through
   * setContentView.
   */
  @NonNull
  public static OrderCreateActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the inflater still uses parent, when
    // given, to build the root's layout params, but it returns the inflated root itself rather
    // than parent, so root is the layout's top view when bind receives it.
    View root = inflater.inflate(R.layout.order_create_activity_layout, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly; with a null parent the call throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a lookup fails, the root has already been added to
    // parent and stays there when bind throws.
    return bind(root);
  }

  /**
   * Accepts any view, but each id is searched only in the views below rootView, not in rootView
   * itself, so passing a child of the layout instead of its root makes the lookups for views
   * outside that child fail.
   */
  @NonNull
  public static OrderCreateActivityLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    // The checks run in alphabetical order of id name, so when several views are missing, only the
    // first in that order is reported; with both cl_back_layout and scroll_view absent, the error
    // names cl_back_layout and the later lookups never run.
    missingId: {
      // id is assigned before each lookup so that at any break it holds exactly the id whose
      // lookup returned null; swapping an assignment with its lookup would report the previous id
      // instead.
      id = R.id.bottom_vip_view;
      // findChildViewById takes its return type from the variable, so a view that exists under
      // this id but has a different class fails here with a ClassCastException rather than being
      // reported as missing.
      BottomVipCardView bottomVipView = ViewBindings.findChildViewById(rootView, id);
      if (bottomVipView == null) {
        break missingId;
      }

      id = R.id.cl_back_layout;
      ConstraintLayout clBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBackLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // A ViewStub is found here only while it is still uninflated; once inflated it is removed
      // from the tree, so calling bind on a root whose stub has already been inflated fails at
      // this id.
      ViewStub errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_address_floating;
      AddressFloatingLayout llAddressFloating = ViewBindings.findChildViewById(rootView, id);
      if (llAddressFloating == null) {
        break missingId;
      }

      id = R.id.order_agreement_card_view;
      OrderAgreementCardView orderAgreementCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderAgreementCardView == null) {
        break missingId;
      }

      id = R.id.order_benefit_zh_card_view;
      OrderCreateBenefitZhCardView orderBenefitZhCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderBenefitZhCardView == null) {
        break missingId;
      }

      id = R.id.order_bottom_empty_view;
      // Any View subclass satisfies this lookup because the variable is typed as plain View, and
      // the same holds for skeleton_layout below; only presence is checked, not class.
      View orderBottomEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (orderBottomEmptyView == null) {
        break missingId;
      }

      id = R.id.order_card_group_layout;
      DiffResultLinearLayout orderCardGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCardGroupLayout == null) {
        break missingId;
      }

      id = R.id.order_content_layout;
      ConstraintLayout orderContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderContentLayout == null) {
        break missingId;
      }

      id = R.id.order_coupon_package_card_view;
      OrderCouponPackageCardView orderCouponPackageCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderCouponPackageCardView == null) {
        break missingId;
      }

      id = R.id.order_deity_pack_card_view;
      OrderDeityPackCardView orderDeityPackCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeityPackCardView == null) {
        break missingId;
      }

      id = R.id.order_exchange_purchase_card_view;
      OrderCreateExchangePurchaseCardView orderExchangePurchaseCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderExchangePurchaseCardView == null) {
        break missingId;
      }

      id = R.id.order_exchange_purchase_floating_view;
      OrderCreateExchangePurchaseFloatingView orderExchangePurchaseFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (orderExchangePurchaseFloatingView == null) {
        break missingId;
      }

      id = R.id.order_extra_group_card_view;
      OrderCreateExtraGroupCardView orderExtraGroupCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderExtraGroupCardView == null) {
        break missingId;
      }

      id = R.id.order_group_purchase_combined_card_view;
      OrderCreateGroupPurchaseCombinedCardView orderGroupPurchaseCombinedCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderGroupPurchaseCombinedCardView == null) {
        break missingId;
      }

      id = R.id.order_pay_method_discount_card_view;
      OrderPayMethodDiscountCardView orderPayMethodDiscountCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderPayMethodDiscountCardView == null) {
        break missingId;
      }

      id = R.id.order_pay_method_group_card_view;
      OrderPayMethodGroupCardView orderPayMethodGroupCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderPayMethodGroupCardView == null) {
        break missingId;
      }

      id = R.id.order_restaurant_group_card_view;
      OrderRestaurantGroupCardView orderRestaurantGroupCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderRestaurantGroupCardView == null) {
        break missingId;
      }

      id = R.id.order_tip_select_card;
      OrderCreateTipSelectCardView orderTipSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (orderTipSelectCard == null) {
        break missingId;
      }

      id = R.id.order_top_group_card_view;
      OrderTopGroupCardView orderTopGroupCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderTopGroupCardView == null) {
        break missingId;
      }

      id = R.id.order_user_part_group_card_view;
      OrderUserPartGroupCardView orderUserPartGroupCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderUserPartGroupCardView == null) {
        break missingId;
      }

      id = R.id.order_vip_card_view;
      OrderVipCardView orderVipCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderVipCardView == null) {
        break missingId;
      }

      id = R.id.order_voucher_package_card_view;
      OrderCreateVoucherPackageCardView orderVoucherPackageCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderVoucherPackageCardView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shipping_type_tab_layout;
      ShippingTypeTabLayout shippingTypeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingTypeTabLayout == null) {
        break missingId;
      }

      id = R.id.skeleton_layout;
      View skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.submit_order_view;
      OrderBottomPayCardView submitOrderView = ViewBindings.findChildViewById(rootView, id);
      if (submitOrderView == null) {
        break missingId;
      }

      id = R.id.top_space_view;
      TopSpaceView topSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip_message;
      AppCompatTextView tvBottomTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTipMessage == null) {
        break missingId;
      }

      // Last of the lookups; once it passes, every local holds a non-null view and control falls
      // through to the constructor call.
      id = R.id.v_expiry_discount_view;
      OrderCreateChExpiryDiscountView vExpiryDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (vExpiryDiscountView == null) {
        break missingId;
      }

      // rootView is cast only here, after all 31 lookups have passed, so a root of the wrong type
      // surfaces as a ClassCastException only when the layout is otherwise complete.
      return new OrderCreateActivityLayoutBinding((LinearLayoutCompat) rootView, bottomVipView,
          clBackLayout, errorLayout, ivBack, llAddressFloating, orderAgreementCardView,
          orderBenefitZhCardView, orderBottomEmptyView, orderCardGroupLayout, orderContentLayout,
          orderCouponPackageCardView, orderDeityPackCardView, orderExchangePurchaseCardView,
          orderExchangePurchaseFloatingView, orderExtraGroupCardView,
          orderGroupPurchaseCombinedCardView, orderPayMethodDiscountCardView,
          orderPayMethodGroupCardView, orderRestaurantGroupCardView, orderTipSelectCard,
          orderTopGroupCardView, orderUserPartGroupCardView, orderVipCardView,
          orderVoucherPackageCardView, scrollView, shippingTypeTabLayout, skeletonLayout,
          submitOrderView, topSpaceView, tvBottomTipMessage, vExpiryDiscountView);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name of the
    // form package:id/entry, for example one ending in id/top_space_view when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers of bind and of both inflate overloads never
    // receive a binding with unset fields and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
