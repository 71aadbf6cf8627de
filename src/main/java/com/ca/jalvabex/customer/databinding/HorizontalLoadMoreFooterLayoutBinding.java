/*
 * Binds the horizontal load-more footer layout and exposes its title text view. inflate adds the
 * footer content into the required parent and binds the parent, so the binding's root is the
 * caller's ViewGroup. bind throws a NullPointerException naming tv_footer_title when that view
 * cannot be found.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class HorizontalLoadMoreFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvFooterTitle;

  private HorizontalLoadMoreFooterLayoutBinding(@NonNull View rootView,
      @NonNull TextView tvFooterTitle) {
    this.rootView = rootView;
    this.tvFooterTitle = tvFooterTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalLoadMoreFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here at once with a NullPointerException naming the argument, before the
    // inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.horizontal_load_more_footer_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HorizontalLoadMoreFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_footer_title;
      TextView tvFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, so the root may be any View that contains the title.
      return new HorizontalLoadMoreFooterLayoutBinding(rootView, tvFooterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
