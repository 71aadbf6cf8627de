/*
 * Gives typed access to forty-three child views of the confirm_order_selection_information_view
 * layout, whose root is a LinearLayout, looked up by their ids. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or call bind on a view tree
 * they already hold. bind looks up each required id under the root in a fixed order. On the first
 * id it cannot find, it throws a NullPointerException naming that resource. Otherwise it passes
 * every view to the private constructor, which stores them in final fields, so an instance never
 * exists with a reference left empty.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateEnExpressDeliveryCardView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.order.customerview.EmailBindInfoView;
import com.ca.jalvabex.customer.app.order.customerview.OrderCreateAddressMapEnCardView;
import com.ca.jalvabex.customer.app.order.customerview.OrderPaymentTypeView;
import com.ca.jalvabex.customer.app.order.customerview.PinCodeCardView;
import com.ca.jalvabex.customer.app.order.customerview.PremiumDeliveryView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.map.AppcompatMapBoxView;

public final class ConfirmOrderSelectionInformationViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. The child views below are public final fields
   * instead, so callers read them directly and cannot reassign them.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressMsgLayout;

  @NonNull
  public final TextView addressMsgTv;

  @NonNull
  public final LinearLayout addressNoticeLayout;

  /**
   * The map widget type comes from an imported library class. The lookup in bind returns a generic
   * type that is cast unchecked on assignment, so a layout element of a different class under this
   * id fails with ClassCastException inside bind, not here.
   */
  @NonNull
  public final AppcompatMapBoxView confirmMapView;

  @NonNull
  public final LinearLayout confirmOrderAddress;

  @NonNull
  public final TextView confirmOrderAppointTime;

  @NonNull
  public final ImageView confirmOrderAppointTimeArrowRight;

  /**
   * Typed as plain View, so any widget class under this id satisfies the assignment in bind. Only
   * the id has to be present.
   */
  @NonNull
  public final View confirmOrderAppointTimeBlank;

  @NonNull
  public final TextView confirmOrderAppointTimeTitle;

  @NonNull
  public final RelativeLayout confirmOrderBubble;

  /**
   * This field and the next share the EmailBindInfoView type but are found under two distinct ids.
   * Swapping the ids in bind would silently swap which instance each field refers to.
   */
  @NonNull
  public final EmailBindInfoView confirmOrderEmailBindEmail;

  @NonNull
  public final EmailBindInfoView confirmOrderEmailBindName;

  @NonNull
  public final TextView confirmOrderFlashDelivery;

  /**
   * Like the other two line fields that follow, this is a bare View. Bind checks that its id
   * exists but does not check its class.
   */
  @NonNull
  public final View confirmOrderLineFee;

  @NonNull
  public final View confirmOrderLinePay;

  @NonNull
  public final View confirmOrderLineTime;

  @NonNull
  public final OrderPaymentTypeView confirmOrderPaymentType;

  @NonNull
  public final TextView confirmOrderPointDeliveryLogo;

  @NonNull
  public final TextView confirmOrderTipTitle;

  @NonNull
  public final TextView confirmOrderTipsDesc;

  @NonNull
  public final TextView delayedDeliveryDesc;

  @NonNull
  public final OrderCreateAddressMapEnCardView deliveryAddressMap;

  /**
   * AppCompatTextView here is the class imported from the common widgets package, not the androidx
   * class of the same simple name. A layout element of the androidx type under this id would fail
   * the cast in bind.
   */
  @NonNull
  public final AppCompatTextView deliveryOptionContentView;

  @NonNull
  public final AppCompatTextView deliveryOptionTitleView;

  @NonNull
  public final AppCompatImageView deliveryOptionsBackIcon;

  @NonNull
  public final View deliveryOptionsLineView;

  @NonNull
  public final ConstraintLayout deliveryOptionsView;

  @NonNull
  public final LinearLayout distanceMsgLayout;

  @NonNull
  public final TextView distanceMsgTv;

  @NonNull
  public final OrderCreateEnExpressDeliveryCardView expressDeliveryCardView;

  /**
   * A ConstraintLayout Group is a helper that sets visibility on the views it references. Changing
   * visibility through this field can therefore show or hide several views that belong to the
   * referenced ids, beyond the group itself.
   */
  @NonNull
  public final Group goodsDeliveryOptionGroup;

  @NonNull
  public final ImageView ivConfirmOrderRapidDelivery;

  @NonNull
  public final AppCompatImageView ivOrderTime;

  @NonNull
  public final LinearLayoutCompat llConfirmOrderAppointTimeTitle;

  @NonNull
  public final FrameLayout mapCardLayout;

  @NonNull
  public final LinearLayout phoneMsgLayout;

  @NonNull
  public final TextView phoneMsgTv;

  @NonNull
  public final PinCodeCardView pinCodeView;

  @NonNull
  public final PremiumDeliveryView premiumDeliveryView;

  @NonNull
  public final LinearLayoutCompat specialNoticeLayout;

  /**
   * Also a ConstraintLayout Group, so setting its visibility propagates to whichever views the
   * layout lists as its members.
   */
  @NonNull
  public final Group timeGroup;

  @NonNull
  public final AppCompatTextView tvDeliveryOptionNote;

  /**
   * Last field in declaration order. The constructor parameters and the argument list in bind
   * follow the same order, so a new field has to be inserted at the matching position in all three
   * places.
   */
  @NonNull
  public final AppCompatTextView tvDeliveryOptionSpecialPrompt;

  private ConfirmOrderSelectionInformationViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressMsgLayout, @NonNull TextView addressMsgTv,
      @NonNull LinearLayout addressNoticeLayout, @NonNull AppcompatMapBoxView confirmMapView,
      @NonNull LinearLayout confirmOrderAddress, @NonNull TextView confirmOrderAppointTime,
      @NonNull ImageView confirmOrderAppointTimeArrowRight,
      @NonNull View confirmOrderAppointTimeBlank, @NonNull TextView confirmOrderAppointTimeTitle,
      @NonNull RelativeLayout confirmOrderBubble,
      @NonNull EmailBindInfoView confirmOrderEmailBindEmail,
      @NonNull EmailBindInfoView confirmOrderEmailBindName,
      @NonNull TextView confirmOrderFlashDelivery, @NonNull View confirmOrderLineFee,
      @NonNull View confirmOrderLinePay, @NonNull View confirmOrderLineTime,
      @NonNull OrderPaymentTypeView confirmOrderPaymentType,
      @NonNull TextView confirmOrderPointDeliveryLogo, @NonNull TextView confirmOrderTipTitle,
      @NonNull TextView confirmOrderTipsDesc, @NonNull TextView delayedDeliveryDesc,
      @NonNull OrderCreateAddressMapEnCardView deliveryAddressMap,
      @NonNull AppCompatTextView deliveryOptionContentView,
      @NonNull AppCompatTextView deliveryOptionTitleView,
      @NonNull AppCompatImageView deliveryOptionsBackIcon,
      @NonNull View deliveryOptionsLineView, @NonNull ConstraintLayout deliveryOptionsView,
      @NonNull LinearLayout distanceMsgLayout, @NonNull TextView distanceMsgTv,
      @NonNull OrderCreateEnExpressDeliveryCardView expressDeliveryCardView,
      @NonNull Group goodsDeliveryOptionGroup, @NonNull ImageView ivConfirmOrderRapidDelivery,
      @NonNull AppCompatImageView ivOrderTime,
      @NonNull LinearLayoutCompat llConfirmOrderAppointTimeTitle,
      @NonNull FrameLayout mapCardLayout, @NonNull LinearLayout phoneMsgLayout,
      @NonNull TextView phoneMsgTv, @NonNull PinCodeCardView pinCodeView,
      @NonNull PremiumDeliveryView premiumDeliveryView,
      @NonNull LinearLayoutCompat specialNoticeLayout, @NonNull Group timeGroup,
      @NonNull AppCompatTextView tvDeliveryOptionNote,
      @NonNull AppCompatTextView tvDeliveryOptionSpecialPrompt) {
    this.rootView = rootView;
    this.addressMsgLayout = addressMsgLayout;
    this.addressMsgTv = addressMsgTv;
    this.addressNoticeLayout = addressNoticeLayout;
    this.confirmMapView = confirmMapView;
    this.confirmOrderAddress = confirmOrderAddress;
    this.confirmOrderAppointTime = confirmOrderAppointTime;
    this.confirmOrderAppointTimeArrowRight = confirmOrderAppointTimeArrowRight;
    this.confirmOrderAppointTimeBlank = confirmOrderAppointTimeBlank;
    this.confirmOrderAppointTimeTitle = confirmOrderAppointTimeTitle;
    this.confirmOrderBubble = confirmOrderBubble;
    this.confirmOrderEmailBindEmail = confirmOrderEmailBindEmail;
    this.confirmOrderEmailBindName = confirmOrderEmailBindName;
    this.confirmOrderFlashDelivery = confirmOrderFlashDelivery;
    this.confirmOrderLineFee = confirmOrderLineFee;
    this.confirmOrderLinePay = confirmOrderLinePay;
    this.confirmOrderLineTime = confirmOrderLineTime;
    this.confirmOrderPaymentType = confirmOrderPaymentType;
    this.confirmOrderPointDeliveryLogo = confirmOrderPointDeliveryLogo;
    this.confirmOrderTipTitle = confirmOrderTipTitle;
    this.confirmOrderTipsDesc = confirmOrderTipsDesc;
    this.delayedDeliveryDesc = delayedDeliveryDesc;
    this.deliveryAddressMap = deliveryAddressMap;
    this.deliveryOptionContentView = deliveryOptionContentView;
    this.deliveryOptionTitleView = deliveryOptionTitleView;
    this.deliveryOptionsBackIcon = deliveryOptionsBackIcon;
    this.deliveryOptionsLineView = deliveryOptionsLineView;
    this.deliveryOptionsView = deliveryOptionsView;
    this.distanceMsgLayout = distanceMsgLayout;
    this.distanceMsgTv = distanceMsgTv;
    this.expressDeliveryCardView = expressDeliveryCardView;
    this.goodsDeliveryOptionGroup = goodsDeliveryOptionGroup;
    this.ivConfirmOrderRapidDelivery = ivConfirmOrderRapidDelivery;
    this.ivOrderTime = ivOrderTime;
    this.llConfirmOrderAppointTimeTitle = llConfirmOrderAppointTimeTitle;
    this.mapCardLayout = mapCardLayout;
    this.phoneMsgLayout = phoneMsgLayout;
    this.phoneMsgTv = phoneMsgTv;
    this.pinCodeView = pinCodeView;
    this.premiumDeliveryView = premiumDeliveryView;
    this.specialNoticeLayout = specialNoticeLayout;
    this.timeGroup = timeGroup;
    this.tvDeliveryOptionNote = tvDeliveryOptionNote;
    this.tvDeliveryOptionSpecialPrompt = tvDeliveryOptionSpecialPrompt;
  }

  /**
   * Returns the same LinearLayout that bind was given, already cast. Callers such as
   * setContentView or a fragment's onCreateView get the top of the bound tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout params are therefore not
   * generated from any parent, and the caller must add the view to a container itself.
   */
  @NonNull
  public static ConfirmOrderSelectionInformationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static ConfirmOrderSelectionInformationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when a parent is given. The parent then only
    // supplies layout params, and the inflater returns the inflated root rather than the parent.
    // That keeps root as the LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.confirm_order_selection_information_view, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated view, which bind
    // needs. Inflating with attach set to true would have returned the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind, so the missing-view check and the LinearLayout cast apply to
    // freshly inflated layouts as well.
    return bind(root);
  }

  /**
   * Requires rootView to be the LinearLayout root of this layout. Any other view class fails the
   * cast when the constructor is called. Ids are checked in the order written, and only the first
   * missing one is reported. For example, with address_msg_tv absent, the lookup for
   * address_msg_layout succeeds, the next one returns null, and id still holds R.id.address_msg_tv
   * when control reaches the throw.
   */
  @NonNull
  public static ConfirmOrderSelectionInformationViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still held in `id`.
    int id;
    // The block label shares its name with the String declared after the block. Java keeps labels
    // and local variables in separate namespaces, so both can use the name.
    missingId: {
      id = R.id.address_msg_layout;
      // findChildViewById searches the children of rootView and returns null when nothing matches.
      // A null here is the only signal for a missing id. No exception is raised at this point.
      LinearLayout addressMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressMsgLayout == null) {
        break missingId;
      }

      id = R.id.address_msg_tv;
      TextView addressMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (addressMsgTv == null) {
        break missingId;
      }

      id = R.id.address_notice_layout;
      LinearLayout addressNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressNoticeLayout == null) {
        break missingId;
      }

      id = R.id.confirm_map_view;
      AppcompatMapBoxView confirmMapView = ViewBindings.findChildViewById(rootView, id);
      if (confirmMapView == null) {
        break missingId;
      }

      id = R.id.confirm_order_address;
      LinearLayout confirmOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAddress == null) {
        break missingId;
      }

      id = R.id.confirm_order_appoint_time;
      TextView confirmOrderAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAppointTime == null) {
        break missingId;
      }

      id = R.id.confirm_order_appoint_time_arrow_right;
      ImageView confirmOrderAppointTimeArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAppointTimeArrowRight == null) {
        break missingId;
      }

      id = R.id.confirm_order_appoint_time_blank;
      View confirmOrderAppointTimeBlank = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAppointTimeBlank == null) {
        break missingId;
      }

      id = R.id.confirm_order_appoint_time_title;
      TextView confirmOrderAppointTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderAppointTimeTitle == null) {
        break missingId;
      }

      id = R.id.confirm_order_bubble;
      RelativeLayout confirmOrderBubble = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderBubble == null) {
        break missingId;
      }

      id = R.id.confirm_order_email_bind_email;
      EmailBindInfoView confirmOrderEmailBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderEmailBindEmail == null) {
        break missingId;
      }

      id = R.id.confirm_order_email_bind_name;
      EmailBindInfoView confirmOrderEmailBindName = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderEmailBindName == null) {
        break missingId;
      }

      id = R.id.confirm_order_flash_delivery;
      TextView confirmOrderFlashDelivery = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderFlashDelivery == null) {
        break missingId;
      }

      id = R.id.confirm_order_line_fee;
      View confirmOrderLineFee = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderLineFee == null) {
        break missingId;
      }

      id = R.id.confirm_order_line_pay;
      View confirmOrderLinePay = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderLinePay == null) {
        break missingId;
      }

      id = R.id.confirm_order_line_time;
      View confirmOrderLineTime = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderLineTime == null) {
        break missingId;
      }

      id = R.id.confirm_order_payment_type;
      OrderPaymentTypeView confirmOrderPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPaymentType == null) {
        break missingId;
      }

      id = R.id.confirm_order_point_delivery_logo;
      TextView confirmOrderPointDeliveryLogo = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderPointDeliveryLogo == null) {
        break missingId;
      }

      id = R.id.confirm_order_tip_title;
      TextView confirmOrderTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderTipTitle == null) {
        break missingId;
      }

      id = R.id.confirm_order_tips_desc;
      TextView confirmOrderTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderTipsDesc == null) {
        break missingId;
      }

      // This resource entry is in camel case, unlike its neighbours. The R.id reference has to
      // match the layout's id spelling exactly, so renaming the id in the layout means updating
      // this line as well.
      id = R.id.delayedDeliveryDesc;
      TextView delayedDeliveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (delayedDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.delivery_address_map;
      OrderCreateAddressMapEnCardView deliveryAddressMap = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressMap == null) {
        break missingId;
      }

      id = R.id.delivery_option_content_view;
      AppCompatTextView deliveryOptionContentView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionContentView == null) {
        break missingId;
      }

      id = R.id.delivery_option_title_view;
      AppCompatTextView deliveryOptionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionTitleView == null) {
        break missingId;
      }

      id = R.id.delivery_options_back_icon;
      AppCompatImageView deliveryOptionsBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionsBackIcon == null) {
        break missingId;
      }

      id = R.id.delivery_options_line_view;
      View deliveryOptionsLineView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionsLineView == null) {
        break missingId;
      }

      id = R.id.delivery_options_view;
      ConstraintLayout deliveryOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionsView == null) {
        break missingId;
      }

      id = R.id.distance_msg_layout;
      LinearLayout distanceMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceMsgLayout == null) {
        break missingId;
      }

      id = R.id.distance_msg_tv;
      TextView distanceMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceMsgTv == null) {
        break missingId;
      }

      id = R.id.express_delivery_card_view;
      OrderCreateEnExpressDeliveryCardView expressDeliveryCardView = ViewBindings.findChildViewById(rootView, id);
      if (expressDeliveryCardView == null) {
        break missingId;
      }

      id = R.id.goods_delivery_option_group;
      // Group is a ConstraintLayout helper, so this lookup finds it under the root like any other
      // child view.
      Group goodsDeliveryOptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (goodsDeliveryOptionGroup == null) {
        break missingId;
      }

      id = R.id.iv_confirm_order_rapid_delivery;
      ImageView ivConfirmOrderRapidDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmOrderRapidDelivery == null) {
        break missingId;
      }

      id = R.id.iv_order_time;
      AppCompatImageView ivOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderTime == null) {
        break missingId;
      }

      id = R.id.ll_confirm_order_appoint_time_title;
      LinearLayoutCompat llConfirmOrderAppointTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmOrderAppointTimeTitle == null) {
        break missingId;
      }

      id = R.id.map_card_layout;
      FrameLayout mapCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapCardLayout == null) {
        break missingId;
      }

      id = R.id.phone_msg_layout;
      LinearLayout phoneMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneMsgLayout == null) {
        break missingId;
      }

      id = R.id.phone_msg_tv;
      TextView phoneMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneMsgTv == null) {
        break missingId;
      }

      id = R.id.pin_code_view;
      PinCodeCardView pinCodeView = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeView == null) {
        break missingId;
      }

      id = R.id.premium_delivery_view;
      PremiumDeliveryView premiumDeliveryView = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeliveryView == null) {
        break missingId;
      }

      id = R.id.special_notice_layout;
      LinearLayoutCompat specialNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialNoticeLayout == null) {
        break missingId;
      }

      id = R.id.time_group;
      Group timeGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeGroup == null) {
        break missingId;
      }

      id = R.id.tv_delivery_option_note;
      AppCompatTextView tvDeliveryOptionNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOptionNote == null) {
        break missingId;
      }

      id = R.id.tv_delivery_option_special_prompt;
      AppCompatTextView tvDeliveryOptionSpecialPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOptionSpecialPrompt == null) {
        break missingId;
      }

      // Reached only when all forty-three lookups succeeded. The arguments follow the
      // constructor's parameter order, and because many share a type, such as TextView or View,
      // the compiler cannot catch two adjacent arguments that have been swapped.
      return new ConfirmOrderSelectionInformationViewBinding((LinearLayout) rootView,
          addressMsgLayout, addressMsgTv, addressNoticeLayout, confirmMapView, confirmOrderAddress,
          confirmOrderAppointTime, confirmOrderAppointTimeArrowRight, confirmOrderAppointTimeBlank,
          confirmOrderAppointTimeTitle, confirmOrderBubble, confirmOrderEmailBindEmail,
          confirmOrderEmailBindName, confirmOrderFlashDelivery, confirmOrderLineFee,
          confirmOrderLinePay, confirmOrderLineTime, confirmOrderPaymentType,
          confirmOrderPointDeliveryLogo, confirmOrderTipTitle, confirmOrderTipsDesc,
          delayedDeliveryDesc, deliveryAddressMap, deliveryOptionContentView,
          deliveryOptionTitleView, deliveryOptionsBackIcon, deliveryOptionsLineView,
          deliveryOptionsView, distanceMsgLayout, distanceMsgTv, expressDeliveryCardView,
          goodsDeliveryOptionGroup, ivConfirmOrderRapidDelivery, ivOrderTime,
          llConfirmOrderAppointTimeTitle, mapCardLayout, phoneMsgLayout, phoneMsgTv, pinCodeView,
          premiumDeliveryView, specialNoticeLayout, timeGroup, tvDeliveryOptionNote,
          tvDeliveryOptionSpecialPrompt);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form, for example ending in id/address_msg_tv, so the message names the layout id rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so the @NonNull return type of
    // bind holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
