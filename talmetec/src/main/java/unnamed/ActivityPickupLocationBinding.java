/*
 * Binds the pickup-location layout: a LinearLayout root, a RecyclerView, and two sections whose
 * contents are bound by their own binding classes. For each section, bind finds that section's
 * root view by ID and passes it to the matching class's bind, so those fields hold nested bindings
 * rather than views. A missing ID throws before the constructor runs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/activity_pickup_location.xml that the code binds. */
public final class ActivityPickupLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by CurrentPositionBinding.bind from the view found under current_position; the views
   * inside it are reached through this nested object.
   */
  @NonNull
  public final CurrentPositionBinding currentPosition;

  @NonNull
  public final EditAddressSectionBinding editAddressSection;

  @NonNull
  public final RecyclerView addressList;

  private ActivityPickupLocationBinding(@NonNull LinearLayout rootView, @NonNull CurrentPositionBinding currentPosition, @NonNull EditAddressSectionBinding editAddressSection, @NonNull RecyclerView addressList) {
    this.rootView = rootView;
    this.currentPosition = currentPosition;
    this.editAddressSection = editAddressSection;
    this.addressList = addressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pickup_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupLocationBinding bind(@NonNull View rootView) {
    // The null check comes before the nested bind, so a missing section produces a message naming
    // current_position, and only a non-null view reaches CurrentPositionBinding.bind.
    View currentPositionView = ViewBindings.findChildViewById(rootView, R.id.current_position);
    if (currentPositionView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.current_position)));
    }
    CurrentPositionBinding currentPosition = CurrentPositionBinding.bind(currentPositionView);
    // Looked up only after the first section has bound, so a failure inside
    // CurrentPositionBinding.bind stops binding before this ID is checked.
    View editAddressSectionView = ViewBindings.findChildViewById(rootView, R.id.edit_address_section);
    if (editAddressSectionView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_address_section)));
    }
    EditAddressSectionBinding editAddressSection = EditAddressSectionBinding.bind(editAddressSectionView);
    // The list is looked up after both sections, so a missing section is reported before a missing
    // list.
    RecyclerView addressList = ViewBindings.findChildViewById(rootView, R.id.address_list);
    if (addressList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.address_list)));
    }
    // Stores both nested bindings and the list with the root cast to LinearLayout; a root of
    // another type throws ClassCastException here.
    return new ActivityPickupLocationBinding((LinearLayout) rootView, currentPosition, editAddressSection, addressList);
  }
}
