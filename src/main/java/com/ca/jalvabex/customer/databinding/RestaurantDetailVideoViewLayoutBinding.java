/*
 * Binds the restaurant_detail_video_view_layout resource to typed fields. Its root is a
 * ConstraintLayout holding an FTVideoView and the tv_express_delivery_label text view. The inflate
 * overloads build the tree and pass its root to bind. bind requires the label first and then
 * video_view, and throws on the first one absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.video.FTVideoView;

public final class RestaurantDetailVideoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvExpressDeliveryLabel;

  /**
   * Must be an FTVideoView in the layout, or the assignment in bind fails with ClassCastException.
   * The binding only holds the reference and does not start or release playback.
   */
  @NonNull
  public final FTVideoView videoView;

  private RestaurantDetailVideoViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvExpressDeliveryLabel, @NonNull FTVideoView videoView) {
    this.rootView = rootView;
    this.tvExpressDeliveryLabel = tvExpressDeliveryLabel;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailVideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailVideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. Attaching, when asked, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_detail_video_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailVideoViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_express_delivery_label;
      AppCompatTextView tvExpressDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.video_view;
      FTVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class makes this cast throw even after
      // both children are found.
      return new RestaurantDetailVideoViewLayoutBinding((ConstraintLayout) rootView,
          tvExpressDeliveryLabel, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
