/*
 * Binds item_search_expand_layout, whose root is a LinearLayout containing one required TextView.
 * The llSearchText field is the root itself, not a separate child. Only tv_search_text is looked
 * up. A missing tv_search_text produces a NullPointerException naming it, and success builds the
 * binding through the private constructor.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemSearchExpandLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout llSearchText;

  @NonNull
  public final TextView tvSearchText;

  private ItemSearchExpandLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchText, @NonNull TextView tvSearchText) {
    this.rootView = rootView;
    this.llSearchText = llSearchText;
    this.tvSearchText = tvSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchExpandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchExpandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_expand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchExpandLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Taken from the root by cast, so it cannot be missing and needs no break. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout llSearchText = (LinearLayout) rootView;

      // This is the first and only assignment of id, so the single break path always reports
      // tv_search_text.
      id = R.id.tv_search_text;
      TextView tvSearchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchText == null) {
        break missingId;
      }

      return new ItemSearchExpandLayoutBinding((LinearLayout) rootView, llSearchText, tvSearchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
