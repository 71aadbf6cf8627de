/*
 * Binds a layout made of an image view, a RecyclerView and a text view, giving typed references to
 * each. inflate places the layout's views directly into the caller's parent and binds that parent,
 * so getRoot returns the parent rather than a separate view. bind resolves the three children in
 * order and throws if any is absent, so a binding that does get built has every field set.
 */
package ca.jalvabex.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.login.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MemberDetailBenefitItemFreeChargeGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBenefitFreeChargeGoodsTitle;

  @NonNull
  public final RecyclerView rvBenefitFreeChargeGoodsList;

  @NonNull
  public final AppCompatTextView tvBenefitFreeChargeGoodsAll;

  private MemberDetailBenefitItemFreeChargeGoodsLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBenefitFreeChargeGoodsTitle,
      @NonNull RecyclerView rvBenefitFreeChargeGoodsList,
      @NonNull AppCompatTextView tvBenefitFreeChargeGoodsAll) {
    this.rootView = rootView;
    this.ivBenefitFreeChargeGoodsTitle = ivBenefitFreeChargeGoodsTitle;
    this.rvBenefitFreeChargeGoodsList = rvBenefitFreeChargeGoodsList;
    this.tvBenefitFreeChargeGoodsAll = tvBenefitFreeChargeGoodsAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailBenefitItemFreeChargeGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the parent receives the inflated
    // views and becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind then runs on
    // parent rather than on the return value.
    inflater.inflate(R.layout.member_detail_benefit_item_free_charge_goods_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MemberDetailBenefitItemFreeChargeGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image view, list, text view; the first that returns null jumps past the
    // constructor with id still set to that view's id, e.g. a layout lacking only the list reports
    // rv_benefit_free_charge_goods_list.
    missingId: {
      id = R.id.iv_benefit_free_charge_goods_title;
      AppCompatImageView ivBenefitFreeChargeGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitFreeChargeGoodsTitle == null) {
        break missingId;
      }

      id = R.id.rv_benefit_free_charge_goods_list;
      RecyclerView rvBenefitFreeChargeGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefitFreeChargeGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_benefit_free_charge_goods_all;
      AppCompatTextView tvBenefitFreeChargeGoodsAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitFreeChargeGoodsAll == null) {
        break missingId;
      }

      return new MemberDetailBenefitItemFreeChargeGoodsLayoutBinding(rootView,
          ivBenefitFreeChargeGoodsTitle, rvBenefitFreeChargeGoodsList, tvBenefitFreeChargeGoodsAll);
    }
    // Failure surfaces as a NullPointerException whose message carries the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
