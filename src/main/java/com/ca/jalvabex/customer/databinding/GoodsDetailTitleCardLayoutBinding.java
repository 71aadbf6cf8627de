/*
 * Binds the five views that the goods_detail_title_card_layout resource inflates directly into a
 * caller's container: three image views, a RelativeLayout and a text view. inflate requires that
 * container, adds the layout's children to it, then binds the container. As a result, getRoot
 * returns the caller's view rather than one created from the layout. bind resolves each child by
 * id in order and throws, naming the first missing id, if any lookup returns null.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodsDetailTitleCardLayoutBinding implements ViewBinding {
  /**
   * Set from whatever bind receives; via inflate that is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView ivPhotoFeedback;

  @NonNull
  public final RelativeLayout rlPhotoFeedback;

  @NonNull
  public final AppCompatImageView shareIv;

  @NonNull
  public final AppCompatTextView tvPhotoFeedback;

  private GoodsDetailTitleCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatImageView ivPhotoFeedback,
      @NonNull RelativeLayout rlPhotoFeedback, @NonNull AppCompatImageView shareIv,
      @NonNull AppCompatTextView tvPhotoFeedback) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.ivPhotoFeedback = ivPhotoFeedback;
    this.rlPhotoFeedback = rlPhotoFeedback;
    this.shareIv = shareIv;
    this.tvPhotoFeedback = tvPhotoFeedback;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailTitleCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at runtime, so this check fails fast with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated children to it, so the returned
    // view is not kept.
    inflater.inflate(R.layout.goods_detail_title_card_layout, parent);
    // Since parent is bound, the id search covers its whole subtree, not just the newly added
    // views; a same id elsewhere in parent could be matched.
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailTitleCardLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run back_iv, iv_photo_feedback, rl_photo_feedback, share_iv, tv_photo_feedback. A
    // break at any step leaves id at that view, and the later steps never run.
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

      // rootView is passed uncast, so any View type can hold this binding's views.
      return new GoodsDetailTitleCardLayoutBinding(rootView, backIv, ivPhotoFeedback,
          rlPhotoFeedback, shareIv, tvPhotoFeedback);
    }
    // The resource name of the first view not found becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
