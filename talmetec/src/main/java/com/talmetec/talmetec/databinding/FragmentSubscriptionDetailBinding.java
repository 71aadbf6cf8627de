/*
 * Binds the fragment_subscription_detail layout: the price, expiry and ending TextViews, the
 * payments and cancel-subscription LinearLayouts, the terms text, the cancel button and a loading
 * ProgressBar. inflate turns the layout into a view tree and passes its root to bind. bind
 * resolves eight ids in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that carries that id's resource name. The private constructor is reached
 * only when all eight are found, so every public field of a returned holder is non-null and, being
 * final, keeps pointing at the same view.
 */
package com.talmetec.talmetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/fragment_subscription_detail.xml that the code binds. */
public final class FragmentSubscriptionDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvEnding;

  @NonNull
  public final LinearLayout llPayments;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final LinearLayout llCancelSubscription;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Reached only from bind after all checks pass; the parameter order matches the order of the
   * lookups there.
   */
  private FragmentSubscriptionDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrice, @NonNull TextView tvExpired, @NonNull TextView tvEnding, @NonNull LinearLayout llPayments, @NonNull TextView tvTerms, @NonNull LinearLayout llCancelSubscription, @NonNull Button btnCancel, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvExpired = tvExpired;
    this.tvEnding = tvEnding;
    this.llPayments = llPayments;
    this.tvTerms = tvTerms;
    this.llCancelSubscription = llCancelSubscription;
    this.btnCancel = btnCancel;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment happens through parent.addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_subscription_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionDetailBinding bind(@NonNull View rootView) {
    // Each lookup searches below rootView by id and narrows the result to the declared type. A
    // view with the right id but another class fails with ClassCastException instead of reaching
    // the null check.
    TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
    if (tvPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_price)));
    }
    TextView tvExpired = ViewBindings.findChildViewById(rootView, R.id.tv_expired);
    if (tvExpired == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_expired)));
    }
    TextView tvEnding = ViewBindings.findChildViewById(rootView, R.id.tv_ending);
    if (tvEnding == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_ending)));
    }
    LinearLayout llPayments = ViewBindings.findChildViewById(rootView, R.id.ll_payments);
    if (llPayments == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_payments)));
    }
    TextView tvTerms = ViewBindings.findChildViewById(rootView, R.id.tv_terms);
    if (tvTerms == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_terms)));
    }
    LinearLayout llCancelSubscription = ViewBindings.findChildViewById(rootView, R.id.ll_cancel_subscription);
    if (llCancelSubscription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_cancel_subscription)));
    }
    Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
    if (btnCancel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_cancel)));
    }
    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
    if (pbLoading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pb_loading)));
    }
    // A root that is not a LinearLayout fails this cast, even though all eight lookups have
    // succeeded.
    return new FragmentSubscriptionDetailBinding((LinearLayout) rootView, tvPrice, tvExpired, tvEnding, llPayments, tvTerms, llCancelSubscription, btnCancel, pbLoading);
  }
}
