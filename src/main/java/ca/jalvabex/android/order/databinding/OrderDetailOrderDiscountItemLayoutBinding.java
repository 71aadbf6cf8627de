/*
 * Binds a discount item row whose root is a ConstraintLayout holding a tag image, an amount text
 * and a title text. Unlike the merge-into-parent bindings, the row is inflated as its own root and
 * can optionally be added to a parent. bind then finds the three children and wraps them together
 * with that root.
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
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailOrderDiscountItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideImageViewCompat ivChargeTag;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OrderDetailOrderDiscountItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideImageViewCompat ivChargeTag, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivChargeTag = ivChargeTag;
    this.tvAmount = tvAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailOrderDiscountItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row receives no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailOrderDiscountItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the row itself; parent only
    // supplies layout params, and attaching is done separately through addView.
    View root = inflater.inflate(R.layout.order_detail_order_discount_item_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailOrderDiscountItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_charge_tag;
      GlideImageViewCompat ivChargeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivChargeTag == null) {
        break missingId;
      }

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

      // The cast runs only after all children are found, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      return new OrderDetailOrderDiscountItemLayoutBinding((ConstraintLayout) rootView, ivChargeTag,
          tvAmount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
