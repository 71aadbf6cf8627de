/*
 * Binds the three child views of a recommended take-away image layout that is inflated straight
 * into a parent supplied by the caller. inflate adds the layout's views to that parent and passes
 * the parent to bind. bind looks up the image and the two text views by id and wraps them in one
 * immutable holder, with the parent as root.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RecommendTakeAwayImageLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivImage;

  @NonNull
  public final AppCompatTextView tvPromotionFlag;

  @NonNull
  public final AppCompatTextView tvShippingDesc;

  private RecommendTakeAwayImageLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivImage, @NonNull AppCompatTextView tvPromotionFlag,
      @NonNull AppCompatTextView tvShippingDesc) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvPromotionFlag = tvPromotionFlag;
    this.tvShippingDesc = tvShippingDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendTakeAwayImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit test makes a null
    // parent fail with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is handed
    // parent instead of a fresh root.
    inflater.inflate(R.layout.recommend_take_away_image_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RecommendTakeAwayImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that was not found,
    // and only that id is reported.
    missingId: {
      id = R.id.iv_image;
      GlideImageViewCompat ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_promotion_flag;
      AppCompatTextView tvPromotionFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionFlag == null) {
        break missingId;
      }

      id = R.id.tv_shipping_desc;
      AppCompatTextView tvShippingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDesc == null) {
        break missingId;
      }

      return new RecommendTakeAwayImageLayoutBinding(rootView, ivImage, tvPromotionFlag,
          tvShippingDesc);
    }
    // Turns the numeric id into its resource name, of the form package:id/tv_shipping_desc, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
