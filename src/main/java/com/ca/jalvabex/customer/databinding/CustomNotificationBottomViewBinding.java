/*
 * Binds custom_notification_bottom_view content that is inflated straight into a parent supplied
 * by the caller. inflate attaches the content to parent and then runs bind on parent, so parent
 * becomes the binding's root. bind finds four child views by ID and throws a NullPointerException
 * naming the first one missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A {@link ViewBinding} implementation for this layout
 */
public final class CustomNotificationBottomViewBinding implements ViewBinding {
    
    /**
     * The root view*/
    @NonNull
    private final View rootView;
    
    /**
     * iv_notification_bottom_icon*/
    @NonNull
    public final ImageView ivNotificationBottomIcon;
    
    /**
     * iv_notification_close*/
    @NonNull
    public final ImageView ivNotificationClose;
    
    /**
     * tv_desc*/
    @NonNull
    public final AppCompatTextView tvDesc;
    
    /**
     * tv_notification_start*/
    @NonNull
    public final AppCompatTextView tvNotificationStart;
    
    /**
     * Only bind calls this, after every argument has been found.
     */
    private CustomNotificationBottomViewBinding(@NonNull View rootView,
        @NonNull ImageView ivNotificationBottomIcon, @NonNull ImageView ivNotificationClose,
        @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvNotificationStart) {
        this.rootView = rootView;
        this.ivNotificationBottomIcon = ivNotificationBottomIcon;
        this.ivNotificationClose = ivNotificationClose;
        this.tvDesc = tvDesc;
        this.tvNotificationStart = tvNotificationStart;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomNotificationBottomViewBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // Parent is required because the content is added to it and bound through it; this check
        // fails with the message parent before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent, so no separate addView is
        // needed.
        inflater.inflate(R.layout.custom_notification_bottom_view, parent);
        // bind searches parent's whole subtree, not only the views just added, and parent is what
        // getRoot later returns.
        return bind(parent);
    }

    @NonNull
    public static CustomNotificationBottomViewBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; on a miss, id holds the missing view's ID.
        int id;
        missingId: {
            // Lookups run in field order, so if both icons exist but tv_desc does not, the
            // exception names tv_desc.
            id = R.id.iv_notification_bottom_icon;
      ImageView ivNotificationBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationBottomIcon == null) {
        break missingId;
      }

      id = R.id.iv_notification_close;
      ImageView ivNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // The local's type sets the class the view must have; a tv_desc of another class throws
      // ClassCastException here, not the NullPointerException below.
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_notification_start;
      AppCompatTextView tvNotificationStart = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationStart == null) {
        break missingId;
      }

      return new CustomNotificationBottomViewBinding(rootView, ivNotificationBottomIcon,
          ivNotificationClose, tvDesc, tvNotificationStart);
    }
    // The int ID becomes its resource name so the message shows which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
