/*
 * Wraps the views of the en_good_attributes_selected_attrs_info_item_layout resource: four text
 * views under a ConstraintLayout root, with no image views. inflate creates the tree, optionally
 * attaches it to a parent, then calls bind. bind resolves each text view by id in a fixed order.
 * The binding is built only when all four exist, and the first absent id is reported by resource
 * name in a NullPointerException.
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

public final class EnGoodAttributesSelectedAttrsInfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSelectedAttrsDashPrice;

  @NonNull
  public final AppCompatTextView tvSelectedAttrsDesc;

  @NonNull
  public final AppCompatTextView tvSelectedAttrsName;

  @NonNull
  public final AppCompatTextView tvSelectedAttrsPrice;

  /**
   * Private; all four text views have been found by bind before this runs.
   */
  private EnGoodAttributesSelectedAttrsInfoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSelectedAttrsDashPrice,
      @NonNull AppCompatTextView tvSelectedAttrsDesc,
      @NonNull AppCompatTextView tvSelectedAttrsName,
      @NonNull AppCompatTextView tvSelectedAttrsPrice) {
    this.rootView = rootView;
    this.tvSelectedAttrsDashPrice = tvSelectedAttrsDashPrice;
    this.tvSelectedAttrsDesc = tvSelectedAttrsDesc;
    this.tvSelectedAttrsName = tvSelectedAttrsName;
    this.tvSelectedAttrsPrice = tvSelectedAttrsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnGoodAttributesSelectedAttrsInfoItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent, so the returned root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnGoodAttributesSelectedAttrsInfoItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time; the parent, if given, only shapes layout params, and
    // attaching is done manually below.
    View root = inflater.inflate(R.layout.en_good_attributes_selected_attrs_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnGoodAttributesSelectedAttrsInfoItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      // The dash price view is checked first. With every child missing, the message therefore
      // names tv_selected_attrs_dash_price.
      id = R.id.tv_selected_attrs_dash_price;
      AppCompatTextView tvSelectedAttrsDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAttrsDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_selected_attrs_desc;
      AppCompatTextView tvSelectedAttrsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAttrsDesc == null) {
        break missingId;
      }

      id = R.id.tv_selected_attrs_name;
      AppCompatTextView tvSelectedAttrsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAttrsName == null) {
        break missingId;
      }

      id = R.id.tv_selected_attrs_price;
      AppCompatTextView tvSelectedAttrsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAttrsPrice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after all
      // lookups passed.
      return new EnGoodAttributesSelectedAttrsInfoItemLayoutBinding((ConstraintLayout) rootView,
          tvSelectedAttrsDashPrice, tvSelectedAttrsDesc, tvSelectedAttrsName, tvSelectedAttrsPrice);
    }
    // id holds the failing id because each lookup assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
