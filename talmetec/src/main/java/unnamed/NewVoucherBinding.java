/*
 * Binds a voucher layout: a LinearLayout root holding a coupon button, itself a LinearLayout, and
 * a coupon count text. inflate creates the view, attaches it only when asked, and passes the root
 * to bind. bind requires both views and throws NullPointerException naming the first missing ID.
 */
package unnamed;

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

/** The views of layout/new_voucher.xml that the code binds. */
public final class NewVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout with the coupon_button ID, found among the root's descendants and separate from
   * the root.
   */
  @NonNull
  public final LinearLayout couponButton;

  @NonNull
  public final TextView couponCount;

  private NewVoucherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout couponButton, @NonNull TextView couponCount) {
    this.rootView = rootView;
    this.couponButton = couponButton;
    this.couponCount = couponCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.new_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewVoucherBinding bind(@NonNull View rootView) {
    LinearLayout couponButton = ViewBindings.findChildViewById(rootView, R.id.coupon_button);
    if (couponButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.coupon_button)));
    }
    TextView couponCount = ViewBindings.findChildViewById(rootView, R.id.coupon_count);
    if (couponCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.coupon_count)));
    }
    // The cast to LinearLayout requires bind to be given the layout's own root.
    return new NewVoucherBinding((LinearLayout) rootView, couponButton, couponCount);
  }
}
