/*
 * Binds a layout whose root is a MaterialTagFlowLayout and which exposes no child views, so the
 * binding holds only that root. inflate builds the view detached, attaches it when asked, and
 * passes it to bind, which checks for null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;

public final class ChAttributesNormalSingleViewLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialTagFlowLayout rootView;

  private ChAttributesNormalSingleViewLayoutBinding(@NonNull MaterialTagFlowLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTagFlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChAttributesNormalSingleViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChAttributesNormalSingleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root as the flow layout itself rather than
    // the parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.ch_attributes_normal_single_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChAttributesNormalSingleViewLayoutBinding bind(@NonNull View rootView) {
    // Runs despite the @NonNull annotation, which is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a MaterialTagFlowLayout, for example
    // a parent container.
    return new ChAttributesNormalSingleViewLayoutBinding((MaterialTagFlowLayout) rootView);
  }
}
