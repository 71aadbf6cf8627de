/*
 * Binds the one text view of the empty search result layout, whose root is a RelativeLayout.
 * inflate creates the tree and optionally adds it to a parent, and bind finds the text view under
 * the root before casting the root.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFindContent;

  private LayoutSearchEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFindContent) {
    this.rootView = rootView;
    this.tvFindContent = tvFindContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. The root is added to the parent in the
    // next step only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_find_content;
      TextView tvFindContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFindContent == null) {
        break missingId;
      }

      return new LayoutSearchEmptyBinding((RelativeLayout) rootView, tvFindContent);
    }
    // Only tv_find_content can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
