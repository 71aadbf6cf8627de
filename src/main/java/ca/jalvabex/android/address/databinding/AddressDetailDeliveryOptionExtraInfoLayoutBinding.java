/*
 * Binds the delivery option's extra-info layout, an arrow image plus note label and note content
 * text, to typed, non-null fields. inflate attaches the layout's content to a required parent and
 * returns bind of that parent. bind resolves each id in turn and throws with the resource name of
 * the first view it cannot find.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressDetailDeliveryOptionExtraInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivArrowIcon;

  @NonNull
  public final AppCompatTextView tvAddressNoteContent;

  @NonNull
  public final AppCompatTextView tvAddressNoteLabel;

  private AddressDetailDeliveryOptionExtraInfoLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivArrowIcon,
      @NonNull AppCompatTextView tvAddressNoteContent,
      @NonNull AppCompatTextView tvAddressNoteLabel) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.tvAddressNoteContent = tvAddressNoteContent;
    this.tvAddressNoteLabel = tvAddressNoteLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailDeliveryOptionExtraInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are attached to parent, the binding's root is the caller's container, so
    // removing getRoot from its parent would remove the caller's whole container.
    inflater.inflate(R.layout.address_detail_delivery_option_extra_info_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressDetailDeliveryOptionExtraInfoLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The delivery-option card binding also looks up iv_arrow_icon; each bind searches only
      // under the root it is given, so the two lookups stay separate when their roots differ.
      id = R.id.iv_arrow_icon;
      AppCompatImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      // The content view is checked before the label, so if both are missing the exception names
      // tv_address_note_content.
      id = R.id.tv_address_note_content;
      AppCompatTextView tvAddressNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressNoteContent == null) {
        break missingId;
      }

      id = R.id.tv_address_note_label;
      AppCompatTextView tvAddressNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressNoteLabel == null) {
        break missingId;
      }

      return new AddressDetailDeliveryOptionExtraInfoLayoutBinding(rootView, ivArrowIcon,
          tvAddressNoteContent, tvAddressNoteLabel);
    }
    // The id left from the failed step is turned into its resource name, so the error names the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
