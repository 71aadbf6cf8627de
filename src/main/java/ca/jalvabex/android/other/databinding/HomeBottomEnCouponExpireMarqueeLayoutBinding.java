/*
 * Gives typed access to the info and time text views of the expire marquee layout, under a
 * ConstraintLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by ID and builds the holder, or throws naming the first ID it could not
 * find.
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

public final class HomeBottomEnCouponExpireMarqueeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvExpireInfo;

  @NonNull
  public final AppCompatTextView tvExpireTime;

  private HomeBottomEnCouponExpireMarqueeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvExpireInfo, @NonNull AppCompatTextView tvExpireTime) {
    this.rootView = rootView;
    this.tvExpireInfo = tvExpireInfo;
    this.tvExpireTime = tvExpireTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomEnCouponExpireMarqueeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller is responsible for adding the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomEnCouponExpireMarqueeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. If attachToParent is true, parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.home_bottom_en_coupon_expire_marquee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomEnCouponExpireMarqueeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Both required children are looked up inside this labeled block, and any null result breaks
    // out to the shared error path.
    missingId: {
      id = R.id.tv_expire_info;
      AppCompatTextView tvExpireInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireInfo == null) {
        break missingId;
      }

      // The time view is checked second. If both views are missing, the error names
      // tv_expire_info, not this one.
      id = R.id.tv_expire_time;
      AppCompatTextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // here even though both lookups succeeded.
      return new HomeBottomEnCouponExpireMarqueeLayoutBinding((ConstraintLayout) rootView,
          tvExpireInfo, tvExpireTime);
    }
    // id holds the ID of the failed lookup; getResourceName turns it into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
