/*
 * Binds the item_order_delivery_options_tag layout, whose root is a ConstraintLayout, to two
 * AppCompatTextView fields from the app's common widgets package. inflate creates the tree
 * unattached and hands its root to bind. bind resolves both children in order and either
 * constructs the binding or throws NullPointerException naming the first absent id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemOrderDeliveryOptionsTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView markerView;

  @NonNull
  public final AppCompatTextView tvRapidTag;

  /**
   * Both parameters share a type, so swapping them at the call in bind would compile and silently
   * cross the two fields.
   */
  private ItemOrderDeliveryOptionsTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView markerView, @NonNull AppCompatTextView tvRapidTag) {
    this.rootView = rootView;
    this.markerView = markerView;
    this.tvRapidTag = tvRapidTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDeliveryOptionsTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDeliveryOptionsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_delivery_options_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDeliveryOptionsTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report the missing view.
    int id;
    // If marker_view is absent, the break fires at once and tv_rapid_tag is not checked. If only
    // tv_rapid_tag is absent, id has already moved on to it and the message names that id.
    missingId: {
      id = R.id.marker_view;
      AppCompatTextView markerView = ViewBindings.findChildViewById(rootView, id);
      if (markerView == null) {
        break missingId;
      }

      id = R.id.tv_rapid_tag;
      AppCompatTextView tvRapidTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRapidTag == null) {
        break missingId;
      }

      // ConstraintLayout here is the androidx class, so the layout's root element must be that
      // type for the cast to succeed.
      return new ItemOrderDeliveryOptionsTagBinding((ConstraintLayout) rootView, markerView,
          tvRapidTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
