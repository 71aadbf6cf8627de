/*
 * Binds the deliverer tag card layout, inflated directly into a caller-supplied parent, to a label
 * text and the RecyclerView that lists tags. inflate places the views into parent and binds
 * parent, so getRoot returns the caller's container. bind throws a NullPointerException naming the
 * first missing id.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDelivererTagCardLayotuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView labelTv;

  @NonNull
  public final RecyclerView tagListView;

  private OrderDelivererTagCardLayotuBinding(@NonNull View rootView,
      @NonNull AppCompatTextView labelTv, @NonNull RecyclerView tagListView) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.tagListView = tagListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDelivererTagCardLayotuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", since the views go into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the inflated views to parent, so parent is passed on as the
    // root rather than a new view.
    inflater.inflate(R.layout.order_deliverer_tag_card_layotu, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDelivererTagCardLayotuBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      id = R.id.label_tv;
      AppCompatTextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.tag_list_view;
      RecyclerView tagListView = ViewBindings.findChildViewById(rootView, id);
      if (tagListView == null) {
        break missingId;
      }

      return new OrderDelivererTagCardLayotuBinding(rootView, labelTv, tagListView);
    }
    // If label_tv is found but tag_list_view is not, the id ends at tag_list_view and its resource
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
