/*
 * Wraps a layout whose root is itself a single TextView and gives typed access to it. Both inflate
 * overloads end in bind, and callers holding an existing view can call bind on it directly.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class LayoutSharedeliveryCategoryMagicIndicatorTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, because the layout has no other view to expose, so both
   * fields point at one TextView.
   */
  @NonNull
  public final TextView magicIndicatorTitle;

  private LayoutSharedeliveryCategoryMagicIndicatorTitleBinding(@NonNull TextView rootView,
      @NonNull TextView magicIndicatorTitle) {
    this.rootView = rootView;
    this.magicIndicatorTitle = magicIndicatorTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharedeliveryCategoryMagicIndicatorTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharedeliveryCategoryMagicIndicatorTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sharedelivery_category_magic_indicator_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharedeliveryCategoryMagicIndicatorTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here, so a view that is not a TextView fails with a
    // ClassCastException instead of a missing-id error.
    TextView magicIndicatorTitle = (TextView) rootView;

    return new LayoutSharedeliveryCategoryMagicIndicatorTitleBinding((TextView) rootView,
        magicIndicatorTitle);
  }
}
