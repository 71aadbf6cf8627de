/*
 * Binds a delivery info card whose layout inflate places straight into the caller's parent, so the
 * binding's root is that parent. bind finds the info container and the title text view by id,
 * checking them in that order. It throws a NullPointerException naming the first one missing.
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

public final class OrderDetailDeliveryInfoCardLayoutBinding implements ViewBinding {
  /**
   * Holds the caller's parent after inflate; bind applies no cast, so any View works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final AppCompatTextView title;

  private OrderDetailDeliveryInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat infoLayout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailDeliveryInfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected before use, since the same parent is both the inflation target and the view
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_detail_delivery_info_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailDeliveryInfoCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.info_layout;
      LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The title id is looked up beneath rootView. If several views inside parent share it,
      // whichever the search meets first is bound.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OrderDetailDeliveryInfoCardLayoutBinding(rootView, infoLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
