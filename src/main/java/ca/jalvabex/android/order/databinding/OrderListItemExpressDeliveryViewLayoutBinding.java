/*
 * Binds order_list_item_express_delivery_view_layout (a packages-info row and name and time texts)
 * into a container the caller supplies. inflate adds the layout's content to parent and binds that
 * parent, so getRoot is the container, not a view from the layout. bind looks up the three ids in
 * order and throws on the first absent one.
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

public final class OrderListItemExpressDeliveryViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llPackagesInfo;

  @NonNull
  public final AppCompatTextView tvExpressDeliveryName;

  @NonNull
  public final AppCompatTextView tvExpressDeliveryTime;

  private OrderListItemExpressDeliveryViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat llPackagesInfo,
      @NonNull AppCompatTextView tvExpressDeliveryName,
      @NonNull AppCompatTextView tvExpressDeliveryTime) {
    this.rootView = rootView;
    this.llPackagesInfo = llPackagesInfo;
    this.tvExpressDeliveryName = tvExpressDeliveryName;
    this.tvExpressDeliveryTime = tvExpressDeliveryTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static OrderListItemExpressDeliveryViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parameter annotation does not stop a null at run time, so the check is made explicitly
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which then holds the ids bind
    // searches for.
    inflater.inflate(R.layout.order_list_item_express_delivery_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderListItemExpressDeliveryViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id naming the absent view. For instance, if the time text is missing,
    // llPackagesInfo and the name are found but the binding is never built.
    missingId: {
      id = R.id.ll_packages_info;
      LinearLayoutCompat llPackagesInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPackagesInfo == null) {
        break missingId;
      }

      id = R.id.tv_express_delivery_name;
      AppCompatTextView tvExpressDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressDeliveryName == null) {
        break missingId;
      }

      id = R.id.tv_express_delivery_time;
      AppCompatTextView tvExpressDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressDeliveryTime == null) {
        break missingId;
      }

      // Built only after all three lookups succeed.
      return new OrderListItemExpressDeliveryViewLayoutBinding(rootView, llPackagesInfo,
          tvExpressDeliveryName, tvExpressDeliveryTime);
    }
    // The resource name, not the int id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
