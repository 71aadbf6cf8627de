/*
 * Binds the empty-state layout of the map search list: a FrameLayout root holding an
 * AddressDetailSearchNotFoundView and an empty-message text. inflate builds the tree from its
 * layout and hands the root to bind. bind finds both children by id before it constructs the
 * binding, so the two public fields are filled together or not at all.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.ca.jalvabex.address.create.view.widgets.AddressDetailSearchNotFoundView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressDetailMapSearchListEmptyViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddressDetailSearchNotFoundView addressSearchNotFoundView;

  @NonNull
  public final AppCompatTextView tvAddressSearchEmptyMsg;

  private AddressDetailMapSearchListEmptyViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AddressDetailSearchNotFoundView addressSearchNotFoundView,
      @NonNull AppCompatTextView tvAddressSearchEmptyMsg) {
    this.rootView = rootView;
    this.addressSearchNotFoundView = addressSearchNotFoundView;
    this.tvAddressSearchEmptyMsg = tvAddressSearchEmptyMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailMapSearchListEmptyViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailMapSearchListEmptyViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; a given parent only supplies layout parameters. addView below needs the
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.address_detail_map_search_list_empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailMapSearchListEmptyViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before the message text, so if both are absent the error names
      // address_search_not_found_view. The message text is looked up only once the widget is
      // found.
      id = R.id.address_search_not_found_view;
      AddressDetailSearchNotFoundView addressSearchNotFoundView = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchNotFoundView == null) {
        break missingId;
      }

      id = R.id.tv_address_search_empty_msg;
      AppCompatTextView tvAddressSearchEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSearchEmptyMsg == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the type of the layout root; a different root throws
      // ClassCastException here, not the NullPointerException used for missing children.
      return new AddressDetailMapSearchListEmptyViewLayoutBinding((FrameLayout) rootView,
          addressSearchNotFoundView, tvAddressSearchEmptyMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
