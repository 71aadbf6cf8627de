/*
 * Binds the views of the pay-list card layout, which is inflated straight into a parent the caller
 * supplies instead of into a root view of its own. inflate adds the layout's views to that parent
 * and passes the parent to bind. bind finds twenty required descendants by id and stores them,
 * with the parent, in an immutable holder. If any one is absent, bind stops at the first gap and
 * throws a NullPointerException naming it, so no partly filled binding is ever returned.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Every public field is final and set once in the constructor, so a binding keeps referring to the
 * views found when it was built; views inflated later need a new binding.
 */
public final class PaymentItemPayListCardBinding implements ViewBinding {
  /**
   * A plain View rather than a specific layout type, because it is whatever parent the caller
   * passed in; getRoot hands back that same object.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivCardTypes;

  @NonNull
  public final LinearLayout paymentAddCard;

  @NonNull
  public final EmptyGoneTextView paymentCardAdditionRemark;

  @NonNull
  public final ConstraintLayout paymentCardInfo;

  @NonNull
  public final GlideImageViewCompat paymentCardLogo;

  @NonNull
  public final RelativeLayout paymentCardSelect;

  @NonNull
  public final LinearLayout paymentDiscountLayout;

  @NonNull
  public final TextView paymentItemCard;

  @NonNull
  public final TextView paymentItemCardType;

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
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private PaymentItemPayListCardBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull AppCompatImageView ivCardTypes, @NonNull LinearLayout paymentAddCard,
      @NonNull EmptyGoneTextView paymentCardAdditionRemark,
      @NonNull ConstraintLayout paymentCardInfo, @NonNull GlideImageViewCompat paymentCardLogo,
      @NonNull RelativeLayout paymentCardSelect, @NonNull LinearLayout paymentDiscountLayout,
      @NonNull TextView paymentItemCard, @NonNull TextView paymentItemCardType,
      @NonNull ImageView paymentItemCheckBox, @NonNull EmptyGoneTextView paymentItemDesc,
      @NonNull EmptyGoneTextView paymentItemDiscount, @NonNull GlideImageViewCompat paymentItemLogo,
      @NonNull TextView paymentItemName, @NonNull LinearLayout paymentItemNameLayout,
      @NonNull AppCompatTextView paymentItemRandomDiscount, @NonNull TextView tvAddCard,
      @NonNull TextView tvCardSelect, @NonNull AppCompatTextView tvCardTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCardTypes = ivCardTypes;
    this.paymentAddCard = paymentAddCard;
    this.paymentCardAdditionRemark = paymentCardAdditionRemark;
    this.paymentCardInfo = paymentCardInfo;
    this.paymentCardLogo = paymentCardLogo;
    this.paymentCardSelect = paymentCardSelect;
    this.paymentDiscountLayout = paymentDiscountLayout;
    this.paymentItemCard = paymentItemCard;
    this.paymentItemCardType = paymentItemCardType;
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

  /**
   * Returns the parent given to inflate, or the view given to bind, not a view created from the
   * layout itself.
   */
  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views are added to the parent and
   * have nowhere else to live.
   */
  @NonNull
  public static PaymentItemPayListCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before anything is inflated, so a null parent fails at once with a
    // NullPointerException labelled parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent and returns parent, which is why the result is not kept.
    inflater.inflate(R.layout.payment_item_pay_list_card, parent);
    // bind searches the whole parent, and lookups return the first match in child order. If the
    // parent already held views with the same ids before this inflate, those earlier views are
    // found first.
    return bind(parent);
  }

  /**
   * rootView must be a ViewGroup with all twenty ids somewhere beneath it.
   * ViewBindings.findChildViewById searches only descendants and returns null for a root that is
   * not a ViewGroup, so such a root fails on the very first lookup. Each result is cast to its
   * declared type through the generic return, so a view with the right id but the wrong class
   * throws ClassCastException here.
   */
  @NonNull
  public static PaymentItemPayListCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the shared error
    // path; reaching the return means all twenty lookups succeeded. Lookups run in listed order,
    // so if both iv_arrow and tv_card_title are missing, only iv_arrow is reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_card_types;
      AppCompatImageView ivCardTypes = ViewBindings.findChildViewById(rootView, id);
      if (ivCardTypes == null) {
        break missingId;
      }

      id = R.id.payment_add_card;
      LinearLayout paymentAddCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddCard == null) {
        break missingId;
      }

      id = R.id.payment_card_addition_remark;
      EmptyGoneTextView paymentCardAdditionRemark = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardAdditionRemark == null) {
        break missingId;
      }

      id = R.id.payment_card_info;
      ConstraintLayout paymentCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardInfo == null) {
        break missingId;
      }

      id = R.id.payment_card_logo;
      GlideImageViewCompat paymentCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardLogo == null) {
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

      id = R.id.payment_item_card;
      TextView paymentItemCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemCard == null) {
        break missingId;
      }

      id = R.id.payment_item_card_type;
      TextView paymentItemCardType = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemCardType == null) {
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

      // Arguments follow the constructor's parameter order exactly. Each one is a local already
      // shown non-null above, and rootView is passed without a cast.
      return new PaymentItemPayListCardBinding(rootView, ivArrow, ivCardTypes, paymentAddCard,
          paymentCardAdditionRemark, paymentCardInfo, paymentCardLogo, paymentCardSelect,
          paymentDiscountLayout, paymentItemCard, paymentItemCardType, paymentItemCheckBox,
          paymentItemDesc, paymentItemDiscount, paymentItemLogo, paymentItemName,
          paymentItemNameLayout, paymentItemRandomDiscount, tvAddCard, tvCardSelect, tvCardTitle);
    }
    // Reached only after a break, so id still holds the id of the lookup that returned null;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
