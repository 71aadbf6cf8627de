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

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

/** The type Item dialog category binding. */
public final class ItemDialogCategoryBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view type with this id passes bind.
   */
  @NonNull public final View itemCategoryBg;

  /**
   * Holds a GlideImageView, so the layout must declare this type under this id.
   */
  @NonNull public final GlideImageView itemCategoryIcon;

  @NonNull public final TextView itemCategoryName;

  private ItemDialogCategoryBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View itemCategoryBg,
      @NonNull GlideImageView itemCategoryIcon,
      @NonNull TextView itemCategoryName) {
    this.rootView = rootView;
    this.itemCategoryBg = itemCategoryBg;
    this.itemCategoryIcon = itemCategoryIcon;
    this.itemCategoryName = itemCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item dialog category binding.
   *
   * @param inflater the inflater
   * @return the item dialog category binding
   */
  @NonNull
  public static ItemDialogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item dialog category binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item dialog category binding
   */
  @NonNull
  public static ItemDialogCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the flag below decides whether it is attached.
    View root = inflater.inflate(R.layout.item_dialog_category, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item dialog category binding.
   *
   * @param rootView the root view
   * @return the item dialog category binding
   */
  @NonNull
  public static ItemDialogCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view for the error message.
    int id;
    missingId:
    {
      // Lookups run in order bg, icon, name; the first missing one is the one reported.
      id = R.id.item_category_bg;
      View itemCategoryBg = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryBg == null) {
        break missingId;
      }

      id = R.id.item_category_icon;
      GlideImageView itemCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryIcon == null) {
        break missingId;
      }

      id = R.id.item_category_name;
      TextView itemCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryName == null) {
        break missingId;
      }

      return new ItemDialogCategoryBinding(
          (ConstraintLayout) rootView, itemCategoryBg, itemCategoryIcon, itemCategoryName);
    }
    // id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
