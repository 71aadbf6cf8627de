/*
 * Binds the nine child views of the delivery-option card layout to typed, non-null fields, among
 * them a nested AddressDetailExtraView, two GlideImageViewCompat images, three text views and a
 * divider. inflate adds the layout's content to a required parent and passes that same parent to
 * bind, so getRoot returns the caller's container rather than a new view. bind checks the ids in a
 * fixed order and stops at the first one that is missing. A binding is produced only when all nine
 * lookups succeed.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.address.create.view.widgets.AddressDetailExtraView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Holds references only; it sets no listeners and keeps no state beyond the views found at bind
 * time.
 */
public final class AddressDetailDeliveryOptionCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout addressDeliveryOptionLayout;

  @NonNull
  public final AddressDetailExtraView addressRemarkCardView;

  @NonNull
  public final AppCompatImageView ivArrowIcon;

  @NonNull
  public final GlideImageViewCompat ivDeliveryAddressPhotos;

  @NonNull
  public final GlideImageViewCompat ivDeliveryOptionIcon;

  @NonNull
  public final AppCompatTextView tvAddressDeliveryOptionCardTitle;

  @NonNull
  public final AppCompatTextView tvDeliveryOptionSubDesc;

  @NonNull
  public final AppCompatTextView tvDeliveryOptionTitle;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup, unlike the other
   * fields, which need a matching subclass.
   */
  @NonNull
  public final View vAddressOptionDivider;

  private AddressDetailDeliveryOptionCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout addressDeliveryOptionLayout,
      @NonNull AddressDetailExtraView addressRemarkCardView,
      @NonNull AppCompatImageView ivArrowIcon,
      @NonNull GlideImageViewCompat ivDeliveryAddressPhotos,
      @NonNull GlideImageViewCompat ivDeliveryOptionIcon,
      @NonNull AppCompatTextView tvAddressDeliveryOptionCardTitle,
      @NonNull AppCompatTextView tvDeliveryOptionSubDesc,
      @NonNull AppCompatTextView tvDeliveryOptionTitle, @NonNull View vAddressOptionDivider) {
    this.rootView = rootView;
    this.addressDeliveryOptionLayout = addressDeliveryOptionLayout;
    this.addressRemarkCardView = addressRemarkCardView;
    this.ivArrowIcon = ivArrowIcon;
    this.ivDeliveryAddressPhotos = ivDeliveryAddressPhotos;
    this.ivDeliveryOptionIcon = ivDeliveryOptionIcon;
    this.tvAddressDeliveryOptionCardTitle = tvAddressDeliveryOptionCardTitle;
    this.tvDeliveryOptionSubDesc = tvDeliveryOptionSubDesc;
    this.tvDeliveryOptionTitle = tvDeliveryOptionTitle;
    this.vAddressOptionDivider = vAddressOptionDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailDeliveryOptionCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // A null parent is rejected before inflating, because the content is attached directly to it
    // and there would be no root to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the new views to it, which is why bind
    // receives parent rather than a freshly inflated view.
    inflater.inflate(R.layout.address_detail_delivery_option_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressDetailDeliveryOptionCardLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // On success the return inside the block leaves the method, so only a break from a failed
    // lookup ever reaches the lines after the block.
    missingId: {
      id = R.id.address_delivery_option_layout;
      // findChildViewById is generic, so its result is cast to ConstraintLayout at this
      // assignment; a view with this id but an unrelated class throws ClassCastException here
      // instead of breaking out to the missing-id message.
      ConstraintLayout addressDeliveryOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressDeliveryOptionLayout == null) {
        break missingId;
      }

      id = R.id.address_remark_card_view;
      AddressDetailExtraView addressRemarkCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressRemarkCardView == null) {
        break missingId;
      }

      id = R.id.iv_arrow_icon;
      AppCompatImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_delivery_address_photos;
      GlideImageViewCompat ivDeliveryAddressPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryAddressPhotos == null) {
        break missingId;
      }

      id = R.id.iv_delivery_option_icon;
      GlideImageViewCompat ivDeliveryOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryOptionIcon == null) {
        break missingId;
      }

      // The card has its own title view, separate from the option title and sub-description looked
      // up below; the three ids are distinct and each must be present.
      id = R.id.tv_address_delivery_option_card_title;
      AppCompatTextView tvAddressDeliveryOptionCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDeliveryOptionCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_delivery_option_sub_desc;
      AppCompatTextView tvDeliveryOptionSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOptionSubDesc == null) {
        break missingId;
      }

      id = R.id.tv_delivery_option_title;
      AppCompatTextView tvDeliveryOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOptionTitle == null) {
        break missingId;
      }

      id = R.id.v_address_option_divider;
      View vAddressOptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (vAddressOptionDivider == null) {
        break missingId;
      }

      return new AddressDetailDeliveryOptionCardLayoutBinding(rootView, addressDeliveryOptionLayout,
          addressRemarkCardView, ivArrowIcon, ivDeliveryAddressPhotos, ivDeliveryOptionIcon,
          tvAddressDeliveryOptionCardTitle, tvDeliveryOptionSubDesc, tvDeliveryOptionTitle,
          vAddressOptionDivider);
    }
    // Reached only after a break, so id holds the first missing view in lookup order; if both
    // photo and icon were absent, the message names iv_delivery_address_photos, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
