/*
 * Binds the title text view of a text item layout whose root is a LinearLayout. inflate inflates
 * the layout detached and adds it to the parent only when attachToParent is true, then binds the
 * new root. bind finds the title by id, or throws a NullPointerException naming the missing id,
 * and casts the root to LinearLayout.
 */
package com.adyen.checkout.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.R;

public final class TextItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private TextItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the view detached and without parent layout params, which suits a
    // caller that attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the root is added at most once, by the addView
    // below. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.text_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.textView_title;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException after the title
      // lookup has succeeded.
      return new TextItemViewBinding((LinearLayout) rootView, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
