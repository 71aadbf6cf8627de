/*
 * Binds the deliverer reward card: a label text and a reward amount text. inflate attaches the
 * layout's views to the caller's parent and binds that parent. bind needs both texts and otherwise
 * throws a NullPointerException naming the first one missing.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailRewardDelivererCardLayoutBinding implements ViewBinding {
  /**
   * After inflate, the parent that received the views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView labelTv;

  @NonNull
  public final AppCompatTextView rewardAmountTv;

  private OrderDetailRewardDelivererCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView labelTv, @NonNull AppCompatTextView rewardAmountTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.rewardAmountTv = rewardAmountTv;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailRewardDelivererCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A runtime guard, since the annotation alone lets a null through from Java callers.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent and ignores the return value, because bind reads the children from
    // parent.
    inflater.inflate(R.layout.order_detail_reward_deliverer_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailRewardDelivererCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // label_tv is looked up before reward_amount_tv, and id tracks whichever one is being tried.
    missingId: {
      id = R.id.label_tv;
      AppCompatTextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.reward_amount_tv;
      AppCompatTextView rewardAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmountTv == null) {
        break missingId;
      }

      return new OrderDetailRewardDelivererCardLayoutBinding(rootView, labelTv, rewardAmountTv);
    }
    // Example: label_tv is present and reward_amount_tv is not, so the message names
    // reward_amount_tv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
