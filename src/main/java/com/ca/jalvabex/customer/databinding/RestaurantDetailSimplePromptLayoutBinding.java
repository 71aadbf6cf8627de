/*
 * Binds a LinearLayout root with one required text view. An instance comes from either inflate
 * overload, which builds the tree and calls bind, or from bind directly on an existing view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailSimplePromptLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView promptTv;

  private RestaurantDetailSimplePromptLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView promptTv) {
    this.rootView = rootView;
    this.promptTv = promptTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailSimplePromptLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailSimplePromptLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; the view is added to parent only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.restaurant_detail_simple_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailSimplePromptLayoutBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block: a failed lookup is handled in place, and the
    // message names prompt_tv.
    int id = R.id.prompt_tv;
    AppCompatTextView promptTv = ViewBindings.findChildViewById(rootView, id);
    if (promptTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new RestaurantDetailSimplePromptLayoutBinding((LinearLayout) rootView, promptTv);
  }
}
