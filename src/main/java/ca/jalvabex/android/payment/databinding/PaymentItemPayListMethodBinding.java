/*
 * Keeps typed references to the nine views of the payment_item_pay_list_method layout so callers
 * don't repeat id lookups. inflate puts the layout's views straight into a required parent and
 * then calls bind on that parent, which makes the parent the binding's root. bind looks the views
 * up in a fixed order and calls the private constructor only when every lookup returns a view.
 * Otherwise it throws, naming the first id it could not find. Every field is final and set once,
 * so a binding stays tied to the view tree it was built from.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentItemPayListMethodBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout paymentDiscountLayout;

  @NonNull
  public final EmptyGoneTextView paymentItemAdditionRemark;

  @NonNull
  public final AppCompatTextView paymentItemBalance;

  @NonNull
  public final AppCompatImageView paymentItemCheckBox;

  @NonNull
  public final EmptyGoneTextView paymentItemDesc;

  @NonNull
  public final EmptyGoneTextView paymentItemDiscount;

  @NonNull
  public final GlideImageViewCompat paymentItemLogo;

  @NonNull
  public final AppCompatTextView paymentItemName;

  @NonNull
  public final AppCompatTextView paymentItemRandomDiscount;

  /**
   * Private, so bind is the only way in; bind reaches it only after all nine lookups return
   * non-null views, which is what keeps the NonNull fields honest.
   */
  private PaymentItemPayListMethodBinding(@NonNull View rootView,
      @NonNull LinearLayout paymentDiscountLayout,
      @NonNull EmptyGoneTextView paymentItemAdditionRemark,
      @NonNull AppCompatTextView paymentItemBalance,
      @NonNull AppCompatImageView paymentItemCheckBox, @NonNull EmptyGoneTextView paymentItemDesc,
      @NonNull EmptyGoneTextView paymentItemDiscount, @NonNull GlideImageViewCompat paymentItemLogo,
      @NonNull AppCompatTextView paymentItemName,
      @NonNull AppCompatTextView paymentItemRandomDiscount) {
    this.rootView = rootView;
    this.paymentDiscountLayout = paymentDiscountLayout;
    this.paymentItemAdditionRemark = paymentItemAdditionRemark;
    this.paymentItemBalance = paymentItemBalance;
    this.paymentItemCheckBox = paymentItemCheckBox;
    this.paymentItemDesc = paymentItemDesc;
    this.paymentItemDiscount = paymentItemDiscount;
    this.paymentItemLogo = paymentItemLogo;
    this.paymentItemName = paymentItemName;
    this.paymentItemRandomDiscount = paymentItemRandomDiscount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemPayListMethodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the annotation alone does not reject null; a null parent throws
    // here with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated content to parent; its return value is dropped
    // because the lookups below search under parent itself.
    inflater.inflate(R.layout.payment_item_pay_list_method, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentItemPayListMethodBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which view the error names: if payment_item_desc and
      // payment_item_logo were both absent, the block would stop at payment_item_desc and report
      // only that one.
      id = R.id.payment_discount_layout;
      LinearLayout paymentDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDiscountLayout == null) {
        break missingId;
      }

      id = R.id.payment_item_addition_remark;
      EmptyGoneTextView paymentItemAdditionRemark = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemAdditionRemark == null) {
        break missingId;
      }

      id = R.id.payment_item_balance;
      AppCompatTextView paymentItemBalance = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemBalance == null) {
        break missingId;
      }

      id = R.id.payment_item_check_box;
      AppCompatImageView paymentItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemCheckBox == null) {
        break missingId;
      }

      id = R.id.payment_item_desc;
      EmptyGoneTextView paymentItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemDesc == null) {
        break missingId;
      }

      id = R.id.payment_item_discount;
      EmptyGoneTextView paymentItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemDiscount == null) {
        break missingId;
      }

      id = R.id.payment_item_logo;
      GlideImageViewCompat paymentItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemLogo == null) {
        break missingId;
      }

      id = R.id.payment_item_name;
      AppCompatTextView paymentItemName = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemName == null) {
        break missingId;
      }

      id = R.id.payment_item_random_discount;
      AppCompatTextView paymentItemRandomDiscount = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemRandomDiscount == null) {
        break missingId;
      }

      // Reached only when all nine views were found; rootView is kept as the plain View it was
      // given, with no cast, so any container type works as root.
      return new PaymentItemPayListMethodBinding(rootView, paymentDiscountLayout,
          paymentItemAdditionRemark, paymentItemBalance, paymentItemCheckBox, paymentItemDesc,
          paymentItemDiscount, paymentItemLogo, paymentItemName, paymentItemRandomDiscount);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name, so
    // the exception text is readable; it uses rootView's resources, which define this layout's
    // ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
