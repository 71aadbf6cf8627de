/*
 * Binds the dialog_area_choice layout, a LinearLayout root holding one RecyclerView, so a dialog
 * can reach the list through areaChoiceRv. inflate builds the tree and calls bind, which throws a
 * NullPointerException naming area_choice_rv if the list is absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class DialogAreaChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is bound. The adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView areaChoiceRv;

  private DialogAreaChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView areaChoiceRv) {
    this.rootView = rootView;
    this.areaChoiceRv = areaChoiceRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params. Attaching happens below, and only
    // when asked.
    View root = inflater.inflate(R.layout.dialog_area_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaChoiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.area_choice_rv;
      RecyclerView areaChoiceRv = ViewBindings.findChildViewById(rootView, id);
      if (areaChoiceRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another top view throws
      // ClassCastException.
      return new DialogAreaChoiceBinding((LinearLayout) rootView, areaChoiceRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
