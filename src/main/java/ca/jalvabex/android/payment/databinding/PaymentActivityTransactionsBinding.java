/*
 * Gives typed access to the five child views of the transactions screen layout, which has a
 * ConstraintLayout root. The inflate overloads inflate the layout and hand its root to bind. bind
 * finds each child by id and either returns an instance with every field set, or throws with the
 * resource name of the first id it could not find.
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

public final class PaymentActivityTransactionsBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout, so the layout's root
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FtFilterWidget filter;

  @NonNull
  public final StateLayout paymentStateLayout;

  @NonNull
  public final CusToolBar paymentTransactionsToolbar;

  @NonNull
  public final RecyclerView recyclePaymentTransactions;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private PaymentActivityTransactionsBinding(@NonNull ConstraintLayout rootView,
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
   * Same as the three-argument form with a null parent and no attachment, so the caller must add
   * getRoot to a view tree.
   */
  @NonNull
  public static PaymentActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static PaymentActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply while still
    // returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.payment_activity_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is filter, state layout, toolbar, recycler view, then refresh layout. If two of
   * these ids are missing, only the earlier one in that order appears in the exception.
   */
  @NonNull
  public static PaymentActivityTransactionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break leaves this block with id still set to the id whose lookup returned null.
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

      // All five views were found by the time control gets here.
      return new PaymentActivityTransactionsBinding((ConstraintLayout) rootView, filter,
          paymentStateLayout, paymentTransactionsToolbar, recyclePaymentTransactions, refreshLayout);
    }
    // The last id tried is the one that failed; its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
