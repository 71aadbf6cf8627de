/*
 * Binds two banner images and two plain views of the en_double_banner_view_layout layout to final
 * fields. inflate adds the layout's views into the required parent and binds against that parent,
 * which becomes the root. bind checks each id in turn: the first banner, the second banner, then
 * the two stroke views. It throws a NullPointerException with the resource name of the first id
 * not found, and only a full set of four yields a binding.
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

public final class EnDoubleBannerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat doubleBannerFirst;

  @NonNull
  public final GlideImageViewCompat doubleBannerSecond;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vBannerFirstStroke;

  @NonNull
  public final View vBannerSecondStroke;

  private EnDoubleBannerViewLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat doubleBannerFirst,
      @NonNull GlideImageViewCompat doubleBannerSecond, @NonNull View vBannerFirstStroke,
      @NonNull View vBannerSecondStroke) {
    this.rootView = rootView;
    this.doubleBannerFirst = doubleBannerFirst;
    this.doubleBannerSecond = doubleBannerSecond;
    this.vBannerFirstStroke = vBannerFirstStroke;
    this.vBannerSecondStroke = vBannerSecondStroke;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EnDoubleBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because the @NonNull annotation does not reject null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent, and bind then searches under parent for them.
    inflater.inflate(R.layout.en_double_banner_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EnDoubleBannerViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Lookups run in a fixed order, so the order decides which id is reported. If both stroke
    // views are absent, id is left at R.id.v_banner_first_stroke, because that view is checked
    // first.
    missingId: {
      id = R.id.double_banner_first;
      GlideImageViewCompat doubleBannerFirst = ViewBindings.findChildViewById(rootView, id);
      if (doubleBannerFirst == null) {
        break missingId;
      }

      id = R.id.double_banner_second;
      GlideImageViewCompat doubleBannerSecond = ViewBindings.findChildViewById(rootView, id);
      if (doubleBannerSecond == null) {
        break missingId;
      }

      id = R.id.v_banner_first_stroke;
      View vBannerFirstStroke = ViewBindings.findChildViewById(rootView, id);
      if (vBannerFirstStroke == null) {
        break missingId;
      }

      id = R.id.v_banner_second_stroke;
      View vBannerSecondStroke = ViewBindings.findChildViewById(rootView, id);
      if (vBannerSecondStroke == null) {
        break missingId;
      }

      return new EnDoubleBannerViewLayoutBinding(rootView, doubleBannerFirst, doubleBannerSecond,
          vBannerFirstStroke, vBannerSecondStroke);
    }
    // The id still holds the failed lookup, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
