/*
 * Maps the payment_activity_sel_add_payment_method layout to a holder with a CusToolBar, a
 * RecyclerView and a StateLayout under a ConstraintLayout root. Control runs from inflate into
 * bind. inflate inflates without attaching and then optionally adds the root to the parent. bind
 * resolves the three ids in order and either returns the holder or throws with the resource name
 * of the first missing id. Nothing here sets adapters or visibility; the fields only hold the
 * views that were found.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.statelayout.StateLayout;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

public final class PaymentActivitySelAddPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusToolBar paymentAddPaymentMethodToolbar;

  /**
   * Uses R.id.payment_bank_card_list, which PaymentActivityManagePaymentMethodV2Binding also
   * binds. The two share one constant, but each looks it up within its own root.
   */
  @NonNull
  public final RecyclerView paymentBankCardList;

  @NonNull
  public final StateLayout paymentStateLayout;

  private PaymentActivitySelAddPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusToolBar paymentAddPaymentMethodToolbar, @NonNull RecyclerView paymentBankCardList,
      @NonNull StateLayout paymentStateLayout) {
    this.rootView = rootView;
    this.paymentAddPaymentMethodToolbar = paymentAddPaymentMethodToolbar;
    this.paymentBankCardList = paymentBankCardList;
    this.paymentStateLayout = paymentStateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivitySelAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivitySelAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root rather than parent. A non-null
    // parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_activity_sel_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivitySelAddPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payment_add_payment_method_toolbar;
      CusToolBar paymentAddPaymentMethodToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddPaymentMethodToolbar == null) {
        break missingId;
      }

      // Reached only if the toolbar was found. A missing toolbar breaks out before this line, so
      // the list is never looked up in that case.
      id = R.id.payment_bank_card_list;
      RecyclerView paymentBankCardList = ViewBindings.findChildViewById(rootView, id);
      if (paymentBankCardList == null) {
        break missingId;
      }

      id = R.id.payment_state_layout;
      StateLayout paymentStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentStateLayout == null) {
        break missingId;
      }

      return new PaymentActivitySelAddPaymentMethodBinding((ConstraintLayout) rootView,
          paymentAddPaymentMethodToolbar, paymentBankCardList, paymentStateLayout);
    }
    // Example: if the toolbar and list are present but payment_state_layout is absent, id holds
    // R.id.payment_state_layout here, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
