/*
 * Binds the goods attribute dialog layout: a ConstraintLayout root holding a goods-type card view,
 * a goods-weight card view, an image view and two text views. The inflate overloads inflate
 * against the parent without attaching it, add the root themselves when asked, and then call bind.
 * bind finds the five children in order and casts the root, giving callers typed access to both
 * card widgets. Its text fields use the androidx AppCompatTextView, not the common widget text
 * view used by the sibling bindings, so code written for the latter type cannot take these fields.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandOrderGoodsTypesCardView;
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandOrderGoodsWeightCardView;

public final class ErrandOrderGoodsAttrDialogLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrandOrderGoodsTypesCardView errandOrderGoodsTypeCardView;

  @NonNull
  public final ErrandOrderGoodsWeightCardView errandOrderGoodsWeightCardView;

  @NonNull
  public final AppCompatImageView ivRemarkDialogClose;

  @NonNull
  public final AppCompatTextView tvRemarkDialogTitle;

  @NonNull
  public final AppCompatTextView tvSelectGoodsAttrDialogSure;

  private ErrandOrderGoodsAttrDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrandOrderGoodsTypesCardView errandOrderGoodsTypeCardView,
      @NonNull ErrandOrderGoodsWeightCardView errandOrderGoodsWeightCardView,
      @NonNull AppCompatImageView ivRemarkDialogClose,
      @NonNull AppCompatTextView tvRemarkDialogTitle,
      @NonNull AppCompatTextView tvSelectGoodsAttrDialogSure) {
    this.rootView = rootView;
    this.errandOrderGoodsTypeCardView = errandOrderGoodsTypeCardView;
    this.errandOrderGoodsWeightCardView = errandOrderGoodsWeightCardView;
    this.ivRemarkDialogClose = ivRemarkDialogClose;
    this.tvRemarkDialogTitle = tvRemarkDialogTitle;
    this.tvSelectGoodsAttrDialogSure = tvSelectGoodsAttrDialogSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrandOrderGoodsAttrDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its layout_
    // attributes from XML are dropped; the caller decides how the root is laid out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrandOrderGoodsAttrDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.errand_order_goods_attr_dialog_layout, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrandOrderGoodsAttrDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.errand_order_goods_type_card_view;
      // The two card widgets are custom views whose constructors run during inflate. An exception
      // in them therefore surfaces before bind starts, not as a missing-id error.
      ErrandOrderGoodsTypesCardView errandOrderGoodsTypeCardView = ViewBindings.findChildViewById(rootView, id);
      if (errandOrderGoodsTypeCardView == null) {
        break missingId;
      }

      id = R.id.errand_order_goods_weight_card_view;
      ErrandOrderGoodsWeightCardView errandOrderGoodsWeightCardView = ViewBindings.findChildViewById(rootView, id);
      if (errandOrderGoodsWeightCardView == null) {
        break missingId;
      }

      id = R.id.iv_remark_dialog_close;
      AppCompatImageView ivRemarkDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_remark_dialog_title;
      AppCompatTextView tvRemarkDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_goods_attr_dialog_sure;
      AppCompatTextView tvSelectGoodsAttrDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGoodsAttrDialogSure == null) {
        break missingId;
      }

      // The root cast comes after the five lookups. A wrong root type with all children present
      // therefore surfaces as ClassCastException, not as the missing-id message.
      return new ErrandOrderGoodsAttrDialogLayoutBinding((ConstraintLayout) rootView,
          errandOrderGoodsTypeCardView, errandOrderGoodsWeightCardView, ivRemarkDialogClose,
          tvRemarkDialogTitle, tvSelectGoodsAttrDialogSure);
    }
    // getResourceName returns the package:type/name form. For example, if tv_remark_dialog_title
    // is the first view absent, the message ends in id/tv_remark_dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
