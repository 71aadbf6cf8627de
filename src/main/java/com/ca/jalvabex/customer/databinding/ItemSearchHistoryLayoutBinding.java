/*
 * Binds item_search_history_layout: a LinearLayout root with a delete ImageView and a TextView.
 * The llSearchText field is the root itself. Both inflate overloads end in bind. bind checks
 * iv_del first, then tv_search_text, and throws on the first one missing. Only then does it call
 * the private constructor.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemSearchHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  /**
   * Refers to the root LinearLayout, so it is always present once bind succeeds.
   */
  @NonNull
  public final LinearLayout llSearchText;

  @NonNull
  public final TextView tvSearchText;

  private ItemSearchHistoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull LinearLayout llSearchText, @NonNull TextView tvSearchText) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.llSearchText = llSearchText;
    this.tvSearchText = tvSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_del;
      // Checked first. If both children are missing, the message names iv_del.
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // The cast sits between the two lookups but needs no break. It fails with
      // ClassCastException, not the missing-view error, if the root is another type.
      LinearLayout llSearchText = (LinearLayout) rootView;

      id = R.id.tv_search_text;
      TextView tvSearchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchText == null) {
        break missingId;
      }

      return new ItemSearchHistoryLayoutBinding((LinearLayout) rootView, ivDel, llSearchText,
          tvSearchText);
    }
    // id still holds whichever lookup failed, either iv_del or tv_search_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
