/*
 * Binds order_dialog_vip_free_trial_detail_card_layout, whose views are inflated straight into a
 * parent the caller supplies rather than under a root of their own. inflate adds the layout's
 * views to parent and then binds parent itself, so rootView is that parent, typed only as View.
 * bind looks up ten children in a fixed order and throws NullPointerException naming the first
 * missing id. Only the parent-taking inflate is offered.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.textview.AppCompatStrikeTextView;

public final class OrderDialogVipFreeTrialDetailCardLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given; kept as a plain View
   * because no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatTextView ivConfirmOrder;

  @NonNull
  public final AppCompatImageView ivTitleTop;

  @NonNull
  public final LinearLayoutCompat llAcceptVipPrice;

  @NonNull
  public final LinearLayoutCompat llDescList;

  @NonNull
  public final AppCompatStrikeTextView tvDashPrice;

  @NonNull
  public final AppCompatTextView tvDiscountDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalLabel;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  private OrderDialogVipFreeTrialDetailCardLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatTextView ivConfirmOrder,
      @NonNull AppCompatImageView ivTitleTop, @NonNull LinearLayoutCompat llAcceptVipPrice,
      @NonNull LinearLayoutCompat llDescList, @NonNull AppCompatStrikeTextView tvDashPrice,
      @NonNull AppCompatTextView tvDiscountDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotalLabel, @NonNull AppCompatTextView tvTotalPrice) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivConfirmOrder = ivConfirmOrder;
    this.ivTitleTop = ivTitleTop;
    this.llAcceptVipPrice = llAcceptVipPrice;
    this.llDescList = llDescList;
    this.tvDashPrice = tvDashPrice;
    this.tvDiscountDesc = tvDiscountDesc;
    this.tvTitle = tvTitle;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogVipFreeTrialDetailCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // with the message "parent" before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated content to parent, so the
    // children that bind searches for now sit under parent, and parent is what gets bound.
    inflater.inflate(R.layout.order_dialog_vip_free_trial_detail_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDialogVipFreeTrialDetailCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any missing child breaks out of this block with id naming it; the constructor is reached
    // only after all ten lookups succeed.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_confirm_order;
      AppCompatTextView ivConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmOrder == null) {
        break missingId;
      }

      id = R.id.iv_title_top;
      AppCompatImageView ivTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleTop == null) {
        break missingId;
      }

      id = R.id.ll_accept_vip_price;
      LinearLayoutCompat llAcceptVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptVipPrice == null) {
        break missingId;
      }

      id = R.id.ll_desc_list;
      LinearLayoutCompat llDescList = ViewBindings.findChildViewById(rootView, id);
      if (llDescList == null) {
        break missingId;
      }

      id = R.id.tv_dash_price;
      AppCompatStrikeTextView tvDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_desc;
      AppCompatTextView tvDiscountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      AppCompatTextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // rootView is passed uncast, so any view whose descendants carry these ten ids and types can
      // be bound.
      return new OrderDialogVipFreeTrialDetailCardLayoutBinding(rootView, clTitle, ivConfirmOrder,
          ivTitleTop, llAcceptVipPrice, llDescList, tvDashPrice, tvDiscountDesc, tvTitle,
          tvTotalLabel, tvTotalPrice);
    }
    // For example, if ll_desc_list is missing but the four views before it are found, id is
    // R.id.ll_desc_list and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
