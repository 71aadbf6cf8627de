/*
 * Holds the inflated view tree of one layout together with eight of its child views in public
 * final fields, so callers reach each child without a lookup of their own. Both inflate overloads
 * build the tree and hand its root to bind, which finds each child in a fixed order and calls the
 * private constructor only after all eight are found. A missing child, or a root that is not a
 * RelativeLayout, ends in an exception, so no instance ever holds an absent view.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.widget.PaymentBaseButton;
import ca.jalvabex.android.statelayout.StateLayout;

public final class PaymentFragmentAvsAuthBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose return type is narrowed to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, this is assigned once in the constructor and is never null,
   * because bind constructs only after each lookup has succeeded.
   */
  @NonNull
  public final ImageView ivAvsClear;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final ConstraintLayout paymentPayPos;

  @NonNull
  public final StateLayout paymentStateLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final PaymentBaseButton tvAuthAvsVerify;

  @NonNull
  public final TextView tvAuthTips;

  @NonNull
  public final TextView tvAvsAddress;

  private PaymentFragmentAvsAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvsClear, @NonNull LinearLayout llForm,
      @NonNull ConstraintLayout paymentPayPos, @NonNull StateLayout paymentStateLayout,
      @NonNull NestedScrollView scrollview, @NonNull PaymentBaseButton tvAuthAvsVerify,
      @NonNull TextView tvAuthTips, @NonNull TextView tvAvsAddress) {
    this.rootView = rootView;
    this.ivAvsClear = ivAvsClear;
    this.llForm = llForm;
    this.paymentPayPos = paymentPayPos;
    this.paymentStateLayout = paymentStateLayout;
    this.scrollview = scrollview;
    this.tvAuthAvsVerify = tvAuthAvsVerify;
    this.tvAuthTips = tvAuthTips;
    this.tvAvsAddress = tvAvsAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFragmentAvsAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout parameters for the
    // root from, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFragmentAvsAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.payment_fragment_avs_auth, parent, false);
    // Attaching is done by hand instead; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFragmentAvsAuthBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that failed: with
    // ll_form absent, the second check breaks and the message names ll_form even if later views
    // are also absent.
    missingId: {
      id = R.id.iv_avs_clear;
      ImageView ivAvsClear = ViewBindings.findChildViewById(rootView, id);
      if (ivAvsClear == null) {
        break missingId;
      }

      id = R.id.ll_form;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.payment_pay_pos;
      ConstraintLayout paymentPayPos = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayPos == null) {
        break missingId;
      }

      id = R.id.payment_state_layout;
      StateLayout paymentStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentStateLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_auth_avs_verify;
      PaymentBaseButton tvAuthAvsVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthAvsVerify == null) {
        break missingId;
      }

      id = R.id.tv_auth_tips;
      TextView tvAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTips == null) {
        break missingId;
      }

      id = R.id.tv_avs_address;
      TextView tvAvsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAvsAddress == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the cast throws ClassCastException when
      // the root is not a RelativeLayout.
      return new PaymentFragmentAvsAuthBinding((RelativeLayout) rootView, ivAvsClear, llForm,
          paymentPayPos, paymentStateLayout, scrollview, tvAuthAvsVerify, tvAuthTips, tvAvsAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
