/*
 * Binds the views of a coupon-use-error dialog layout to typed fields: a ConstraintLayout root
 * with a close image, a title RelativeLayout and five text views. inflate builds the tree from its
 * layout and passes it to bind. bind resolves the seven children one by one and returns a binding
 * only when all are present. The first absent ID in lookup order ends the search and is reported
 * by name in a NullPointerException.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CreateOrderDialogCouponUseErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvChangeCoupon;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CreateOrderDialogCouponUseErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout rlTitle,
      @NonNull AppCompatTextView tvChangeCoupon, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvSure,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlTitle = rlTitle;
    this.tvChangeCoupon = tvChangeCoupon;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateOrderDialogCouponUseErrorLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateOrderDialogCouponUseErrorLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding the root to it is done below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_order_dialog_coupon_use_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateOrderDialogCouponUseErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, iv_close, rl_title, tv_change_coupon, tv_content, tv_label,
    // tv_sure, tv_title, and the first null stops the rest. If rl_title is absent, for example,
    // the later five are never searched and the error names rl_title.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // findChildViewById is generic and the type comes from this assignment, so a view of another
      // class under rl_title fails here with ClassCastException, not with the missing-ID error.
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_coupon;
      AppCompatTextView tvChangeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCoupon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires the layout's root to
      // be a ConstraintLayout.
      return new CreateOrderDialogCouponUseErrorLayoutBinding((ConstraintLayout) rootView, ivClose,
          rlTitle, tvChangeCoupon, tvContent, tvLabel, tvSure, tvTitle);
    }
    // id still holds the ID whose lookup returned null, so the resource name identifies exactly
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
