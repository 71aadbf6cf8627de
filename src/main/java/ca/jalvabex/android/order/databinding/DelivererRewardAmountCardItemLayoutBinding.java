/*
 * Binds the views of a reward amount card item to typed fields: a LinearLayout root with an amount
 * text, a currency text and a GlideImageViewCompat icon. inflate creates the tree from its layout
 * and hands it to bind. bind finds amount_tv, currency_tv and icon_view in that order, and either
 * builds the binding or throws naming the first missing ID.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class DelivererRewardAmountCardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView amountTv;

  @NonNull
  public final AppCompatTextView currencyTv;

  @NonNull
  public final GlideImageViewCompat iconView;

  private DelivererRewardAmountCardItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView amountTv, @NonNull AppCompatTextView currencyTv,
      @NonNull GlideImageViewCompat iconView) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.currencyTv = currencyTv;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelivererRewardAmountCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelivererRewardAmountCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only lends layout params, and the explicit addView
    // below does the attaching when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.deliverer_reward_amount_card_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelivererRewardAmountCardItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and jumps to the error path with id set to the
    // failed lookup. If currency_tv is missing, the message names currency_tv even though
    // amount_tv was found.
    missingId: {
      id = R.id.amount_tv;
      AppCompatTextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.currency_tv;
      AppCompatTextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.icon_view;
      // The GlideImageViewCompat type is fixed by this assignment; a different view class under
      // icon_view fails with ClassCastException.
      GlideImageViewCompat iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast fails.
      return new DelivererRewardAmountCardItemLayoutBinding((LinearLayout) rootView, amountTv,
          currencyTv, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
