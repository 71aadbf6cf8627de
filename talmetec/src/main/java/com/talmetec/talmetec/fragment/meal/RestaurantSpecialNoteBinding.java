/*
 * Binds the three views of the restaurant special-note layout under a root view and holds them as
 * final fields. inflate adds the layout's views to the given parent and then binds that same
 * parent, so getRoot returns the parent. bind looks the ids up in order, and the first one missing
 * stops it with a NullPointerException, so no binding is made.
 */
package com.talmetec.talmetec.fragment.meal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;

/** The views of layout/restaurant_special_note.xml that the code binds. */
public final class RestaurantSpecialNoteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvRestaurantSubtitle;

  @NonNull
  public final TextView tvShowAction;

  @NonNull
  public final ImageView ivShowAction;

  /**
   * Private: only bind calls it, after all three lookups succeed, so none of the fields is ever
   * null.
   */
  private RestaurantSpecialNoteBinding(@NonNull View rootView, @NonNull TextView tvRestaurantSubtitle, @NonNull TextView tvShowAction, @NonNull ImageView ivShowAction) {
    this.rootView = rootView;
    this.tvRestaurantSubtitle = tvRestaurantSubtitle;
    this.tvShowAction = tvShowAction;
    this.ivShowAction = ivShowAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to parent, which becomes the root. */
  @NonNull
  public static RestaurantSpecialNoteBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent.
    inflater.inflate(R.layout.restaurant_special_note, parent);
    // The lookups run under parent, since the merged views now sit among its children.
    return bind(parent);
  }

  @NonNull
  public static RestaurantSpecialNoteBinding bind(@NonNull View rootView) {
    // findChildViewById searches rootView's descendants for the id.
    TextView tvRestaurantSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_restaurant_subtitle);
    if (tvRestaurantSubtitle == null) {
      // The message names the missing view by its full resource name, from the view's own
      // resources.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_restaurant_subtitle)));
    }
    TextView tvShowAction = ViewBindings.findChildViewById(rootView, R.id.tv_show_action);
    if (tvShowAction == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_show_action)));
    }
    ImageView ivShowAction = ViewBindings.findChildViewById(rootView, R.id.iv_show_action);
    if (ivShowAction == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_show_action)));
    }
    return new RestaurantSpecialNoteBinding(rootView, tvRestaurantSubtitle, tvShowAction, ivShowAction);
  }
}
