/*
 * Wraps the not-found row of the map-center list, whose layout root is itself an
 * AddressDetailSearchNotFoundView. The binding therefore holds no child fields, and getRoot
 * returns that custom view. inflate creates the view from its layout and hands it to bind, which
 * only checks and casts it.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.address.R;

import com.ca.jalvabex.address.create.view.widgets.AddressDetailSearchNotFoundView;

public final class AddressDetailMapCenterListNotFoundItemBinding implements ViewBinding {
  @NonNull
  private final AddressDetailSearchNotFoundView rootView;

  private AddressDetailMapCenterListNotFoundItemBinding(
      @NonNull AddressDetailSearchNotFoundView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AddressDetailSearchNotFoundView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailMapCenterListNotFoundItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailMapCenterListNotFoundItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches after inflating, so the returned view is the row itself; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.address_detail_map_center_list_not_found_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailMapCenterListNotFoundItemBinding bind(@NonNull View rootView) {
    // In Java, casting null does not fail, so this check keeps a binding with a null root from
    // being built. A non-null view of another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddressDetailMapCenterListNotFoundItemBinding((AddressDetailSearchNotFoundView) rootView);
  }
}
