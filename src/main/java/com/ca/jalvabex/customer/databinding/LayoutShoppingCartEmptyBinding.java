/*
 * Holds a typed handle to the RelativeLayout root of the layout_shopping_cart_empty layout, and
 * looks up no child views. inflate builds the view, adds it to the parent only when asked, then
 * hands it to bind, which checks for null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;

public final class LayoutShoppingCartEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutShoppingCartEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShoppingCartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShoppingCartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent for the root's layout params. The addView
    // below does the attaching, so calling with attachToParent true and a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_shopping_cart_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShoppingCartEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutShoppingCartEmptyBinding((RelativeLayout) rootView);
  }
}
