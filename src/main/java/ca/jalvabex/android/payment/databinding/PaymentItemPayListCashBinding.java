/*
 * Binds the pay-list cash row, a layout whose root is a LinearLayout that also serves as the
 * walletLayout field. Callers either inflate the layout, optionally attaching it to a parent, or
 * bind a root that is already inflated. Both routes end in bind, which looks up six required
 * descendants and throws a NullPointerException naming the first one that is missing.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class PaymentItemPayListCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final GlideImageViewCompat ivBg;

  @NonNull
  public final ImageView ivCashArrow;

  @NonNull
  public final LinearLayout llWalletDes;

  @NonNull
  public final TextView tvCashTitle;

  @NonNull
  public final TextView tvCashType;

  /**
   * The same object as the root: bind casts rootView for both, so walletLayout == getRoot().
   */
  @NonNull
  public final LinearLayout walletLayout;

  private PaymentItemPayListCashBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull GlideImageViewCompat ivBg,
      @NonNull ImageView ivCashArrow, @NonNull LinearLayout llWalletDes,
      @NonNull TextView tvCashTitle, @NonNull TextView tvCashType,
      @NonNull LinearLayout walletLayout) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBg = ivBg;
    this.ivCashArrow = ivCashArrow;
    this.llWalletDes = llWalletDes;
    this.tvCashTitle = tvCashTitle;
    this.tvCashType = tvCashType;
    this.walletLayout = walletLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it to one.
   */
  @NonNull
  public static PaymentItemPayListCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemPayListCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent supplies only layout params and
    // the returned root is always the new view. Attaching is done explicitly below, and
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.payment_item_pay_list_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemPayListCashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break from any lookup skips the constructor and lands on the error path with id set.
    // Checks run top to bottom, so cl_content is reported ahead of tv_cash_type when both are
    // absent.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      GlideImageViewCompat ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cash_arrow;
      ImageView ivCashArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCashArrow == null) {
        break missingId;
      }

      id = R.id.ll_wallet_des;
      LinearLayout llWalletDes = ViewBindings.findChildViewById(rootView, id);
      if (llWalletDes == null) {
        break missingId;
      }

      id = R.id.tv_cash_title;
      TextView tvCashTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCashTitle == null) {
        break missingId;
      }

      id = R.id.tv_cash_type;
      TextView tvCashType = ViewBindings.findChildViewById(rootView, id);
      if (tvCashType == null) {
        break missingId;
      }

      // No lookup is needed because the wallet layout is the root. The cast throws
      // ClassCastException if rootView is not a LinearLayout, and that happens only after all six
      // lookups pass.
      LinearLayout walletLayout = (LinearLayout) rootView;

      return new PaymentItemPayListCashBinding((LinearLayout) rootView, clContent, ivBg, ivCashArrow,
          llWalletDes, tvCashTitle, tvCashType, walletLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
