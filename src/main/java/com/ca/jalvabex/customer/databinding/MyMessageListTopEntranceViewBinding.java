/*
 * Finds and holds nine views under one parent: three ConstraintLayout containers, three image
 * views and three text views. inflate adds the layout's contents directly to the given parent and
 * hands that parent to bind, so the parent itself is what getRoot returns. bind resolves the nine
 * IDs one after another, containers first, then images, then text views. It builds the holder only
 * when every lookup succeeds. The first lookup that finds nothing ends the search, and the method
 * throws with that view's resource name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * The public fields never change after construction, so callers can keep the instance and read
 * them repeatedly without further lookups.
 */
public final class MyMessageListTopEntranceViewBinding implements ViewBinding {
  /**
   * This holds whatever view bind was given. On the inflate path that is the caller's parent,
   * which may contain other children as well.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clActivityMsg;

  @NonNull
  public final ConstraintLayout clLocalLifeIm;

  @NonNull
  public final ConstraintLayout clSystemMsg;

  @NonNull
  public final AppCompatImageView ivActivityEntrance;

  @NonNull
  public final AppCompatImageView ivImEntrance;

  @NonNull
  public final AppCompatImageView ivSystemEntrance;

  @NonNull
  public final AppCompatTextView tvActUnreadNum;

  @NonNull
  public final AppCompatTextView tvImUnreadNum;

  @NonNull
  public final AppCompatTextView tvSysUnreadNum;

  /**
   * The argument order must match the call at the end of bind, where the three containers, three
   * images and three text views are passed in that same sequence.
   */
  private MyMessageListTopEntranceViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clActivityMsg, @NonNull ConstraintLayout clLocalLifeIm,
      @NonNull ConstraintLayout clSystemMsg, @NonNull AppCompatImageView ivActivityEntrance,
      @NonNull AppCompatImageView ivImEntrance, @NonNull AppCompatImageView ivSystemEntrance,
      @NonNull AppCompatTextView tvActUnreadNum, @NonNull AppCompatTextView tvImUnreadNum,
      @NonNull AppCompatTextView tvSysUnreadNum) {
    this.rootView = rootView;
    this.clActivityMsg = clActivityMsg;
    this.clLocalLifeIm = clLocalLifeIm;
    this.clSystemMsg = clSystemMsg;
    this.ivActivityEntrance = ivActivityEntrance;
    this.ivImEntrance = ivImEntrance;
    this.ivSystemEntrance = ivSystemEntrance;
    this.tvActUnreadNum = tvActUnreadNum;
    this.tvImUnreadNum = tvImUnreadNum;
    this.tvSysUnreadNum = tvSysUnreadNum;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageListTopEntranceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because this inflate call attaches its content to the
    // parent and has no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches automatically when the parent is non-null. Its result is not
    // kept, since the views are then searched for inside parent.
    inflater.inflate(R.layout.my_message_list_top_entrance_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MyMessageListTopEntranceViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up at the moment a lookup fails. For example, if only
    // cl_system_msg is absent, the first two container lookups succeed, the third breaks out, and
    // the message names cl_system_msg while the images and text views are never searched.
    missingId: {
      id = R.id.cl_activity_msg;
      ConstraintLayout clActivityMsg = ViewBindings.findChildViewById(rootView, id);
      if (clActivityMsg == null) {
        break missingId;
      }

      id = R.id.cl_local_life_im;
      ConstraintLayout clLocalLifeIm = ViewBindings.findChildViewById(rootView, id);
      if (clLocalLifeIm == null) {
        break missingId;
      }

      id = R.id.cl_system_msg;
      ConstraintLayout clSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (clSystemMsg == null) {
        break missingId;
      }

      id = R.id.iv_activity_entrance;
      AppCompatImageView ivActivityEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityEntrance == null) {
        break missingId;
      }

      id = R.id.iv_im_entrance;
      AppCompatImageView ivImEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivImEntrance == null) {
        break missingId;
      }

      id = R.id.iv_system_entrance;
      AppCompatImageView ivSystemEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemEntrance == null) {
        break missingId;
      }

      id = R.id.tv_act_unread_num;
      AppCompatTextView tvActUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActUnreadNum == null) {
        break missingId;
      }

      id = R.id.tv_im_unread_num;
      AppCompatTextView tvImUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImUnreadNum == null) {
        break missingId;
      }

      id = R.id.tv_sys_unread_num;
      AppCompatTextView tvSysUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSysUnreadNum == null) {
        break missingId;
      }

      // This runs only after all nine lookups returned non-null views, so none of the fields can
      // be null.
      return new MyMessageListTopEntranceViewBinding(rootView, clActivityMsg, clLocalLifeIm,
          clSystemMsg, ivActivityEntrance, ivImEntrance, ivSystemEntrance, tvActUnreadNum,
          tvImUnreadNum, tvSysUnreadNum);
    }
    // This converts the failing numeric ID into its package:type/entry resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
