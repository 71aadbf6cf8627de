/*
 * Binds the payment_activity_credit_auth layout, exposing a FrameLayout content slot and a
 * toolbar. Both inflate overloads inflate the layout and delegate to bind, which requires both ids
 * to resolve under the root and otherwise throws a NullPointerException naming the one that
 * failed.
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
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

public final class PaymentActivityCreditAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final CusToolBar paymentCreditAuthToolbar;

  /**
   * Private, and reached only from bind after both views were found non-null.
   */
  private PaymentActivityCreditAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContent, @NonNull CusToolBar paymentCreditAuthToolbar) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.paymentCreditAuthToolbar = paymentCreditAuthToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityCreditAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the caller must pass a parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static PaymentActivityCreditAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_activity_credit_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityCreditAuthBinding bind(@NonNull View rootView) {
    int id;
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

      // Unlike the base auth and ID card auth bindings, no StateLayout is required, so a
      // ConstraintLayout root containing just these two ids binds successfully.
      return new PaymentActivityCreditAuthBinding((ConstraintLayout) rootView, fragmentContent,
          paymentCreditAuthToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
