/*
 * Binds the subscription payment row: inflate builds the row from its layout and passes the new
 * view to bind, which looks up each required child by id. The result holds the root LinearLayout,
 * the three text views and the divider. If a child is missing, bind throws a NullPointerException
 * naming that id's resource name.
 */
package com.talmetec.talmetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/li_subscription_payment.xml that the code binds. */
public final class LiSubscriptionPaymentBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the given root to it; a root of any other class
   * fails that cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPaymentUpdated;

  @NonNull
  public final TextView tvPaymentState;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View divider;

  private LiSubscriptionPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPaymentUpdated, @NonNull TextView tvPaymentState, @NonNull TextView tvPrice, @NonNull View divider) {
    this.rootView = rootView;
    this.tvPaymentUpdated = tvPaymentUpdated;
    this.tvPaymentState = tvPaymentState;
    this.tvPrice = tvPrice;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSubscriptionPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the layout's root layout_*
    // attributes against, so they are not applied until whoever adds the row supplies parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSubscriptionPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the inflated row itself rather than the
    // parent; parent only supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.li_subscription_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSubscriptionPaymentBinding bind(@NonNull View rootView) {
    // The lookups run in field order, and the first missing view throws, so later ids are not
    // checked.
    TextView tvPaymentUpdated = ViewBindings.findChildViewById(rootView, R.id.tv_payment_updated);
    if (tvPaymentUpdated == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_payment_updated)));
    }
    TextView tvPaymentState = ViewBindings.findChildViewById(rootView, R.id.tv_payment_state);
    if (tvPaymentState == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_payment_state)));
    }
    TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
    if (tvPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_price)));
    }
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.divider)));
    }
    // The cast assumes the layout's root is a LinearLayout, matching the rootView field's type.
    return new LiSubscriptionPaymentBinding((LinearLayout) rootView, tvPaymentUpdated, tvPaymentState, tvPrice, divider);
  }
}
