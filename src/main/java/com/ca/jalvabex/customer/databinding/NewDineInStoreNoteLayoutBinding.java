/*
 * Wraps a ConstraintLayout root together with an image view and a text note found inside it.
 * Either inflate overload creates the root detached and optionally adds it to a parent, then binds
 * the new root. bind requires both child IDs to resolve and the root to be a ConstraintLayout.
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

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class NewDineInStoreNoteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivNoteImg;

  @NonNull
  public final AppCompatTextView tvNote;

  private NewDineInStoreNoteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivNoteImg, @NonNull AppCompatTextView tvNote) {
    this.rootView = rootView;
    this.ivNoteImg = ivNoteImg;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDineInStoreNoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDineInStoreNoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done
    // separately below so that root is always the layout's own top view.
    View root = inflater.inflate(R.layout.new_dine_in_store_note_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDineInStoreNoteLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_note_img;
      GlideImageViewCompat ivNoteImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteImg == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout. Any other type throws
      // ClassCastException after both lookups have succeeded.
      return new NewDineInStoreNoteLayoutBinding((ConstraintLayout) rootView, ivNoteImg, tvNote);
    }
    // The message uses the resource name of whichever of the two IDs was being searched when the
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
