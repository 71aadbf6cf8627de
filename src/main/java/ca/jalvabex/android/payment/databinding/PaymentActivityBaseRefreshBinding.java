/*
 * Binds the payment_activity_base_refresh layout, exposing a filter widget, a StateLayout, a
 * toolbar, a RecyclerView and a SwipeRefreshLayout as typed fields. inflate creates the view tree
 * and calls bind. bind resolves the five views by id one after another and builds the binding only
 * after the last one is found, so a caller never sees a partly filled instance. The first id that
 * cannot be found aborts with a NullPointerException carrying that id's resource name.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.statelayout.StateLayout;
import ca.jalvabex.android.widgets.filter.FtFilterWidget;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

public final class PaymentActivityBaseRefreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FtFilterWidget filter;

  @NonNull
  public final StateLayout paymentStateLayout;

  @NonNull
  public final CusToolBar paymentTransactionsToolbar;

  /**
   * bind does not check how the list and refreshLayout are nested; it only requires that each id
   * resolve under the root.
   */
  @NonNull
  public final RecyclerView recyclePaymentTransactions;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private PaymentActivityBaseRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull FtFilterWidget filter, @NonNull StateLayout paymentStateLayout,
      @NonNull CusToolBar paymentTransactionsToolbar,
      @NonNull RecyclerView recyclePaymentTransactions,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.filter = filter;
    this.paymentStateLayout = paymentStateLayout;
    this.paymentTransactionsToolbar = paymentTransactionsToolbar;
    this.recyclePaymentTransactions = recyclePaymentTransactions;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent is used and nothing is attached.
   */
  @NonNull
  public static PaymentActivityBaseRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params in the inflater call; the explicit addView afterwards
   * does the attaching, which needs a non-null parent.
   */
  @NonNull
  public static PaymentActivityBaseRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_activity_base_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityBaseRefreshBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it is read only after a break, to build the error
    // message.
    int id;
    missingId: {
      id = R.id.filter;
      FtFilterWidget filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.payment_state_layout;
      StateLayout paymentStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentStateLayout == null) {
        break missingId;
      }

      id = R.id.payment_transactions_toolbar;
      CusToolBar paymentTransactionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentTransactionsToolbar == null) {
        break missingId;
      }

      id = R.id.recycle_payment_transactions;
      RecyclerView recyclePaymentTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclePaymentTransactions == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws a
      // ClassCastException here.
      return new PaymentActivityBaseRefreshBinding((ConstraintLayout) rootView, filter,
          paymentStateLayout, paymentTransactionsToolbar, recyclePaymentTransactions,
          refreshLayout);
    }
    // For instance, if refresh_layout is the only missing view, four lookups succeed, the fifth
    // breaks with id set to R.id.refresh_layout, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
