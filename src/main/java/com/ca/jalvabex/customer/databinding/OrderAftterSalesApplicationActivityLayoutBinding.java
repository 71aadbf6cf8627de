/*
 * Binds the after-sales application screen layout, a ConstraintLayout root with a toolbar, a
 * submit text view and a reason-submit card. Both inflate overloads produce the root and call
 * bind. bind requires all three views and throws a NullPointerException naming the first missing
 * ID. getRoot returns the ConstraintLayout.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.services.view.card.OrderAfterSalesReasonSubmitCard;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderAftterSalesApplicationActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final OrderAfterSalesReasonSubmitCard viewReasonSubmit;

  private OrderAftterSalesApplicationActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusToolBar toolbar, @NonNull AppCompatTextView tvSubmit,
      @NonNull OrderAfterSalesReasonSubmitCard viewReasonSubmit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
    this.viewReasonSubmit = viewReasonSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAftterSalesApplicationActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAftterSalesApplicationActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind expects.
    // Attaching is left to the step below.
    View root = inflater.inflate(R.layout.order_aftter_sales_application_activity_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAftterSalesApplicationActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID, so after a break id names the first missing view: the
    // toolbar, then the submit text, then the card.
    missingId: {
      id = R.id.toolbar;
      CusToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_reason_submit;
      OrderAfterSalesReasonSubmitCard viewReasonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (viewReasonSubmit == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new OrderAftterSalesApplicationActivityLayoutBinding((ConstraintLayout) rootView,
          toolbar, tvSubmit, viewReasonSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
