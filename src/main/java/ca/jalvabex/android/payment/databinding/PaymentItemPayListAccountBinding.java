/*
 * Binds the views of a payment account row, exposing sixteen typed child views that cover an
 * arrow, check box, logo, name, description, discount and add-card parts. The layout is inflated
 * straight into a caller-supplied parent, and that parent becomes the binding's root, so there is
 * no detached inflate overload. bind walks every id in a fixed order and constructs the binding
 * only once all are found. The first missing id ends the walk and is reported by resource name in
 * a NullPointerException.
 */
package ca.jalvabex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PaymentItemPayListAccountBinding implements ViewBinding {
  /**
   * A plain View rather than a layout type: when built through inflate it is the caller's parent,
   * not a view declared by this layout, and bind does not cast it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final EmptyGoneTextView paymentAccountAdditionRemark;

  @NonNull
  public final LinearLayout paymentAddCard;

  @NonNull
  public final ConstraintLayout paymentCardInfo;

  @NonNull
  public final RelativeLayout paymentCardSelect;

  @NonNull
  public final LinearLayout paymentDiscountLayout;

  @NonNull
  public final ImageView paymentItemCheckBox;

  @NonNull
  public final EmptyGoneTextView paymentItemDesc;

  @NonNull
  public final EmptyGoneTextView paymentItemDiscount;

  @NonNull
  public final GlideImageViewCompat paymentItemLogo;

  @NonNull
  public final TextView paymentItemName;

  @NonNull
  public final LinearLayout paymentItemNameLayout;

  @NonNull
  public final AppCompatTextView paymentItemRandomDiscount;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvCardSelect;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  /**
   * Private; only bind calls it, and only after all sixteen lookups succeed, so every field is
   * non-null for the binding's lifetime.
   */
  private PaymentItemPayListAccountBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull EmptyGoneTextView paymentAccountAdditionRemark,
      @NonNull LinearLayout paymentAddCard, @NonNull ConstraintLayout paymentCardInfo,
      @NonNull RelativeLayout paymentCardSelect, @NonNull LinearLayout paymentDiscountLayout,
      @NonNull ImageView paymentItemCheckBox, @NonNull EmptyGoneTextView paymentItemDesc,
      @NonNull EmptyGoneTextView paymentItemDiscount,
      @NonNull GlideImageViewCompat paymentItemLogo, @NonNull TextView paymentItemName,
      @NonNull LinearLayout paymentItemNameLayout,
      @NonNull AppCompatTextView paymentItemRandomDiscount, @NonNull TextView tvAddCard,
      @NonNull TextView tvCardSelect, @NonNull AppCompatTextView tvCardTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.paymentAccountAdditionRemark = paymentAccountAdditionRemark;
    this.paymentAddCard = paymentAddCard;
    this.paymentCardInfo = paymentCardInfo;
    this.paymentCardSelect = paymentCardSelect;
    this.paymentDiscountLayout = paymentDiscountLayout;
    this.paymentItemCheckBox = paymentItemCheckBox;
    this.paymentItemDesc = paymentItemDesc;
    this.paymentItemDiscount = paymentItemDiscount;
    this.paymentItemLogo = paymentItemLogo;
    this.paymentItemName = paymentItemName;
    this.paymentItemNameLayout = paymentItemNameLayout;
    this.paymentItemRandomDiscount = paymentItemRandomDiscount;
    this.tvAddCard = tvAddCard;
    this.tvCardSelect = tvCardSelect;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever view bind was given; after inflate this is the parent container rather than
    // a view from this layout.
    return rootView;
  }

  @NonNull
  public static PaymentItemPayListAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message parent, because this
    // overload cannot inflate without a container to receive the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent because parent is non-null, so the
    // content is already in the hierarchy when this returns.
    inflater.inflate(R.layout.payment_item_pay_list_account, parent);
    // bind runs on parent, so the lookups search the parent's descendants, and the views just
    // inflated are found among them.
    return bind(parent);
  }

  @NonNull
  public static PaymentItemPayListAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go in the same order as the fields. For example, if payment_item_desc and
    // tv_add_card are both absent, id still holds payment_item_desc when the break happens, so
    // only that one is named.
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById searches below rootView and not rootView itself, so the root can never
      // satisfy one of these ids.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.payment_account_addition_remark;
      EmptyGoneTextView paymentAccountAdditionRemark = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountAdditionRemark == null) {
        break missingId;
      }

      id = R.id.payment_add_card;
      LinearLayout paymentAddCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddCard == null) {
        break missingId;
      }

      id = R.id.payment_card_info;
      ConstraintLayout paymentCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardInfo == null) {
        break missingId;
      }

      id = R.id.payment_card_select;
      RelativeLayout paymentCardSelect = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardSelect == null) {
        break missingId;
      }

      id = R.id.payment_discount_layout;
      LinearLayout paymentDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDiscountLayout == null) {
        break missingId;
      }

      id = R.id.payment_item_check_box;
      ImageView paymentItemCheckBox = ViewBindings.findChildViewById(rootView, id);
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
      TextView paymentItemName = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemName == null) {
        break missingId;
      }

      id = R.id.payment_item_name_layout;
      LinearLayout paymentItemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemNameLayout == null) {
        break missingId;
      }

      id = R.id.payment_item_random_discount;
      AppCompatTextView paymentItemRandomDiscount = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemRandomDiscount == null) {
        break missingId;
      }

      id = R.id.tv_add_card;
      TextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tv_card_select;
      TextView tvCardSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSelect == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument here is non-null.
      return new PaymentItemPayListAccountBinding(rootView, ivArrow, paymentAccountAdditionRemark,
          paymentAddCard, paymentCardInfo, paymentCardSelect, paymentDiscountLayout,
          paymentItemCheckBox, paymentItemDesc, paymentItemDiscount, paymentItemLogo,
          paymentItemName, paymentItemNameLayout, paymentItemRandomDiscount, tvAddCard,
          tvCardSelect, tvCardTitle);
    }
    // id holds the last id tried, which is the missing one, and getResourceName turns it into a
    // package:id/entry string, for example one ending in id/iv_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, so callers cannot get a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
