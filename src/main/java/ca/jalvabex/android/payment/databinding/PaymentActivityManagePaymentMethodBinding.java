/*
 * Binds the payment_activity_manage_payment_method layout, exposing an account-info LinearLayout,
 * a RecyclerView, a toolbar and a StateLayout. The two inflate overloads produce the view tree and
 * hand it to bind. bind resolves the four views by id in order and creates the binding through the
 * private constructor only when all four are present. The first missing id ends the lookup with a
 * NullPointerException that names it.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.statelayout.StateLayout;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

public final class PaymentActivityManagePaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAccountInfo;

  @NonNull
  public final RecyclerView paymentBankCardList;

  @NonNull
  public final CusToolBar paymentManagePaymentMethodToolbar;

  /**
   * Shares the payment_state_layout id with the base refresh binding; each binding looks the id up
   * only under its own root.
   */
  @NonNull
  public final StateLayout paymentStateLayout;

  private PaymentActivityManagePaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAccountInfo, @NonNull RecyclerView paymentBankCardList,
      @NonNull CusToolBar paymentManagePaymentMethodToolbar,
      @NonNull StateLayout paymentStateLayout) {
    this.rootView = rootView;
    this.llAccountInfo = llAccountInfo;
    this.paymentBankCardList = paymentBankCardList;
    this.paymentManagePaymentMethodToolbar = paymentManagePaymentMethodToolbar;
    this.paymentStateLayout = paymentStateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left detached for the caller to place.
   */
  @NonNull
  public static PaymentActivityManagePaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityManagePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's own
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.payment_activity_manage_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityManagePaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_account_info;
      LinearLayout llAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountInfo == null) {
        break missingId;
      }

      id = R.id.payment_bank_card_list;
      RecyclerView paymentBankCardList = ViewBindings.findChildViewById(rootView, id);
      if (paymentBankCardList == null) {
        break missingId;
      }

      id = R.id.payment_manage_payment_method_toolbar;
      CusToolBar paymentManagePaymentMethodToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentManagePaymentMethodToolbar == null) {
        break missingId;
      }

      id = R.id.payment_state_layout;
      StateLayout paymentStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentStateLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a layout that has all four ids but a
      // different root type throws a ClassCastException here.
      return new PaymentActivityManagePaymentMethodBinding((ConstraintLayout) rootView,
          llAccountInfo, paymentBankCardList, paymentManagePaymentMethodToolbar,
          paymentStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
