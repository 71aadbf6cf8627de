/*
 * Binds the order coupon card layout to typed fields: an arrow icon, a content frame, two text
 * views, and eleven nested bindings, one for each included display layout. inflate adds the card's
 * views directly under a caller's parent and hands that parent to bind, so the parent is the root.
 * bind looks up fifteen ids in a fixed order. Each included view is passed to its own binding's
 * bind as soon as it is found, before the next lookup. The first id that cannot be found aborts
 * with a NullPointerException that names it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * All fields are final and non-null once bind returns. The nested bindings are kept as objects
 * rather than raw views, so their own typed members stay reachable from this card.
 */
public final class OrderCreateCouponCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final FrameLayout flCouponContent;

  /**
   * The root of this nested binding is the included view itself. Its getRoot returns the same
   * AppCompatTextView that bind found under this card.
   */
  @NonNull
  public final OrderCreateCouponCardDisableSelectDisplayLayoutBinding layoutDisableSelectCouponDisplay;

  /**
   * Like the field above, this wraps one included AppCompatTextView and carries no other views.
   */
  @NonNull
  public final OrderCreateCouponCardEmptyUnableCouponDisplayLayoutBinding layoutEmptyUnableCouponDisplay;

  /**
   * Also a wrapper around a single AppCompatTextView, built from the view found under
   * layout_many_coupon_display.
   */
  @NonNull
  public final OrderCreateCouponCardManyCouponDisplayLayoutBinding layoutManyCouponDisplay;

  @NonNull
  public final OrderCreateCouponCardSelectDeityPackDisplayLayoutBinding layoutSelectDeityPackDisplay;

  @NonNull
  public final OrderCreateCouponCardSelectNormalCouponDisplayLayoutBinding layoutSelectNormalCouponDisplay;

  /**
   * The field says Vip while its type says Membership. The id layout_select_vip_coupon_display in
   * bind is what pairs them.
   */
  @NonNull
  public final OrderCreateCouponCardMembershipSelectCouponDisplayLayoutBinding layoutSelectVipCouponDisplay;

  @NonNull
  public final OrderCreateCouponCardMembershipSelectDeityPackDisplayLayoutBinding layoutSelectVipDeityPackDisplay;

  @NonNull
  public final OrderCreateCouponCardSuggestDeityPackDisplayLayoutBinding layoutSuggestDeityPackDisplay;

  /**
   * The type name lacks the word Coupon that the field and the id
   * layout_suggest_normal_coupon_display carry; bind pairs them by that id.
   */
  @NonNull
  public final OrderCreateCouponCardSuggestNormalDisplayLayoutBinding layoutSuggestNormalCouponDisplay;

  @NonNull
  public final OrderCreateCouponCardMembershipSuggestCouponDisplayLayoutBinding layoutSuggestVipCouponDisplay;

  @NonNull
  public final OrderCreateCouponCardMembershipSuggestDeityPackDisplayLayoutBinding layoutSuggestVipDeityPackDisplay;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView tvCouponsExclamationPoint;

  /**
   * Stores nested bindings that bind has already built. The constructor itself performs no
   * lookups, so all id checking stays in bind.
   */
  private OrderCreateCouponCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull FrameLayout flCouponContent,
      @NonNull OrderCreateCouponCardDisableSelectDisplayLayoutBinding layoutDisableSelectCouponDisplay,
      @NonNull OrderCreateCouponCardEmptyUnableCouponDisplayLayoutBinding layoutEmptyUnableCouponDisplay,
      @NonNull OrderCreateCouponCardManyCouponDisplayLayoutBinding layoutManyCouponDisplay,
      @NonNull OrderCreateCouponCardSelectDeityPackDisplayLayoutBinding layoutSelectDeityPackDisplay,
      @NonNull OrderCreateCouponCardSelectNormalCouponDisplayLayoutBinding layoutSelectNormalCouponDisplay,
      @NonNull OrderCreateCouponCardMembershipSelectCouponDisplayLayoutBinding layoutSelectVipCouponDisplay,
      @NonNull OrderCreateCouponCardMembershipSelectDeityPackDisplayLayoutBinding layoutSelectVipDeityPackDisplay,
      @NonNull OrderCreateCouponCardSuggestDeityPackDisplayLayoutBinding layoutSuggestDeityPackDisplay,
      @NonNull OrderCreateCouponCardSuggestNormalDisplayLayoutBinding layoutSuggestNormalCouponDisplay,
      @NonNull OrderCreateCouponCardMembershipSuggestCouponDisplayLayoutBinding layoutSuggestVipCouponDisplay,
      @NonNull OrderCreateCouponCardMembershipSuggestDeityPackDisplayLayoutBinding layoutSuggestVipDeityPackDisplay,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatTextView tvCouponsExclamationPoint) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.flCouponContent = flCouponContent;
    this.layoutDisableSelectCouponDisplay = layoutDisableSelectCouponDisplay;
    this.layoutEmptyUnableCouponDisplay = layoutEmptyUnableCouponDisplay;
    this.layoutManyCouponDisplay = layoutManyCouponDisplay;
    this.layoutSelectDeityPackDisplay = layoutSelectDeityPackDisplay;
    this.layoutSelectNormalCouponDisplay = layoutSelectNormalCouponDisplay;
    this.layoutSelectVipCouponDisplay = layoutSelectVipCouponDisplay;
    this.layoutSelectVipDeityPackDisplay = layoutSelectVipDeityPackDisplay;
    this.layoutSuggestDeityPackDisplay = layoutSuggestDeityPackDisplay;
    this.layoutSuggestNormalCouponDisplay = layoutSuggestNormalCouponDisplay;
    this.layoutSuggestVipCouponDisplay = layoutSuggestVipCouponDisplay;
    this.layoutSuggestVipDeityPackDisplay = layoutSuggestVipDeityPackDisplay;
    this.titleTv = titleTv;
    this.tvCouponsExclamationPoint = tvCouponsExclamationPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateCouponCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with the message "parent". Otherwise the card's views become children of
    // parent, and bind searches parent for them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind receives parent directly.
    inflater.inflate(R.layout.order_create_coupon_card_layout, parent);
    return bind(parent);
  }

  /**
   * Requires all fifteen ids under rootView. Plain lookups are cast when assigned. Included
   * layouts are fetched as a plain View and get their type from the nested bind.
   */
  @NonNull
  public static OrderCreateCouponCardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out leaves id at the lookup that failed. Reaching the return means every lookup and
    // every nested bind finished.
    missingId: {
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.fl_coupon_content;
      FrameLayout flCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (flCouponContent == null) {
        break missingId;
      }

      id = R.id.layout_disable_select_coupon_display;
      View layoutDisableSelectCouponDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisableSelectCouponDisplay == null) {
        break missingId;
      }
      // This nested bind casts the view to AppCompatTextView. An included view of another type
      // therefore fails here with ClassCastException, before any later id is looked up.
      OrderCreateCouponCardDisableSelectDisplayLayoutBinding binding_layoutDisableSelectCouponDisplay = OrderCreateCouponCardDisableSelectDisplayLayoutBinding.bind(layoutDisableSelectCouponDisplay);

      id = R.id.layout_empty_unable_coupon_display;
      View layoutEmptyUnableCouponDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyUnableCouponDisplay == null) {
        break missingId;
      }
      // The same single-text-view cast as the line above. A failure here also stops the block
      // before layout_many_coupon_display is searched.
      OrderCreateCouponCardEmptyUnableCouponDisplayLayoutBinding binding_layoutEmptyUnableCouponDisplay = OrderCreateCouponCardEmptyUnableCouponDisplayLayoutBinding.bind(layoutEmptyUnableCouponDisplay);

      id = R.id.layout_many_coupon_display;
      View layoutManyCouponDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutManyCouponDisplay == null) {
        break missingId;
      }
      // The third cast to AppCompatTextView. The remaining included layouts are bound through
      // their own binding classes in the same way.
      OrderCreateCouponCardManyCouponDisplayLayoutBinding binding_layoutManyCouponDisplay = OrderCreateCouponCardManyCouponDisplayLayoutBinding.bind(layoutManyCouponDisplay);

      id = R.id.layout_select_deity_pack_display;
      View layoutSelectDeityPackDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDeityPackDisplay == null) {
        break missingId;
      }
      // Whatever this nested bind requires of the included view is checked at this point, before
      // the remaining lookups run.
      OrderCreateCouponCardSelectDeityPackDisplayLayoutBinding binding_layoutSelectDeityPackDisplay = OrderCreateCouponCardSelectDeityPackDisplayLayoutBinding.bind(layoutSelectDeityPackDisplay);

      id = R.id.layout_select_normal_coupon_display;
      View layoutSelectNormalCouponDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectNormalCouponDisplay == null) {
        break missingId;
      }
      OrderCreateCouponCardSelectNormalCouponDisplayLayoutBinding binding_layoutSelectNormalCouponDisplay = OrderCreateCouponCardSelectNormalCouponDisplayLayoutBinding.bind(layoutSelectNormalCouponDisplay);

      id = R.id.layout_select_vip_coupon_display;
      View layoutSelectVipCouponDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectVipCouponDisplay == null) {
        break missingId;
      }
      // The id says vip while the nested type says Membership. This line is what joins the two.
      OrderCreateCouponCardMembershipSelectCouponDisplayLayoutBinding binding_layoutSelectVipCouponDisplay = OrderCreateCouponCardMembershipSelectCouponDisplayLayoutBinding.bind(layoutSelectVipCouponDisplay);

      id = R.id.layout_select_vip_deity_pack_display;
      View layoutSelectVipDeityPackDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectVipDeityPackDisplay == null) {
        break missingId;
      }
      OrderCreateCouponCardMembershipSelectDeityPackDisplayLayoutBinding binding_layoutSelectVipDeityPackDisplay = OrderCreateCouponCardMembershipSelectDeityPackDisplayLayoutBinding.bind(layoutSelectVipDeityPackDisplay);

      id = R.id.layout_suggest_deity_pack_display;
      View layoutSuggestDeityPackDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestDeityPackDisplay == null) {
        break missingId;
      }
      OrderCreateCouponCardSuggestDeityPackDisplayLayoutBinding binding_layoutSuggestDeityPackDisplay = OrderCreateCouponCardSuggestDeityPackDisplayLayoutBinding.bind(layoutSuggestDeityPackDisplay);

      id = R.id.layout_suggest_normal_coupon_display;
      View layoutSuggestNormalCouponDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestNormalCouponDisplay == null) {
        break missingId;
      }
      OrderCreateCouponCardSuggestNormalDisplayLayoutBinding binding_layoutSuggestNormalCouponDisplay = OrderCreateCouponCardSuggestNormalDisplayLayoutBinding.bind(layoutSuggestNormalCouponDisplay);

      id = R.id.layout_suggest_vip_coupon_display;
      View layoutSuggestVipCouponDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestVipCouponDisplay == null) {
        break missingId;
      }
      OrderCreateCouponCardMembershipSuggestCouponDisplayLayoutBinding binding_layoutSuggestVipCouponDisplay = OrderCreateCouponCardMembershipSuggestCouponDisplayLayoutBinding.bind(layoutSuggestVipCouponDisplay);

      id = R.id.layout_suggest_vip_deity_pack_display;
      View layoutSuggestVipDeityPackDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestVipDeityPackDisplay == null) {
        break missingId;
      }
      OrderCreateCouponCardMembershipSuggestDeityPackDisplayLayoutBinding binding_layoutSuggestVipDeityPackDisplay = OrderCreateCouponCardMembershipSuggestDeityPackDisplayLayoutBinding.bind(layoutSuggestVipDeityPackDisplay);

      // title_tv and the exclamation text are ordinary children. They are looked up only after all
      // eleven included layouts have been bound.
      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_coupons_exclamation_point;
      AppCompatTextView tvCouponsExclamationPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsExclamationPoint == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. titleTv and
      // tvCouponsExclamationPoint share a type, so swapping them would still compile while
      // swapping the fields.
      return new OrderCreateCouponCardLayoutBinding(rootView, arrowIcon, flCouponContent,
          binding_layoutDisableSelectCouponDisplay, binding_layoutEmptyUnableCouponDisplay,
          binding_layoutManyCouponDisplay, binding_layoutSelectDeityPackDisplay,
          binding_layoutSelectNormalCouponDisplay, binding_layoutSelectVipCouponDisplay,
          binding_layoutSelectVipDeityPackDisplay, binding_layoutSuggestDeityPackDisplay,
          binding_layoutSuggestNormalCouponDisplay, binding_layoutSuggestVipCouponDisplay,
          binding_layoutSuggestVipDeityPackDisplay, titleTv, tvCouponsExclamationPoint);
    }
    // Example: if the first four ids resolve but layout_select_deity_pack_display does not, id
    // holds that id here. The message then names it as
    // package:id/layout_select_deity_pack_display, and nothing after it was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
