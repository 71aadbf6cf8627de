/*
 * Exposes the views of layout_good_tag: a RelativeLayout root, a nested RelativeLayout and a
 * TextView. Inflation goes through bind, which looks up rl_good_tag, then tv_good_tag. It either
 * builds the binding or throws a NullPointerException with the name of the first id it could not
 * find.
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

public final class LayoutGoodTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlGoodTag;

  @NonNull
  public final TextView tvGoodTag;

  private LayoutGoodTagBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlGoodTag,
      @NonNull TextView tvGoodTag) {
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
  public static LayoutGoodTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root keeps parent-based layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_good_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodTagBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the missing view's id. For
    // example, if only tv_good_tag is absent, the message names tv_good_tag.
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

      return new LayoutGoodTagBinding((RelativeLayout) rootView, rlGoodTag, tvGoodTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
