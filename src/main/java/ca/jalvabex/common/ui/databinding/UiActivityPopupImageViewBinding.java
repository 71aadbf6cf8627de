/*
 * Binds the single-image popup layout to one GlideImageViewCompat field, either by inflating into
 * a caller's parent and binding that parent, or by calling bind on a view that already holds the
 * image.
 */
package ca.jalvabex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.ui.R;

public final class UiActivityPopupImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat activityPopupImage;

  private UiActivityPopupImageViewBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat activityPopupImage) {
    this.rootView = rootView;
    this.activityPopupImage = activityPopupImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityPopupImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are attached to parent and parent becomes the root, so parent cannot be
    // null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ui_activity_popup_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UiActivityPopupImageViewBinding bind(@NonNull View rootView) {
    // With one child the labeled block has a single exit; on failure id is activity_popup_image,
    // which the message reports by its resource name.
    int id;
    missingId: {
      id = R.id.activity_popup_image;
      GlideImageViewCompat activityPopupImage = ViewBindings.findChildViewById(rootView, id);
      if (activityPopupImage == null) {
        break missingId;
      }

      return new UiActivityPopupImageViewBinding(rootView, activityPopupImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
