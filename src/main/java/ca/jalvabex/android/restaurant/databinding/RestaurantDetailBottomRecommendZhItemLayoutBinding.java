/*
 * Holds typed references to the views of one layout rooted at a ConstraintLayout: a photo frame
 * with its image view and five text views for a restaurant's name, description, tag, rate tag and
 * promotion tag. Both inflate overloads create the view tree and pass it to bind. bind finds every
 * child by id before it builds the object, and it also accepts a view that was inflated elsewhere.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailBottomRecommendZhItemLayoutBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRestaurantPhoto;

  @NonNull
  public final GlideImageViewCompat ivRestaurantPhoto;

  @NonNull
  public final AppCompatTextView tvPromotionTag;

  @NonNull
  public final AppCompatTextView tvRateTag;

  @NonNull
  public final AppCompatTextView tvRestaurantDesc;

  @NonNull
  public final AppCompatTextView tvRestaurantName;

  @NonNull
  public final AppCompatTextView tvRestaurantTag;

  private RestaurantDetailBottomRecommendZhItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRestaurantPhoto, @NonNull GlideImageViewCompat ivRestaurantPhoto,
      @NonNull AppCompatTextView tvPromotionTag, @NonNull AppCompatTextView tvRateTag,
      @NonNull AppCompatTextView tvRestaurantDesc, @NonNull AppCompatTextView tvRestaurantName,
      @NonNull AppCompatTextView tvRestaurantTag) {
    this.rootView = rootView;
    this.flRestaurantPhoto = flRestaurantPhoto;
    this.ivRestaurantPhoto = ivRestaurantPhoto;
    this.tvPromotionTag = tvPromotionTag;
    this.tvRateTag = tvRateTag;
    this.tvRestaurantDesc = tvRestaurantDesc;
    this.tvRestaurantName = tvRestaurantName;
    this.tvRestaurantTag = tvRestaurantTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout parameters from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static RestaurantDetailBottomRecommendZhItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but with attach set to false lets the inflater build layout parameters
   * from parent, while the returned root stays the item itself rather than parent. The view is
   * then added by hand only when asked, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static RestaurantDetailBottomRecommendZhItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_detail_bottom_recommend_zh_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailBottomRecommendZhItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup assigns id first, so a break leaves id naming exactly the view that was
    // missing. For example, if tv_rate_tag is absent, the three lookups before it succeed, id
    // stays R.id.tv_rate_tag, and the last three are never tried.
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

      id = R.id.tv_promotion_tag;
      AppCompatTextView tvPromotionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionTag == null) {
        break missingId;
      }

      id = R.id.tv_rate_tag;
      AppCompatTextView tvRateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTag == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new RestaurantDetailBottomRecommendZhItemLayoutBinding((ConstraintLayout) rootView,
          flRestaurantPhoto, ivRestaurantPhoto, tvPromotionTag, tvRateTag, tvRestaurantDesc,
          tvRestaurantName, tvRestaurantTag);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
