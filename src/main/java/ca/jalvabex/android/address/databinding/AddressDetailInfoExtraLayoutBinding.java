/*
 * Binds the extra-info form layout, a clearable building-type input and two text views for a form
 * label and an error message, to typed, non-null fields. inflate adds the layout's content to a
 * required parent and passes that parent to bind. bind resolves the ids in order and throws on the
 * first missing one, naming it by resource name.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.edittext.ClearEditTextView;

/**
 * All three fields are filled once by the private constructor, which only bind calls, and no field
 * is ever reassigned.
 */
public final class AddressDetailInfoExtraLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ClearEditTextView buildingTypeInputView;

  @NonNull
  public final AppCompatTextView tvAddressError;

  @NonNull
  public final AppCompatTextView tvBuildingTypeFormLabel;

  private AddressDetailInfoExtraLayoutBinding(@NonNull View rootView,
      @NonNull ClearEditTextView buildingTypeInputView,
      @NonNull AppCompatTextView tvAddressError,
      @NonNull AppCompatTextView tvBuildingTypeFormLabel) {
    this.rootView = rootView;
    this.buildingTypeInputView = buildingTypeInputView;
    this.tvAddressError = tvAddressError;
    this.tvBuildingTypeFormLabel = tvBuildingTypeFormLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailInfoExtraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so parent, not a new view, becomes the root
    // that bind checks.
    inflater.inflate(R.layout.address_detail_info_extra_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressDetailInfoExtraLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The generic lookup is cast to ClearEditTextView at this assignment, so a plain text field
      // carrying this id throws ClassCastException rather than reaching the missing-id message.
      id = R.id.building_type_input_view;
      ClearEditTextView buildingTypeInputView = ViewBindings.findChildViewById(rootView, id);
      if (buildingTypeInputView == null) {
        break missingId;
      }

      // This error text uses the common widgets class, while the info-view binding declares its
      // view with the same id as the androidx AppCompatTextView; each binding checks only the type
      // its own field declares.
      id = R.id.tv_address_error;
      AppCompatTextView tvAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressError == null) {
        break missingId;
      }

      id = R.id.tv_building_type_form_label;
      AppCompatTextView tvBuildingTypeFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingTypeFormLabel == null) {
        break missingId;
      }

      return new AddressDetailInfoExtraLayoutBinding(rootView, buildingTypeInputView,
          tvAddressError, tvBuildingTypeFormLabel);
    }
    // The message carries the full resource name of the id left by the failed step, for example
    // the form label's entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
