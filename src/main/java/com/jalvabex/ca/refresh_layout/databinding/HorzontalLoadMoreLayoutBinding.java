/*
 * Binds a layout whose views are inflated straight into a caller's parent. The binding therefore
 * holds no child views, and its root is the parent itself.
 */
package com.jalvabex.ca.refresh_layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvabex.ca.refresh_layout.R;

public final class HorzontalLoadMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HorzontalLoadMoreLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorzontalLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked explicitly, so a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. That is why bind receives
    // parent rather than a new root.
    inflater.inflate(R.layout.horzontal_load_more_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HorzontalLoadMoreLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorzontalLoadMoreLayoutBinding(rootView);
  }
}
