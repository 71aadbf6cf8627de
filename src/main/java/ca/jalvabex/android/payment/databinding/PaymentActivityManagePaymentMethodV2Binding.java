/*
 * Binds the views of the payment_activity_manage_payment_method_v2 layout to typed fields, so
 * callers need no findViewById calls. An inflate overload inflates the layout, optionally adds it
 * to a parent, and passes the root to bind. bind looks up each required child in a fixed order and
 * either builds the holder or throws, naming the first child it could not find. The constructor is
 * private, so an instance comes only from bind, and each public field is set once.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

public final class PaymentActivityManagePaymentMethodV2Binding implements ViewBinding {
  /**
   * The layout's outer view, returned by getRoot. bind casts it to ConstraintLayout, so the
   * layout's root element must be one, or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAccountInfo;

  @NonNull
  public final RecyclerView paymentBankCardList;

  @NonNull
  public final LinearLayoutCompat paymentManageMethodEmptyView;

  @NonNull
  public final LinearLayoutCompat paymentManageMethodErrorView;

  @NonNull
  public final CusToolBar paymentManagePaymentMethodToolbar;

  private PaymentActivityManagePaymentMethodV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAccountInfo, @NonNull RecyclerView paymentBankCardList,
      @NonNull LinearLayoutCompat paymentManageMethodEmptyView,
      @NonNull LinearLayoutCompat paymentManageMethodErrorView,
      @NonNull CusToolBar paymentManagePaymentMethodToolbar) {
    this.rootView = rootView;
    this.llAccountInfo = llAccountInfo;
    this.paymentBankCardList = paymentBankCardList;
    this.paymentManageMethodEmptyView = paymentManageMethodEmptyView;
    this.paymentManageMethodErrorView = paymentManageMethodErrorView;
    this.paymentManagePaymentMethodToolbar = paymentManagePaymentMethodToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityManagePaymentMethodV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached. The caller must place getRoot() itself, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityManagePaymentMethodV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, LayoutInflater would
    // return the parent instead of the layout root, and bind would then receive the parent.
    // Passing parent still lets the root's layout params be created for that container.
    View root = inflater.inflate(R.layout.payment_activity_manage_payment_method_v2, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityManagePaymentMethodV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ll_account_info;
      // Only the views under rootView are searched, never rootView itself. A null result jumps
      // past the return to the exception below, so the later ids are not looked up.
      LinearLayout llAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountInfo == null) {
        break missingId;
      }

      id = R.id.payment_bank_card_list;
      RecyclerView paymentBankCardList = ViewBindings.findChildViewById(rootView, id);
      if (paymentBankCardList == null) {
        break missingId;
      }

      id = R.id.payment_manage_method_empty_view;
      LinearLayoutCompat paymentManageMethodEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (paymentManageMethodEmptyView == null) {
        break missingId;
      }

      id = R.id.payment_manage_method_error_view;
      LinearLayoutCompat paymentManageMethodErrorView = ViewBindings.findChildViewById(rootView, id);
      if (paymentManageMethodErrorView == null) {
        break missingId;
      }

      id = R.id.payment_manage_payment_method_toolbar;
      CusToolBar paymentManagePaymentMethodToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentManagePaymentMethodToolbar == null) {
        break missingId;
      }

      return new PaymentActivityManagePaymentMethodV2Binding((ConstraintLayout) rootView,
          llAccountInfo, paymentBankCardList, paymentManageMethodEmptyView,
          paymentManageMethodErrorView, paymentManagePaymentMethodToolbar);
    }
    // Example: if payment_bank_card_list is absent, id still holds that constant here, and the
    // message ends with a resource name of the form package:id/payment_bank_card_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
