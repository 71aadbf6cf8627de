/*
 * Binds a parameter summary row made of an icon, an info text and a "more" icon. inflate requires
 * a parent: it inflates the layout's children into that parent and then binds on the parent, which
 * becomes the root. bind finds the three children by ID and throws, naming the first one that is
 * missing.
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

public final class GoodDetailInfoParameterViewLayoutBinding implements ViewBinding {
  /**
   * After inflate, this is the caller's parent, since the inflated views are added into it rather
   * than wrapped in a new root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivParameterIcon;

  @NonNull
  public final AppCompatImageView ivParameterMore;

  @NonNull
  public final AppCompatTextView tvParameterInfo;

  private GoodDetailInfoParameterViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivParameterIcon, @NonNull AppCompatImageView ivParameterMore,
      @NonNull AppCompatTextView tvParameterInfo) {
    this.rootView = rootView;
    this.ivParameterIcon = ivParameterIcon;
    this.ivParameterMore = ivParameterMore;
    this.tvParameterInfo = tvParameterInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailInfoParameterViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This check makes a null parent fail with the message "parent", because the annotation alone
    // does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups in bind can
    // find them under parent.
    inflater.inflate(R.layout.good_detail_info_parameter_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodDetailInfoParameterViewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If the icon resolves but iv_parameter_more does not, id holds R.id.iv_parameter_more when
    // the block is left, and tv_parameter_info is never searched for.
    missingId: {
      id = R.id.iv_parameter_icon;
      AppCompatImageView ivParameterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivParameterIcon == null) {
        break missingId;
      }

      id = R.id.iv_parameter_more;
      AppCompatImageView ivParameterMore = ViewBindings.findChildViewById(rootView, id);
      if (ivParameterMore == null) {
        break missingId;
      }

      id = R.id.tv_parameter_info;
      AppCompatTextView tvParameterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvParameterInfo == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View whose descendants hold the three IDs can be bound.
      return new GoodDetailInfoParameterViewLayoutBinding(rootView, ivParameterIcon, ivParameterMore,
          tvParameterInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
