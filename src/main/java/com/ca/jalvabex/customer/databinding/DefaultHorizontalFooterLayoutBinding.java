/*
 * Binds default_horizontal_footer_layout, which requires a single footer_title text view. inflate
 * adds the layout's views to a non-null parent and binds against that parent, so getRoot returns
 * the parent. bind throws with the resource name of footer_title when that view is absent.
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

public final class DefaultHorizontalFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView footerTitle;

  private DefaultHorizontalFooterLayoutBinding(@NonNull View rootView,
      @NonNull TextView footerTitle) {
    this.rootView = rootView;
    this.footerTitle = footerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultHorizontalFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it, and bind then searches parent for
    // footer_title.
    inflater.inflate(R.layout.default_horizontal_footer_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DefaultHorizontalFooterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.footer_title;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      // Reached only when footer_title was found, so footerTitle is never null in a built binding.
      return new DefaultHorizontalFooterLayoutBinding(rootView, footerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
