/*
 * Holds typed references to the views of the confirm-order layout, so callers can reach each view
 * without looking it up themselves. A caller gets an instance from one of the inflate overloads,
 * which build the view tree and pass its root to bind, or calls bind directly on a tree it already
 * has. bind looks up twenty-nine child views by ID in a fixed order and passes them, with the
 * root, to the private constructor, so every public field is set once and is never null. If any ID
 * is absent from the tree, no instance is made and bind throws, naming that ID's resource.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateEnExpiryDiscountView;
import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateExchangePurchaseFloatingView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.customerview.AuthenticationView;
import com.ca.jalvabex.customer.app.order.customerview.ConfirmOrderBottomPayView;
import com.ca.jalvabex.customer.app.order.customerview.ConfirmOrderVoucherPackageCardView;
import com.ca.jalvabex.customer.app.order.customerview.CouponsPackageView;
import com.ca.jalvabex.customer.app.order.customerview.CreateOrderBottomDiscountView;
import com.ca.jalvabex.customer.app.order.customerview.DeityPackCouponsPackageView;
import com.ca.jalvabex.customer.app.order.customerview.GoodsDiscountView;
import com.ca.jalvabex.customer.app.order.customerview.MagicTabView;
import com.ca.jalvabex.customer.app.order.customerview.OrderCreateEnBenefitCardView;
import com.ca.jalvabex.customer.app.order.customerview.OrderCreateEnExchangePurchaseCardView;
import com.ca.jalvabex.customer.app.order.customerview.OrderCreateEnGroupPurchaseCombinedCardView;
import com.ca.jalvabex.customer.app.order.customerview.OrderEnTipSelectCardView;
import com.ca.jalvabex.customer.app.order.customerview.OrderUserAgreementView;
import com.ca.jalvabex.customer.app.order.customerview.OutOfStockView;
import com.ca.jalvabex.customer.app.order.customerview.RemarkView;
import com.ca.jalvabex.customer.app.order.customerview.SelectionInformationView;
import com.ca.jalvabex.customer.app.order.customerview.SharedDeliveryView;
import com.ca.jalvabex.customer.app.order.customerview.TablewareView;
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.BottomVipCardView;
import com.ca.jalvabex.customer.app.p_vip.order.widget.OrderVipCardView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.prompt.OrderRestaurantCellingStatusPromptView;
import com.ca.jalvabex.customer.widget.CusToolBar;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Implements ViewBinding so that code which only knows the interface can still get the root
 * through getRoot. All state is final and fixed at construction, and the binding only holds
 * references into the view tree.
 */
