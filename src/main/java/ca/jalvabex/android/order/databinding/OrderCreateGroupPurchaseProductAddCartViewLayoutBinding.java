/*
 * Binds the views of the group-purchase add-cart layout, which is inflated straight into a parent
 * the caller must supply. inflate checks the parent, inflates into it and runs bind on the view
 * the inflater returns. bind finds the price container, the add-cart text and the dash-price,
 * discount, purchase-price, unit and saved-price views by id, and throws on the first one missing.
 * The root is typed as a plain View, so it is stored with no cast.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.textview.AnimatorTextView;
import com.jalvabex.ca.common.widgets.textview.AppCompatStrikeTextView;

public final class OrderCreateGroupPurchaseProductAddCartViewLayoutBinding implements ViewBinding {
  /**
   * The view bind was given; when the binding comes from inflate, this is the parent passed in,
   * not a view made by the inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clProductPriceLayout;

  @NonNull
  public final AppCompatTextView tvProductAddCard;

  @NonNull
  public final AppCompatStrikeTextView tvProductDashPrice;

  @NonNull
  public final AnimatorTextView tvProductDiscount;

  @NonNull
  public final AnimatorTextView tvProductPurchasePrice;

  @NonNull
  public final AppCompatTextView tvProductPurchasePriceUnit;

  @NonNull
  public final AppCompatTextView tvProductSavedPrice;

  /**
   * Private so instances exist only after bind has found all seven child views.
   */
  private OrderCreateGroupPurchaseProductAddCartViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clProductPriceLayout,
      @NonNull AppCompatTextView tvProductAddCard,
      @NonNull AppCompatStrikeTextView tvProductDashPrice,
      @NonNull AnimatorTextView tvProductDiscount,
      @NonNull AnimatorTextView tvProductPurchasePrice,
      @NonNull AppCompatTextView tvProductPurchasePriceUnit,
      @NonNull AppCompatTextView tvProductSavedPrice) {
    this.rootView = rootView;
    this.clProductPriceLayout = clProductPriceLayout;
    this.tvProductAddCard = tvProductAddCard;
    this.tvProductDashPrice = tvProductDashPrice;
    this.tvProductDiscount = tvProductDiscount;
    this.tvProductPurchasePrice = tvProductPurchasePrice;
    this.tvProductPurchasePriceUnit = tvProductPurchasePriceUnit;
    this.tvProductSavedPrice = tvProductSavedPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductAddCartViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at runtime: a null parent throws NullPointerException with
    // the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the new views to parent and returns parent itself, so bind
    // searches under parent and getRoot later returns parent.
    View view = inflater.inflate(R.layout.order_create_group_purchase_product_add_cart_view_layout, parent);
    return bind(view);
  }

  @NonNull
  public static OrderCreateGroupPurchaseProductAddCartViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with cl_product_price_layout and tv_product_add_card present but
    // tv_product_dash_price absent, the break leaves id equal to R.id.tv_product_dash_price.
    missingId: {
      id = R.id.cl_product_price_layout;
      ConstraintLayout clProductPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (clProductPriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_product_add_card;
      AppCompatTextView tvProductAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAddCard == null) {
        break missingId;
      }

      id = R.id.tv_product_dash_price;
      AppCompatStrikeTextView tvProductDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_discount;
      AnimatorTextView tvProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDiscount == null) {
        break missingId;
      }

      id = R.id.tv_product_purchase_price;
      AnimatorTextView tvProductPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPurchasePrice == null) {
        break missingId;
      }

      id = R.id.tv_product_purchase_price_unit;
      AppCompatTextView tvProductPurchasePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPurchasePriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_product_saved_price;
      AppCompatTextView tvProductSavedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSavedPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView goes in as given, since this binding
      // does not require a particular root class.
      return new OrderCreateGroupPurchaseProductAddCartViewLayoutBinding(rootView,
          clProductPriceLayout, tvProductAddCard, tvProductDashPrice, tvProductDiscount,
          tvProductPurchasePrice, tvProductPurchasePriceUnit, tvProductSavedPrice);
    }
    // The message carries the package:type/entry name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
