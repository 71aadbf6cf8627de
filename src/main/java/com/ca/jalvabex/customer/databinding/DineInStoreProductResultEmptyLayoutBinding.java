/*
 * Binds an empty-result layout: a FrameLayout root with one text view. Either inflate overload
 * inflates the layout and passes the root to bind. bind finds the text view by id and returns the
 * holder, or throws a NullPointerException naming the missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DineInStoreProductResultEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvSearchEmptyContent;

  private DineInStoreProductResultEmptyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvSearchEmptyContent) {
    this.rootView = rootView;
    this.tvSearchEmptyContent = tvSearchEmptyContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DineInStoreProductResultEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DineInStoreProductResultEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so a given parent only shapes the root's layout params. When
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.dine_in_store_product_result_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DineInStoreProductResultEmptyLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The only required child, so any missing-view failure here reports tv_search_empty_content.
      id = R.id.tv_search_empty_content;
      AppCompatTextView tvSearchEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmptyContent == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new DineInStoreProductResultEmptyLayoutBinding((FrameLayout) rootView,
          tvSearchEmptyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
