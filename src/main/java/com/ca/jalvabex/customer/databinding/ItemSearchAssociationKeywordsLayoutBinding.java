/*
 * Binds item_search_association_keywords_layout, where the layout consists only of an
 * AppCompatTextView. The root and the tvSearchKeywords field refer to that same view. bind does no
 * child lookups. It checks for null, casts, and builds the object.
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

public final class ItemSearchAssociationKeywordsLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvSearchKeywords;

  private ItemSearchAssociationKeywordsLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSearchKeywords) {
    this.rootView = rootView;
    this.tvSearchKeywords = tvSearchKeywords;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAssociationKeywordsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAssociationKeywordsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_association_keywords_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAssociationKeywordsLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message "rootView" before the cast
    // runs, even though the parameter is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so tvSearchKeywords and getRoot return the same object. A
    // root of any other type throws ClassCastException.
    AppCompatTextView tvSearchKeywords = (AppCompatTextView) rootView;

    return new ItemSearchAssociationKeywordsLayoutBinding((AppCompatTextView) rootView,
        tvSearchKeywords);
  }
}
