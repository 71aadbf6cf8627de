/*
 * Adds the total-amount views to a caller's ViewGroup and binds three text views for the price,
 * its title and a saved-amount title. inflate attaches the layout to parent and passes parent
 * itself to bind, so the binding's root is the caller's container. bind resolves the IDs in a
 * fixed order and throws a NullPointerException naming the first one it cannot find, which means
 * no instance ever has a null field.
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

public final class OrderDetailTotalAmountViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final AppCompatTextView tvTotalPriceTitle;

  @NonNull
  public final AppCompatTextView tvTotalSavedTitle;

  private OrderDetailTotalAmountViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvTotalPrice, @NonNull AppCompatTextView tvTotalPriceTitle,
      @NonNull AppCompatTextView tvTotalSavedTitle) {
    this.rootView = rootView;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
    this.tvTotalSavedTitle = tvTotalSavedTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailTotalAmountViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so this explicit test gives a null parent a named
    // failure before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a root supplied, the inflater attaches the inflated views to parent, so after this call
    // they are found by searching parent.
    inflater.inflate(R.layout.order_detail_total_amount_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailTotalAmountViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The order matters for the message. With only tv_total_saved_title absent, both earlier
    // lookups succeed, id ends as R.id.tv_total_saved_title, and that ID is reported.
    missingId: {
      id = R.id.tv_total_price;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_title;
      AppCompatTextView tvTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_saved_title;
      AppCompatTextView tvTotalSavedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSavedTitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, so it can be whatever container the caller supplied.
      return new OrderDetailTotalAmountViewLayoutBinding(rootView, tvTotalPrice, tvTotalPriceTitle,
          tvTotalSavedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
