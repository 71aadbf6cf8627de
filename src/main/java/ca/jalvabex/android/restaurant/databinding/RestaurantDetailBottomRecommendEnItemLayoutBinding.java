/*
 * Binds the views of restaurant_detail_bottom_recommend_en_item_layout: a photo frame with its
 * image, an info container and six text views, under a root that must be a ConstraintLayout.
 * inflate creates the root, optionally attaches it to a parent, and passes it to bind. bind looks
 * up the nine children in a fixed order and builds an immutable holder, or throws naming the first
 * absent id.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailBottomRecommendEnItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRestaurantPhoto;

  @NonNull
  public final GlideImageViewCompat ivRestaurantPhoto;

  @NonNull
  public final LinearLayoutCompat llRestaurantInfo;

  @NonNull
  public final AppCompatTextView tvNewStoreTag;

  @NonNull
  public final AppCompatTextView tvRate;

  /**
   * The fully qualified androidx type is needed because the simple name AppCompatTextView is
   * already imported from the common widgets package; only this field and its lookup use the
   * androidx class.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRestaurantAds;

  @NonNull
  public final AppCompatTextView tvRestaurantDesc;

  @NonNull
  public final AppCompatTextView tvRestaurantName;

  @NonNull
  public final AppCompatTextView tvRestaurantTag;

  private RestaurantDetailBottomRecommendEnItemLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull FrameLayout flRestaurantPhoto,
      @NonNull GlideImageViewCompat ivRestaurantPhoto,
      @NonNull LinearLayoutCompat llRestaurantInfo, @NonNull AppCompatTextView tvNewStoreTag,
      @NonNull AppCompatTextView tvRate,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvRestaurantAds,
      @NonNull AppCompatTextView tvRestaurantDesc, @NonNull AppCompatTextView tvRestaurantName,
      @NonNull AppCompatTextView tvRestaurantTag) {
    this.rootView = rootView;
    this.flRestaurantPhoto = flRestaurantPhoto;
    this.ivRestaurantPhoto = ivRestaurantPhoto;
    this.llRestaurantInfo = llRestaurantInfo;
    this.tvNewStoreTag = tvNewStoreTag;
    this.tvRate = tvRate;
    this.tvRestaurantAds = tvRestaurantAds;
    this.tvRestaurantDesc = tvRestaurantDesc;
    this.tvRestaurantName = tvRestaurantName;
    this.tvRestaurantTag = tvRestaurantTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailBottomRecommendEnItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller places getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailBottomRecommendEnItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if asked for, happens through addView
    // below.
    View root = inflater.inflate(R.layout.restaurant_detail_bottom_recommend_en_item_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailBottomRecommendEnItemLayoutBinding bind(@NonNull View rootView) {
    // The nine lookups run in declaration order, and the root is cast only when the holder is
    // built, so a missing id is reported before a wrong root class is detected.
    int id;
    missingId: {
      id = R.id.fl_restaurant_photo;
      FrameLayout flRestaurantPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flRestaurantPhoto == null) {
        break missingId;
      }

      id = R.id.iv_restaurant_photo;
      GlideImageViewCompat ivRestaurantPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantPhoto == null) {
        break missingId;
      }

      id = R.id.ll_restaurant_info;
      LinearLayoutCompat llRestaurantInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurantInfo == null) {
        break missingId;
      }

      id = R.id.tv_new_store_tag;
      AppCompatTextView tvNewStoreTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewStoreTag == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_ads;
      // findChildViewById is generic, so this assignment casts to the androidx type; a view with
      // this id of an unrelated class would fail with ClassCastException instead of being reported
      // as missing.
      androidx.appcompat.widget.AppCompatTextView tvRestaurantAds =
          ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantAds == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_desc;
      AppCompatTextView tvRestaurantDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantDesc == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      AppCompatTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_tag;
      AppCompatTextView tvRestaurantTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantTag == null) {
        break missingId;
      }

      // Reached only when all nine children exist; the root cast here is the only check that the
      // root is a ConstraintLayout.
      return new RestaurantDetailBottomRecommendEnItemLayoutBinding((ConstraintLayout) rootView,
          flRestaurantPhoto, ivRestaurantPhoto, llRestaurantInfo, tvNewStoreTag, tvRate,
          tvRestaurantAds, tvRestaurantDesc, tvRestaurantName, tvRestaurantTag);
    }
    // Only the first absent id is named: with both tv_rate and tv_restaurant_tag missing, the
    // message names tv_rate because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
