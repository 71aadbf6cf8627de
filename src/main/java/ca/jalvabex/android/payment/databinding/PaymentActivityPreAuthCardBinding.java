/*
 * Wraps the payment_activity_pre_auth_card layout: a ConstraintLayout root holding a FrameLayout,
 * a CusToolBar and a StateLayout, each exposed as a final field. inflate builds the view tree and
 * delegates to bind. bind finds the three children by id in order and constructs the holder only
 * when all of them exist. getRoot returns the same root view that bind received.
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

public final class PaymentActivityPreAuthCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up with R.id.fragment_content, the same constant PaymentActivityPreAuthSubmitBinding
   * uses. Each binding searches only under its own root, so both layouts can declare that id.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final CusToolBar paymentCreditAuthToolbar;

  @NonNull
  public final StateLayout paymentPreAuthStateLayout;

  private PaymentActivityPreAuthCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContent, @NonNull CusToolBar paymentCreditAuthToolbar,
      @NonNull StateLayout paymentPreAuthStateLayout) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.paymentCreditAuthToolbar = paymentCreditAuthToolbar;
    this.paymentPreAuthStateLayout = paymentPreAuthStateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityPreAuthCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityPreAuthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left to the branch below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.payment_activity_pre_auth_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityPreAuthCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: fragment_content, payment_credit_auth_toolbar,
      // payment_pre_auth_state_layout. The first one missing is the one reported.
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

      id = R.id.payment_pre_auth_state_layout;
      StateLayout paymentPreAuthStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentPreAuthStateLayout == null) {
        break missingId;
      }

      return new PaymentActivityPreAuthCardBinding((ConstraintLayout) rootView, fragmentContent,
          paymentCreditAuthToolbar, paymentPreAuthStateLayout);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