public final class ConfirmOrderActivityLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree. It is kept private and exposed only through getRoot, and it is
   * typed ConstraintLayout because bind casts the root it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view found under its matching ID. The field order, like the
   * lookup order in bind, runs alphabetically by ID.
   */
  @NonNull
  public final CreateOrderBottomDiscountView bottomDiscountView;

  @NonNull
  public final BottomVipCardView bottomVipView;

  @NonNull
  public final CouponsPackageView confirmCouponsPackage;

  @NonNull
  public final DeityPackCouponsPackageView confirmDeityPackCouponsPackage;

  @NonNull
  public final OrderUserAgreementView confirmOrderAgreement;

  @NonNull
  public final AuthenticationView confirmOrderAuthentication;

  @NonNull
  public final OrderCreateEnBenefitCardView confirmOrderBenefitCard;

  /**
   * Declared as plain View, so only View's own methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final View confirmOrderBottomEmptyView;

  @NonNull
  public final ConfirmOrderBottomPayView confirmOrderBottomPayView;

  /**
   * This field and magicTabLayout share the root's ConstraintLayout type, but bind finds both
   * among the views below the root, so neither is the root itself.
   */
  @NonNull
  public final ConstraintLayout confirmOrderCardViews;

  @NonNull
  public final OrderCreateEnExpiryDiscountView confirmOrderExpiryDiscountView;

  @NonNull
  public final GoodsDiscountView confirmOrderGoodsDiscount;

  @NonNull
  public final MagicTabView confirmOrderIndicator;

  @NonNull
  public final OutOfStockView confirmOrderOutOfStock;

  @NonNull
  public final RemarkView confirmOrderRemark;

  @NonNull
  public final NestedScrollView confirmOrderScrollView;

  @NonNull
  public final SelectionInformationView confirmOrderSelectionInformation;

  @NonNull
  public final SharedDeliveryView confirmOrderSharedDelivery;

  @NonNull
  public final TablewareView confirmOrderTableware;

  @NonNull
  public final OrderEnTipSelectCardView confirmOrderTipSelectCard;

  @NonNull
  public final ConfirmOrderVoucherPackageCardView confirmVoucherPackage;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final ConstraintLayout magicTabLayout;

  @NonNull
  public final OrderCreateExchangePurchaseFloatingView orderCreateExchangePurchaseFloatingView;

  @NonNull
  public final OrderCreateEnExchangePurchaseCardView orderExchangePurchaseCard;

  @NonNull
  public final OrderCreateEnGroupPurchaseCombinedCardView orderGroupPurchaseCombinedCardView;

  @NonNull
  public final OrderVipCardView orderVipCard;

  @NonNull
  public final OrderRestaurantCellingStatusPromptView restaurantStatusView;

  @NonNull
  public final AppCompatTextView tvBottomTipMessage;

  /**
   * Private, so every instance comes from bind, which checks each view before calling here.
   * Arguments arrive in the same order as the fields and are stored as given.
   */
  private ConfirmOrderActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreateOrderBottomDiscountView bottomDiscountView, @NonNull BottomVipCardView bottomVipView,
      @NonNull CouponsPackageView confirmCouponsPackage,
      @NonNull DeityPackCouponsPackageView confirmDeityPackCouponsPackage,
      @NonNull OrderUserAgreementView confirmOrderAgreement,
      @NonNull AuthenticationView confirmOrderAuthentication,
      @NonNull OrderCreateEnBenefitCardView confirmOrderBenefitCard,
      @NonNull View confirmOrderBottomEmptyView,
      @NonNull ConfirmOrderBottomPayView confirmOrderBottomPayView,
      @NonNull ConstraintLayout confirmOrderCardViews,
      @NonNull OrderCreateEnExpiryDiscountView confirmOrderExpiryDiscountView,
      @NonNull GoodsDiscountView confirmOrderGoodsDiscount, @NonNull MagicTabView confirmOrderIndicator,
      @NonNull OutOfStockView confirmOrderOutOfStock, @NonNull RemarkView confirmOrderRemark,
      @NonNull NestedScrollView confirmOrderScrollView,
      @NonNull SelectionInformationView confirmOrderSelectionInformation,
      @NonNull SharedDeliveryView confirmOrderSharedDelivery, @NonNull TablewareView confirmOrderTableware,
      @NonNull OrderEnTipSelectCardView confirmOrderTipSelectCard,
      @NonNull ConfirmOrderVoucherPackageCardView confirmVoucherPackage, @NonNull CusToolBar cusTitle,
      @NonNull ConstraintLayout magicTabLayout,
      @NonNull OrderCreateExchangePurchaseFloatingView orderCreateExchangePurchaseFloatingView,
      @NonNull OrderCreateEnExchangePurchaseCardView orderExchangePurchaseCard,
      @NonNull OrderCreateEnGroupPurchaseCombinedCardView orderGroupPurchaseCombinedCardView,
      @NonNull OrderVipCardView orderVipCard,
      @NonNull OrderRestaurantCellingStatusPromptView restaurantStatusView,
      @NonNull AppCompatTextView tvBottomTipMessage) {
    this.rootView = rootView;
    this.bottomDiscountView = bottomDiscountView;
    this.bottomVipView = bottomVipView;
    this.confirmCouponsPackage = confirmCouponsPackage;
    this.confirmDeityPackCouponsPackage = confirmDeityPackCouponsPackage;
    this.confirmOrderAgreement = confirmOrderAgreement;
    this.confirmOrderAuthentication = confirmOrderAuthentication;
    this.confirmOrderBenefitCard = confirmOrderBenefitCard;
    this.confirmOrderBottomEmptyView = confirmOrderBottomEmptyView;
    this.confirmOrderBottomPayView = confirmOrderBottomPayView;
    this.confirmOrderCardViews = confirmOrderCardViews;
    this.confirmOrderExpiryDiscountView = confirmOrderExpiryDiscountView;
    this.confirmOrderGoodsDiscount = confirmOrderGoodsDiscount;
    this.confirmOrderIndicator = confirmOrderIndicator;
    this.confirmOrderOutOfStock = confirmOrderOutOfStock;
    this.confirmOrderRemark = confirmOrderRemark;
    this.confirmOrderScrollView = confirmOrderScrollView;
    this.confirmOrderSelectionInformation = confirmOrderSelectionInformation;
    this.confirmOrderSharedDelivery = confirmOrderSharedDelivery;
    this.confirmOrderTableware = confirmOrderTableware;
    this.confirmOrderTipSelectCard = confirmOrderTipSelectCard;
    this.confirmVoucherPackage = confirmVoucherPackage;
    this.cusTitle = cusTitle;
    this.magicTabLayout = magicTabLayout;
    this.orderCreateExchangePurchaseFloatingView = orderCreateExchangePurchaseFloatingView;
    this.orderExchangePurchaseCard = orderExchangePurchaseCard;
    this.orderGroupPurchaseCombinedCardView = orderGroupPurchaseCombinedCardView;
    this.orderVipCard = orderVipCard;
    this.restaurantStatusView = restaurantStatusView;
    this.tvBottomTipMessage = tvBottomTipMessage;
  }

  /**
   * Returns the root passed to the constructor, which is the same object on every call for this
   * binding; every field's view lies inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent and the
   * caller must place it. With a null parent, LayoutInflater also does not build layout params
   * from the root element's layout attributes.
   */
  @NonNull
  public static ConfirmOrderActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When a parent is given, it only supplies layout params
   * during inflation, unless attachToParent is true.
   */
  @NonNull
  public static ConfirmOrderActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root itself. With true,
    // LayoutInflater would return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.confirm_order_activity_layout, parent, false);
    // Attaching is done by hand after inflation, so the parent gains the root as its last child
    // only when the caller asks for it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a required ID is missing, bind throws while the root
    // may already be inside parent.
    return bind(root);
  }

  /**
   * Finds every required view under rootView by ID and builds the binding from them. Otherwise it
   * throws NullPointerException naming the first ID that could not be found.
   */
  @NonNull
  public static ConfirmOrderActivityLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // The labeled block is the normal path and leaves only through the return once all twenty-nine
    // lookups succeed. Code after the block therefore runs only when a break has left id holding
    // the ID that failed.
    missingId: {
      // id is set before each lookup so that, at a break, it names exactly the view that was not
      // found.
      id = R.id.bottom_discount_view;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // nothing matches. If the found view has a different type from the declared one, this
      // assignment throws ClassCastException instead of breaking out.
      CreateOrderBottomDiscountView bottomDiscountView = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first null, so when several views are missing, only the earliest in
      // this order is reported. For example, with cus_title and tv_bottom_tip_message both absent,
      // the message names cus_title.
      if (bottomDiscountView == null) {
        break missingId;
      }

      id = R.id.bottom_vip_view;
      BottomVipCardView bottomVipView = ViewBindings.findChildViewById(rootView, id);
      if (bottomVipView == null) {
        break missingId;
      }

      id = R.id.confirm_coupons_package;
      CouponsPackageView confirmCouponsPackage = ViewBindings.findChildViewById(rootView, id);
      if (confirmCouponsPackage == null) {
        break missingId;
      }

      id = R.id.confirm_deity_pack_coupons_package;
      DeityPackCouponsPackageView confirmDeityPackCouponsPackage = ViewBindings.findChildViewById(rootView, id);
      if (confirmDeityPackCouponsPackage == null) {
        break missingId;
      }

      id = R.id.confirm_order_agreement;
      OrderUserAgreementView confirmOrderAgreement = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAgreement == null) {
        break missingId;
      }

      id = R.id.confirm_order_authentication;
      AuthenticationView confirmOrderAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAuthentication == null) {
        break missingId;
      }

      id = R.id.confirm_order_benefit_card;
      OrderCreateEnBenefitCardView confirmOrderBenefitCard = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderBenefitCard == null) {
        break missingId;
      }

      id = R.id.confirm_order_bottom_empty_view;
      // Looked up as plain View, so a view of any type under this ID passes the lookup.
      View confirmOrderBottomEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderBottomEmptyView == null) {
        break missingId;
      }

      id = R.id.confirm_order_bottom_pay_view;
      ConfirmOrderBottomPayView confirmOrderBottomPayView = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderBottomPayView == null) {
        break missingId;
      }

      id = R.id.confirm_order_card_views;
      ConstraintLayout confirmOrderCardViews = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderCardViews == null) {
        break missingId;
      }

      id = R.id.confirm_order_expiry_discount_view;
      OrderCreateEnExpiryDiscountView confirmOrderExpiryDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderExpiryDiscountView == null) {
        break missingId;
      }

      id = R.id.confirm_order_goods_discount;
      GoodsDiscountView confirmOrderGoodsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderGoodsDiscount == null) {
        break missingId;
      }

      id = R.id.confirm_order_indicator;
      MagicTabView confirmOrderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderIndicator == null) {
        break missingId;
      }

      id = R.id.confirm_order_out_of_stock;
      OutOfStockView confirmOrderOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderOutOfStock == null) {
        break missingId;
      }

      id = R.id.confirm_order_remark;
      RemarkView confirmOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderRemark == null) {
        break missingId;
      }

      id = R.id.confirm_order_scroll_view;
      // Like every lookup here, the scroll container is required, so a layout without this ID
      // cannot be bound by this class.
      NestedScrollView confirmOrderScrollView = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderScrollView == null) {
        break missingId;
      }

      id = R.id.confirm_order_selection_information;
      SelectionInformationView confirmOrderSelectionInformation = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderSelectionInformation == null) {
        break missingId;
      }

      id = R.id.confirm_order_shared_delivery;
      SharedDeliveryView confirmOrderSharedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderSharedDelivery == null) {
        break missingId;
      }

      id = R.id.confirm_order_tableware;
      TablewareView confirmOrderTableware = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderTableware == null) {
        break missingId;
      }

      id = R.id.confirm_order_tip_select_card;
      OrderEnTipSelectCardView confirmOrderTipSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderTipSelectCard == null) {
        break missingId;
      }

      id = R.id.confirm_voucher_package;
      ConfirmOrderVoucherPackageCardView confirmVoucherPackage = ViewBindings.findChildViewById(rootView, id);
      if (confirmVoucherPackage == null) {
        break missingId;
      }

      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.magic_tab_layout;
      ConstraintLayout magicTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicTabLayout == null) {
        break missingId;
      }

      id = R.id.order_create_exchange_purchase_floating_view;
      OrderCreateExchangePurchaseFloatingView orderCreateExchangePurchaseFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateExchangePurchaseFloatingView == null) {
        break missingId;
      }

      id = R.id.order_exchange_purchase_card;
      OrderCreateEnExchangePurchaseCardView orderExchangePurchaseCard = ViewBindings.findChildViewById(rootView, id);
      if (orderExchangePurchaseCard == null) {
        break missingId;
      }

      id = R.id.order_group_purchase_combined_card_view;
      OrderCreateEnGroupPurchaseCombinedCardView orderGroupPurchaseCombinedCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderGroupPurchaseCombinedCardView == null) {
        break missingId;
      }

      id = R.id.order_vip_card;
      OrderVipCardView orderVipCard = ViewBindings.findChildViewById(rootView, id);
      if (orderVipCard == null) {
        break missingId;
      }

      id = R.id.restaurant_status_view;
      OrderRestaurantCellingStatusPromptView restaurantStatusView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantStatusView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip_message;
      // This is the last lookup; reaching the return below means every required ID was found.
      AppCompatTextView tvBottomTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTipMessage == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A layout whose root is not a
      // ConstraintLayout therefore fails with ClassCastException rather than with the missing-view
      // error.
      return new ConfirmOrderActivityLayoutBinding((ConstraintLayout) rootView, bottomDiscountView,
          bottomVipView, confirmCouponsPackage, confirmDeityPackCouponsPackage,
          confirmOrderAgreement, confirmOrderAuthentication, confirmOrderBenefitCard,
          confirmOrderBottomEmptyView, confirmOrderBottomPayView, confirmOrderCardViews,
          confirmOrderExpiryDiscountView, confirmOrderGoodsDiscount, confirmOrderIndicator,
          confirmOrderOutOfStock, confirmOrderRemark, confirmOrderScrollView,
          confirmOrderSelectionInformation, confirmOrderSharedDelivery, confirmOrderTableware,
          confirmOrderTipSelectCard, confirmVoucherPackage, cusTitle, magicTabLayout,
          orderCreateExchangePurchaseFloatingView, orderExchangePurchaseCard,
          orderGroupPurchaseCombinedCardView, orderVipCard, restaurantStatusView,
          tvBottomTipMessage);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // the ID's name instead of a number. It throws Resources.NotFoundException if the ID has no
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never get a partly filled
    // binding, and the method keeps its @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
