/*
 * Binds three text views, tvGoodsGroupAddCard, tvGoodsGroupDashPrice and tvGoodsGroupPrice, of a
 * layout that is always inflated straight into a caller-supplied parent. As a result the parent is
 * required, bind searches that parent, and the stored root is the view passed to bind without any
 * cast. All three views must be found, or bind throws naming the first one that is missing,
 * checked in the order add card, dash price, price.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ChGoodAttributesChooseViewLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given, normally the parent that
   * inflate filled.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvGoodsGroupAddCard;

  @NonNull
  public final AppCompatTextView tvGoodsGroupDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsGroupPrice;

  private ChGoodAttributesChooseViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvGoodsGroupAddCard,
      @NonNull AppCompatTextView tvGoodsGroupDashPrice,
      @NonNull AppCompatTextView tvGoodsGroupPrice) {
    this.rootView = rootView;
    this.tvGoodsGroupAddCard = tvGoodsGroupAddCard;
    this.tvGoodsGroupDashPrice = tvGoodsGroupDashPrice;
    this.tvGoodsGroupPrice = tvGoodsGroupPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no attach flag or single-argument form; the layout's views always become children of
   * parent.
   */
  @NonNull
  public static ChGoodAttributesChooseViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block null at run time, so the parent is checked here before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root with no flag attaches the content to parent and returns parent, so
    // the result is not kept.
    inflater.inflate(R.layout.ch_good_attributes_choose_view_layout, parent);
    // bind receives the parent itself and looks for the three IDs beneath it.
    return bind(parent);
  }

  @NonNull
  public static ChGoodAttributesChooseViewLayoutBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the failing ID is still available for the message after
    // a break.
    int id;
    missingId: {
      id = R.id.tv_goods_group_add_card;
      AppCompatTextView tvGoodsGroupAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsGroupAddCard == null) {
        break missingId;
      }

      id = R.id.tv_goods_group_dash_price;
      AppCompatTextView tvGoodsGroupDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsGroupDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_group_price;
      AppCompatTextView tvGoodsGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsGroupPrice == null) {
        break missingId;
      }

      // No cast on rootView, so any view that contains the three text views is accepted as the
      // root.
      return new ChGoodAttributesChooseViewLayoutBinding(rootView, tvGoodsGroupAddCard,
          tvGoodsGroupDashPrice, tvGoodsGroupPrice);
    }
    // Converts the failing ID into its full resource name so the exception text shows which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
