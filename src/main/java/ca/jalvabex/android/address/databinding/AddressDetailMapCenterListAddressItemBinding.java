/*
 * Holds typed references to the views of one row in the map-center address list: a selection tag
 * icon, a detail-info text and a POI name text, all inside a ConstraintLayout root. Callers either
 * inflate the row layout through one of the two inflate methods, which both end in bind, or pass a
 * row that is already inflated straight to bind. bind resolves each child by id once, so later
 * code reads the public fields instead of searching the view tree again.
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

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressDetailMapCenterListAddressItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot. bind casts the passed view to ConstraintLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddressSelectTag;

  @NonNull
  public final AppCompatTextView tvAddressDetailInfo;

  @NonNull
  public final AppCompatTextView tvAddressPoiName;

  private AddressDetailMapCenterListAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddressSelectTag,
      @NonNull AppCompatTextView tvAddressDetailInfo,
      @NonNull AppCompatTextView tvAddressPoiName) {
    this.rootView = rootView;
    this.ivAddressSelectTag = ivAddressSelectTag;
    this.tvAddressDetailInfo = tvAddressDetailInfo;
    this.tvAddressPoiName = tvAddressPoiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailMapCenterListAddressItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the row is left unattached and the layout parameters of its root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailMapCenterListAddressItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the row root
    // rather than the parent. A given parent is still used to build the row's layout parameters.
    View root = inflater.inflate(R.layout.address_detail_map_center_list_address_item, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailMapCenterListAddressItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, icon then detail text then name, and stop at the first miss. For
    // example, if only tv_address_detail_info is absent, id still holds that id when the block is
    // left, and the message names that view alone.
    missingId: {
      id = R.id.iv_address_select_tag;
      AppCompatImageView ivAddressSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressSelectTag == null) {
        break missingId;
      }

      id = R.id.tv_address_detail_info;
      AppCompatTextView tvAddressDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_address_poi_name;
      AppCompatTextView tvAddressPoiName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPoiName == null) {
        break missingId;
      }

      return new AddressDetailMapCenterListAddressItemBinding((ConstraintLayout) rootView,
          ivAddressSelectTag, tvAddressDetailInfo, tvAddressPoiName);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // reads like "Missing required view with ID: <package>:id/tv_address_detail_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
