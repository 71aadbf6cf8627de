/*
 * Binds a layout that is inflated straight into an existing parent rather than as its own tree.
 * inflate adds the content to the parent and then binds the parent itself, so getRoot returns that
 * parent. bind requires the building_type_form_layout child and throws a NullPointerException
 * naming that id if it is absent.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

public final class AddressDetailBuildingTypeCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat buildingTypeFormLayout;

  private AddressDetailBuildingTypeCardLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat buildingTypeFormLayout) {
    this.rootView = rootView;
    this.buildingTypeFormLayout = buildingTypeFormLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailBuildingTypeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here, with the argument's
    // name as the message, before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the content becomes the parent's
    // children and the parent is what bind then searches.
    inflater.inflate(R.layout.address_detail_building_type_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressDetailBuildingTypeCardLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.building_type_form_layout;
      LinearLayoutCompat buildingTypeFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingTypeFormLayout == null) {
        break missingId;
      }

      return new AddressDetailBuildingTypeCardLayoutBinding(rootView, buildingTypeFormLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
