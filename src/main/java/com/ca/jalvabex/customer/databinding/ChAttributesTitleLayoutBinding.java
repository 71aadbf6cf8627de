/*
 * Binds a layout whose root is a ChGoodAttributesTitleItemView and which exposes no child views,
 * so the binding holds only that root. inflate builds the view detached, attaches it when asked,
 * and passes it to bind, which checks for null and casts.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.widgets.ChGoodAttributesTitleItemView;

public final class ChAttributesTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ChGoodAttributesTitleItemView rootView;

  private ChAttributesTitleLayoutBinding(@NonNull ChGoodAttributesTitleItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChGoodAttributesTitleItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChAttributesTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChAttributesTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own view; attaching through the inflater would
    // return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.ch_attributes_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChAttributesTitleLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the view is not a ChGoodAttributesTitleItemView, such as
    // when bind is given a container.
    return new ChAttributesTitleLayoutBinding((ChGoodAttributesTitleItemView) rootView);
  }
}
