/*
 * Binds the after_sales_submit_reason_view layout, a ConstraintLayout root with six required
 * descendants: three TextViews, a LinearLayout, an EditTextWithScrollView and a nested
 * ConstraintLayout. Both inflate overloads inflate the resource and pass its root to bind. bind
 * checks each ID in order and either builds the final binding or throws, naming the first view
 * that is absent. The fields are final and all set together, so a binding never holds a partial
 * set of views.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.widget.EditTextWithScrollView;

public final class AfterSalesSubmitReasonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView submitPageNumber;

  @NonNull
  public final TextView submitPhotosTitle;

  @NonNull
  public final LinearLayout submitPhotosView;

  /**
   * A custom class from the customer widget package. The view with this ID must be this class or a
   * subclass, or the cast in bind throws.
   */
  @NonNull
  public final EditTextWithScrollView submitReason;

  @NonNull
  public final TextView submitReasonTitle;

  /**
   * A nested ConstraintLayout distinct from rootView, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout submitReasonView;

  private AfterSalesSubmitReasonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView submitPageNumber, @NonNull TextView submitPhotosTitle,
      @NonNull LinearLayout submitPhotosView,
      @NonNull EditTextWithScrollView submitReason, @NonNull TextView submitReasonTitle,
      @NonNull ConstraintLayout submitReasonView) {
    this.rootView = rootView;
    this.submitPageNumber = submitPageNumber;
    this.submitPhotosTitle = submitPhotosTitle;
    this.submitPhotosView = submitPhotosView;
    this.submitReason = submitReason;
    this.submitReasonTitle = submitReasonTitle;
    this.submitReasonView = submitReasonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSalesSubmitReasonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSalesSubmitReasonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs;
    // attaching happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.after_sales_submit_reason_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSalesSubmitReasonViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing view. Example: if
    // submit_reason is absent, id equals R.id.submit_reason when the block exits and the message
    // names it.
    missingId: {
      id = R.id.submit_page_number;
      TextView submitPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (submitPageNumber == null) {
        break missingId;
      }

      id = R.id.submit_photos_title;
      TextView submitPhotosTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitPhotosTitle == null) {
        break missingId;
      }

      id = R.id.submit_photos_view;
      LinearLayout submitPhotosView = ViewBindings.findChildViewById(rootView, id);
      if (submitPhotosView == null) {
        break missingId;
      }

      id = R.id.submit_reason;
      EditTextWithScrollView submitReason = ViewBindings.findChildViewById(rootView, id);
      if (submitReason == null) {
        break missingId;
      }

      id = R.id.submit_reason_title;
      TextView submitReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitReasonTitle == null) {
        break missingId;
      }

      id = R.id.submit_reason_view;
      ConstraintLayout submitReasonView = ViewBindings.findChildViewById(rootView, id);
      if (submitReasonView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AfterSalesSubmitReasonViewBinding((ConstraintLayout) rootView, submitPageNumber,
          submitPhotosTitle, submitPhotosView, submitReason, submitReasonTitle, submitReasonView);
    }
    // Converts the failed ID to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
