/*
 * Collects the views of the payment_activity_sel_method layout into final fields beside the
 * ConstraintLayout root: a RecyclerView, a StateLayout, a CusToolBar and a TextView. Both inflate
 * overloads lead into bind. bind checks the four ids in the order the fields are declared and
 * throws NullPointerException with the resource name of the first absent one. An instance exists
 * only when every view was found, so the fields need no null checks.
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
import ca.jalvabex.android.statelayout.StateLayout;
import ca.jalvabex.android.widgets.toolbar.CusToolBar;

public final class PaymentActivitySelMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView paymentChooseList;

  @NonNull
  public final StateLayout paymentPayState;

  @NonNull
  public final CusToolBar paymentSelToolbar;

  /**
   * A plain android.widget.TextView, so the layout may declare any TextView subclass for
   * tv_error_tips.
   */
  @NonNull
  public final TextView tvErrorTips;

  private PaymentActivitySelMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView paymentChooseList, @NonNull StateLayout paymentPayState,
      @NonNull CusToolBar paymentSelToolbar, @NonNull TextView tvErrorTips) {
    this.rootView = rootView;
    this.paymentChooseList = paymentChooseList;
    this.paymentPayState = paymentPayState;
    this.paymentSelToolbar = paymentSelToolbar;
    this.tvErrorTips = tvErrorTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivitySelMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result has no parent and no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivitySelMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated root. When a parent is given, it only
    // shapes the layout params until the branch below adds the view.
    View root = inflater.inflate(R.layout.payment_activity_sel_method, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivitySelMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids shared with PaymentActivitySelMethodV2Binding (payment_choose_list,
      // payment_sel_toolbar, tv_error_tips) are looked up only beneath this layout's root.
      id = R.id.payment_choose_list;
      RecyclerView paymentChooseList = ViewBindings.findChildViewById(rootView, id);
      if (paymentChooseList == null) {
        break missingId;
      }

      id = R.id.payment_pay_state;
      StateLayout paymentPayState = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayState == null) {
        break missingId;
      }

      id = R.id.payment_sel_toolbar;
      CusToolBar paymentSelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelToolbar == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root is cast only after all
      // four lookups succeed.
      return new PaymentActivitySelMethodBinding((ConstraintLayout) rootView, paymentChooseList,
          paymentPayState, paymentSelToolbar, tvErrorTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
