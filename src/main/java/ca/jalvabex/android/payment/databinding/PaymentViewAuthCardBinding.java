/*
 * Gives typed access to the three views of the payment_view_auth_card layout, rooted in a
 * RelativeLayout. inflate builds the tree and calls bind. bind looks up each child by id and
 * either throws naming the first missing id or passes the views to the private constructor, which
 * only stores them.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class PaymentViewAuthCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivAuthCard;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvAuthCardNumber;

  private PaymentViewAuthCardBinding(@NonNull RelativeLayout rootView,
      @NonNull GlideImageViewCompat ivAuthCard, @NonNull ImageView ivDot,
      @NonNull TextView tvAuthCardNumber) {
    this.rootView = rootView;
    this.ivAuthCard = ivAuthCard;
    this.ivDot = ivDot;
    this.tvAuthCardNumber = tvAuthCardNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewAuthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewAuthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params, while false leaves the
    // root unattached; when attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.payment_view_auth_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewAuthCardBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup, so breaking out of this block skips the
    // constructor and leaves id naming the view that was missing.
    missingId: {
      id = R.id.iv_auth_card;
      GlideImageViewCompat ivAuthCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthCard == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tv_auth_card_number;
      TextView tvAuthCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCardNumber == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new PaymentViewAuthCardBinding((RelativeLayout) rootView, ivAuthCard, ivDot,
          tvAuthCardNumber);
    }
    // Example: if iv_auth_card is missing, the first break fires with id still R.id.iv_auth_card,
    // so that resource name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
