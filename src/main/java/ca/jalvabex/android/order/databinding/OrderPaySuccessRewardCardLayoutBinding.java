/*
 * Binds order_pay_success_reward_card_layout: a title text view and an
 * OrderSuccessRewardPointsCardView. inflate adds the layout's views into the given parent and then
 * binds the parent, so getRoot returns the caller's ViewGroup. bind looks up both ids under the
 * root, card first, and throws a NullPointerException naming whichever is missing first.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.orders.complete.view.widgets.OrderSuccessRewardPointsCardView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderPaySuccessRewardCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderSuccessRewardPointsCardView orderSuccessRewardPointLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OrderPaySuccessRewardCardLayoutBinding(@NonNull View rootView,
      @NonNull OrderSuccessRewardPointsCardView orderSuccessRewardPointLayout,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.orderSuccessRewardPointLayout = orderSuccessRewardPointLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaySuccessRewardCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check is explicit because parent is both the inflate target and the returned root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the views, which is why bind searches
    // parent.
    inflater.inflate(R.layout.order_pay_success_reward_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderPaySuccessRewardCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the card is missing, the message names order_success_reward_point_layout and tv_title is
    // never looked up. The title is checked only once the card is found.
    missingId: {
      id = R.id.order_success_reward_point_layout;
      OrderSuccessRewardPointsCardView orderSuccessRewardPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSuccessRewardPointLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OrderPaySuccessRewardCardLayoutBinding(rootView, orderSuccessRewardPointLayout,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
