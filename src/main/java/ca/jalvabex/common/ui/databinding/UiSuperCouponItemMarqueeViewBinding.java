/*
 * Binds a marquee item: a LinearLayout root holding one coupon text view. The inflate overloads
 * build the view from its resource, may add it to a parent, and pass it to bind. bind requires the
 * text view to be present and the root to be a LinearLayout.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiSuperCouponItemMarqueeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSuperCouponMarquee;

  private UiSuperCouponItemMarqueeViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSuperCouponMarquee) {
    this.rootView = rootView;
    this.tvSuperCouponMarquee = tvSuperCouponMarquee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSuperCouponItemMarqueeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSuperCouponItemMarqueeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_super_coupon_item_marquee_view, parent, false);
    // parent is used only when attachToParent is true, and then it must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSuperCouponItemMarqueeViewBinding bind(@NonNull View rootView) {
    int id = R.id.tv_super_coupon_marquee;
    // The search covers views below rootView, not rootView itself, so the text view must be a
    // child of the root.
    AppCompatTextView tvSuperCouponMarquee = ViewBindings.findChildViewById(rootView, id);
    if (tvSuperCouponMarquee == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing text view is reported before a wrong root
    // type.
    return new UiSuperCouponItemMarqueeViewBinding((LinearLayout) rootView, tvSuperCouponMarquee);
  }
}
