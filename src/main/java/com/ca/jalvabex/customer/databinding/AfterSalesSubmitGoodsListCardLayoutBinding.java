/*
 * Binds the goods list card, a layout inflated straight into a caller-supplied parent. inflate
 * adds the layout's views to parent and calls bind on parent, so the parent becomes the root. bind
 * resolves nine child views by id in field order and throws, naming the first absent one. The
 * public fields then give callers typed access to the list, the selection, the more-goods and the
 * total amount views.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AfterSalesSubmitGoodsListCardLayoutBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, so getRoot returns a view the binding did not
   * create.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView allSelectCb;

  @NonNull
  public final AppCompatTextView allSelectTv;

  @NonNull
  public final RecyclerView goodsListView;

  /**
   * The only field typed as a plain TextView, so the view under this id only needs to be a
   * TextView.
   */
  @NonNull
  public final TextView integralInstructionTv;

  @NonNull
  public final AppCompatImageView moreArrowIcon;

  @NonNull
  public final AppCompatTextView moreArrowTv;

  @NonNull
  public final LinearLayoutCompat moreGoodsView;

  @NonNull
  public final AppCompatImageView totalAmountPromptIcon;

  @NonNull
  public final AppCompatTextView totalAmountTv;

  private AfterSalesSubmitGoodsListCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView allSelectCb, @NonNull AppCompatTextView allSelectTv,
      @NonNull RecyclerView goodsListView, @NonNull TextView integralInstructionTv,
      @NonNull AppCompatImageView moreArrowIcon, @NonNull AppCompatTextView moreArrowTv,
      @NonNull LinearLayoutCompat moreGoodsView,
      @NonNull AppCompatImageView totalAmountPromptIcon, @NonNull AppCompatTextView totalAmountTv) {
    this.rootView = rootView;
    this.allSelectCb = allSelectCb;
    this.allSelectTv = allSelectTv;
    this.goodsListView = goodsListView;
    this.integralInstructionTv = integralInstructionTv;
    this.moreArrowIcon = moreArrowIcon;
    this.moreArrowTv = moreArrowTv;
    this.moreGoodsView = moreGoodsView;
    this.totalAmountPromptIcon = totalAmountPromptIcon;
    this.totalAmountTv = totalAmountTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSalesSubmitGoodsListCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the layout's views have nowhere to go without a container. This check names
    // the parameter in the exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Calling this twice on the same parent adds a
    // second set of children, and bind then picks up the earlier-added view for each id.
    inflater.inflate(R.layout.after_sales_submit_goods_list_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AfterSalesSubmitGoodsListCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the error path with id still naming it. For instance, if
    // more_arrow_tv and total_amount_tv are both absent, only more_arrow_tv is reported because it
    // is looked up first.
    missingId: {
      id = R.id.all_select_cb;
      AppCompatImageView allSelectCb = ViewBindings.findChildViewById(rootView, id);
      if (allSelectCb == null) {
        break missingId;
      }

      id = R.id.all_select_tv;
      AppCompatTextView allSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (allSelectTv == null) {
        break missingId;
      }

      id = R.id.goods_list_view;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself,
      // which suits a root that is the parent container.
      RecyclerView goodsListView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListView == null) {
        break missingId;
      }

      id = R.id.integral_instruction_tv;
      TextView integralInstructionTv = ViewBindings.findChildViewById(rootView, id);
      if (integralInstructionTv == null) {
        break missingId;
      }

      id = R.id.more_arrow_icon;
      AppCompatImageView moreArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowIcon == null) {
        break missingId;
      }

      id = R.id.more_arrow_tv;
      AppCompatTextView moreArrowTv = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowTv == null) {
        break missingId;
      }

      id = R.id.more_goods_view;
      LinearLayoutCompat moreGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (moreGoodsView == null) {
        break missingId;
      }

      id = R.id.total_amount_prompt_icon;
      AppCompatImageView totalAmountPromptIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountPromptIcon == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      AppCompatTextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      return new AfterSalesSubmitGoodsListCardLayoutBinding((View) rootView, allSelectCb,
          allSelectTv, goodsListView, integralInstructionTv, moreArrowIcon, moreArrowTv,
          moreGoodsView, totalAmountPromptIcon, totalAmountTv);
    }
    // Builds the message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
