/*
 * Holds typed references to the six views of order_list_dialog_receive_mili_point_layout, whose
 * root is a ConstraintLayout. Callers either inflate the layout through one of the two inflate
 * overloads or hand an existing root to bind. Both paths end in bind, which looks up every child
 * by id and throws as soon as one is absent. Only after all six are found does it call the private
 * constructor, so a returned binding never holds a null view.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderListDialogReceiveMiliPointLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given view to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBottomClose;

  @NonNull
  public final AppCompatImageView ivMiliPoint;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvInterestMiliPoint;

  @NonNull
  public final AppCompatTextView tvMiliPoint;

  private OrderListDialogReceiveMiliPointLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBottomClose, @NonNull AppCompatImageView ivMiliPoint,
      @NonNull AppCompatImageView ivTop, @NonNull LinearLayoutCompat llContent,
      @NonNull AppCompatTextView tvInterestMiliPoint, @NonNull AppCompatTextView tvMiliPoint) {
    this.rootView = rootView;
    this.ivBottomClose = ivBottomClose;
    this.ivMiliPoint = ivMiliPoint;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.tvInterestMiliPoint = tvInterestMiliPoint;
    this.tvMiliPoint = tvMiliPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListDialogReceiveMiliPointLayoutBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static OrderListDialogReceiveMiliPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies layout params for the root.
    // The attach happens explicitly below so that the root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.order_list_dialog_receive_mili_point_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListDialogReceiveMiliPointLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and stop at the first miss, breaking out of this labeled
    // block with id still holding the missing view's id.
    missingId: {
      id = R.id.iv_bottom_close;
      AppCompatImageView ivBottomClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomClose == null) {
        break missingId;
      }

      id = R.id.iv_mili_point;
      AppCompatImageView ivMiliPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMiliPoint == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_interest_mili_point;
      AppCompatTextView tvInterestMiliPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestMiliPoint == null) {
        break missingId;
      }

      id = R.id.tv_mili_point;
      AppCompatTextView tvMiliPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMiliPoint == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new OrderListDialogReceiveMiliPointLayoutBinding((ConstraintLayout) rootView,
          ivBottomClose, ivMiliPoint, ivTop, llContent, tvInterestMiliPoint, tvMiliPoint);
    }
    // getResourceName turns the int id into its resource name, so a missing second view yields a
    // message ending in id/iv_mili_point rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
