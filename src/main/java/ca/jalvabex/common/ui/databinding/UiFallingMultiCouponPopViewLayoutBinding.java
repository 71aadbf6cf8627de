/*
 * Holds typed references to the views of the ui_falling_multi_coupon_pop_view_layout resource. The
 * inflate overloads load that layout and route the root through bind. bind checks that the coupon
 * list container, the shadow layout and two text views all exist below the root, then wraps them
 * together with the root. A missing child becomes a NullPointerException naming its id, so a
 * layout edit that drops or renames one of these ids fails when the view is bound, not later.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.shadow.ShadowConstraintLayout;

public final class UiFallingMultiCouponPopViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clCouponContent;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final ShadowConstraintLayout shadowLayout;

  @NonNull
  public final AppCompatTextView tvReceiveCoupon;

  @NonNull
  public final AppCompatTextView tvTitle;

  private UiFallingMultiCouponPopViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clCouponContent, @NonNull LinearLayout llCoupon,
      @NonNull ShadowConstraintLayout shadowLayout, @NonNull AppCompatTextView tvReceiveCoupon,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clCouponContent = clCouponContent;
    this.llCoupon = llCoupon;
    this.shadowLayout = shadowLayout;
    this.tvReceiveCoupon = tvReceiveCoupon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFallingMultiCouponPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFallingMultiCouponPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params here; attaching is left to the branch
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_falling_multi_coupon_pop_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFallingMultiCouponPopViewLayoutBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout, or this cast throws ClassCastException before any child
    // is looked up.
    RelativeLayout clCouponContent = (RelativeLayout) rootView;

    int id;
    // Children are checked in the order ll_coupon, shadow_layout, tv_receive_coupon, tv_title. If
    // both shadow_layout and tv_title are absent, only shadow_layout is reported, because the
    // first null breaks out of the block.
    missingId: {
      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowConstraintLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_receive_coupon;
      AppCompatTextView tvReceiveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCoupon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UiFallingMultiCouponPopViewLayoutBinding((RelativeLayout) rootView,
          clCouponContent, llCoupon, shadowLayout, tvReceiveCoupon, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message shows which id the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
