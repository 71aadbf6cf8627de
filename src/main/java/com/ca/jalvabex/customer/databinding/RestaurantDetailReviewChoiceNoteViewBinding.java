/*
 * Binds the review choice note section, whose content is inflated straight into a caller's parent.
 * It exposes an icon, a "more" LinearLayoutCompat and an AdapterLinearlayout for notes. inflate
 * requires a non-null parent, attaches the content to it and binds the parent itself, so getRoot
 * returns the caller's container.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

import com.ca.jalvabex.customer.R;

public final class RestaurantDetailReviewChoiceNoteViewBinding implements ViewBinding {
  /**
   * Plain View type, because the root is whatever parent was passed and bind makes no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llMore;

  @NonNull
  public final AdapterLinearlayout llNote;

  private RestaurantDetailReviewChoiceNoteViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayoutCompat llMore,
      @NonNull AdapterLinearlayout llNote) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llMore = llMore;
    this.llNote = llNote;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailReviewChoiceNoteViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A runtime guard, since @NonNull is not enforced. A null parent fails here with the message
    // "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate form attaches the content to parent, so the lookups in bind run on parent.
    // Inflating twice into one parent leaves duplicate IDs.
    inflater.inflate(R.layout.restaurant_detail_review_choice_note_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantDetailReviewChoiceNoteViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayoutCompat llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_note;
      AdapterLinearlayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new RestaurantDetailReviewChoiceNoteViewBinding(rootView, ivIcon, llMore, llNote);
    }
    // Names the first missing ID, for example one ending in ":id/ll_more" if the icon is present
    // but ll_more is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
