/*
 * Binds the item_area_choice resource: a ConstraintLayout root, a plain View and a text view.
 * inflate creates the tree and delegates to bind. bind looks up the two children by id and builds
 * the holder only if both exist. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemAreaChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View areaLineV;

  @NonNull
  public final TextView areaNameTv;

  private ItemAreaChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull View areaLineV,
      @NonNull TextView areaNameTv) {
    this.rootView = rootView;
    this.areaLineV = areaLineV;
    this.areaNameTv = areaNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachToParent is applied by the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_area_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaChoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported after the break.
    int id;
    // area_line_v is checked before area_name_tv, so when both are missing, only area_line_v is
    // reported.
    missingId: {
      id = R.id.area_line_v;
      View areaLineV = ViewBindings.findChildViewById(rootView, id);
      if (areaLineV == null) {
        break missingId;
      }

      id = R.id.area_name_tv;
      TextView areaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (areaNameTv == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemAreaChoiceBinding((ConstraintLayout) rootView, areaLineV, areaNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
