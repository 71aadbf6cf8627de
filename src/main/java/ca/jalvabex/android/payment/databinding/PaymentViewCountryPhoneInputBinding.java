/*
 * Gives typed access to the views of the payment_view_country_phone_input layout, rooted in a
 * ConstraintLayout. inflate builds the tree from the layout and passes its root to bind. bind
 * resolves each required child by id in order and either throws with the first missing id or
 * stores the views through the private constructor. Callers then reach the tree through the public
 * fields and getRoot.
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
import ca.jalvabex.android.payment.dropin.widget.phone.PaymentPhoneInputFormatView;

public final class PaymentViewCountryPhoneInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentPhoneInputFormatView etLoginMobile;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llCountryLayout;

  @NonNull
  public final TextView tvCountryNum;

  private PaymentViewCountryPhoneInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentPhoneInputFormatView etLoginMobile, @NonNull ImageView ivClear,
      @NonNull LinearLayout llCountryLayout, @NonNull TextView tvCountryNum) {
    this.rootView = rootView;
    this.etLoginMobile = etLoginMobile;
    this.ivClear = ivClear;
    this.llCountryLayout = llCountryLayout;
    this.tvCountryNum = tvCountryNum;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewCountryPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewCountryPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view equal to the layout root, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.payment_view_country_phone_input, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewCountryPhoneInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_login_mobile;
      // The lookup searches only inside rootView, and the generic result takes the
      // PaymentPhoneInputFormatView type, so a mismatched view class throws ClassCastException.
      PaymentPhoneInputFormatView etLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (etLoginMobile == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_country_layout;
      LinearLayout llCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCountryLayout == null) {
        break missingId;
      }

      id = R.id.tv_country_num;
      TextView tvCountryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryNum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives a view that is not a
      // ConstraintLayout.
      return new PaymentViewCountryPhoneInputBinding((ConstraintLayout) rootView, etLoginMobile,
          ivClear, llCountryLayout, tvCountryNum);
    }
    // If both iv_clear and tv_country_num are absent, the earlier lookup breaks first, so only
    // iv_clear is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
