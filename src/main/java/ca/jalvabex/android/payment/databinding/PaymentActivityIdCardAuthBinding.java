/*
 * Binds the payment_activity_id_card_auth layout, giving typed access to a content FrameLayout, a
 * StateLayout and a toolbar. inflate builds the tree, optionally attaches it and passes the root
 * to bind. bind finds each view by id in a fixed order and constructs the binding only after all
 * three are non-null. A failed lookup throws a NullPointerException whose message names the
 * missing id.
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

public final class PaymentActivityIdCardAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  /**
   * bind requires the id payment_id_card_auth_state_layout; a layout that used the base auth
   * binding's state layout id instead would fail here.
   */
  @NonNull
  public final StateLayout paymentIdCardAuthStateLayout;

  @NonNull
  public final CusToolBar paymentIdCardAuthToolbar;

  private PaymentActivityIdCardAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContent, @NonNull StateLayout paymentIdCardAuthStateLayout,
      @NonNull CusToolBar paymentIdCardAuthToolbar) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.paymentIdCardAuthStateLayout = paymentIdCardAuthStateLayout;
    this.paymentIdCardAuthToolbar = paymentIdCardAuthToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityIdCardAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityIdCardAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_activity_id_card_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityIdCardAuthBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path after the block always reports the lookup that
    // just failed.
    int id;
    missingId: {
      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.payment_id_card_auth_state_layout;
      StateLayout paymentIdCardAuthStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentIdCardAuthStateLayout == null) {
        break missingId;
      }

      id = R.id.payment_id_card_auth_toolbar;
      CusToolBar paymentIdCardAuthToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentIdCardAuthToolbar == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws a ClassCastException even though
      // every lookup succeeded.
      return new PaymentActivityIdCardAuthBinding((ConstraintLayout) rootView, fragmentContent,
          paymentIdCardAuthStateLayout, paymentIdCardAuthToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
