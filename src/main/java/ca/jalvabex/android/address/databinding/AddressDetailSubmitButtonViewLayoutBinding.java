/*
 * Wraps the save and delete buttons, inflated directly into a caller-supplied container, which
 * becomes the root. inflate attaches the layout's views to the parent before bind looks up both
 * buttons by id. If either is absent, bind throws and names it.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatButton;

/**
 * 保存和删除按钮布局
 */
public final class AddressDetailSubmitButtonViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnDeleteAddress;

  @NonNull
  public final AppCompatButton btnSaveAddress;

  private AddressDetailSubmitButtonViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatButton btnDeleteAddress, @NonNull AppCompatButton btnSaveAddress) {
    this.rootView = rootView;
    this.btnDeleteAddress = btnDeleteAddress;
    this.btnSaveAddress = btnSaveAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailSubmitButtonViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added to parent, and parent rather than the inflater's return value
    // is what gets bound.
    inflater.inflate(R.layout.address_detail_submit_button_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressDetailSubmitButtonViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The delete button is checked first, so when both are missing the message names
    // btn_delete_address.
    missingId: {
      id = R.id.btn_delete_address;
      AppCompatButton btnDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAddress == null) {
        break missingId;
      }

      id = R.id.btn_save_address;
      AppCompatButton btnSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAddress == null) {
        break missingId;
      }

      return new AddressDetailSubmitButtonViewLayoutBinding(rootView, btnDeleteAddress,
          btnSaveAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
