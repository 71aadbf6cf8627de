/*
 * Gives typed access to the one required text view of the expire marquee layout under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up the child by ID and
 * builds the holder, or throws a NullPointerException that names the missing ID.
 */
package ca.jalvabex.android.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.other.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class HomeBottomChCouponExpireMarqueeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvExpireInfo;

  private HomeBottomChCouponExpireMarqueeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvExpireInfo) {
    this.rootView = rootView;
    this.tvExpireInfo = tvExpireInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomChCouponExpireMarqueeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomChCouponExpireMarqueeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params from parent without adding
    // the view. The add happens below only when requested, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_bottom_ch_coupon_expire_marquee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomChCouponExpireMarqueeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.tv_expire_info;
      AppCompatTextView tvExpireInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HomeBottomChCouponExpireMarqueeLayoutBinding((ConstraintLayout) rootView,
          tvExpireInfo);
    }
    // getResourceName turns the int ID into its full name, such as a package-qualified
    // id/tv_expire_info, so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
