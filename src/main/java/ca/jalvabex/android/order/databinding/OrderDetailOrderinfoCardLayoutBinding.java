/*
 * Binds the title and info container of order_detail_orderinfo_card_layout, inflating the layout
 * straight into a required parent and binding that parent as the root. bind requires both children
 * and reports the first missing one by its resource name.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

public final class OrderDetailOrderinfoCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  /**
   * Typed as a plain android TextView, so the title id must sit on a TextView or a subclass of it.
   */
  @NonNull
  public final TextView title;

  private OrderDetailOrderinfoCardLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat infoLayout, @NonNull TextView title) {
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
  public static OrderDetailOrderinfoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because, with a non-null parent, the views are attached to it
    // and parent itself is bound below.
    inflater.inflate(R.layout.order_detail_orderinfo_card_layout, parent);
    return OrderDetailOrderinfoCardLayoutBinding.bind(parent);
  }

  @NonNull
  public static OrderDetailOrderinfoCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // info_layout is looked up before title, so when both are absent the error names info_layout.
    missingId: {
      id = R.id.info_layout;
      LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OrderDetailOrderinfoCardLayoutBinding(rootView, infoLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
