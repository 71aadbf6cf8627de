/*
 * Binds the address_change_association_fragment_layout views: a FrameLayout root holding the
 * rv_search_address_list RecyclerView and a tv_no_result text view. inflate creates the tree and
 * delegates to bind, which requires both children and otherwise throws NullPointerException naming
 * the first absent id.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressChangeAssociationFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSearchAddressList;

  @NonNull
  public final AppCompatTextView tvNoResult;

  private AddressChangeAssociationFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSearchAddressList, @NonNull AppCompatTextView tvNoResult) {
    this.rootView = rootView;
    this.rvSearchAddressList = rvSearchAddressList;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressChangeAssociationFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressChangeAssociationFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the layout root; the conditional addView below
    // performs the attachment.
    View root = inflater.inflate(R.layout.address_change_association_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressChangeAssociationFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // rv_search_address_list is checked first, so when both children are missing the message names
    // it rather than tv_no_result.
    missingId: {
      id = R.id.rv_search_address_list;
      RecyclerView rvSearchAddressList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAddressList == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      AppCompatTextView tvNoResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new AddressChangeAssociationFragmentLayoutBinding((FrameLayout) rootView,
          rvSearchAddressList, tvNoResult);
    }
    // Reached only through a break, after id was set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
