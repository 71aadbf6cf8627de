/*
 * Holds typed references to the views of the confirm_order_shipping_type_view layout. inflate
 * creates the view tree and hands it to bind, which finds the cl_magic_tag and shipping_type_tab
 * children by ID and builds the binding. The root must be a ConstraintLayout, and getRoot returns
 * it so callers can place it on a screen.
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
import com.library.kit.indicator.MagicIndicator;

/**
 * A view binding class for the layout confirm_order_shipping_type_view.xml.
 *
 * To use this class, call the {@link #inflate}, {@link #bind}, or
 * {@link #getRoot} methods, as appropriate.
 */
@SuppressWarnings("all")
public final class ConfirmOrderShippingTypeViewBinding implements ViewBinding {
  /**
   * The inflated root, cast from the View passed to bind and exposed only through getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMagicTag;

  @NonNull
  public final MagicIndicator shippingTypeTab;

  private ConfirmOrderShippingTypeViewBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ConstraintLayout clMagicTag, @NonNull MagicIndicator shippingTypeTab) {
    this.rootView = rootView;
    this.clMagicTag = clMagicTag;
    this.shippingTypeTab = shippingTypeTab;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderShippingTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderShippingTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters; attaching
    // happens below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.confirm_order_shipping_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderShippingTypeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view: if
    // cl_magic_tag is present but shipping_type_tab is not, the error names shipping_type_tab.
    missingId: {
      id = R.id.cl_magic_tag;
      ConstraintLayout clMagicTag = ViewBindings.findChildViewById(rootView, id);
      if (clMagicTag == null) {
        break missingId;
      }

      id = R.id.shipping_type_tab;
      MagicIndicator shippingTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (shippingTypeTab == null) {
        break missingId;
      }

      return new ConfirmOrderShippingTypeViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          clMagicTag, shippingTypeTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
