/*
 * Holds a typed reference to the single photo view of the mine_favourite_photo_item_layout layout,
 * whose root is a ConstraintLayout. inflate creates the layout, optionally adds it to a parent,
 * and passes the root to bind. bind finds the photo view by id and throws an exception naming the
 * id if it is absent.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class MineFavouritePhotoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivPhoto;

  private MineFavouritePhotoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view detached, with no parent to supply layout params.
   */
  @NonNull
  public static MineFavouritePhotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFavouritePhotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout params. If attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.mine_favourite_photo_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFavouritePhotoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_photo;
      GlideImageViewCompat ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a ConstraintLayout; it runs
      // only after the photo view has been found.
      return new MineFavouritePhotoItemLayoutBinding((ConstraintLayout) rootView, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
