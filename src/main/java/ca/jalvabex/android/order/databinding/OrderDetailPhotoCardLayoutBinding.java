/*
 * Wraps the single photo image of order_detail_photo_card_layout. inflate merges the layout into a
 * required parent and binds that parent, whose photo child then backs the public field.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class OrderDetailPhotoCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The id must be on GlideImageViewCompat or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final GlideImageViewCompat photo;

  private OrderDetailPhotoCardLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailPhotoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused because it must receive the inflated views and also serve as the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_detail_photo_card_layout, parent);
    return OrderDetailPhotoCardLayoutBinding.bind(parent);
  }

  @NonNull
  public static OrderDetailPhotoCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the code after this block always means R.id.photo was not
    // found under the root.
    missingId: {
      id = R.id.photo;
      GlideImageViewCompat photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new OrderDetailPhotoCardLayoutBinding(rootView, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
