/*
 * Gives typed access to a LinearLayout root, two arrow image views and a RecyclerView from the
 * ft_message_popuwind_bg layout. The inflate overloads pass the inflated root to bind, which looks
 * up the three children in order and throws a NullPointerException naming the first missing one.
 * The binding only holds the views; it sets no adapter and does not choose which arrow to show.
 */
package ca.jalvabex.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.im.R;

public final class FtMessagePopuwindBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivButtonArrow;

  @NonNull
  public final ImageView ivTopArrow;

  /**
   * Only located here; the holder of the binding must give it an adapter and a layout manager
   * before it can show rows.
   */
  @NonNull
  public final RecyclerView rlMenuRecycleView;

  private FtMessagePopuwindBgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivButtonArrow, @NonNull ImageView ivTopArrow,
      @NonNull RecyclerView rlMenuRecycleView) {
    this.rootView = rootView;
    this.ivButtonArrow = ivButtonArrow;
    this.ivTopArrow = ivTopArrow;
    this.rlMenuRecycleView = rlMenuRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtMessagePopuwindBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtMessagePopuwindBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off, so the root view comes back, and the parent, if any, is used only for
    // layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.ft_message_popuwind_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtMessagePopuwindBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are written in camelCase in the layout, so the R.id names match the field names
      // exactly.
      id = R.id.ivButtonArrow;
      ImageView ivButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonArrow == null) {
        break missingId;
      }

      id = R.id.ivTopArrow;
      ImageView ivTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopArrow == null) {
        break missingId;
      }

      id = R.id.rlMenuRecycleView;
      RecyclerView rlMenuRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuRecycleView == null) {
        break missingId;
      }

      // All three children are confirmed before the root is cast to LinearLayout and the binding
      // is built.
      return new FtMessagePopuwindBgBinding((LinearLayout) rootView, ivButtonArrow, ivTopArrow,
          rlMenuRecycleView);
    }
    // The id of the failed lookup is reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
