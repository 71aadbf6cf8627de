/*
 * Binds order_list_magic_indicator_view_layout, whose one MagicIndicator is inflated directly into
 * a caller-supplied parent. That parent then serves as the root returned by getRoot.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.library.kit.indicator.MagicIndicator;

public final class OrderListMagicIndicatorViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MagicIndicator magicIndicatorOrderList;

  private OrderListMagicIndicatorViewLayoutBinding(@NonNull View rootView,
      @NonNull MagicIndicator magicIndicatorOrderList) {
    this.rootView = rootView;
    this.magicIndicatorOrderList = magicIndicatorOrderList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static OrderListMagicIndicatorViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since @NonNull is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's content to parent, so bind searches parent for the indicator.
    inflater.inflate(R.layout.order_list_magic_indicator_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderListMagicIndicatorViewLayoutBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labeled block used when there are
    // several lookups; a miss throws with the id's resource name.
    int id = R.id.magic_indicator_order_list;
    MagicIndicator magicIndicatorOrderList = ViewBindings.findChildViewById(rootView, id);
    if (magicIndicatorOrderList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new OrderListMagicIndicatorViewLayoutBinding(rootView, magicIndicatorOrderList);
  }
}
