/*
 * Binds item_search_association_normal_layout: a ConstraintLayout root with a label ImageView, a
 * GlideImageViewCompat icon and two AppCompatTextViews. Callers inflate through either overload,
 * and both end in bind. bind checks each required child in turn and builds the binding only when
 * all four are present. Otherwise it throws a NullPointerException that names the first id it
 * could not find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemSearchAssociationNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final GlideImageViewCompat ivSearchIcon;

  @NonNull
  public final AppCompatTextView tvSearchGuide;

  @NonNull
  public final AppCompatTextView tvSearchName;

  /**
   * Private, so bind is the only caller and each argument has already been checked for null.
   */
  private ItemSearchAssociationNormalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLabel, @NonNull GlideImageViewCompat ivSearchIcon,
      @NonNull AppCompatTextView tvSearchGuide, @NonNull AppCompatTextView tvSearchName) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.ivSearchIcon = ivSearchIcon;
    this.tvSearchGuide = tvSearchGuide;
    this.tvSearchName = tvSearchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAssociationNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root view is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAssociationNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as this layout's root, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.item_search_association_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAssociationNormalLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in this order: iv_label, iv_search_icon, tv_search_guide, tv_search_name.
      // Reordering them changes which id an error reports when several are missing.
      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      GlideImageViewCompat ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.tv_search_guide;
      AppCompatTextView tvSearchGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchGuide == null) {
        break missingId;
      }

      id = R.id.tv_search_name;
      AppCompatTextView tvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A different root type throws ClassCastException even
      // after all four children were found.
      return new ItemSearchAssociationNormalLayoutBinding((ConstraintLayout) rootView, ivLabel,
          ivSearchIcon, tvSearchGuide, tvSearchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
