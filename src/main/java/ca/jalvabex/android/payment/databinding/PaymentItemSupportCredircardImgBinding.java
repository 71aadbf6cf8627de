/*
 * Wraps payment_item_support_credircard_img, whose whole layout is a single GlideImageViewCompat
 * acting as both the root and the only bound view. The inflate overloads create it detached, may
 * attach it to a parent, and then bind casts it.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class PaymentItemSupportCredircardImgBinding implements ViewBinding {
  @NonNull
  private final GlideImageViewCompat rootView;

  @NonNull
  public final GlideImageViewCompat paymentSupportImg;

  private PaymentItemSupportCredircardImgBinding(@NonNull GlideImageViewCompat rootView,
      @NonNull GlideImageViewCompat paymentSupportImg) {
    this.rootView = rootView;
    this.paymentSupportImg = paymentSupportImg;
  }

  @Override
  @NonNull
  public GlideImageViewCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the image view comes back unattached.
   */
  @NonNull
  public static PaymentItemSupportCredircardImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemSupportCredircardImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_item_support_credircard_img, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemSupportCredircardImgBinding bind(@NonNull View rootView) {
    // Explicit check because no child lookup runs here that could catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and paymentSupportImg are the same object; a root of any other type fails this cast
    // before the binding is built.
    GlideImageViewCompat paymentSupportImg = (GlideImageViewCompat) rootView;

    return new PaymentItemSupportCredircardImgBinding((GlideImageViewCompat) rootView,
        paymentSupportImg);
  }
}
