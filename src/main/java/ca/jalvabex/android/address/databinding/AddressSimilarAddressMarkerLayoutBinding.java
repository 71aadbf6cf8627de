/*
 * Inflates the similar-address map marker layout and binds its marker point image and its two text
 * views under a ConstraintLayout root. inflate builds the root, optionally adds it to a parent,
 * and passes it to bind. bind checks the point image first, then tv_address_info, then
 * tv_errand_order_address_marker, and returns a binding only when all three are present.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressSimilarAddressMarkerLayoutBinding implements ViewBinding {
  /**
   * The marker root is stored as ConstraintLayout, matching the cast bind applies and the type
   * getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivErrandOrderMarkerPoint;

  @NonNull
  public final AppCompatTextView tvAddressInfo;

  @NonNull
  public final AppCompatTextView tvErrandOrderAddressMarker;

  private AddressSimilarAddressMarkerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivErrandOrderMarkerPoint,
      @NonNull AppCompatTextView tvAddressInfo,
      @NonNull AppCompatTextView tvErrandOrderAddressMarker) {
    this.rootView = rootView;
    this.ivErrandOrderMarkerPoint = ivErrandOrderMarkerPoint;
    this.tvAddressInfo = tvAddressInfo;
    this.tvErrandOrderAddressMarker = tvErrandOrderAddressMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSimilarAddressMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root for a marker view that is not placed inside any parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSimilarAddressMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can produce matching layout params; attachment is left
    // to the branch below.
    View root = inflater.inflate(R.layout.address_similar_address_marker_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent would make this addView call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSimilarAddressMarkerLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The first view that cannot be found ends the block, so a single call reports at most one
    // missing id even if several are absent.
    missingId: {
      id = R.id.iv_errand_order_marker_point;
      AppCompatImageView ivErrandOrderMarkerPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivErrandOrderMarkerPoint == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      AppCompatTextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_errand_order_address_marker;
      // The result is cast to AppCompatTextView here, so a view of the wrong type under this id
      // throws ClassCastException instead of being reported as missing.
      AppCompatTextView tvErrandOrderAddressMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvErrandOrderAddressMarker == null) {
        break missingId;
      }

      return new AddressSimilarAddressMarkerLayoutBinding((ConstraintLayout) rootView,
          ivErrandOrderMarkerPoint, tvAddressInfo, tvErrandOrderAddressMarker);
    }
    // The resource name lookup only runs on the failure path, after the break has left id at the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
