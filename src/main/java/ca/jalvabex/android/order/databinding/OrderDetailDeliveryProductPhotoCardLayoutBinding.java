/*
 * Binds the product photo card: a title, a description and a LinearLayoutCompat that holds the
 * photo list, all found under the container the card is inflated into. inflate attaches the layout
 * to the given parent and binds that parent, so getRoot returns the caller's container.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailDeliveryProductPhotoCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final LinearLayoutCompat photoListLayout;

  @NonNull
  public final AppCompatTextView title;

  private OrderDetailDeliveryProductPhotoCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView desc, @NonNull LinearLayoutCompat photoListLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.photoListLayout = photoListLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailDeliveryProductPhotoCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, because the annotation alone does not stop one at run time
    // and the layout needs a container to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_detail_delivery_product_photo_card_layout, parent);
    // The children were added under parent, which is why parent, not a returned view, is bound
    // here.
    return bind(parent);
  }

  @NonNull
  public static OrderDetailDeliveryProductPhotoCardLayoutBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so the exception after the block names the first of desc,
    // photo_list_layout and title that was not found.
    int id;
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.photo_list_layout;
      LinearLayoutCompat photoListLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoListLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OrderDetailDeliveryProductPhotoCardLayoutBinding(rootView, desc, photoListLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
