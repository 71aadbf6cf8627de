/*
 * Binds a review choice note item laid out in a ConstraintLayout, holding a note image and a note
 * text view. Callers inflate through either overload or call bind on an existing view. bind checks
 * the image first and then the text, and builds the binding only when both exist.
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

public final class RestaurantDetailReviewChoiceNoteItemViewBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so getRoot can return that type directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivNoteImg;

  @NonNull
  public final AppCompatTextView tvNote;

  private RestaurantDetailReviewChoiceNoteItemViewBinding(@NonNull ConstraintLayout rootView,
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
  public static RestaurantDetailReviewChoiceNoteItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailReviewChoiceNoteItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind receives the item's own root rather than the parent. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.restaurant_detail_review_choice_note_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailReviewChoiceNoteItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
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

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new RestaurantDetailReviewChoiceNoteItemViewBinding((ConstraintLayout) rootView,
          ivNoteImg, tvNote);
    }
    // Resolves the failing ID to its package-qualified name, for example one ending in
    // ":id/tv_note" when only the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
