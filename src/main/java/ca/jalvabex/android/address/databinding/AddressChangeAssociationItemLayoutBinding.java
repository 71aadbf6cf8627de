/*
 * Binds the views of one address_change_association_item_layout item: a ConstraintLayout root and
 * three text views for the address distance, the formatted search text and the street. The inflate
 * overloads build the tree and delegate to bind. bind finds the three children by id in order and
 * throws NullPointerException naming the first one not found.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressChangeAssociationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three text fields use the project's AppCompatTextView from the common widgets package
   * rather than the androidx class.
   */
  @NonNull
  public final AppCompatTextView tvAddressDistance;

  @NonNull
  public final AppCompatTextView tvAddressFormatSearch;

  @NonNull
  public final AppCompatTextView tvAddressStreet;

  private AddressChangeAssociationItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAddressDistance,
      @NonNull AppCompatTextView tvAddressFormatSearch, @NonNull AppCompatTextView tvAddressStreet) {
    this.rootView = rootView;
    this.tvAddressDistance = tvAddressDistance;
    this.tvAddressFormatSearch = tvAddressFormatSearch;
    this.tvAddressStreet = tvAddressStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressChangeAssociationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressChangeAssociationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; attachment, if requested, happens through
    // addView below.
    View root = inflater.inflate(R.layout.address_change_association_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressChangeAssociationItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run tv_address_distance, then tv_address_format_search, then tv_address_street.
    // For example, with only the street view missing, the first two succeed and id ends as
    // R.id.tv_address_street.
    missingId: {
      id = R.id.tv_address_distance;
      AppCompatTextView tvAddressDistance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDistance == null) {
        break missingId;
      }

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

      return new AddressChangeAssociationItemLayoutBinding((ConstraintLayout) rootView,
          tvAddressDistance, tvAddressFormatSearch, tvAddressStreet);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
