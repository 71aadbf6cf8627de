/*
 * Binds the address_change_nearby_address_item_layout views: a LinearLayoutCompat root holding the
 * tv_address_format_search and tv_address_street text views. inflate builds the tree and passes
 * its root to bind, which looks up both children by id and throws NullPointerException naming the
 * first one absent.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressChangeNearbyAddressItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * These are the same ids as in the association item binding, but this layout has no distance
   * view and a LinearLayoutCompat root.
   */
  @NonNull
  public final AppCompatTextView tvAddressFormatSearch;

  @NonNull
  public final AppCompatTextView tvAddressStreet;

  private AddressChangeNearbyAddressItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvAddressFormatSearch, @NonNull AppCompatTextView tvAddressStreet) {
    this.rootView = rootView;
    this.tvAddressFormatSearch = tvAddressFormatSearch;
    this.tvAddressStreet = tvAddressStreet;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressChangeNearbyAddressItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressChangeNearbyAddressItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this layout's root, which bind casts to
    // LinearLayoutCompat.
    View root = inflater.inflate(R.layout.address_change_nearby_address_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressChangeNearbyAddressItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // tv_address_format_search is checked before tv_address_street, so when both are missing only
    // the former is reported.
    missingId: {
      id = R.id.tv_address_format_search;
      AppCompatTextView tvAddressFormatSearch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFormatSearch == null) {
        break missingId;
      }

      id = R.id.tv_address_street;
      AppCompatTextView tvAddressStreet = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStreet == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; otherwise it throws
      // ClassCastException.
      return new AddressChangeNearbyAddressItemLayoutBinding((LinearLayoutCompat) rootView,
          tvAddressFormatSearch, tvAddressStreet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
