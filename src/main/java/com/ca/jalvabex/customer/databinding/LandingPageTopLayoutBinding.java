/*
 * Binds a layout holding a background GlideImageViewCompat, a title and a secondary title, which
 * inflate adds directly into a caller-supplied container. Because the binding is made against
 * parent, getRoot returns that container, not a view from the layout. bind looks up the three
 * views in order and throws on the first that is missing, naming its resource.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

public final class LandingPageTopLayoutBinding implements ViewBinding {
  /**
   * This is the view handed to bind, which is the caller's parent when the binding comes from
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivLandingBg;

  @NonNull
  public final TextView tvLandingSubsidiaryTitle;

  @NonNull
  public final TextView tvLandingTitle;

  private LandingPageTopLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivLandingBg,
      @NonNull TextView tvLandingSubsidiaryTitle, @NonNull TextView tvLandingTitle) {
    this.rootView = rootView;
    this.ivLandingBg = ivLandingBg;
    this.tvLandingSubsidiaryTitle = tvLandingSubsidiaryTitle;
    this.tvLandingTitle = tvLandingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingPageTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent at once, so parent must already be the container
    // where they belong; the binding is then made against parent.
    inflater.inflate(R.layout.landing_page_top_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LandingPageTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as iv_landing_bg, then tv_landing_subsidiary_title, then tv_landing_title,
    // and id is updated before each one. For example, a layout without the subsidiary title exits
    // here with id set to that ID.
    missingId: {
      id = R.id.iv_landing_bg;
      GlideImageViewCompat ivLandingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLandingBg == null) {
        break missingId;
      }

      id = R.id.tv_landing_subsidiary_title;
      TextView tvLandingSubsidiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingSubsidiaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_landing_title;
      TextView tvLandingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingTitle == null) {
        break missingId;
      }

      return new LandingPageTopLayoutBinding(rootView, ivLandingBg, tvLandingSubsidiaryTitle,
          tvLandingTitle);
    }
    // Turns the ID left in id into its package:type/entry name, so the exception names the missing
    // view and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
