/*
 * Binds one row of a point-delivery address list: a ConstraintLayout holding a distance text plus
 * an address title and subtitle. bind resolves the three TextViews by id and builds the binding
 * only when all three are present. Otherwise it throws a NullPointerException naming the first
 * absent id. Both inflate overloads end in bind, so a layout edit that drops one of these ids
 * fails as soon as the row is inflated.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

/**
 * A view Bindings class for the layout file R.layout.item_point_delivery_address.
 */
public final class ItemPointDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDistanceMin;

  @NonNull
  public final TextView tvItemAddressSubtitle;

  @NonNull
  public final TextView tvItemAddressTitle;

  private ItemPointDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDistanceMin, @NonNull TextView tvItemAddressSubtitle,
      @NonNull TextView tvItemAddressTitle) {
    this.rootView = rootView;
    this.tvDistanceMin = tvDistanceMin;
    this.tvItemAddressSubtitle = tvItemAddressSubtitle;
    this.tvItemAddressTitle = tvItemAddressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; the explicit addView below handles attachment.
    View root = inflater.inflate(R.layout.item_point_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemPointDeliveryAddressBinding.bind(root);
  }

  @NonNull
  public static ItemPointDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tv_distance_min, then the subtitle, then the title. If the subtitle is missing,
    // id is left at tv_item_address_subtitle and the message ends with
    // id/tv_item_address_subtitle, even when the title is missing too.
    missingId: {
      id = R.id.tv_distance_min;
      TextView tvDistanceMin = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceMin == null) {
        break missingId;
      }
      id = R.id.tv_item_address_subtitle;
      TextView tvItemAddressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddressSubtitle == null) {
        break missingId;
      }
      id = R.id.tv_item_address_title;
      TextView tvItemAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddressTitle == null) {
        break missingId;
      }
      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemPointDeliveryAddressBinding((ConstraintLayout) rootView, tvDistanceMin,
          tvItemAddressSubtitle, tvItemAddressTitle);
    }
    // Turns the numeric id left by the failed lookup into its package:id/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
