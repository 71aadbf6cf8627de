/*
 * Binds the item_select_city_layout layout: a LinearLayout root with two TextViews and a plain
 * View. inflate builds the tree and passes its root to bind, which finds the three children by id
 * and throws on the first missing, so each instance holds non-null references to all of them.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemSelectCityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectCityIndex;

  @NonNull
  public final TextView tvSelectCityName;

  /**
   * Typed as plain View, so any view class with that id satisfies the lookup.
   */
  @NonNull
  public final View vSelectCityDivider;

  private ItemSelectCityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSelectCityIndex, @NonNull TextView tvSelectCityName,
      @NonNull View vSelectCityDivider) {
    this.rootView = rootView;
    this.tvSelectCityIndex = tvSelectCityIndex;
    this.tvSelectCityName = tvSelectCityName;
    this.vSelectCityDivider = vSelectCityDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_city_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order is index, name, divider; id always holds the last id tried, which the message below
      // uses if a lookup returns null.
      id = R.id.tv_select_city_index;
      TextView tvSelectCityIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCityIndex == null) {
        break missingId;
      }

      id = R.id.tv_select_city_name;
      TextView tvSelectCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCityName == null) {
        break missingId;
      }

      id = R.id.v_select_city_divider;
      View vSelectCityDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSelectCityDivider == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind gets a view that is not a LinearLayout.
      return new ItemSelectCityLayoutBinding((LinearLayout) rootView, tvSelectCityIndex,
          tvSelectCityName, vSelectCityDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing children raise NullPointerException rather than yielding a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
