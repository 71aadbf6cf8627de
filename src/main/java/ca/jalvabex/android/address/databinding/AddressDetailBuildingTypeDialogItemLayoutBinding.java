/*
 * Binds one row of the building-type list: a ConstraintLayout root holding a check image, an icon
 * image and a name text. inflate builds the row from
 * address_detail_building_type_dialog_item_layout, attaches it if asked, and passes its root to
 * bind. bind resolves the three children in order and either returns the binding or throws a
 * NullPointerException naming the first missing id.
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

public final class AddressDetailBuildingTypeDialogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buildTypeCheckBox is an AppCompatImageView, which has no checked state of its own, so any
   * checked look depends on the image set on it.
   */
  @NonNull
  public final AppCompatImageView buildTypeCheckBox;

  @NonNull
  public final AppCompatImageView buildingTypeIcon;

  @NonNull
  public final AppCompatTextView buildingTypeNameTv;

  private AddressDetailBuildingTypeDialogItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buildTypeCheckBox,
      @NonNull AppCompatImageView buildingTypeIcon,
      @NonNull AppCompatTextView buildingTypeNameTv) {
    this.rootView = rootView;
    this.buildTypeCheckBox = buildTypeCheckBox;
    this.buildingTypeIcon = buildingTypeIcon;
    this.buildingTypeNameTv = buildingTypeNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailBuildingTypeDialogItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // For callers that place the row themselves; with no parent, no layout params are resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailBuildingTypeDialogItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the row root even when a parent is
    // given. Attaching is done by addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.address_detail_building_type_dialog_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailBuildingTypeDialogItemLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Lookups run check image, icon, name; if several are absent, the message names
    // build_type_check_box first.
    missingId: {
      id = R.id.build_type_check_box;
      AppCompatImageView buildTypeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (buildTypeCheckBox == null) {
        break missingId;
      }

      id = R.id.building_type_icon;
      AppCompatImageView buildingTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (buildingTypeIcon == null) {
        break missingId;
      }

      id = R.id.building_type_name_tv;
      AppCompatTextView buildingTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (buildingTypeNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new AddressDetailBuildingTypeDialogItemLayoutBinding((ConstraintLayout) rootView,
          buildTypeCheckBox, buildingTypeIcon, buildingTypeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
