/*
 * Wraps the item_run_errand_good_info layout, whose root view is itself a TextView with no
 * children to look up. bind only checks the root for null and casts it.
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

public final class ItemRunErrandGoodInfoBinding implements ViewBinding {
  /**
   * The whole layout is this TextView, so getRoot returns it typed as TextView.
   */
  @NonNull
  private final TextView rootView;

  private ItemRunErrandGoodInfoBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunErrandGoodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunErrandGoodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_run_errand_good_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunErrandGoodInfoBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message rootView, since no lookup would
    // otherwise touch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ItemRunErrandGoodInfoBinding((TextView) rootView);
  }
}
