/*
 * Inflates or wraps the activity list item layout and exposes its arrow image, three text views
 * and an unread-marker view as final fields. Both inflate overloads end in bind. It checks each
 * required child id in turn and throws on the first one absent, so a returned binding has every
 * field non-null. The ConstraintLayout root is kept only for getRoot.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MineActivityListItemLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivActivityArrow;

  public final AppCompatTextView tvActivityContent;

  public final AppCompatTextView tvActivityTips;

  public final AppCompatTextView tvActivityTitle;

  public final View vMineRedPointUnread;

  private MineActivityListItemLayoutBinding(ConstraintLayout rootView,
      AppCompatImageView ivActivityArrow, AppCompatTextView tvActivityContent,
      AppCompatTextView tvActivityTips, AppCompatTextView tvActivityTitle,
      View vMineRedPointUnread) {
    this.rootView = rootView;
    this.ivActivityArrow = ivActivityArrow;
    this.tvActivityContent = tvActivityContent;
    this.tvActivityTips = tvActivityTips;
    this.tvActivityTitle = tvActivityTitle;
    this.vMineRedPointUnread = vMineRedPointUnread;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MineActivityListItemLayoutBinding inflate(LayoutInflater inflater) {
    // Null parent and no attach: the root gets no container layout params and is shown only once a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  public static MineActivityListItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. addView
    // then attaches it only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MineActivityListItemLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_activity_arrow;
      AppCompatImageView ivActivityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityArrow == null) {
        break missingId;
      }

      id = R.id.tv_activity_content;
      AppCompatTextView tvActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityContent == null) {
        break missingId;
      }

      id = R.id.tv_activity_tips;
      AppCompatTextView tvActivityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTips == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      AppCompatTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // The field is typed as a plain View, so a view of any class carrying this id satisfies the
      // lookup.
      id = R.id.v_mine_red_point_unread;
      View vMineRedPointUnread = ViewBindings.findChildViewById(rootView, id);
      if (vMineRedPointUnread == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all five children exist.
      return new MineActivityListItemLayoutBinding((ConstraintLayout) rootView, ivActivityArrow,
          tvActivityContent, tvActivityTips, tvActivityTitle, vMineRedPointUnread);
    }
    // For example, if tv_activity_tips is missing, the arrow and content lookups succeed, id stays
    // at the tips id, and its full resource name goes into the message while the last two ids go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
