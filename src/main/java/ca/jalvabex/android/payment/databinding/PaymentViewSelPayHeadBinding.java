/*
 * Binds a header layout whose root is a ConstraintLayout holding a content container, a countdown
 * text and a title. Unlike the merge-style bindings, inflate creates a standalone root that the
 * caller may add to a parent, and bind takes that root. The root is exposed twice: through getRoot
 * and as llHeadView.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentViewSelPayHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout llHeadView;

  @NonNull
  public final EmptyGoneTextView tvCdTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PaymentViewSelPayHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull ConstraintLayout llHeadView,
      @NonNull EmptyGoneTextView tvCdTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llHeadView = llHeadView;
    this.tvCdTime = tvCdTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewSelPayHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached header. With no parent, the inflated root gets no layout params from a
    // container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewSelPayHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. Adding is done by hand
    // below, so the view returned and bound is the header root, not the parent.
    View root = inflater.inflate(R.layout.payment_view_sel_pay_head, parent, false);
    // Precondition: passing true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewSelPayHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root itself serves as llHeadView. A root that is not a ConstraintLayout throws
      // ClassCastException here, and only after llContent has been found.
      ConstraintLayout llHeadView = (ConstraintLayout) rootView;

      id = R.id.tv_cd_time;
      EmptyGoneTextView tvCdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCdTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PaymentViewSelPayHeadBinding((ConstraintLayout) rootView, llContent, llHeadView,
          tvCdTime, tvTitle);
    }
    // For example, if llContent and tvCdTime are found but tv_title is not, id is R.id.tv_title
    // and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
