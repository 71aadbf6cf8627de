/*
 * Binds layout_good_tag_ch, which carries the same ids as layout_good_tag (rl_good_tag and
 * tv_good_tag), into a RelativeLayout root and fields for those two views. Both inflate methods
 * finish in bind, which resolves the two children in order. It throws a NullPointerException
 * naming the first one not found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutGoodTagChBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlGoodTag;

  @NonNull
  public final TextView tvGoodTag;

  private LayoutGoodTagChBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlGoodTag, @NonNull TextView tvGoodTag) {
    this.rootView = rootView;
    this.rlGoodTag = rlGoodTag;
    this.tvGoodTag = tvGoodTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodTagChBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodTagChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. The root is added to it afterwards if attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_good_tag_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodTagChBinding bind(@NonNull View rootView) {
    int id;
    // If rl_good_tag is missing, the block exits before tv_good_tag is searched, so only the first
    // absent view is ever reported.
    missingId: {
      id = R.id.rl_good_tag;
      RelativeLayout rlGoodTag = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodTag == null) {
        break missingId;
      }

      id = R.id.tv_good_tag;
      TextView tvGoodTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodTag == null) {
        break missingId;
      }

      return new LayoutGoodTagChBinding((RelativeLayout) rootView, rlGoodTag, tvGoodTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
