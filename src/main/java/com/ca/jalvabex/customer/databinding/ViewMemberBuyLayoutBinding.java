/*
 * Inflates or wraps the member buy layout and exposes its button container, row, three texts and
 * the root itself under two names. Both inflate overloads inflate detached, optionally attach by
 * hand and call bind. bind looks up five children by id in order, stopping with a
 * NullPointerException that names the first missing id. memberBuyView is taken from the root
 * rather than looked up, so it cannot be reported missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.StrickTextView;

public final class ViewMemberBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBuyBtn;

  @NonNull
  public final LinearLayout llBuyPrime;

  /**
   * This field refers to the same object as rootView; the root carries the id of this name, and
   * the child search does not match the root itself.
   */
  @NonNull
  public final ConstraintLayout memberBuyView;

  @NonNull
  public final TextView tvBuyPop;

  @NonNull
  public final StrickTextView tvBuyPrimeReductionAmount;

  @NonNull
  public final TextView tvBuyPrimeTitle;

  private ViewMemberBuyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBuyBtn, @NonNull LinearLayout llBuyPrime,
      @NonNull ConstraintLayout memberBuyView, @NonNull TextView tvBuyPop,
      @NonNull StrickTextView tvBuyPrimeReductionAmount, @NonNull TextView tvBuyPrimeTitle) {
    this.rootView = rootView;
    this.clBuyBtn = clBuyBtn;
    this.llBuyPrime = llBuyPrime;
    this.memberBuyView = memberBuyView;
    this.tvBuyPop = tvBuyPop;
    this.tvBuyPrimeReductionAmount = tvBuyPrimeReductionAmount;
    this.tvBuyPrimeTitle = tvBuyPrimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays with the code below so the layout root, not the parent, reaches bind; a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.view_member_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberBuyLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cl_buy_btn;
      ConstraintLayout clBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBuyBtn == null) {
        break missingId;
      }

      id = R.id.ll_buy_prime;
      LinearLayout llBuyPrime = ViewBindings.findChildViewById(rootView, id);
      if (llBuyPrime == null) {
        break missingId;
      }

      // This cast needs no lookup and cannot break out of the block; if the root is not a
      // ConstraintLayout it throws ClassCastException before the remaining lookups run.
      ConstraintLayout memberBuyView = (ConstraintLayout) rootView;

      id = R.id.tv_buy_pop;
      TextView tvBuyPop = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPop == null) {
        break missingId;
      }

      // Typed as StrickTextView, so a view with this id of another class fails at the cast, not as
      // a missing view.
      id = R.id.tv_buy_prime_reductionAmount;
      StrickTextView tvBuyPrimeReductionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrimeReductionAmount == null) {
        break missingId;
      }

      id = R.id.tv_buy_prime_title;
      TextView tvBuyPrimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrimeTitle == null) {
        break missingId;
      }

      // The root is cast a second time here; this gives the same object already held in
      // memberBuyView.
      return new ViewMemberBuyLayoutBinding((ConstraintLayout) rootView, clBuyBtn, llBuyPrime,
          memberBuyView, tvBuyPop, tvBuyPrimeReductionAmount, tvBuyPrimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
