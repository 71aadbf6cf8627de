/*
 * Binds the deliverer home fragment layout, rooted at a LinearLayoutCompat, to typed references
 * for its info, reward and tag cards. Both inflate overloads end in bind, or callers can pass an
 * inflated root straight to bind. A binding is only built once all three cards are found, so its
 * fields are never null.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.ca.jalvabex.android.deliverer.view.card.DelivererGiftMoneyCardView;
import com.ca.jalvabex.android.deliverer.view.card.DelivererInfoCardView;
import com.ca.jalvabex.android.deliverer.view.card.DelivererTagCardView;

public final class OrderDelivererHomeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DelivererInfoCardView delivererInfoCardView;

  @NonNull
  public final DelivererGiftMoneyCardView delivererRewardCardView;

  @NonNull
  public final DelivererTagCardView delivererTagCardView;

  private OrderDelivererHomeFragmentLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DelivererInfoCardView delivererInfoCardView,
      @NonNull DelivererGiftMoneyCardView delivererRewardCardView,
      @NonNull DelivererTagCardView delivererTagCardView) {
    this.rootView = rootView;
    this.delivererInfoCardView = delivererInfoCardView;
    this.delivererRewardCardView = delivererRewardCardView;
    this.delivererTagCardView = delivererTagCardView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDelivererHomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDelivererHomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. Attaching happens
    // through the addView below when attachToParent is true, and bind receives the inflated root,
    // not parent.
    View root = inflater.inflate(R.layout.order_deliverer_home_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDelivererHomeFragmentLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      id = R.id.deliverer_info_card_view;
      DelivererInfoCardView delivererInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (delivererInfoCardView == null) {
        break missingId;
      }

      id = R.id.deliverer_reward_card_view;
      DelivererGiftMoneyCardView delivererRewardCardView = ViewBindings.findChildViewById(rootView, id);
      if (delivererRewardCardView == null) {
        break missingId;
      }

      id = R.id.deliverer_tag_card_view;
      DelivererTagCardView delivererTagCardView = ViewBindings.findChildViewById(rootView, id);
      if (delivererTagCardView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat. Any other root
      // type throws ClassCastException here instead of the missing-id exception.
      return new OrderDelivererHomeFragmentLayoutBinding((LinearLayoutCompat) rootView,
          delivererInfoCardView, delivererRewardCardView, delivererTagCardView);
    }
    // The id keeps the last value assigned before the break. If only the reward card is missing,
    // the message carries deliverer_reward_card_view's resource name, which getResourceName gives
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
