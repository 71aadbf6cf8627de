/*
 * Binds a delivery option card with a description, a photo image view and a title, inflated
 * directly into the caller's parent. inflate attaches the layout's views to that parent, then
 * calls bind on the parent, which becomes the binding's root. bind resolves the three views by id
 * in a fixed order and throws a NullPointerException naming the first missing id.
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

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailDeliveryOptionCardLayoutBinding implements ViewBinding {
  /**
   * The caller's parent when built through inflate; no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final GlideImageViewCompat photo;

  @NonNull
  public final AppCompatTextView title;

  private OrderDetailDeliveryOptionCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView desc, @NonNull GlideImageViewCompat photo,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.photo = photo;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailDeliveryOptionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null with the argument name, because parent is used both as the inflation target and
    // as the search root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored; bind reaches the inflated views through parent.
    inflater.inflate(R.layout.order_detail_delivery_option_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailDeliveryOptionCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked as description, photo, title; the first failed lookup leaves its id for the error
    // message.
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.photo;
      GlideImageViewCompat photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OrderDetailDeliveryOptionCardLayoutBinding(rootView, desc, photo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
