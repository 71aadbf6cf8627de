/*
 * Finds and holds the views of the system-message list item after its layout is inflated directly
 * into a caller-supplied parent. inflate adds the layout's children to that parent and then passes
 * the parent to bind, so the parent becomes the root this object reports. bind looks up seven
 * child views in a fixed order and builds the holder only when all of them are present. Otherwise
 * it throws, naming the first ID that could not be found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Every field is assigned once by the private constructor, so an instance keeps pointing at the
 * views found when bind ran.
 */
public final class MyMessageListSystemItemLayoutBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or the view given to bind, not a view created separately
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final GlideImageViewCompat ivTitle;

  @NonNull
  public final AppCompatTextView tvMsgContentDes;

  @NonNull
  public final AppCompatTextView tvMsgContentTime;

  @NonNull
  public final AppCompatTextView tvMsgContentTitle;

  @NonNull
  public final View viewBgMore;

  @NonNull
  public final View viewReadFlag;

  private MyMessageListSystemItemLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clMessage, @NonNull GlideImageViewCompat ivTitle,
      @NonNull AppCompatTextView tvMsgContentDes, @NonNull AppCompatTextView tvMsgContentTime,
      @NonNull AppCompatTextView tvMsgContentTitle, @NonNull View viewBgMore,
      @NonNull View viewReadFlag) {
    this.rootView = rootView;
    this.clMessage = clMessage;
    this.ivTitle = ivTitle;
    this.tvMsgContentDes = tvMsgContentDes;
    this.tvMsgContentTime = tvMsgContentTime;
    this.tvMsgContentTitle = tvMsgContentTitle;
    this.viewBgMore = viewBgMore;
    this.viewReadFlag = viewReadFlag;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageListSystemItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the name "parent", because both the
    // attaching inflate call and bind need it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this form attaches the inflated content to parent. The returned
    // view is ignored because bind searches parent itself.
    inflater.inflate(R.layout.my_message_list_system_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MyMessageListSystemItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a null result breaks out with id naming
    // the missing view. For example, if tv_msg_content_time is absent, the first three lookups
    // succeed and id is left at R.id.tv_msg_content_time.
    missingId: {
      id = R.id.cl_message;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.iv_title;
      GlideImageViewCompat ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_content_des;
      AppCompatTextView tvMsgContentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContentDes == null) {
        break missingId;
      }

      id = R.id.tv_msg_content_time;
      AppCompatTextView tvMsgContentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContentTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_content_title;
      AppCompatTextView tvMsgContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContentTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_more;
      View viewBgMore = ViewBindings.findChildViewById(rootView, id);
      if (viewBgMore == null) {
        break missingId;
      }

      id = R.id.view_read_flag;
      View viewReadFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewReadFlag == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned a view, which is what lets every
      // field be non-null.
      return new MyMessageListSystemItemLayoutBinding(rootView, clMessage, ivTitle, tvMsgContentDes,
          tvMsgContentTime, tvMsgContentTitle, viewBgMore, viewReadFlag);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
