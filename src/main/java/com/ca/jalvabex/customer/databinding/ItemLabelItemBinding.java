/*
 * Binds item_label_item, whose root is itself a TextView. The binding holds only that root and
 * makes no child lookups.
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

/**
 * A view Binding object can inflate resources based layouts.
 * This class contains a {@link TextView} rootView.
 */
public final class ItemLabelItemBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  private ItemLabelItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned TextView is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelItemBinding bind(@NonNull View rootView) {
    // This is bind's only check: a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new ItemLabelItemBinding((TextView) rootView);
  }
}
