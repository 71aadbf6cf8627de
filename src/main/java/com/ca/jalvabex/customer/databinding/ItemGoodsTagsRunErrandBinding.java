/*
 * Wraps the item_goods_tags_run_errand layout, whose root is a TextView with no child views bound.
 * getRoot is the only access to it.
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

public final class ItemGoodsTagsRunErrandBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ItemGoodsTagsRunErrandBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsTagsRunErrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsTagsRunErrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. The root is attached by hand so that bind receives
    // the new TextView, not the parent.
    View root = inflater.inflate(R.layout.item_goods_tags_run_errand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsTagsRunErrandBinding bind(@NonNull View rootView) {
    // Rejects a null root with a named NullPointerException before casting.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new ItemGoodsTagsRunErrandBinding((TextView) rootView);
  }
}
