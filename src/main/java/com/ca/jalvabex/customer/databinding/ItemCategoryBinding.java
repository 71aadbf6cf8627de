/*
 * Binds the item_category resource: a ConstraintLayout root holding a plain View, a text view, a
 * GlideImageViewCompat and an AppCompatImageView. inflate creates the tree and delegates to bind.
 * bind looks up the four children in a fixed order and calls the private constructor only when all
 * were found. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class with this id is accepted by the lookup.
   */
  @NonNull
  public final View categoryLineView;

  @NonNull
  public final AppCompatTextView categoryName;

  @NonNull
  public final GlideImageViewCompat categoryPhoto;

  /**
   * Uses the androidx AppCompatImageView, while categoryName uses the AppCompatTextView from the
   * common widgets package. The view declared under each id in the layout must match these types.
   */
  @NonNull
  public final AppCompatImageView categoryPhotoBg;

  private ItemCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull View categoryLineView,
      @NonNull AppCompatTextView categoryName, @NonNull GlideImageViewCompat categoryPhoto,
      @NonNull AppCompatImageView categoryPhotoBg) {
    this.rootView = rootView;
    this.categoryLineView = categoryLineView;
    this.categoryName = categoryName;
    this.categoryPhoto = categoryPhoto;
    this.categoryPhotoBg = categoryPhotoBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so a given parent only supplies layout params. Attaching is
    // done below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported after the break.
    int id;
    // Lookup order is line view, name, photo, background. For example, if the photo and its
    // background are both absent, the exception names category_photo, because the search stops
    // there.
    missingId: {
      id = R.id.category_line_view;
      View categoryLineView = ViewBindings.findChildViewById(rootView, id);
      if (categoryLineView == null) {
        break missingId;
      }

      id = R.id.category_name;
      AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_photo;
      GlideImageViewCompat categoryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (categoryPhoto == null) {
        break missingId;
      }

      id = R.id.category_photo_bg;
      AppCompatImageView categoryPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (categoryPhotoBg == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views; the cast then requires the root to be
      // a ConstraintLayout, or it throws ClassCastException.
      return new ItemCategoryBinding((ConstraintLayout) rootView, categoryLineView, categoryName,
          categoryPhoto, categoryPhotoBg);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
