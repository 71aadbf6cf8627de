/*
 * Inflates the similar-address dialog layout and binds its map view, address list, and confirm and
 * edit buttons under a LinearLayoutCompat root. inflate creates the root, adds it to a parent on
 * request, and passes it to bind. bind treats the root itself as the container layout, then looks
 * up the other four views by id in order. It either builds the binding or throws naming the first
 * missing id.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.ca.jalvabex.address.create.view.widgets.AddressSimilarMapView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressSimilarDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the same object as rootView; it is taken from the root, not found by an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat llContainerLayout;

  @NonNull
  public final AddressSimilarMapView mapView;

  /**
   * Holds the list of similar addresses shown inside the dialog.
   */
  @NonNull
  public final RecyclerView rvAddressSimilarList;

  @NonNull
  public final AppCompatTextView tvAddressSimilarConfirm;

  @NonNull
  public final AppCompatTextView tvAddressSimilarEdit;

  private AddressSimilarDialogFragmentLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContainerLayout, @NonNull AddressSimilarMapView mapView,
      @NonNull RecyclerView rvAddressSimilarList, @NonNull AppCompatTextView tvAddressSimilarConfirm,
      @NonNull AppCompatTextView tvAddressSimilarEdit) {
    this.rootView = rootView;
    this.llContainerLayout = llContainerLayout;
    this.mapView = mapView;
    this.rvAddressSimilarList = rvAddressSimilarList;
    this.tvAddressSimilarConfirm = tvAddressSimilarConfirm;
    this.tvAddressSimilarEdit = tvAddressSimilarEdit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSimilarDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Dialog contents are usually inflated without a parent, leaving placement to the dialog
    // window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSimilarDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; attaching happens only in the branch below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.address_similar_dialog_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSimilarDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and cannot take the missing-view
      // path; a root that is not a LinearLayoutCompat throws ClassCastException here, before any
      // lookup runs.
      LinearLayoutCompat llContainerLayout = (LinearLayoutCompat) rootView;

      // The map view is the first real lookup, so a layout lacking every child reports map_view.
      id = R.id.map_view;
      AddressSimilarMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_address_similar_list;
      RecyclerView rvAddressSimilarList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressSimilarList == null) {
        break missingId;
      }

      // The confirm and edit buttons are checked last; if only tv_address_similar_edit is missing,
      // the three views already found are dropped and the message names it.
      id = R.id.tv_address_similar_confirm;
      AppCompatTextView tvAddressSimilarConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSimilarConfirm == null) {
        break missingId;
      }

      id = R.id.tv_address_similar_edit;
      AppCompatTextView tvAddressSimilarEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSimilarEdit == null) {
        break missingId;
      }

      // The root appears twice in this call, once as the root and once as llContainerLayout, so
      // both fields hold the same view.
      return new AddressSimilarDialogFragmentLayoutBinding((LinearLayoutCompat) rootView,
          llContainerLayout, mapView, rvAddressSimilarList, tvAddressSimilarConfirm,
          tvAddressSimilarEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
