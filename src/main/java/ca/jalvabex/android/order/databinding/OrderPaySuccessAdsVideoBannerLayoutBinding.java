/*
 * Binds order_pay_success_ads_video_banner_layout: four text views for label, title, subtitle and
 * more-info text, plus an FTVideoView. Its inflate adds the layout's views into the caller's
 * parent and binds that parent, so the parent becomes the binding's root. bind must find all five
 * ids under the root. It checks them in field order and throws a NullPointerException naming the
 * first id missing, so no field of a returned binding is null.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.video.FTVideoView;

public final class OrderPaySuccessAdsVideoBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvAdsLabel;

  @NonNull
  public final AppCompatTextView tvMoreInfo;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final FTVideoView videoView;

  private OrderPaySuccessAdsVideoBannerLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvAdsLabel, @NonNull AppCompatTextView tvMoreInfo,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull FTVideoView videoView) {
    this.rootView = rootView;
    this.tvAdsLabel = tvAdsLabel;
    this.tvMoreInfo = tvMoreInfo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaySuccessAdsVideoBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and it is returned as the root. A
    // null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_pay_success_ads_video_banner_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderPaySuccessAdsVideoBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the last id tried. If only video_view is absent, the four text
    // views are found first and the message names video_view.
    missingId: {
      id = R.id.tv_ads_label;
      AppCompatTextView tvAdsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsLabel == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      AppCompatTextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The generic result is cast to FTVideoView at this assignment, so a view of another class
      // under this id throws ClassCastException rather than reaching the null check.
      FTVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new OrderPaySuccessAdsVideoBannerLayoutBinding(rootView, tvAdsLabel, tvMoreInfo,
          tvSubTitle, tvTitle, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
