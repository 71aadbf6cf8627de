/*
 * Gives typed access to three child views of the payment_activity_base_auth layout: a FrameLayout
 * content slot, a toolbar and a StateLayout. Either inflate overload builds the tree and passes it
 * to bind, which looks up each view by id and throws a NullPointerException naming the first one
 * missing, so a returned binding always has all three fields set.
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

public final class PaymentActivityBaseAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The credit and ID card auth bindings also look up the id fragment_content, but each lookup is
   * scoped to its own rootView, so the shared id does not clash.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final CusToolBar paymentAuthToolbar;

  @NonNull
  public final StateLayout paymentBaseAuthStateLayout;

  private PaymentActivityBaseAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContent, @NonNull CusToolBar paymentAuthToolbar,
      @NonNull StateLayout paymentBaseAuthStateLayout) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.paymentAuthToolbar = paymentAuthToolbar;
    this.paymentBaseAuthStateLayout = paymentBaseAuthStateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityBaseAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes layout params in the inflater call; with attachToParent
   * true, a null parent fails at addView.
   */
  @NonNull
  public static PaymentActivityBaseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_activity_base_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order fragment_content, toolbar, state layout; if several views are absent,
   * only the first in this order is reported.
   */
  @NonNull
  public static PaymentActivityBaseAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.payment_auth_toolbar;
      CusToolBar paymentAuthToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentAuthToolbar == null) {
        break missingId;
      }

      id = R.id.payment_base_auth_state_layout;
      StateLayout paymentBaseAuthStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentBaseAuthStateLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all three views were found.
      return new PaymentActivityBaseAuthBinding((ConstraintLayout) rootView, fragmentContent,
          paymentAuthToolbar, paymentBaseAuthStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
