/*
 * Wraps the custom_notification_top_view layout, whose root is a ConstraintLayout, and exposes
 * five of its child views as typed final fields. Both inflate overloads create the layout and pass
 * its root to bind. bind looks each child up by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. The root is kept only for getRoot and
 * is not one of the looked-up fields.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A {@link ViewBinding} implementation for this layout
 */
public final class CustomNotificationTopViewBinding implements ViewBinding {
    
    /**
     * The root view*/
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * 通知关闭图标*/
    @NonNull
    public final AppCompatImageView ivNotificationClose;
    
    /**
     * 通知图标*/
    @NonNull
    public final ImageView ivNotificationIcon;
    
    /**
     * 描述*/
    @NonNull
    public final LinearLayout llDes;
    
    /**
     * 开始文本*/
    @NonNull
    public final AppCompatTextView tvNotificationStart;
    
    /**
     * 标题*/
    @NonNull
    public final AppCompatTextView tvNotificationTitle;
    
    /**
     * Private, so instances exist only after bind has resolved every argument.
     */
    private CustomNotificationTopViewBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView ivNotificationClose, @NonNull ImageView ivNotificationIcon,
        @NonNull LinearLayout llDes, @NonNull AppCompatTextView tvNotificationStart,
        @NonNull AppCompatTextView tvNotificationTitle) {
        this.rootView = rootView;
        this.ivNotificationClose = ivNotificationClose;
        this.ivNotificationIcon = ivNotificationIcon;
        this.llDes = llDes;
        this.tvNotificationStart = tvNotificationStart;
        this.tvNotificationTitle = tvNotificationTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast from its argument.
        return rootView;
    }

    @NonNull
    public static CustomNotificationTopViewBinding inflate(@NonNull LayoutInflater inflater) {
     // With a null parent the root's layout_ attributes get no layout params until the caller
     // attaches the view.
     return inflate(inflater, null, false);}

    @NonNull
    public static CustomNotificationTopViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that layout params still come from parent while the
        // attach below stays optional.
        View root = inflater.inflate(R.layout.custom_notification_top_view, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
        }

    @NonNull
    public static CustomNotificationTopViewBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; on a miss, id holds the missing view's ID.
        int id;
        missingId: {
            // The first absent ID in this order is the one reported; if iv_notification_close is
            // missing, the later views are never looked up.
            id = R.id.iv_notification_close;
      // findChildViewById returns whatever type the assignment expects, so an
      // iv_notification_close that is not an AppCompatImageView throws ClassCastException here.
      AppCompatImageView ivNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationClose == null) {
        break missingId;
      }

      id = R.id.iv_notification_icon;
      ImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.ll_des;
      // ll_des must be a LinearLayout, for the same reason.
      LinearLayout llDes = ViewBindings.findChildViewById(rootView, id);
      if (llDes == null) {
        break missingId;
      }

      id = R.id.tv_notification_start;
      AppCompatTextView tvNotificationStart = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationStart == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      AppCompatTextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new CustomNotificationTopViewBinding((ConstraintLayout) rootView,
          ivNotificationClose, ivNotificationIcon, llDes, tvNotificationStart, tvNotificationTitle);
    }
    // The int ID becomes its package:id/name form so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
