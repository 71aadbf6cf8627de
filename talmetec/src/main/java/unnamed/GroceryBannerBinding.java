/*
 * Binds an image, a ViewPager2 and a TabLayout found under a FrameLayout root. inflate produces
 * the tree and hands it to bind. bind resolves the three ids in order and throws a
 * NullPointerException naming the first missing one. Only then does it cast the root and build the
 * instance, whose fields never change afterward.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.talmetec.talmetec.R;

/** The views of layout/banner_neighbourhood_grocery.xml that the code binds. */
public final class GroceryBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  /**
   * ViewPager2 and TabLayout are held as separate views, and this binding does nothing to link the
   * indicator to the pager.
   */
  @NonNull
  public final ViewPager2 vpBanner;

  @NonNull
  public final TabLayout tlBannerIndicator;

  private GroceryBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView bannerImage, @NonNull ViewPager2 vpBanner, @NonNull TabLayout tlBannerIndicator) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.vpBanner = vpBanner;
    this.tlBannerIndicator = tlBannerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroceryBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the inflated FrameLayout instead of parent, so the
    // FrameLayout cast in bind holds. Attaching is then done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.banner_neighbourhood_grocery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryBannerBinding bind(@NonNull View rootView) {
    // Lookups run in the order banner_image, vp_banner, tl_banner_indicator. For example, a tree
    // lacking the last two reports only vp_banner.
    ImageView bannerImage = ViewBindings.findChildViewById(rootView, R.id.banner_image);
    if (bannerImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.banner_image)));
    }
    ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, R.id.vp_banner);
    if (vpBanner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vp_banner)));
    }
    TabLayout tlBannerIndicator = ViewBindings.findChildViewById(rootView, R.id.tl_banner_indicator);
    if (tlBannerIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tl_banner_indicator)));
    }
    return new GroceryBannerBinding((FrameLayout) rootView, bannerImage, vpBanner, tlBannerIndicator);
  }
}
