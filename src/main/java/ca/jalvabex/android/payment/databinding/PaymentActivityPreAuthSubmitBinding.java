/*
 * Gives typed access to the payment_activity_pre_auth_submit layout. Its fields match those of
 * PaymentActivityPreAuthCardBinding, except that the state layout is bound from
 * payment_pre_auth_submit_state_layout. bind performs the three id lookups beneath the root view
 * and stops at the first absent one, throwing NullPointerException that names it. Otherwise it
 * casts the root to ConstraintLayout and returns a new holder. The inflate overloads only inflate
 * and then call bind.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.statelayout.StateLayout;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

public final class PaymentActivityPreAuthSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final CusToolBar paymentCreditAuthToolbar;

  /**
   * Bound to R.id.payment_pre_auth_submit_state_layout, so the layout must hold a StateLayout
   * under that id.
   */
  @NonNull
  public final StateLayout paymentPreAuthSubmitStateLayout;

  private PaymentActivityPreAuthSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContent, @NonNull CusToolBar paymentCreditAuthToolbar,
      @NonNull StateLayout paymentPreAuthSubmitStateLayout) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.paymentCreditAuthToolbar = paymentCreditAuthToolbar;
    this.paymentPreAuthSubmitStateLayout = paymentPreAuthSubmitStateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityPreAuthSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityPreAuthSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent here. If it did, inflate would return parent instead of
    // the layout root, and bind would receive parent.
    View root = inflater.inflate(R.layout.payment_activity_pre_auth_submit, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityPreAuthSubmitBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets every failed lookup break to one shared error path, while id remembers
    // which lookup failed.
    missingId: {
      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.payment_credit_auth_toolbar;
      CusToolBar paymentCreditAuthToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentCreditAuthToolbar == null) {
        break missingId;
      }

      id = R.id.payment_pre_auth_submit_state_layout;
      StateLayout paymentPreAuthSubmitStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentPreAuthSubmitStateLayout == null) {
        break missingId;
      }

      // Reaching this return means all three lookups found a view. A root that is not a
      // ConstraintLayout still fails here with ClassCastException.
      return new PaymentActivityPreAuthSubmitBinding((ConstraintLayout) rootView, fragmentContent,
          paymentCreditAuthToolbar, paymentPreAuthSubmitStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
