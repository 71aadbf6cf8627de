/*
 * Binds the coupon line layout, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. inflate adds the layout's children to parent and then
 * calls bind on parent itself, so the binding's root is that parent. The three fields are children
 * found beneath it.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;
import ca.jalvabex.common.widgets.DashDividerView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiCouponLineViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DashDividerView dashLine;

  @NonNull
  public final AppCompatTextView ivBottomRound;

  @NonNull
  public final AppCompatTextView ivTopRound;

  private UiCouponLineViewLayoutBinding(@NonNull View rootView, @NonNull DashDividerView dashLine,
      @NonNull AppCompatTextView ivBottomRound, @NonNull AppCompatTextView ivTopRound) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.ivBottomRound = ivBottomRound;
    this.ivTopRound = ivTopRound;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCouponLineViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // here with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, and its return value is not used
    // because bind works from parent.
    inflater.inflate(R.layout.ui_coupon_line_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UiCouponLineViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dash_line;
      DashDividerView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.iv_bottom_round;
      AppCompatTextView ivBottomRound = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRound == null) {
        break missingId;
      }

      id = R.id.iv_top_round;
      AppCompatTextView ivTopRound = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRound == null) {
        break missingId;
      }

      return new UiCouponLineViewLayoutBinding(rootView, dashLine, ivBottomRound, ivTopRound);
    }
    // id holds the last id tried, which is the first one not found; a missing iv_bottom_round, for
    // example, puts its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
