/*
 * Binds the item_note_normal layout, a LinearLayout root with a single TextView child, to one
 * public final field. Both inflate overloads end in bind, which resolves that child or throws.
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

public final class ItemNoteNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoteNormal;

  private ItemNoteNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoteNormal) {
    this.rootView = rootView;
    this.tvNoteNormal = tvNoteNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only supplies layout parameters, since the inflater is never asked to
    // attach.
    View root = inflater.inflate(R.layout.item_note_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteNormalBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block: a failed lookup throws directly, and
    // a successful one falls through to the constructor.
    int id = R.id.tv_note_normal;
    TextView tvNoteNormal = ViewBindings.findChildViewById(rootView, id);
    if (tvNoteNormal == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root is a LinearLayout. Another root type throws
    // ClassCastException here, after the lookup has succeeded.
    return new ItemNoteNormalBinding((LinearLayout) rootView, tvNoteNormal);
  }
}
