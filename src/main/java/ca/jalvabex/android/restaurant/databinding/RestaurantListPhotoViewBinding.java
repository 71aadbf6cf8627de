/*
 * Binds restaurant_list_photo_view, whose root is a ConstraintLayout holding nine required
 * children: three TextViews, two GlideImageViewCompat images, an unlike icon, an unlike reason
 * text and its container, and a voucher text. Unlike the other list bindings in this package,
 * inflate creates its own root and adds it to a parent only when asked, so getRoot returns the
 * layout's root rather than the caller's container. bind looks up every child in order, throws
 * naming the first missing id, and casts the root to ConstraintLayout.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantListPhotoViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind enforces the type when
   * it builds the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView restaurantItemErrorStatus;

  @NonNull
  public final TextView restaurantItemLeftLabel;

  @NonNull
  public final GlideImageViewCompat restaurantItemPhoto;

  @NonNull
  public final TextView restaurantItemPromotion;

  @NonNull
  public final AppCompatImageView restaurantItemUserUnlikeIcon;

  @NonNull
  public final AppCompatTextView restaurantItemUserUnlikeReason;

  @NonNull
  public final ConstraintLayout restaurantItemUserUnlikeView;

  @NonNull
  public final AppCompatTextView restaurantItemVoucherInfo;

  @NonNull
  public final GlideImageViewCompat restaurantPromotionalIcon;

  private RestaurantListPhotoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView restaurantItemErrorStatus, @NonNull TextView restaurantItemLeftLabel,
      @NonNull GlideImageViewCompat restaurantItemPhoto,
      @NonNull TextView restaurantItemPromotion,
      @NonNull AppCompatImageView restaurantItemUserUnlikeIcon,
      @NonNull AppCompatTextView restaurantItemUserUnlikeReason,
      @NonNull ConstraintLayout restaurantItemUserUnlikeView,
      @NonNull AppCompatTextView restaurantItemVoucherInfo,
      @NonNull GlideImageViewCompat restaurantPromotionalIcon) {
    this.rootView = rootView;
    this.restaurantItemErrorStatus = restaurantItemErrorStatus;
    this.restaurantItemLeftLabel = restaurantItemLeftLabel;
    this.restaurantItemPhoto = restaurantItemPhoto;
    this.restaurantItemPromotion = restaurantItemPromotion;
    this.restaurantItemUserUnlikeIcon = restaurantItemUserUnlikeIcon;
    this.restaurantItemUserUnlikeReason = restaurantItemUserUnlikeReason;
    this.restaurantItemUserUnlikeView = restaurantItemUserUnlikeView;
    this.restaurantItemVoucherInfo = restaurantItemVoucherInfo;
    this.restaurantPromotionalIcon = restaurantPromotionalIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root is not added anywhere and its layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so parent only supplies layout params for
    // the root; attaching happens below.
    View root = inflater.inflate(R.layout.restaurant_list_photo_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the new root, not the parent, so lookups search only this layout's own views.
    return bind(root);
  }

  @NonNull
  public static RestaurantListPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if error status and left label are found but
      // restaurant_item_photo is not, id stays at R.id.restaurant_item_photo and later ids are
      // never checked.
      id = R.id.restaurant_item_error_status;
      TextView restaurantItemErrorStatus = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemErrorStatus == null) {
        break missingId;
      }

      id = R.id.restaurant_item_left_label;
      TextView restaurantItemLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemLeftLabel == null) {
        break missingId;
      }

      id = R.id.restaurant_item_photo;
      GlideImageViewCompat restaurantItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemPhoto == null) {
        break missingId;
      }

      id = R.id.restaurant_item_promotion;
      TextView restaurantItemPromotion = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemPromotion == null) {
        break missingId;
      }

      id = R.id.restaurant_item_user_unlike_icon;
      AppCompatImageView restaurantItemUserUnlikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemUserUnlikeIcon == null) {
        break missingId;
      }

      id = R.id.restaurant_item_user_unlike_reason;
      AppCompatTextView restaurantItemUserUnlikeReason = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemUserUnlikeReason == null) {
        break missingId;
      }

      id = R.id.restaurant_item_user_unlike_view;
      // This container is a child ConstraintLayout, separate from the root ConstraintLayout.
      ConstraintLayout restaurantItemUserUnlikeView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemUserUnlikeView == null) {
        break missingId;
      }

      id = R.id.restaurant_item_voucher_info;
      AppCompatTextView restaurantItemVoucherInfo = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemVoucherInfo == null) {
        break missingId;
      }

      id = R.id.restaurant_promotional_icon;
      GlideImageViewCompat restaurantPromotionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (restaurantPromotionalIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a view that is not a ConstraintLayout, even
      // when all nine children were found.
      return new RestaurantListPhotoViewBinding((ConstraintLayout) rootView,
          restaurantItemErrorStatus, restaurantItemLeftLabel, restaurantItemPhoto,
          restaurantItemPromotion, restaurantItemUserUnlikeIcon, restaurantItemUserUnlikeReason,
          restaurantItemUserUnlikeView, restaurantItemVoucherInfo, restaurantPromotionalIcon);
    }
    // Builds the message from the name of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
