/*
 * Binds a restaurant item layout whose root is a ConstraintLayout holding an AppCompatImageView,
 * an AppCompatTextView, a GlideImageViewCompat and a MaterialTagFlowLayout. inflate creates the
 * layout detached, optionally adds it to a parent, and passes the new root to bind. bind finds all
 * four children before constructing the binding. getRoot returns the layout's own root, typed as
 * ConstraintLayout, rather than any parent.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class UiActivityPopupRestaurantItemViewBinding implements ViewBinding {
  /**
   * Own root of the inflated layout; bind casts the given view to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView activityPopupRestaurantArrow;

  @NonNull
  public final AppCompatTextView activityPopupRestaurantName;

  @NonNull
  public final GlideImageViewCompat activityPopupRestaurantPhoto;

  @NonNull
  public final MaterialTagFlowLayout activityPopupRestaurantTagFlow;

  private UiActivityPopupRestaurantItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView activityPopupRestaurantArrow,
      @NonNull AppCompatTextView activityPopupRestaurantName,
      @NonNull GlideImageViewCompat activityPopupRestaurantPhoto,
      @NonNull MaterialTagFlowLayout activityPopupRestaurantTagFlow) {
    this.rootView = rootView;
    this.activityPopupRestaurantArrow = activityPopupRestaurantArrow;
    this.activityPopupRestaurantName = activityPopupRestaurantName;
    this.activityPopupRestaurantPhoto = activityPopupRestaurantPhoto;
    this.activityPopupRestaurantTagFlow = activityPopupRestaurantTagFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityPopupRestaurantItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityPopupRestaurantItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params without
    // attaching; attachment happens through addView, and attachToParent true with a null parent
    // fails there with NullPointerException.
    View root = inflater.inflate(R.layout.ui_activity_popup_restaurant_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityPopupRestaurantItemViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Order is arrow, name, photo, tag flow; if only the tag flow is absent, three lookups succeed
    // and the message names activity_popup_restaurant_tag_flow.
    missingId: {
      id = R.id.activity_popup_restaurant_arrow;
      AppCompatImageView activityPopupRestaurantArrow = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupRestaurantArrow == null) {
        break missingId;
      }

      id = R.id.activity_popup_restaurant_name;
      AppCompatTextView activityPopupRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupRestaurantName == null) {
        break missingId;
      }

      id = R.id.activity_popup_restaurant_photo;
      GlideImageViewCompat activityPopupRestaurantPhoto = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupRestaurantPhoto == null) {
        break missingId;
      }

      id = R.id.activity_popup_restaurant_tag_flow;
      MaterialTagFlowLayout activityPopupRestaurantTagFlow = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupRestaurantTagFlow == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a
      // ConstraintLayout.
      return new UiActivityPopupRestaurantItemViewBinding((ConstraintLayout) rootView,
          activityPopupRestaurantArrow, activityPopupRestaurantName, activityPopupRestaurantPhoto,
          activityPopupRestaurantTagFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
