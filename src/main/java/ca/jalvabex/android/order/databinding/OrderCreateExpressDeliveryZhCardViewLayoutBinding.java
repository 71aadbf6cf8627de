/*
 * Binds three text views of a layout inflated into a caller's parent, with that parent kept as the
 * root the binding returns. inflate requires the parent, attaches the layout to it and then binds
 * from it; bind resolves the views by id in a fixed order and, on the first absent one, throws
 * with its resource name instead of building a partial binding.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ca.jalvabex.android.order.R;

/**
 * View binding of order_create_express_delivery_zh_card_view_layout.xml.
 */
public final class OrderCreateExpressDeliveryZhCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private OrderCreateExpressDeliveryZhCardViewLayoutBinding(@NonNull View rootView, @NonNull TextView tvBottomDesc, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBottomDesc = tvBottomDesc;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateExpressDeliveryZhCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is only a hint, so the null case is checked here and fails with the
    // argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_express_delivery_zh_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateExpressDeliveryZhCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_bottom_desc;
      TextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OrderCreateExpressDeliveryZhCardViewLayoutBinding((View) rootView, tvBottomDesc, tvDesc, tvTitle);
    }
    // getResourceName gives the package:type/name form of the id held when the block was left, so
    // the message points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
