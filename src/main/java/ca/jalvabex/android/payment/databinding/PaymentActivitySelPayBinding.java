/*
 * Holds typed references to the views of the payment_activity_sel_pay layout, so callers reach
 * them as fields instead of by repeated lookups. Both inflate overloads inflate that layout and
 * pass the resulting tree to bind. bind looks up eight required child views by id in a fixed
 * order, stops at the first one that is absent, and reports that view's resource name in a
 * NullPointerException. Only when every lookup succeeds does bind call the private constructor, so
 * any instance holds non-null references for all its view fields, and getRoot returns the root
 * that was bound.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.widget.PaymentBaseButton;
import ca.jalvabex.android.statelayout.StateLayout;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentActivitySelPayBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as ConstraintLayout because bind casts
   * the root to that type, and that cast throws ClassCastException for any other root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is non-null in any instance, because
   * bind stops before construction when any lookup returns null.
   */
  @NonNull
  public final PaymentBaseButton paymentPayConfirm;

  @NonNull
  public final RecyclerView paymentPayContent;

  @NonNull
  public final ConstraintLayout paymentPayPos;

  @NonNull
  public final StateLayout paymentPayState;

  @NonNull
  public final CusToolBar paymentPayToolbar;

  @NonNull
  public final AppCompatTextView tvBottomTips;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final View viewBottomTips;

  private PaymentActivitySelPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentBaseButton paymentPayConfirm, @NonNull RecyclerView paymentPayContent,
      @NonNull ConstraintLayout paymentPayPos, @NonNull StateLayout paymentPayState,
      @NonNull CusToolBar paymentPayToolbar, @NonNull AppCompatTextView tvBottomTips,
      @NonNull TextView tvErrorTips, @NonNull View viewBottomTips) {
    this.rootView = rootView;
    this.paymentPayConfirm = paymentPayConfirm;
    this.paymentPayContent = paymentPayContent;
    this.paymentPayPos = paymentPayPos;
    this.paymentPayState = paymentPayState;
    this.paymentPayToolbar = paymentPayToolbar;
    this.tvBottomTips = tvBottomTips;
    this.tvErrorTips = tvErrorTips;
    this.viewBottomTips = viewBottomTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivitySelPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no parent and gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivitySelPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params from it, and attachment is done separately below. When attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.payment_activity_sel_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivitySelPayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.payment_pay_confirm;
      PaymentBaseButton paymentPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayConfirm == null) {
        break missingId;
      }

      id = R.id.payment_pay_content;
      RecyclerView paymentPayContent = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayContent == null) {
        break missingId;
      }

      id = R.id.payment_pay_pos;
      ConstraintLayout paymentPayPos = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayPos == null) {
        break missingId;
      }

      id = R.id.payment_pay_state;
      StateLayout paymentPayState = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayState == null) {
        break missingId;
      }

      id = R.id.payment_pay_toolbar;
      CusToolBar paymentPayToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayToolbar == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      AppCompatTextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.view_bottom_tips;
      View viewBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomTips == null) {
        break missingId;
      }

      return new PaymentActivitySelPayBinding((ConstraintLayout) rootView, paymentPayConfirm,
          paymentPayContent, paymentPayPos, paymentPayState, paymentPayToolbar, tvBottomTips,
          tvErrorTips, viewBottomTips);
    }
    // For example, if payment_pay_confirm is found but payment_pay_content is not, id still holds
    // R.id.payment_pay_content, and the message ends with its full name in
    // package:id/payment_pay_content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
