/*
 * Inflates the order-cancel screen layout and collects seventeen required child views into final
 * fields, so callers need no further lookups. The views include the reason list and input, the
 * refund labels, the refund and contact cards, and the toolbar. Both inflate overloads lead to
 * bind, which searches the inflated tree in a fixed order and constructs the binding only when
 * every view is present. A missing view stops binding with a NullPointerException naming the first
 * absent ID, so any binding returned has every field set. getRoot returns the ConstraintLayout
 * that bind was given.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.android.orders.cancel.view.OrderCancelContactMerchantCardView;
import com.ca.jalvabex.android.orders.cancel.view.OrderCancelRefundCardView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.services.view.card.CancelOrderRefundAccountCard;
import com.jalvabex.ca.common.widgets.basic.AppCompatEditText;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderActivityCancelLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view. bind casts its argument to ConstraintLayout, so the
   * layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final FrameLayout flBottomLayout;

  @NonNull
  public final OrderCancelContactMerchantCardView orderCancelContactCard;

  @NonNull
  public final OrderCancelRefundCardView orderCancelRequestRefund;

  @NonNull
  public final AppCompatEditText reasonInputEt;

  @NonNull
  public final LinearLayout reasonInputLayout;

  @NonNull
  public final RecyclerView reasonList;

  @NonNull
  public final AppCompatTextView reasonListLabel;

  @NonNull
  public final CancelOrderRefundAccountCard refundAccountCardView;

  /**
   * Declared only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View refundAccountDivider;

  @NonNull
  public final AppCompatTextView refundAmount;

  @NonNull
  public final AppCompatTextView refundDesc;

  @NonNull
  public final AppCompatTextView refundLabel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textCounter;

  @NonNull
  public final CusToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvPromptText;

  private OrderActivityCancelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull FrameLayout flBottomLayout,
      @NonNull OrderCancelContactMerchantCardView orderCancelContactCard,
      @NonNull OrderCancelRefundCardView orderCancelRequestRefund,
      @NonNull AppCompatEditText reasonInputEt, @NonNull LinearLayout reasonInputLayout,
      @NonNull RecyclerView reasonList, @NonNull AppCompatTextView reasonListLabel,
      @NonNull CancelOrderRefundAccountCard refundAccountCardView, @NonNull View refundAccountDivider,
      @NonNull AppCompatTextView refundAmount, @NonNull AppCompatTextView refundDesc,
      @NonNull AppCompatTextView refundLabel, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView textCounter, @NonNull CusToolBar toolbar,
      @NonNull AppCompatTextView tvPromptText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.flBottomLayout = flBottomLayout;
    this.orderCancelContactCard = orderCancelContactCard;
    this.orderCancelRequestRefund = orderCancelRequestRefund;
    this.reasonInputEt = reasonInputEt;
    this.reasonInputLayout = reasonInputLayout;
    this.reasonList = reasonList;
    this.reasonListLabel = reasonListLabel;
    this.refundAccountCardView = refundAccountCardView;
    this.refundAccountDivider = refundAccountDivider;
    this.refundAmount = refundAmount;
    this.refundDesc = refundDesc;
    this.refundLabel = refundLabel;
    this.scrollView = scrollView;
    this.textCounter = textCounter;
    this.toolbar = toolbar;
    this.tvPromptText = tvPromptText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout root then gets no layout parameters from a parent and is
   * not added to any view group.
   */
  @NonNull
  public static OrderActivityCancelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityCancelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, it only supplies layout
    // parameters for the root. Attaching happens separately below, so the returned view is the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.order_activity_cancel_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityCancelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out of this block leaves id at the first required
    // view that was missing and skips the rest. The order of the lookups decides which ID is
    // reported when several are absent.
    missingId: {
      id = R.id.content_layout;
      // findChildViewById searches only below rootView, so an ID carried by rootView itself would
      // not be matched.
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_bottom_layout;
      FrameLayout flBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (flBottomLayout == null) {
        break missingId;
      }

      id = R.id.order_cancel_contact_card;
      OrderCancelContactMerchantCardView orderCancelContactCard = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelContactCard == null) {
        break missingId;
      }

      id = R.id.order_cancel_request_refund;
      OrderCancelRefundCardView orderCancelRequestRefund = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelRequestRefund == null) {
        break missingId;
      }

      id = R.id.reason_input_et;
      AppCompatEditText reasonInputEt = ViewBindings.findChildViewById(rootView, id);
      if (reasonInputEt == null) {
        break missingId;
      }

      id = R.id.reason_input_layout;
      LinearLayout reasonInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonInputLayout == null) {
        break missingId;
      }

      id = R.id.reason_list;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.reason_list_label;
      AppCompatTextView reasonListLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonListLabel == null) {
        break missingId;
      }

      id = R.id.refund_account_card_view;
      CancelOrderRefundAccountCard refundAccountCardView = ViewBindings.findChildViewById(rootView, id);
      if (refundAccountCardView == null) {
        break missingId;
      }

      id = R.id.refund_account_divider;
      View refundAccountDivider = ViewBindings.findChildViewById(rootView, id);
      if (refundAccountDivider == null) {
        break missingId;
      }

      id = R.id.refund_amount;
      AppCompatTextView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      id = R.id.refund_desc;
      AppCompatTextView refundDesc = ViewBindings.findChildViewById(rootView, id);
      if (refundDesc == null) {
        break missingId;
      }

      id = R.id.refund_label;
      AppCompatTextView refundLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundLabel == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_counter;
      AppCompatTextView textCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_prompt_text;
      AppCompatTextView tvPromptText = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view whose type is not
      // ConstraintLayout, such as a child view instead of the layout root.
      return new OrderActivityCancelLayoutBinding((ConstraintLayout) rootView, contentLayout,
          flBottomLayout, orderCancelContactCard, orderCancelRequestRefund, reasonInputEt,
          reasonInputLayout, reasonList, reasonListLabel, refundAccountCardView,
          refundAccountDivider, refundAmount, refundDesc, refundLabel, scrollView, textCounter,
          toolbar, tvPromptText);
    }
    // Resolves the numeric ID to its resource name for the message. getResourceName itself throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
