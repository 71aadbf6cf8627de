/*
 * Wraps a layout whose root is itself an EnGoodAttributesTitleItemView and which exposes no child
 * views, so the binding carries only that root. inflate builds R.layout.en_attributes_title_layout
 * and adds it to the parent only when asked. It then passes the root to bind, which checks for
 * null and casts it.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.widgets.EnGoodAttributesTitleItemView;

public final class EnAttributesTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final EnGoodAttributesTitleItemView rootView;

  private EnAttributesTitleLayoutBinding(@NonNull EnGoodAttributesTitleItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EnGoodAttributesTitleItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnAttributesTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnAttributesTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps root as the layout's own view, since inflating
    // with attach set would return the parent.
    View root = inflater.inflate(R.layout.en_attributes_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnAttributesTitleLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new EnAttributesTitleLayoutBinding((EnGoodAttributesTitleItemView) rootView);
  }
}
