/*
 * Binds the small order_dialog_vip_free_trial_detail_card_item_layout row, a LinearLayoutCompat
 * root with a state image and a description text. inflate creates the row, and bind finds both
 * children by id, throwing NullPointerException that names whichever one is missing first.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDialogVipFreeTrialDetailCardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final AppCompatTextView tvDesc;

  private OrderDialogVipFreeTrialDetailCardItemLayoutBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivState,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogVipFreeTrialDetailCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogVipFreeTrialDetailCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root reaches bind; attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.order_dialog_vip_free_trial_detail_card_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogVipFreeTrialDetailCardItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // ivState is checked before tvDesc, so when both are absent the error names iv_state.
    missingId: {
      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat root and throws ClassCastException otherwise.
      return new OrderDialogVipFreeTrialDetailCardItemLayoutBinding((LinearLayoutCompat) rootView,
          ivState, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
