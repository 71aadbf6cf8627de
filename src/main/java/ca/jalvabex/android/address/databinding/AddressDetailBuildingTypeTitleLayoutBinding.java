/*
 * Binds the building-type title layout's arrow image, label and name text to typed, non-null
 * fields. inflate adds the layout's content straight into a required parent, then passes that same
 * parent to bind. bind looks each view up by id and, if one is absent, throws with that id's
 * resource name. Callers use the fields or getRoot only after one of these two static factories
 * returns.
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
import com.jalvabex.ca.common.widgets.iconify.widget.AppCompatIconTextView;

/**
 * The constructor is private, so instances come only from bind, after all three lookups have
 * succeeded.
 */
public final class AddressDetailBuildingTypeTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBuildingTypeArrow;

  @NonNull
  public final AppCompatIconTextView tvBuildingTypeLabel;

  @NonNull
  public final AppCompatTextView tvBuildingTypeName;

  private AddressDetailBuildingTypeTitleLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBuildingTypeArrow,
      @NonNull AppCompatIconTextView tvBuildingTypeLabel,
      @NonNull AppCompatTextView tvBuildingTypeName) {
    this.rootView = rootView;
    this.ivBuildingTypeArrow = ivBuildingTypeArrow;
    this.tvBuildingTypeLabel = tvBuildingTypeLabel;
    this.tvBuildingTypeName = tvBuildingTypeName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailBuildingTypeTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns nothing useful
    // here, so parent itself becomes the root handed to bind; inflating twice into one parent adds
    // a second set of children.
    inflater.inflate(R.layout.address_detail_building_type_title_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressDetailBuildingTypeTitleLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the view that
    // was not found; if the label is absent, id is tv_building_type_label when control reaches the
    // throw.
    missingId: {
      id = R.id.iv_building_type_arrow;
      AppCompatImageView ivBuildingTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBuildingTypeArrow == null) {
        break missingId;
      }

      id = R.id.tv_building_type_label;
      AppCompatIconTextView tvBuildingTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_building_type_name;
      AppCompatTextView tvBuildingTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingTypeName == null) {
        break missingId;
      }

      return new AddressDetailBuildingTypeTitleLayoutBinding(rootView, ivBuildingTypeArrow,
          tvBuildingTypeLabel, tvBuildingTypeName);
    }
    // getResourceName gives the full "package:type/entry" form of the id, which makes the message
    // point at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
