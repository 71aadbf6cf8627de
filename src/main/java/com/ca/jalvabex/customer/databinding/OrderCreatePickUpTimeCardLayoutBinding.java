/*
 * Holds typed references to the three required views of the pick-up time card: an arrow icon, a
 * title text and a content text. inflate attaches the layout's views to the parent it is given and
 * binds that parent. bind throws if any of the three IDs cannot be found below the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreatePickUpTimeCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivArrowIcon;

  @NonNull
  public final AppCompatTextView tvTimeContent;

  @NonNull
  public final AppCompatTextView tvTimeTitle;

  private OrderCreatePickUpTimeCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivArrowIcon, @NonNull AppCompatTextView tvTimeContent,
      @NonNull AppCompatTextView tvTimeTitle) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.tvTimeContent = tvTimeContent;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreatePickUpTimeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added to parent, so the parent is what bind receives and what getRoot later
    // returns.
    inflater.inflate(R.layout.order_create_pick_up_time_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreatePickUpTimeCardLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error after the labeled block names the first view not
    // found; with iv_arrow_icon missing, the later two lookups never run.
    int id;
    missingId: {
      id = R.id.iv_arrow_icon;
      AppCompatImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_time_content;
      AppCompatTextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      AppCompatTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      return new OrderCreatePickUpTimeCardLayoutBinding(rootView, ivArrowIcon, tvTimeContent,
          tvTimeTitle);
    }
    // Reached only via break; reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
