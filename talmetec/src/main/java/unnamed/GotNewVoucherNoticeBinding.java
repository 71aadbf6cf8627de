/*
 * Binds two controls under a LinearLayout root. Both inflate overloads inflate the resource,
 * optionally add it to a parent and pass it to bind. bind looks up each id and throws on the first
 * one absent before building the instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/got_new_voucher_notice.xml that the code binds. */
public final class GotNewVoucherNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView, not a Button, so the lookup in bind succeeds only if the view under
   * R.id.btn_close is an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnViewCoupon;

  private GotNewVoucherNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull Button btnViewCoupon) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnViewCoupon = btnViewCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GotNewVoucherNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GotNewVoucherNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the returned root. With attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.got_new_voucher_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GotNewVoucherNoticeBinding bind(@NonNull View rootView) {
    // If both ids are missing, only btn_close is reported, because it is checked first.
    ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
    if (btnClose == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_close)));
    }
    Button btnViewCoupon = ViewBindings.findChildViewById(rootView, R.id.btn_view_coupon);
    if (btnViewCoupon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_view_coupon)));
    }
    // The cast runs after both lookups, so a root that is not a LinearLayout fails with a
    // ClassCastException even when both ids are found.
    return new GotNewVoucherNoticeBinding((LinearLayout) rootView, btnClose, btnViewCoupon);
  }
}
