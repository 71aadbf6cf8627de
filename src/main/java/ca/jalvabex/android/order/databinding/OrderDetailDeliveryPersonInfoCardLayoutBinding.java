/*
 * Binds a delivery person card with an arrow image, an avatar image view and name and description
 * text views, inflated straight into a caller's parent. inflate adds the views to that parent and
 * then binds the parent. So the parent is the binding's root, and the lookups search beneath it.
 * bind resolves the four views by id in a fixed order and creates the binding only if all are
 * found. Otherwise it throws a NullPointerException with the first missing resource name.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailDeliveryPersonInfoCardLayoutBinding implements ViewBinding {
  /**
   * Set to the caller's parent by inflate; bind does not cast it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final GlideImageViewCompat avatar;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatTextView nameTv;

  private OrderDetailDeliveryPersonInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull GlideImageViewCompat avatar,
      @NonNull AppCompatTextView descTv, @NonNull AppCompatTextView nameTv) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.avatar = avatar;
    this.descTv = descTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailDeliveryPersonInfoCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Null is checked at runtime, since the annotation does not stop Java callers from passing it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_detail_delivery_person_info_card_layout, parent);
    // Binding the parent rather than an inflated child is what lets this class work with no root
    // view of its own.
    return bind(parent);
  }

  @NonNull
  public static OrderDetailDeliveryPersonInfoCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is arrow, avatar, description, name; the first null lookup sets the id that is
    // reported.
    missingId: {
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.avatar;
      GlideImageViewCompat avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new OrderDetailDeliveryPersonInfoCardLayoutBinding(rootView, arrowIcon, avatar, descTv,
          nameTv);
    }
    // getResourceName yields the full package:type/entry form of the id, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
