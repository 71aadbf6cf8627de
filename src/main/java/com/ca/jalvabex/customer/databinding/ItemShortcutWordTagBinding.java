/*
 * Binds item_shortcut_word_tag, whose root is itself the single text view, so no child lookup is
 * made. bind checks for null, casts the root, and stores the same object as both the root and
 * shortcutWordTagTv.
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

/**
 * A view binding class for the item layout file item_shortcut_word_tag.xml.
 */
public final class ItemShortcutWordTagBinding implements ViewBinding {
private final AppCompatTextView rootView;

public final AppCompatTextView shortcutWordTagTv;

private ItemShortcutWordTagBinding(@NonNull AppCompatTextView rootView,
        @NonNull AppCompatTextView shortcutWordTagTv) {
    this.rootView = rootView;
    this.shortcutWordTagTv = shortcutWordTagTv;
}

@Override
@NonNull
public AppCompatTextView getRoot() {
  return rootView;
}

@NonNull
public static ItemShortcutWordTagBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemShortcutWordTagBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_shortcut_word_tag, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemShortcutWordTagBinding bind(@NonNull View rootView) {
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  // The cast targets the AppCompatTextView from the common widgets package imported above, not the
  // androidx class. A root of any other type throws ClassCastException.
  AppCompatTextView shortcutWordTagTv = (AppCompatTextView) rootView;

  // rootView and shortcutWordTagTv refer to one view, so a change made through either field shows
  // in both.
  return new ItemShortcutWordTagBinding((AppCompatTextView) rootView, shortcutWordTagTv);
}
}
