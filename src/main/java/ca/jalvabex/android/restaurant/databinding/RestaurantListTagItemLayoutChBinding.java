/*
 * Binds the restaurant_list_tag_item_layout_ch layout, a ConstraintLayout root holding one text
 * view, tagView. inflate always creates the root detached and adds it to parent only on request.
 * bind then looks up tagView and casts the root; if tagView is absent, the error names its
 * resource id.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view binding for restaurant_list_tag_item_layout_ch.
 */
@SuppressWarnings("all")
public final class RestaurantListTagItemLayoutChBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tagView;

  private RestaurantListTagItemLayoutChBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tagView) {
    this.rootView = rootView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListTagItemLayoutChBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that has no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListTagItemLayoutChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so addView below is the only step that
    // attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.restaurant_list_tag_item_layout_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListTagItemLayoutChBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Even a single lookup goes through the labeled block, so a missing tag_view is reported as
      // Missing required view with ID followed by its full resource name.
      id = R.id.tag_view;
      AppCompatTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The root is cast only after tagView is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new RestaurantListTagItemLayoutChBinding((ConstraintLayout) rootView, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
