/*
 * Binds a message section title row from my_message_list_im_title_layout. bind resolves an arrow
 * image, two text views and a plain flag view beneath a ConstraintLayout root, in that order, and
 * throws a NullPointerException naming the first id it cannot find. It holds the same fields,
 * found by the same ids, as MyMessageListItemTitleLayoutBinding, but this one inflates its own
 * root rather than filling a given parent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MyMessageListImTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView tvMsgTitle;

  @NonNull
  public final AppCompatTextView tvViewAll;

  /**
   * Held as a plain View, so no widget-specific API is reachable without a cast.
   */
  @NonNull
  public final View viewReadFlag;

  private MyMessageListImTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull AppCompatTextView tvMsgTitle,
      @NonNull AppCompatTextView tvViewAll, @NonNull View viewReadFlag) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvMsgTitle = tvMsgTitle;
    this.tvViewAll = tvViewAll;
    this.viewReadFlag = viewReadFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageListImTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the returned root is the new layout rather than parent.
   * Attaching happens only when asked and needs a non-null parent.
   */
  @NonNull
  public static MyMessageListImTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_message_list_im_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageListImTitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A break skips the return and falls to the throw with id set to the lookup that failed. For
    // example, if tv_view_all is absent, iv_right_arrow and tv_msg_title were already found, and
    // the message names tv_view_all.
    missingId: {
      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      AppCompatTextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      AppCompatTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.view_read_flag;
      View viewReadFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewReadFlag == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout.
      return new MyMessageListImTitleLayoutBinding((ConstraintLayout) rootView, ivRightArrow,
          tvMsgTitle, tvViewAll, viewReadFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
