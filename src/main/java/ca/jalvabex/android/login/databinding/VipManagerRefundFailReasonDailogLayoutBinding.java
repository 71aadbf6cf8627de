/*
 * Gives typed access to the views of the vip_manager_refund_fail_reason_dailog_layout resource.
 * inflate builds the tree, optionally adds it to a parent, and passes the root to bind. bind casts
 * the root to a ConstraintLayout and then looks up four descendants by ID, throwing with the name
 * of the first one missing. Because the root is cast rather than looked up, contentLayout and
 * getRoot return the same object.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class VipManagerRefundFailReasonDailogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, not a separate child; bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final AppCompatTextView tvDialogBtn;

  @NonNull
  public final AppCompatTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private VipManagerRefundFailReasonDailogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivDialogClose,
      @NonNull AppCompatTextView tvDialogBtn, @NonNull AppCompatTextView tvDialogContent,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivDialogClose = ivDialogClose;
    this.tvDialogBtn = tvDialogBtn;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipManagerRefundFailReasonDailogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipManagerRefundFailReasonDailogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout parameters; it is added to the parent on
    // the next lines, if at all.
    View root = inflater.inflate(R.layout.vip_manager_refund_fail_reason_dailog_layout, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipManagerRefundFailReasonDailogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below the view it is given, so the root's own
      // ID could never be found that way; the root is cast directly instead. A root of another
      // type throws ClassCastException before any child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookups run in a fixed order; if both the close icon and the title are missing, only
      // iv_dialog_close is reported, since it is checked first.
      id = R.id.iv_dialog_close;
      AppCompatImageView ivDialogClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_btn;
      AppCompatTextView tvDialogBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBtn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      AppCompatTextView tvDialogContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as contentLayout.
      return new VipManagerRefundFailReasonDailogLayoutBinding((ConstraintLayout) rootView,
          contentLayout, ivDialogClose, tvDialogBtn, tvDialogContent, tvDialogTitle);
    }
    // Reached only through a break, when id holds the first missing child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
