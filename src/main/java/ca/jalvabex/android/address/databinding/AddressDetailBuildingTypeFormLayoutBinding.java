/*
 * Binds the building-type form, a label plus a ClearEditTextView input, inflated directly into a
 * caller's parent. inflate appends the layout's children to that parent and binds the parent, so
 * getRoot returns the parent rather than a new view. bind needs both children and throws a
 * NullPointerException naming the first id it cannot find.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.edittext.ClearEditTextView;

public final class AddressDetailBuildingTypeFormLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ClearEditTextView etBuildingTypeInputView;

  @NonNull
  public final AppCompatTextView tvBuildingTypeFormLabel;

  private AddressDetailBuildingTypeFormLayoutBinding(@NonNull View rootView,
      @NonNull ClearEditTextView etBuildingTypeInputView,
      @NonNull AppCompatTextView tvBuildingTypeFormLabel) {
    this.rootView = rootView;
    this.etBuildingTypeInputView = etBuildingTypeInputView;
    this.tvBuildingTypeFormLabel = tvBuildingTypeFormLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailBuildingTypeFormLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Annotations are not enforced at run time, so a null parent is rejected explicitly, with the
    // argument's name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent places the content inside it, and bind then searches the parent for the
    // two ids.
    inflater.inflate(R.layout.address_detail_building_type_form_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressDetailBuildingTypeFormLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // The input view is checked first, so if both views are absent the message names
    // et_building_type_input_view.
    missingId: {
      id = R.id.et_building_type_input_view;
      ClearEditTextView etBuildingTypeInputView = ViewBindings.findChildViewById(rootView, id);
      if (etBuildingTypeInputView == null) {
        break missingId;
      }

      id = R.id.tv_building_type_form_label;
      AppCompatTextView tvBuildingTypeFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingTypeFormLabel == null) {
        break missingId;
      }

      // rootView stays an uncast View because it is whatever parent the content was inflated into.
      return new AddressDetailBuildingTypeFormLayoutBinding(rootView, etBuildingTypeInputView,
          tvBuildingTypeFormLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
