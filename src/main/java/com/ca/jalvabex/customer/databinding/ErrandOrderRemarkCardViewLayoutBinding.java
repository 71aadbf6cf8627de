/*
 * Binds the remark card's arrow image, icon image and content text, which are inflated directly
 * into a parent that then serves as the root. inflate needs a non-null parent, attaches the
 * layout's content to it and passes the parent to bind. bind finds the three views by id in a
 * fixed order and fails on the first one it cannot find. getRoot therefore returns the container
 * the caller supplied.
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

public final class ErrandOrderRemarkCardViewLayoutBinding implements ViewBinding {
  /**
   * Is the container passed to inflate or bind, shared with whatever else that container holds.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvRemarkContent;

  private ErrandOrderRemarkCardViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvRemarkContent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvRemarkContent = tvRemarkContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderRemarkCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the name "parent", before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.errand_order_remark_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrandOrderRemarkCardViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // The lookups run iv_arrow, iv_icon, then tv_remark_content; if the layout lacked iv_icon, id
    // would hold that id when the break fires, and the message would name it.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_remark_content;
      AppCompatTextView tvRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkContent == null) {
        break missingId;
      }

      return new ErrandOrderRemarkCardViewLayoutBinding(rootView, ivArrow, ivIcon, tvRemarkContent);
    }
    // Only reached through a break, so id is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
