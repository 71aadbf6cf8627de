/*
 * Binds a countdown text view that is inflated straight into a caller's container. inflate adds
 * the layout to parent and binds on parent, so the container is the root. bind needs only one
 * child, so it checks it inline with no labeled block.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiSuperCouponCountDownViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvCountDown;

  private UiSuperCouponCountDownViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvCountDown) {
    this.rootView = rootView;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSuperCouponCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the views are always attached to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ui_super_coupon_count_down_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UiSuperCouponCountDownViewBinding bind(@NonNull View rootView) {
    int id = R.id.tv_count_down;
    AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
    if (tvCountDown == null) {
      // getResourceName turns the numeric ID back into its resource name for the message. It runs
      // only on failure.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UiSuperCouponCountDownViewBinding(rootView, tvCountDown);
  }
}
