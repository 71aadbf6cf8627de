/*
 * Binds a title-bar layout that is inflated straight into a host view group. inflate adds the
 * layout's views to the given parent and then binds the parent itself, so the binding's root is
 * the host rather than a new view. bind finds the back image, title container, background view and
 * title text among the host's children. A host lacking any of them makes bind throw a
 * NullPointerException naming that ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberRestaurantListTitleViewLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View and stored without a cast, so any view containing these children can serve
   * as root, including the host passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View titleBgView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MemberRestaurantListTitleViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout rlTitle,
      @NonNull View titleBgView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.titleBgView = titleBgView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberRestaurantListTitleViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is inflated into it and it becomes the root; a
    // null parent is rejected with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value is not
    // needed; binding parent reaches them as its children.
    inflater.inflate(R.layout.member_restaurant_list_title_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MemberRestaurantListTitleViewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so a host lacking both iv_back and tv_title is reported as
      // missing iv_back.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title_bg_view;
      View titleBgView = ViewBindings.findChildViewById(rootView, id);
      if (titleBgView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same rootView passed in is stored as-is; after inflate, getRoot returns the caller's
      // parent.
      return new MemberRestaurantListTitleViewLayoutBinding(rootView, ivBack, rlTitle, titleBgView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
