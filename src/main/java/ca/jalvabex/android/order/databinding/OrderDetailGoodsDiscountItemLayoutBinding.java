/*
 * Binds the goods discount item layout: a ConstraintLayout root whose title and amount text views
 * become final fields. Both inflate overloads build the tree and pass it to bind. bind returns a
 * binding only when both children exist and otherwise throws, naming the absent id.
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

public final class OrderDetailGoodsDiscountItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OrderDetailGoodsDiscountItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static OrderDetailGoodsDiscountItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root is not in any
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailGoodsDiscountItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attachToParent below decides
    // whether it also receives the view.
    View root = inflater.inflate(R.layout.order_detail_goods_discount_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailGoodsDiscountItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the shared error path below, skipping
    // construction.
    missingId: {
      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, which is what makes the @NonNull fields
      // hold.
      return new OrderDetailGoodsDiscountItemLayoutBinding((ConstraintLayout) rootView, tvAmount,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
