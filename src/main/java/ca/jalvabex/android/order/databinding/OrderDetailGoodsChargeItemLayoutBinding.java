/*
 * Binds the goods charge item layout, a ConstraintLayout root with title and amount text views, to
 * final fields. inflate builds the tree and delegates to bind, which requires both children and
 * throws when either is absent.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailGoodsChargeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is its only caller, and bind has already checked that both views are
   * non-null.
   */
  private OrderDetailGoodsChargeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailGoodsChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailGoodsChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_detail_goods_charge_item_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailGoodsChargeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_amount;
      // findChildViewById searches the root's descendants, so the root's own id is never matched
      // here.
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OrderDetailGoodsChargeItemLayoutBinding((ConstraintLayout) rootView, tvAmount,
          tvTitle);
    }
    // Example: if tv_title is absent, id still holds R.id.tv_title, and getResourceName yields its
    // qualified name ending in id/tv_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
