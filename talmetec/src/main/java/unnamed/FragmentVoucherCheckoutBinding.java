/*
 * Inflates or wraps the voucher checkout layout and binds its deal container, a DealView, a
 * PaymentMethodView and the place order button beneath a LinearLayout root. Both inflate overloads
 * end in bind, the only place an instance is built, so every binding returned holds all four views
 * or binding fails naming the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.checkout.DealView;
import com.talmetec.talmetec.view.checkout.PaymentMethodView;

/** The views of layout/fragment_voucher_checkout.xml that the code binds. */
public final class FragmentVoucherCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dealContainer;

  /**
   * DealView and PaymentMethodView are custom views; bind assigns whatever carries their ids, so
   * the layout must declare those ids with these classes or binding throws ClassCastException.
   */
  @NonNull
  public final DealView voucherView;

  @NonNull
  public final PaymentMethodView viewPaymentMethod;

  @NonNull
  public final Button btnPlaceOrder;

  /**
   * Private; bind is the single caller and passes only checked, non-null views.
   */
  private FragmentVoucherCheckoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dealContainer, @NonNull DealView voucherView, @NonNull PaymentMethodView viewPaymentMethod, @NonNull Button btnPlaceOrder) {
    this.rootView = rootView;
    this.dealContainer = dealContainer;
    this.voucherView = voucherView;
    this.viewPaymentMethod = viewPaymentMethod;
    this.btnPlaceOrder = btnPlaceOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the parent shapes only layout params; addView below attaches,
    // and it throws when attachToParent is true with no parent.
    View root = inflater.inflate(R.layout.fragment_voucher_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherCheckoutBinding bind(@NonNull View rootView) {
    // Lookups run in field order beneath the root; the first missing view throws
    // NullPointerException with its resource name before later ones are searched.
    LinearLayout dealContainer = ViewBindings.findChildViewById(rootView, R.id.deal_container);
    if (dealContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.deal_container)));
    }
    DealView voucherView = ViewBindings.findChildViewById(rootView, R.id.voucher_view);
    if (voucherView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.voucher_view)));
    }
    PaymentMethodView viewPaymentMethod = ViewBindings.findChildViewById(rootView, R.id.view_payment_method);
    if (viewPaymentMethod == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_payment_method)));
    }
    Button btnPlaceOrder = ViewBindings.findChildViewById(rootView, R.id.btn_place_order);
    if (btnPlaceOrder == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_place_order)));
    }
    // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
    // four lookups pass.
    return new FragmentVoucherCheckoutBinding((LinearLayout) rootView, dealContainer, voucherView, viewPaymentMethod, btnPlaceOrder);
  }
}
