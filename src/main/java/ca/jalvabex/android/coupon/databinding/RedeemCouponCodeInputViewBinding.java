/*
 * Binds the coupon code input view's layout, which is inflated straight into a caller-supplied
 * parent. inflate adds the layout's children to that parent, and bind then finds the code edit
 * text and the clear icon inside it. The parent itself becomes the binding's root, so it has no
 * separate root view of its own.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatEditText;

public final class RedeemCouponCodeInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText etCouponCode;

  @NonNull
  public final ImageView ivClearContent;

  private RedeemCouponCodeInputViewBinding(@NonNull View rootView,
      @NonNull AppCompatEditText etCouponCode, @NonNull ImageView ivClearContent) {
    this.rootView = rootView;
    this.etCouponCode = etCouponCode;
    this.ivClearContent = ivClearContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemCouponCodeInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached variant, so the parent is rejected before inflation rather than failing
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children land directly in parent and
    // bind must search parent, not a new root.
    inflater.inflate(R.layout.redeem_coupon_code_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RedeemCouponCodeInputViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.et_coupon_code;
      AppCompatEditText etCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (etCouponCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_content;
      ImageView ivClearContent = ViewBindings.findChildViewById(rootView, id);
      if (ivClearContent == null) {
        break missingId;
      }

      // The root is kept as a plain View because it is the caller's own container rather than a
      // view this layout creates.
      return new RedeemCouponCodeInputViewBinding(rootView, etCouponCode, ivClearContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
