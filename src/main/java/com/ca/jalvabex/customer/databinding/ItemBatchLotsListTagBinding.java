/*
 * Wraps the item_batch_lots_list_tag resource, whose whole view tree is a single AppCompatTextView
 * from the common widgets package. inflate creates that view and passes it to bind. bind only
 * checks the view for null and casts it, because there are no children to look up.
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

public final class ItemBatchLotsListTagBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemBatchLotsListTagBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchLotsListTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the text view is created without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchLotsListTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_batch_lots_list_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchLotsListTagBinding bind(@NonNull View rootView) {
    // With no child lookups to catch it, a null view is rejected explicitly here. Without this
    // check, the cast would pass and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The passed view must be the imported AppCompatTextView type; any other view throws
    // ClassCastException.
    return new ItemBatchLotsListTagBinding((AppCompatTextView) rootView);
  }
}
