/*
 * Binds the item_search_recommend_img_layout_new layout: a ConstraintLayout root holding a
 * GlideImageView and a TextView. inflate builds the tree and passes the root to bind, which looks
 * both children up by id and throws if either is missing, so an instance always carries both.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class ItemSearchRecommendImgLayoutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView ivPhotoRadioSearch;

  @NonNull
  public final TextView tvPhotoRadioSearch;

  private ItemSearchRecommendImgLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageView ivPhotoRadioSearch, @NonNull TextView tvPhotoRadioSearch) {
    this.rootView = rootView;
    this.ivPhotoRadioSearch = ivPhotoRadioSearch;
    this.tvPhotoRadioSearch = tvPhotoRadioSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendImgLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendImgLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_recommend_img_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendImgLayoutNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go image first, then text; if both are absent only the image id is reported, because
    // the first break ends the block.
    missingId: {
      id = R.id.iv_photo_radio_search;
      GlideImageView ivPhotoRadioSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoRadioSearch == null) {
        break missingId;
      }

      id = R.id.tv_photo_radio_search;
      TextView tvPhotoRadioSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoRadioSearch == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root
      // throws ClassCastException.
      return new ItemSearchRecommendImgLayoutNewBinding((ConstraintLayout) rootView,
          ivPhotoRadioSearch, tvPhotoRadioSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the id left in id by the failed step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
