/*
 * Inflates the marketing banner layout into a caller-supplied container and binds it. The
 * container itself becomes the root, and the BGABanner is found beneath it by id.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.bgabanner.BGABanner;
import ca.jalvabex.common.ui.R;

public final class UiMarketingAdsBannerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BGABanner bannerView;

  private UiMarketingAdsBannerViewLayoutBinding(@NonNull View rootView,
      @NonNull BGABanner bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMarketingAdsBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the content goes into it and it is then passed to bind as
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the content directly to parent, so no separate root view
    // exists and bind searches parent's children.
    inflater.inflate(R.layout.ui_marketing_ads_banner_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UiMarketingAdsBannerViewLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // If banner_view is not among the children of the given view, bind throws with that id's
      // resource name instead of returning a binding.
      id = R.id.banner_view;
      BGABanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      return new UiMarketingAdsBannerViewLayoutBinding(rootView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
