/*
 * Binds an ad banner layout whose single required child is an image view, inflated directly into a
 * given parent.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

@SuppressWarnings("all")
public final class OrderSuccessAdsBannerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Non-null once constructed, since bind throws instead of building the binding when the banner
   * view is missing.
   */
  @NonNull
  public final GlideImageViewCompat ivAdBanner;

  private OrderSuccessAdsBannerViewLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivAdBanner) {
    this.rootView = rootView;
    this.ivAdBanner = ivAdBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSuccessAdsBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because inflation attaches into parent and parent then
    // serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_success_ads_banner_view_layout, parent);
    // The binding's root is parent itself, so getRoot returns the caller's container and
    // ivAdBanner is searched for under it.
    return bind(parent);
  }

  @NonNull
  public static OrderSuccessAdsBannerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ad_banner;
      GlideImageViewCompat ivAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivAdBanner == null) {
        break missingId;
      }

      return new OrderSuccessAdsBannerViewLayoutBinding(rootView, ivAdBanner);
    }
    // With one lookup, a failure always names iv_ad_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
