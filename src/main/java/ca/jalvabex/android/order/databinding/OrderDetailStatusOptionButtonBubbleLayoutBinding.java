/*
 * Binds the option button bubble layout, holding its one bubble widget and the view it was
 * inflated into. inflate attaches the layout's views to the given parent and then binds that
 * parent, so getRoot returns the parent rather than a view of the layout itself.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.detail.views.widgets.OrderDetailOptionButtonBubbleWidget;

public final class OrderDetailStatusOptionButtonBubbleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderDetailOptionButtonBubbleWidget tvBubbleContent;

  private OrderDetailStatusOptionButtonBubbleLayoutBinding(@NonNull View rootView,
      @NonNull OrderDetailOptionButtonBubbleWidget tvBubbleContent) {
    this.rootView = rootView;
    this.tvBubbleContent = tvBubbleContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailStatusOptionButtonBubbleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Required because inflate attaches the views to parent and then binds parent; null ends here
    // with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_detail_status_option_button_bubble_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailStatusOptionButtonBubbleLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.tv_bubble_content;
    // findChildViewById returns the view typed as the target variable, so a view with this id but
    // of another class leads to a ClassCastException rather than the missing-view error.
    OrderDetailOptionButtonBubbleWidget tvBubbleContent = ViewBindings.findChildViewById(rootView, id);
    if (tvBubbleContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OrderDetailStatusOptionButtonBubbleLayoutBinding(rootView, tvBubbleContent);
  }
}
