/*
 * Binds order_list_banner_view_layout, a ConstraintLayout holding a Glide-backed banner image and
 * a close icon. bind resolves both children in a fixed order and stops at the first one that is
 * missing. A caller therefore either gets a binding whose two public fields are non-null, or an
 * exception naming the absent id.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class OrderListBannerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat bannerIv;

  @NonNull
  public final AppCompatImageView vBannerClose;

  private OrderListBannerViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat bannerIv, @NonNull AppCompatImageView vBannerClose) {
    this.rootView = rootView;
    this.bannerIv = bannerIv;
    this.vBannerClose = vBannerClose;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_list_banner_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListBannerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run banner_iv first, then v_banner_close, and id is reassigned before each so that
    // after a break it names the missing view. Example: if only v_banner_close is absent, id
    // equals R.id.v_banner_close when the block is left.
    missingId: {
      id = R.id.banner_iv;
      GlideImageViewCompat bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.v_banner_close;
      AppCompatImageView vBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (vBannerClose == null) {
        break missingId;
      }

      return new OrderListBannerViewLayoutBinding((ConstraintLayout) rootView, bannerIv,
          vBannerClose);
    }
    // getResourceName turns the integer id back into its full package:type/entry resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
