/*
 * Binds the views of an after-sales card whose layout is inflated directly into a parent the
 * caller supplies. That parent, not a view from the layout, becomes the binding's root. inflate
 * adds the layout's views to the parent and then calls bind on it. bind finds the arrow image and
 * three text views by id, checks them in a fixed order and throws on the first one absent. There
 * is no one-argument inflate, so the layout can only be inflated into a container.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailAfterSalesCardLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, which after inflate is the caller's parent. No cast is
   * made, so any View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView afterSalesArrowRight;

  @NonNull
  public final AppCompatTextView afterSalesDesc;

  @NonNull
  public final AppCompatTextView afterSalesProgress;

  @NonNull
  public final AppCompatTextView afterSalesTitle;

  private OrderDetailAfterSalesCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView afterSalesArrowRight, @NonNull AppCompatTextView afterSalesDesc,
      @NonNull AppCompatTextView afterSalesProgress, @NonNull AppCompatTextView afterSalesTitle) {
    this.rootView = rootView;
    this.afterSalesArrowRight = afterSalesArrowRight;
    this.afterSalesDesc = afterSalesDesc;
    this.afterSalesProgress = afterSalesProgress;
    this.afterSalesTitle = afterSalesTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailAfterSalesCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front with a message naming the argument, because the code below both
    // inflates into parent and binds on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views end up inside
    // parent and the returned view is not needed.
    inflater.inflate(R.layout.order_detail_after_sales_card_layout, parent);
    // Binding on parent works because the lookups search beneath parent, which now holds the
    // inflated views. If parent already held views with the same ids, those may be found instead.
    return bind(parent);
  }

  @NonNull
  public static OrderDetailAfterSalesCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is arrow, description, progress, title. The first null stops the lookups, and its id
    // goes into the error.
    missingId: {
      id = R.id.after_sales_arrow_right;
      AppCompatImageView afterSalesArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesArrowRight == null) {
        break missingId;
      }

      id = R.id.after_sales_desc;
      AppCompatTextView afterSalesDesc = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesDesc == null) {
        break missingId;
      }

      id = R.id.after_sales_progress;
      AppCompatTextView afterSalesProgress = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesProgress == null) {
        break missingId;
      }

      id = R.id.after_sales_title;
      AppCompatTextView afterSalesTitle = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesTitle == null) {
        break missingId;
      }

      return new OrderDetailAfterSalesCardLayoutBinding(rootView, afterSalesArrowRight,
          afterSalesDesc, afterSalesProgress, afterSalesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
