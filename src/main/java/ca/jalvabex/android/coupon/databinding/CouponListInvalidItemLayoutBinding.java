/*
 * Binds a small layout whose root must be a ConstraintLayout and that holds an arrow image and a
 * text view. Either inflate overload creates the view detached and binds it, attaching it to
 * parent only when asked; bind looks up both ids and then casts the root.
 */
package ca.jalvabex.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.coupon.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CouponListInvalidItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvInvalid;

  private CouponListInvalidItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView tvInvalid) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvInvalid = tvInvalid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListInvalidItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListInvalidItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView means the returned root is always the inflated view
    // rather than parent, so bind receives the layout's own root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.coupon_list_invalid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListInvalidItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      AppCompatTextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a missing id is reported before a wrong root type
      // would be.
      return new CouponListInvalidItemLayoutBinding((ConstraintLayout) rootView, ivArrow,
          tvInvalid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
