/*
 * Binds the payment_item_transactions layout, a ConstraintLayout root with six children: an expand
 * icon, a details container and four text fields. Both inflate overloads create the root detached;
 * the three-argument form may add it to a parent, and both then call bind. bind checks each child
 * id in a fixed order and constructs the binding only when all six are present. A missing child
 * stops the build with an exception naming that view's resource.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentItemTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTransactionExpand;

  @NonNull
  public final LinearLayoutCompat llTradeDetailsLayout;

  @NonNull
  public final AppCompatTextView tvTransactionExpirationDate;

  @NonNull
  public final AppCompatTextView tvTransactionName;

  @NonNull
  public final AppCompatTextView tvTransactionTime;

  @NonNull
  public final AppCompatTextView tvTransactionValue;

  /**
   * Private and called only from bind after all six lookups return views, so every field is
   * non-null.
   */
  private PaymentItemTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTransactionExpand,
      @NonNull LinearLayoutCompat llTradeDetailsLayout,
      @NonNull AppCompatTextView tvTransactionExpirationDate,
      @NonNull AppCompatTextView tvTransactionName, @NonNull AppCompatTextView tvTransactionTime,
      @NonNull AppCompatTextView tvTransactionValue) {
    this.rootView = rootView;
    this.ivTransactionExpand = ivTransactionExpand;
    this.llTradeDetailsLayout = llTradeDetailsLayout;
    this.tvTransactionExpirationDate = tvTransactionExpirationDate;
    this.tvTransactionName = tvTransactionName;
    this.tvTransactionTime = tvTransactionTime;
    this.tvTransactionValue = tvTransactionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, returning an unattached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; attaching, if asked for,
    // happens next.
    View root = inflater.inflate(R.layout.payment_item_transactions, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The expand icon is checked first; when several children are missing, the earliest in this
      // sequence is the one reported.
      id = R.id.iv_transaction_expand;
      AppCompatImageView ivTransactionExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionExpand == null) {
        break missingId;
      }

      id = R.id.ll_trade_details_layout;
      LinearLayoutCompat llTradeDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTradeDetailsLayout == null) {
        break missingId;
      }

      id = R.id.tv_transaction_expiration_date;
      // Lookups go by id, so if the expiration-date text is absent, the three transaction fields
      // listed after it are never searched for.
      AppCompatTextView tvTransactionExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_transaction_name;
      AppCompatTextView tvTransactionName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionName == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      AppCompatTextView tvTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      id = R.id.tv_transaction_value;
      AppCompatTextView tvTransactionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast happens only after every child lookup has
      // passed.
      return new PaymentItemTransactionsBinding((ConstraintLayout) rootView, ivTransactionExpand,
          llTradeDetailsLayout, tvTransactionExpirationDate, tvTransactionName, tvTransactionTime,
          tvTransactionValue);
    }
    // Converts the id left by the break, for example R.id.tv_transaction_time when the first four
    // lookups passed, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
