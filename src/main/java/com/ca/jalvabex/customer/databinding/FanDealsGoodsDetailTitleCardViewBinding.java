/*
 * Binds a title bar layout that is inflated straight into a given parent, and the parent becomes
 * the binding's root. The bar holds back and share icons and a photo-feedback group made of a
 * RelativeLayout, an icon and a label. inflate appends the layout's children to the parent and
 * passes the parent to bind. bind fetches five children by id in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FanDealsGoodsDetailTitleCardViewBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view was given to bind directly.
   */
  private final View rootView;

  public final AppCompatImageView backIv;

  public final AppCompatImageView ivPhotoFeedback;

  public final RelativeLayout rlPhotoFeedback;

  public final AppCompatImageView shareIv;

  public final AppCompatTextView tvPhotoFeedback;

  private FanDealsGoodsDetailTitleCardViewBinding(View rootView,
      AppCompatImageView backIv, AppCompatImageView ivPhotoFeedback,
      RelativeLayout rlPhotoFeedback, AppCompatImageView shareIv,
      AppCompatTextView tvPhotoFeedback) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.ivPhotoFeedback = ivPhotoFeedback;
    this.rlPhotoFeedback = rlPhotoFeedback;
    this.shareIv = shareIv;
    this.tvPhotoFeedback = tvPhotoFeedback;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent throws, because no other view exists to serve as the root.
   */
  public static FanDealsGoodsDetailTitleCardViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fan_deals_goods_detail_title_card_view, parent);
    // bind searches the parent, which now contains the new children along with any views it
    // already held.
    return FanDealsGoodsDetailTitleCardViewBinding.bind(parent);
  }

  public static FanDealsGoodsDetailTitleCardViewBinding bind(View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in the order back_iv, iv_photo_feedback, rl_photo_feedback, share_iv,
    // tv_photo_feedback; if both share_iv and tv_photo_feedback are missing, the message names
    // share_iv because it is checked first.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.iv_photo_feedback;
      AppCompatImageView ivPhotoFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFeedback == null) {
        break missingId;
      }

      id = R.id.rl_photo_feedback;
      RelativeLayout rlPhotoFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoFeedback == null) {
        break missingId;
      }

      id = R.id.share_iv;
      AppCompatImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.tv_photo_feedback;
      AppCompatTextView tvPhotoFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoFeedback == null) {
        break missingId;
      }

      return new FanDealsGoodsDetailTitleCardViewBinding(rootView, backIv, ivPhotoFeedback,
          rlPhotoFeedback, shareIv, tvPhotoFeedback);
    }
    // id still holds the lookup that returned null; its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
