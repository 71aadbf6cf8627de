/*
 * Holds a FrameLayout root and a RecyclerView found inside it. The root is exposed twice, as
 * getRoot and as flNote. Inflation happens detached, and the root is optionally added to a parent
 * before bind runs. Only the RecyclerView needs a lookup, so that is the sole way bind can fail
 * with a missing ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class NewDineInStoreNoteListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout flNote;

  @NonNull
  public final RecyclerView rvNote;

  private NewDineInStoreNoteListItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flNote, @NonNull RecyclerView rvNote) {
    this.rootView = rootView;
    this.flNote = flNote;
    this.rvNote = rvNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDineInStoreNoteListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDineInStoreNoteListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is handled by the addView call below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.new_dine_in_store_note_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDineInStoreNoteListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed here because the root itself is this view. A root that is not a
      // FrameLayout throws ClassCastException at this cast instead of reaching the missing-ID
      // message.
      FrameLayout flNote = (FrameLayout) rootView;

      id = R.id.rv_note;
      RecyclerView rvNote = ViewBindings.findChildViewById(rootView, id);
      if (rvNote == null) {
        break missingId;
      }

      return new NewDineInStoreNoteListItemLayoutBinding((FrameLayout) rootView, flNote, rvNote);
    }
    // id can only be R.id.rv_note here, since that is the only lookup that can break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
