/*
 * Wraps the cus_title_layout title bar so callers get typed references to its icons, left and
 * right containers, three text views and bottom line without repeating lookups. Both inflate
 * overloads create the layout and pass its root to bind. bind finds each child by ID and throws a
 * NullPointerException naming the first ID it cannot find. The FrameLayout root also serves as
 * flCusTitle, so rootView and flCusTitle are the same object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

/**
 * A {@link ViewBinding} implementation for this layout
 */
public final class CusTitleLayoutBinding implements ViewBinding {
    
    /**
     * The root view*/
    @NonNull
    private final FrameLayout rootView;
    
    /**
     * fl_cus_title -> 容器布局*/
    @NonNull
    public final FrameLayout flCusTitle;
    
    /**
     * iv_left_back_title -> 左边图标*/
    @NonNull
    public final ImageView ivLeftBackTitle;
    
    /**
     * iv_right_title -> 右边图标*/
    @NonNull
    public final ImageView ivRightTitle;
    
    /**
     * rl_left_layout_title -> 左边容器*/
    @NonNull
    public final RelativeLayout rlLeftLayoutTitle;
    
    /**
     * rl_right_layout_title -> 右边容器*/
    @NonNull
    public final RelativeLayout rlRightLayoutTitle;
    
    /**
     * tv_center_title -> 中间标题文本*/
    @NonNull
    public final TextView tvCenterTitle;
    
    /**
     * tv_left_title -> 左边文本*/
    @NonNull
    public final TextView tvLeftTitle;
    
    /**
     * tv_right_title -> 右边文本*/
    @NonNull
    public final TextView tvRightTitle;
    
    /**
     * v_bottom_line_title -> 底部线条*/
    @NonNull
    public final View vBottomLineTitle;
    
    /**
     * Private, so every instance comes from bind, which has already checked that each argument was
     * found.
     */
    private CusTitleLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCusTitle,
        @NonNull ImageView ivLeftBackTitle, @NonNull ImageView ivRightTitle,
        @NonNull RelativeLayout rlLeftLayoutTitle, @NonNull RelativeLayout rlRightLayoutTitle,
        @NonNull TextView tvCenterTitle, @NonNull TextView tvLeftTitle,
        @NonNull TextView tvRightTitle, @NonNull View vBottomLineTitle) {
        this.rootView = rootView;
        this.flCusTitle = flCusTitle;
        this.ivLeftBackTitle = ivLeftBackTitle;
        this.ivRightTitle = ivRightTitle;
        this.rlLeftLayoutTitle = rlLeftLayoutTitle;
        this.rlRightLayoutTitle = rlRightLayoutTitle;
        this.tvCenterTitle = tvCenterTitle;
        this.tvLeftTitle = tvLeftTitle;
        this.tvRightTitle = tvRightTitle;
        this.vBottomLineTitle = vBottomLineTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout cast in bind, which is the same object exposed as flCusTitle.
        return rootView;
    }

    @NonNull
    public static CusTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
     // With a null parent the inflater has no container to build layout params from, so the root's
     // layout_ attributes are not applied until the caller attaches the view.
     return inflate(inflater, null, false);}

    @NonNull
    public static CusTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the inflater build layout params suited to
        // parent, yet leaves the view detached so the attach below stays optional.
        View root = inflater.inflate(R.layout.cus_title_layout, parent, false);
        // A true attachToParent needs a non-null parent, because addView on null throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing child throws even when the root is already
        // inside parent.
        return bind(root);
        }

    @NonNull
    public static CusTitleLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; on a miss, id holds the missing view's ID.
        int id;
        // Each break leaves this block early and skips the return, landing on the error path after
        // it.
        missingId: {
            // Lookups run in field order, so the first absent ID is the one reported: if
            // iv_left_back_title exists but iv_right_title does not, the message names
            // iv_right_title.
            id = R.id.iv_left_back_title;
      ImageView ivLeftBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBackTitle == null) {
        break missingId;
      }

      id = R.id.iv_right_title;
      ImageView ivRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTitle == null) {
        break missingId;
      }

      id = R.id.rl_left_layout_title;
      RelativeLayout rlLeftLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftLayoutTitle == null) {
        break missingId;
      }

      id = R.id.rl_right_layout_title;
      RelativeLayout rlRightLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlRightLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line_title;
      View vBottomLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLineTitle == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout and passed twice, once as the root and once as flCusTitle;
      // a layout whose root is another type throws ClassCastException here.
      return new CusTitleLayoutBinding((FrameLayout) rootView, (FrameLayout) rootView,
          ivLeftBackTitle, ivRightTitle, rlLeftLayoutTitle, rlRightLayoutTitle, tvCenterTitle,
          tvLeftTitle, tvRightTitle, vBottomLineTitle);
    }
    // getResourceName turns the int ID into its full package:id/name form, so the message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
