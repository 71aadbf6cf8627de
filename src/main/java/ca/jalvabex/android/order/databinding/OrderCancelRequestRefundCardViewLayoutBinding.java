/*
 * Binds a refund request card whose layout is inflated directly into a parent supplied by the
 * caller, which makes that parent the binding's root. inflate attaches the layout's views and
 * passes parent to bind. bind resolves a ConstraintLayout and an order amount text view by id, or
 * throws naming the first missing id.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCancelRequestRefundCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final AppCompatTextView orderAmountTv;

  private OrderCancelRequestRefundCardViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout confirmLayout, @NonNull AppCompatTextView orderAmountTv) {
    this.rootView = rootView;
    this.confirmLayout = confirmLayout;
    this.orderAmountTv = orderAmountTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelRequestRefundCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This is an explicit runtime check, since @NonNull does not reject null arguments; a null
    // parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_cancel_request_refund_card_view_layout, parent);
    // bind receives parent rather than a separate root, because the inflated content has already
    // been added into parent.
    return bind(parent);
  }

  @NonNull
  public static OrderCancelRequestRefundCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If confirm_layout is missing, id still holds it at the break, and order_amount_tv is never
    // searched.
    missingId: {
      id = R.id.confirm_layout;
      ConstraintLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.order_amount_tv;
      AppCompatTextView orderAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountTv == null) {
        break missingId;
      }

      return new OrderCancelRequestRefundCardViewLayoutBinding(rootView, confirmLayout,
          orderAmountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
