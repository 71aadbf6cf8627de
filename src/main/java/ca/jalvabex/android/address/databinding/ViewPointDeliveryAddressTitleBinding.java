/*
 * Binds a title view whose ConstraintLayout root holds an ImageView under iv_title and a TextView
 * under tv_address_title, both plain android.widget types. Inflating or binding ends in bind,
 * which finds each child by id. It then builds the binding, or throws a NullPointerException
 * naming the missing id.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

/**
 * A view Bindings class for the layout file R.layout.view_point_delivery_address_title.
 */
public final class ViewPointDeliveryAddressTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final: callers read it directly, and bind guarantees it is non-null.
   */
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvAddressTitle;

  private ViewPointDeliveryAddressTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitle, @NonNull TextView tvAddressTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.tvAddressTitle = tvAddressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPointDeliveryAddressTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPointDeliveryAddressTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent contributes only layout params until the explicit
    // addView below.
    View root = inflater.inflate(R.layout.view_point_delivery_address_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewPointDeliveryAddressTitleBinding.bind(root);
  }

  @NonNull
  public static ViewPointDeliveryAddressTitleBinding bind(@NonNull View rootView) {
    int id;
    // iv_title is looked up before tv_address_title; whichever lookup fails first leaves its id in
    // id for the error message after the block.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }
      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ViewPointDeliveryAddressTitleBinding((ConstraintLayout) rootView, ivTitle,
          tvAddressTitle);
    }
    // getResourceName turns the numeric id into package:id/name form; for example, the message
    // ends in id/tv_address_title when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
