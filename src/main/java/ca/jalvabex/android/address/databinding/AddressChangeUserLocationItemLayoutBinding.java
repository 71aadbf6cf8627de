/*
 * Binds the address-change location item layout. inflate builds the view tree from
 * address_change_user_location_item_layout and hands its root to bind. bind looks up seven
 * required children by id and keeps them in final fields beside the root. If any child is absent,
 * bind throws a NullPointerException naming the first id it could not find, so a caller gets
 * either a fully filled binding or none. Because the constructor is private, a binding can only
 * come from inflate or bind.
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

public final class AddressChangeUserLocationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat addressErrorLayout;

  @NonNull
  public final AppCompatTextView businessAddressView;

  @NonNull
  public final AppCompatTextView fullAddressTv;

  @NonNull
  public final AppCompatTextView tvAddressError;

  @NonNull
  public final AppCompatTextView tvAddressTag;

  @NonNull
  public final AppCompatTextView userMobileTv;

  @NonNull
  public final AppCompatTextView userNameTv;

  private AddressChangeUserLocationItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat addressErrorLayout,
      @NonNull AppCompatTextView businessAddressView, @NonNull AppCompatTextView fullAddressTv,
      @NonNull AppCompatTextView tvAddressError, @NonNull AppCompatTextView tvAddressTag,
      @NonNull AppCompatTextView userMobileTv, @NonNull AppCompatTextView userNameTv) {
    this.rootView = rootView;
    this.addressErrorLayout = addressErrorLayout;
    this.businessAddressView = businessAddressView;
    this.fullAddressTv = fullAddressTv;
    this.tvAddressError = tvAddressError;
    this.tvAddressTag = tvAddressTag;
    this.userMobileTv = userMobileTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressChangeUserLocationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressChangeUserLocationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater resolve the root's layout params
    // against the parent without attaching it. This keeps bind receiving the layout's own root,
    // and attaching happens explicitly below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.address_change_user_location_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressChangeUserLocationItemLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed. Lookups run in field order, so if user_mobile_tv and user_name_tv were both
    // absent, the message would name user_mobile_tv.
    missingId: {
      id = R.id.address_error_layout;
      LinearLayoutCompat addressErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressErrorLayout == null) {
        break missingId;
      }

      id = R.id.business_address_view;
      AppCompatTextView businessAddressView = ViewBindings.findChildViewById(rootView, id);
      if (businessAddressView == null) {
        break missingId;
      }

      id = R.id.full_address_tv;
      AppCompatTextView fullAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressTv == null) {
        break missingId;
      }

      id = R.id.tv_address_error;
      AppCompatTextView tvAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressError == null) {
        break missingId;
      }

      id = R.id.tv_address_tag;
      AppCompatTextView tvAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTag == null) {
        break missingId;
      }

      id = R.id.user_mobile_tv;
      AppCompatTextView userMobileTv = ViewBindings.findChildViewById(rootView, id);
      if (userMobileTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat; any other root type
      // fails here with a ClassCastException.
      return new AddressChangeUserLocationItemLayoutBinding((LinearLayoutCompat) rootView,
          addressErrorLayout, businessAddressView, fullAddressTv, tvAddressError, tvAddressTag,
          userMobileTv, userNameTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
