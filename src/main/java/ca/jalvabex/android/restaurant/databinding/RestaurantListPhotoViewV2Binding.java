/*
 * Wraps the view tree inflated from restaurant_list_photo_view_v2 and exposes its ConstraintLayout
 * root plus ten child views as final fields, so callers reach them without their own lookups. Both
 * inflate overloads build the tree and hand it to bind, which is also the entry point for a tree
 * that already exists. bind resolves every child by id before constructing the binding, so an
 * instance exists only when all ten were found. The first absent child aborts with a
 * NullPointerException naming its resource.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantListPhotoViewV2Binding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView restaurantItemErrorStatus;

  @NonNull
  public final AppCompatTextView restaurantItemLeftLabel;

  /**
   * Typed as plain View, so callers get only View methods on it, and bind accepts whatever view
   * carries this id.
   */
  @NonNull
  public final View restaurantItemLeftLabelTriangle;

  @NonNull
  public final GlideImageViewCompat restaurantItemPhoto;

  @NonNull
  public final AppCompatTextView restaurantItemPromotion;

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

  /**
   * Private so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private RestaurantListPhotoViewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView restaurantItemErrorStatus,
      @NonNull AppCompatTextView restaurantItemLeftLabel,
      @NonNull View restaurantItemLeftLabelTriangle,
      @NonNull GlideImageViewCompat restaurantItemPhoto,
      @NonNull AppCompatTextView restaurantItemPromotion,
      @NonNull AppCompatImageView restaurantItemUserUnlikeIcon,
      @NonNull AppCompatTextView restaurantItemUserUnlikeReason,
      @NonNull ConstraintLayout restaurantItemUserUnlikeView,
      @NonNull AppCompatTextView restaurantItemVoucherInfo,
      @NonNull GlideImageViewCompat restaurantPromotionalIcon) {
    this.rootView = rootView;
    this.restaurantItemErrorStatus = restaurantItemErrorStatus;
    this.restaurantItemLeftLabel = restaurantItemLeftLabel;
    this.restaurantItemLeftLabelTriangle = restaurantItemLeftLabelTriangle;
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
  public static RestaurantListPhotoViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListPhotoViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root rather than the parent;
    // parent only supplies layout params, and attaching is done separately below so bind always
    // receives the root.
    View root = inflater.inflate(R.layout.restaurant_list_photo_view_v2, parent, false);
    // When attachToParent is true, parent must be non-null because the add goes through it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListPhotoViewV2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so control reaches
    // the exception code with id still holding the failing lookup's resource id.
    missingId: {
      id = R.id.restaurant_item_error_status;
      AppCompatTextView restaurantItemErrorStatus = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemErrorStatus == null) {
        break missingId;
      }

      id = R.id.restaurant_item_left_label;
      AppCompatTextView restaurantItemLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemLeftLabel == null) {
        break missingId;
      }

      id = R.id.restaurant_item_left_label_triangle;
      View restaurantItemLeftLabelTriangle = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemLeftLabelTriangle == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss: if restaurant_item_photo is
      // absent, the three lookups above succeed and id is set here. The message then names this
      // resource, and the six later lookups are never checked.
      id = R.id.restaurant_item_photo;
      GlideImageViewCompat restaurantItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (restaurantItemPhoto == null) {
        break missingId;
      }

      id = R.id.restaurant_item_promotion;
      AppCompatTextView restaurantItemPromotion = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all ten children were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new RestaurantListPhotoViewV2Binding((ConstraintLayout) rootView,
          restaurantItemErrorStatus, restaurantItemLeftLabel, restaurantItemLeftLabelTriangle,
          restaurantItemPhoto, restaurantItemPromotion, restaurantItemUserUnlikeIcon,
          restaurantItemUserUnlikeReason, restaurantItemUserUnlikeView, restaurantItemVoucherInfo,
          restaurantPromotionalIcon);
    }
    // Turns the numeric id into its full resource name for the message. The local reuses the
    // label's name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
