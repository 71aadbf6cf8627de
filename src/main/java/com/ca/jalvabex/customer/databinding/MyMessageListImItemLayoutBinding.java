/*
 * Binds an IM message item row: inflate builds my_message_list_im_item_layout, and bind resolves
 * eight required descendants beneath the ConstraintLayout root. These are an inner
 * ConstraintLayout, an image view, four text views and two plain views. Lookups run in a fixed
 * order, and the first missing one aborts with a NullPointerException naming its resource id, so a
 * returned binding always has every field set. The inflate overloads differ only in whether a
 * parent supplies layout parameters and receives the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MyMessageListImItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id beneath the root, so this is a separate view from the one returned by getRoot,
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final GlideImageViewCompat ivTitle;

  @NonNull
  public final AppCompatTextView tvImContentDes;

  @NonNull
  public final AppCompatTextView tvImContentTitle;

  @NonNull
  public final AppCompatTextView tvLocalLifeTag;

  @NonNull
  public final AppCompatTextView tvMsgContentTime;

  /**
   * Typed as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewCount;

  @NonNull
  public final View viewSpace;

  private MyMessageListImItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull GlideImageViewCompat ivTitle,
      @NonNull AppCompatTextView tvImContentDes, @NonNull AppCompatTextView tvImContentTitle,
      @NonNull AppCompatTextView tvLocalLifeTag, @NonNull AppCompatTextView tvMsgContentTime,
      @NonNull View viewCount, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.ivTitle = ivTitle;
    this.tvImContentDes = tvImContentDes;
    this.tvImContentTitle = tvImContentTitle;
    this.tvLocalLifeTag = tvLocalLifeTag;
    this.tvMsgContentTime = tvMsgContentTime;
    this.viewCount = viewCount;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageListImItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflate means parent only supplies layout parameters. When attachToParent is
   * true, addView attaches the root, and parent must then be non-null.
   */
  @NonNull
  public static MyMessageListImItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_message_list_im_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageListImItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each step records its id before the lookup, so a break leaves id naming the absent view. The
    // throw after the block is reached only through a break, because the block otherwise returns.
    missingId: {
      id = R.id.cl_root_view;
      ConstraintLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      id = R.id.iv_title;
      GlideImageViewCompat ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_im_content_des;
      AppCompatTextView tvImContentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvImContentDes == null) {
        break missingId;
      }

      id = R.id.tv_im_content_title;
      AppCompatTextView tvImContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_local_life_tag;
      AppCompatTextView tvLocalLifeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalLifeTag == null) {
        break missingId;
      }

      id = R.id.tv_msg_content_time;
      AppCompatTextView tvMsgContentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContentTime == null) {
        break missingId;
      }

      id = R.id.view_count;
      View viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new MyMessageListImItemLayoutBinding((ConstraintLayout) rootView, clRootView, ivTitle,
          tvImContentDes, tvImContentTitle, tvLocalLifeTag, tvMsgContentTime, viewCount, viewSpace);
    }
    // For example, if cl_root_view and iv_title resolve but tv_im_content_des is missing, id is
    // still R.id.tv_im_content_des here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
