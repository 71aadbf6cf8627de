/*
 * Binds the two text views of a refund tips item layout under a LinearLayout root. The inflate
 * overloads end in bind, which looks up tv_tips_modify and then tv_tips_price. It either returns a
 * binding holding both or throws naming the first id not found.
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

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FragmentRefundTipsDialogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTipsModify;

  @NonNull
  public final AppCompatTextView tvTipsPrice;

  private FragmentRefundTipsDialogItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvTipsModify, @NonNull AppCompatTextView tvTipsPrice) {
    this.rootView = rootView;
    this.tvTipsModify = tvTipsModify;
    this.tvTipsPrice = tvTipsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundTipsDialogItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundTipsDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_refund_tips_dialog_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundTipsDialogItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still names the missing view; if
    // tv_tips_modify is absent, the price view is never searched.
    missingId: {
      id = R.id.tv_tips_modify;
      AppCompatTextView tvTipsModify = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsModify == null) {
        break missingId;
      }

      id = R.id.tv_tips_price;
      AppCompatTextView tvTipsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPrice == null) {
        break missingId;
      }

      // This requires the root to be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentRefundTipsDialogItemLayoutBinding((LinearLayout) rootView, tvTipsModify,
          tvTipsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
