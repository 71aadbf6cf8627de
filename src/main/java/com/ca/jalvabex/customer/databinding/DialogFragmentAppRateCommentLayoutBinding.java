/*
 * Binds the dialog_fragment_app_rate_comment_layout layout: a rating bar, four text views from the
 * shared basic widgets package, and the LinearLayout root. The inflate overloads build the tree
 * and pass it to bind, which resolves the children in order and throws a NullPointerException
 * naming the first absent id. llDialog is not looked up; bind sets it to the root, so llDialog and
 * getRoot() return the same object.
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

import ca.jalvabex.android.widgets.ratingbar.BaseRatingBar;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DialogFragmentAppRateCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final BaseRatingBar scaleRatingBar;

  /**
   * tvCancel, tvConfirm, tvSubtitle and tvTitle use the AppCompatTextView class from
   * com.jalvabex.ca.common.widgets.basic, not the androidx one, so the layout must declare that
   * class for each of them.
   */
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogFragmentAppRateCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialog, @NonNull BaseRatingBar scaleRatingBar,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.scaleRatingBar = scaleRatingBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAppRateCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAppRateCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching happens below when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_app_rate_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAppRateCommentLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root cast runs before any lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException even when children are also missing.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.scale_rating_bar;
      // scaleRatingBar is the shared widgets' BaseRatingBar, so a view with this id of another
      // type throws ClassCastException here.
      BaseRatingBar scaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root reaches the constructor twice: once as rootView and once as llDialog.
      return new DialogFragmentAppRateCommentLayoutBinding((LinearLayout) rootView, llDialog,
          scaleRatingBar, tvCancel, tvConfirm, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
