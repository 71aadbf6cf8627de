/*
 * Binds the deliverer reviews fragment layout, rooted at a LinearLayoutCompat, to typed references
 * for an info card, a reward card and a tag card. It looks up the same three ids as the home
 * fragment binding, but here the info card is typed as DelivererInfoSingleCardView instead of
 * DelivererInfoCardView. Both inflate overloads end in bind, which fails with a
 * NullPointerException naming the first missing id.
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
import com.ca.jalvabex.android.deliverer.view.card.DelivererInfoSingleCardView;
import com.ca.jalvabex.android.deliverer.view.card.DelivererTagCardView;

public final class OrderDelivererReviewsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DelivererInfoSingleCardView delivererInfoCardView;

  @NonNull
  public final DelivererGiftMoneyCardView delivererRewardCardView;

  @NonNull
  public final DelivererTagCardView delivererTagCardView;

  private OrderDelivererReviewsFragmentLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DelivererInfoSingleCardView delivererInfoCardView,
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
  public static OrderDelivererReviewsFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDelivererReviewsFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params only. The conditional addView
    // attaches the root when asked, and bind gets the inflated root in every case.
    View root = inflater.inflate(R.layout.order_deliverer_reviews_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDelivererReviewsFragmentLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      id = R.id.deliverer_info_card_view;
      // findChildViewById returns a generic type. If the view under this id is not a
      // DelivererInfoSingleCardView, the assignment throws ClassCastException instead of reaching
      // the missing-id path.
      DelivererInfoSingleCardView delivererInfoCardView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's root element to be a LinearLayoutCompat, which matches the
      // root field and the return type of getRoot.
      return new OrderDelivererReviewsFragmentLayoutBinding((LinearLayoutCompat) rootView,
          delivererInfoCardView, delivererRewardCardView, delivererTagCardView);
    }
    // The id holds the last id tried. For instance, a missing tag card reports
    // deliverer_tag_card_view after both earlier cards were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
