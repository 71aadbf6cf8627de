/*
 * Binds a layout whose views are inflated directly into a caller-supplied container, so that
 * container serves as the binding's root and getRoot returns it. inflate requires a non-null
 * parent, then bind finds the amount and title text views beneath it, throwing a
 * NullPointerException with the resource name of the first one absent.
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

public final class ActivityOrdersDetailRefundTipsCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvRefundTipsAmount;

  @NonNull
  public final AppCompatTextView tvRefundTipsTitle;

  private ActivityOrdersDetailRefundTipsCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvRefundTipsAmount, @NonNull AppCompatTextView tvRefundTipsTitle) {
    this.rootView = rootView;
    this.tvRefundTipsAmount = tvRefundTipsAmount;
    this.tvRefundTipsTitle = tvRefundTipsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersDetailRefundTipsCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with message
    // "parent" rather than failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is given
    // parent rather than a separate root view.
    inflater.inflate(R.layout.activity_orders_detail_refund_tips_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityOrdersDetailRefundTipsCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_refund_tips_amount;
      AppCompatTextView tvRefundTipsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTipsAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_tips_title;
      AppCompatTextView tvRefundTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTipsTitle == null) {
        break missingId;
      }

      return new ActivityOrdersDetailRefundTipsCardLayoutBinding(rootView, tvRefundTipsAmount,
          tvRefundTipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
