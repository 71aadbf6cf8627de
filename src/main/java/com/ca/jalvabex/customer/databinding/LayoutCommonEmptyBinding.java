/*
 * Holds typed references to the views of layout_common_empty: a RelativeLayout root with an
 * ImageView, a LinearLayout and two TextViews. Inflation funnels into bind, which looks up each
 * child in a fixed order. It stops at the first missing one and reports that view's resource name
 * in a NullPointerException. The root is exposed twice, as getRoot and as rlEmpty.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutCommonEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShowIcon;

  @NonNull
  public final LinearLayout llCommonEmpty;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvCommonContent;

  @NonNull
  public final TextView tvSure;

  private LayoutCommonEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShowIcon,
      @NonNull LinearLayout llCommonEmpty, @NonNull RelativeLayout rlEmpty,
      @NonNull TextView tvCommonContent, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivShowIcon = ivShowIcon;
    this.llCommonEmpty = llCommonEmpty;
    this.rlEmpty = rlEmpty;
    this.tvCommonContent = tvCommonContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching happens below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_common_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this labeled block leaves id
    // naming the view that was not found. For example, if tv_common_content is absent, id holds
    // R.id.tv_common_content and the later views are never searched.
    missingId: {
      id = R.id.iv_show_icon;
      ImageView ivShowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShowIcon == null) {
        break missingId;
      }

      id = R.id.ll_common_empty;
      LinearLayout llCommonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llCommonEmpty == null) {
        break missingId;
      }

      // The root itself serves as rlEmpty, so no lookup is made, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlEmpty = (RelativeLayout) rootView;

      id = R.id.tv_common_content;
      TextView tvCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new LayoutCommonEmptyBinding((RelativeLayout) rootView, ivShowIcon, llCommonEmpty,
          rlEmpty, tvCommonContent, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
