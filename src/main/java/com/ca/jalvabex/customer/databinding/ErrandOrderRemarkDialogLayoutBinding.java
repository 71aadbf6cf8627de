/*
 * Binds the remark dialog layout, whose root is a ConstraintLayout holding an input field, a
 * confirm area, a close image, an input container, a quick tag flow layout and several text views.
 * inflate(inflater) delegates to the three-argument form with no parent; that form inflates
 * without attaching, adds the root to the parent only on request, and then calls bind. bind looks
 * up nine child views by id in a fixed order, stopping at the first missing one with a
 * NullPointerException naming its id. If every view is found, bind casts the root to
 * ConstraintLayout and builds the binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ErrandOrderRemarkDialogLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; getRoot returns this narrower
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etRemarkDialogInput;

  @NonNull
  public final FrameLayout flRemarkDialogSure;

  @NonNull
  public final AppCompatImageView ivRemarkDialogClose;

  @NonNull
  public final LinearLayoutCompat llInputLayout;

  @NonNull
  public final MaterialTagFlowLayout remarkDialogQuickTags;

  /**
   * Uses the AppCompatTextView imported from the common widgets package, unlike the two sure and
   * title fields below.
   */
  @NonNull
  public final AppCompatTextView tvRemarkDialogCounter;

  @NonNull
  public final AppCompatTextView tvRemarkDialogQuick;

  /**
   * Written with its full package name because the simple name AppCompatTextView already refers to
   * the imported widget class, so these two fields are a different type from the counter and quick
   * fields.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRemarkDialogSure;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRemarkDialogTitle;

  private ErrandOrderRemarkDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etRemarkDialogInput,
      @NonNull FrameLayout flRemarkDialogSure,
      @NonNull AppCompatImageView ivRemarkDialogClose, @NonNull LinearLayoutCompat llInputLayout,
      @NonNull MaterialTagFlowLayout remarkDialogQuickTags,
      @NonNull AppCompatTextView tvRemarkDialogCounter,
      @NonNull AppCompatTextView tvRemarkDialogQuick,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvRemarkDialogSure,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvRemarkDialogTitle) {
    this.rootView = rootView;
    this.etRemarkDialogInput = etRemarkDialogInput;
    this.flRemarkDialogSure = flRemarkDialogSure;
    this.ivRemarkDialogClose = ivRemarkDialogClose;
    this.llInputLayout = llInputLayout;
    this.remarkDialogQuickTags = remarkDialogQuickTags;
    this.tvRemarkDialogCounter = tvRemarkDialogCounter;
    this.tvRemarkDialogQuick = tvRemarkDialogQuick;
    this.tvRemarkDialogSure = tvRemarkDialogSure;
    this.tvRemarkDialogTitle = tvRemarkDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderRemarkDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrandOrderRemarkDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters,
    // while the root is added separately so the binding can be built from it.
    View root = inflater.inflate(R.layout.errand_order_remark_dialog_layout, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrandOrderRemarkDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // The order of lookups decides which id is reported when several views are missing: only the
    // first missing one in this sequence is named.
    missingId: {
      id = R.id.et_remark_dialog_input;
      AppCompatEditText etRemarkDialogInput = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkDialogInput == null) {
        break missingId;
      }

      id = R.id.fl_remark_dialog_sure;
      FrameLayout flRemarkDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (flRemarkDialogSure == null) {
        break missingId;
      }

      id = R.id.iv_remark_dialog_close;
      AppCompatImageView ivRemarkDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_input_layout;
      LinearLayoutCompat llInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (llInputLayout == null) {
        break missingId;
      }

      id = R.id.remark_dialog_quick_tags;
      MaterialTagFlowLayout remarkDialogQuickTags = ViewBindings.findChildViewById(rootView, id);
      if (remarkDialogQuickTags == null) {
        break missingId;
      }

      id = R.id.tv_remark_dialog_counter;
      AppCompatTextView tvRemarkDialogCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkDialogCounter == null) {
        break missingId;
      }

      id = R.id.tv_remark_dialog_quick;
      AppCompatTextView tvRemarkDialogQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkDialogQuick == null) {
        break missingId;
      }

      id = R.id.tv_remark_dialog_sure;
      androidx.appcompat.widget.AppCompatTextView tvRemarkDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkDialogSure == null) {
        break missingId;
      }

      id = R.id.tv_remark_dialog_title;
      androidx.appcompat.widget.AppCompatTextView tvRemarkDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all nine children were found.
      return new ErrandOrderRemarkDialogLayoutBinding((ConstraintLayout) rootView,
          etRemarkDialogInput, flRemarkDialogSure, ivRemarkDialogClose, llInputLayout,
          remarkDialogQuickTags, tvRemarkDialogCounter, tvRemarkDialogQuick, tvRemarkDialogSure,
          tvRemarkDialogTitle);
    }
    // id holds the value set just before the failed lookup, because each break leaves the block
    // without touching id again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
