/*
 * Binds an icon image and a text view from the in-store tag layout into typed fields. inflate
 * attaches the layout's views to a given parent and then binds that parent as the root. bind alone
 * works on any hierarchy that already holds both views, and throws if either is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantInstoreRedbookTagViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivTagIcon;

  @NonNull
  public final AppCompatTextView tvTagContent;

  private RestaurantInstoreRedbookTagViewLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivTagIcon, @NonNull AppCompatTextView tvTagContent) {
    this.rootView = rootView;
    this.ivTagIcon = ivTagIcon;
    this.tvTagContent = tvTagContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInstoreRedbookTagViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here with a named message
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the new views to parent and
    // returns parent, which is why the result is ignored and parent itself is bound.
    inflater.inflate(R.layout.restaurant_instore_redbook_tag_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantInstoreRedbookTagViewLayoutBinding bind(@NonNull View rootView) {
    // Views are looked up in order; id holds the one reported if a lookup fails.
    int id;
    missingId: {
      id = R.id.iv_tag_icon;
      GlideImageViewCompat ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_tag_content;
      AppCompatTextView tvTagContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTagContent == null) {
        break missingId;
      }

      return new RestaurantInstoreRedbookTagViewLayoutBinding(rootView, ivTagIcon, tvTagContent);
    }
    // Reached only by a break, so id is the first view not found; for example, it is
    // tv_tag_content when the icon exists but the text view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
