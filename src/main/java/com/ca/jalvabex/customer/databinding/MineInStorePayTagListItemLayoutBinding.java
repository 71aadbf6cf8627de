/*
 * Wraps a layout whose root is itself a single text view, so the root and tvTag are the same
 * object and no child lookup is needed. Both inflate overloads end in bind, which only checks for
 * null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MineInStorePayTagListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTag;

  private MineInStorePayTagListItemLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineInStorePayTagListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineInStorePayTagListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached by addView below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_in_store_pay_tag_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInStorePayTagListItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the view is not this text view type. After it, both
    // fields point to the same view.
    AppCompatTextView tvTag = (AppCompatTextView) rootView;

    return new MineInStorePayTagListItemLayoutBinding((AppCompatTextView) rootView, tvTag);
  }
}
