/*
 * Wraps an inflated coupon-expiry layout whose root is a StreamerView, and holds typed references
 * to four required child views. Callers get an instance from either inflate overload or from bind
 * on a view that already exists. Both inflate paths end in bind, which looks up each child by id
 * and builds the object only when all of them are present. The fields are final and set once in
 * the private constructor, so a binding always points at the views it was built from.
 */
package ca.jalvabex.android.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.other.R;

import com.ca.jalvabex.other.bottomview.view.HomeBottomChCouponExpireMarqueeView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.basic.StreamerView;

public final class HomeChCouponExpireComponentLayoutBinding implements ViewBinding {
  @NonNull
  private final StreamerView rootView;

  @NonNull
  public final AppCompatImageView ivExpireClose;

  @NonNull
  public final AppCompatImageView ivMoneyIcon;

  @NonNull
  public final AppCompatTextView tvExpireCheckNow;

  @NonNull
  public final HomeBottomChCouponExpireMarqueeView vExpireInfoMarquee;

  /**
   * Private so that instances come only from bind, which has already checked every child for null.
   */
  private HomeChCouponExpireComponentLayoutBinding(@NonNull StreamerView rootView,
      @NonNull AppCompatImageView ivExpireClose, @NonNull AppCompatImageView ivMoneyIcon,
      @NonNull AppCompatTextView tvExpireCheckNow,
      @NonNull HomeBottomChCouponExpireMarqueeView vExpireInfoMarquee) {
    this.rootView = rootView;
    this.ivExpireClose = ivExpireClose;
    this.ivMoneyIcon = ivMoneyIcon;
    this.tvExpireCheckNow = tvExpireCheckNow;
    this.vExpireInfoMarquee = vExpireInfoMarquee;
  }

  @Override
  @NonNull
  public StreamerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeChCouponExpireComponentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is created detached and gets no
    // layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeChCouponExpireComponentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view; attaching is done explicitly below. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.home_ch_coupon_expire_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeChCouponExpireComponentLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that failed.
    // For example, if iv_expire_close is found but iv_money_icon is not, the exception reports
    // iv_money_icon's resource name, and the later lookups never run.
    missingId: {
      id = R.id.iv_expire_close;
      AppCompatImageView ivExpireClose = ViewBindings.findChildViewById(rootView, id);
      if (ivExpireClose == null) {
        break missingId;
      }

      id = R.id.iv_money_icon;
      AppCompatImageView ivMoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyIcon == null) {
        break missingId;
      }

      id = R.id.tv_expire_check_now;
      AppCompatTextView tvExpireCheckNow = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireCheckNow == null) {
        break missingId;
      }

      id = R.id.v_expire_info_marquee;
      HomeBottomChCouponExpireMarqueeView vExpireInfoMarquee = ViewBindings.findChildViewById(rootView, id);
      if (vExpireInfoMarquee == null) {
        break missingId;
      }

      // The cast requires rootView to be a StreamerView and runs only after all four children were
      // found, so a wrong root type shows up as a ClassCastException rather than a missing-view
      // error.
      return new HomeChCouponExpireComponentLayoutBinding((StreamerView) rootView, ivExpireClose,
          ivMoneyIcon, tvExpireCheckNow, vExpireInfoMarquee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
