/*
 * Binds the single text view of a layout whose views are inflated straight into a caller-given
 * parent, so that parent, not a new view, becomes the binding's root. inflate attaches the layout
 * and then calls bind on the parent; bind finds the text view by id under that root or throws.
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
 * View binding of order_create_exchange_purchase_floating_layout.xml.
 */
public final class OrderCreateExchangePurchaseFloatingLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvFloatingText;

  private OrderCreateExchangePurchaseFloatingLayoutBinding(@NonNull View rootView, @NonNull TextView tvFloatingText) {
    this.rootView = rootView;
    this.tvFloatingText = tvFloatingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateExchangePurchaseFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here before the
    // inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_create_exchange_purchase_floating_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateExchangePurchaseFloatingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break skips the constructor with id still set, and that id's
    // resource name goes into the exception message.
    missingId: {
      id = R.id.tv_floating_text;
      TextView tvFloatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingText == null) {
        break missingId;
      }

      return new OrderCreateExchangePurchaseFloatingLayoutBinding((View) rootView, tvFloatingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
