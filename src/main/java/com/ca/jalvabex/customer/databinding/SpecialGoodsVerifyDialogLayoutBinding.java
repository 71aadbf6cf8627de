/*
 * Gives typed access to the special goods verify dialog layout: a cancel text, a confirm text and
 * a content text, held as the common widgets AppCompatTextView class rather than the androidx one.
 * inflate builds the tree, and bind looks up the three children in the order cancel, confirm,
 * content. It creates the binding only when all three are found, and otherwise throws a
 * NullPointerException for the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class SpecialGoodsVerifyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because these fields use the common widgets AppCompatTextView type, the views with these ids
   * in the layout must be of that class for the assignments in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvDialogCancel;

  @NonNull
  public final AppCompatTextView tvDialogConfirm;

  @NonNull
  public final AppCompatTextView tvDialogContent;

  private SpecialGoodsVerifyDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDialogCancel, @NonNull AppCompatTextView tvDialogConfirm,
      @NonNull AppCompatTextView tvDialogContent) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialGoodsVerifyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialGoodsVerifyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-matched LayoutParams, while
    // inflate still returns the layout root for bind.
    View root = inflater.inflate(R.layout.special_goods_verify_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialGoodsVerifyDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.tv_dialog_cancel;
      AppCompatTextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      AppCompatTextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      AppCompatTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new SpecialGoodsVerifyDialogLayoutBinding((LinearLayout) rootView, tvDialogCancel,
          tvDialogConfirm, tvDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
