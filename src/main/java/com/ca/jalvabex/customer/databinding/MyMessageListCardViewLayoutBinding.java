/*
 * Binds a layout that is inflated straight into a caller-supplied parent: inflate adds the
 * layout's views to parent, then binds parent itself as the root, and no child fields are exposed.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class MyMessageListCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MyMessageListCardViewLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageListCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is why parent is bound rather than the return value.
    inflater.inflate(R.layout.my_message_list_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MyMessageListCardViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MyMessageListCardViewLayoutBinding(rootView);
  }
}
